/*
 * Walks the centre's camera-based learner services from the dashboard: attendance by photo, by a
 * face check screen and by a liveness session, learner reporting with photo and sign, the liveness
 * session screen, learner activation and the verification report. Camera, gallery and picker
 * screens are never run: a test takes the intent a screen started for its result with
 * startedForResult and feeds back a reply built around a picture downloaded from the back end,
 * through receiveResult. Permission requests a screen raises are answered by grantRequest. Login,
 * navigation and waiting reuse the static helpers of ItgkDevicesTest.
 */
package com.prinenor.activities.channel_partner.itgk;

import static com.prinenor.activities.channel_partner.itgk.ItgkDevicesTest.await;
import static com.prinenor.activities.channel_partner.itgk.ItgkDevicesTest.dashboard;
import static com.prinenor.activities.channel_partner.itgk.ItgkDevicesTest.next;
import static com.prinenor.activities.channel_partner.itgk.ItgkDevicesTest.tapRow;
import static com.prinenor.activities.channel_partner.itgk.ItgkDevicesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.prinenor.R;
import com.prinenor.activities.ImageCaptureActivity;
import com.prinenor.activities.common.ImageLivenessCheckByMLKitActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRMarkAttendanceByImageActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRMarkAttendanceByMLKitActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivityByImage;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKActivateLearnerActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLIVRActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRDashboardActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRMarkAttendanceActivity;
import com.prinenor.activities.channel_partner.itgk.learner_dasboard.ITGKLNRReportingActivityByLiveness;
import com.prinenor.beans.common.CommonCreateSessionBean;
import com.prinenor.liveness.FaceLivenessActivity;
import com.prinenor.liveness.MyView;
import com.prinenor.databinding.SignFaceRegDialogBinding;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The centre's learner services with the camera: C7 attendance by face (the
 * photo the camera screen returns is a provided picture; the stand-in's face check compares it
 * with the learner's enrolled photo), X4 the ML Kit path's face step, C8 learner reporting
 * (joining photo and sign), C11 the learner-services hub, X5 and the liveness step (MyView): the
 * stand-in plays the liveness service (a session is made, judged on the face MyView hands it, its
 * result read once); C9 moving a
 * learner to iLearn, C10 the verification report.
 */
@RunWith(RobolectricTestRunner.class)
public class ItgkLearnerServicesTest {

    @Before
    public void setUp() {
        // Runs before every test so each screen's requests reach the test back end.
        Backend.start();
        // Each test begins with the coordinates 26.82, 75.81 and the location and camera
        // permissions given to App.placeAt.
        App.placeAt(26.82, 75.81, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    /** A picture from the stand-in (its seed photos are plain pictures named by the learner), saved to a file. */
    static File picture(String name) throws Exception {
        // The file lands in the app's cache directory under the picture's own name, so fetching a
        // name again overwrites the earlier copy.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The value Backend.start() returns is used as the base address, with the picture under
        // its img/ path. Both streams are closed by try-with-resources even when the copy fails.
        try (InputStream in = new URL(Backend.start() + "img/" + name).openStream(); FileOutputStream out = new FileOutputStream(f)) {
            out.write(in.readAllBytes());
        }
        return f;
    }

    /** Answers the screen's last permission request as granted (as the system does for held permissions). */
    static void grantRequest(Activity screen) {
        // Idles so a request posted by the last click has been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // If the screen raised no request this is null, and the next line fails.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // One result per requested permission, all granted, matching the arrays the system would
        // pass.
        int[] granted = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Calls the screen's callback directly, which is how the screen learns the answer and goes
        // on.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    }

    /** The screen (null: an intent naming none, e.g. the gallery) a screen started for its result; earlier starts in Robolectric's queue are skipped. */
    static Intent startedForResult(Activity from, Class<?> screen) throws Exception {
        await(() -> {
            ShadowActivity.IntentForResult next = shadowOf(from).peekNextStartedActivityForResult();
            // Discards queued starts whose component class differs from the wanted one; a null
            // screen matches only intents with no component, such as an implicit gallery pick.
            // With the queue holding a picker start and then a camera start, a request for the
            // camera drops the picker and matches the camera. Discarded starts are consumed and
            // cannot be read afterwards.
            while (next != null && !java.util.Objects.equals(screen == null ? null : screen.getName(),
                    next.intent.getComponent() == null ? null : next.intent.getComponent().getClassName())) {
                shadowOf(from).getNextStartedActivityForResult();
                next = shadowOf(from).peekNextStartedActivityForResult();
            }
            return next != null;
        });
        // Consumes the matched start so a later call looks past it.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    /** What the camera screen returns for a photo: its URI under "data". */
    static Intent photoResult(File photo) {
        // The photo travels as a URI string in the "data" extra, not as the intent's data, unlike
        // the gallery and picker replies below.
        return new Intent().putExtra("data", Uri.fromFile(photo).toString());
    }

    static String shownDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog is showing, so a contains check fails with an empty message
        // instead of a null pointer.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    @Test
    public void attendanceByPhotoChecksThePinAndTheFaceThenMarksTheLearner() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Face Attendance (Photo)");
        ITGKLNRMarkAttendanceByImageActivity screen = next(dash);
        // The screen needs a location fix before it can mark attendance.
        await(() -> screen.location != null);
        // The pin "12" is refused with a toast once the permission request raised by the tap is
        // answered.
        screen.binding.etLearnerPin.setText("12");
        screen.binding.btnMarkAttendance.performClick();
        grantRequest(screen);
        assertEquals("Please enter valid learner pin.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        screen.binding.etLearnerPin.setText("1234");
        screen.binding.btnMarkAttendance.performClick();
        grantRequest(screen);
        // learnerDatum is filled when the back end returns the learner for the pin, after which
        // the screen starts the camera.
        await(() -> screen.learnerDatum != null);
        Intent camera = startedForResult(screen, ImageCaptureActivity.class);

        // another person's face is refused
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, photoResult(picture("learner221010001002.png")));
        // The refusal appears in the attendance snackbar, read through the Material snackbar's
        // text view.
        await(() -> screen.attendanceSnackbar != null && screen.attendanceSnackbar.isShown());
        assertEquals("Face not matched with the learner's photo",
                ((TextView) screen.attendanceSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // the learner's own face marks the attendance
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, photoResult(picture("learner221010001001.png")));
        await(() -> screen.statusDialog != null && screen.statusDialog.isShowing());
        String shown = shownDialogText();
        assertTrue(shown, shown.contains("Learner Name : Anita Sharma") && shown.contains("Attendance marked successfully"));
    }

    @Test
    public void mlKitAttendanceTakesTheFaceThroughTheLivenessCheckScreen() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Face Attendance (ML Kit)");
        ITGKLNRMarkAttendanceByMLKitActivity screen = next(dash);
        await(() -> screen.location != null);
        screen.binding.etLearnerPin.setText("3456");
        screen.binding.btnSubmit.performClick();
        grantRequest(screen);
        await(() -> screen.learnerDatum != null);
        Intent check = startedForResult(screen, ImageLivenessCheckByMLKitActivity.class);

        // The face check screen is built from the intent the attendance screen started; on
        // creation it starts the camera itself.
        ImageLivenessCheckByMLKitActivity face = Robolectric.buildActivity(ImageLivenessCheckByMLKitActivity.class, check).setup().get();
        Intent camera = startedForResult(face, ImageCaptureActivity.class);
        shadowOf(face).receiveResult(camera, Activity.RESULT_OK, photoResult(picture("learner221010001003.png")));
        // The face check screen finishes as soon as it receives the photo.
        assertTrue(face.isFinishing());

        // Forwards the face check's result code and intent to the attendance screen, as the system
        // would when the face check closes.
        shadowOf(screen).receiveResult(check, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        await(() -> screen.dialog != null && screen.dialog.isShowing());
        String shown = shownDialogText();
        assertTrue(shown, shown.contains("Learner Name : Sunita Yadav") && shown.contains("Attendance marked successfully"));
    }

    @Test
    public void livenessCheckRationaleAsksForTheCameraAgain() {
        // With the camera denied and a rationale wanted, the screen shows an explanation dialog
        // when it is created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        ImageLivenessCheckByMLKitActivity face = Robolectric.buildActivity(ImageLivenessCheckByMLKitActivity.class).setup().get();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CAMERA, shadowOf(face).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Fills the reporting form: photo and sign as each screen takes them, then the time slot. */
    static void reportingTime(SignFaceRegDialogBinding form) {
        // Picks the second time slot without filtering; the edit check in the camera reporting
        // test compares with getReportingTimeSlots().get(1), so both must use the same index.
        form.actvReportingTime.setText(form.actvReportingTime.getAdapter().getItem(1).toString(), false);
    }

    @Test
    public void reportingByCameraSendsPhotoSignAndTimeThenOffersTheEdit() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Learner Reporting (Photo)");
        ITGKLNRReportingActivityByImage screen = next(dash);
        // An empty learner code is refused before any search.
        screen.binding.btnSearch.performClick();
        assertEquals("Please enter learner code.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        screen.binding.etLearnerCode.setText("221010001003");
        screen.binding.btnSearch.performClick();
        await(() -> screen.dialog != null && screen.dialog.isShowing());
        // Kept to tell the first dialog's binding from the one a later search builds.
        SignFaceRegDialogBinding form = screen.dialogBinding;
        assertEquals("Reporting Process", form.tvTitle.getText().toString());
        assertEquals("Sunita Yadav", form.etLearnerName.getText().toString());
        // Submitting with no photo is refused, so the photo check comes before the sign and the
        // time.
        form.btnSubmit.performClick();
        assertEquals("Please capture learner photo.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        form.btnFace.performClick();
        // The face button asks for the camera, and the camera starts only after the answer.
        grantRequest(screen);
        Intent camera = startedForResult(screen, ImageCaptureActivity.class);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, photoResult(picture("learner221010001003.png")));
        form.btnSign.performClick();
        // The sign comes from an implicit gallery pick, hence null, whose reply carries the file
        // as the intent's data.
        Intent gallery = startedForResult(screen, null);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("sign221010001003.png"))));
        reportingTime(form);
        form.btnSubmit.performClick();
        await(() -> !screen.dialog.isShowing());
        assertEquals("Learner reported successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A second search for the reported learner opens the edit form, prefilled with the chosen
        // time slot.
        screen.binding.btnSearch.performClick();
        await(() -> screen.dialogBinding != form && screen.dialog.isShowing());
        assertEquals("Edit Photo & Sign", screen.dialogBinding.tvTitle.getText().toString());
        assertEquals(com.prinenor.utils.AppUtils.getReportingTimeSlots().get(1), screen.dialogBinding.actvReportingTime.getText().toString());
    }

    @Test
    public void reportingWithPickedImagesReportsTheLearner() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Learner Reporting");
        ITGKLNRReportingActivity screen = next(dash);
        screen.binding.etLearnerCode.setText("221010001002");
        screen.binding.btnSearch.performClick();
        await(() -> screen.dialog != null && screen.dialog.isShowing());
        SignFaceRegDialogBinding form = screen.formBinding;
        form.btnFace.performClick();
        // Here face and sign both come from the image picker screen, each answered with a file URI
        // as the intent's data.
        Intent picker = startedForResult(screen, com.github.dhaval2404.imagepicker.ImagePickerActivity.class);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("learner221010001002.png"))));
        form.btnSign.performClick();
        picker = startedForResult(screen, com.github.dhaval2404.imagepicker.ImagePickerActivity.class);
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("sign221010001002.png"))));
        form.btnSubmit.performClick();
        // With photo and sign in place, the missing time slot is what stops the submit.
        assertEquals("Please select reporting time.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        reportingTime(form);
        form.btnSubmit.performClick();
        await(() -> !screen.dialog.isShowing());
        assertEquals("Learner reported successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The liveness step as MyView runs it: the face from the camera screen handed to the liveness service, the session id back. */
    static Intent livenessStep(Intent myView, String face) throws Exception {
        // Builds MyView from the intent the screen started; on creation it starts the camera, and
        // its reply carries the liveness session back.
        MyView step = Robolectric.buildActivity(MyView.class, myView).setup().get();
        Intent camera = startedForResult(step, ImageCaptureActivity.class);
        shadowOf(step).receiveResult(camera, Activity.RESULT_OK, photoResult(picture(face)));
        // MyView finishes after handing the face to the back end and getting the session back.
        await(step::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(step).getResultCode());
        return shadowOf(step).getResultIntent();
    }

    @Test
    public void hubOpensLivenessAttendanceWhichMarksTheLearnerOfALiveSession() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Learner Services");
        ITGKLNRDashboardActivity hub = next(dash);
        // The option card opens the liveness attendance screen.
        hub.binding.optionCard.performClick();
        ITGKLNRMarkAttendanceActivity screen = next(hub);
        await(() -> screen.location != null);
        screen.binding.etLearnerPin.setText("2345");
        screen.binding.btnMarkAttendance.performClick();
        // The pin "2345" belongs to a batch where attendance is not enabled, which is refused
        // before any liveness step.
        await(() -> "Attendance is Not Enabled for this Batch".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        // a live session with another learner's face is refused
        screen.binding.etLearnerPin.setText("5678");
        screen.binding.btnMarkAttendance.performClick();
        Intent other = startedForResult(screen, MyView.class);
        // A live session made with another learner's face is judged against the pin's learner and
        // refused.
        shadowOf(screen).receiveResult(other, Activity.RESULT_OK, livenessStep(other, "learner221010001001.png"));
        await(() -> screen.attendanceSnackbar != null && screen.attendanceSnackbar.isShown());
        assertEquals("Face not matched with the learner's photo",
                ((TextView) screen.attendanceSnackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());

        // Dismissed so this refusal is no longer on screen when the repeated session result is
        // checked at the end.
        screen.attendanceSnackbar.dismiss();
        screen.binding.btnMarkAttendance.performClick();
        Intent myView = startedForResult(screen, MyView.class);
        // The reply is kept so the same session can be delivered a second time below.
        Intent done = livenessStep(myView, "learner221010001004.png");
        shadowOf(screen).receiveResult(myView, Activity.RESULT_OK, done);
        await(() -> screen.statusDialog != null && screen.statusDialog.isShowing());
        String shown = shownDialogText();
        assertTrue(shown, shown.contains("Learner Name : Rahul Kumar") && shown.contains("Attendance marked successfully"));

        // a session's result is read once
        shadowOf(screen).receiveResult(myView, Activity.RESULT_OK, done);
        // Delivering the same session result again is refused, since a session's result is read
        // only once.
        await(() -> screen.attendanceSnackbar.isShown() && "Liveness session already used".equals(((TextView) screen.attendanceSnackbar.getView()
                .findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString()));
    }

    @Test
    public void reportingByLivenessUsesTheSessionsFaceAndThePickedSign() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Learner Reporting (Liveness)");
        ITGKLNRReportingActivityByLiveness screen = next(dash);
        screen.activityBinding.etLearnerCode.setText("221010001004");
        screen.activityBinding.btnSearch.performClick();
        await(() -> screen.livenessDialog != null && screen.livenessDialog.isShowing());
        SignFaceRegDialogBinding form = screen.signDialogBinding;
        // Submitting before the liveness check is refused, so the face must come from a session.
        form.btnSubmit.performClick();
        assertEquals("Please complete the face liveness check.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        form.btnFace.performClick();
        Intent myView = startedForResult(screen, MyView.class);
        shadowOf(screen).receiveResult(myView, Activity.RESULT_OK, livenessStep(myView, "learner221010001004.png"));
        // imageLoaded turns true once the session's face has been loaded into the form.
        await(() -> screen.imageLoaded);
        form.btnSign.performClick();
        Intent gallery = startedForResult(screen, null);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("sign221010001004.png"))));
        reportingTime(form);
        form.btnSubmit.performClick();
        await(() -> !screen.livenessDialog.isShowing());
        assertEquals("Learner reported successfully", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void faceLivenessScreenReturnsTheNewSession() throws Exception {
        // Logs in only; nothing starts this screen from the dashboard.
        dashboard();
        // no screen starts it: the centre's session is the login's
        FaceLivenessActivity screen = Robolectric.buildActivity(FaceLivenessActivity.class).setup().get();
        // the camera permission is checked through Dexter (its own screen when one is still needed)
        await(() -> {
            // The permission library starts its own screen from the application context; building
            // it lets the permission check complete, and the wait ends when the liveness screen
            // finishes.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && com.karumi.dexter.DexterActivity.class.getName().equals(next.getComponent().getClassName())) {
                Robolectric.buildActivity(com.karumi.dexter.DexterActivity.class, next).setup();
            }
            return screen.isFinishing();
        });
        await(screen::isFinishing);
        CommonCreateSessionBean session = (CommonCreateSessionBean) shadowOf(screen).getResultIntent().getSerializableExtra("createSessionBean");
        // Only the id's length is checked, since every run makes a new session with a new id.
        assertEquals(36, session.getData().get(0).getSessionid().length());
    }

    @Test
    public void activatesALearnerInILearnOnceConfirmed() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Activate Learner");
        ITGKActivateLearnerActivity screen = next(dash);
        // The course list arrives asynchronously, and each pick below loads the next dropdown or
        // the learner list.
        await(() -> screen.binding.courseDropdown.getAdapter() != null);
        ItgkDevicesTest.pick(screen.binding.courseDropdown, "RS-CIT");
        await(() -> screen.binding.batchDropdown.getAdapter() != null);
        ItgkDevicesTest.pick(screen.binding.batchDropdown, "RS-CIT January 2025");
        await(() -> screen.binding.recyclerView.getAdapter() != null);
        tapButton(screen.binding.recyclerView, "Anita Sharma", R.id.btnActivate);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Learner activated in iLearn successfully".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The row's text changes once the activation reply has arrived.
        await(() -> row(screen.binding.recyclerView, "Anita Sharma").contains("Activated in iLearn"));
    }

    @Test
    public void verificationReportListsTheBatchsLearnersWithTheirReports() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "LIVR Report");
        ITGKLIVRActivity screen = next(dash);
        await(() -> screen.binding.courseDropdown.getAdapter() != null);
        ItgkDevicesTest.pick(screen.binding.courseDropdown, "RS-CFA");
        await(() -> screen.binding.batchDropdown.getAdapter() != null);
        ItgkDevicesTest.pick(screen.binding.batchDropdown, "RS-CFA January 2025");
        await(() -> screen.binding.recyclerView.getAdapter() != null);
        String report = row(screen.binding.recyclerView, "Vikram Singh");
        assertTrue(report, report.contains("Learner Code : 221010001002") && report.contains("View Report"));
        // View Report opens the learner's report, made from the learner's data
        tapButton(screen.binding.recyclerView, "Vikram Singh", R.id.tvReport);
        // The report button starts a screen whose data is the report's address; the test fetches
        // it directly. Reading it as ISO-8859-1 maps every byte to one character, so the binary
        // PDF survives as text for the checks.
        String pdf = new String(new URL(shadowOf(screen).getNextStartedActivity().getDataString()).openStream().readAllBytes(),
                java.nio.charset.StandardCharsets.ISO_8859_1);
        // The parentheses are backslash-escaped because PDF string literals escape them that way.
        assertTrue(pdf, pdf.startsWith("%PDF") && pdf.contains("Learner : Vikram Singh \\(221010001002\\)") && pdf.contains("Batch : RS-CFA January 2025"));
    }

    /** The texts of the list row showing the given text ("" when none). */
    static String row(androidx.recyclerview.widget.RecyclerView rows, String text) {
        // Uses getChildCount, so only rows laid out within the fixed 4000 px height are searched;
        // the first matching row wins.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            String t = texts(rows.getChildAt(i));
            if (t.contains(text)) return t;
        }
        return "";
    }

    /**
     * Same search as row, then clicks the given view inside that row; a row lacking that view
     * gives a null and fails on the click.
     */
    static void tapButton(androidx.recyclerview.widget.RecyclerView rows, String text, int button) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).contains(text)) {
                rows.getChildAt(i).findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }
}
