/*
 * Binds each staff record into a data-bound row and routes its four buttons. Edit starts
 * UpdateMembersActivity by class name. Status and iLearn go through the public listener field with
 * an operation string. The registration button builds a dialog from the sub-menu and starts the
 * screen that registration() picks for the chosen id. The constructor doesn't take the listener,
 * so the host must assign it before any status or iLearn tap. role only passes through to the edit
 * screen.
 */
package com.prinenor.adapters.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.beans.common.CommonEmployeeDetails;
import com.prinenor.beans.common.CommonMenuBean;
import com.prinenor.databinding.LayoutSpItgkEmployeeDetailsBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewEmployeeActivity's rows: one staff member each. Edit opens the staff form; the status and
 * iLearn buttons go to the screen's listener ("delete" = activate/de-activate, "transfer"); the
 * registration button offers the staff menu entry's sub-menu (its ids: 1 fingerprint on a Mantra
 * MFS100, 2 fingerprint on an MFS500, 3 face) and opens the picked screen.
 */
public class EmployeeListAdapter extends RecyclerView.Adapter<EmployeeListAdapter.Holder> {

    public interface OnEmployeeActionListener {
        void onEmployeeAction(CommonEmployeeDetails.Datum employee, String operation);
    }

    /**
     * Dereferenced on status and iLearn taps; if it is still null when a row is tapped, the tap
     * throws NullPointerException.
     */
    public OnEmployeeActionListener listener;
    final List<CommonEmployeeDetails.Datum> list;
    final String role;
    /**
     * The staff menu entry whose sub_menu lists the registrations on offer; if it is null or has
     * no sub_menu, the registration button is hidden.
     */
    final CommonMenuBean.MenuList subMenu;

    public EmployeeListAdapter(List<CommonEmployeeDetails.Datum> list, String role, CommonMenuBean.MenuList subMenu) {
        this.list = list;
        this.role = role;
        this.subMenu = subMenu;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.layout_sp_itgk_employee_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CommonEmployeeDetails.Datum employee = list.get(position);
        LayoutSpItgkEmployeeDetailsBinding row = holder.row;
        Context context = row.getRoot().getContext();
        Glide.with(row.ivPhoto).load(employee.getStaffPhoto()).into(row.ivPhoto);
        row.tvName.setText(employee.getStaffName());
        row.tvDesignation.setText(employee.getDesignationName());
        row.tvMobile.setText("Mobile : " + employee.getStaffMobile());
        row.tvEmail.setText("Email : " + employee.getStaffEmailId());
        row.tvExperience.setText("Experience : " + employee.getStaffExperience() + " years");
        row.tvCourse.setText("Course : " + employee.getCourseName());
        // A null or empty course name hides the line, so "Course : " isn't shown with nothing
        // after it.
        row.tvCourse.setVisibility(TextUtils.isEmpty(employee.getCourseName()) ? View.GONE : View.VISIBLE);
        row.tvQualification.setText("Status : " + employee.getStaffStatus() + "   Fingerprint : " + employee.getStaffBio() + "   Face : " + employee.getStaffFace());
        // Each button's server label also decides its visibility: a null or empty label hides the
        // button.
        show(row.btnEdit, employee.getEditButton());
        show(row.btnDelete, employee.getStatusButton());
        show(row.btnUpdate, employee.getiLearnAction());
        // Started by class name within this app; the extras carry role, the "edit" type and this
        // member's staff_code.
        row.btnEdit.setOnClickListener(v -> context.startActivity(new Intent().setClassName(context, "com.prinenor.activities.common.UpdateMembersActivity")
                .putExtra("role", role)
                .putExtra("type", "edit")
                .putExtra("staff_code", employee.getStaffCode())
                .putExtra("title", "Edit Staff")));
        // Both operations reach the same callback and are told apart only by the operation string.
        row.btnDelete.setOnClickListener(v -> listener.onEmployeeAction(employee, "delete"));
        row.btnUpdate.setOnClickListener(v -> listener.onEmployeeAction(employee, "transfer"));
        // A null menu or a null sub_menu becomes an empty list, which hides the registration
        // button on the next line.
        List<CommonMenuBean.MenuList.Submenu> registrations = subMenu != null && subMenu.getSub_menu() != null ? subMenu.getSub_menu() : new ArrayList<>();
        row.btnView.setVisibility(registrations.isEmpty() ? View.GONE : View.VISIBLE);
        row.btnView.setOnClickListener(v -> {
            // Titles are built at tap time in list order, so the dialog's which index points to
            // the same entry in registrations.
            String[] titles = new String[registrations.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = registrations.get(i).getTitle();
            }
            new AlertDialog.Builder(context).setTitle("Register " + employee.getStaffName())
                    .setItems(titles, (dialog, which) -> context.startActivity(registration(context, registrations.get(which).getId(), employee)))
                    .show();
        });
    }

    /**
     * Hides the view when the label is null or empty; only Button views get the label as their
     * text.
     */
    static void show(View button, String label) {
        button.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        if (button instanceof android.widget.Button) {
            ((android.widget.Button) button).setText(label);
        }
    }

    /**
     * Maps the sub-menu id to a screen: "1" gives AddBiometricActivity, "2" gives
     * AddBiometricMfs500Activity, and any other id gives FaceEnrollmentActivity. The whole record
     * goes along as Gson JSON under "data". The staff-code key here is "Staff_Code", unlike
     * "staff_code" in the edit intent.
     */
    Intent registration(Context context, String id, CommonEmployeeDetails.Datum employee) {
        String screen = id.equals("1") ? "AddBiometricActivity" : id.equals("2") ? "AddBiometricMfs500Activity" : "FaceEnrollmentActivity";
        return new Intent().setClassName(context, "com.prinenor.activities.common." + screen)
                .putExtra("Staff_Code", employee.getStaffCode())
                .putExtra("designation", employee.getDesignationName())
                .putExtra("data", new Gson().toJson(employee));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final LayoutSpItgkEmployeeDetailsBinding row;

        Holder(LayoutSpItgkEmployeeDetailsBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }
}
