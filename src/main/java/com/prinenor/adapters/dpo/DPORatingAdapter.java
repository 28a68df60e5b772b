/*
 * Lists ITGK rating records from GetAllITGKRatingByDPOResponse in a RecyclerView and passes the
 * tapped record to a GenericListenerEvent. Each card shows a code, a feedback remark, the rating
 * time, a platform, and a rating drawn as zero to five star images. onCreateViewHolder inflates
 * row_layout_rating_dpo and MyViewHolder looks up its views once, then onBindViewHolder fills them
 * per position. getItemCount limits positions to the list size, and blank fields become a "Not
 * Available" text so no field is left empty.
 */
package com.prinenor.adapters.dpo;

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
import com.prinenor.responsemodels.GetAllITGKRatingByDPOResponse;

import java.util.List;

public class DPORatingAdapter extends RecyclerView.Adapter<DPORatingAdapter.MyViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied; the adapter itself has no method that changes it.
     */
    private List<GetAllITGKRatingByDPOResponse.ItgkCode> dataList;
    private GenericListenerEvent genericListenerEvent;


    public DPORatingAdapter(Context context, List<GetAllITGKRatingByDPOResponse.ItgkCode> dataList, GenericListenerEvent genericListenerEvent) {
        this.context = context;
        this.dataList = dataList;
        this.genericListenerEvent = genericListenerEvent;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_rating_dpo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetAllITGKRatingByDPOResponse.ItgkCode singleObj = dataList.get(position);
        if (singleObj != null) {
            try {
                // Every field is written on every bind, with either the value or a fallback,
                // because RecyclerView reuses holders and a skipped setText would leave an earlier
                // row's text showing. TextUtils.isEmpty treats null and "" alike.
                if (TextUtils.isEmpty(singleObj.getDPOCode())) {
                    holder.txtDPOName.setText("Not Available");
                } else {
                    holder.txtDPOName.setText(singleObj.getDPOCode());
                }

                if (TextUtils.isEmpty(singleObj.getRemark())) {
                    holder.txtFeedBack.setText("Feedback- Not Available");
                } else {
                    // The label prefix is kept in both branches so the line always reads the same
                    // way, e.g. remark "Good" shows "Feedback- Good".
                    holder.txtFeedBack.setText("Feedback- "+singleObj.getRemark());
                }

                if (TextUtils.isEmpty(singleObj.getRateDatetime())) {
                    holder.txtDate.setText("Date- Not Available");
                } else {
                    holder.txtDate.setText("Date- "+singleObj.getRateDatetime());
                }

                if (TextUtils.isEmpty(singleObj.getPlatform())) {
                    holder.txtPlatform.setText("Platform- Not Available");
                } else {
                    holder.txtPlatform.setText("Platform- "+singleObj.getPlatform());
                }

                // A separate try means a failure here leaves the four text fields already set and
                // only skips the star update.
                try {
                    // Stars fill from the left: a rating of n makes imgStar1 through imgStar n
                    // VISIBLE and the rest GONE, so 3 shows stars 1 to 3 and hides 4 and 5. Each
                    // case sets all five because a recycled holder may still show stars from an
                    // earlier row.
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
                        // Any rating outside 0 to 5, such as 7 or -1, hides all five stars, the
                        // same as 0.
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

        // Attached on each bind so the listener gets the record for this position; when the entry
        // is null the callback gets null.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genericListenerEvent.callback(singleObj);
            }
        });

    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, so onBindViewHolder is never called.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtDPOName, txtFeedBack, txtDate, txtPlatform;
        AppCompatImageView imgStar1, imgStar2, imgStar3, imgStar4, imgStar5;
        CardView cardView;

        MyViewHolder(View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cardView);
            txtDPOName = itemView.findViewById(R.id.txtDPOName);
            imgStar1 = itemView.findViewById(R.id.imgStar1);
            imgStar2 = itemView.findViewById(R.id.imgStar2);
            imgStar3 = itemView.findViewById(R.id.imgStar3);
            imgStar4 = itemView.findViewById(R.id.imgStar4);
            imgStar5 = itemView.findViewById(R.id.imgStar5);
            txtFeedBack = itemView.findViewById(R.id.txtFeedBack);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtPlatform = itemView.findViewById(R.id.txtPlatform);
        }
    }

}
