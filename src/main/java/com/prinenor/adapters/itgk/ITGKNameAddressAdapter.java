package com.prinenor.adapters.itgk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.prinenor.adapters.learner.RowListAdapter;
import com.prinenor.beans.itgk.address.ITGKAddressBean;
import com.prinenor.databinding.LayoutItgkAddressChangeBinding;

import java.util.List;

/**
 * The centre's name or address update requests, 20 a page: reference number, organisation,
 * district, status and date per row, then a progress footer while showLoader says a further page
 * may come. A tap hands the request to the listener, which opens its details.
 */
public class ITGKNameAddressAdapter extends RowListAdapter<ITGKAddressBean.DataClass, LayoutItgkAddressChangeBinding> {

    public interface ItemClickListener {
        void onItemClick(ITGKAddressBean.DataClass item);
    }

    public final List<ITGKAddressBean.DataClass> items;
    public final ItemClickListener listener;
    public boolean showLoader = true;

    public ITGKNameAddressAdapter(List<ITGKAddressBean.DataClass> items, ItemClickListener listener) {
        super(items, null);
        this.items = items;
        this.listener = listener;
    }

    /** Appends a further page. */
    public void addItems(List<ITGKAddressBean.DataClass> page) {
        items.addAll(page);
        notifyDataSetChanged();
    }

    @Override
    protected LayoutItgkAddressChangeBinding inflateRow(LayoutInflater inflater, ViewGroup parent) {
        return LayoutItgkAddressChangeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindRow(LayoutItgkAddressChangeBinding row, ITGKAddressBean.DataClass item) {
        row.tvRefNo.setText("Reference No : " + item.getFld_ref_no());
        row.tvOrganizationName.setText(item.getOrganization_Name());
        row.tvDistrict.setText(item.getDistrict_Name());
        row.tvStatus.setText("Status : " + item.getFld_status());
        row.tvDate.setText("Applied on : " + item.getFld_addedOn());
        row.mainLayout.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    protected boolean footerShown() {
        return showLoader;
    }
}
