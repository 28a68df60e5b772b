/*
 * Binds each service-provider record to a generated binding of layout_sp_list and makes the whole
 * row report its entry through the listener. The list is held by reference and read on every count
 * and bind, so the host must notify the adapter after changing it. getItemCount needs a non-null
 * list.
 */
package com.prinenor.adapters.common;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.common.CommonSPBean;
import com.prinenor.databinding.LayoutSpListBinding;

import java.util.List;

/**
 * The service providers of a district (FindSPActivity): name, address, contact person, mobile and
 * email per row; a tap hands the row's SP to the listener.
 */
public class SPListAdapter extends RecyclerView.Adapter<SPListAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(CommonSPBean.SPList item);
    }

    public final List<CommonSPBean.SPList> items;
    public final ItemClickListener listener;

    public SPListAdapter(List<CommonSPBean.SPList> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutSpListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommonSPBean.SPList item = items.get(position);
        holder.binding.txtSpName.setText(item.getOrganization_Name());
        // The address comes from the formatted-address field; the next three fields are the
        // contact person's.
        holder.binding.txtSpAddress.setText(item.getOrg_formatted_address());
        holder.binding.txtSpContactPerson.setText(item.getRsptarget_contactperson());
        holder.binding.txtSpMobile.setText(item.getContactperson_mobile());
        holder.binding.txtSpEmail.setText(item.getContactperson_email());
        // Reset on each bind so a recycled row reports the provider it now shows.
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        // There is no null check here; a null list throws as soon as the RecyclerView asks for the
        // count.
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutSpListBinding binding;

        ViewHolder(LayoutSpListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
