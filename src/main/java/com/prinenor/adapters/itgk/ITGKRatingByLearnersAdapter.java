/*
 * Supplies inflateRow and bindRow to RowListAdapter for learner ratings. It passes RowListAdapter
 * the same list that items exposes, with null as the second argument. bindRow fills one rating per
 * row and sets the row's tap to report that rating.
 */
package com.prinenor.adapters.itgk;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.adapters.learner.RowListAdapter;
import com.prinenor.beans.itgk.ITGKGetRatingByLearnersBean;
import com.prinenor.databinding.LayoutItgkRatingByLearnersBinding;

import java.util.List;

/**
 * The ratings the centre got from the learners of a batch: one row a rating (learner, course and
 * batch, stars, remark, date); a tap hands the rating to the listener.
 */
public class ITGKRatingByLearnersAdapter extends RowListAdapter<ITGKGetRatingByLearnersBean.DataClass.ItgkCodes, LayoutItgkRatingByLearnersBinding> {

    public interface ItemClickListener {
        void onItemClick(ITGKGetRatingByLearnersBean.DataClass.ItgkCodes item);
    }

    public final List<ITGKGetRatingByLearnersBean.DataClass.ItgkCodes> items;
    public final ItemClickListener listener;

    public ITGKRatingByLearnersAdapter(List<ITGKGetRatingByLearnersBean.DataClass.ItgkCodes> items, ItemClickListener listener) {
        super(items, null);
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected LayoutItgkRatingByLearnersBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutItgkRatingByLearnersBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutItgkRatingByLearnersBinding binding, ITGKGetRatingByLearnersBean.DataClass.ItgkCodes item) {
        binding.tvLearnerName.setText(item.getLearner_Name());
        binding.tvLearnerCode.setText("Learner Code : " + item.getLearner_Code());
        // Shown as "course / batch", e.g. "RS-CIT / March".
        binding.tvCourseBatch.setText(item.getCourse_Name() + " / " + item.getBatch_Name());
        // A null or empty rating shows zero stars; otherwise the text is parsed, e.g. "3.5" gives
        // three and a half stars. A non-numeric value throws NumberFormatException during binding.
        binding.ratingBar.setRating(TextUtils.isEmpty(item.getITGK_Rating()) ? 0f : Float.parseFloat(item.getITGK_Rating()));
        binding.tvRemark.setText("Remark : " + item.getRemark());
        binding.tvDate.setText(item.getRate_datetime());
        // Reset on each bind so a recycled row reports the rating it now shows.
        binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }
}
