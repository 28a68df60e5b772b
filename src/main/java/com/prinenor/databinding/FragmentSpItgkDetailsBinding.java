/*
 * Holds the views of layout/fragment_sp_itgk__details_0 in 46 public final fields, plus a static
 * map from view id to slot with 45 entries. The constructor only stores what the mapper passes in.
 * Its parameters are grouped by view type and follow neither the field order nor the slot order,
 * so the mapper must supply views in exactly the parameter order. scrollView is the only field
 * with no entry in the map.
 */
package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import com.prinenor.R;

/**
 * The binding of layout/fragment_sp_itgk__details_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class FragmentSpItgkDetailsBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id's slot is the number in its name, e.g. R.id.et3 maps to 3 and R.id.btn58 to 58;
        // the numbers skip, so slots such as 2, 4, 9 and 57 get no id here.
        sViewsWithIds.put(R.id.ll1, 1);
        sViewsWithIds.put(R.id.et3, 3);
        sViewsWithIds.put(R.id.et5, 5);
        sViewsWithIds.put(R.id.et7, 7);
        sViewsWithIds.put(R.id.tv8, 8);
        sViewsWithIds.put(R.id.et10, 10);
        sViewsWithIds.put(R.id.til11, 11);
        sViewsWithIds.put(R.id.et12, 12);
        sViewsWithIds.put(R.id.et14, 14);
        sViewsWithIds.put(R.id.et16, 16);
        sViewsWithIds.put(R.id.iv18, 18);
        sViewsWithIds.put(R.id.et20, 20);
        sViewsWithIds.put(R.id.tv21, 21);
        sViewsWithIds.put(R.id.til22, 22);
        // The text-input layouts and dropdowns sit in alternating slots, each layout one below its
        // dropdown, e.g. til22 at 22 and actv23 at 23.
        sViewsWithIds.put(R.id.actv23, 23);
        sViewsWithIds.put(R.id.til24, 24);
        sViewsWithIds.put(R.id.actv25, 25);
        sViewsWithIds.put(R.id.til26, 26);
        sViewsWithIds.put(R.id.actv27, 27);
        sViewsWithIds.put(R.id.til28, 28);
        sViewsWithIds.put(R.id.actv29, 29);
        sViewsWithIds.put(R.id.til30, 30);
        sViewsWithIds.put(R.id.actv31, 31);
        sViewsWithIds.put(R.id.et33, 33);
        sViewsWithIds.put(R.id.iv34, 34);
        sViewsWithIds.put(R.id.et36, 36);
        sViewsWithIds.put(R.id.iv37, 37);
        sViewsWithIds.put(R.id.et39, 39);
        sViewsWithIds.put(R.id.iv40, 40);
        sViewsWithIds.put(R.id.et42, 42);
        sViewsWithIds.put(R.id.iv43, 43);
        // Each slot is a single int key, so putting the same id twice would keep only the last
        // slot.
        sViewsWithIds.put(R.id.rg44, 44);
        sViewsWithIds.put(R.id.rb45, 45);
        sViewsWithIds.put(R.id.rb46, 46);
        sViewsWithIds.put(R.id.til47, 47);
        sViewsWithIds.put(R.id.actv48, 48);
        sViewsWithIds.put(R.id.til49, 49);
        sViewsWithIds.put(R.id.actv50, 50);
        sViewsWithIds.put(R.id.til51, 51);
        sViewsWithIds.put(R.id.actv52, 52);
        sViewsWithIds.put(R.id.ll53, 53);
        sViewsWithIds.put(R.id.tv54, 54);
        sViewsWithIds.put(R.id.rg55, 55);
        sViewsWithIds.put(R.id.rb56, 56);
        // Slot 58 is the highest slot this map uses.
        sViewsWithIds.put(R.id.btn58, 58);
    }

    /**
     * scrollView is filled only through the constructor, since the map has no id for it.
     */
    public final NestedScrollView scrollView;
    public final MaterialAutoCompleteTextView actv23;
    public final MaterialAutoCompleteTextView actv25;
    public final MaterialAutoCompleteTextView actv27;
    public final MaterialAutoCompleteTextView actv29;
    public final MaterialAutoCompleteTextView actv31;
    public final MaterialAutoCompleteTextView actv48;
    public final MaterialAutoCompleteTextView actv50;
    public final MaterialAutoCompleteTextView actv52;
    public final MaterialButton btn58;
    public final TextInputEditText et10;
    public final TextInputEditText et12;
    public final TextInputEditText et14;
    public final TextInputEditText et16;
    public final TextInputEditText et20;
    public final TextInputEditText et3;
    public final TextInputEditText et33;
    public final TextInputEditText et36;
    public final TextInputEditText et39;
    public final TextInputEditText et42;
    public final TextInputEditText et5;
    public final TextInputEditText et7;
    /**
     * iv18 is an AppCompatImageView while the other four iv fields are plain ImageView, so passing
     * a plain ImageView for iv18 will not compile.
     */
    public final AppCompatImageView iv18;
    public final ImageView iv34;
    public final ImageView iv37;
    public final ImageView iv40;
    public final ImageView iv43;
    public final LinearLayout ll1;
    public final LinearLayout ll53;
    public final RadioButton rb45;
    public final RadioButton rb46;
    public final RadioButton rb56;
    public final RadioGroup rg44;
    public final RadioGroup rg55;
    public final TextInputLayout til11;
    public final TextInputLayout til22;
    public final TextInputLayout til24;
    public final TextInputLayout til26;
    public final TextInputLayout til28;
    public final TextInputLayout til30;
    public final TextInputLayout til47;
    public final TextInputLayout til49;
    public final TextInputLayout til51;
    public final MaterialTextView tv21;
    public final MaterialTextView tv54;
    public final MaterialTextView tv8;

    /**
     * Parameters go by type: button, the twelve edit texts, the image views, the nine input
     * layouts, the two linear layouts, the scroll view, the radio buttons and groups, the eight
     * dropdowns, then the text views. Within a type the order is neither numeric nor alphabetical
     * (et36 comes before et12), and two views of the same type can be swapped without a compile
     * error, giving each field the wrong view; only a slip between types, such as putting an
     * ImageView where iv18 is expected, is caught.
     */
    public FragmentSpItgkDetailsBinding(
            View root,
            MaterialButton btn58,
            TextInputEditText et36,
            TextInputEditText et12,
            TextInputEditText et39,
            TextInputEditText et14,
            TextInputEditText et16,
            TextInputEditText et33,
            TextInputEditText et42,
            TextInputEditText et20,
            TextInputEditText et10,
            TextInputEditText et3,
            TextInputEditText et7,
            TextInputEditText et5,
            ImageView iv37,
            ImageView iv40,
            ImageView iv34,
            ImageView iv43,
            AppCompatImageView iv18,
            TextInputLayout til49,
            TextInputLayout til47,
            TextInputLayout til22,
            TextInputLayout til28,
            TextInputLayout til26,
            TextInputLayout til11,
            TextInputLayout til24,
            TextInputLayout til30,
            TextInputLayout til51,
            LinearLayout ll53,
            LinearLayout ll1,
            NestedScrollView scrollView,
            RadioButton rb56,
            RadioButton rb46,
            RadioButton rb45,
            RadioGroup rg55,
            RadioGroup rg44,
            MaterialAutoCompleteTextView actv50,
            MaterialAutoCompleteTextView actv48,
            MaterialAutoCompleteTextView actv23,
            MaterialAutoCompleteTextView actv29,
            MaterialAutoCompleteTextView actv27,
            MaterialAutoCompleteTextView actv25,
            MaterialAutoCompleteTextView actv31,
            MaterialAutoCompleteTextView actv52,
            MaterialTextView tv8,
            MaterialTextView tv21,
            MaterialTextView tv54) {
        // The assignments go by name, so their order doesn't matter and doesn't have to match the
        // parameter list.
        super(root);
        this.scrollView = scrollView;
        this.actv23 = actv23;
        this.actv25 = actv25;
        this.actv27 = actv27;
        this.actv29 = actv29;
        this.actv31 = actv31;
        this.actv48 = actv48;
        this.actv50 = actv50;
        this.actv52 = actv52;
        this.btn58 = btn58;
        this.et10 = et10;
        this.et12 = et12;
        this.et14 = et14;
        this.et16 = et16;
        this.et20 = et20;
        this.et3 = et3;
        this.et33 = et33;
        this.et36 = et36;
        this.et39 = et39;
        this.et42 = et42;
        this.et5 = et5;
        this.et7 = et7;
        this.iv18 = iv18;
        this.iv34 = iv34;
        this.iv37 = iv37;
        this.iv40 = iv40;
        this.iv43 = iv43;
        this.ll1 = ll1;
        this.ll53 = ll53;
        this.rb45 = rb45;
        this.rb46 = rb46;
        this.rb56 = rb56;
        this.rg44 = rg44;
        this.rg55 = rg55;
        this.til11 = til11;
        this.til22 = til22;
        this.til24 = til24;
        this.til26 = til26;
        this.til28 = til28;
        this.til30 = til30;
        this.til47 = til47;
        this.til49 = til49;
        this.til51 = til51;
        this.tv21 = tv21;
        this.tv54 = tv54;
        this.tv8 = tv8;
    }
}
