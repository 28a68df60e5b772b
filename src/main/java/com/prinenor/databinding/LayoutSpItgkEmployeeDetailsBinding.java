/*
 * Holds the views of an employee row: photo, name, designation, mobile, email, experience, course
 * and qualification texts, plus view, edit, delete and update buttons, where the last three sit
 * after the button row's LinearLayout in the table. DataBinderMapperImpl finds each view's slot
 * through sViewsWithIds and calls the constructor, which only stores the views.
 */
package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.prinenor.R;

/**
 * The binding of layout/layout_sp_itgk_employee_details_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutSpItgkEmployeeDetailsBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 13 are all used, with no gaps after the root at slot 0, so the mapped array
        // needs at least 14 slots.
        sViewsWithIds.put(R.id.ivPhoto, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.btnView, 3);
        sViewsWithIds.put(R.id.tvDesignation, 4);
        sViewsWithIds.put(R.id.tvMobile, 5);
        sViewsWithIds.put(R.id.tvEmail, 6);
        sViewsWithIds.put(R.id.tvExperience, 7);
        sViewsWithIds.put(R.id.tvCourse, 8);
        sViewsWithIds.put(R.id.tvQualification, 9);
        sViewsWithIds.put(R.id.llButtons, 10);
        sViewsWithIds.put(R.id.btnEdit, 11);
        sViewsWithIds.put(R.id.btnDelete, 12);
        sViewsWithIds.put(R.id.btnUpdate, 13);
    }

    /**
     * cardView is not in sViewsWithIds, so this table does not locate it.
     */
    public final CardView cardView;
    public final Button btnDelete;
    public final Button btnEdit;
    public final Button btnUpdate;
    public final Button btnView;
    public final AppCompatImageView ivPhoto;
    public final LinearLayout llButtons;
    public final TextView tvCourse;
    public final TextView tvDesignation;
    public final TextView tvEmail;
    public final TextView tvExperience;
    public final TextView tvMobile;
    public final TextView tvName;
    public final TextView tvQualification;

    /**
     * The arguments are grouped by type, with buttons first, then cardView, ivPhoto, llButtons and
     * the text views, each group alphabetical. For example, btnView is slot 3 but the fourth view
     * argument, and tvName is slot 2 but the thirteenth, so the mapper must reorder.
     */
    public LayoutSpItgkEmployeeDetailsBinding(
            View root,
            Button btnDelete,
            Button btnEdit,
            Button btnUpdate,
            Button btnView,
            CardView cardView,
            AppCompatImageView ivPhoto,
            LinearLayout llButtons,
            TextView tvCourse,
            TextView tvDesignation,
            TextView tvEmail,
            TextView tvExperience,
            TextView tvMobile,
            TextView tvName,
            TextView tvQualification) {
        // MappedBinding gets no component and no observed fields, so nothing rebinds on its own.
        super(root);
        this.cardView = cardView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnUpdate = btnUpdate;
        this.btnView = btnView;
        this.ivPhoto = ivPhoto;
        this.llButtons = llButtons;
        this.tvCourse = tvCourse;
        this.tvDesignation = tvDesignation;
        this.tvEmail = tvEmail;
        this.tvExperience = tvExperience;
        this.tvMobile = tvMobile;
        this.tvName = tvName;
        this.tvQualification = tvQualification;
    }
}
