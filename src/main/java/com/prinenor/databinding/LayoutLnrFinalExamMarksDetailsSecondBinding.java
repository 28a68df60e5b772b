/*
 * Holds the views of the shorter exam-marks layout: six text fields (exam date, marks, grade,
 * result, remaining attempts, certificate number), each paired with a TextInputLayout.
 * DataBinderMapperImpl finds each view's slot through sViewsWithIds and calls the constructor,
 * which only stores the views.
 */
package com.prinenor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.prinenor.R;

/**
 * The binding of layout/layout_lnr_final_exam_marks_details_second_0: DataBinderMapperImpl maps its views step by step and passes them
 * to the constructor.
 */
public class LayoutLnrFinalExamMarksDetailsSecondBinding extends MappedBinding {
    /** Each bound view's id and its slot in the array mapBindings returns (the root is slot 0). */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slots run from 3 to 14, each layout on an odd slot followed by its edit text on the
        // next even one. Slots 1 and 2 get no entry here, and the array needs at least 15 slots.
        sViewsWithIds.put(R.id.tilExamDate, 3);
        sViewsWithIds.put(R.id.etExamDate, 4);
        sViewsWithIds.put(R.id.tilMarksPercentage, 5);
        sViewsWithIds.put(R.id.etMarksPercentage, 6);
        sViewsWithIds.put(R.id.tilGrade, 7);
        sViewsWithIds.put(R.id.etGrade, 8);
        sViewsWithIds.put(R.id.tilResult, 9);
        sViewsWithIds.put(R.id.etResult, 10);
        sViewsWithIds.put(R.id.tilRemainingExamAttempt, 11);
        sViewsWithIds.put(R.id.etRemainingExamAttempt, 12);
        sViewsWithIds.put(R.id.tilCertificateNo, 13);
        sViewsWithIds.put(R.id.etCertificateNo, 14);
    }

    /**
     * Six edit texts, then six layouts, each group in alphabetical order to match the constructor.
     */
    public final TextInputEditText etCertificateNo;
    public final TextInputEditText etExamDate;
    public final TextInputEditText etGrade;
    public final TextInputEditText etMarksPercentage;
    public final TextInputEditText etRemainingExamAttempt;
    public final TextInputEditText etResult;
    public final TextInputLayout tilCertificateNo;
    public final TextInputLayout tilExamDate;
    public final TextInputLayout tilGrade;
    public final TextInputLayout tilMarksPercentage;
    public final TextInputLayout tilRemainingExamAttempt;
    public final TextInputLayout tilResult;

    /**
     * Edit texts come before layouts, so slot order is not argument order. For example,
     * tilExamDate is slot 3 but the eighth view argument, while etExamDate, slot 4, is the second.
     */
    public LayoutLnrFinalExamMarksDetailsSecondBinding(
            View root,
            TextInputEditText etCertificateNo,
            TextInputEditText etExamDate,
            TextInputEditText etGrade,
            TextInputEditText etMarksPercentage,
            TextInputEditText etRemainingExamAttempt,
            TextInputEditText etResult,
            TextInputLayout tilCertificateNo,
            TextInputLayout tilExamDate,
            TextInputLayout tilGrade,
            TextInputLayout tilMarksPercentage,
            TextInputLayout tilRemainingExamAttempt,
            TextInputLayout tilResult) {
        // MappedBinding gets no component and no observed fields.
        super(root);
        this.etCertificateNo = etCertificateNo;
        this.etExamDate = etExamDate;
        this.etGrade = etGrade;
        this.etMarksPercentage = etMarksPercentage;
        this.etRemainingExamAttempt = etRemainingExamAttempt;
        this.etResult = etResult;
        this.tilCertificateNo = tilCertificateNo;
        this.tilExamDate = tilExamDate;
        this.tilGrade = tilGrade;
        this.tilMarksPercentage = tilMarksPercentage;
        this.tilRemainingExamAttempt = tilRemainingExamAttempt;
        this.tilResult = tilResult;
    }
}
