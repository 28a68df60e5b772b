/*
 * Turns a list of transfer-list learners into activation cards for a RecyclerView.
 * onCreateViewHolder inflates one data-bound card per holder. onBindViewHolder fills its texts
 * from the learner at that position and decides whether the card counts as activated. getItemCount
 * sizes the view from the same list. The list and listener are kept by reference from the
 * constructor, so after changing the list the host must call the adapter's notify methods before
 * the rows reflect it.
 */
package com.prinenor.adapters.itgk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.itgk.learner.LNRILearnTransferListBean;
import com.prinenor.databinding.LayoutActivateLearnerViewBinding;

import java.util.List;

/**
 * A batch's learners for the transfer to iLearn: name, code, father's name, mobile, admission
 * date and payment status. Action "1" means already activated (no button); otherwise the
 * Activate button hands the learner to the listener.
 */
public class LearnerTransferAdapter extends RecyclerView.Adapter<LearnerTransferAdapter.LearnerHolder> {

    public interface OnActivateClickListener {
        void onActivate(LNRILearnTransferListBean.Datum learner);
    }

    /**
     * Assigned straight from the constructor, not copied. getItemCount and onBindViewHolder both
     * read it, so it must not be null.
     */
    private final List<LNRILearnTransferListBean.Datum> learners;
    private final OnActivateClickListener listener;

    public LearnerTransferAdapter(List<LNRILearnTransferListBean.Datum> learners, OnActivateClickListener listener) {
        this.learners = learners;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LearnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LearnerHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_activate_learner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LearnerHolder holder, int position) {
        LNRILearnTransferListBean.Datum learner = learners.get(position);
        holder.row.tvLearnerName.setText(learner.getAdmissionName());
        holder.row.tvLearnerCode.setText("Learner Code : " + learner.getAdmissionLearnerCode());
        holder.row.tvBatch.setText("Father Name : " + learner.getAdmissionFname());
        holder.row.tvDob.setText("Admission Date : " + learner.getAdmissionDate());
        holder.row.tvMobile.setText("Mobile : " + learner.getAdmissionMobile());
        holder.row.tvCourse.setText("Payment Status : " + learner.getPaymentStatus());
        // "1".equals keeps a null action from throwing. Null, like any value other than "1",
        // counts as not activated: "0" or null shows the button, "1" hides it.
        boolean activated = "1".equals(learner.getAction());
        holder.row.tvStatus.setText(activated ? "Activated in iLearn" : "Not activated");
        holder.row.btnActivate.setVisibility(activated ? View.GONE : View.VISIBLE);
        // The handler is set on every bind, even when the button is hidden, so a recycled holder
        // always calls back with the learner it now shows.
        holder.row.btnActivate.setOnClickListener(v -> listener.onActivate(learner));
    }

    @Override
    public int getItemCount() {
        return learners.size();
    }

    static class LearnerHolder extends RecyclerView.ViewHolder {
        final LayoutActivateLearnerViewBinding row;

        LearnerHolder(LayoutActivateLearnerViewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
