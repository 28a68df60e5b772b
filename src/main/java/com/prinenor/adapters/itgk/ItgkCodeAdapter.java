/*
 * Supplies inflateRow and bindRow to RowListAdapter for DPO ratings. It passes the same list that
 * items exposes, with null as the second argument. Each row shows the DPO code, stars, remark and
 * date, and its tap reports that rating.
 */
package com.prinenor.adapters.itgk;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.adapters.learner.RowListAdapter;
import com.prinenor.beans.itgk.ITGKGetRatingByDPOBean;
import com.prinenor.databinding.LayoutItgkRatingByDpoBinding;

import java.util.List;

/**
 * The ratings the centre got from DPOs: one row a rating (DPO, stars, remark, date); a tap hands
 * the rating to the listener.
 */
public class ItgkCodeAdapter extends RowListAdapter<ITGKGetRatingByDPOBean.DataClass.ItgkCodes, LayoutItgkRatingByDpoBinding> {

    public interface ItemClickListener {
        void onItemClick(ITGKGetRatingByDPOBean.DataClass.ItgkCodes item);
    }

    public final List<ITGKGetRatingByDPOBean.DataClass.ItgkCodes> items;
    public final ItemClickListener listener;

    public ItgkCodeAdapter(List<ITGKGetRatingByDPOBean.DataClass.ItgkCodes> items, ItemClickListener listener) {
        super(items, null);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected LayoutItgkRatingByDpoBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutItgkRatingByDpoBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutItgkRatingByDpoBinding binding, ITGKGetRatingByDPOBean.DataClass.ItgkCodes item) {
        binding.tvDpoCode.setText("DPO : " + item.getDPO_Code());
        // A null or empty rating shows zero stars; "4" gives four stars. Non-numeric text throws
        // NumberFormatException while the row binds.
        binding.ratingBar.setRating(TextUtils.isEmpty(item.getITGK_Rating()) ? 0f : Float.parseFloat(item.getITGK_Rating()));
        binding.tvRemark.setText("Remark : " + item.getRemark());
        binding.tvDate.setText(item.getRate_datetime());
        // Reset on each bind so a recycled row reports its current rating.
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }
}
