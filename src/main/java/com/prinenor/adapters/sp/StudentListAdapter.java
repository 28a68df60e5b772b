/*
 * Shows one row per admitted learner with text details and a photo. The dataList field is set from
 * outside. onBindViewHolder reads the learner at the position, writes the labelled fields and
 * starts a Glide load of the photo into the row's image view.
 */
package com.prinenor.adapters.sp;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.beans.itgk.admission.ITGKAddmissionSummaryListBean;
import com.prinenor.databinding.LayoutSpLnrAddmissionSummaryViewBinding;

import java.util.List;

/** AdmissionSummaryStudentListSPActivity's rows: one admitted learner each. */
public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.Holder> {

    /**
     * Has no constructor or default value, so it must be assigned before the RecyclerView calls
     * getItemCount, or that call throws on null.
     */
    public List<ITGKAddmissionSummaryListBean.Datum> dataList;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutSpLnrAddmissionSummaryViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ITGKAddmissionSummaryListBean.Datum learner = dataList.get(position);
        // Only the name is shown without a label; the other fields are prefixed and concatenated,
        // so a null prints as null.
        holder.row.tvName.setText(learner.getAdmissionName());
        holder.row.tvLearnerCode.setText("Learner Code : " + learner.getAdmissionLearnerCode());
        holder.row.tvFatherName.setText("Father's Name : " + learner.getAdmissionFname());
        holder.row.tvDob.setText("DOB : " + learner.getAdmissionDob());
        holder.row.tvMobile.setText("Mobile : " + learner.getAdmissionMobile());
        holder.row.tvPaymentStatus.setText("Payment : " + learner.getPaymentStatus());
        // Glide.with(view) ties the request to that view's lifecycle, and into() clears any
        // earlier load on the same recycled ImageView, so a previous learner's photo does not land
        // in this row.
        Glide.with(holder.row.ivPhoto).load(learner.getAdmissionPhoto()).into(holder.row.ivPhoto);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final LayoutSpLnrAddmissionSummaryViewBinding row;

        Holder(LayoutSpLnrAddmissionSummaryViewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
