/*
 * Drives the centre's dashboard through Robolectric against the back end that Backend.start()
 * runs, covering reader registration, learner fingerprint enrolment and fingerprint attendance.
 * Each test logs in through dashboard(), walks screens with tapRow, pick and next, and waits for
 * background replies with await, which idles the main looper so posted callbacks run. The finger
 * on the sensor and the reader serial are passed as the system properties prinenor.finger and
 * prinenor.reader.serial, set before the tap or screen build that reads them. The static helpers
 * are also used by ItgkLearnerServicesTest.
 */
package com.prinenor.activities.channel_partner.itgk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.CPLoginActivity;
import com.prinenor.testing.Backend;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The centre's fingerprint jobs from its dashboard against the stand-in back end and the reader
 * stand-ins (stubs/libs; the finger on the sensor is the prinenor.finger property): C4 registering
 * a reader, C5 enrolling learners (a finger already enrolled in the batch is refused), C6 marking
 * attendance.
 */
@RunWith(RobolectricTestRunner.class)
public class ItgkDevicesTest {

    @Before
    public void setUp() {
        // Runs before every test so each screen's requests reach the test back end.
        Backend.start();
        // Location and camera are granted up front, so screens that check them go on without
        // raising a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // System properties live for the whole JVM, so a finger or serial set by one test would
        // otherwise still be seen by the next test.
        System.clearProperty("prinenor.finger");
        System.clearProperty("prinenor.reader.serial");
    }

    /**
     * Polls up to 2000 rounds, idling the main looper so posted UI work and callbacks run and
     * sleeping 10 ms so background threads can answer. That bounds the wait at about 20 seconds
     * plus idling time. A condition already true returns at once, and the final check fails the
     * test if it still does not hold.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no reply from the stand-in", done.getAsBoolean());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws Exception {
        // Idles first so a start posted to the looper by the last click has happened before the
        // queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so calling next twice for one start gets the
        // following start or fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // Builds the class named by the intent's component and runs it through setup with that
        // intent, so its extras reach the new screen. The cast is unchecked, so a wrong T only
        // fails where the caller uses the result.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Logs the seed centre in on the login screen and opens the dashboard it starts, menu loaded. */
    static ITGKDashboardActivity dashboard() throws Exception {
        CPLoginActivity login = Robolectric.buildActivity(CPLoginActivity.class).setup().get();
        login.binding.etUserId.setText("11010001");
        login.binding.etPassword.setText("itgk@123");
        login.binding.loginButton.performClick();
        // peek does not consume the started intent, leaving it in the queue for next() to take.
        await(() -> shadowOf(login).peekNextStartedActivity() != null);
        ITGKDashboardActivity dash = next(login);
        // The menu and the machine list arrive separately; both must be present before a test taps
        // a menu row or opens the machine sheet.
        await(() -> dash.binding.rvMenu.getAdapter() != null && dash.bioMetricMachines != null);
        return dash;
    }

    /** Taps the row of a list whose text contains the given text. */
    static void tapRow(RecyclerView rows, String text) {
        // A fixed 1000 by 4000 layout makes the list bind its view holders; without it
        // findViewHolderForAdapterPosition returns null. A row positioned beyond 4000 px is not
        // laid out, and its null holder fails this loop.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Substring match on the row's joined texts; the first matching row is tapped.
            if (texts(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static String texts(View v) {
        // Recurses through the tree: a TextView, including buttons and edit fields, gives its
        // text, a group joins its children's texts with a newline after each, and any other view
        // gives "". A row holding TextViews "A" and "B" gives "A\nB\n".
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s.append(texts(((android.view.ViewGroup) v).getChildAt(i))).append('\n');
        }
        return s.toString();
    }

    /** Picks an entry of a dropdown as a tap on it does. */
    static void pick(AutoCompleteTextView dropdown, String entry) {
        // Matches the entry by its exact toString text.
        for (int i = 0; i < dropdown.getAdapter().getCount(); i++) {
            if (entry.equals(dropdown.getAdapter().getItem(i).toString())) {
                // Passing false sets the text without filtering, so the dropdown does not open.
                dropdown.setText(entry, false);
                // Calls the item listener directly with null parent and view and with position and
                // id both i, so a listener that reads the parent or view would fail here.
                dropdown.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    @Test
    public void registersTheConnectedTatvikReaderAndListsIt() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Biometric Devices");
        // Built from the intent directly rather than through next() so the controller is kept for
        // the pause and resume below.
        Intent intent = shadowOf(dash).getNextStartedActivity();
        ActivityController<ITGKAllBioMetricMachineActivity> list = Robolectric.buildActivity(ITGKAllBioMetricMachineActivity.class, intent).setup();
        RecyclerView rows = list.get().binding.recyclerView;
        await(() -> rows.getAdapter() != null);
        // The seeded machine is listed before any registration.
        assertTrue(texts(rows).contains("MANTRA MFS100"));

        list.get().binding.btnAdd.performClick();
        Activity chooser = next(list.get());
        chooser.findViewById(R.id.btnTatvik).performClick();
        // Set after the chooser tap but before next() builds the add screen, so the serial is in
        // place when that screen is created.
        System.setProperty("prinenor.reader.serial", "TMF20-7731099");
        ITGKAddTatvikActivity add = next(chooser);
        assertEquals("TMF20-7731099", ((TextView) add.findViewById(R.id.txtSerialNo)).getText().toString());
        add.findViewById(R.id.btnSubmit).performClick();
        // The add screen finishes once the back end has answered the submission.
        await(add::isFinishing);
        assertEquals("Bio-metric machine registered successfully", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming makes the list load again; two rows are the seeded machine plus the
        // one just added.
        list.pause().resume();
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(texts(rows).contains("Serial No : TMF20-7731099"));
    }

    /** Picks the course, the batch and searches; returns the learner list. */
    static RecyclerView search(ITGKLearnerEnrollmentActivity screen) throws Exception {
        // Cleared so the wait below sees the batch list of this course pick, not one left from an
        // earlier search.
        screen.batchList = null;
        pick(screen.binding.actvCourse, "RS-CIT");
        await(() -> screen.batchList != null);
        pick(screen.binding.actvBatch, "RS-CIT January 2025");
        // Cleared so the wait below sees the adapter set by this search, not the previous result.
        screen.binding.rvLearners.setAdapter(null);
        screen.binding.btnSearch.performClick();
        await(() -> screen.binding.rvLearners.getAdapter() != null);
        // Laid out so its rows have view holders and can be tapped.
        screen.binding.rvLearners.measure(0, 0);
        screen.binding.rvLearners.layout(0, 0, 1000, 4000);
        return screen.binding.rvLearners;
    }

    /** Taps the learner, then the make's machine in the sheet; returns the capture screen it opens. */
    static Intent chooseMachine(ITGKLearnerEnrollmentActivity screen, String learner, String make) throws Exception {
        tapRow(screen.binding.rvLearners, learner);
        // Idles so the bottom sheet the row tap opened is attached and its view can be looked up.
        shadowOf(Looper.getMainLooper()).idle();
        tapRow(screen.bottomSheetFragment.getView().findViewById(R.id.recyclerView), make);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent without building it, so the caller chooses which capture screen class
        // to build from it.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void enrolsLearnerFingersAndRefusesAFingerAlreadyEnrolledInTheBatch() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Learner Enrollment");
        ITGKLearnerEnrollmentActivity screen = next(dash);
        await(() -> screen.courseList != null && screen.bioMetricDeviceList != null);
        // Searching with no course picked puts an error on the course field.
        screen.binding.btnSearch.performClick();
        assertEquals("Please Select Course", screen.binding.actvCourse.getError().toString());

        // Anita's finger "A" on the Mantra reader: no template in the batch yet, so she is enrolled
        assertTrue(texts(search(screen)).contains("Sunita Yadav"));
        // Set before the capture tap that reads the finger on the sensor.
        System.setProperty("prinenor.finger", "A");
        Intent mantra = chooseMachine(screen, "Anita Sharma", "MANTRA");
        ITGKMantraLearnerEnrollmentActivity capture = Robolectric.buildActivity(ITGKMantraLearnerEnrollmentActivity.class, mantra).setup().get();
        capture.binding.btnCapture.performClick();
        // The capture screen finishes once the enrolment reply has arrived.
        await(capture::isFinishing);
        assertEquals("Learner enrolled successfully", ShadowToast.getTextOfLatestToast());

        // the same finger for Sunita is refused; the list no longer offers Anita
        RecyclerView learners = search(screen);
        // With the first learner enrolled, only one learner is left to enrol in the batch.
        assertEquals(1, learners.getAdapter().getItemCount());
        ITGKMantraLearnerEnrollmentActivity again = Robolectric.buildActivity(ITGKMantraLearnerEnrollmentActivity.class,
                chooseMachine(screen, "Sunita Yadav", "MANTRA")).setup().get();
        again.binding.btnCapture.performClick();
        await(again::isFinishing);
        // The same finger under a second learner of the batch is refused; the expected text has
        // two spaces exactly as asserted.
        assertEquals("User Already  Registered", ShadowToast.getTextOfLatestToast());

        // her own finger "B" on a Tatvik reader (the caller's extras, another make) is enrolled
        System.setProperty("prinenor.finger", "B");
        // Copies the first capture intent's extras, points it at the other make's screen and swaps
        // in the learner the refused screen held.
        Intent tatvik = new Intent(mantra).setClass(screen, ITGKTatvikLearnerEnrollmentActivity.class)
                .putExtra("student_object", again.student);
        ITGKTatvikLearnerEnrollmentActivity other = Robolectric.buildActivity(ITGKTatvikLearnerEnrollmentActivity.class, tatvik).setup().get();
        // The screen shows the reader as connected as soon as it is created.
        assertEquals("Device Connected", other.binding.etDeviceStatus.getText().toString());
        other.binding.btnSaveDetails.performClick();
        await(other::isFinishing);
        assertEquals("Learner enrolled successfully", ShadowToast.getTextOfLatestToast());
        screen.binding.btnSearch.performClick();
        // With both learners enrolled the search finds no one and says so with a toast.
        await(() -> "Learner List Attendance not Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void attendanceVerifiesTheCapturedFingerOnTheChosenMantraReader() throws Exception {
        ITGKDashboardActivity dash = dashboard();
        tapRow(dash.binding.rvMenu, "Learner Attendance");
        // Idles so the machine sheet opened by the tap is shown before the state is saved.
        shadowOf(Looper.getMainLooper()).idle();
        // the open sheet still lists the machines when the screen is made again (a rotation), and a pick opens attendance
        android.os.Bundle state = new android.os.Bundle();
        // Saves state as the system does on a configuration change; setup(state) then rebuilds the
        // dashboard from it, so the fragment manager restores the open sheet.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(dash, state);
        ITGKDashboardActivity turned = Robolectric.buildActivity(ITGKDashboardActivity.class, dash.getIntent()).setup(state).get();
        tapRow(turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.prinenor.fragments.itgk.BioMetricDeviceSheet)
                .findFirst().get().getView().findViewById(R.id.recyclerView), "MANTRA");
        ITGKLearnerAttendanceMantraActivity screen = next(turned);
        TextView status = screen.findViewById(R.id.tvDeviceStatus);
        assertEquals("Device Connected", status.getText().toString());

        System.setProperty("prinenor.finger", "A");
        screen.findViewById(R.id.btnCapture).performClick();
        // isCaptureRunning goes false once the capture has ended, with or without a match.
        await(() -> !screen.isCaptureRunning);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Fingerprint captured successfully", message.getText().toString());
        screen.findViewById(R.id.btnVerify).performClick();
        await(() -> !screen.isCaptureRunning);
        // Verifying the enrolled finger leaves the status at connected, while the different finger
        // below changes it to the not-registered text.
        assertEquals("Device Connected", status.getText().toString());
        System.setProperty("prinenor.finger", "B");
        screen.findViewById(R.id.btnVerify).performClick();
        await(() -> !screen.isCaptureRunning);
        assertEquals("Finger Not Registered!", status.getText().toString());
    }
}
