/*
 * Drives the centre's fingerprint device list, reader registration, learner enrolment and
 * attendance screens with Robolectric ActivityControllers, building each screen from the Intent
 * its caller started or from extras built by hand. Backend.start runs before each test, and each
 * test first stores a centre login id in RKCLChannelPartnerPreferences. The readers are fed
 * through system properties: prinenor.reader.serial gives the detected serial and prinenor.finger
 * the captured finger, and both are cleared after each test. Helpers lay out lists so their rows
 * exist, find rows by the text they show, and press dialog buttons, idling the main looper after
 * taps so follow-on work runs before the next step.
 */
package com.prinenor.newdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.newdashboard.activities.channelpartner.BioMetricMachineListActivity;
import com.prinenor.newdashboard.activities.channelpartner.LearnerEnrollmentActivity;
import com.prinenor.newdashboard.activities.channelpartner.MantraDeviceAddActivity;
import com.prinenor.newdashboard.activities.channelpartner.MantraLearnerEnrollmentActivity;
import com.prinenor.newdashboard.activities.channelpartner.TatvikChooseCourseAndBatchActivity;
import com.prinenor.newdashboard.activities.channelpartner.TatvikDeviceAddActivity;
import com.prinenor.newdashboard.activities.channelpartner.TatvikLearnerEnrollmentActivity;
import com.prinenor.newdashboard.fragments.channelpartner.BottomSheetFragment;
import com.prinenor.responsemodels.BioMetricDeviceRegResponse;
import com.prinenor.responsemodels.LearnerAttendanceListResponse;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.utils.RKCLChannelPartnerPreferences;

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
 * The other version's centre fingerprint screens (C4 device list and registration of either reader,
 * C5 enrolment, C6 attendance by bio-pin and finger), started as their callers start them, against
 * the stand-in's protocol B and the reader stand-ins (the finger on the sensor is the
 * prinenor.finger property).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionDevicesTest {

    /**
     * Application context used for the login preference and for building intents.
     */
    private Context app;

    @Before
    public void setUp() {
        // Started before each test; the last test also starts it again after pointing the base URL
        // elsewhere.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        System.clearProperty("prinenor.finger");
        System.clearProperty("prinenor.reader.serial");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    private static RecyclerView rows(RecyclerView list) throws InterruptedException {
        // Waits until at least one item is bound, then measures with exact 1000×4000 specs and
        // lays out so the RecyclerView creates child views; returns the same list for chaining.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String textOf(View v) {
        // Recurses through the view tree: a TextView gives its text, a ViewGroup joins its
        // children's text each followed by a newline, and other views give "". For a row holding
        // two TextViews "A" and "B" the result is "A\nB\n".
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(textOf(((android.view.ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** Taps the row of the list that shows the text. */
    private static void tap(RecyclerView list, String text) throws InterruptedException {
        // Only children created by the 4000-pixel layout are searched, so a row further down is
        // reported as missing.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                // Idling runs the click's follow-on work before the caller's next step.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // The error names the text, so a missing row shows which one was expected.
        throw new AssertionError("no row shows " + text);
    }

    /** Opens the picker (it opens once its list has come) and taps the entry that shows the text. */
    private static void choose(View opener, String text) throws InterruptedException {
        // Each poll that finds no showing picker taps the opener again, because the picker opens
        // only after its list has arrived; the poll that sees the dialog with
        // recyclerViewDistricts showing ends the wait.
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && d.findViewById(R.id.recyclerViewDistricts) != null) return true;
            opener.performClick();
            return false;
        });
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewDistricts), text);
    }

    /**
     * which is a DialogInterface button constant; the latest dialog must be an AppCompat
     * AlertDialog or the cast fails.
     */
    private static void press(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the centre's empty device list, through the two instructions, to the add screen of the reader chosen (0 Mantra, 1 Tatvik). */
    private static Intent addScreen(BioMetricMachineListActivity list, int reader) throws InterruptedException {
        // The empty-device text becomes visible only after the list reply, and tapping it begins
        // the flow: two instruction dialogs confirmed, then the reader picked by list position.
        await(() -> list.findViewById(R.id.txtNoDeviceFocund).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.txtNoDeviceFocund).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, reader, reader);
        // Robolectric does not start the add screen itself, so its intent is returned for the test
        // to build.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void c4RegistersTheConnectedTatvikReaderOnceAndListsIt() throws Exception {
        RKCLChannelPartnerPreferences.setUserLoginId(app, "14040001");
        // The controller is kept so pause().resume() can later make the list reload.
        ActivityController<BioMetricMachineListActivity> controller = Robolectric.buildActivity(BioMetricMachineListActivity.class).setup();
        BioMetricMachineListActivity list = controller.get();
        Intent add = addScreen(list, 1);

        // Set before the add screen is built, so the serial is detected during setup.
        System.setProperty("prinenor.reader.serial", "TMF20-OVD0001");
        TatvikDeviceAddActivity screen = Robolectric.buildActivity(TatvikDeviceAddActivity.class, add).setup().get();
        assertEquals("TMF20-OVD0001", ((EditText) screen.findViewById(R.id.edtDetectedSerialNo)).getText().toString());
        screen.findViewById(R.id.btnDetectedMachineRegistered).performClick();
        await(screen::isFinishing);
        assertEquals("Device Registration Successfully.", ShadowToast.getTextOfLatestToast());
        // A second screen from the same intent tries the same serial, and the reply is the
        // already-registered toast.
        TatvikDeviceAddActivity again = Robolectric.buildActivity(TatvikDeviceAddActivity.class, add).setup().get();
        again.findViewById(R.id.btnDetectedMachineRegistered).performClick();
        await(() -> "Device Already Registered.".equals(ShadowToast.getTextOfLatestToast()));

        // Pausing and resuming reloads the list, which now shows the registered reader as its
        // first row.
        controller.pause().resume();
        String shown = textOf(rows(list.findViewById(R.id.recyclerView)).getChildAt(0));
        assertTrue(shown, shown.contains("Serial No:- TMF20-OVD0001") && shown.contains("Status:- Active Device"));
    }

    @Test
    public void c4RegistersTheAttachedMantraReaderAndListsIt() throws Exception {
        RKCLChannelPartnerPreferences.setUserLoginId(app, "12020002");
        ActivityController<BioMetricMachineListActivity> controller = Robolectric.buildActivity(BioMetricMachineListActivity.class).setup();
        Intent add = addScreen(controller.get(), 0);

        // The other reader kind gets its own serial, and the list is expected to name its make and
        // model.
        System.setProperty("prinenor.reader.serial", "MFS100-OVD0002");
        MantraDeviceAddActivity screen = Robolectric.buildActivity(MantraDeviceAddActivity.class, add).setup().get();
        assertEquals("MFS100-OVD0002", ((EditText) screen.findViewById(R.id.edtDetectedSerialNo)).getText().toString());
        screen.findViewById(R.id.btnDetectedMachineRegistered).performClick();
        await(screen::isFinishing);
        assertEquals("Device Registration Successfully.", ShadowToast.getTextOfLatestToast());

        controller.pause().resume();
        String shown = textOf(rows(controller.get().findViewById(R.id.recyclerView)).getChildAt(0));
        assertTrue(shown, shown.contains("Serial No:- MFS100-OVD0002") && shown.contains("Make:- MANTRA") && shown.contains("Model:- MFS100"));
    }

    @Test
    public void c5EnrolsTheLearnersFingerAndRefusesTheSameFingerAgain() throws Exception {
        RKCLChannelPartnerPreferences.setUserLoginId(app, "11010001");
        LearnerEnrollmentActivity screen = Robolectric.buildActivity(LearnerEnrollmentActivity.class).setup().get();
        // Course then batch are picked in order, since the batch picker is used only after a
        // course is chosen.
        choose(screen.findViewById(R.id.txtSelectCourse), "RS-CFA");
        choose(screen.findViewById(R.id.txtSelectBatch), "RS-CFA January 2025");
        tap(screen.findViewById(R.id.recyclerView), "Vikram Singh");
        // Confirming the learner opens a bottom sheet fragment listing the readers.
        press(DialogInterface.BUTTON_POSITIVE);
        // The sheet is found among the fragments by type, and its reader entry is tapped, which
        // starts the capture screen.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomSheetFragment) tap(f.getView().findViewById(R.id.recyclerViewDistricts), "MANTRA");
        }
        Intent capture = shadowOf(screen).getNextStartedActivity();

        // The finger property must be set before capture, and the same value is kept for the
        // second enrolment.
        System.setProperty("prinenor.finger", "ovd-vikram");
        MantraLearnerEnrollmentActivity enrol = Robolectric.buildActivity(MantraLearnerEnrollmentActivity.class, capture).setup().get();
        enrol.findViewById(R.id.txtCapture).performClick(); // the reader waits for the finger off the main thread
        await(() -> "Learner Name:- Vikram Singh".equals(((TextView) enrol.findViewById(R.id.txtLearnerName)).getText().toString()));
        enrol.findViewById(R.id.txtVerify).performClick();
        await(enrol::isFinishing);
        assertEquals("Learner Enrolled Successfully.", ShadowToast.getTextOfLatestToast());

        // The same intent and the same finger give a second enrolment, which must be refused.
        MantraLearnerEnrollmentActivity again = Robolectric.buildActivity(MantraLearnerEnrollmentActivity.class, capture).setup().get();
        again.findViewById(R.id.txtCapture).performClick();
        await(() -> "Learner Name:- Vikram Singh".equals(((TextView) again.findViewById(R.id.txtLearnerName)).getText().toString()));
        again.findViewById(R.id.txtVerify).performClick();
        await(() -> "User Already  Registered".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void c6MarksTheAttendanceOfTheLearnerWhoseBioPinAndFingerMatch() throws Exception {
        RKCLChannelPartnerPreferences.setUserLoginId(app, "12020001");
        Gson gson = new Gson();
        // The device object is built from JSON through Gson, as the list reply would give it, and
        // is passed to both screens.
        BioMetricDeviceRegResponse.Datum tatvik = gson.fromJson("{\"data\":[{\"BioMatric_SerailNo\":\"TMF20-7731002\",\"BioMatric_Make\":\"Tatvik\",\"BioMatric_Flag\":1}]}",
                BioMetricDeviceRegResponse.class).getData().get(0);
        // the learner's finger is enrolled first, with the extras LearnerEnrollmentActivity gives
        Bundle learner = new Bundle();
        // The learner object goes into a Bundle under the same key as the intent extra, the form
        // the enrolment screen reads.
        learner.putSerializable("LEARNER_SINGLE_OBJECT_KEY", gson.fromJson("{\"data\":[{\"Admission_LearnerCode\":\"221202000101\",\"Admission_Name\":\"Pooja Meena\","
                + "\"Admission_ITGK_Code\":\"12020001\"}]}", LearnerAttendanceListResponse.class).getData().get(0));
        Intent enrolment = new Intent(app, TatvikLearnerEnrollmentActivity.class).putExtra("LEARNER_SINGLE_OBJECT_KEY", learner)
                .putExtra("COURSE_CODE_KEY", "1").putExtra("BATCH_CODE_KEY", "303").putExtra("COURSE_NAME_KEY", "RS-CIT")
                .putExtra("BATCH_NAME_KEY", "RS-CIT February 2025").putExtra("BIO_METRIC_DEVICE_OBJ_KEY", tatvik);
        // This finger is enrolled first, so the later attendance capture can match it.
        System.setProperty("prinenor.finger", "ovd-pooja");
        TatvikLearnerEnrollmentActivity enrol = Robolectric.buildActivity(TatvikLearnerEnrollmentActivity.class, enrolment).setup().get();
        enrol.findViewById(R.id.txtCapture).performClick();
        await(() -> "Learner Name:- Pooja Meena".equals(((TextView) enrol.findViewById(R.id.txtLearnerName)).getText().toString()));
        enrol.findViewById(R.id.txtVerify).performClick();
        await(enrol::isFinishing);

        TatvikChooseCourseAndBatchActivity screen = Robolectric.buildActivity(TatvikChooseCourseAndBatchActivity.class,
                new Intent(app, TatvikChooseCourseAndBatchActivity.class).putExtra("deviceObj", tatvik)).setup().get();
        choose(screen.findViewById(R.id.txtSelectCourse), "RS-CIT");
        choose(screen.findViewById(R.id.txtSelectBatch), "RS-CIT February 2025");
        EditText pin = screen.findViewById(R.id.edtBioPin);
        // A pin of 1234 is refused with a toast; 4567 is accepted and opens the capture section.
        pin.setText("1234");
        screen.findViewById(R.id.txtSubmit).performClick();
        await(() -> "Please enter valid Bio-Pin.".equals(ShadowToast.getTextOfLatestToast()));
        pin.setText("4567");
        screen.findViewById(R.id.txtSubmit).performClick();
        await(() -> screen.findViewById(R.id.linearLayoutTop).getVisibility() == View.VISIBLE);
        screen.findViewById(R.id.txtCapture).performClick();
        await(() -> "Learner Name:- Pooja Meena".equals(((TextView) screen.findViewById(R.id.txtLearnerName)).getText().toString()));
        // The name shown after capture confirms the finger matched the enrolled learner before
        // attendance is sent.
        assertEquals("Learner Name:- Pooja Meena", ((TextView) screen.findViewById(R.id.txtLearnerName)).getText().toString());
        System.setProperty("prinenor.baseUrl", "http://127.0.0.1:1/"); // the network fails while the attendance is sent
        screen.findViewById(R.id.txtVerify).performClick();
        await(() -> "Attendance could not be marked. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
        // Backend is started again before the retry, which must now succeed.
        Backend.start();
        screen.findViewById(R.id.txtVerify).performClick();
        await(() -> "Attendance Marked Successfully.".equals(ShadowToast.getTextOfLatestToast()));
    }
}
