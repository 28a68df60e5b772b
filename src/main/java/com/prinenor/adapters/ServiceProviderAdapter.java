/*
 * Binds each service provider's organisation name, contact person, mobile and e-mail into a
 * layout_sp_list row, one row per entry in list order. The row's address view is hidden on every
 * bind.
 */
package com.prinenor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.databinding.LayoutSpListBinding;
import com.prinenor.responsemodels.GetServiceProviderResponse;

import java.util.List;

/**
 * Lists the service providers of a district: organisation, contact person, mobile and e-mail (the
 * row of the live SP list; this reply carries no address).
 */
public class ServiceProviderAdapter extends RecyclerView.Adapter<ServiceProviderAdapter.MyViewHolder> {

    private Context context;
    private List<GetServiceProviderResponse.SP> dataList;

    public ServiceProviderAdapter(Context context, List<GetServiceProviderResponse.SP> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutSpListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        GetServiceProviderResponse.SP sp = dataList.get(position);
        holder.binding.txtSpName.setText(sp.getOrganizationName());
        // GONE rather than INVISIBLE, so the address line takes no space. Setting it on each bind
        // also keeps recycled rows the same.
        holder.binding.txtSpAddress.setVisibility(View.GONE);
        // The contact fields are shown exactly as the response gives them.
        holder.binding.txtSpContactPerson.setText(sp.getContactperson());
        holder.binding.txtSpMobile.setText(sp.getContactpersonMobile());
        holder.binding.txtSpEmail.setText(sp.getContactpersonEmail());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read here.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final LayoutSpListBinding binding;

        MyViewHolder(LayoutSpListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
