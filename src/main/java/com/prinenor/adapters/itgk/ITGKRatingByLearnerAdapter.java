/*
 * Shows learners' ratings of an ITGK from GetAllITGKRatingByLearnersResponse in a RecyclerView,
 * and a tap sends the record to a GenericListenerEvent. Each card has the learner name, code,
 * course, batch, feedback remark, rating time and a zero-to-five star row. onCreateViewHolder
 * inflates row_layout_rating_itgk_by_learner and MyViewHolder finds its views once.
 * onBindViewHolder writes every field for a position, using a "Not Available" text for blank
 * values, and getItemCount caps positions at the list size.
 */
package com.prinenor.adapters.itgk;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.GenericListenerEvent;
import com.prinenor.responsemodels.GetAllITGKRatingByLearnersResponse;

import java.util.List;

public class ITGKRatingByLearnerAdapter extends RecyclerView.Adapter<ITGKRatingByLearnerAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list is stored directly; its size and entries are read live on each count and
     * bind.
     */
    private List<GetAllITGKRatingByLearnersResponse.ItgkCode> dataList;
    private GenericListenerEvent genericListenerEvent;

    public ITGKRatingByLearnerAdapter(Context context, List<GetAllITGKRatingByLearnersResponse.ItgkCode> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_rating_itgk_by_learner, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetAllITGKRatingByLearnersResponse.ItgkCode singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // Each of the six text fields is set in both branches because holders are reused.
                // Without the fallback, a row with a blank value would keep the text of whichever
                // record the holder showed last. TextUtils.isEmpty counts null as empty.
                if (TextUtils.isEmpty(singleObj.getLearnerName())) {
                    holder.txtLearnerName.setText("Not Available");
                } else {
                    holder.txtLearnerName.setText(singleObj.getLearnerName());
                }

                if (TextUtils.isEmpty(singleObj.getRemark())) {
                    holder.txtFeedBack.setText("Feedback- Not Available");
                } else {
                    holder.txtFeedBack.setText("Feedback- "+singleObj.getRemark());
                }

                if (TextUtils.isEmpty(singleObj.getRateDatetime())) {
                    holder.txtDate.setText("Date- Not Available");
                } else {
                    holder.txtDate.setText("Date- "+singleObj.getRateDatetime());
                }

                // Label and value are joined as plain strings, e.g. code "L01" shows as "Lerner
                // Code- L01".
                if (TextUtils.isEmpty(singleObj.getLearnerCode())) {
                    holder.txtLearnerCode.setText("Lerner Code- Not Available");
                } else {
                    holder.txtLearnerCode.setText("Lerner Code- "+singleObj.getLearnerCode());
                }

                if (TextUtils.isEmpty(singleObj.getCourseName())) {
                    holder.txtLearnerCourse.setText("Course- Not Available");
                } else {
                    holder.txtLearnerCourse.setText("Course- "+singleObj.getCourseName());
                }

                if (TextUtils.isEmpty(singleObj.getBatchName())) {
                    holder.txtLearnerBatch.setText("Batch- Not Available");
                } else {
                    holder.txtLearnerBatch.setText("Batch- "+singleObj.getBatchName());
                }

                // Kept in its own try so a failure reading the rating only skips the stars,
                // leaving the six texts already written.
                try {
                    // The rating picks how many stars show, filled from the left: 4 makes imgStar1
                    // to imgStar4 VISIBLE and imgStar5 GONE. All five are set in each case so a
                    // recycled holder never keeps a star from a higher rating.
                    switch (singleObj.getITGKRating()) {
                        case 0:
                            holder.imgStar1.setVisibility(View.GONE);
                            holder.imgStar2.setVisibility(View.GONE);
                            holder.imgStar3.setVisibility(View.GONE);
                            holder.imgStar4.setVisibility(View.GONE);
                            holder.imgStar5.setVisibility(View.GONE);
                            break;
                        case 1:
                            holder.imgStar1.setVisibility(View.VISIBLE);
                            holder.imgStar2.setVisibility(View.GONE);
                            holder.imgStar3.setVisibility(View.GONE);
                            holder.imgStar4.setVisibility(View.GONE);
                            holder.imgStar5.setVisibility(View.GONE);
                            break;
                        case 2:
                            holder.imgStar1.setVisibility(View.VISIBLE);
                            holder.imgStar2.setVisibility(View.VISIBLE);
                            holder.imgStar3.setVisibility(View.GONE);
                            holder.imgStar4.setVisibility(View.GONE);
                            holder.imgStar5.setVisibility(View.GONE);
                            break;
                        case 3:
                            holder.imgStar1.setVisibility(View.VISIBLE);
                            holder.imgStar2.setVisibility(View.VISIBLE);
                            holder.imgStar3.setVisibility(View.VISIBLE);
                            holder.imgStar4.setVisibility(View.GONE);
                            holder.imgStar5.setVisibility(View.GONE);
                            break;
                        case 4:
                            holder.imgStar1.setVisibility(View.VISIBLE);
                            holder.imgStar2.setVisibility(View.VISIBLE);
                            holder.imgStar3.setVisibility(View.VISIBLE);
                            holder.imgStar4.setVisibility(View.VISIBLE);
                            holder.imgStar5.setVisibility(View.GONE);
                            break;
                        case 5:
                            holder.imgStar1.setVisibility(View.VISIBLE);
                            holder.imgStar2.setVisibility(View.VISIBLE);
                            holder.imgStar3.setVisibility(View.VISIBLE);
                            holder.imgStar4.setVisibility(View.VISIBLE);
                            holder.imgStar5.setVisibility(View.VISIBLE);
                            break;
                        // Values outside 0 to 5, e.g. 6 or -2, show no stars, as 0 does.
                        default:
                            holder.imgStar1.setVisibility(View.GONE);
                            holder.imgStar2.setVisibility(View.GONE);
                            holder.imgStar3.setVisibility(View.GONE);
                            holder.imgStar4.setVisibility(View.GONE);
                            holder.imgStar5.setVisibility(View.GONE);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Each bind replaces the listener, so it captures this position's record; for a null entry
        // the callback is given null.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genericListenerEvent.callback(singleObj);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, in which case no row is bound.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtLearnerName, txtLearnerCode, txtFeedBack, txtDate,  txtLearnerCourse,txtLearnerBatch;
        AppCompatImageView imgStar1, imgStar2, imgStar3, imgStar4, imgStar5;
        CardView cardView;

        /**
         * Views are looked up here once per inflated row, not on every bind, so onBindViewHolder
         * only sets their contents.
         */
        MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            txtLearnerName = itemView.findViewById(R.id.txtLearnerName);
            imgStar1 = itemView.findViewById(R.id.imgStar1);
            imgStar2 = itemView.findViewById(R.id.imgStar2);
            imgStar3 = itemView.findViewById(R.id.imgStar3);
            imgStar4 = itemView.findViewById(R.id.imgStar4);
            imgStar5 = itemView.findViewById(R.id.imgStar5);
            txtFeedBack = itemView.findViewById(R.id.txtFeedBack);
            txtLearnerCode = itemView.findViewById(R.id.txtLearnerCode);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtLearnerCourse = itemView.findViewById(R.id.txtLearnerCourse);
            txtLearnerBatch = itemView.findViewById(R.id.txtLearnerBatch);
        }
    }

}
