/*
 * Lists assessments by exam name in card rows and passes the tapped assessment to the supplied
 * listener. It reuses the district row layout, so the exam name is written into that layout's
 * txtDistrictName view.
 */
package com.prinenor.newdashboard.adapters;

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
import com.prinenor.responsemodels.GetAllAssessmentListResponse;

import java.util.List;

public class ExamAssessmentListAdapter extends RecyclerView.Adapter<ExamAssessmentListAdapter.MyViewHolder> {
    private Context context;
    private List<GetAllAssessmentListResponse.Assessment> dataList;
    private GenericListenerEvent genericListenerEvent;

    public ExamAssessmentListAdapter(Context context, List<GetAllAssessmentListResponse.Assessment> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_district, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // A null entry skips the text update, leaving a recycled row's old name on screen, but its
        // card still gets a listener that passes null.
        final GetAllAssessmentListResponse.Assessment singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // A null or empty exam name is cleared to "" so a recycled row does not keep
                // another assessment's name.
                if (TextUtils.isEmpty(singleObj.getExamName())) {
                    holder.txtDistrictName.setText("");
                } else {
                    holder.txtDistrictName.setText(singleObj.getExamName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A new listener is attached on every bind; it captures this position's assessment.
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
        TextView txtDistrictName;
        CardView cardView;

        public MyViewHolder(View view) {
            super(view);

            // The view ids come from the shared district layout, not from a layout made for
            // assessments.
            txtDistrictName = (TextView) view.findViewById(R.id.txtDistrictName);
            cardView = (CardView) view.findViewById(R.id.cardView);
        }
    }
}
