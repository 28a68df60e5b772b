package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.R;

/**
 * The binding of layout/layout_sub_menu_view_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutSubMenuViewBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public final LinearLayout mainLayout;
    public final ImageView ivIcon;
    public final TextView tvTitle;

    public LayoutSubMenuViewBinding(View root, ImageView ivIcon, LinearLayout mainLayout, TextView tvTitle) {
        super(root);
        this.mainLayout = mainLayout;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
    }
}
