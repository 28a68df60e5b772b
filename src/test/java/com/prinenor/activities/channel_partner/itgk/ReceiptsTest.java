/*
 * Drives the centre's name and address changes, EOI application and payment, receipt, invoice and
 * letter downloads, and passbook in Robolectric against the test back end. Each test logs in the
 * seed centre and starts with `Gateway.paid` false, which controls whether the gateway's answer
 * counts as paid. `download` taps a row's Download, and `downloaded` finds the newest
 * `DownloadManager` request, fetches its URL and checks that the body is a PDF. `pay` runs the
 * payment screen the caller launched and returns its result, so the caller reacts as it would
 * after a real payment.
 */
package com.prinenor.activities.channel_partner.itgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.eoi.ITGKApplyEOIActivity;
import com.prinenor.activities.channel_partner.itgk.eoi.ITGKEOIPaymentActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKBlockPenaltyPaymentGSTReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKCorrectionDuplicateReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKEOIPaymentTransactionReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKLearnerFeeReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKNameChangeReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKOwnershipReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKPermissionLetterActivity;
import com.prinenor.activities.channel_partner.itgk.learner_fee_receipt.ITGKReExamReceiptActivity;
import com.prinenor.activities.channel_partner.itgk.name_address.AddressUpdateDetailsActivity;
import com.prinenor.activities.channel_partner.itgk.name_address.ITGKAddressChangeActivity;
import com.prinenor.activities.channel_partner.itgk.name_address.ITGKNameChangeActivity;
import com.prinenor.activities.channel_partner.itgk.name_address.NameUpdateDetailsActivity;
import com.prinenor.adapters.itgk.learner_fee_receipt.LearnerFeeReceiptAdapter;
import com.prinenor.beans.itgk.learner_fee_receipt.ITGKReExamStudentsBean;
import com.prinenor.databinding.ActivityLnrPrintCorrectionDuplicateBinding;
import com.prinenor.testing.App;
import com.prinenor.testing.Centre;
import com.prinenor.testing.Gateway;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The centre's name/address changes (C20, C21), EOI (C22, C23), receipts, invoices and letters
 * (C24-C32, X7) and passbook (C33) against the stand-in, each screen opened as the dashboard's
 * menu opens it, with the seed centre's session.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {

    @Before
    public void setUp() throws Exception {
        // Logs in as the default seed centre before each test.
        Centre.login();
        Gateway.paid = false;
    }

    @After
    public void tearDown() {
        // Resets `paid` after each test so a test that set it true cannot leak into the next.
        Gateway.paid = false;
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    static boolean shows(Activity a, String text) {
        return App.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /**
     * Calls the dropdown's item-click listener directly, with null parent and view and the
     * position used as both position and id.
     */
    static void pick(AutoCompleteTextView dropdown, int position) {
        dropdown.getOnItemClickListener().onItemClick(null, null, position, position);
    }

    /**
     * `cast` throws `ClassCastException` if `App.open` started a different screen.
     */
    static <T extends Activity> T open(Class<T> screen, String extras) throws Exception {
        return screen.cast(App.open(screen.getName(), extras));
    }

    /** The list's row at position, laid out as it shows. */
    static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // Measuring with 0 (unspecified), then laying out 1000x20000, binds rows so a holder
        // exists. `findViewHolderForAdapterPosition` returns null for a position that is not laid
        // out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    static int count(RecyclerView list) {
        // Returns 0 while no adapter is set, so the polls can run before the reply arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Taps the row's Download; returns the text of the PDF the download fetches from the stand-in. */
    static String download(RecyclerView list, int position) throws Exception {
        // The request count is read before the tap, so `downloaded` waits for a request that this
        // tap added.
        await(() -> count(list) > position);
        int before = downloads().getRequestCount();
        row(list, position).itemView.findViewById(R.id.btnDownload).performClick();
        return downloaded(before);
    }

    static ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE));
    }

    static String downloaded(int before) throws Exception {
        // The request count must rise past `before`.
        await(() -> downloads().getRequestCount() > before);
        // the shadow's ids run on across tests while its requests are cleared: the last one is ours
        DownloadManager.Request request = null;
        // Scans ids 0 to 9999 and keeps the last non-null request, because ids keep rising across
        // tests.
        for (long id = 0; id < 10_000; id++) {
            request = downloads().getRequest(id) != null ? downloads().getRequest(id) : request;
        }
        String url = shadowOf(request).getUri().toString();
        // The URL must lie under the `prinenor.baseUrl` property and end in ".pdf".
        assertTrue(url, url.startsWith(System.getProperty("prinenor.baseUrl")) && url.endsWith(".pdf"));
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps every byte to one char, so PDF bytes survive as a `String`; the body
            // must start with "%PDF-" and end with "%%EOF".
            String pdf = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            assertTrue(pdf.startsWith("%PDF-") && pdf.trim().endsWith("%%EOF"));
            return pdf;
        }
    }

    /** Runs the payment screen the caller started, answers its gateway and hands the result back. */
    static void pay(Activity caller) throws Exception {
        // Consumes the caller's started-for-result intent, taps Pay, answers the gateway and
        // idles; it then hands the payment screen's code and intent back to the caller.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        ITGKPayUCommonActivity payment = (ITGKPayUCommonActivity) App.start(started.intent);
        payment.binding.btnPay.performClick();
        Gateway.answer(payment, null);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(caller).receiveResult(started.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    /**
     * Types both dates into the fields, bypassing the pickers, then submits.
     */
    static void dates(ActivityLnrPrintCorrectionDuplicateBinding binding, String from, String to) {
        binding.etStartDate.setText(from);
        binding.etEndDate.setText(to);
        binding.btnSubmit.performClick();
    }

    @Test
    public void nameChangeRequestIsPaidThroughThePaymentScreenAndItsInvoiceListed() throws Exception { // C20, C29
        ITGKNameChangeActivity list = open(ITGKNameChangeActivity.class, "title=Name Change");
        await(() -> count(list.binding.recyclerView) == 2);
        // Tapping the first row starts the details screen for result.
        row(list.binding.recyclerView, 0).itemView.performClick(); // NC2026002, fee due
        NameUpdateDetailsActivity details = (NameUpdateDetailsActivity) App.start(shadowOf(list).getNextStartedActivityForResult().intent);
        await(() -> "Pink City Computer Academy".equals(details.binding.requestedName.getText().toString()));
        assertEquals("Pink City Computer Centre", details.binding.currentName.getText().toString());
        // The unpaid attempt comes first and must end with the retry toast; the paid attempt must
        // then show a transaction id.
        for (boolean paid : new boolean[]{false, true}) {
            Gateway.paid = paid;
            details.binding.payButton.performClick();
            await(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
            pay(details);
            await(() -> paid ? shows(details, "Transaction id : RKCL") : "Payment not received, please try again".equals(ShadowToast.getTextOfLatestToast()));
        }
        // `DATA_KEY=name` selects name-change invoices; `DATA_KEY=address` selects the
        // address-change ones.
        ITGKNameChangeReceiptActivity receipts = open(ITGKNameChangeReceiptActivity.class, "DATA_KEY=name");
        await(() -> count(receipts.binding.recyclerView) == 2);
        assertTrue(download(receipts.binding.recyclerView, 0).contains("Reference No : NC2026002"));
    }

    @Test
    public void addressChangeDetailsShowOldAndNewAndOpenTheFeePayment() throws Exception { // C21
        ITGKAddressChangeActivity list = open(ITGKAddressChangeActivity.class, "title=Address Change");
        await(() -> count(list.binding.recyclerView) == 2);
        row(list.binding.recyclerView, 0).itemView.performClick(); // AC2026002, fee due
        AddressUpdateDetailsActivity details = (AddressUpdateDetailsActivity) App.start(shadowOf(list).getNextStartedActivityForResult().intent);
        await(() -> "45 Malviya Nagar, Jaipur".equals(details.binding.etNewAddress.getText().toString()));
        assertEquals("12 Tonk Road, Sanganer, Jaipur", details.binding.etOldAddress.getText().toString());
        // Pay Now starts the payment screen for result; here it is started only to check its title
        // and the amount 2360.
        details.binding.btnPayNow.performClick();
        await(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
        Activity payment = App.start(shadowOf(details).getNextStartedActivityForResult().intent);
        assertTrue(shows(payment, "Address Change Fee Payment") && shows(payment, "2360"));
    }

    @Test
    public void appliedEoiIsStoredAndItsFeeOffered() throws Exception { // C22
        ITGKApplyEOIActivity apply = open(ITGKApplyEOIActivity.class, "title=Apply EOI");
        await(() -> apply.binding.actvEoiName.getAdapter() != null);
        // Index 1 is chosen; picking an EOI fills the course fee from its reply.
        pick(apply.binding.actvEoiName, 1); // RS-CFA EOI 2027
        await(() -> "3000".equals(apply.binding.etCourseFee.getText().toString()));
        apply.binding.btnSubmit.performClick();
        await(() -> "Applied for RS-CFA EOI 2027 successfully".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the apply screen is finishing.
        assertTrue(apply.isFinishing());
        ITGKEOIPaymentActivity payment = open(ITGKEOIPaymentActivity.class, "title=EOI Payment");
        await(() -> payment.courseList != null);
        // The newly applied EOI's course must then be offered on the payment screen.
        assertTrue(payment.courseList.stream().anyMatch(c -> c.getCourseitgk_Course().equals("RS-CFA")));
    }

    @Test
    public void eoiFeeGoesToThePaymentScreenAndAnUnpaidAnswerFails() throws Exception { // C23
        ITGKEOIPaymentActivity screen = open(ITGKEOIPaymentActivity.class, "title=EOI Payment");
        await(() -> screen.courseList != null);
        // The EOI names load only after a course is picked, so the second pick waits for
        // `eoiNameData`.
        pick(screen.binding.actvCourse, 0); // RS-CIT
        await(() -> screen.eoiNameData != null);
        pick(screen.binding.actvEoiName, 0); // RS-CIT EOI 2027
        screen.binding.btnSubmit.performClick();
        // Submit opens a bottom sheet; option one followed by Proceed starts the payment screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof com.google.android.material.bottomsheet.BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.layoutOptionOne).performClick();
        sheet.findViewById(R.id.btnProceed).performClick();
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // The payment request bean passed in `DATA_KEY` must carry the amount 3000.
        assertEquals("3000", ((com.prinenor.beans.CommonPayUPaymentRequestBean) shadowOf(screen).peekNextStartedActivityForResult().intent
                .getSerializableExtra("DATA_KEY")).getAmount());
        // `paid` is still false from `setUp`, so the gateway answer is unpaid and the failure
        // message is shown.
        pay(screen);
        await(() -> shows(screen, "Payment failed please try again."));
    }

    @Test
    public void admissionFeeReceiptDownloadsAndIsShared() throws Exception { // C24, X7
        // Robolectric keeps the public Downloads folder outside its external storage root: put the root
        // above it, as on a device (before the app's FileProvider reads it)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
                android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        ITGKLearnerFeeReceiptActivity screen = open(ITGKLearnerFeeReceiptActivity.class, "title=Admission Fee Receipt");
        // Submitting before a course is chosen stops at the toast.
        screen.binding.btnSubmit.performClick();
        assertEquals("Please select course", ShadowToast.getTextOfLatestToast());
        await(() -> screen.binding.actvCourse.getAdapter() != null);
        pick(screen.binding.actvCourse, 0); // RS-CIT
        await(() -> screen.binding.actvBatch.getAdapter() != null);
        pick(screen.binding.actvBatch, 0);
        screen.binding.btnSubmit.performClick();
        assertTrue(download(screen.binding.recyclerView, 0).contains("Learner : Anita Sharma \\(221010001001\\)")); // PDF text escapes ( )
        // the download completes: the PDF goes to the share sheet through the app's FileProvider
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(new ComponentName("viewer", "viewer.Pdf"));
        IntentFilter pdfs = new IntentFilter(Intent.ACTION_SEND);
        pdfs.addDataType("application/pdf");
        pdfs.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(new ComponentName("viewer", "viewer.Pdf"), pdfs);
        // Finds the id of the newest request by the same scan that `downloaded` uses.
        long id = 0;
        for (long i = 0; i < 10_000; i++) {
            id = downloads().getRequest(i) != null ? i : id;
        }
        // The request is marked successful before the completion broadcast is sent.
        shadowOf(downloads().getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Android hands a receiver the context that registered it (the screen); Robolectric its base context
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        // Delivers the broadcast to every receiver registered for download-complete, passing the
        // screen as its context.
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                w.broadcastReceiver.onReceive(screen, complete);
            }
        }
        // The chooser is the next started activity; its `EXTRA_INTENT` is the share, whose stream
        // `Uri` comes from the app's provider authority.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String file = ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).toString();
        // The file name must end with "_admission_" and the learner code.
        assertTrue(file, file.startsWith("content://com.prinenor.provider/") && file.endsWith("_admission_221010001001.pdf"));
    }

    @Test
    public void correctionDuplicateInvoicesOfThePeriodDownload() throws Exception { // C25
        ITGKCorrectionDuplicateReceiptActivity screen = open(ITGKCorrectionDuplicateReceiptActivity.class, "title=Correction Invoice");
        screen.binding.btnSubmit.performClick();
        // Submitting before a start date stops at the toast.
        assertEquals("Please select start date", ShadowToast.getTextOfLatestToast());
        dates(screen.binding, "2025-01-01", "2025-12-31");
        assertTrue(download(screen.binding.rvList, 0).contains("Applied for : Duplicate Certificate"));
    }

    @Test
    public void correctionBeforeExamInvoiceDownloads() throws Exception { // C26
        ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity screen = open(ITGKCorrectionDuplicateBeforeFinalExamReceiptActivity.class, "title=Invoice");
        // The date callback is driven directly with a UTC millisecond value, and the start field
        // must show that date in yyyy-MM-dd.
        new DatePickerCallback(screen, "1", 3).onPositiveButtonClick(1767225600000L); // 2026-01-01
        assertEquals("2026-01-01", screen.binding.etStartDate.getText().toString());
        dates(screen.binding, "2026-01-01", "2026-12-31");
        assertTrue(download(screen.binding.rvList, 0).contains("Anita Sharma"));
    }

    @Test
    public void blockPenaltyInvoiceDownloads() throws Exception { // C27
        ITGKBlockPenaltyPaymentGSTReceiptActivity screen = open(ITGKBlockPenaltyPaymentGSTReceiptActivity.class, "title=Invoice");
        dates(screen.binding, "2026-01-01", "2026-12-31");
        assertTrue(download(screen.binding.rvList, 0).contains("Amount : Rs. 1180"));
    }

    @Test
    public void ownershipChangeReceiptDownloads() throws Exception { // C28
        ITGKOwnershipReceiptActivity screen = open(ITGKOwnershipReceiptActivity.class, "title=Invoice");
        dates(screen.binding, "2026-01-01", "2026-12-31");
        assertTrue(download(screen.binding.recyclerView, 0).contains("Ownership change payment GST invoice"));
    }

    @Test
    public void addressChangeInvoiceDownloads() throws Exception { // C29 (address)
        ITGKNameChangeReceiptActivity screen = open(ITGKNameChangeReceiptActivity.class, "DATA_KEY=address");
        // `DATA_KEY=address` also sets the screen title.
        assertEquals("Address change GST invoice", screen.getTitle().toString());
        assertTrue(download(screen.binding.recyclerView, 0).contains("Reference No : AC2026001"));
    }

    @Test
    public void eoiPaymentReportDownloads() throws Exception { // C30
        ITGKEOIPaymentTransactionReceiptActivity screen = open(ITGKEOIPaymentTransactionReceiptActivity.class, "title=Report");
        dates(screen.binding, "2026-01-01", "2026-12-31");
        assertTrue(download(screen.binding.rvList, 0).contains("EOI : RS-CIT Women EOI 2026"));
    }

    @Test
    public void reExamReceiptOfTheEventDownloads() throws Exception { // C31
        ITGKReExamReceiptActivity screen = open(ITGKReExamReceiptActivity.class, "title=Re-Exam Receipt");
        await(() -> screen.binding.actvEvent.getAdapter() != null);
        pick(screen.binding.actvEvent, 0); // RS-CIT Re-Exam June 2025
        screen.binding.btnSubmit.performClick();
        await(() -> count(screen.binding.rvLearners) > 0);
        // The learner's position is looked up by learner code in the adapter's list rather than
        // assumed.
        List<ITGKReExamStudentsBean.DataClass> learners = ((LearnerFeeReceiptAdapter) screen.binding.rvLearners.getAdapter()).list;
        int vikram = learners.stream().map(ITGKReExamStudentsBean.DataClass::getAdmission_LearnerCode).collect(Collectors.toList()).indexOf("221010001002");
        assertTrue(download(screen.binding.rvLearners, vikram).contains("Learner : Vikram Singh \\(221010001002\\)"));
    }

    @Test
    public void permissionLetterOfTheEventDownloads() throws Exception { // C32
        ITGKPermissionLetterActivity screen = open(ITGKPermissionLetterActivity.class, "title=Permission Letter");
        await(() -> screen.binding.actvEvent.getAdapter() != null);
        // This screen has no list: submit itself starts the download, so the request count is read
        // before the tap.
        pick(screen.binding.actvEvent, 1);
        int before = downloads().getRequestCount();
        screen.binding.btnSubmit.performClick();
        assertTrue(downloaded(before).contains("Event : RS-CIT Final Exam January 2027"));
    }

    @Test
    public void passbookOfThePeriodPagesTwentyRowsAtATime() throws Exception { // C33
        ITGKTransactionActivity screen = open(ITGKTransactionActivity.class, "title=Passbook");
        await(() -> screen.binding.actvYear.getAdapter() != null);
        // Filtering before any date is set stops at the toast.
        screen.binding.btnFilter.performClick();
        assertEquals("Select Valid Date", ShadowToast.getTextOfLatestToast());
        // Months are zero-based as in `DatePicker`: 0 is January and 11 is December.
        int[][] days = {{2026, 0, 1}, {2026, 11, 31}};
        for (int i = 0; i < 2; i++) {
            (i == 0 ? screen.binding.etFromDate : screen.binding.etToDate).performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateDate(days[i][0], days[i][1], days[i][2]);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        screen.binding.btnFilter.performClick();
        // The first page holds 20 rows.
        await(() -> count(screen.binding.rvTransactions) == 20);
        assertEquals("Pink City Computer Centre", screen.binding.tvBankAccountName.getText().toString());
        row(screen.binding.rvTransactions, 19); // the last row shows: the next page comes
        // At least 24 rows must be present once the next page has loaded.
        await(() -> count(screen.binding.rvTransactions) >= 24);
    }
}
