/*
 * Robolectric tests for the SP visit screens: the visit list, scheduling a visit and closing a
 * waiting visit with the visitor's fingerprint. Before each test, setUp starts the backend and
 * hosts a fresh SPHomeFragment in a plain activity; each test opens its screen through card, which
 * taps a home card and starts the intent that the card produced. pick, row, rows and textOf find
 * and choose rows in list dialogs. closeScreen fills the close form and returns the reader screen
 * it leads to, and closeWithFinger captures and matches a fingerprint on that screen. The SP is
 * chosen per test by the user code stored in RKCLChannelPartnerPreferences before the first card
 * is tapped.
 */
package com.prinenor.newdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.interfaces.RKCLEndPointInterface;
import com.prinenor.newdashboard.activities.serviceprovider.SPCloseVisitMantraActivity;
import com.prinenor.newdashboard.activities.serviceprovider.SPCloseVisitTatvikActivity;
import com.prinenor.newdashboard.activities.serviceprovider.SPConfirmVisitMantraActivity;
import com.prinenor.newdashboard.activities.serviceprovider.SPScheduleNewVisitActivity;
import com.prinenor.newdashboard.activities.serviceprovider.VisitCloseActivity;
import com.prinenor.newdashboard.fragments.serviceprovider.SPHomeFragment;
import com.prinenor.responsemodels.VisitListResponse;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLController;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The other version's SP visit screens: the visit list, scheduling a visit and closing one
 * with the visitor's finger, started from the SP home cards or as their callers start them, against
 * the stand-in's protocol B.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionProviderTest {

    private Context app;
    /**
     * Host of the SP home fragment; it is rebuilt in every setUp, so the started-activity queue of
     * one test never leaks into the next.
     */
    private AppCompatActivity home;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the home cards exist before any test clicks
        // them.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SPHomeFragment(home)).commitNow();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    /** Waits until no dialog (the loading ones) shows. */
    private static void settled() throws InterruptedException {
        // Waits until every dialog shown so far is closed, which is how these tests tell that a
        // screen's loading has finished.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Taps a home card and starts the screen it opens. */
    private Activity card(int id) throws Exception {
        // The card starts its screen during the click, so the next started intent is taken at once
        // and launched with App.start.
        home.findViewById(id).performClick();
        return App.start(shadowOf(home).getNextStartedActivity());
    }

    /** The next screen the activity started, of the given class. */
    private static Intent started(Activity from, Class<?> screen) {
        // Drains the shadow's queue, dropping intents of other classes, and returns the first one
        // of the wanted class; reaching an empty queue first fails the test.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            if (i.getComponent().getClassName().equals(screen.getName())) return i;
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /**
     * Waits for at least one item and lays the list out at 1000 by 8000 so its rows become child
     * views that can be searched and clicked.
     */
    private static RecyclerView rows(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list;
    }

    /**
     * Returns the first laid-out row whose text contains the given text, or throws an
     * AssertionError naming it.
     */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Once the screen's lists have loaded, taps the picker and then the row of its dialog that shows the text. */
    private static void pick(Activity screen, int picker, String text) throws InterruptedException {
        // The picker is clicked once, after loading has settled, so the dialog it opens already
        // holds its rows; selecting one must close it.
        settled();
        screen.findViewById(picker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.recyclerView), text).performClick();
        assertFalse(dialog.isShowing());
    }

    private static String textOf(View v) {
        // Every TextView counts here, hidden or not, and each child's text is followed by a
        // newline.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(textOf(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /**
     * A fixed position fed straight to the screens' onLocationChanged, so no location provider is
     * needed; its coordinates match the Latitude and Longitude sent with the visit created in the
     * last test.
     */
    private static Location jodhpur() {
        Location here = new Location("gps");
        here.setLatitude(26.2389);
        here.setLongitude(73.0243);
        return here;
    }

    /** Fills the close form for the SP's waiting visit at the centre, picks the reader (0 Mantra, 1 Tatvik) and starts its screen. */
    private Activity closeScreen(String centre, String name, int reader, Class<?> screen) throws Exception {
        // The order matters: visit type, then centre, then a wait until the centre's name has
        // loaded, then reason and visitor, then the location, and only then the close button. The
        // button opens a reader chooser, and the item index picks which reader screen is started.
        VisitCloseActivity close = (VisitCloseActivity) card(R.id.cardViewViewVisits);
        pick(close, R.id.txtSelectVisit, "General Visit");
        pick(close, R.id.txtSelectITGK, centre);
        await(() -> ((TextView) close.findViewById(R.id.txtITGKName)).getText().toString().equals("ITGK Name - " + name));
        pick(close, R.id.txtSelectVisitCloseReason, "ITGK found closed");
        pick(close, R.id.txtSelectVisitor, "Kamal Joshi");
        close.onLocationChanged(jodhpur());
        close.findViewById(R.id.btnCloseVisit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, reader, reader);
        return App.start(started(close, screen));
    }

    /** Captures the visitor's finger, matches it and takes the OK of the stand-in's success. */
    private static void closeWithFinger(Activity finger) throws Exception {
        // The system property selects the fingerprint sample for the capture and is cleared right
        // after, so later captures are not affected by it.
        System.setProperty("prinenor.finger", "sp-visitor");
        finger.findViewById(R.id.txtCaptureVisitor).performClick();
        App.awaitCapture(finger);
        System.clearProperty("prinenor.finger");
        finger.findViewById(R.id.txtMatch).performClick();
        // Matching sends the close request, and its success dialog is awaited before its message
        // is read.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Visit Closed Successfully Completed", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the OK button, after which the reader
        // screen must be finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finger.isFinishing());
    }

    @Test
    public void visitRequestsShowTheSpsVisitsAndFilterByCentre() throws Exception {
        // User code 2001 selects this SP's visits on the backend.
        RKCLChannelPartnerPreferences.setUserCode(app, "2001");
        Activity list = card(R.id.cardViewVisitRequests);
        RecyclerView visits = list.findViewById(R.id.recyclerView);
        assertTrue(textOf(row(visits, "Request Code - 5002")).contains("Pink City Computer Centre"));
        ((EditText) list.findViewById(R.id.edtSearch)).setText("11010003");
        rows(visits);
        for (int i = 0; i < visits.getChildCount(); i++) assertTrue(textOf(visits.getChildAt(i)).contains("11010003"));
        assertTrue(textOf(row(visits, "Request Code - 5003")).contains("Chomu Digital Academy"));
    }

    @Test
    public void aScheduledVisitShowsInTheListAndOffersItsConfirmation() throws Exception {
        // A different SP, 2004, is used so the visit scheduled here lands in its own list.
        RKCLChannelPartnerPreferences.setUserCode(app, "2004");
        Activity schedule = card(R.id.cardViewScheduleNewVisits);
        settled();
        // Submitting before a centre is chosen only toasts.
        schedule.findViewById(R.id.btnSetVisit).performClick();
        assertEquals("Please select ITGK", ShadowToast.getTextOfLatestToast());
        pick(schedule, R.id.txtSelectITGK, "14040001");
        await(() -> ((TextView) schedule.findViewById(R.id.txtITGKName)).getText().toString().equals("ITGK Name : Kota Career Computers"));
        assertEquals("RSP Name : Hadoti Computer Services", ((TextView) schedule.findViewById(R.id.txtAddress)).getText().toString());
        settled();
        schedule.findViewById(R.id.txtSelectVisitDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Three days ahead of today. DatePickerDialog counts months from 0 while LocalDate counts
        // from 1, so a March date, getMonthValue 3, is passed as 2.
        LocalDate day = LocalDate.now().plusDays(3);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Delivers the date-set callback before the location and the submit.
        shadowOf(Looper.getMainLooper()).idle();
        ((SPScheduleNewVisitActivity) schedule).onLocationChanged(jodhpur());
        schedule.findViewById(R.id.btnSetVisit).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Visit Set Successfully completed", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(schedule.isFinishing());

        Activity list = card(R.id.cardViewVisitRequests);
        View visit = row(list.findViewById(R.id.recyclerView), "14040001");
        // textOf ends each child's text with a newline, so this matches a TextView whose whole
        // text is the date in LocalDate's ISO form.
        assertTrue(textOf(visit).contains(day + "\n"));
        assertTrue(textOf(visit).contains("Not Completed"));
        // Confirming opens a device chooser; item 0 leads to the confirmation screen for the first
        // reader.
        visit.findViewById(R.id.txtConfirmVisit).performClick();
        AlertDialog devices = (AlertDialog) ShadowDialog.getLatestDialog();
        devices.getListView().performItemClick(null, 0, 0);
        // Here deviceObj is a serialized VisitListResponse.Datum, not JSON text.
        VisitListResponse.Datum chosen = (VisitListResponse.Datum) started(list, SPConfirmVisitMantraActivity.class).getSerializableExtra("deviceObj");
        assertEquals("14040001", String.valueOf(chosen.getItgkCode()));
    }

    @Test
    public void closingAWaitingVisitWithTheVisitorsFingerOnEitherReaderTakesItOffTheOpenVisits() throws Exception {
        RKCLChannelPartnerPreferences.setUserCode(app, "sp_other");
        // A waiting visit for centre 13030001 is created directly through the endpoint interface
        // with a synchronous execute, so the close screen offers that centre; a false getError
        // means the backend accepted it.
        Map<String, Object> visit = new HashMap<>();
        visit.put("FunctionName", "Set_Visit");
        visit.put("User_Code", "sp_other");
        visit.put("Visit_Date", LocalDate.now().plusDays(2).toString());
        visit.put("ITGK_Code", "13030001");
        visit.put("Latitude", "26.2389");
        visit.put("Longitude", "73.0243");
        assertFalse(RKCLController.getInstance().getRequestQueue().create(RKCLEndPointInterface.class).setVisit(visit).execute().body().getError());

        // Reader index 0 leads to the first reader's close screen.
        closeWithFinger(closeScreen("13030001", "Sun City Computers", 0, SPCloseVisitMantraActivity.class));
        // on the Tatvik reader, the seed's waiting visit at another centre
        closeWithFinger(closeScreen("11010001", "Pink City Computer Centre", 1, SPCloseVisitTatvikActivity.class));

        // the stand-in has it closed: the centre is no longer offered for closing
        Activity again = card(R.id.cardViewViewVisits);
        // Loading must settle before the centre picker is tapped, or its list could still be
        // empty.
        settled();
        again.findViewById(R.id.txtSelectITGK).performClick();
        Dialog centres = ShadowDialog.getLatestDialog();
        // After both closes the picker either shows centres without 13030001 or opens no dialog at
        // all and toasts that no centre was found; the isShowing check tells these apart, because
        // the latest dialog may be an older, closed one.
        if (centres.isShowing()) assertFalse(textOf(rows(centres.findViewById(R.id.recyclerView))).contains("13030001"));
        else assertEquals("There is no center found!", ShadowToast.getTextOfLatestToast());
    }
}
