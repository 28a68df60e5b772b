/*
 * Robolectric tests for the channel-partner login, visit list, rating screens and home cards, run
 * against the backend that Backend.start starts before each test. setUp writes no session; each
 * test stores the login id itself, as the login would, and then starts its screen with an intent
 * that has no extras. Lists are read through rows and row, which wait for data, lay the list out
 * and search its rows by their visible text built by textOf. pick opens a picker view and chooses
 * a row from the list dialog it shows.
 */
package com.prinenor.newdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.itgk.ITGKAddCenterLocationActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.activities.channel_partner.itgk.visits.ITGKConfirmVisitMantraActivity;
import com.prinenor.newdashboard.activities.channelpartner.ChannelPartnerLoginActivity;
import com.prinenor.newdashboard.activities.channelpartner.ITGKRatingByDPOHistoryActivity;
import com.prinenor.newdashboard.activities.channelpartner.ITGKRatingByLearnersActivity;
import com.prinenor.newdashboard.activities.channelpartner.ITGKVisitListActivity;
import com.prinenor.newdashboard.activities.channelpartner.MantraChooseCourseAndBatchActivity;
import com.prinenor.newdashboard.fragments.channelpartner.ChannelPartnerHomeFragment;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.utils.RKCLChannelPartnerPreferences;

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
 * The other version's channel-partner screens (C1 login, C37 visits, C35 ratings by learners and by
 * DPOs), each started as the channel-partner home starts it (no extras; the login id stored at
 * login), against the stand-in's protocol B (allFunctions.php).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionPartnerTest {

    /**
     * The application context, refreshed in setUp for the preference calls of each test.
     */
    private Context app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    /**
     * Waits for at least one item, then lays the list out at 1000 by 8000 so its rows exist as
     * child views; rows that do not fit in that height are not created.
     */
    private static RecyclerView rows(RecyclerView list) throws InterruptedException {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 8000);
        return list;
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        // Returns the first laid-out row whose text contains the given text, matching by
        // substring; if no row matches, an AssertionError names the text that was looked for.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (textOf(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Joins the text of every TextView below the view, one newline after each child, in layout
     * order. A TextView that is not VISIBLE adds the empty string, so hidden labels never satisfy
     * a contains check, and a view that is neither a TextView nor a ViewGroup adds nothing.
     */
    private static String textOf(View v) {
        if (v instanceof TextView) return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(textOf(((ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    /** Opens a picker with the view and taps the row of its dialog that shows the text. */
    private static void pick(View picker, String text) throws InterruptedException {
        // The click happens inside the poll, because the picker may open nothing until its data
        // has arrived; it is repeated until the latest dialog is showing and holds the list, and
        // only that latest dialog is used.
        await(() -> {
            picker.performClick();
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.recyclerViewDistricts) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        row(dialog.findViewById(R.id.recyclerViewDistricts), text).performClick();
        // Choosing a row must close the picker dialog.
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void c1LoginRefusesAWrongPasswordAndOpensTheDashboardOfTheRole() throws Exception {
        ChannelPartnerLoginActivity login = (ChannelPartnerLoginActivity) App.start(new Intent(app, ChannelPartnerLoginActivity.class));
        ((EditText) login.findViewById(R.id.edtUserId)).setText("11010002");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("wrong");
        // With the wrong password the screen is expected to show the credentials toast; the wait
        // ends as soon as that toast text appears.
        login.findViewById(R.id.btnLogin).performClick();
        await(() -> "Please enter valid credentials.".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) login.findViewById(R.id.edtPassword)).setText("itgk@123");
        login.findViewById(R.id.btnLogin).performClick();
        Intent[] next = new Intent[1];
        // Waits for any started activity; the assertion that follows checks that it is the
        // dashboard for this login's role.
        await(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(ITGKDashboardActivity.class.getName(), next[0].getComponent().getClassName());
        // A successful login stores the typed user id as the login id that the other screens read.
        assertEquals("11010002", RKCLChannelPartnerPreferences.getUserLoginId(app));
    }

    @Test
    public void c37VisitListShowsTheCentresWaitingVisitAndOpensItsConfirmation() throws Exception {
        // Stored directly, as the login in c1 stores it, because the visit list takes no extras.
        RKCLChannelPartnerPreferences.setUserLoginId(app, "11010002");
        ITGKVisitListActivity visits = (ITGKVisitListActivity) App.start(new Intent(app, ITGKVisitListActivity.class));
        View waiting = row(visits.findViewById(R.id.recyclerView), "Request Code - 5009");
        assertTrue(textOf(waiting).contains("Not Completed"));
        assertTrue(textOf(waiting).contains("Jaipur Skills Pvt Ltd"));
        assertTrue(textOf(row(visits.findViewById(R.id.recyclerView), "Request Code - 5004")).contains("Visit Closed"));

        // Confirming a visit first opens a list of devices; tapping item 0 starts the confirmation
        // screen at once, with the visit in the deviceObj extra as JSON text that carries its id.
        waiting.findViewById(R.id.txtConfirmVisit).performClick();
        AlertDialog devices = (AlertDialog) ShadowDialog.getLatestDialog();
        devices.getListView().performItemClick(null, 0, 0);
        Intent confirm = shadowOf(visits).getNextStartedActivity();
        assertEquals(ITGKConfirmVisitMantraActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getStringExtra("deviceObj").contains("\"id\":5009"));
    }

    @Test
    public void c35RatingsByLearnersNeedACourseThenShowTheBatchsRatings() throws Exception {
        RKCLChannelPartnerPreferences.setUserLoginId(app, "11010001");
        ITGKRatingByLearnersActivity ratings = (ITGKRatingByLearnersActivity) App.start(new Intent(app, ITGKRatingByLearnersActivity.class));
        // Submitting before a course is chosen only shows a toast, so the list stays empty.
        ratings.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select course.", ShadowToast.getTextOfLatestToast());

        pick(ratings.findViewById(R.id.txtSelectCourse), "RS-CFA");
        pick(ratings.findViewById(R.id.txtSelectBatch), "RS-CFA January 2025");
        ratings.findViewById(R.id.btnSubmit).performClick();
        // The rating row is searched only after submitting with both a course and a batch chosen.
        String shown = textOf(row(ratings.findViewById(R.id.recyclerViewRating), "Vikram Singh"));
        assertTrue(shown, shown.contains("Feedback- Very helpful faculty") && shown.contains("Lerner Code- 221010001002"));
    }

    @Test
    public void c35RatingsByDposShowTheCentresRatingsNewestFirst() throws Exception {
        RKCLChannelPartnerPreferences.setUserLoginId(app, "11010001");
        ITGKRatingByDPOHistoryActivity ratings = (ITGKRatingByDPOHistoryActivity) App.start(new Intent(app, ITGKRatingByDPOHistoryActivity.class));
        // Exactly two ratings are expected for this centre, and the first laid-out child must be
        // the newest one.
        RecyclerView list = rows(ratings.findViewById(R.id.recyclerViewRating));
        assertEquals(2, list.getAdapter().getItemCount());
        String newest = textOf(list.getChildAt(0));
        assertTrue(newest, newest.contains("Feedback- Lab well maintained, records up to date") && newest.contains("dpo_jaipur"));
        assertTrue(textOf(list.getChildAt(1)).contains("Feedback- Biometric attendance to be improved"));
    }

    @Test
    public void c2HomeCardsOpenTheirScreensAndAttendanceGoesThroughTheCentresDevice() throws Exception {
        RKCLChannelPartnerPreferences.setUserLoginId(app, "11010001");
        // A plain AppCompatActivity hosts the fragment; commitNow attaches it at once, so its
        // cards can be found and clicked on the next line.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChannelPartnerHomeFragment(host)).commitNow();
        // Each card starts its screen during the click, so the started intent is read without
        // waiting.
        host.findViewById(R.id.cardViewVisitRequests).performClick();
        assertEquals(ITGKVisitListActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.cardViewAddCenterLocation).performClick();
        assertEquals(ITGKAddCenterLocationActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // attendance: the sheet lists the centre's registered reader (the stand-in's seed), a tap opens its screen
        host.findViewById(R.id.cardViewLearnerAttendance).performClick();
        // The attendance sheet needs a reply before it shows its list, so both the dialog and its
        // list are awaited.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewDistricts) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        row(sheet.findViewById(R.id.recyclerViewDistricts), "MFS100-2219001").performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Tapping the listed reader starts the course-and-batch screen during the click.
        assertEquals(MantraChooseCourseAndBatchActivity.class.getName(), next.getComponent().getClassName());
    }
}
