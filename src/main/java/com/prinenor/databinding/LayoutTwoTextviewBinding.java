package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.google.android.material.textview.MaterialTextView;

import com.prinenor.R;

/**
 * The binding of layout/layout_two_textview_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutTwoTextviewBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvValue, 2);
    }

    public final LinearLayout mainLayout;
    public final MaterialTextView tvTitle;
    public final MaterialTextView tvValue;

    public LayoutTwoTextviewBinding(
            View root,
            LinearLayout mainLayout,
            MaterialTextView tvTitle,
            MaterialTextView tvValue) {
        super(root);
        this.mainLayout = mainLayout;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }
}
