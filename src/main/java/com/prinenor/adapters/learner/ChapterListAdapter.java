package com.prinenor.adapters.learner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.learner.LNREBookChapterBean;
import com.prinenor.databinding.LayoutChapterListBinding;

import java.util.List;

/** The chapters of the learner's course (content and e-book): one row per chapter name; a tap hands its position on. */
public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    final List<LNREBookChapterBean.DataClass> items;
    final ItemClickListener listener;

    public ChapterListAdapter(List<LNREBookChapterBean.DataClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutChapterListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.binding.tvTitle.setText(items.get(position).getChapter_Name());
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutChapterListBinding binding;

        Holder(LayoutChapterListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
