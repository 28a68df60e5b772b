/*
 * Serves two learner lists with one row layout. Each constructor fills one list-and-listener pair
 * and leaves the other pair null. Every method tests correctionLearners to pick the pair. Both
 * modes show the same four admission fields; only the bean type and the callback differ. The
 * Context given to the correction constructor isn't kept.
 */
package com.prinenor.adapters.itgk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.beans.itgk.ITGKLearnerEnrollmentStudentBean;
import com.prinenor.beans.itgk.ITGKLearnerListCorrectionBeforeFinalExamBean;
import com.prinenor.databinding.LayoutItgkLearnerEnrollmentBinding;

import java.util.List;

/**
 * A batch's learners (name, learner code, father's name, date of birth), one row each; a tap hands
 * the learner to the listener. Also the learners of ITGKLearnerCorrectionBeforeFinalExamActivity
 * (same fields, their own bean).
 */
public class LearnerListAdapter extends RecyclerView.Adapter<LearnerListAdapter.LearnerHolder> {

    public interface OnLearnerClickListener {
        void onLearnerClick(ITGKLearnerEnrollmentStudentBean.DataClass learner);
    }

    public interface OnCorrectionLearnerClickListener {
        void onLearnerClick(ITGKLearnerListCorrectionBeforeFinalExamBean.DataClass learner);
    }

    /**
     * Set only by the enrollment constructor; it stays null in correction mode.
     */
    private List<ITGKLearnerEnrollmentStudentBean.DataClass> learners;
    private OnLearnerClickListener listener;
    /**
     * Non-null means correction mode; onBindViewHolder and getItemCount both branch on it.
     */
    private List<ITGKLearnerListCorrectionBeforeFinalExamBean.DataClass> correctionLearners;
    private OnCorrectionLearnerClickListener correctionListener;

    public LearnerListAdapter(List<ITGKLearnerEnrollmentStudentBean.DataClass> learners, OnLearnerClickListener listener) {
        this.learners = learners;
        this.listener = listener;
    }

    /**
     * The context parameter is accepted but not stored; only the list and listener are kept.
     */
    public LearnerListAdapter(Context context, List<ITGKLearnerListCorrectionBeforeFinalExamBean.DataClass> learners, OnCorrectionLearnerClickListener listener) {
        this.correctionLearners = learners;
        this.correctionListener = listener;
    }

    @NonNull
    @Override
    public LearnerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LearnerHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_itgk_learner_enrollment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LearnerHolder holder, int position) {
        // Correction mode binds from its own bean and returns early, so the enrollment branch
        // below never runs for it.
        if (correctionLearners != null) {
            ITGKLearnerListCorrectionBeforeFinalExamBean.DataClass learner = correctionLearners.get(position);
            holder.row.tvLearnerName.setText(learner.getAdmission_Name());
            holder.row.tvLearnerCode.setText("Learner Code : " + learner.getAdmission_LearnerCode());
            holder.row.tvFatherName.setText("Father Name : " + learner.getAdmission_Fname());
            holder.row.tvDob.setText("DOB : " + learner.getAdmission_DOB());
            // The correction callback captures this row's learner, so a recycled row reports its
            // current entry.
            holder.row.mainLayout.setOnClickListener(v -> correctionListener.onLearnerClick(learner));
            return;
        }
        ITGKLearnerEnrollmentStudentBean.DataClass learner = learners.get(position);
        holder.row.tvLearnerName.setText(learner.getAdmission_Name());
        holder.row.tvLearnerCode.setText("Learner Code : " + learner.getAdmission_LearnerCode());
        holder.row.tvFatherName.setText("Father Name : " + learner.getAdmission_Fname());
        holder.row.tvDob.setText("DOB : " + learner.getAdmission_DOB());
        // Reached only in enrollment mode, where listener was set by the first constructor.
        holder.row.mainLayout.setOnClickListener(v -> listener.onLearnerClick(learner));
    }

    @Override
    public int getItemCount() {
        // Uses the same mode test as onBindViewHolder, so every position indexes the list that is
        // being bound.
        return correctionLearners != null ? correctionLearners.size() : learners.size();
    }

    /**
     * Holds the generated binding so both modes fill the same four views.
     */
    static class LearnerHolder extends RecyclerView.ViewHolder {
        final LayoutItgkLearnerEnrollmentBinding row;

        LearnerHolder(LayoutItgkLearnerEnrollmentBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
