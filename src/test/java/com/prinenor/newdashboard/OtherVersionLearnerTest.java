/*
 * Robolectric tests that drive the learner screens end to end against the local backend that
 * Backend.start runs before each test. setUp writes a logged-in learner session into
 * RKCLLearnerPreferences, so each screen starts as it would after login and the login flow is
 * skipped. Every test follows the same chain: start a screen with App.start, wait with rows until
 * its list has loaded and been laid out, click a child view, take the started intent with next,
 * and start that intent in turn. The await, rows and next helpers all poll through App.await, so a
 * reply that never comes fails the test with one message instead of hanging it.
 */
package com.prinenor.newdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.prinenor.R;
import com.prinenor.activities.learner.AssessmentBrowserActivity;
import com.prinenor.activities.learner.LearnerLoginActivity;
import com.prinenor.newdashboard.activities.learner.AssessmentBrowserInstructionActivity;
import com.prinenor.newdashboard.activities.learner.AssessmentDashboardActivity;
import com.prinenor.newdashboard.activities.learner.CourseDashboardActivity;
import com.prinenor.newdashboard.activities.learner.EbookCourseDashboardActivity;
import com.prinenor.newdashboard.activities.learner.EbookSubTopicActivity;
import com.prinenor.newdashboard.activities.learner.LearnerDashboardActivityNew;
import com.prinenor.newdashboard.activities.learner.RateToITGKActivity;
import com.prinenor.newdashboard.activities.learner.SubTopicActivity;
import com.prinenor.newdashboard.fragments.learner.VideoActivity;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.utils.RKCLLearnerPreferences;

import java.util.List;
import java.util.function.BooleanSupplier;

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
 * The other version's learner screens (L2, L4, L7, L8, L9): the B learner dashboard started as the B
 * login starts it, after the session it stores, against the stand-in's protocol B. Learner
 * 221202000101 (Pooja Meena, RS-CIT, centre 12020001) passed the road-safety quiz.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionLearnerTest {

    /**
     * Learner code that setUp stores as the session's learner and that l4 expects in the rating
     * row the backend keeps.
     */
    private static final String POOJA = "221202000101";
    private Context app;

    @Before
    public void setUp() {
        // Started before the session is written and before any screen, so every request a screen
        // sends during a test gets an answer.
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        // what the B login stores after the OTP check and the course-batch lookup
        RKCLLearnerPreferences.setLoginStatus(app, true);
        // The rest of the session: the centre code 12020001 is checked again in the stored rating
        // row, and the course and batch codes are what the course and exam screens of l7 and l9
        // load with.
        RKCLLearnerPreferences.setAdmissionCode(app, "000101");
        RKCLLearnerPreferences.setAdmissionEmail(app, "pooja@example.com");
        RKCLLearnerPreferences.setAdmissionMobile(app, "9876543212");
        RKCLLearnerPreferences.setAdmissionLearnercode(app, POOJA);
        RKCLLearnerPreferences.setUserUserroll(app, "19");
        RKCLLearnerPreferences.setItgkCode(app, "12020001");
        RKCLLearnerPreferences.setCourseCode(app, "1");
        RKCLLearnerPreferences.setBatchCode(app, "303");
    }

    /**
     * Hands the condition and a limit of 20_000 to App.await and turns a false result into a
     * failed assertion, so a missing reply stops the test at the step that waited for it.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    /**
     * Waits until the adapter holds at least one item, then measures and lays the list out at
     * exactly 1000 by 4000. Without that layout the RecyclerView creates no child views, so
     * getChildCount would be 0 and no row could be clicked. Only rows that fit in the 4000 height
     * exist as children, so the callers reach the first rows by index.
     */
    private static RecyclerView rows(Activity screen, int list) throws InterruptedException {
        RecyclerView view = screen.findViewById(list);
        await(() -> view.getAdapter() != null && view.getAdapter().getItemCount() > 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 4000);
        return view;
    }

    /** The screen the activity opened of the given class (skipping others, e.g. the road-safety gate's). */
    private static Intent next(Activity from, Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda hand the polled intent back out of await.
        Intent[] next = new Intent[1];
        // Each poll takes one intent off the shadow's queue, so intents of other classes are
        // consumed and dropped until one of the wanted class turns up; a null ends that poll early
        // and it is retried.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent().getClassName().equals(screen.getName()));
        return next[0];
    }

    /**
     * Starts the dashboard as the login would and returns only after its home tiles are laid out,
     * so tile and the other tests can click them straight away.
     */
    private static Activity dashboard() throws Exception {
        Activity dashboard = App.start(new Intent(RuntimeEnvironment.getApplication(), LearnerDashboardActivityNew.class));
        rows(dashboard, R.id.recyclerViewCources);
        return dashboard;
    }

    /** Taps the home tile with that name. */
    private static void tile(Activity dashboard, String name) throws InterruptedException {
        // Compares the tile's name with equals, not contains, and searches only the laid-out
        // children; if no name matches, an AssertionError is thrown instead of a click on the
        // wrong tile.
        RecyclerView tiles = rows(dashboard, R.id.recyclerViewCources);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.txtCourseName)).getText().toString().equals(name)) {
                tiles.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void l2DashboardShowsTheLearnerAndTheTilesOfTheCourseAndLogsOutToTheLogin() throws Exception {
        Activity dashboard = dashboard();
        // The greeting is filled from a reply, so it is awaited before the list of shown texts is
        // taken once for the tile names.
        await(() -> App.texts(dashboard).contains("WELCOME Pooja Meena"));
        List<String> shown = App.texts(dashboard);
        assertTrue(shown.toString(), shown.containsAll(List.of("RS-CIT", "Rate to ITGK", "E-Book", "DevOps")));
        NavigationView drawer = dashboard.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_item_my_profile, 0);
        await(() -> App.texts(dashboard).contains("Center Name - Ajmer Computer Point"));

        // Logout first asks for confirmation; its positive button leads back to the login screen,
        // and the stored learner code is then expected to be the empty string.
        drawer.getMenu().performIdentifierAction(R.id.nav_item_logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(dashboard, LearnerLoginActivity.class);
        assertEquals("", RKCLLearnerPreferences.getAdmissionLearnercode(dashboard));
    }

    @Test
    public void l2RecreatingTheDashboardKeepsItsPageAndTitle() throws Exception {
        // Built through a controller so recreate can rebuild the activity as a configuration
        // change would; setup takes it through create, start and resume.
        ActivityController<LearnerDashboardActivityNew> controller = Robolectric.buildActivity(LearnerDashboardActivityNew.class,
                new Intent(app, LearnerDashboardActivityNew.class)).setup();
        rows(controller.get(), R.id.recyclerViewCources);
        controller.recreate();
        await(() -> App.texts(controller.get()).contains("WELCOME Pooja Meena"));
        ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_item_my_profile, 0);
        await(() -> App.texts(controller.get()).contains("Center Name - Ajmer Computer Point"));
        // Taken after switching to the profile page, so the second recreate must bring back both
        // the page and the profile's title, not the home title.
        CharSequence title = controller.get().getSupportActionBar().getTitle();
        controller.recreate();
        await(() -> App.texts(controller.get()).contains("Center Name - Ajmer Computer Point"));
        assertEquals(title, controller.get().getSupportActionBar().getTitle());
    }

    @Test
    public void l7CourseTileLeadsFromTheChaptersToATopicsVideo() throws Exception {
        Activity dashboard = dashboard();
        tile(dashboard, "RS-CIT");
        // The tile's intent is started by hand, because Robolectric records started activities but
        // does not launch them.
        Activity course = App.start(next(dashboard, CourseDashboardActivity.class));
        rows(course, R.id.recyclerViewChapters).getChildAt(0).performClick();
        Intent chapter = next(course, SubTopicActivity.class);
        // The chapter name, with its number prefix, travels as an extra and is shown again on the
        // player screen checked below.
        assertEquals("1. Introduction to Computer", chapter.getStringExtra("chapter_name"));
        Activity topics = App.start(chapter);
        RecyclerView list = rows(topics, R.id.subTopicRecyclerView);
        assertTrue(App.texts(topics).containsAll(List.of("Parts of a computer", "Input and output devices")));
        list.getChildAt(0).performClick();
        Intent video = next(topics, VideoActivity.class);
        assertTrue(video.getStringExtra("url").endsWith("smil:parts_of_computer.smil/playlist.m3u8"));
        assertEquals("10111", video.getStringExtra("SubTopicCode"));
        Activity player = App.start(video);
        assertTrue(App.texts(player).contains("1. Introduction to Computer"));
        // back stops the video; back again, with the player at position 0, leaves the screen
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        player.onBackPressed();
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void l8EbookTileLeadsFromTheChaptersToTheChaptersPages() throws Exception {
        Activity dashboard = dashboard();
        tile(dashboard, "E-Book");
        Activity ebook = App.start(next(dashboard, EbookCourseDashboardActivity.class));
        rows(ebook, R.id.recyclerViewChapters).getChildAt(0).performClick();
        Intent chapter = next(ebook, EbookSubTopicActivity.class);
        assertEquals("1", chapter.getStringExtra("chapter_code"));
        Activity pages = App.start(chapter);
        // the chapter's 12 pages, without the folder listing's "." and ".."
        assertEquals(12, rows(pages, R.id.subTopicRecyclerView).getAdapter().getItemCount());
        assertTrue(App.texts(pages).contains("1. Introduction to Computer"));
    }

    @Test
    public void l4RatingTheCentreNeedsFeedbackAndIsStored() throws Exception {
        Activity dashboard = dashboard();
        ((NavigationView) dashboard.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_item_rate_to_itgk, 0);
        Activity rate = App.start(next(dashboard, RateToITGKActivity.class));
        // Submitting with no feedback text only shows a toast; the screen stays open and nothing
        // is sent.
        rate.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please enter feedback message", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.hotelRatingBar)).setRating(4);
        ((EditText) rate.findViewById(R.id.edtFeedBackMsg)).setText("Evening batch is crowded");
        rate.findViewById(R.id.btnSubmit).performClick();
        // The screen finishes only after the backend has answered the submit, so this also waits
        // for the reply.
        await(rate::isFinishing);
        assertEquals("Thank you for your feedback. we will improve our service.", ShadowToast.getTextOfLatestToast());
        Object store = Backend.store();
        // The store is reached by reflection through a public rows(String) method, and its last
        // row is taken as the one this submit has just added.
        List<?> ratings = (List<?>) store.getClass().getMethod("rows", String.class).invoke(store, "itgkRatingsByLearners");
        String last = ratings.get(ratings.size() - 1).toString();
        // Matches the row's JSON text by substring; the rating is compared as the string "4", and
        // the centre code comes from the session stored in setUp.
        assertTrue(last, last.contains("\"learner_code\":\"" + POOJA + "\"") && last.contains("\"itgk_code\":\"12020001\"")
                && last.contains("\"rating\":\"4\"") && last.contains("Evening batch is crowded"));
    }

    @Test
    public void l9AnAssessmentOfTheCourseOpensItsInstructionsAndItsExam() throws Exception {
        // Starts the course dashboard directly, without a tile; it still finds the learner's
        // course from the stored session.
        Activity course = App.start(new Intent(app, CourseDashboardActivity.class));
        RecyclerView exams = rows(course, R.id.recyclerViewAssessments);
        assertTrue(App.texts(course).containsAll(List.of("RS-CIT Internal Assessment 1", "RS-CIT Internal Assessment 2")));
        exams.getChildAt(0).performClick();
        Activity assessment = App.start(next(course, AssessmentDashboardActivity.class));
        // Loading dialogs must be gone before the instruction link and the checkbox are tapped.
        await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assessment.findViewById(R.id.txtInstruction).performClick();
        assertTrue(next(assessment, AssessmentBrowserInstructionActivity.class).getStringExtra("UrlInstruction").endsWith("/web/assessment.php"));
        ((CheckBox) assessment.findViewById(R.id.checkboxTC)).setChecked(true);
        assessment.findViewById(R.id.txtStartAssessmentExam).performClick();
        String exam = next(assessment, AssessmentBrowserActivity.class).getStringExtra("url");
        // exam 11, first attempt, of the learner's course and batch (Base64, as the exam page reads them)
        assertTrue(exam, exam.contains("&course=MQ==&examid=MTE=&chapter=MTAx&") && exam.contains("&batch=MzAz&") && exam.endsWith("&realat=MQ=="));
    }
}
