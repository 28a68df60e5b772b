package com.prinenor.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The binding of layout/activity_sp_home_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class ActivitySpHomeBinding extends MappedBinding {
    public final RecyclerView recyclerView;

    public ActivitySpHomeBinding(RecyclerView recyclerView, View root) {
        super(root);
        this.recyclerView = recyclerView;
    }
}
