package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import com.prinenor.R;

/**
 * The binding of layout/layout_sp_lnr_present_details_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutSpLnrPresentDetailsBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.tvLearnerCode, 2);
        sViewsWithIds.put(R.id.tvFatherName, 3);
        sViewsWithIds.put(R.id.tvDob, 4);
        sViewsWithIds.put(R.id.cbPresent, 5);
    }

    public final CardView cardView;
    public final CheckBox cbPresent;
    public final TextView tvDob;
    public final TextView tvFatherName;
    public final TextView tvLearnerCode;
    public final TextView tvName;

    public LayoutSpLnrPresentDetailsBinding(
            View root,
            CardView cardView,
            CheckBox cbPresent,
            TextView tvDob,
            TextView tvFatherName,
            TextView tvLearnerCode,
            TextView tvName) {
        super(root);
        this.cardView = cardView;
        this.cbPresent = cbPresent;
        this.tvDob = tvDob;
        this.tvFatherName = tvFatherName;
        this.tvLearnerCode = tvLearnerCode;
        this.tvName = tvName;
    }
}
