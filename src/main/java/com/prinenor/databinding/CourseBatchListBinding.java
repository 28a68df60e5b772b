/*
 * Holds the seven views common to the two layouts and the static map from view id to slot that the
 * mapper reads. Subclasses add no fields; their constructors pass the views up here, where they
 * are only stored.
 */
package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import com.prinenor.R;

/**
 * The shape that layout/activity_itgk_activate_learner_0 and layout/activity_itgk_livr_activity_0 share
 * (course and batch dropdowns over a list): the parent of ActivateLearnerBinding and LivrBinding.
 */
public abstract class CourseBatchListBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run 1 to 6, course before batch, then the list and noDataView; mainLayout has no
        // entry.
        sViewsWithIds.put(R.id.courseInputLayout, 1);
        sViewsWithIds.put(R.id.courseDropdown, 2);
        sViewsWithIds.put(R.id.batchInputLayout, 3);
        sViewsWithIds.put(R.id.batchDropdown, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.noDataView, 6);
    }

    /**
     * Because sViewsWithIds is static on this abstract class, every subclass sees this same single
     * map.
     */
    public final LinearLayout mainLayout;
    public final MaterialAutoCompleteTextView batchDropdown;
    public final TextInputLayout batchInputLayout;
    public final MaterialAutoCompleteTextView courseDropdown;
    public final TextInputLayout courseInputLayout;
    public final LottieAnimationView noDataView;
    public final RecyclerView recyclerView;

    /**
     * The parameter order differs from the slot order, so the mapper must follow the parameters;
     * each TextInputLayout pair and each dropdown pair share a type, so a swap compiles but wires
     * the wrong view.
     */
    protected CourseBatchListBinding(
            View root,
            TextInputLayout batchInputLayout,
            TextInputLayout courseInputLayout,
            LinearLayout mainLayout,
            LottieAnimationView noDataView,
            RecyclerView recyclerView,
            MaterialAutoCompleteTextView batchDropdown,
            MaterialAutoCompleteTextView courseDropdown) {
        // The assignments go by name, so their order doesn't matter; only the parameter order
        // does.
        super(root);
        this.mainLayout = mainLayout;
        this.batchDropdown = batchDropdown;
        this.batchInputLayout = batchInputLayout;
        this.courseDropdown = courseDropdown;
        this.courseInputLayout = courseInputLayout;
        this.noDataView = noDataView;
        this.recyclerView = recyclerView;
    }
}
