package com.prinenor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The binding of layout/activity_itgk_livr_activity_0 as its callers hold it (ActivityItgkLivrActivityBinding is the class that
 * DataBinderMapperImpl builds); the mapper maps its views step by step and passes them in.
 */
public abstract class LivrBinding extends CourseBatchListBinding {
    protected LivrBinding(
            View root,
            TextInputLayout batchInputLayout,
            TextInputLayout courseInputLayout,
            LinearLayout mainLayout,
            LottieAnimationView noDataView,
            RecyclerView recyclerView,
            MaterialAutoCompleteTextView batchDropdown,
            MaterialAutoCompleteTextView courseDropdown) {
        super(root, batchInputLayout, courseInputLayout, mainLayout, noDataView, recyclerView, batchDropdown, courseDropdown);
    }
}
