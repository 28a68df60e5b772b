/*
 * Binds CourseBean items to card rows that show a course name and an icon drawable. A tap on a
 * card passes the bean to the supplied GenericListenerEvent.
 */
package com.prinenor.newdashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.newdashboard.beans.CourseBean;

import java.util.List;

public class CourseAdapterNew extends RecyclerView.Adapter<CourseAdapterNew.MyViewHolder> {
    private Context context;
    private List<CourseBean> dataList;
    private GenericListenerEvent genericListenerEvent;

    public CourseAdapterNew(Context context, List<CourseBean> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_cources, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Items must not be null, because the getters below are called on them without a check.
        final CourseBean singleObj = dataList.get(position);
        holder.txtCourseName.setText(singleObj.getCourseName());
        // getCourseIcon has to return a drawable resource id, since setImageResource loads the
        // image by id.
        holder.imgCourseIcon.setImageResource(singleObj.getCourseIcon());

        // A new listener is attached on every bind, so a recycled card reports the bean it shows
        // now.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                genericListenerEvent.callback(singleObj);
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList must not be null, because its size is read directly.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtCourseName;
        ImageView imgCourseIcon;
        CardView cardView;

        MyViewHolder(View view) {
            super(view);

            txtCourseName = (AppCompatTextView) view.findViewById(R.id.txtCourseName);
            imgCourseIcon = (ImageView) view.findViewById(R.id.imgCourseIcon);
            cardView = (CardView) view.findViewById(R.id.cardView);
        }
    }
}
