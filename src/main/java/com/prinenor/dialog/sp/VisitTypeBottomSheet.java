/*
 * Shows a dashboard entry's sub-menu as a list of visit types, each with its title and an image
 * loaded by Glide. A tapped row's current position goes to onVisitTypeSelected. The sheet closes
 * itself only through its close icon, so the host dismisses it after a choice. A sheet built
 * without a sub-menu closes as soon as its view is asked for.
 */
package com.prinenor.dialog.sp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prinenor.R;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.databinding.CommonListBottomSheetBinding;
import com.prinenor.databinding.LayoutBottomSheetListBinding;

import java.util.List;

/**
 * Lists the visit types of a dashboard menu entry (its sub_menu). A tap hands the row's position
 * in the sub-menu to onVisitTypeSelected; the host dismisses the sheet.
 */
public class VisitTypeBottomSheet extends BottomSheetDialogFragment {

    public interface OnVisitTypeSelected {
        void onVisitTypeSelected(int position);
    }

    public OnVisitTypeSelected onVisitTypeSelected;
    private final List<CommonMenuBean.MenuList.Submenu> subMenu;

    /**
     * The no-arg path leaves subMenu null, and onCreateView then closes the sheet at once.
     */
    public VisitTypeBottomSheet() {
        this(null);
    }

    public VisitTypeBottomSheet(List<CommonMenuBean.MenuList.Submenu> subMenu) {
        this.subMenu = subMenu;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a list there is nothing to show. dismissAllowingStateLoss closes the sheet even
        // after state is saved, and returning null skips inflation.
        if (subMenu == null) {
            dismissAllowingStateLoss();
            return null;
        }
        CommonListBottomSheetBinding binding = DataBindingUtil.inflate(inflater, R.layout.common_list_bottom_sheet, container, false);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads subMenu directly, so its rows and count follow that list.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RowHolder>() {
            @NonNull
            @Override
            public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RowHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_bottom_sheet_list, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull RowHolder holder, int position) {
                CommonMenuBean.MenuList.Submenu item = subMenu.get(position);
                holder.row.tvTitle.setText(item.getTitle());
                // The shared row layout has a loader, which this list never uses.
                holder.row.loader.setVisibility(View.GONE);
                Glide.with(holder.row.ivIcon).load(item.getImage()).into(holder.row.ivIcon);
                // The position is read when the row is clicked, not when it was bound, so it
                // matches the row's current place in the list. onVisitTypeSelected is used without
                // a null check, so the host must set it before any tap.
                holder.row.cardView.setOnClickListener(v -> onVisitTypeSelected.onVisitTypeSelected(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return subMenu.size();
            }
        });
        return binding.getRoot();
    }

    /**
     * Keeps each row's binding so onBindViewHolder reaches the title, icon, loader and card
     * directly.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        final LayoutBottomSheetListBinding row;

        RowHolder(LayoutBottomSheetListBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
