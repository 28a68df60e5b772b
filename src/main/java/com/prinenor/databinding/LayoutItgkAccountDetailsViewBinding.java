/*
 * Holds the views of the account-details layout (a card, plus eight text fields for holder name,
 * bank, account number and type, IFSC, MICR, PAN and branch) so callers reach them as fields.
 * DataBinderMapperImpl looks each field's id up in sViewsWithIds to find its slot, then passes the
 * views to the constructor, which only stores them.
 */
package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.cardview.widget.CardView;
import com.google.android.material.textfield.TextInputEditText;

import com.prinenor.R;

/**
 * The binding of layout/layout_itgk_account_details_view_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutItgkAccountDetailsViewBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots run from 2 to 9, and slot 1 gets no entry here, so the array that mapBindings
        // fills must have at least 10 slots for slot 9 to fit.
        sViewsWithIds.put(R.id.etAccountHolderName, 2);
        sViewsWithIds.put(R.id.etBankName, 3);
        sViewsWithIds.put(R.id.etAccountNumber, 4);
        sViewsWithIds.put(R.id.etAccountType, 5);
        sViewsWithIds.put(R.id.etIfscCode, 6);
        sViewsWithIds.put(R.id.etMicrCode, 7);
        sViewsWithIds.put(R.id.etPanNumber, 8);
        sViewsWithIds.put(R.id.etBranchName, 9);
    }

    /**
     * cardView has no entry in sViewsWithIds, so this table does not locate it.
     */
    public final CardView cardView;
    public final TextInputEditText etAccountHolderName;
    public final TextInputEditText etAccountNumber;
    public final TextInputEditText etAccountType;
    public final TextInputEditText etBankName;
    public final TextInputEditText etBranchName;
    public final TextInputEditText etIfscCode;
    public final TextInputEditText etMicrCode;
    public final TextInputEditText etPanNumber;

    /**
     * The view arguments come in alphabetical order after cardView, not in slot order. For
     * example, etBankName is slot 3 but is the fifth view argument (cardView, etAccountHolderName,
     * etAccountNumber, etAccountType, etBankName), so the mapper must reorder the slots when it
     * calls this.
     */
    public LayoutItgkAccountDetailsViewBinding(
            View root,
            CardView cardView,
            TextInputEditText etAccountHolderName,
            TextInputEditText etAccountNumber,
            TextInputEditText etAccountType,
            TextInputEditText etBankName,
            TextInputEditText etBranchName,
            TextInputEditText etIfscCode,
            TextInputEditText etMicrCode,
            TextInputEditText etPanNumber) {
        // MappedBinding passes a null component and zero observed fields, so this binding watches
        // nothing.
        super(root);
        this.cardView = cardView;
        this.etAccountHolderName = etAccountHolderName;
        this.etAccountNumber = etAccountNumber;
        this.etAccountType = etAccountType;
        this.etBankName = etBankName;
        this.etBranchName = etBranchName;
        this.etIfscCode = etIfscCode;
        this.etMicrCode = etMicrCode;
        this.etPanNumber = etPanNumber;
    }
}
