/*
 * Shows each string in pages as one image, loaded by Glide into the row's ivPage, and tells the
 * listener which row was tapped. Rows are read from pages at bind time, so any change to that
 * public list needs a matching notify call.
 */
package com.prinenor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.databinding.LayoutEbookImagesBinding;

import java.util.List;

/** The pages of an e-book chapter, one picture per row in page order; a tap hands the page's position on. */
public class EBookImagesAdapter extends RecyclerView.Adapter<EBookImagesAdapter.Holder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    final Context context;
    public final List<String> pages;
    final ItemClickListener listener;

    public EBookImagesAdapter(Context context, List<String> pages, ItemClickListener listener) {
        this.context = context;
        this.pages = pages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutEbookImagesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Glide loads the string asynchronously and cancels any earlier load into the same
        // recycled ImageView.
        Glide.with(context).load(pages.get(position)).into(holder.binding.ivPage);
        // The label counts from 1, e.g. position 0 reads "Page 1".
        holder.binding.ivPage.setContentDescription("Page " + (position + 1));
        // The position is read when the tap happens, not at bind time, so it stays right after
        // rows move; it can be NO_POSITION (-1) while a row is being removed.
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final LayoutEbookImagesBinding binding;

        Holder(LayoutEbookImagesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
