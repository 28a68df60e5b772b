package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;

/**
 * The binding of layout/bottom_sheet_learner_enrollment_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class BottomSheetLearnerEnrollmentBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public final LinearLayout mainLayout;
    public final RecyclerView recyclerView;

    public BottomSheetLearnerEnrollmentBinding(
            View root,
            LinearLayout mainLayout,
            RecyclerView recyclerView) {
        super(root);
        this.mainLayout = mainLayout;
        this.recyclerView = recyclerView;
    }
}
