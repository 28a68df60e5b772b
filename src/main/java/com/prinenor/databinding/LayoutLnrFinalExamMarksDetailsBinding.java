/*
 * Holds the views of the final-exam marks layout, which are text fields for the exam details
 * (event, dates, result, re-exam status and attempts, authority, marks, grade and certificate).
 * Each field except the final-exam percentage sits next to a TextInputLayout of the same name.
 * DataBinderMapperImpl looks each view's id up in sViewsWithIds to get its slot in the array
 * mapBindings fills. It then calls the constructor with those views in the constructor's own
 * order, and the constructor only stores them.
 */
package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.prinenor.R;

/**
 * The binding of layout/layout_lnr_final_exam_marks_details_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutLnrFinalExamMarksDetailsBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The table starts at slot 4, so slots 1 to 3 get no entry here. The highest slot is 26,
        // so the mapped array needs at least 27 slots.
        sViewsWithIds.put(R.id.etFinalExamPercentage, 4);
        // From here on, each TextInputLayout takes an odd slot and its edit text takes the next
        // even one, e.g. tilExamDate is 7 and etExamDate is 8. A new pair added to the layout
        // should keep this pattern and extend the array size.
        sViewsWithIds.put(R.id.tilEventName, 5);
        sViewsWithIds.put(R.id.etEventName, 6);
        sViewsWithIds.put(R.id.tilExamDate, 7);
        sViewsWithIds.put(R.id.etExamDate, 8);
        sViewsWithIds.put(R.id.tilResultDate, 9);
        sViewsWithIds.put(R.id.etResultDate, 10);
        sViewsWithIds.put(R.id.tilResult, 11);
        sViewsWithIds.put(R.id.etResult, 12);
        sViewsWithIds.put(R.id.tilReExamAppliedStatus, 13);
        sViewsWithIds.put(R.id.etReExamAppliedStatus, 14);
        sViewsWithIds.put(R.id.tilRemainingReExamAttempts, 15);
        sViewsWithIds.put(R.id.etRemainingReExamAttempts, 16);
        sViewsWithIds.put(R.id.tilExamAuthority, 17);
        sViewsWithIds.put(R.id.etExamAuthority, 18);
        sViewsWithIds.put(R.id.tilMarksPercentage, 19);
        sViewsWithIds.put(R.id.etMarksPercentage, 20);
        sViewsWithIds.put(R.id.tilGrade, 21);
        sViewsWithIds.put(R.id.etGrade, 22);
        sViewsWithIds.put(R.id.tilRemainingExamAttempt, 23);
        sViewsWithIds.put(R.id.etRemainingExamAttempt, 24);
        sViewsWithIds.put(R.id.tilCertificateNo, 25);
        sViewsWithIds.put(R.id.etCertificateNo, 26);
    }

    /**
     * The twelve edit-text fields are declared in alphabetical order, and the constructor takes
     * them in that same order.
     */
    public final TextInputEditText etCertificateNo;
    public final TextInputEditText etEventName;
    public final TextInputEditText etExamAuthority;
    public final TextInputEditText etExamDate;
    /**
     * etFinalExamPercentage is slot 4 and is the only edit text here with no matching til field.
     */
    public final TextInputEditText etFinalExamPercentage;
    public final TextInputEditText etGrade;
    public final TextInputEditText etMarksPercentage;
    public final TextInputEditText etReExamAppliedStatus;
    public final TextInputEditText etRemainingExamAttempt;
    public final TextInputEditText etRemainingReExamAttempts;
    public final TextInputEditText etResult;
    public final TextInputEditText etResultDate;
    /**
     * The eleven TextInputLayout fields follow the edit texts, again in alphabetical order, and
     * there is no tilFinalExamPercentage.
     */
    public final TextInputLayout tilCertificateNo;
    public final TextInputLayout tilEventName;
    public final TextInputLayout tilExamAuthority;
    public final TextInputLayout tilExamDate;
    public final TextInputLayout tilGrade;
    public final TextInputLayout tilMarksPercentage;
    public final TextInputLayout tilReExamAppliedStatus;
    public final TextInputLayout tilRemainingExamAttempt;
    public final TextInputLayout tilRemainingReExamAttempts;
    public final TextInputLayout tilResult;
    public final TextInputLayout tilResultDate;

    /**
     * All edit texts come first, then all layouts, so argument order differs from slot order. For
     * example, tilEventName is slot 5 but is the fourteenth view argument (twelve edit texts, then
     * tilCertificateNo, then tilEventName), and the mapper must follow this order.
     */
    public LayoutLnrFinalExamMarksDetailsBinding(
            View root,
            TextInputEditText etCertificateNo,
            TextInputEditText etEventName,
            TextInputEditText etExamAuthority,
            TextInputEditText etExamDate,
            TextInputEditText etFinalExamPercentage,
            TextInputEditText etGrade,
            TextInputEditText etMarksPercentage,
            TextInputEditText etReExamAppliedStatus,
            TextInputEditText etRemainingExamAttempt,
            TextInputEditText etRemainingReExamAttempts,
            TextInputEditText etResult,
            TextInputEditText etResultDate,
            TextInputLayout tilCertificateNo,
            TextInputLayout tilEventName,
            TextInputLayout tilExamAuthority,
            TextInputLayout tilExamDate,
            TextInputLayout tilGrade,
            TextInputLayout tilMarksPercentage,
            TextInputLayout tilReExamAppliedStatus,
            TextInputLayout tilRemainingExamAttempt,
            TextInputLayout tilRemainingReExamAttempts,
            TextInputLayout tilResult,
            TextInputLayout tilResultDate) {
        // The root goes to MappedBinding with no component and no observed fields, so nothing here
        // rebinds on data changes.
        super(root);
        this.etCertificateNo = etCertificateNo;
        this.etEventName = etEventName;
        this.etExamAuthority = etExamAuthority;
        this.etExamDate = etExamDate;
        this.etFinalExamPercentage = etFinalExamPercentage;
        this.etGrade = etGrade;
        this.etMarksPercentage = etMarksPercentage;
        this.etReExamAppliedStatus = etReExamAppliedStatus;
        this.etRemainingExamAttempt = etRemainingExamAttempt;
        this.etRemainingReExamAttempts = etRemainingReExamAttempts;
        this.etResult = etResult;
        this.etResultDate = etResultDate;
        this.tilCertificateNo = tilCertificateNo;
        this.tilEventName = tilEventName;
        this.tilExamAuthority = tilExamAuthority;
        this.tilExamDate = tilExamDate;
        this.tilGrade = tilGrade;
        this.tilMarksPercentage = tilMarksPercentage;
        this.tilReExamAppliedStatus = tilReExamAppliedStatus;
        this.tilRemainingExamAttempt = tilRemainingExamAttempt;
        this.tilRemainingReExamAttempts = tilRemainingReExamAttempts;
        this.tilResult = tilResult;
        this.tilResultDate = tilResultDate;
    }
}
