/*
 * Shows each verification-report learner as a card in a RecyclerView and, where a report link
 * exists, lets a tap open it in whatever app handles the link. onBindViewHolder fills the card and
 * shows or hides the report view from the link. The adapter keeps the host's list by reference, so
 * changes appear only after the host notifies it.
 */
package com.prinenor.adapters.itgk;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.itgk.ITGKLIVRSummaryReportBean;
import com.prinenor.databinding.LayoutItgkLivrSingleViewBinding;

import java.util.List;

/**
 * The learner verification report of a batch, one row a learner; a row with a report opens its
 * PDF.
 */
public class LivrSummaryAdapter extends RecyclerView.Adapter<LivrSummaryAdapter.ReportHolder> {

    private final List<ITGKLIVRSummaryReportBean.Datum> learners;

    public LivrSummaryAdapter(List<ITGKLIVRSummaryReportBean.Datum> learners) {
        this.learners = learners;
    }

    @NonNull
    @Override
    public ReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReportHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_itgk_livr_single_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReportHolder holder, int position) {
        ITGKLIVRSummaryReportBean.Datum learner = learners.get(position);
        holder.row.tvLearnerName.setText(learner.getAdmissionName());
        holder.row.tvLearnerCode.setText("Learner Code : " + learner.getAdmissionLearnerCode());
        holder.row.tvFatherName.setText("Father Name : " + learner.getAdmissionFname());
        holder.row.tvDob.setText("DOB : " + learner.getAdmissionDOB());
        holder.row.tvBatch.setText("Batch : " + learner.getBatchName());
        String link = learner.getpDFLink();
        // TextUtils.isEmpty is true for both null and "", so either value hides the report view.
        // Setting visibility on each bind resets a recycled holder that last showed a row with a
        // link.
        holder.row.tvReport.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
        // The intent is started from the row view's context. ACTION_VIEW with the parsed link lets
        // the system choose the handling app.
        holder.row.tvReport.setOnClickListener(v -> v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    @Override
    public int getItemCount() {
        return learners.size();
    }

    static class ReportHolder extends RecyclerView.ViewHolder {
        final LayoutItgkLivrSingleViewBinding row;

        ReportHolder(LayoutItgkLivrSingleViewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
