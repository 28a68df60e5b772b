package com.prinenor.adapters.itgk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.itgk.address.ITGKAddressBean;
import com.prinenor.databinding.LayoutItgkAddressChangeBinding;
import com.prinenor.databinding.LayoutProgressFooterBinding;

import java.util.List;

/**
 * The centre's name or address update requests, 20 a page: reference number, organisation,
 * district, status and date per row, then a progress footer while showLoader says a further page
 * may come. A tap hands the request to the listener, which opens its details.
 */
public class ITGKNameAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ITGKAddressBean.DataClass item);
    }

    static final int TYPE_ITEM = 0;
    static final int TYPE_FOOTER = 1;

    public final List<ITGKAddressBean.DataClass> items;
    public final ItemClickListener listener;
    public boolean showLoader = true;

    public ITGKNameAddressAdapter(List<ITGKAddressBean.DataClass> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /** Appends a further page. */
    public void addItems(List<ITGKAddressBean.DataClass> page) {
        items.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutProgressFooterBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        return new RowHolder(LayoutItgkAddressChangeBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RowHolder) {
            ITGKAddressBean.DataClass item = items.get(position);
            LayoutItgkAddressChangeBinding row = ((RowHolder) holder).row;
            row.tvRefNo.setText("Reference No : " + item.getFld_ref_no());
            row.tvOrganizationName.setText(item.getOrganization_Name());
            row.tvDistrict.setText(item.getDistrict_Name());
            row.tvStatus.setText("Status : " + item.getFld_status());
            row.tvDate.setText("Applied on : " + item.getFld_addedOn());
            row.mainLayout.setOnClickListener(v -> listener.onItemClick(item));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + (showLoader ? 1 : 0);
    }

    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutItgkAddressChangeBinding row;

        RowHolder(LayoutItgkAddressChangeBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
