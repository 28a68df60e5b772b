/*
 * Robolectric tests that drive the centre's admission, correction and payment screens as a
 * logged-in centre, opening each one through App.open and filling it in the way a user would.
 * setUp logs in through Centre and resets Gateway.paid, and tearDown resets it again and clears
 * the picker-file property, because both are static state shared across tests. The helpers cover
 * each kind of interaction: choose selects a dropdown entry, row finds a laid-out list row by its
 * text, and file writes a small image to the cache. pickImage and pickDocument answer the pickers
 * a screen starts, and pay runs a gateway screen and returns its result. Most flows end by waiting
 * for a "Transaction id : RKCL" text on the screen.
 */
package com.prinenor.activities.channel_partner.itgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.block_panelty.ITGKBlockPenaltyPaymentActivity;
import com.prinenor.activities.channel_partner.itgk.correction_before_final_exam.ITGKLearnerCorrectionBeforeFinalExamStudentsActivity;
import com.prinenor.activities.channel_partner.itgk.fee_payment.ITGKCorrectionStudentsActivity;
import com.prinenor.activities.channel_partner.itgk.fee_payment.ITGKLearnerCourseFeePayment;
import com.prinenor.activities.channel_partner.itgk.ownership_payment.ITGKOwnershipChangePaymentActivity;
import com.prinenor.testing.App;
import com.prinenor.testing.Centre;
import com.prinenor.testing.Gateway;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The centre's admissions and fees (C12-C19) against the stand-in, each screen opened as the ITGK
 * dashboard's menu opens it, with the session the login of seed centre 11010001 leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class AdmissionsTest {

    @Before
    public void setUp() throws Exception {
        Centre.login();
        // Gateway.paid is static, so it is cleared both before and after each test and no test
        // inherits a paid answer.
        Gateway.paid = false;
    }

    @After
    public void tearDown() {
        Gateway.paid = false;
        // Clears the picker file path so a later test does not pick up this test's image.
        System.clearProperty("prinenor.picker.file");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Delegates to App.await with 20_000 as its limit. The failure message carries the latest
        // toast, so the screen's own error appears in the report.
        assertTrue("no reply from the stand-in; last toast: " + ShadowToast.getTextOfLatestToast(), App.await(20_000, done));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shows(Activity a, String text) {
        // Matches on a substring, so any text on the screen that contains the phrase counts.
        return App.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** Picks a dropdown entry as the user does: its text goes into the field, the listener hears it. */
    static void choose(AutoCompleteTextView dropdown, String entry) throws InterruptedException {
        // Waits until the dropdown offers at least one entry. Entries are compared through
        // toString, so items need not be strings.
        await(() -> dropdown.getAdapter() != null && dropdown.getAdapter().getCount() > 0);
        for (int i = 0; i < dropdown.getAdapter().getCount(); i++) {
            if (entry.equals(dropdown.getAdapter().getItem(i).toString())) {
                // setText with filtering off puts the text in place without re-filtering the list;
                // the listener then hears the same index as position and id, with null views.
                dropdown.setText(entry, false);
                dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError(entry + " not offered");
    }

    /** The list's row showing the text (the list laid out first). */
    static View row(RecyclerView list, String text) throws InterruptedException {
        // Only laid-out children are searched, so a row below the 4000 px box is reported as not
        // listed. The match is a substring, so "Anita Sharma" also finds "Anita Sharma Verma".
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * Depth-first over the view tree; it is true for the first TextView whose text contains the
     * phrase.
     */
    static boolean has(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (has(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static File file(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Every file gets the same 40 by 40 PNG bytes, whatever its name, including the .pdf
            // ones.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Runs the picker the screen started (the picker stand-in) and hands its answer back. */
    static void pickImage(Activity screen) throws Exception {
        // Takes the picker request the screen made and runs that intent as an activity. Its result
        // code and intent go back under the same request intent, so the screen's request code
        // matches.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = App.start(started.intent);
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the document picker the screen started with a file (PickiT then makes it the document). */
    static void pickDocument(Activity screen, File document) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // Answers with RESULT_OK and a file: Uri for the document, then idles so the screen
        // handles it.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the gateway on the sheet, pays on the gateway's screen (paid or not) and hands its answer back. */
    static void pay(Activity screen, boolean payU, boolean paid) throws Exception {
        // On the PayU path the latest dialog is the gateway sheet; PayU is chosen and then
        // Proceed. With payU false this sheet is skipped.
        if (payU) {
            Dialog sheet = ShadowDialog.getLatestDialog();
            sheet.findViewById(R.id.payULayout).performClick();
            sheet.findViewById(R.id.btnProceed).performClick();
        }
        // peek leaves the request in place, and the following get removes it once it is there.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        Activity gateway = App.start(shadowOf(screen).getNextStartedActivityForResult().intent);
        gateway.findViewById(R.id.btnPay).performClick();
        // paid is set after the gateway's Pay click and before answer is called.
        Gateway.paid = paid;
        // Only the Razorpay screen supplies an order id, taken from its paymentData; any other
        // gateway gets null.
        Gateway.answer(gateway, gateway instanceof ITGKRazorPayCommonActivity ? ((ITGKRazorPayCommonActivity) gateway).paymentData.getOrderId() : null);
        // The gateway must have finished itself by now, otherwise it has no result to hand back.
        assertTrue(gateway.isFinishing());
        shadowOf(screen).receiveResult(gateway.getIntent(), shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
    }

    @Test
    public void onlineAdmissionIsStoredAndShowsInTheAdmissionSummary() throws Exception { // C12, C13
        Activity s = App.open("com.prinenor.activities.channel_partner.itgk.admission.OnlineAdmissionActivity", "title=Online Admission");
        choose(s.findViewById(R.id.courseDropdown), "RS-CIT");
        choose(s.findViewById(R.id.batchDropdown), "RS-CIT January 2025");
        await(() -> s.findViewById(R.id.admissionFormLayout).getVisibility() == View.VISIBLE);
        assertEquals("28", text(s, R.id.intakeText)); // 30 seats, 2 taken
        s.findViewById(R.id.btnSubmit).performClick();
        // An empty submit stops at the first check, the learner's name.
        assertEquals("Please enter learner name", ShadowToast.getTextOfLatestToast());
        int[] fields = {R.id.learnerNameText, R.id.fatherNameText, R.id.dobText, R.id.residenceAddressText, R.id.pincodeText, R.id.mobileText};
        String[] values = {"Meena Kumari", "Raj Kumar", "2004-05-06", "14 Gopalpura, Jaipur", "302018", "9876543299"};
        for (int i = 0; i < fields.length; i++) ((TextView) s.findViewById(fields[i])).setText(values[i]);
        int[] dropdowns = {R.id.genderDropdown, R.id.maritalStatusDropdown, R.id.motherTongueDropdown, R.id.mediumDropdown,
                R.id.physicallyChallengedDropdown, R.id.proofOfIdentityDropdown, R.id.districtDropdown, R.id.tehsilDropdown, R.id.qualificationDropdown};
        String[] picks = {"Female", "Single", "Hindi", "Hindi", "No", "Aadhaar Card", "Jaipur", "Sanganer", "Graduate"};
        for (int i = 0; i < dropdowns.length; i++) choose(s.findViewById(dropdowns[i]), picks[i]);
        // The image path is set before the photo and signature uploads, and both pick the same
        // file.
        System.setProperty("prinenor.picker.file", file("photo.png").getAbsolutePath());
        s.findViewById(R.id.btnUploadPhoto).performClick();
        pickImage(s);
        s.findViewById(R.id.btnUploadSignature).performClick();
        pickImage(s);
        s.findViewById(R.id.ivChooseFile).performClick();
        pickDocument(s, file("marksheet.pdf"));
        assertEquals("marksheet.pdf", text(s, R.id.fileNameText));
        s.findViewById(R.id.btnSubmit).performClick();
        // The success text carries learner code 221010001.
        await(() -> shows(s, "Admission done successfully. Learner code : 221010001"));

        Activity summary = App.open("com.prinenor.activities.channel_partner.itgk.admission.AdmissionSummaryActivity", "title=Admission Summary");
        choose(summary.findViewById(R.id.courseDropdown), "RS-CIT");
        choose(summary.findViewById(R.id.batchDropdown), "RS-CIT January 2025");
        // The new learner appears in the summary with the fee still unpaid.
        assertTrue(has(row(summary.findViewById(R.id.recyclerView), "Meena Kumari"), "Fee : Not Paid"));
    }

    @Test
    public void admissionFeeOfTheTickedLearnerIsPaidOnlyWhenPayUSaysSo() throws Exception { // C14, X1
        ITGKLearnerCourseFeePayment s = (ITGKLearnerCourseFeePayment) App.open(ITGKLearnerCourseFeePayment.class.getName(), "");
        s.binding.searchButton.performClick();
        assertEquals("Please select course", ShadowToast.getTextOfLatestToast());
        choose(s.binding.courseDropdown, "RS-CIT");
        choose(s.binding.batchDropdown, "RS-CIT February 2025");
        s.binding.searchButton.performClick();
        row(s.binding.recyclerView, "Rahul Kumar").findViewById(R.id.cbSelect).performClick();
        s.binding.confirmCheckBox.setChecked(true);
        // Pays twice: first with paid false, which must show the failure text, then with paid
        // true, which must show a transaction id.
        for (boolean paid : new boolean[]{false, true}) {
            s.binding.payButton.performClick();
            pay(s, true, paid);
            if (!paid) await(() -> shows(s, "Payment failed please try again."));
        }
        await(() -> shows(s, "Transaction id : RKCL"));
        // Searching again raises the no-learners toast, because the only ticked learner has been
        // paid.
        s.binding.searchButton.performClick(); // the paid learner leaves the list
        await(() -> "There is no learners found!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void correctionFeeOfTheTickedApplicationIsPaid() throws Exception { // C15
        ITGKCorrectionStudentsActivity s = (ITGKCorrectionStudentsActivity) App.open(ITGKCorrectionStudentsActivity.class.getName(), "");
        s.binding.searchButton.performClick();
        // Searching before a certificate type is chosen gives this toast at once.
        assertEquals("Please select certificate type", ShadowToast.getTextOfLatestToast());
        choose(s.binding.certificateTypeDropdown, "Duplicate Certificate");
        s.binding.searchButton.performClick();
        row(s.binding.recyclerView, "Vikram Singh").findViewById(R.id.cbSelect).performClick();
        s.binding.confirmCheckBox.setChecked(true);
        s.binding.payButton.performClick();
        pay(s, true, true);
        await(() -> shows(s, "Transaction id : RKCL"));
    }

    @Test
    public void correctionBeforeFinalExamIsAppliedWithItsDocumentAndWaitsForItsFee() throws Exception { // C16
        ITGKLearnerCorrectionBeforeFinalExamActivity s = (ITGKLearnerCorrectionBeforeFinalExamActivity)
                App.open(ITGKLearnerCorrectionBeforeFinalExamActivity.class.getName(), "");
        s.binding.btnSubmit.performClick();
        assertEquals("Please select course", ShadowToast.getTextOfLatestToast());
        choose(s.binding.courseDropdown, "RS-CIT");
        choose(s.binding.batchDropdown, "RS-CIT January 2025");
        s.binding.btnSubmit.performClick();
        // Tapping the learner's row starts the details screen, which is then started by hand.
        row(s.binding.recyclerView, "Anita Sharma").performClick();
        await(() -> shadowOf(s).peekNextStartedActivity() != null);
        ITGKLearnerCorrectionBeforeFinalExamDetailsActivity d = (ITGKLearnerCorrectionBeforeFinalExamDetailsActivity) App.start(shadowOf(s).getNextStartedActivity());
        assertEquals("221010001001", d.binding.etLearnerCode.getText().toString());
        d.binding.etLearnerName.setText("Anita Sharma Verma");
        choose(d.binding.documentTypeDropdown, "10th Marksheet");
        d.binding.btnSubmit.performClick();
        // Submitting without an attachment is refused, even with the name and document type set.
        assertEquals("Please attach the document", ShadowToast.getTextOfLatestToast());
        d.binding.btnAttachFile.performClick();
        pickDocument(d, file("proof.pdf"));
        assertEquals("Attached File :  { proof.pdf }", d.binding.tvAttachedFile.getText().toString());
        d.binding.btnSubmit.performClick();
        // A successful submit finishes the details screen and shows the applied toast.
        await(d::isFinishing);
        assertEquals("Correction applied successfully", ShadowToast.getTextOfLatestToast());

        ITGKLearnerCorrectionBeforeFinalExamStudentsActivity fee = (ITGKLearnerCorrectionBeforeFinalExamStudentsActivity)
                App.open(ITGKLearnerCorrectionBeforeFinalExamStudentsActivity.class.getName(), "");
        choose(fee.binding.courseAutoComplete, "RS-CIT");
        choose(fee.binding.batchAutoComplete, "RS-CIT January 2025");
        fee.binding.submitButton.performClick();
        // row throws if the corrected name is absent, so this line is the check that the fee
        // screen lists the correction.
        row(fee.binding.learnersRecyclerView, "Anita Sharma Verma");
    }

    @Test
    public void correctionBeforeFinalExamFeeIsPaid() throws Exception { // C17
        ITGKLearnerCorrectionBeforeFinalExamStudentsActivity s = (ITGKLearnerCorrectionBeforeFinalExamStudentsActivity)
                App.open(ITGKLearnerCorrectionBeforeFinalExamStudentsActivity.class.getName(), "");
        choose(s.binding.courseAutoComplete, "RS-CFA");
        choose(s.binding.batchAutoComplete, "RS-CFA January 2025");
        s.binding.submitButton.performClick();
        // Unlike the other fee screens, this one is paid without ticking a confirm box.
        row(s.binding.learnersRecyclerView, "Vikram Singh Rathore").findViewById(R.id.cbSelect).performClick();
        s.binding.payButton.performClick();
        pay(s, true, true);
        await(() -> shows(s, "Transaction id : RKCL"));
    }

    @Test
    public void blockPenaltyIsPaid() throws Exception { // C18
        ITGKBlockPenaltyPaymentActivity s = (ITGKBlockPenaltyPaymentActivity) App.open(ITGKBlockPenaltyPaymentActivity.class.getName(), "");
        // Each penalty row has its own pay button.
        row(s.binding.recyclerView, "Attendance not uploaded").findViewById(R.id.btnPay).performClick();
        pay(s, true, true);
        await(() -> shows(s, "Transaction id : RKCL"));
    }

    @Test
    public void ownershipChangeFeeIsPaidThroughRazorpay() throws Exception { // C19, X2
        ITGKOwnershipChangePaymentActivity s = (ITGKOwnershipChangePaymentActivity) App.open(ITGKOwnershipChangePaymentActivity.class.getName(), "");
        // Waits until the organisation name has loaded before paying.
        await(() -> "Pink City Computer Centre LLP".equals(s.binding.orgNameInput.getText().toString()));
        s.binding.payButton.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation dialog the Razorpay screen starts directly, so the PayU sheet
        // step is skipped.
        pay(s, false, true);
        await(() -> shows(s, "Transaction id : RKCL"));
    }
}
