package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;

import com.prinenor.R;

/**
 * The binding of layout/layout_lnr_correction_history_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutLnrCorrectionHistoryBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.etCourseName, 2);
        sViewsWithIds.put(R.id.etAsAndWhenApplied, 3);
    }

    public final TextInputEditText etAsAndWhenApplied;
    public final TextInputEditText etCourseName;

    public LayoutLnrCorrectionHistoryBinding(
            View root,
            TextInputEditText etAsAndWhenApplied,
            TextInputEditText etCourseName) {
        super(root);
        this.etAsAndWhenApplied = etAsAndWhenApplied;
        this.etCourseName = etCourseName;
    }
}
