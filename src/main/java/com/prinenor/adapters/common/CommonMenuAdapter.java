/*
 * Binds each menu entry into a data-bound cell inflated from layout_sub_menu_view. The title is
 * set, the optional colours are parsed, the icon is fetched by Glide, and a tap hands the entry
 * back through the listener given at construction. The list is held by reference and getItemCount
 * reads its current size, so the host must notify the adapter after changing it.
 */
package com.prinenor.adapters.common;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prinenor.R;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.databinding.LayoutSubMenuViewBinding;

import java.util.List;

/**
 * The server-driven menu grid of the dashboards: one cell per entry (its image and title, in the
 * entry's colours). A tap hands the entry to the dashboard's menu listener, which opens its screen.
 */
public class CommonMenuAdapter extends RecyclerView.Adapter<CommonMenuAdapter.MenuHolder> {

    public interface OnMenuClickListener {
        void onMenuClick(CommonMenuBean.MenuList menu);
    }

    private final Context context;
    private final List<CommonMenuBean.MenuList> menuList;
    private final OnMenuClickListener listener;

    public CommonMenuAdapter(Context context, List<CommonMenuBean.MenuList> menuList, OnMenuClickListener listener) {
        this.context = context;
        this.menuList = menuList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_sub_menu_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuHolder holder, int position) {
        CommonMenuBean.MenuList menu = menuList.get(position);
        holder.binding.tvTitle.setText(menu.getTitle());
        // One try block covers both colours, so a bad background colour also skips the text
        // colour. For example, a background of "#12345" (five digits) makes parseColor throw, and
        // the text keeps the layout's colour even if its own value is valid.
        try {
            // Colours come as "#RRGGBB"; a missing or malformed one keeps the layout's colours.
            if (!TextUtils.isEmpty(menu.getBg_color())) {
                holder.binding.mainLayout.setBackgroundColor(Color.parseColor(menu.getBg_color()));
            }
            if (!TextUtils.isEmpty(menu.getText_color())) {
                holder.binding.tvTitle.setTextColor(Color.parseColor(menu.getText_color()));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Glide loads into the recycled ImageView and replaces any earlier request made for that
        // view.
        Glide.with(context).load(menu.getImage()).into(holder.binding.ivIcon);
        // The listener is set on every bind, so a recycled cell reports the entry it now shows.
        holder.binding.mainLayout.setOnClickListener(v -> listener.onMenuClick(menu));
    }

    @Override
    public int getItemCount() {
        return menuList.size();
    }

    /**
     * Keeps the generated binding so binds reach the views without lookups.
     */
    public static class MenuHolder extends RecyclerView.ViewHolder {
        final LayoutSubMenuViewBinding binding;

        MenuHolder(LayoutSubMenuViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
