/*
 * Binds each registered machine into the shared two-text layout_two_textview row: make and model
 * as the title, then serial number and a status word as the value. A tap passes the machine's
 * register code and the machine itself to the listener. The list is held by reference, so the host
 * must notify the adapter after changing it.
 */
package com.prinenor.adapters.itgk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.itgk.ITGKBioMetricDeviceBean;
import com.prinenor.databinding.LayoutTwoTextviewBinding;

import java.util.List;

/**
 * The centre's registered biometric machines, one row each: make and model, then serial number
 * and status. A tap reports the machine with its registration code.
 */
public class ITGKAllBioMetricMachineAdapter extends RecyclerView.Adapter<ITGKAllBioMetricMachineAdapter.MachineHolder> {

    public interface OnMachineClickListener {
        void onMachineClick(String registerCode, ITGKBioMetricDeviceBean.DataClass machine);
    }

    private final List<ITGKBioMetricDeviceBean.DataClass> machines;
    private final OnMachineClickListener listener;

    public ITGKAllBioMetricMachineAdapter(List<ITGKBioMetricDeviceBean.DataClass> machines, OnMachineClickListener listener) {
        this.machines = machines;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MachineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MachineHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_two_textview, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MachineHolder holder, int position) {
        ITGKBioMetricDeviceBean.DataClass machine = machines.get(position);
        // Joined with one space; a null make or model prints as "null".
        holder.row.tvTitle.setText(machine.getBioMatric_Make() + " " + machine.getBioMatric_Model());
        // Only status "1" shows Active; any other value, null included, shows Inactive. For
        // example, serial "A1" with status "0" gives "Serial No : A1 (Inactive)". Because the
        // constant "1" calls equals, a null status can't throw.
        holder.row.tvValue.setText("Serial No : " + machine.getBioMatric_SerailNo()
                + ("1".equals(machine.getBioMatric_Status()) ? " (Active)" : " (Inactive)"));
        // Passes the register code alongside the whole machine, read at tap time from the captured
        // record.
        holder.row.mainLayout.setOnClickListener(v -> listener.onMachineClick(machine.getBioMatric_Register_Code(), machine));
    }

    @Override
    public int getItemCount() {
        return machines.size();
    }

    static class MachineHolder extends RecyclerView.ViewHolder {
        final LayoutTwoTextviewBinding row;

        MachineHolder(LayoutTwoTextviewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
