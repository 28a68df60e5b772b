package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;

/**
 * The binding of layout/common_list_bottom_sheet_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class CommonListBottomSheetBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivClose, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final RelativeLayout mainLayout;
    public final ImageView ivClose;
    public final RecyclerView recyclerView;

    public CommonListBottomSheetBinding(
            View root,
            ImageView ivClose,
            RecyclerView recyclerView,
            RelativeLayout mainLayout) {
        super(root);
        this.mainLayout = mainLayout;
        this.ivClose = ivClose;
        this.recyclerView = recyclerView;
    }
}
