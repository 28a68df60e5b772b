/*
 * Lists courses as cards, writing each course name into the row's single text view and passing the
 * tapped course record to the GenericListenerEvent from the constructor. onBindViewHolder fills
 * the text and attaches the card's click listener on every bind, and getItemCount reads the stored
 * list directly, so that list must not be null.
 */
package com.prinenor.adapters.module_myrkcl;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.LearnerCourseResponse;

import java.util.List;

public class CourseAdapterITGKWise extends RecyclerView.Adapter<CourseAdapterITGKWise.MyViewHolder> {
    private Context context;
    private List<LearnerCourseResponse.Datum> dataList;
    private GenericListenerEvent genericListenerEvent;

    public CourseAdapterITGKWise(Context context, List<LearnerCourseResponse.Datum> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public CourseAdapterITGKWise.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the district row layout, so the course name goes into the view with id
        // txtDistrictName.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_district, parent, false);
        return new CourseAdapterITGKWise.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(CourseAdapterITGKWise.MyViewHolder holder, int position) {
        // A null entry skips the text but still gets the card listener.
        final LearnerCourseResponse.Datum singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // A null or empty name writes "" instead of skipping, so text from a recycled row
                // is cleared.
                if (TextUtils.isEmpty(singleObj.getCourseName())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(singleObj.getCourseName());
                }
            } catch (Exception e) {
                // Exceptions are only printed, and the row keeps its earlier text.
                e.printStackTrace();
            }
        }
        // Reattached on each bind so a click reports the course now in this row; a null entry is
        // passed on as null.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genericListenerEvent.callback(singleObj);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDistrictName;
        CardView cardView;
        MyViewHolder(View view) {
            super(view);
            txtDistrictName=view.findViewById(R.id.txtDistrictName);
            cardView=view.findViewById(R.id.cardView);
        }
    }
}
