package com.prinenor.databinding;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.prinenor.activities.channel_partner.sp.SingleViewBinding;

/**
 * View binding of activity_home (a plain view binding, not a data binding: HomeActivity looks the
 * views up itself and builds it with its constructor).
 */
public final class ActivityHomeBinding implements ViewBinding {

    private final DrawerLayout rootView;
    public final SingleViewBinding appBarHome;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;

    public ActivityHomeBinding(DrawerLayout rootView, SingleViewBinding appBarHome, DrawerLayout drawerLayout,
                               NavigationView navView) {
        this.rootView = rootView;
        this.appBarHome = appBarHome;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }

    @Override
    public DrawerLayout getRoot() {
        return rootView;
    }
}
