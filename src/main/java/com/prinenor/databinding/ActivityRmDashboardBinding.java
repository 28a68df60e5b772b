package com.prinenor.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/activity_rm_dashboard_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class ActivityRmDashboardBinding extends MappedBinding {
    public final RecyclerView recyclerView;

    public ActivityRmDashboardBinding(RecyclerView recyclerView, View root) {
        super(root);
        this.recyclerView = recyclerView;
    }
}
