/*
 * Shows one row per centre with its admission counts and turns a tap on either count into a
 * request for that list. Both fields are public and set from outside before use. onBindViewHolder
 * reads dataList for the row and wires the two count views to clickListener, each with the mode
 * that matches the tapped count.
 */
package com.prinenor.adapters.sp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.sp.SPAddmissionSummaryListBean;
import com.prinenor.databinding.LayoutSpAdmissionSummaryBinding;

import java.util.List;

/**
 * AdmissionSummarySPActivity's rows: one centre of the SP with its uploaded and confirmed admission
 * counts; a tapped count asks for those learners.
 */
public class AdmissionSummaryAdapter extends RecyclerView.Adapter<AdmissionSummaryAdapter.Holder> {

    public interface ClickListener {
        /** mode "1" = the uploaded admissions, "2" = the confirmed ones. */
        void onSummaryClick(SPAddmissionSummaryListBean.DataList item, String mode);
    }

    /**
     * No constructor fills this field or clickListener, so both must be assigned before the
     * RecyclerView first calls getItemCount or binds a row; a null here throws.
     */
    public List<SPAddmissionSummaryListBean.DataList> dataList;
    public ClickListener clickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutSpAdmissionSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SPAddmissionSummaryListBean.DataList item = dataList.get(position);
        holder.row.tvCenterCode.setText("ITGK Code : " + item.getCenter_Code());
        holder.row.tvUploaded.setText("Uploaded : " + item.getUploaded_Admission_Count());
        holder.row.tvConfirmed.setText("Confirmed : " + item.getConfirm_Admission_Count());
        // Tapping Uploaded sends mode "1" and tapping Confirmed sends "2"; for example, a tap on a
        // row's Confirmed count passes that row's item with "2".
        holder.row.tvUploaded.setOnClickListener(v -> clickListener.onSummaryClick(item, "1"));
        holder.row.tvConfirmed.setOnClickListener(v -> clickListener.onSummaryClick(item, "2"));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final LayoutSpAdmissionSummaryBinding row;

        Holder(LayoutSpAdmissionSummaryBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
