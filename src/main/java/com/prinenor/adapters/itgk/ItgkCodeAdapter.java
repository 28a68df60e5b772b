package com.prinenor.adapters.itgk;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.ITGKGetRatingByDPOBean;
import com.prinenor.databinding.LayoutItgkRatingByDpoBinding;

import java.util.List;

/**
 * The ratings the centre got from DPOs: one row a rating (DPO, stars, remark, date); a tap hands
 * the rating to the listener.
 */
public class ItgkCodeAdapter extends RecyclerView.Adapter<ItgkCodeAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ITGKGetRatingByDPOBean.DataClass.ItgkCodes item);
    }

    public final List<ITGKGetRatingByDPOBean.DataClass.ItgkCodes> items;
    public final ItemClickListener listener;

    public ItgkCodeAdapter(List<ITGKGetRatingByDPOBean.DataClass.ItgkCodes> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutItgkRatingByDpoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ITGKGetRatingByDPOBean.DataClass.ItgkCodes item = items.get(position);
        holder.binding.tvDpoCode.setText("DPO : " + item.getDPO_Code());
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
        final LayoutItgkRatingByDpoBinding binding;

        ViewHolder(LayoutItgkRatingByDpoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
