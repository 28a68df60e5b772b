/*
 * Drives the learner's correction, duplicate, invoice, rejected-application and re-exam screens
 * under Robolectric through full user flows, checking toasts, list rows and whether screens
 * finish. Each test opens a screen with App.open, taps its binding views and then polls with await
 * until the asynchronous reply shows in the UI. Payment flows set Gateway.paid, tap pay, start the
 * gateway screen the caller launched for a result with next, let Gateway.answer settle it, and
 * hand its result back with deliver. Gateway.paid is static state reset around each test, and the
 * picker file property set by pickerReturnsAPhoto is cleared after each test, so neither leaks
 * into the next test.
 */
package com.prinenor.activities.learner.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.activities.channel_partner.itgk.ITGKPayUCommonActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKRazorPayCommonActivity;
import com.prinenor.razorpay.RazorPayPaymentActivity;
import com.prinenor.testing.App;
import com.prinenor.testing.Gateway;
import com.prinenor.testing.Learner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The learner's applications and fees (L14-L20) and the payment screens (X1, X2) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LearnerApplicationsTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts from a logged-in learner, and Gateway.paid starts false; in the flows
        // below a false value leads to the "Payment failed" path.
        Learner.login();
        Gateway.paid = false;
    }

    @After
    public void tearDown() {
        // Clearing the property matters because pickerReturnsAPhoto leaves it set, and a later
        // test that expects no upload would otherwise still get a picture.
        Gateway.paid = false;
        System.clearProperty("prinenor.picker.file");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Hands App.await a limit of 20_000 and the condition, and fails the test with this
        // message when it returns false.
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    static void awaitToast(String text) throws InterruptedException {
        // Compares the exact text of the latest toast only, so a newer toast with other text keeps
        // the wait going until the limit.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static boolean shows(Activity a, String text) {
        // Matches substrings over all texts App.texts collects, so "Transaction id : RKCL" accepts
        // any id with that prefix.
        return App.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    static void pick(AutoCompleteTextView dropdown, int position) {
        // Calls the dropdown's item listener directly with null parent and view and the position
        // as id, skipping the popup; the screen must already have set a listener.
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    static int count(RecyclerView list) {
        // Returns 0 while no adapter is attached yet, so await conditions can poll before the
        // first reply has filled the list.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Runs the screen a screen started for a result (the picker stand-in) and hands its answer back. */
    static void answer(Activity screen) throws Exception {
        // Takes and consumes the next intent the screen started for a result; the screen must have
        // started one just before, or started is null.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = App.start(started.intent);
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Idling runs the screen's result callback now, so the following click sees the uploaded
        // file.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture the picker stand-in returns. */
    static void pickerReturnsAPhoto() throws Exception {
        // Writes a 40×40 ARGB PNG to a temp file, then publishes its absolute path under
        // prinenor.picker.file for the picker to return.
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("prinenor.picker.file", photo.getAbsolutePath());
    }

    /** Starts the screen the given one started (as Android would) and returns it. */
    static Activity next(Activity from) throws Exception {
        // Unlike answer, this only starts the next screen and gives it back; the caller feeds its
        // result back later through deliver.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        return App.start(started.intent);
    }

    /** Delivers the result a payment screen set to the screen that started it. */
    static void deliver(Activity payment, Activity caller) {
        // Idling lets pending work finish so the payment screen can reach finishing before the
        // assertion checks it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(payment.isFinishing());
        // The payment screen's own intent is passed as the request, and its result code and intent
        // go back to the caller.
        shadowOf(caller).receiveResult(payment.getIntent(), shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    @Test
    public void correctionApplicationIsCheckedThenStoredWithItsDocuments() throws Exception { // L14
        LearnerApplyCorrectionAndDuplicateActivity screen = (LearnerApplyCorrectionAndDuplicateActivity)
                App.open("com.prinenor.activities.learner.others.LearnerApplyCorrectionAndDuplicateActivity", "");
        // The type is chosen first because the fetch and the later validation depend on it.
        pick(screen.binding.typeDropdown, 0); // Duplicate Certificate with Correction
        screen.binding.fetchDetailsButton.performClick();
        await(() -> "ANITA SHARMA".equals(screen.binding.nameInput.getText().toString()));
        screen.binding.submitButton.performClick();
        // Submitting before a district is picked is refused synchronously, so the toast can be
        // read without waiting.
        assertEquals("Please select district", ShadowToast.getTextOfLatestToast());
        await(() -> screen.binding.districtDropdown.getAdapter() != null);
        pick(screen.binding.districtDropdown, 0);
        // Tehsils load only after a district is picked, so the wait needs both an adapter and at
        // least one entry.
        await(() -> screen.binding.tehsilDropdown.getAdapter() != null && screen.binding.tehsilDropdown.getAdapter().getCount() > 0);
        pick(screen.binding.tehsilDropdown, 0);
        screen.binding.nameInput.setText("ANITA SHARMA");
        pickerReturnsAPhoto();
        // Each of the six upload buttons opens the picker, and answer returns the same photo file
        // to each in turn.
        for (android.view.View upload : new android.view.View[]{screen.binding.photoUploadButton, screen.binding.signatureUploadButton,
                screen.binding.thumbUploadButton, screen.binding.idProofUploadButton, screen.binding.addressProofUploadButton,
                screen.binding.dobProofUploadButton}) {
            upload.performClick();
            answer(screen);
        }
        screen.binding.submitButton.performClick();
        // Finishing marks the end of the asynchronous submit; the toast is read only after it.
        await(screen::isFinishing);
        assertEquals("Application submitted successfully, please pay the fee", ShadowToast.getTextOfLatestToast());

        // the stored application waits for its fee in the payment screen's list
        LearnerCorrectionApplicationPaymentActivity payment = (LearnerCorrectionApplicationPaymentActivity)
                App.open("com.prinenor.activities.learner.others.LearnerCorrectionApplicationPaymentActivity", "");
        // Picking type 0 and submitting lists the stored application, expected as the only row.
        pick(payment.binding.certificateTypeDropdown, 0);
        payment.binding.btnSubmit.performClick();
        await(() -> count(payment.binding.recyclerView) == 1);
        assertTrue(shows(payment, "Name : ANITA SHARMA"));
    }

    @Test
    public void correctionFeeUnpaidFailsThenPaidThroughRazorpayIsConfirmed() throws Exception { // L15, X2
        LearnerCorrectionApplicationPaymentActivity screen = (LearnerCorrectionApplicationPaymentActivity)
                App.open("com.prinenor.activities.learner.others.LearnerCorrectionApplicationPaymentActivity", "");
        screen.binding.btnSubmit.performClick();
        assertEquals("Please select certificate type", ShadowToast.getTextOfLatestToast());
        pick(screen.binding.certificateTypeDropdown, 1); // Correction Certificate
        screen.binding.btnSubmit.performClick();
        await(() -> count(screen.binding.recyclerView) == 1);
        // Measuring and laying out make the RecyclerView create its row views; without it
        // getChildAt(0) returns null.
        screen.binding.recyclerView.measure(0, 0);
        screen.binding.recyclerView.layout(0, 0, 1000, 2000);
        screen.binding.recyclerView.getChildAt(0).performClick();
        // Two rounds on the same screen: first the gateway answers unpaid, then paid, and each
        // round has its own gateway screen.
        for (boolean paid : new boolean[]{false, true}) {
            Gateway.paid = paid;
            screen.binding.btnPay.performClick();
            // Pay starts the gateway screen only after its own asynchronous step, so the test
            // waits for the launch before taking it.
            await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            RazorPayPaymentActivity razorpay = (RazorPayPaymentActivity) next(screen);
            assertTrue(shows(razorpay, "Total Amount : 400 Rs."));
            razorpay.binding.btnPay.performClick();
            // The order id is read back from the gateway screen, so the answer refers to the order
            // that screen created.
            Gateway.answer(razorpay, razorpay.lnrRazorPayData.getOrder_id());
            deliver(razorpay, screen);
            // Only the unpaid round checks the failure text; the paid round is checked once after
            // the loop.
            if (!paid) {
                await(() -> shows(screen, "Payment failed please try again."));
            }
        }
        await(() -> shows(screen, "Transaction id : RKCL"));
        assertTrue(shows(screen, "Payment successful"));
    }

    @Test
    public void invoicesOfADateRange() throws Exception { // L16
        LearnerPrintCorrectionDuplicateActivity screen = (LearnerPrintCorrectionDuplicateActivity)
                App.open("com.prinenor.activities.learner.others.LearnerPrintCorrectionDuplicateActivity", "");
        screen.binding.btnSubmit.performClick();
        assertEquals("Please select start date", ShadowToast.getTextOfLatestToast());
        screen.binding.etStartDate.setText("2025-03-01");
        screen.binding.etEndDate.setText("2025-03-31");
        // With both fields set, the request returns one invoice row for the range.
        screen.binding.btnSubmit.performClick();
        await(() -> count(screen.binding.recyclerView) == 1);
        assertTrue(shows(screen, "Transaction Id : RKCL202503100001") && shows(screen, "Payment Account : payu"));
        // Download opens the invoice, made from the application it names
        screen.binding.recyclerView.measure(0, 0);
        screen.binding.recyclerView.layout(0, 0, 1000, 2000);
        screen.binding.recyclerView.getChildAt(0).findViewById(com.prinenor.R.id.btnDownload).performClick();
        // Download starts a view intent; its data URL is read directly, and ISO_8859_1 maps each
        // byte to one char so the binary PDF survives the string checks.
        String invoice = new String(new java.net.URL(shadowOf(screen).getNextStartedActivity().getDataString()).openStream().readAllBytes(),
                java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(invoice, invoice.startsWith("%PDF") && invoice.contains("Transaction Id : RKCL202503100001") && invoice.contains("Learner : "));
    }

    @Test
    public void rejectedApplicationIsUpdatedWithANewPhoto() throws Exception { // L17
        LearnerRejectedApplicationActivity list = (LearnerRejectedApplicationActivity)
                App.open("com.prinenor.activities.learner.others.LearnerRejectedApplicationActivity", "");
        await(() -> count(list.binding.recyclerView) == 1);
        assertTrue(shows(list, "Remarks : Photo is not clear"));
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1000, 2000);
        // Layout above made the row exist; its Update button starts the update screen without a
        // result.
        list.binding.recyclerView.getChildAt(0).findViewById(com.prinenor.R.id.btnUpdate).performClick();
        LearnerUpdateApplicationActivity update = (LearnerUpdateApplicationActivity) App.start(shadowOf(list).getNextStartedActivity());
        assertEquals("221010001001", update.binding.etLearnerCode.getText().toString());
        update.binding.btnSubmit.performClick();
        // Submitting without a new photo is refused before anything is sent.
        assertEquals("Please upload photo", ShadowToast.getTextOfLatestToast());
        pickerReturnsAPhoto();
        update.binding.btnPhoto.performClick();
        answer(update);
        update.binding.btnSubmit.performClick();
        await(update::isFinishing);
        assertEquals("Application updated successfully", ShadowToast.getTextOfLatestToast());
        // onResume is called directly to make the list reload, and the visible empty view shows
        // the updated application left the rejected list.
        list.onResume(); // back on the list, which reloads: the application went back for processing
        await(() -> list.binding.noDataView.getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void reExamApplicationIsSavedForTheEvent() throws Exception { // L18
        LearnerReExamActivity screen = (LearnerReExamActivity) App.open("com.prinenor.activities.learner.others.LearnerReExamActivity", "");
        // The event list arrives asynchronously, and submit is tested only once it can be picked.
        await(() -> screen.binding.eventDropdown.getAdapter() != null);
        screen.binding.btnSubmit.performClick();
        assertEquals("Please select exam event", ShadowToast.getTextOfLatestToast());
        pick(screen.binding.eventDropdown, 1); // RS-CIT Re-Exam September 2025
        screen.binding.btnSubmit.performClick();
        // Row 0 reads "No" before applying; a second submit after saving must show "Yes".
        await(() -> shows(screen, "Applied for Re-Exam : No"));
        screen.binding.recyclerView.getChildAt(0).findViewById(com.prinenor.R.id.btnApply).performClick();
        awaitToast("Re-exam application saved successfully");
        screen.binding.btnSubmit.performClick();
        await(() -> shows(screen, "Applied for Re-Exam : Yes"));
    }

    @Test
    public void reExamFeeUnpaidThroughPayUFailsThenPaidThroughRazorpay() throws Exception { // L19, X1, X2
        LearnerReExamPaymentActivity screen = (LearnerReExamPaymentActivity)
                App.open("com.prinenor.activities.learner.others.LearnerReExamPaymentActivity", "");
        await(() -> screen.binding.eventDropdown.getAdapter() != null);
        pick(screen.binding.eventDropdown, 0); // RS-CIT Re-Exam June 2025
        screen.binding.btnSubmit.performClick();
        await(() -> shows(screen, "Fee : 500"));
        // Round one pays through PayU with Gateway.paid false, round two through Razorpay with it
        // true, since paid is set to !payU.
        for (boolean payU : new boolean[]{true, false}) {
            Gateway.paid = !payU;
            screen.binding.recyclerView.getChildAt(0).findViewById(com.prinenor.R.id.btnPay).performClick();
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (payU) { // the sheet keeps the last choice; the first time there is none
                sheet.findViewById(com.prinenor.R.id.btnProceed).performClick();
                assertEquals("Please select payment option", ShadowToast.getTextOfLatestToast());
            }
            // The sheet's layout for the round's gateway is tapped before Proceed, which otherwise
            // refuses with a toast.
            sheet.findViewById(payU ? com.prinenor.R.id.payULayout : com.prinenor.R.id.razorPayLayout).performClick();
            sheet.findViewById(com.prinenor.R.id.btnProceed).performClick();
            await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
            Activity gatewayScreen = next(screen);
            assertTrue(shows(gatewayScreen, "500"));
            if (payU) {
                ((ITGKPayUCommonActivity) gatewayScreen).binding.btnPay.performClick();
                // The PayU answer takes no order id, unlike the Razorpay one, which passes the
                // screen's order id.
                Gateway.answer(gatewayScreen, null);
            } else {
                ITGKRazorPayCommonActivity razorpay = (ITGKRazorPayCommonActivity) gatewayScreen;
                razorpay.binding.btnPay.performClick();
                Gateway.answer(razorpay, razorpay.paymentData.getOrderId());
            }
            // Both gateway screens hand their result back the same way, so one deliver serves both
            // rounds.
            deliver(gatewayScreen, screen);
            if (payU) {
                await(() -> shows(screen, "Payment failed please try again."));
            }
        }
        await(() -> shows(screen, "Transaction id : RKCL"));
    }

    @Test
    public void reimbursementReportOpens() throws Exception { // L20: the screen sends no request
        Activity screen = App.open("com.prinenor.activities.learner.others.LearnerFeeReimbursementActivity", "");
        // The title is the only check, as no reply is awaited.
        assertEquals("Reimbursement Report", screen.getTitle().toString());
    }

    @Test
    public void payUScreenHandsBackPayUsAnswerWithTheTransaction() throws Exception { // X1 (legacy screen, as C14/C15 start it)
        // Extras go as comma-separated key=value pairs; the email value is a text with no address,
        // and the screen is expected to hide the Email line for it.
        com.prinenor.payu.PayUPaymentActivity screen = (com.prinenor.payu.PayUPaymentActivity) App.open("com.prinenor.payu.PayUPaymentActivity",
                "title=Correction Fee,amount=300,productInfo=Correction,transactionId=TXN77,transactionId_rkcl=RKCL77,"
                        + "fullName=Anita Sharma,emailAddress=Email address not found.,mobileNumber=9876543210");
        assertTrue(shows(screen, "Total Amount : 300 Rs.") && !shows(screen, "Email :"));
        screen.binding.btnPay.performClick();
        Gateway.answer(screen, null);
        assertTrue(screen.isFinishing());
        android.content.Intent result = shadowOf(screen).getResultIntent();
        assertEquals("RKCL77", result.getStringExtra("transactionIdRkcl"));
        // Gateway.paid is still false from setUp, so the answer PayU returns, handed back in
        // payu_response, carries a failure status.
        assertTrue(result.getStringExtra("payu_response").contains("\"status\":\"failure\""));
    }
}
