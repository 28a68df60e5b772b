package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.button.MaterialButton;

import com.prinenor.R;

/**
 * The binding of layout/layout_app_update_dialog_0 as its callers hold it (LayoutAppUpdateDialogBinding is the class that
 * DataBinderMapperImpl builds); the mapper maps its views step by step and passes them in.
 */
public abstract class AppUpdateDialogBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btnUpdate, 4);
    }

    public final MaterialButton btnUpdate;

    protected AppUpdateDialogBinding(View root, MaterialButton btnUpdate) {
        super(root);
        this.btnUpdate = btnUpdate;
    }
}
