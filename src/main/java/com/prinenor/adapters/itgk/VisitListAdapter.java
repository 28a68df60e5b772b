/*
 * Fills verification cards for visits in a RecyclerView and routes taps on its two buttons to one
 * listener, told apart by an index. onBindViewHolder sets the texts, picks each button's label
 * from the visit's flags and attaches the handlers. The list and listener come from the
 * constructor and are public final references shared with the host.
 */
package com.prinenor.adapters.itgk;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.databinding.LayoutItgkVisitListBinding;

import java.util.List;

/**
 * Visits waiting for confirmation at a centre, one row each (request code, date, visitor, centre,
 * status) with two buttons: 0 the face/Aadhaar verification, 1 the fingerprint verification (each
 * marked done when the visit has it). A button hands its position and the visit to the listener.
 */
public class VisitListAdapter extends RecyclerView.Adapter<VisitListAdapter.ViewHolder> {

    public interface ItemClickListener {
        /**
         * item arrives typed as Object, so the receiver has to cast it back to
         * SpVisitListBean.DataItem.
         */
        void onItemClick(int buttonPosition, Object item);
    }

    public final List<SpVisitListBean.DataItem> items;
    public final ItemClickListener listener;

    public VisitListAdapter(List<SpVisitListBean.DataItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutItgkVisitListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SpVisitListBean.DataItem item = items.get(position);
        LayoutItgkVisitListBinding binding = holder.binding;
        binding.tvRequestCode.setText("Request Code - " + item.getId());
        binding.tvVisitDate.setText("Visit Date : " + item.getVisit_date());
        // Visitor and centre each show as name followed by code in brackets, e.g. "Visitor :
        // <name> (<code>)". Java string concatenation prints a null part as "null".
        binding.tvVisitor.setText("Visitor : " + item.getSp_name() + " (" + item.getSp_code() + ")");
        binding.tvItgk.setText("ITGK : " + item.getItgk_name() + " (" + item.getItgk_code() + ")");
        binding.tvStatus.setText("Status : " + item.getVisit_Status());
        // Only the exact string "1" counts as done. Null or any other value keeps the action
        // label, and the button stays clickable in both cases.
        binding.btnAadhaarVerification.setText("1".equals(item.getAadharverification()) ? "Face / Aadhaar verified" : "Face / Aadhaar verification");
        binding.btnFingerprintVerification.setText("1".equals(item.getFingerprintverification()) ? "Fingerprint verified" : "Fingerprint verification");
        // Handlers are replaced on each bind, so a recycled holder reports the visit it currently
        // shows.
        binding.btnAadhaarVerification.setOnClickListener(v -> listener.onItemClick(0, item));
        binding.btnFingerprintVerification.setOnClickListener(v -> listener.onItemClick(1, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final LayoutItgkVisitListBinding binding;

        ViewHolder(LayoutItgkVisitListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
