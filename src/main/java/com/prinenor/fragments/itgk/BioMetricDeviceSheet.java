/*
 * Lists the centre's biometric machines, each showing make and model with its serial number, for
 * the learner the sheet was opened for. The list constructor stores the machines and the learner
 * in the arguments "machine_item" and "student_item". onCreateView reads them back before building
 * the list. A tap on a row hands that machine and the learner to the host activity, which must
 * implement BioMetricSelectListener. The sheet does not dismiss itself after a tap.
 */
package com.prinenor.fragments.itgk;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prinenor.R;
import com.prinenor.beans.itgk.ITGKBioMetricDeviceBean;
import com.prinenor.beans.itgk.ITGKLearnerEnrollmentStudentBean;
import com.prinenor.databinding.BottomSheetLearnerEnrollmentBinding;
import com.prinenor.databinding.LayoutTwoTextviewBinding;
import com.prinenor.utils.BioMetricSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the centre's registered biometric machines (make and model, serial number). A tap hands
 * the machine, with the learner the sheet was opened for, to the host activity's
 * BioMetricSelectListener. The machines and the learner come in the arguments "machine_item" and
 * "student_item" (the list constructor puts them there, so a recreated sheet has them too).
 */
public class BioMetricDeviceSheet extends BottomSheetDialogFragment {

    private List<ITGKBioMetricDeviceBean.DataClass> machines;
    private ITGKLearnerEnrollmentStudentBean.DataClass learner;

    /**
     * Used when the framework recreates the sheet, which then gets the machines and learner from
     * its saved arguments.
     */
    public BioMetricDeviceSheet() {
    }

    public BioMetricDeviceSheet(Context context, List<ITGKBioMetricDeviceBean.DataClass> machines, ITGKLearnerEnrollmentStudentBean.DataClass learner) {
        Bundle arguments = new Bundle();
        // Copying into an ArrayList gives a Serializable list whatever list type was passed. A
        // null machines list throws NullPointerException here.
        arguments.putSerializable("machine_item", new ArrayList<>(machines));
        // putSerializable requires the learner bean to be Serializable, and a null learner is
        // stored as null.
        arguments.putSerializable("student_item", learner);
        setArguments(arguments);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fields are filled from the arguments on each view creation, so a recreated sheet
        // shows the same machines and learner as the original.
        if (getArguments() != null) {
            machines = (List<ITGKBioMetricDeviceBean.DataClass>) getArguments().getSerializable("machine_item");
            learner = (ITGKLearnerEnrollmentStudentBean.DataClass) getArguments().getSerializable("student_item");
        }
        BottomSheetLearnerEnrollmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_learner_enrollment, container, false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_two_textview, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                // machine is captured per row, so the click below hands over the row's own bean.
                ITGKBioMetricDeviceBean.DataClass machine = machines.get(position);
                // Make and model are joined with a space. A null part is shown as the text "null",
                // because string concatenation turns null into "null".
                holder.row.tvTitle.setText(machine.getBioMatric_Make() + " " + machine.getBioMatric_Model());
                holder.row.tvValue.setText("Serial No : " + machine.getBioMatric_SerailNo());
                // requireActivity is cast on each tap, so a host activity without
                // BioMetricSelectListener fails with ClassCastException only when a row is tapped.
                holder.row.mainLayout.setOnClickListener(v -> ((BioMetricSelectListener) requireActivity()).onMachineSelected(machine, learner));
            }

            @Override
            public int getItemCount() {
                // The row count is the size of the list read from "machine_item".
                return machines.size();
            }
        });
        return binding.getRoot();
    }

    /**
     * Keeps each row's two-text binding so binding reaches the title, value and click target
     * without lookups.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutTwoTextviewBinding row;

        RowHolder(LayoutTwoTextviewBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
