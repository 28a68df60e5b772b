package com.prinenor.adapters.learner;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prinenor.databinding.LayoutProgressFooterBinding;

import java.util.List;

/**
 * A list of rows in one layout, then a progress row while footerShown() says a further page may come
 * (the host appends pages to the list it passed in). A tap on a row hands its position to the
 * listener, where there is one. Subclasses inflate and fill the row.
 */
public abstract class RowListAdapter<T, B extends ViewBinding> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A tap on a row, by its position. */
    public interface RowClickListener {
        void onItemClick(int position);
    }

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    private final List<T> rows;
    private final RowClickListener rowClickListener;

    protected RowListAdapter(List<T> rows, RowClickListener rowClickListener) {
        this.rows = rows;
        this.rowClickListener = rowClickListener;
    }

    protected abstract B inflateRow(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindRow(B row, T item);

    /** Whether the progress row follows the items; a list that comes whole has none. */
    protected boolean footerShown() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return position < rows.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutProgressFooterBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        return new RowHolder<>(inflateRow(inflater, parent));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowHolder) {
            B row = ((RowHolder<B>) holder).row;
            bindRow(row, rows.get(position));
            if (rowClickListener != null) {
                row.getRoot().setOnClickListener(v -> rowClickListener.onItemClick(holder.getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return rows.size() + (footerShown() ? 1 : 0);
    }

    static class RowHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B row;

        RowHolder(B row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
