/*
 * Exercises separate screens: the notice list, the centre's notifications, the road-safety gate,
 * DPO login, rating and rating history, and SP visit confirmation on two fingerprint readers. Each
 * runs against the backend that Backend.start() brings up. Preferences and intent extras are set
 * before the screen that reads them starts, the way its caller would set them. Helpers wait
 * through App.await, lay out RecyclerViews and tap dialog rows found by contained text. confirm
 * sets the prinenor.finger property before each capture tap and waits on App.awaitCapture after
 * it.
 */
package com.prinenor.newdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationListener;
import com.google.gson.Gson;
import com.prinenor.R;
import com.prinenor.activities.NotificationActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.newdashboard.activities.dpo.DPOLoginActivity;
import com.prinenor.newdashboard.activities.dpo.DPORatingActivity;
import com.prinenor.newdashboard.activities.dpo.DPORatingHistory;
import com.prinenor.newdashboard.activities.learner.AssessmentBrowserInstructionActivity;
import com.prinenor.newdashboard.activities.learner.AttemptQuizRoadSafetyActivity;
import com.prinenor.newdashboard.activities.learner.RoadSafetyImageActivity;
import com.prinenor.newdashboard.activities.serviceprovider.SPConfirmVisitMantraActivity;
import com.prinenor.newdashboard.activities.serviceprovider.SPConfirmVisitTatvikActivity;
import com.prinenor.newdashboard.fragments.NotificationsFragmentDash;
import com.prinenor.newdashboard.fragments.dpo.DpoHomeFragment;
import com.prinenor.responsemodels.VisitListResponse;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.utils.RKCLChannelPartnerPreferences;
import com.prinenor.utils.RKCLLearnerPreferences;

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
 * The other version's screens (P7, P8, L5, S5 on either reader, D1, D5 and D6 from the DPO home),
 * each started with the extras and stored session its caller gives, against the stand-in's protocol
 * B (allFunctions.php).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionTest {

    /**
     * The application context from Robolectric, used to write preferences and to build intents.
     */
    private Context app;

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Every wait here has a 20_000 limit, and the test fails with this message when App.await
        // returns false.
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    private static String shown(Activity screen) {
        // Joins App.texts(screen) with newlines, so one contains check can look through all of the
        // screen's strings.
        return String.join("\n", App.texts(screen));
    }

    private static RecyclerView rows(RecyclerView list) throws InterruptedException {
        // Waits for data before the layout, because an empty adapter lays out no children.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Forces a measure and layout at 1000 by 4000 pixels, so rows exist as child views. Only
        // the rows that fit become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps the row of the open dialog's list that shows the text. */
    private static void pick(String text) throws InterruptedException {
        // Waits for a showing dialog that holds recyclerViewDistricts, so a loading dialog is not
        // taken for the choice list.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewDistricts) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = rows(dialog.findViewById(R.id.recyclerViewDistricts));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Matches on contained text, so "Jaipur" would also match any longer row that includes
            // it. The first laid-out match wins.
            if (textOf(row).contains(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String textOf(View v) {
        // A TextView adds no newline of its own. Each group adds one after every child, so nested
        // groups leave blank lines between their texts.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder out = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(textOf(((android.view.ViewGroup) v).getChildAt(i))).append('\n');
        }
        return out.toString();
    }

    @Test
    public void p7NoticesOpenTheTappedNoticeInThePdfViewer() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NotificationsFragmentDash(host)).commitNow();
        RecyclerView list = rows(host.findViewById(R.id.recyclerViewNews));
        assertTrue(textOf(list.getChildAt(0)).contains("Notice 25: ITGK renewal reminder"));
        list.getChildAt(0).performClick();
        Intent pdf = shadowOf(host).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), pdf.getComponent().getClassName());
        // The intent for the tapped notice carries PDF_KEY, whose value ends with that notice's
        // upload path.
        assertTrue(pdf.getStringExtra("PDF_KEY").endsWith("/uploads/news/notice_25.pdf"));
    }

    @Test
    public void p8NotificationsOfTheCentreOpenDecodedAndTurnRead() throws Exception {
        // The login id is stored before the activity starts, so its notification request is made
        // for centre 11010001.
        RKCLChannelPartnerPreferences.setUserLoginId(app, "11010001");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = rows(screen.findViewById(R.id.recyclerView));
        assertTrue(textOf(list.getChildAt(0)).contains("RS-CIT exam schedule"));
        list.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("The RS-CIT final exam will be held on the last Sunday of the month.", ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        // the stand-in has it read: the list shown next time says so
        await(() -> {
            NotificationActivity again = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            try {
                RecyclerView l = rows(again.findViewById(R.id.recyclerView));
                return ((TextView) l.getChildAt(0).findViewById(R.id.txtTitle)).getTypeface() == null
                        || !((TextView) l.getChildAt(0).findViewById(R.id.txtTitle)).getTypeface().isBold();
            } catch (InterruptedException e) {
                return false;
            }
        });
    }

    @Test
    public void l5RoadSafetyGateShowsTheContentThenTheQuiz() throws Exception {
        // The stored learner code matches the lcode in the instruction URL.
        RKCLLearnerPreferences.setAdmissionLearnercode(app, "221010001001");
        Intent instructions = new Intent(app, AssessmentBrowserInstructionActivity.class).putExtra("UrlInstruction", System.getProperty("prinenor.baseUrl") + "web/assessment.php?lcode=221010001001");
        Activity learnerScreen = App.start(instructions);
        Intent[] gate = new Intent[1];
        // The assignment keeps the first non-null intent, because getNextStartedActivity takes it
        // off the queue.
        await(() -> (gate[0] = shadowOf(learnerScreen).getNextStartedActivity()) != null);
        assertEquals(RoadSafetyImageActivity.class.getName(), gate[0].getComponent().getClassName());
        assertTrue(gate[0].getStringExtra("FILE_URL").endsWith("road_safety_signs.png"));

        Activity image = App.start(gate[0]);
        image.findViewById(R.id.btnAttemptAwarenessQuestion).performClick();
        Intent[] quiz = new Intent[1];
        await(() -> (quiz[0] = shadowOf(image).getNextStartedActivity()) != null);
        assertEquals(AttemptQuizRoadSafetyActivity.class.getName(), quiz[0].getComponent().getClassName());
        Activity quizScreen = App.start(quiz[0]);
        // Waits until a dialog exists and the screen shows the quiz title.
        await(() -> ShadowDialog.getLatestDialog() != null && shown(quizScreen).contains("Road Safety Quiz"));

        // once started, the gate stays closed on the learner's screens
        Activity later = App.start(instructions);
        // A condition that never holds makes this a fixed two-second pause, which gives the screen
        // time to start anything before the check that nothing was started.
        App.await(2_000, () -> false);
        assertEquals(null, shadowOf(later).getNextStartedActivity());
    }

    @Test
    public void d1DpoLoginChecksTheFieldsThenOpensTheDashboard() throws Exception {
        DPOLoginActivity screen = Robolectric.buildActivity(DPOLoginActivity.class).setup().get();
        screen.findViewById(R.id.btnLogin).performClick();
        // Tapping login with both fields empty gives the user id toast first.
        assertEquals("Please enter userid", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.edtUserId)).setText("dpo_jaipur");
        ((EditText) screen.findViewById(R.id.edtPassword)).setText("dpo@123");
        screen.findViewById(R.id.btnLogin).performClick();
        assertEquals(ITGKDashboardActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void d5AndD6ARatingGivenShowsInTheRatingHistory() throws Exception {
        // The DPO login id is stored before the DPO home and rating screens read it.
        RKCLChannelPartnerPreferences.setUserLoginId(app, "dpo_jaipur");
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DpoHomeFragment(home)).commitNow();
        home.findViewById(R.id.cardViewDpoRate).performClick();
        DPORatingActivity rate = (DPORatingActivity) App.start(shadowOf(home).getNextStartedActivity());
        rate.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select district.", ShadowToast.getTextOfLatestToast());
        // Waits until no loading dialog is showing, so the tap on the district field reaches a
        // loaded list.
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        rate.findViewById(R.id.txtSelectDistrict).performClick();
        pick("Jaipur");
        // Waits until the dialog has closed after the district pick before the ITGK field is
        // tapped.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        rate.findViewById(R.id.txtSelectITGK).performClick();
        pick("Amber Infotech");
        ((android.widget.RatingBar) rate.findViewById(R.id.dpoRatingBar)).setRating(3);
        ((EditText) rate.findViewById(R.id.edtFeedBackMsg)).setText("Batch register missing");
        rate.findViewById(R.id.btnSubmit).performClick();
        // The rating screen finishing, together with the thank-you toast, marks a successful
        // submission.
        await(rate::isFinishing);
        assertEquals("Thank you for your valuable feedback.", ShadowToast.getTextOfLatestToast());

        home.findViewById(R.id.cardViewRatingHistory).performClick();
        DPORatingHistory history = (DPORatingHistory) App.start(shadowOf(home).getNextStartedActivity());
        await(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        history.findViewById(R.id.txtSelectDistrict).performClick();
        pick("Jaipur");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        history.findViewById(R.id.txtSelectITGK).performClick();
        pick("Amber Infotech");
        history.findViewById(R.id.btnSubmit).performClick();
        // The history for the same district and ITGK must show the feedback just submitted in its
        // first row.
        RecyclerView ratings = rows(history.findViewById(R.id.recyclerViewRating));
        assertTrue(textOf(ratings.getChildAt(0)).contains("Batch register missing"));
    }

    @Test
    public void s5SpConfirmsAWaitingVisitWithBothFingerprintsOnEitherReader() throws Exception {
        RKCLChannelPartnerPreferences.setUserCode(app, "sp_other");
        // Each reader confirms a different visit id, so the second run does not depend on the
        // first.
        confirm(SPConfirmVisitMantraActivity.class, 5103);
        confirm(SPConfirmVisitTatvikActivity.class, 5102);
    }

    /** Confirms the SP's waiting visit at 11010001 on the reader's screen, started as the SP visit list starts it. */
    private void confirm(Class<? extends Activity> reader, int visit) throws Exception {
        // Builds the visit through Gson from JSON shaped like the visit list response, the same
        // type the list passes as the deviceObj extra.
        VisitListResponse visits = new Gson().fromJson("{\"error\":false,\"data\":[{\"id\":" + visit + ",\"itgk_code\":11010001}]}", VisitListResponse.class);
        Activity screen = App.start(new Intent(app, reader).putExtra("deviceObj", visits.getData().get(0)));
        screen.findViewById(R.id.txtMatch).performClick();
        // Tapping match before any capture must toast for the visitor's fingerprint.
        assertEquals("Please Capture Visitor FingerPrint", ShadowToast.getTextOfLatestToast());
        App.await(1_000, () -> false);
        // The property is set before the visitor capture tap, and App.awaitCapture waits for that
        // capture to finish.
        System.setProperty("prinenor.finger", "sp-visitor");
        screen.findViewById(R.id.txtCaptureVisitor).performClick();
        App.awaitCapture(screen);
        // Changed before the second capture, so the ITGK capture runs with a different finger
        // value from the visitor's.
        System.setProperty("prinenor.finger", "itgk-owner");
        screen.findViewById(R.id.txtCaptureITGK).performClick();
        App.awaitCapture(screen);
        // A gps fix is passed straight to the screen, through its LocationListener, before the
        // final match tap.
        Location here = new Location("gps");
        here.setLatitude(26.8241);
        here.setLongitude(75.8122);
        ((LocationListener) screen).onLocationChanged(here);
        screen.findViewById(R.id.txtMatch).performClick();
        // Success is shown by the screen finishing and then by the confirmation toast.
        await(screen::isFinishing);
        assertEquals("Visit Confirm Successfully Completed", ShadowToast.getTextOfLatestToast());
    }
}
