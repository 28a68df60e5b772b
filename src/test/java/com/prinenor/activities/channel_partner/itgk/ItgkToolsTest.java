/*
 * Drives the centre's own screens in Robolectric against the test back end, reaching each screen
 * through the same tap, prompt or list that opens it in the app. `login` sets the session and
 * grants location and camera, so screens start without a permission prompt. `await` polls a
 * condition for up to 20 s, and `next` starts whatever the previous screen launched, so each test
 * chains screens in the order a user would. `stored` and `otp` call the back end's store by
 * reflection to read saved rows and issue OTPs. `pickImage` and the fingerprint captures are
 * steered through system properties, which `tearDown` clears after every test.
 */
package com.prinenor.activities.channel_partner.itgk;

import static com.prinenor.activities.channel_partner.itgk.AdmissionsTest.choose;
import static com.prinenor.activities.channel_partner.itgk.AdmissionsTest.has;
import static com.prinenor.activities.channel_partner.itgk.AdmissionsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.center_dashboard.ITGKCenterDashboardActivity;
import com.prinenor.activities.channel_partner.itgk.itgk_sp_feedback_rating.ItgkSpRattingFeedbackActivity;
import com.prinenor.activities.channel_partner.itgk.notification_log.NotificationListActivity;
import com.prinenor.activities.channel_partner.itgk.notification_log.NotificationLogActivity;
import com.prinenor.activities.channel_partner.itgk.summer_activity.ITGKAddSummerActivity;
import com.prinenor.activities.channel_partner.itgk.summer_activity.ITGKSummerActivityList;
import com.prinenor.activities.channel_partner.itgk.visits.ITGKConfirmVisitLivenessActivity;
import com.prinenor.activities.channel_partner.itgk.visits.ITGKConfirmVisitMantraActivity;
import com.prinenor.activities.channel_partner.itgk.visits.ITGKVisitsActivity;
import com.prinenor.adapters.itgk.VisitListAdapter;
import com.prinenor.beans.sp.SpVisitListBean;
import com.prinenor.dialog.sp.VisitTypeBottomSheet;
import com.prinenor.liveness.MyView;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.testing.Centre;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The centre's own tools (C3, C34-C41, V1) against the stand-in back end, each screen opened as its
 * caller opens it (the dashboard's prompts and menu, or the list before it) with the session a
 * seed centre's login leaves: 11010001, and 11010002 for the jobs that end the dashboard's prompts.
 */
@RunWith(RobolectricTestRunner.class)
public class ItgkToolsTest {

    @After
    public void tearDown() {
        // Clears both properties after every test so a finger choice or picked file cannot carry
        // into the next test run in the same JVM.
        System.clearProperty("prinenor.finger");
        System.clearProperty("prinenor.picker.file");
    }

    /**
     * Logs in first, then grants fine and coarse location and camera, so screens that check these
     * at start go straight to their content; a test can still deny them afterwards, as the map
     * test does.
     */
    static void login(String centre) throws Exception {
        Centre.login(centre);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    /**
     * `App.await` polls up to 20000 ms; when the condition never turns true the assertion fails
     * with this message instead of the test moving on with a half-loaded screen.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    /**
     * Matches by substring over every text `App.texts` collects from the screen, so a label such
     * as "Sent by : ..." matches a longer line that contains it.
     */
    static boolean shows(Activity a, String text) {
        return App.texts(a).stream().anyMatch(t -> t.contains(text));
    }

    /** The stand-in's stored row (as JSON text) of a table whose field has the value, or null. */
    static String stored(String table, String field, String value) {
        // Calls `find(table, field, value)` on the back end's store by name at run time and
        // returns the row's `toString()`, or null when no row matches; a reflection failure
        // becomes an `IllegalStateException`, so it fails the test instead of reading as "no row".
        try {
            Object store = Backend.store();
            Object row = store.getClass().getMethod("find", String.class, String.class, String.class).invoke(store, table, field, value);
            return row == null ? null : row.toString();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues the OTP the stand-in "sends" for a key (as the SMS would bring it). */
    static String otp(String key) throws Exception {
        // Calls the store's `issueOtp` with a key such as "wcd:" followed by the mobile number,
        // and returns the code that the test then types into the OTP box.
        Object store = Backend.store();
        return (String) store.getClass().getMethod("issueOtp", String.class).invoke(store, key);
    }

    /**
     * Idles the main looper first, so `startActivity` calls posted by the previous step have run;
     * it then consumes the next started intent and starts it. The unchecked cast takes the type of
     * whatever variable receives it, so a wrong screen fails with `ClassCastException` at the
     * assignment.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return (T) App.start(intent);
    }

    /** The shown dialog whose positive button says the text. */
    static AlertDialog dialogWith(String button) throws InterruptedException {
        // A one-slot array lets the polling lambda hand the found dialog back out.
        AlertDialog[] found = new AlertDialog[1];
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Only a showing `AlertDialog` whose positive button text equals the argument
                // exactly is taken, so the dashboard's separate prompts ("Add Location", "OK") can
                // each be picked out.
                if (d instanceof AlertDialog && d.isShowing() && button.contentEquals(((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).getText())) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Writes a 40x40 blank ARGB bitmap as a PNG into the app's cache directory; the same name
     * overwrites the earlier file.
     */
    static File image(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Runs the image picker the screen started (the picker stand-in) and hands its answer back. */
    static void pickImage(Activity screen) throws Exception {
        // The property is set to a freshly written PNG before the picker is started, so the
        // picker's answer can carry that file.
        System.setProperty("prinenor.picker.file", image("picked.png").getAbsolutePath());
        // Consumes the screen's started-for-result intent, runs it, and delivers the picker's
        // result code and intent back to the screen; the idle lets the screen's result handling
        // run before the caller's next step.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        Activity picker = App.start(started.intent);
        shadowOf(screen).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The centre's dashboard as its login opens it. */
    static ITGKDashboardActivity dashboard() throws Exception {
        // Waits until both the menu adapter and `purposeList` are set from their replies; the
        // tests tap menu rows and prompts only after both have arrived.
        ITGKDashboardActivity dash = (ITGKDashboardActivity) App.start(new Intent(RuntimeEnvironment.getApplication(), ITGKDashboardActivity.class));
        await(() -> dash.binding.rvMenu.getAdapter() != null && dash.purposeList != null);
        return dash;
    }

    @Test
    public void c3_dashboardPromptAddsTheCentreLocationAtTheMapCentre() throws Exception {
        // This centre's dashboard raises the location prompt and the feedback prompt, which the
        // tests below answer.
        login("11010002");
        ITGKDashboardActivity dash = dashboard();
        dialogWith("Add Location").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ITGKAddCenterLocationActivity screen = next(dash);
        // Submitting before the map has reported a point must be refused with the toast.
        screen.binding.btnSubmit.performClick();
        assertEquals("Please select correct location", ShadowToast.getTextOfLatestToast());
        // The map (Play services' part, absent here) comes ready and is dragged to the centre's door.
        LatLng door = new LatLng(26.9591, 75.8136);
        // The proxy answers `getCameraPosition` with the door at zoom 17 and returns null for
        // every other call, which lets the real `GoogleMap` wrapper run in the JVM.
        IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IGoogleMapDelegate.class},
                (proxy, method, args) -> method.getName().equals("getCameraPosition") ? new CameraPosition(door, 17f, 0f, 0f) : null);
        screen.onMapReady(new GoogleMap(delegate));
        // Firing camera idle makes the screen read the camera position, so 26.9591, 75.8136
        // becomes the chosen point before the second submit.
        screen.cameraIdleListener.onCameraIdle();
        screen.binding.btnSubmit.performClick();
        await(screen::isFinishing);
        assertEquals("Center location added successfully", ShadowToast.getTextOfLatestToast());
        // The saved geo-location row for centre 11010002 must contain the latitude taken from the
        // camera.
        assertTrue(stored("centreGeoLocations", "ITGK_Code", "11010002").contains("26.9591"));
    }

    @Test
    public void c3_mapTakesThePointBeforeLocationIsAllowed() throws Exception {
        login("11010002");
        // Location is denied after `login` granted it, so the screen starts as on a first launch.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ITGKAddCenterLocationActivity screen = (ITGKAddCenterLocationActivity) App.open(ITGKAddCenterLocationActivity.class.getName(), "");
        // first launch: the map comes ready while the permission prompt is still open
        java.util.Set<String> calls = new java.util.HashSet<>();
        // Every delegate call records its method name and returns null; the ternary yields null
        // either way and only the recording matters.
        screen.onMapReady(new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IGoogleMapDelegate.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null)));
        // The camera-idle listener must be set even while location is still denied, or the drag
        // could never supply a point.
        assertTrue(calls.contains("setOnCameraIdleListener"));
    }

    @Test
    public void c34_reportsAWcdApplicantAfterHerMobileOtp() throws Exception {
        login("11010001");
        ITGKWcdApplicantReportingActivity screen = (ITGKWcdApplicantReportingActivity) App.open(ITGKWcdApplicantReportingActivity.class.getName(), "title=WCD Reporting");
        // Choosing the course and then the batch loads the applicant list; tapping a row opens the
        // OTP step for that applicant.
        choose(screen.binding.courseDropdown, "RS-CIT");
        choose(screen.binding.batchDropdown, "RS-CIT January 2025");
        row(screen.binding.applicantRecyclerView, "Kavita Meena").performClick();
        screen.otpBinding.sendOtpButton.performClick();
        // The verify button turns visible only after the send-OTP reply arrives.
        await(() -> screen.otpBinding.verifyOtpButton.getVisibility() == View.VISIBLE);
        screen.otpBinding.verifyOtpButton.performClick();
        // An empty OTP is rejected with a toast before any request is made.
        assertEquals("Please enter OTP", ShadowToast.getTextOfLatestToast());
        screen.otpBinding.otpInput.setText(otp("wcd:9876561001"));
        screen.otpBinding.verifyOtpButton.performClick();
        // `imageDialogBinding` is set once verification succeeds and the image dialog is built.
        await(() -> screen.imageDialogBinding != null);
        choose(screen.imageDialogBinding.imageTypeDropdown, "Applicant Photo");
        screen.imageDialogBinding.chooseImageButton.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The gallery result is delivered directly as `RESULT_OK` with a file `Uri`, without
        // running the picker screen.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image("kavita.png"))));
        screen.imageDialogBinding.submitButton.performClick();
        dialogWith("CLOSE").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the stored report under the applicant's learner code and the "Reported"
        // mark in the list, since the list refreshes after the save.
        await(() -> stored("wcdReports", "learnercode", "WCD2501001") != null && has(screen.binding.applicantRecyclerView, "Reported"));
        assertTrue(has(row(screen.binding.applicantRecyclerView, "Kavita Meena"), "Reported"));
        // The next applicant, with no image chosen, is not reported with Kavita's photo.
        row(screen.binding.applicantRecyclerView, "Sunita Bairwa").performClick();
        screen.otpBinding.sendOtpButton.performClick();
        await(() -> screen.otpBinding.verifyOtpButton.getVisibility() == View.VISIBLE);
        screen.otpBinding.otpInput.setText(otp("wcd:9876561002"));
        // Keeps the first applicant's dialog binding so the wait can tell when a new binding is
        // built for the second applicant.
        Object kavitasDialog = screen.imageDialogBinding;
        screen.otpBinding.verifyOtpButton.performClick();
        await(() -> screen.imageDialogBinding != kavitasDialog);
        choose(screen.imageDialogBinding.imageTypeDropdown, "Applicant Photo");
        screen.imageDialogBinding.submitButton.performClick();
        // The new dialog has no image, so submit must stop at the toast rather than reuse the
        // earlier pick.
        assertEquals("Please choose image", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c35_showsTheRatingsOfTheDposAndOfABatchsLearners() throws Exception {
        login("11010001");
        ITGKGetRatingByDPOActivity byDpo = (ITGKGetRatingByDPOActivity) App.open(ITGKGetRatingByDPOActivity.class.getName(), "title=Rating by DPO");
        // Each expected remark must be found as a row in the DPO rating list.
        row(byDpo.binding.rvList, "Lab well maintained, records up to date");
        row(byDpo.binding.rvList, "Biometric attendance to be improved");
        // A remark that belongs to no rating of this centre must not appear.
        assertFalse(has(byDpo.binding.rvList, "Excellent centre"));
        ITGKGetRatingByLearnerActivity byLearners = (ITGKGetRatingByLearnerActivity) App.open(ITGKGetRatingByLearnerActivity.class.getName(), "title=Rating by Learners");
        // This screen's binding is read from the content view's first child with
        // `DataBindingUtil`.
        com.prinenor.databinding.ItgkRatingByLearnersBinding b = (com.prinenor.databinding.ItgkRatingByLearnersBinding)
                androidx.databinding.DataBindingUtil.getBinding(((android.view.ViewGroup) byLearners.findViewById(android.R.id.content)).getChildAt(0));
        choose(b.courseDropdown, "RS-CIT");
        choose(b.batchDropdown, "RS-CIT January 2025");
        b.btnSubmit.performClick();
        row(b.ratingRecyclerView, "Good teaching and a clean lab");
        // After the course, batch and submit, the list holds learner remarks, and a learner name
        // that should not be there is checked absent.
        assertFalse(has(b.ratingRecyclerView, "Vikram Singh"));
    }

    @Test
    public void c36_dashboardPromptTakesTheSpFeedbackStepByStep() throws Exception {
        login("11010002");
        ITGKDashboardActivity dash = dashboard();
        // The "OK" prompt on this centre's dashboard opens the step-by-step SP feedback screen.
        dialogWith("OK").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ItgkSpRattingFeedbackActivity screen = next(dash);
        // The district fragment and its binding are created after the screen starts, so both are
        // awaited before the dropdowns are used.
        await(() -> screen.districtFragment != null && screen.districtFragment.binding != null);
        choose(screen.districtFragment.binding.districtInput, "Jaipur");
        choose(screen.districtFragment.binding.spInput, "Jaipur Skills Pvt Ltd");
        screen.districtFragment.binding.btnNext.performClick();
        // Steps 2 to 7 each show one fragment; `s` is copied into an effectively final local for
        // the lambdas.
        for (int step = 2; step <= 7; step++) {
            int s = step;
            // Index `s - 2` maps step 2 to `secondStepFragment` and step 7 to
            // `seventhStepFragment` (index 5). The fields are read on each poll because they are
            // set only when that step opens.
            java.util.function.Supplier<androidx.fragment.app.Fragment> shown = () -> new androidx.fragment.app.Fragment[]{screen.secondStepFragment,
                    screen.thirdStepFragment, screen.fourthStepFragment, screen.fifthStepFragment, screen.sixthStepFragment, screen.seventhStepFragment}[s - 2];
            // The step counts as shown only when its fragment has a view and is the one currently
            // in the container.
            await(() -> shown.get() != null && shown.get().getView() != null
                    && screen.getSupportFragmentManager().findFragmentById(R.id.container) == shown.get());
            // The last entry of `stepHistory` must equal the step now shown.
            assertEquals(step, (int) screen.stepHistory.get(screen.stepHistory.size() - 1));
            View page = shown.get().getView();
            // On the first rating page, Next is pressed with no ratings, to check the validation
            // toast before the page is filled.
            if (step == 2) {
                page.findViewById(R.id.btnNext).performClick();
                assertTrue(ShadowToast.showedToast("Please rate all the questions"));
            }
            ((RatingBar) page.findViewById(R.id.rating1)).setRating(4);
            ((RatingBar) page.findViewById(R.id.rating2)).setRating(5);
            // The remark box is filled only on the last page, whose Next submits the whole
            // feedback.
            if (step == 7) ((EditText) page.findViewById(R.id.etRemark)).setText("Supportive SP");
            page.findViewById(R.id.btnNext).performClick();
        }
        await(screen::isFinishing);
        assertEquals("Feedback Submitted", ShadowToast.getTextOfLatestToast());
        String feedback = stored("spFeedback", "_owner", "cp:11010002");
        // The row owned by this centre is passed as the failure message, so a mismatch prints what
        // was saved.
        assertTrue(feedback, feedback.contains("\"SP_Code\":\"201\"") && feedback.contains("\"Overall_Rating\":\"5\"") && feedback.contains("Supportive SP"));
    }

    @Test
    public void c37_v1_confirmsAWaitingVisitByBothFingerprintsAndItLeavesTheList() throws Exception {
        login("11010001");
        ITGKDashboardActivity dash = dashboard();
        RecyclerView menu = dash.binding.rvMenu;
        row(menu, "Visits to Confirm").performClick();
        // Idling lets the bottom sheet attach before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        VisitTypeBottomSheet sheet = (VisitTypeBottomSheet) dash.getSupportFragmentManager().findFragmentByTag("BottomsheetVisitTypeDialog");
        // Calls the sheet's selection callback with type 0 directly; the dashboard then starts the
        // visits list.
        sheet.onVisitTypeSelected.onVisitTypeSelected(0);
        ITGKVisitsActivity visits = next(dash);
        // Visit 5101 is the waiting request, and its row carries the fingerprint button.
        View waiting = row(visits.binding.recyclerView, "Request Code - 5101");
        waiting.findViewById(R.id.btnFingerprintVerification).performClick();
        AlertDialog types = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(visits, "Select Verification type"));
        // The first verification type opens the Mantra fingerprint confirm screen.
        shadowOf(types.getListView()).performItemClick(0);
        ITGKConfirmVisitMantraActivity confirm = next(visits);
        // Capturing is attempted only after both the visitor's and the centre owner's templates
        // have loaded.
        await(() -> confirm.visitorTemplates != null && confirm.itgkTemplates != null);
        // Each capture runs with its own `prinenor.finger` value, the visitor's first and then the
        // owner's, and each waits for its ISO data.
        System.setProperty("prinenor.finger", "sp-visitor");
        confirm.binding.btnCaptureVisitor.performClick();
        await(() -> confirm.visitorIso != null);
        System.setProperty("prinenor.finger", "itgk-owner");
        confirm.binding.btnCaptureItgk.performClick();
        await(() -> confirm.itgkIso != null);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled before submit; the fix is simulated after the tap, so the screen receives
        // it after it has asked for location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        confirm.binding.btnSubmit.performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.8241);
        here.setLongitude(75.8122);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(here);
        await(confirm::isFinishing);
        assertEquals("Visit confirmed successfully", ShadowToast.getTextOfLatestToast());
        String visit = stored("visits", "id", "5101");
        // The saved visit must show status 1, fingerprint verification 1 and the simulated
        // latitude.
        assertTrue(visit, visit.contains("\"status\":\"1\"") && visit.contains("\"fingerprintverification\":\"1\"") && visit.contains("26.8241"));
        // Calling `onResume` reloads the list; once 5101 has left it, the empty view shows.
        visits.onResume();
        await(() -> visits.binding.emptyView.getVisibility() == View.VISIBLE);
    }

    @Test
    public void v1_confirmsAVisitByTheFaceLivenessOfItsSession() throws Exception {
        login("11010001");
        // The list is started with the extras the dashboard passes, for purpose code 4.
        ITGKVisitsActivity visits = (ITGKVisitsActivity) App.start(new Intent(RuntimeEnvironment.getApplication(), ITGKVisitsActivity.class)
                .putExtra("sub_menu", "{}").putExtra("purpose_code", "4").putExtra("purpose_name", "Address Change Visit"));
        await(() -> visits.binding.recyclerView.getAdapter() != null);
        // The adapter's first item must be visit 5103; it is passed whole to the liveness confirm
        // screen.
        SpVisitListBean.DataItem visit = ((VisitListAdapter) visits.binding.recyclerView.getAdapter()).items.get(0);
        assertEquals("5103", visit.getId());
        ITGKConfirmVisitLivenessActivity screen = (ITGKConfirmVisitLivenessActivity) App.start(new Intent(RuntimeEnvironment.getApplication(),
                ITGKConfirmVisitLivenessActivity.class).putExtra("deviceObj", visit).putExtra("purpose_code", "4").putExtra("purpose_name", "Address Change Visit"));
        screen.binding.doneButton.performClick();
        // The test waits with `peek` so the started-for-result intent is not consumed, then takes
        // it.
        await(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult liveness = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MyView.class.getName(), liveness.intent.getComponent().getClassName());
        // MyView's answer after a live face of the visitor (Kamal Joshi, staff 7101): the session it was given.
        shadowOf(screen).receiveResult(liveness.intent, Activity.RESULT_OK, ItgkLearnerServicesTest.livenessStep(liveness.intent, "staff7101.png"));
        await(screen::isFinishing);
        assertEquals("Visit confirmed successfully", ShadowToast.getTextOfLatestToast());
        // Liveness confirmation sets `aadharverification`, not the fingerprint flag.
        assertTrue(stored("visits", "id", "5103").contains("\"aadharverification\":\"1\""));
    }

    @Test
    public void c38_addsASummerActivityWithItsImagesAndListsItFirst() throws Exception {
        login("11010001");
        // The list must already show an existing activity before the add screen is opened.
        ITGKSummerActivityList list = (ITGKSummerActivityList) App.start(new Intent(RuntimeEnvironment.getApplication(), ITGKSummerActivityList.class).putExtra("DATA_KEY", true));
        row(list.binding.recyclerView, "Typing Speed Contest");
        list.binding.addButton.performClick();
        // The add screen is started for result; its result is handed back to the list only after
        // it finishes.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        ITGKAddSummerActivity add = (ITGKAddSummerActivity) App.start(started.intent);
        add.binding.activityNameInput.setText("Digital Literacy Week");
        add.binding.addressInput.setText("Govt School, Sanganer");
        add.binding.pickerInput.setText("20-05-2025");
        add.binding.submitButton.performClick();
        // Submitting with text fields filled but no photo stops at this toast.
        assertEquals("Please choose photo", ShadowToast.getTextOfLatestToast());
        // Each of the four slots starts its own picker, and `pickImage` consumes that slot's
        // started intent before the next slot is tapped.
        for (View slot : new View[]{add.binding.photoText, add.binding.documentText, add.binding.thumbnailText, add.binding.cropText}) {
            slot.performClick();
            pickImage(add);
        }
        add.binding.submitButton.performClick();
        await(add::isFinishing);
        shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // After the result, the list reloads to three entries with the new activity at index 0.
        await(() -> list.summerActivities.size() == 3);
        assertEquals("Digital Literacy Week", list.summerActivities.get(0).getActivityName());
    }

    @Test
    public void c39_showsTheReceivedAndSentNotificationsAndASentOnesRecipients() throws Exception {
        login("11010001");
        NotificationLogActivity log = (NotificationLogActivity) App.open(NotificationLogActivity.class.getName(), "title=Notification Log");
        await(() -> shows(log, "RS-CIT exam schedule") && shows(log, "Sent by : Jaipur Skills Pvt Ltd"));
        // Tab 1 is the sent list; tab 0 shows the received list checked just above.
        log.binding.viewPager.setCurrentItem(1);
        await(() -> shows(log, "Batch starts Monday"));
        // The sent list's fragment is found by `type == 2`, and its `RecyclerView` is taken from
        // its view.
        RecyclerView sent = (RecyclerView) ((androidx.fragment.app.FragmentActivity) log).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.prinenor.fragments.itgk.notification_log.NotificationLogFragment
                        && ((com.prinenor.fragments.itgk.notification_log.NotificationLogFragment) f).type == 2)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        // Tapping a sent notification opens the list of its recipients.
        row(sent, "Batch starts Monday").performClick();
        NotificationListActivity recipients = next(log);
        await(() -> shows(recipients, "Sent to : Anita Sharma (221010001001)") && shows(recipients, "Sent to : Vikram Singh (221010001002)"));

        // 27 received: the second page comes when the list's end shows, and again after the tab's view is made anew
        Object store = Backend.store();
        // Row Id 8002 is copied 25 times with Ids 8100 to 8124, and each copy is inserted into
        // `pushNotifications`.
        Object seen = store.getClass().getMethod("find", String.class, String.class, String.class).invoke(store, "pushNotifications", "Id", "8002");
        for (int i = 0; i < 25; i++) {
            Object copy = seen.getClass().getMethod("deepCopy").invoke(seen);
            copy.getClass().getMethod("addProperty", String.class, String.class).invoke(copy, "Id", String.valueOf(8100 + i));
            store.getClass().getMethod("insert", String.class, copy.getClass(), String.class).invoke(store, "pushNotifications", copy, null);
        }
        // A new log screen is opened so the received list loads after the inserts.
        NotificationLogActivity paged = (NotificationLogActivity) App.open(NotificationLogActivity.class.getName(), "title=Notification Log");
        androidx.fragment.app.FragmentManager fragments = paged.getSupportFragmentManager();
        // The received fragment is the log fragment whose type is not 2.
        com.prinenor.fragments.itgk.notification_log.NotificationLogFragment received = fragments.getFragments().stream()
                .filter(f -> f instanceof com.prinenor.fragments.itgk.notification_log.NotificationLogFragment
                        && ((com.prinenor.fragments.itgk.notification_log.NotificationLogFragment) f).type != 2)
                .map(f -> (com.prinenor.fragments.itgk.notification_log.NotificationLogFragment) f).findFirst().get();
        // Round 0 uses the first view; round 1 detaches and reattaches the fragment, which
        // rebuilds its view and must load the first page again.
        for (int round = 0; round < 2; round++) {
            if (round == 1) {
                fragments.beginTransaction().detach(received).commitNow();
                fragments.beginTransaction().attach(received).commitNow();
            }
            // Each round must start from a first page of 20 items.
            await(() -> received.notifications.size() == 20);
            // Laying the list out 20000 px tall brings its last row on screen, which has to fetch
            // the second page and bring the total to 27.
            received.binding.recyclerView.measure(0, 0);
            received.binding.recyclerView.layout(0, 0, 1000, 20000);
            await(() -> received.notifications.size() == 27);
        }
    }

    @Test
    public void c40_centreDashboardTabsShowTheCentresDetails() throws Exception {
        login("11010001");
        ITGKCenterDashboardActivity screen = (ITGKCenterDashboardActivity) App.open(ITGKCenterDashboardActivity.class.getName(), "title=Centre Dashboard");
        // The pager must have 12 tabs.
        assertEquals(12, screen.binding.viewPager.getAdapter().getCount());
        await(() -> shows(screen, "Organization Name : Pink City Computer Centre") && shows(screen, "Center Renewal Date : 2026-03-31"));
        // Tab 1 shows the batch, and tab 10 the counsellor; each tab loads its details when it is
        // selected.
        screen.binding.viewPager.setCurrentItem(1);
        await(() -> shows(screen, "Batch Name : RS-CIT January 2025"));
        screen.binding.viewPager.setCurrentItem(10);
        await(() -> shows(screen, "Counselor name : Pooja Jain"));
    }

    @Test
    public void c41_drawsTheThreeSeriesAsGroupedMonthlyBars() throws Exception {
        // This screen is opened without a login and without extras.
        ITGKAnalyticReportActivity screen = (ITGKAnalyticReportActivity) App.open(ITGKAnalyticReportActivity.class.getName(), "");
        BarDataSet total = (BarDataSet) screen.binding.barChart.getBarData().getDataSets().get(0);
        assertEquals(3, screen.binding.barChart.getBarData().getDataSets().size());
        // Each month i sits at x = i - 0.32 in the first series, so index 0 gives -0.32 and index
        // 11 gives 10.68.
        assertEquals(-0.32f, total.getEntryForIndex(0).getX(), 1e-4f);
        assertEquals(10.68f, total.getEntryForIndex(11).getX(), 1e-4f); // December inside the axis, which ends at 11.5
        // The chart is laid out at 800x400 and drawn into a bitmap, so that pixels can be checked.
        Bitmap drawn = Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888);
        screen.binding.barChart.layout(0, 0, 800, 400);
        screen.binding.barChart.draw(new Canvas(drawn));
        boolean totalDrawn = false;
        // Scans pixel row 390 - 16 * 3 = 342 for the first material colour, which is the colour of
        // the first series.
        for (int x = 0; x < 800 && !totalDrawn; x++) {
            totalDrawn = drawn.getPixel(x, 390 - 16 * 3) == ColorTemplate.MATERIAL_COLORS[0];
        }
        assertTrue(totalDrawn);
        // The right-hand axis must be disabled.
        assertFalse(screen.binding.barChart.getAxisRight().isEnabled());
    }
}
