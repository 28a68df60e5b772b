package com.prinenor.adapters.itgk;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.ITGKGetRatingByLearnersBean;
import com.prinenor.databinding.LayoutItgkRatingByLearnersBinding;

import java.util.List;

/**
 * The ratings the centre got from the learners of a batch: one row a rating (learner, course and
 * batch, stars, remark, date); a tap hands the rating to the listener.
 */
public class ITGKRatingByLearnersAdapter extends RecyclerView.Adapter<ITGKRatingByLearnersAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ITGKGetRatingByLearnersBean.DataClass.ItgkCodes item);
    }

    public final List<ITGKGetRatingByLearnersBean.DataClass.ItgkCodes> items;
    public final ItemClickListener listener;

    public ITGKRatingByLearnersAdapter(List<ITGKGetRatingByLearnersBean.DataClass.ItgkCodes> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutItgkRatingByLearnersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ITGKGetRatingByLearnersBean.DataClass.ItgkCodes item = items.get(position);
        holder.binding.tvLearnerName.setText(item.getLearner_Name());
        holder.binding.tvLearnerCode.setText("Learner Code : " + item.getLearner_Code());
        holder.binding.tvCourseBatch.setText(item.getCourse_Name() + " / " + item.getBatch_Name());
        holder.binding.ratingBar.setRating(TextUtils.isEmpty(item.getITGK_Rating()) ? 0f : Float.parseFloat(item.getITGK_Rating()));
        holder.binding.tvRemark.setText("Remark : " + item.getRemark());
        holder.binding.tvDate.setText(item.getRate_datetime());
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutItgkRatingByLearnersBinding binding;

        ViewHolder(LayoutItgkRatingByLearnersBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
