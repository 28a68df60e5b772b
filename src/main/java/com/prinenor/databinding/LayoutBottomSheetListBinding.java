package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import com.tuyenmonkey.mkloader.MKLoader;

import com.prinenor.R;

/**
 * The binding of layout/layout_bottom_sheet_list_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutBottomSheetListBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlItem, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.loader, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    public final CardView cardView;
    public final AppCompatImageView ivIcon;
    public final MKLoader loader;
    public final RelativeLayout rlItem;
    public final AppCompatTextView tvTitle;

    public LayoutBottomSheetListBinding(
            View root,
            CardView cardView,
            AppCompatImageView ivIcon,
            MKLoader loader,
            RelativeLayout rlItem,
            AppCompatTextView tvTitle) {
        super(root);
        this.cardView = cardView;
        this.ivIcon = ivIcon;
        this.loader = loader;
        this.rlItem = rlItem;
        this.tvTitle = tvTitle;
    }
}
