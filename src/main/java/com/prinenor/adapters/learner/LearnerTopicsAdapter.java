/*
 * Shows a content chapter's topics as rows on top of RowListAdapter, reusing the chapter row
 * layout and filling only its title.
 */
package com.prinenor.adapters.learner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.beans.learner.LNRContentTopicBean;
import com.prinenor.databinding.LayoutChapterListBinding;

import java.util.List;

/** The topics of one content chapter, in the chapter row's layout; a tap hands the topic's position on. */
public class LearnerTopicsAdapter extends RowListAdapter<LNRContentTopicBean.DataClass, LayoutChapterListBinding> {

    public interface ItemClickListener extends RowClickListener {
    }

    public LearnerTopicsAdapter(List<LNRContentTopicBean.DataClass> items, ItemClickListener listener) {
        // The listener goes to the base, which reports the tapped row's current adapter position.
        super(items, listener);
    }

    @Override
    protected LayoutChapterListBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        // Same layout as the chapter list, so only tvTitle is filled.
        return LayoutChapterListBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutChapterListBinding binding, LNRContentTopicBean.DataClass item) {
        binding.tvTitle.setText(item.getTopic_Name());
    }
}
