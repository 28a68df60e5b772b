/*
 * Drives the service-provider and DPO screens end to end under Robolectric with native graphics.
 * Each test logs in through CPLoginActivity, opens dashboard entries and fills their forms, then
 * checks that what it sent shows in later lists; every reply comes from the back end started
 * before each test. The helpers work on live view trees: await, next and list poll until data or a
 * started screen appears; row, button, texts and field search views depth first; answer, fillStep
 * and fillForm fill generic step forms. Order matters: next only finds a screen after the click
 * that starts it, and takePhoto must follow the click that opens a picker.
 */
package com.prinenor.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.CPLoginActivity;
import com.prinenor.activities.channel_partner.sp.SpHomeActivity;
import com.prinenor.dialog.sp.VisitTypeBottomSheet;
import com.prinenor.fragments.sp.common.StepFormFragment;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The service provider's screens (S2–S4, S6–S16) as the SP (sp_jaipur) reaches them from the SP
 * dashboard, against the stand-in: each job's data comes from the stand-in and what it submits
 * shows in the later lists.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowMediaImages.class)
public class SpScreensTest {

    /**
     * Runs before every test, so each one starts with the back end up and with App.placeAt called
     * with fixed coordinates and the fine-location and camera permissions.
     */
    @Before
    public void setUp() {
        Backend.start();
        App.placeAt(26.91, 75.79, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Waits up to 20 s for the condition. On timeout, the assertion message carries the latest
        // toast text, so the failure shows what the screen last reported.
        assertTrue("no reply from the stand-in; last toast: " + ShadowToast.getTextOfLatestToast(), App.await(20_000, done));
    }

    static boolean shows(Activity screen, String text) {
        // A substring test on all the screen's texts joined by newlines, so a partial text such as
        // a code matches a longer line.
        return String.join("\n", App.texts(screen)).contains(text);
    }

    static boolean toast(String text) {
        // Exact match against the latest toast only; a toast that a later one replaced no longer
        // counts.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The screen the given one started, running. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes the intent it returns, so each start is consumed once.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        // App.start runs the intent. The cast is unchecked, so a caller that expects the wrong
        // screen fails with a ClassCastException at its assignment.
        return (T) App.start(started[0]);
    }

    /** Logs in on the login screen; returns the dashboard it opens. */
    static <T extends Activity> T login(String user, String password) throws Exception {
        // Builds the login screen through its full lifecycle, types the credentials into its
        // binding and clicks login. The result is whatever screen login starts, such as
        // SpHomeActivity or DPODashboardActivity.
        CPLoginActivity screen = Robolectric.buildActivity(CPLoginActivity.class).setup().get();
        screen.binding.etUserId.setText(user);
        screen.binding.etPassword.setText(password);
        screen.binding.loginButton.performClick();
        return next(screen);
    }

    static RecyclerView list(RecyclerView list) throws InterruptedException {
        // Waits for at least one item, then gives the list a fixed 1000 by 6000 pixel size and
        // lays it out. A RecyclerView only creates child views for rows inside its laid-out area,
        // so rows beyond that height stay invisible to row().
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        return list;
    }

    /** The list row that shows the text. */
    static View row(RecyclerView rows, String text) throws InterruptedException {
        list(rows);
        // Only children already laid out are searched, and the first child whose texts contain the
        // text wins; a text shared by two rows finds the earlier one.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    static String texts(View view) {
        // Depth first: each TextView, which includes buttons and edit fields, adds its text and a
        // newline, and groups add their children's texts in order.
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    static Button button(View root, String text) {
        // Matches by label prefix, so a label with more after the given text also matches. Only
        // the button's own visibility is checked, not its parents'.
        if (root instanceof Button && ((Button) root).getText().toString().startsWith(text) && root.getVisibility() == View.VISIBLE) {
            return (Button) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) {
                    return b;
                }
            }
        }
        // Returns null rather than failing, so callers can assert that a button is absent.
        return null;
    }

    /** Opens a dashboard entry; for a visit entry, picks the visit type in its sheet. */
    static <T extends Activity> T open(SpHomeActivity home, String entry, int visitType) throws Exception {
        await(() -> home.purposeList != null);
        row(home.binding.recyclerView, entry).performClick();
        // visitType is the adapter position in the visit-type sheet, so 3 picks the fourth type;
        // -1 skips the sheet for entries that open a screen directly.
        if (visitType >= 0) {
            // Idles the main looper so the sheet's pending fragment transaction runs before the
            // sheet is looked up by tag.
            shadowOf(Looper.getMainLooper()).idle();
            VisitTypeBottomSheet sheet = (VisitTypeBottomSheet) home.getSupportFragmentManager().findFragmentByTag("BottomsheetVisitTypeDialog");
            RecyclerView types = list(sheet.getView().findViewById(R.id.recyclerView));
            types.findViewHolderForAdapterPosition(visitType).itemView.performClick();
        }
        return next(home);
    }

    /** A photo file (noise, so that it stays large as a JPEG). */
    static File picture(String name) throws Exception {
        // 1200 by 1200 random pixels seeded from the name's hash: the same name always gives the
        // same picture, and the noise keeps the quality-95 JPEG from shrinking much.
        Bitmap bitmap = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Random random = new Random(name.hashCode());
        for (int x = 0; x < 1200; x++) {
            for (int y = 0; y < 1200; y++) {
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
            }
        }
        // Written to the app's cache dir under the given name, so a later call with that name
        // overwrites the earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return f;
    }

    /** Answers the picker or camera the screen just opened with the photo. */
    static void takePhoto(Activity screen, File photo) {
        // The picker was started for a result, so its intent is taken from that queue. It is then
        // also drained from the plain started-activity queue, so a later next() does not mistake
        // the picker for a new screen.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).getNextStartedActivity();
        // The result carries the photo as a file Uri; if the screen reads it through
        // MediaStore.Images.Media.getBitmap, ShadowMediaImages decodes its real pixels.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers every question of the form step on top (photos with the picture) and goes on. */
    static void fillStep(AppCompatActivity screen, File photo) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the fragment in R.id.container is a StepFormFragment; any other type fails the
        // cast.
        StepFormFragment step = (StepFormFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container);
        answer(screen, step.getView(), photo);
        // The step's root holds the form as its first child, and the form's last child is taken to
        // be the control that moves on.
        ViewGroup form = (ViewGroup) ((ViewGroup) step.getView()).getChildAt(0);
        form.getChildAt(form.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(Activity screen, View view, File photo) {
        // Only empty fields are filled, so answering a step twice keeps its answers.
        // TYPE_CLASS_NUMBER (2) is tested as a bit: a number field (2) or a phone field (3) gets
        // 9876512345, while a text field (1) or a datetime field (4) gets Good.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            ((EditText) view).setText((((EditText) view).getInputType() & InputType.TYPE_CLASS_NUMBER) != 0 ? "9876512345" : "Good");
        } else if (view instanceof RadioGroup && ((RadioGroup) view).getChildCount() > 0 && ((RadioGroup) view).getCheckedRadioButtonId() == -1) {
            ((RadioGroup) view).check(((RadioGroup) view).getChildAt(0).getId());
        } else if (view instanceof CheckBox) {
            ((CheckBox) view).setChecked(true);
        } else if (view instanceof Button && ((Button) view).getText().toString().toLowerCase().contains("photo") && !((Button) view).getText().toString().contains("\u2713")) {
            // CheckBox is tested first because a CheckBox is itself a Button. A photo button whose
            // label already shows the check mark holds a photo and is skipped.
            view.performClick();
            takePhoto(screen, photo);
        } else if (view instanceof ViewGroup) {
            // Any other group, including a RadioGroup that already has a choice, is searched child
            // by child.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                answer(screen, ((ViewGroup) view).getChildAt(i), photo);
            }
        }
    }

    /** Fills the form's steps until the screen sends it and closes. */
    static void fillForm(AppCompatActivity screen) throws Exception {
        File photo = picture("visit.jpg");
        // Allows at most 15 steps; a form that has not finished by then fails the final assertion.
        for (int i = 0; i < 15 && !screen.isFinishing(); i++) {
            await(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) != null);
            // Kept by identity, so the wait below ends once the container holds a different
            // fragment or the screen finishes.
            Object step = screen.getSupportFragmentManager().findFragmentById(R.id.container);
            fillStep(screen, photo);
            await(() -> screen.isFinishing() || screen.getSupportFragmentManager().findFragmentById(R.id.container) != step);
        }
        assertTrue(screen.isFinishing());
    }

    /** Picks the item of a dropdown (the list as it shows after the text is in: a code list narrows to what is typed). */
    static void pick(AutoCompleteTextView dropdown, String item) throws InterruptedException {
        // Waits for the adapter to have items before typing; setText with false does not start the
        // widget's filtering. The item is matched by toString equality, and the click listener is
        // called directly with position i and null for the view and parent.
        await(() -> dropdown.getAdapter() != null && dropdown.getAdapter().getCount() > 0);
        dropdown.setText(item, false);
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter items = dropdown.getAdapter();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getItem(i).toString().equals(item)) {
                dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " is not offered");
    }

    @Test
    public void createdVisitShowsAmongThePendingVisits() throws Exception {
        SpHomeActivity home = login("sp_jaipur", "sp@123");
        com.prinenor.activities.common.CreateVisitActivity create = open(home, "Create Visit", 0);
        // Purpose first, then centre code; each dropdown must offer its item, or pick fails.
        pick(create.binding.actPurpose, "General Visit");
        pick(create.binding.actItgk, "11010003");
        assertTrue(shows(create, "Chomu Digital Academy"));
        create.binding.btnSubmit.performClick();
        // Submitting before a date is chosen must be refused with this toast.
        assertTrue(toast("Select Date"));
        create.binding.etDate.performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DATE, 1);
        // Calendar months are zero-based, as updateDate expects, so tomorrow's fields pass
        // straight through.
        date.updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // a code typed over the picked one is not sent with the picked centre's contacts
        create.binding.actItgk.setText("11010001", false);
        create.binding.btnSubmit.performClick();
        // The refusal shows as text on the screen, not as a toast.
        assertTrue(shows(create, "Please select ITGK from dropdown"));
        pick(create.binding.actItgk, "11010003");
        create.binding.btnSubmit.performClick();
        await(() -> toast("Visit created successfully"));
        assertTrue(create.isFinishing());

        com.prinenor.activities.common.AllVisitsActivity pending = open(home, "Pending Visits", 0);
        assertEquals("0", pending.getIntent().getStringExtra("statusCode"));
        // The new visit shows among the pending visits under its centre code, still unconfirmed.
        assertTrue(texts(row(pending.binding.recyclerView, "11010003")).contains("Visit not Confirmed"));
    }

    @Test
    public void generalFeedbackMovesTheVisitToSubmittedWherePremisesPhotosAreAdded() throws Exception {
        SpHomeActivity home = login("sp_jaipur", "sp@123");
        com.prinenor.activities.common.AllVisitsActivity due = open(home, "Feedback Due", 0);
        button(row(due.binding.recyclerView, "Request Code - 5002"), "Submit Feedback").performClick();
        com.prinenor.activities.channel_partner.sp.SPGeneralFeedbackProcessActivity form = next(due);
        await(() -> form.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(form, "Pink City Computer Centre"));
        StepFormFragment first = (StepFormFragment) form.getSupportFragmentManager().findFragmentById(R.id.container);
        // Clicking Next with nothing answered must stop at the first question with this toast.
        button(first.getView(), "Next").performClick();
        assertTrue(toast("Please select Is the centre at the given address?"));
        fillForm(form);
        await(() -> toast("Feedback submitted successfully"));

        com.prinenor.activities.common.AllVisitsActivity submitted = open(home, "Feedback Submitted", 0);
        View visit = row(submitted.binding.recyclerView, "Request Code - 5002");
        assertTrue(texts(visit).contains("Feedback Completed"));
        button(visit, "Upload Photos").performClick();
        com.prinenor.activities.common.UploadDocsActivity upload = next(submitted);
        upload.binding.submitButton.performClick();
        assertTrue(toast("Please take all five photos"));
        // Each of the five photo buttons opens a picker, which is answered with the same
        // regenerated file.
        for (Button photo : new Button[]{upload.binding.photoOne, upload.binding.photoTwo, upload.binding.photoThree, upload.binding.photoFour, upload.binding.photoFive}) {
            photo.performClick();
            takePhoto(upload, picture("premises.jpg"));
        }
        upload.binding.submitButton.performClick();
        await(() -> toast("Photos uploaded successfully"));

        // the visit's details now offer its photos, the premises photos first
        com.prinenor.activities.common.AllVisitsActivity again = open(home, "Feedback Submitted", 0);
        View done = row(again.binding.recyclerView, "Request Code - 5002");
        // Once the photos are in, the row no longer offers Upload Photos, so button returns null.
        assertTrue(button(done, "Upload Photos") == null);
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the row opens a fragment tagged details, whose View Photos button starts the
        // viewer.
        button(again.getSupportFragmentManager().findFragmentByTag("details").getView(), "View Photos").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.prinenor.activities.channel_partner.sp.SpImageViewerActivity photos = next(again);
        assertEquals(11, photos.binding.viewPager.getAdapter().getCount());
        assertEquals("Class Photo", photos.binding.viewPager.getAdapter().getPageTitle(0));
    }

    @Test
    public void addressChangeNcrAndWcdFeedbackAreSent() throws Exception {
        SpHomeActivity home = login("sp_jaipur", "sp@123");
        // Sheet position 3 lists the visits whose feedback opens SpAddressChangeFeedbackActivity;
        // positions 1 and 2 below lead to the NCR and WCD forms.
        com.prinenor.activities.common.AllVisitsActivity address = open(home, "Feedback Due", 3);
        button(row(address.binding.recyclerView, "Request Code - 5008"), "Submit Feedback").performClick();
        com.prinenor.activities.channel_partner.sp.SpAddressChangeFeedbackActivity addressForm = next(address);
        await(() -> addressForm.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(addressForm, "Plot 4, Jaipur Road, Chomu"));
        fillForm(addressForm);
        await(() -> toast("Feedback submitted successfully"));

        com.prinenor.activities.common.AllVisitsActivity ncr = open(home, "Feedback Due", 1);
        button(row(ncr.binding.recyclerView, "Request Code - 5005"), "Submit Feedback").performClick();
        com.prinenor.activities.channel_partner.sp.SpNCRfeedbackisitProcessActivity ncrForm = next(ncr);
        await(() -> ncrForm.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        fillForm(ncrForm);
        await(() -> toast("Feedback submitted successfully"));

        com.prinenor.activities.common.AllVisitsActivity wcd = open(home, "Feedback Due", 2);
        button(row(wcd.binding.recyclerView, "Request Code - 5007"), "Submit Feedback").performClick();
        com.prinenor.activities.channel_partner.sp.SpWCDfeedbackProcessActivity wcdForm = next(wcd);
        await(() -> wcdForm.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        // Only the first WCD step is filled and advanced here, so the next step's options can be
        // awaited before it is answered.
        fillStep(wcdForm, picture("wcd.jpg"));
        await(() -> shows(wcdForm, "Graduate"));
        StepFormFragment batch = (StepFormFragment) wcdForm.getSupportFragmentManager().findFragmentById(R.id.container);
        // The batch step is answered in place without moving on, which lets its learner list load.
        // fillForm then answers it again, keeping what is already filled, and continues.
        answer(wcdForm, batch.getView(), null);
        await(() -> shows(wcdForm, "221010001001 Anita Sharma"));
        fillForm(wcdForm);
        await(() -> toast("Feedback submitted successfully"));

        // the NCR visit's feedback now shows as given
        com.prinenor.activities.common.AllVisitsActivity ncrDone = open(home, "Feedback Submitted", 1);
        assertTrue(texts(row(ncrDone.binding.recyclerView, "Request Code - 5005")).contains("Feedback Completed"));
    }

    @Test
    public void closedVisitShowsInTheClosedVisitReport() throws Exception {
        SpHomeActivity home = login("sp_jaipur", "sp@123");
        com.prinenor.activities.common.AllVisitsActivity pending = open(home, "Pending Visits", 0);
        button(row(pending.binding.recyclerView, "Request Code - 5001"), "Close Visit").performClick();
        com.prinenor.activities.channel_partner.sp.SpCloseVisitProcessActivity close = next(pending);
        await(() -> close.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        fillForm(close);
        await(() -> toast("Visit closed successfully"));

        com.prinenor.activities.common.ClosedVisitReportActivity report = open(home, "Closed Visit Report", -1);
        RecyclerView closed = report.findViewById(R.id.recyclerView);
        row(closed, "Request Code - 5001").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The closed visit's details must give its closing reason.
        assertTrue(texts(report.getSupportFragmentManager().findFragmentByTag("details").getView()).contains("ITGK found closed"));
        // row throws if 5004 is missing, so this line alone asserts that visit is listed too.
        row(closed, "Request Code - 5004");
    }

    @Test
    public void admissionSummaryListsTheCentresLearners() throws Exception {
        SpHomeActivity home = login("sp_jaipur", "sp@123");
        com.prinenor.activities.channel_partner.sp.AdmissionSummarySPActivity summary = open(home, "Admission Summary", -1);
        pick(summary.binding.courseDropdown, "RS-CIT");
        pick(summary.binding.batchDropdown, "RS-CIT January 2025");
        View centre = row(summary.binding.summaryList, "ITGK Code : 11010001");
        assertTrue(texts(centre).contains("Confirmed : "));
        // The uploaded count in the centre's row opens the learner list for that centre.
        centre.findViewById(R.id.tvUploaded).performClick();
        com.prinenor.activities.channel_partner.sp.AdmissionSummaryStudentListSPActivity learners = next(summary);
        assertTrue(texts(row(learners.binding.recyclerView, "Anita Sharma")).contains("221010001001"));
    }

    @Test
    public void staffAreListedEditedAndRegisteredByFingerAndFace() throws Exception {
        SpHomeActivity home = login("sp_jaipur", "sp@123");
        com.prinenor.activities.common.ViewEmployeeActivity staff = open(home, "Staff", -1);
        // De-activation asks for confirmation in a platform AlertDialog, and its positive button
        // confirms.
        button(row(staff.binding.recyclerView, "Neha Sharma"), "De-Activate").performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> toast("Staff de-activated successfully"));

        // edit: the form comes filled; three photos are needed
        button(row(staff.binding.recyclerView, "Rahul Meena"), "Edit").performClick();
        com.prinenor.activities.common.UpdateMembersActivity edit = next(staff);
        // Waits until the form is filled from the back end, name and designation included, before
        // changing it.
        await(() -> "Rahul Meena".equals(edit.binding.nameInput.getText().toString()) && edit.binding.designationDropdown.length() > 0);
        edit.binding.experienceInput.setText("7");
        edit.binding.updateButton.performClick();
        assertTrue(toast("Please upload all photos"));
        for (Button photo : new Button[]{edit.binding.uploadPhotoButton, edit.binding.uploadSignButton, edit.binding.uploadThumbButton}) {
            // Each photo button shows a choice list; item 1 is chosen, and takePhoto answers the
            // activity it starts.
            photo.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            takePhoto(edit, picture("staff.jpg"));
        }
        edit.binding.updateButton.performClick();
        await(() -> toast("Staff updated successfully"));

        // fingerprint on an MFS100 (the capture screen), then the same finger on an MFS500 is refused
        System.setProperty("prinenor.finger", "neha-right-thumb");
        // In the register choice list, item 0 leads to the MFS100 screen, item 1 to the MFS500
        // screen and item 2 to face enrollment.
        button(row(staff.binding.recyclerView, "Neha Sharma"), "Register").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        com.prinenor.activities.common.AddBiometricActivity mfs100 = next(staff);
        mfs100.binding.btnCapture.performClick();
        com.prinenor.activities.common.FpcaptureMatchingActivity capture = next(mfs100);
        capture.findViewById(R.id.btnCapture).performClick();
        // Waits for the capture screen's status text to report a capture before submitting.
        await(() -> ((TextView) capture.findViewById(R.id.tvStatus)).getText().toString().startsWith("Fingerprint captured"));
        capture.findViewById(R.id.btnSubmit).performClick();
        await(() -> toast("Fingerprint registered successfully"));

        button(row(staff.binding.recyclerView, "Rahul Meena"), "Register").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        com.prinenor.activities.common.AddBiometricMfs500Activity mfs500 = next(staff);
        // Both fields are filled after the screen opens, so capture is clicked only once they are
        // set.
        await(() -> mfs500.deviceInfo != null && mfs500.learnerTemplates != null);
        mfs500.binding.btnCapture.performClick();
        await(() -> mfs500.fingerCaptured);
        mfs500.binding.btnAdd.performClick();
        await(() -> toast("User Already exist"));

        // face
        button(row(staff.binding.recyclerView, "Rahul Meena"), "Register").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        com.prinenor.activities.common.FaceEnrollmentActivity face = next(staff);
        // Submitting before any capture must be refused.
        face.binding.btnSubmit.performClick();
        assertTrue(toast("Capture Image"));
        // FileProvider keeps each authority's roots in a static cache, which outlives a test's data folder
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is private and static, so it is opened by reflection and read with a null
        // instance.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        face.binding.btnCapture.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(face).getNextStartedActivityForResult();
        shadowOf(face).getNextStartedActivity();
        // The camera intent is consumed from both queues, then the photo is written straight into
        // face.imageUri, so the result needs no data intent.
        try (java.io.InputStream in = new java.io.FileInputStream(picture("face.jpg")); java.io.OutputStream out = face.getContentResolver().openOutputStream(face.imageUri)) {
            out.write(in.readAllBytes());
        }
        shadowOf(face).receiveResult(camera.intent, Activity.RESULT_OK, null);
        face.binding.btnSubmit.performClick();
        await(() -> toast("Face registered successfully"));
        com.prinenor.activities.common.ViewEmployeeActivity after = open(home, "Staff", -1);
        // The rows' status lines must reflect this test's changes: face registered for one member,
        // and inactive with a fingerprint for the other.
        assertTrue(texts(row(after.binding.recyclerView, "Rahul Meena")).contains("Fingerprint : No   Face : Yes"));
        assertTrue(texts(row(after.binding.recyclerView, "Neha Sharma")).contains("Status : Inactive   Fingerprint : Yes"));
    }

    @Test
    public void dpoAddsStaffAfterVerifyingMobileAndEmail() throws Exception {
        com.prinenor.activities.channel_partner.dpo.DPODashboardActivity dpo = login("dpo_jaipur", "dpo@123");
        row(list(dpo.binding.rvMenu), "Add Staff").performClick();
        com.prinenor.activities.common.UpdateMembersActivity add = next(dpo);
        // Adding staff from the DPO dashboard hides the course field.
        assertEquals(View.GONE, add.binding.courseLayout.getVisibility());
        add.binding.nameInput.setText("Mohan Lal");
        add.binding.mobileInput.setText("9876540099");
        add.binding.emailInput.setText("mohan@example.com");
        for (Button photo : new Button[]{add.binding.uploadPhotoButton, add.binding.uploadSignButton, add.binding.uploadThumbButton}) {
            photo.performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            takePhoto(add, picture("new.jpg"));
        }
        add.binding.addButton.performClick();
        // Adding before verification is refused, and email is asked for first.
        assertEquals("Verify email", ShadowToast.getTextOfLatestToast());
        for (Button verify : new Button[]{add.binding.verifyEmailButton, add.binding.verifyMobileButton}) {
            // Email is verified first, then mobile, and each OTP dialog is told apart from the
            // previous one by identity.
            boolean email = verify == add.binding.verifyEmailButton;
            android.app.Dialog before = ShadowDialog.getLatestDialog();
            verify.performClick();
            // Waits for a new dialog that is showing and already has an input field, so the OTP
            // goes into the right window.
            await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing() && field(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
            AlertDialog otp = (AlertDialog) ShadowDialog.getLatestDialog();
            // Backend.pendingOtp returns the OTP held for that channel, keyed as email: or mobile:
            // followed by the value.
            field(otp.getWindow().getDecorView()).setText(Backend.pendingOtp(email ? "email:mohan@example.com" : "mobile:9876540099"));
            otp.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> toast(email ? "Email verified" : "Mobile number verified"));
        }
        add.binding.experienceInput.setText("3");
        add.binding.maleRadio.setChecked(true);
        add.binding.dobInput.setText("1995-01-01");
        // The date is also set on the field directly, alongside the text, without going through a
        // date picker.
        add.dateOfBirth = "1995-01-01";
        pick(add.binding.designationDropdown, "Field Officer");
        pick(add.binding.qualificationDropdown, "Graduate");
        add.binding.addButton.performClick();
        await(() -> toast("Staff added successfully"));
        com.prinenor.activities.common.ViewEmployeeActivity staff = open2(dpo, "Staff");
        row(staff.binding.recyclerView, "Mohan Lal");
        // Both the new member and an existing one must appear in the DPO's staff list.
        row(staff.binding.recyclerView, "Pankaj Saini");
    }

    static EditText field(View view) {
        // Returns the first EditText in a depth-first search, or null when the tree has none.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText e = field(((ViewGroup) view).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static <T extends Activity> T open2(com.prinenor.activities.channel_partner.dpo.DPODashboardActivity dpo, String entry) throws Exception {
        // Unlike open, there is no purposeList wait and no visit-type sheet: the DPO menu only
        // needs its items, which list awaits.
        row(list(dpo.binding.rvMenu), entry).performClick();
        return next(dpo);
    }
}
