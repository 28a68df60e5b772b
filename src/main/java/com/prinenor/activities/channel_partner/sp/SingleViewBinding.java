package com.prinenor.activities.channel_partner.sp;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of an included layout of which the code needs one view; HomeActivity builds it for
 * app_bar_home with that layout's Toolbar (variant 1).
 */
public class SingleViewBinding implements ViewBinding {

    public final View view;
    public final int variant;

    public SingleViewBinding(View view, int variant) {
        this.view = view;
        this.variant = variant;
    }

    @Override
    public View getRoot() {
        return view;
    }
}
