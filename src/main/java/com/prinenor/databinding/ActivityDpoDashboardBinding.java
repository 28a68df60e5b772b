package com.prinenor.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/activity_dpo_dashboard_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class ActivityDpoDashboardBinding extends MappedBinding {
    public final RecyclerView rvMenu;

    public ActivityDpoDashboardBinding(RecyclerView rvMenu, View root) {
        super(root);
        this.rvMenu = rvMenu;
    }
}
