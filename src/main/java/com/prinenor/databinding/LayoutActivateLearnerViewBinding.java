/*
 * Holds the eight views of layout/layout_activate_learner_view_0 and the static map from view id
 * to slot that the mapper reads. The constructor only stores what it receives, in the parameter
 * order, which differs from the slot order.
 */
package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import com.prinenor.R;

/**
 * The binding of layout/layout_activate_learner_view_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutActivateLearnerViewBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run 3 to 10 without gaps; slots 1 and 2 get no id here.
        sViewsWithIds.put(R.id.tvLearnerName, 3);
        sViewsWithIds.put(R.id.tvLearnerCode, 4);
        sViewsWithIds.put(R.id.tvBatch, 5);
        sViewsWithIds.put(R.id.tvDob, 6);
        sViewsWithIds.put(R.id.tvMobile, 7);
        sViewsWithIds.put(R.id.tvCourse, 8);
        sViewsWithIds.put(R.id.tvStatus, 9);
        sViewsWithIds.put(R.id.btnActivate, 10);
    }

    /**
     * Every field has exactly one entry in the map.
     */
    public final MaterialButton btnActivate;
    public final MaterialTextView tvBatch;
    public final MaterialTextView tvCourse;
    public final MaterialTextView tvDob;
    public final MaterialTextView tvLearnerCode;
    public final MaterialTextView tvLearnerName;
    public final MaterialTextView tvMobile;
    public final MaterialTextView tvStatus;

    /**
     * After btnActivate the seven MaterialTextView parameters come in alphabetical order, not slot
     * order, so e.g. tvBatch is second here but at slot 5; since all seven share a type, swapping
     * any two compiles but shows data in the wrong view.
     */
    public LayoutActivateLearnerViewBinding(
            View root,
            MaterialButton btnActivate,
            MaterialTextView tvBatch,
            MaterialTextView tvCourse,
            MaterialTextView tvDob,
            MaterialTextView tvLearnerCode,
            MaterialTextView tvLearnerName,
            MaterialTextView tvMobile,
            MaterialTextView tvStatus) {
        // The assignments go by name, so their order doesn't affect which field gets which view.
        super(root);
        this.btnActivate = btnActivate;
        this.tvBatch = tvBatch;
        this.tvCourse = tvCourse;
        this.tvDob = tvDob;
        this.tvLearnerCode = tvLearnerCode;
        this.tvLearnerName = tvLearnerName;
        this.tvMobile = tvMobile;
        this.tvStatus = tvStatus;
    }
}
