/*
 * Binds each centre record to a generated binding of layout_itgk_center_list and makes the whole
 * row report its centre through the listener. The list is a public final reference that the host
 * fills and then notifies the adapter. getItemCount treats a null list as empty.
 */
package com.prinenor.adapters.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.common.CommonCenterBean;
import com.prinenor.databinding.LayoutItgkCenterListBinding;

import java.util.List;

/**
 * The centres found by FindITGKActivity or ITGKGoogleMapActivity: name, ITGK code, address, mobile
 * and email per row; a tap hands the row's centre to the listener.
 */
public class ITGKListAdapter extends RecyclerView.Adapter<ITGKListAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(CommonCenterBean.CenterList item);
    }

    public final List<CommonCenterBean.CenterList> items;
    public final ItemClickListener listener;

    public ITGKListAdapter(List<CommonCenterBean.CenterList> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutItgkCenterListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommonCenterBean.CenterList item = items.get(position);
        holder.binding.txtCenterName.setText(item.getOrganization_Name());
        // The code shown is the centre's login id with the prefix added, e.g. login id "1234"
        // shows as "ITGK Code - 1234".
        holder.binding.txtCenterCode.setText("ITGK Code - " + item.getUser_LoginId());
        holder.binding.txtCenterAddress.setText(item.getOrganization_Address());
        holder.binding.txtCenterMobile.setText(item.getUser_MobileNo());
        holder.binding.txtCenterEmail.setText(item.getUser_EmailId());
        // The listener is set on each bind, so a recycled row reports the centre it now shows; a
        // null listener throws on tap.
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked to read from it.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutItgkCenterListBinding binding;

        ViewHolder(LayoutItgkCenterListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
