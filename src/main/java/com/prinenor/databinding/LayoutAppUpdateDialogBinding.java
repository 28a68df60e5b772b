package com.prinenor.databinding;

import android.view.View;
import com.google.android.material.button.MaterialButton;

/** The class DataBinderMapperImpl builds for layout/layout_app_update_dialog_0; callers hold it as AppUpdateDialogBinding. */
public class LayoutAppUpdateDialogBinding extends AppUpdateDialogBinding {
    public LayoutAppUpdateDialogBinding(View root, MaterialButton btnUpdate) {
        super(root, btnUpdate);
    }
}
