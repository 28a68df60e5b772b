package com.prinenor.adapters.learner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.beans.learner.LNREBookChapterBean;
import com.prinenor.databinding.LayoutChapterListBinding;

import java.util.List;

/** The chapters of the learner's course (content and e-book): one row per chapter name; a tap hands its position on. */
public class ChapterListAdapter extends RowListAdapter<LNREBookChapterBean.DataClass, LayoutChapterListBinding> {

    public interface ItemClickListener extends RowClickListener {
    }

    public ChapterListAdapter(List<LNREBookChapterBean.DataClass> items, ItemClickListener listener) {
        super(items, listener);
    }

    @Override
    protected LayoutChapterListBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutChapterListBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutChapterListBinding binding, LNREBookChapterBean.DataClass item) {
        binding.tvTitle.setText(item.getChapter_Name());
    }
}
