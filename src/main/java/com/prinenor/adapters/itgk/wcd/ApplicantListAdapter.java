package com.prinenor.adapters.itgk.wcd;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.itgk.wcd.ITGKWcdApplicantReportingBean;
import com.prinenor.databinding.LayoutItgkWcdReportingBinding;

import java.util.List;

/**
 * The WCD applicants of a batch, one row each (name, learner code, father's name, mobile,
 * category, whether reported), and a loading row at the end while hasMore is set. A tap hands the
 * applicant to the listener.
 */
public class ApplicantListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData applicant);
    }

    static final int VIEW_ITEM = 0;
    static final int VIEW_LOADER = 1;

    public final List<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData> items;
    public final ItemClickListener listener;
    public boolean hasMore = true;

    public ApplicantListAdapter(List<ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? VIEW_ITEM : VIEW_LOADER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_LOADER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.layout_progress_footer, parent, false)) {
            };
        }
        return new ItemHolder(LayoutItgkWcdReportingBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ItemHolder)) {
            return;
        }
        LayoutItgkWcdReportingBinding binding = ((ItemHolder) holder).binding;
        ITGKWcdApplicantReportingBean.ITGKWcdApplicantReportingData applicant = items.get(position);
        binding.tvName.setText(applicant.getOasisAdmissionName());
        binding.tvLearnerCode.setText("Learner Code : " + applicant.getOasisAdmissionLearnerCode());
        binding.tvFatherName.setText("Father's Name : " + applicant.getOasisAdmissionFname());
        binding.tvMobile.setText("Mobile : " + applicant.getOasisAdmissionMobile());
        binding.tvCategory.setText("Category : " + applicant.getCategoryName());
        binding.tvStatus.setText("1".equals(applicant.getIsReported()) ? "Reported" : "Not reported");
        holder.itemView.setOnClickListener(v -> listener.onItemClick(applicant));
    }

    @Override
    public int getItemCount() {
        return items.size() + (hasMore ? 1 : 0);
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final LayoutItgkWcdReportingBinding binding;

        ItemHolder(LayoutItgkWcdReportingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
