/*
 * Adds nothing of its own: it forwards its eight arguments, in the same order, through
 * ActivateLearnerBinding to CourseBatchListBinding, which stores them.
 */
package com.prinenor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/** The class DataBinderMapperImpl builds for layout/activity_itgk_activate_learner_0; callers hold it as ActivateLearnerBinding. */
public class ActivityItgkActivateLearnerBinding extends ActivateLearnerBinding {
    public ActivityItgkActivateLearnerBinding(
            View root,
            TextInputLayout batchInputLayout,
            TextInputLayout courseInputLayout,
            LinearLayout mainLayout,
            LottieAnimationView noDataView,
            RecyclerView recyclerView,
            MaterialAutoCompleteTextView batchDropdown,
            MaterialAutoCompleteTextView courseDropdown) {
        // Keep this order: the two TextInputLayouts and the two dropdowns share types, so swapping
        // a pair still compiles but binds the wrong view.
        super(root, batchInputLayout, courseInputLayout, mainLayout, noDataView, recyclerView, batchDropdown, courseDropdown);
    }
}
