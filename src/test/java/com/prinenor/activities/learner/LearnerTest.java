/*
 * Runs the learner flows end to end in Robolectric. The learner tile on the home screen leads to
 * the OTP login, and the login opens the dashboard. Each menu entry on the dashboard opens a
 * screen, and the test follows it to the pages or players it starts. login and menu chain the
 * helpers: learnerTile starts the home screen and taps its tile, next waits for the intent that
 * was started, open starts that intent through App.start, and tap and rowText lay out a list
 * before reading its rows. Results are also checked outside the UI: rows reads a back-end table,
 * pendingOtp reads the OTP that was issued, and get fetches or posts the pages the WebView would
 * show. LearnerDashboardActivity.assessmentData is a static shared across tests, so one test waits
 * until it holds its own learner.
 */
package com.prinenor.activities.learner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.ui.home.HomeFragment;
import com.prinenor.adapters.EBookImagesAdapter;
import com.prinenor.beans.learner.LNRRoadSafetyDashboardActivity;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The learner (L1-L4, L6-L13): OTP login from the home tile, the dashboard with its details and
 * server menu, and each screen the menu opens, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnerTest {

    /**
     * Three learner codes, each logged in with its own mobile number: the first is used by most
     * tests, the second for the road-safety quiz, and the third has already passed that quiz.
     */
    static final String ANITA = "221010001001";
    static final String VIKRAM = "221010001002";
    static final String POOJA = "221202000101";
    /**
     * The base URL returned by Backend.start(); every expected web-page and media URL starts with
     * it.
     */
    String base;

    @Before
    public void setUp() {
        base = Backend.start();
    }

    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    /** The next screen the app started (skipping the home screen's permission request). */
    static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // An intent with no component, such as the permission request the home screen sends, is
        // taken off the queue and skipped, so the wait continues until a screen intent arrives.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws Exception {
        // The cast is unchecked; a wrong target type only fails with a ClassCastException where
        // the result is assigned.
        return (T) App.start(intent);
    }

    static RecyclerView laidOut(RecyclerView list) {
        // Width is EXACTLY 1000 and height AT_MOST 4000, so rows are measured at a real width
        // before layout binds the visible view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** Taps row position of a list once its adapter is set. */
    static void tap(RecyclerView list, int position) throws InterruptedException {
        // The adapter is set after a reply arrives, so the list is laid out only once it is set;
        // otherwise the view holder would be null.
        await(() -> list.getAdapter() != null);
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String rowText(RecyclerView list, int position) {
        return ((TextView) laidOut(list).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    static String pendingOtp(String learner) throws Exception {
        // The back end keys a learner's pending OTP as "lnr:" followed by the learner code.
        return Backend.pendingOtp("lnr:" + learner);
    }

    static List<?> rows(String table) throws Exception {
        // Calls a public rows(String) method, found by reflection, on the object Backend.store()
        // returns, and gets back the stored rows of that table in insertion order.
        return (List<?>) Backend.store().getClass().getMethod("rows", String.class).invoke(Backend.store(), table);
    }

    /** Taps the home screen's "Learner Login" tile and returns the screen it opens. */
    static Intent learnerTile() throws Exception {
        // Each call starts a new home screen, so this tile can be tapped before and after a login.
        AppCompatActivity home = (AppCompatActivity) App.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        HomeFragment fragment = (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_home)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Position 4 of the home list is the learner tile.
        fragment.binding.homeRecyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        return next(home);
    }

    /** Logs in on the login screen the home tile opens; returns the dashboard it opens, with its menu. */
    static LearnerDashboardActivity login(String code, String mobile) throws Exception {
        LearnerLoginActivity login = open(learnerTile());
        login.binding.etLearnerCode.setText(code);
        login.binding.etMobile.setText(mobile);
        login.binding.btnGetOtp.performClick();
        // The OTP field only appears after the back end has accepted the code and mobile, and only
        // then is a pending OTP there to read.
        await(() -> login.binding.llOtp.getVisibility() == View.VISIBLE);
        login.binding.etOtp.setText(pendingOtp(code));
        login.binding.btnVerifyOtp.performClick();
        LearnerDashboardActivity dashboard = open(next(login));
        // The dashboard is ready once three things are true: its menu adapter is set, the static
        // assessment data has loaded, and the details layout is visible.
        await(() -> dashboard.binding.recyclerView.getAdapter() != null && LearnerDashboardActivity.assessmentData != null
                && dashboard.binding.layoutDetails.getVisibility() == View.VISIBLE);
        return dashboard;
    }

    /** Taps the dashboard's menu entry (ids 601...) and starts the screen it opens. */
    static <T extends Activity> T menu(LearnerDashboardActivity dashboard, int id) throws Exception {
        // Menu ids start at 601, so id 601 taps row 0 and id 618 taps row 17, the last of the 18
        // entries.
        tap(dashboard.binding.recyclerView, id - 601);
        return open(next(dashboard));
    }

    static String get(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // With a form body the request is a url-encoded POST of its UTF-8 bytes; with null it
        // stays a GET.
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // getInputStream throws for an error status, so a failed page fails the test; a success
        // returns the whole body decoded as UTF-8.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String b64(String s) {
        // Standard Base64 of the UTF-8 bytes, used to build the encoded query values the screens
        // put in their URLs.
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void otpLoginRefusesAWrongOtpThenOpensTheDashboardWithTheLearnersDetailsAndMenu() throws Exception {
        LearnerLoginActivity login = open(learnerTile());
        login.binding.btnGetOtp.performClick();
        // With an empty learner code, the button sets this error on the code field and requests no
        // OTP.
        assertEquals(com.prinenor.utils.Constants.INVALID_CODE_ERROR, login.binding.etLearnerCode.getError().toString());
        login.binding.etLearnerCode.setText(ANITA);
        login.binding.etMobile.setText("9876543210");
        login.binding.btnGetOtp.performClick();
        await(() -> login.binding.llOtp.getVisibility() == View.VISIBLE);
        // Picks whichever of the two values differs from the pending OTP, so this attempt is
        // always wrong.
        login.binding.etOtp.setText("000000".equals(pendingOtp(ANITA)) ? "111111" : "000000");
        login.binding.btnVerifyOtp.performClick();
        await(() -> "Invalid OTP, please try again".equals(ShadowToast.getTextOfLatestToast()));

        login.binding.etOtp.setText(pendingOtp(ANITA));
        login.binding.btnVerifyOtp.performClick();
        Intent dashboardIntent = next(login);
        // A successful verify finishes the login screen, so back does not return to it.
        assertTrue(login.isFinishing());
        LearnerDashboardActivity dashboard = open(dashboardIntent);
        await(() -> dashboard.binding.recyclerView.getAdapter() != null && dashboard.binding.layoutDetails.getVisibility() == View.VISIBLE);
        assertEquals("Anita Sharma", dashboard.binding.tvName.getText().toString());
        assertEquals("Course : RS-CIT", dashboard.binding.tvCourse.getText().toString());
        assertEquals("Batch : RS-CIT January 2025", dashboard.binding.tvBatch.getText().toString());
        // The server menu has 18 entries, and row 0 is the profile.
        assertEquals(18, dashboard.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("My Profile", rowText(dashboard.binding.recyclerView, 0));

        // once logged in, the home tile opens the dashboard
        assertEquals(LearnerDashboardActivity.class.getName(), learnerTile().getComponent().getClassName());
    }

    @Test
    public void profileScreensShowTheLearnerCentreAndServiceProvider() throws Exception {
        LearnerDashboardActivity dashboard = login(ANITA, "9876543210");
        // Id 601 is the first menu row; the profile content only becomes visible after its data
        // loads.
        LearnerProfileActivity profile = menu(dashboard, 601);
        await(() -> profile.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("Learner Code - 221010001001", profile.binding.tvLearnerCode.getText().toString());
        assertEquals("Center Code - 11010001", profile.binding.tvCenterCode.getText().toString());
        assertEquals("Name - Jaipur Skills Pvt Ltd", profile.binding.tvSpName.getText().toString());

        LearnerProfileActivityNew tabs = menu(dashboard, 618);
        // Id 618, the last row, opens the tabbed profile, which has 9 tabs.
        assertEquals(9, tabs.binding.tabLayout.getTabCount());
        assertTrue(App.texts(tabs).contains("Name : Anita Sharma"));
        tabs.binding.viewPager.setCurrentItem(7);
        // Idling the main looper lets the pager build the eighth tab (index 7) before its texts
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(App.texts(tabs).toString(), App.texts(tabs).contains("Service Provider : Jaipur Skills Pvt Ltd"));
    }

    @Test
    public void ratingTheCentreNeedsFeedbackAndIsStored() throws Exception {
        LearnerDashboardActivity dashboard = login(ANITA, "9876543210");
        LearnerRateToITGK rate = menu(dashboard, 602);
        // Submitting without feedback text only shows this toast and stores nothing.
        rate.binding.btnSubmit.performClick();
        assertEquals("Please enter feedback message", ShadowToast.getTextOfLatestToast());
        // The row count before submitting is kept so the new row can be found at index before.
        int before = rows("itgkRatingsByLearners").size();
        rate.binding.ratingBar.setRating(4);
        rate.binding.etFeedback.setText("Good teachers");
        rate.binding.btnSubmit.performClick();
        await(rate::isFinishing);
        assertEquals("Thank you for your feedback. We will improve our service.", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, rows("itgkRatingsByLearners").size());
        // The rating is stored as the JSON string "4".
        assertTrue(rows("itgkRatingsByLearners").get(before).toString().contains("\"rating\":\"4\""));
    }

    @Test
    public void roadSafetyQuizOpensInTheBrowserAndItsAttemptCountsOncePerDay() throws Exception {
        LearnerDashboardActivity dashboard = login(VIKRAM, "9876543211");
        // the quiz is taken for the course and batch the dashboard loaded (a static, which an earlier login set)
        await(() -> LearnerDashboardActivity.assessmentData != null && VIKRAM.equals(LearnerDashboardActivity.assessmentData.getAdmission_LearnerCode()));
        LNRRoadSafetyDashboardActivity roadSafety = menu(dashboard, 617);
        TextView attempts = roadSafety.findViewById(R.id.tvAttempts);
        // A fresh learner starts at 0 attempts; the marks view must exist before Start is pressed.
        await(() -> "0".equals(attempts.getText().toString()) && roadSafety.findViewById(R.id.tvMarks) != null);
        roadSafety.findViewById(R.id.btnStart).performClick();
        Intent exam = next(roadSafety);
        String url = exam.getStringExtra("url");
        // Each query value is Base64 of its plain text, so the expected URL is built with b64 in
        // the same order: lcode and name first, and examid, chapter, topic, total and realat last.
        assertTrue(url, url.startsWith(base + "web/roadsafety.php?lcode=" + b64(VIKRAM) + "&name=" + b64("Vikram Singh")));
        assertTrue(url, url.endsWith("&examid=" + b64("4") + "&chapter=" + b64("52") + "&topic=" + b64("0") + "&total=" + b64("10") + "&realat=" + b64("1")));
        AssessmentBrowserActivity browser = open(exam);
        // The browser screen loads exactly the URL it was given.
        assertEquals(url, shadowOf(browser.binding.webView).getLastLoadedUrl());

        // the page the WebView shows, answered and submitted as a learner would
        assertTrue(get(url, null).contains("What does a red traffic light mean?"));
        // Posting answers to three questions scores 3 of a total of 10.
        assertTrue(get(url, "submit=Submit&q1=0&q2=1&q3=1").contains("Your score: 3 / 10"));

        LNRRoadSafetyDashboardActivity again = menu(dashboard, 617);
        // Reopening the screen reloads the count, which is now 1 with marks 3.
        await(() -> "1".equals(((TextView) again.findViewById(R.id.tvAttempts)).getText().toString()));
        assertEquals("3", ((TextView) again.findViewById(R.id.tvMarks)).getText().toString());
        again.findViewById(R.id.btnStart).performClick();
        // A second start on the same day is refused with this toast.
        await(() -> "Per day only one assessment is allowed.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void assessmentRunsFromItsStatusThroughTheInstructionToTheExamAndWaitsForRoadSafety() throws Exception {
        LearnerDashboardActivity dashboard = login(ANITA, "9876543210");
        LearnerAssessmentActivity assessment = menu(dashboard, 603);
        // The list of exams loads after the screen opens, so the dropdown is used once it is set.
        await(() -> assessment.assessments != null);
        assertEquals("RS-CIT Internal Assessment 1", assessment.binding.assessmentDropdown.getAdapter().getItem(0));
        // The dropdown's listener is called directly with null views, picking row 0 as a tap
        // would.
        assessment.binding.assessmentDropdown.getOnItemClickListener().onItemClick(null, null, 0, 0);
        await(() -> assessment.binding.layoutAttempts.getVisibility() == View.VISIBLE);
        assertEquals("Pending", assessment.binding.btnFirstAttempt.getText().toString());

        assessment.binding.btnFirstAttempt.performClick();
        // The click starts the instruction screen before returning, so no wait is needed.
        Intent instructionIntent = shadowOf(assessment).getNextStartedActivity();
        // Exam id "11" goes on to the instruction screen as the "Exam_Id" extra.
        assertEquals("11", instructionIntent.getStringExtra("Exam_Id"));
        AssessmentInstructionActivity instruction = open(instructionIntent);
        await(() -> instruction.binding.instructionLayout.getVisibility() == View.VISIBLE);
        instruction.binding.startButton.performClick();
        String url = shadowOf(instruction).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.startsWith(base + "web/assessment.php?lcode=" + b64(ANITA)) && url.contains("&examid=" + b64("11") + "&chapter=" + b64("101")));
        // Answering two questions scores 2 of 5 and records the first attempt.
        assertTrue(get(url, "submit=Submit&q11=1&q12=2").contains("Your score: 2 / 5"));
        // the attempt now shows as completed; starting another first attempt waits for the road-safety quiz Anita failed
        assessment.binding.assessmentDropdown.getOnItemClickListener().onItemClick(null, null, 0, 0);
        // Picking the exam again reloads its status, which turns from Pending to Completed.
        await(() -> "Completed".equals(assessment.binding.btnFirstAttempt.getText().toString()));
        assessment.binding.btnStartAssessment.performClick();
        await(() -> App.texts(assessment).contains("Please complete road safety module first."));
        // The refusal is shown in an AlertDialog; pressing its positive button is what opens the
        // quiz screen.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            }
        }
        Intent quiz = next(assessment);
        assertEquals(LNRRoadSafetyDashboardActivity.class.getName(), quiz.getComponent().getClassName());
        // The quiz screen receives the learner's batch, here "301".
        assertEquals("301", quiz.getStringExtra("LearnerBatch"));
    }

    @Test
    public void startAssessmentBeforeAnExamIsPickedDoesNothing() throws Exception {
        LearnerDashboardActivity dashboard = login(POOJA, "9876543212");
        // Pooja (who passed the road-safety quiz) starts before picking an exam
        LearnerAssessmentActivity assessment = menu(dashboard, 603);
        await(() -> assessment.assessments != null);
        assessment.binding.btnStartAssessment.performClick();
        // The latest dialog is the progress shown while the start is checked; once it closes, the
        // test can check that nothing was started.
        Dialog checking = ShadowDialog.getLatestDialog();
        await(() -> !checking.isShowing());
        assertNull(shadowOf(assessment).getNextStartedActivity());
    }

    @Test
    public void contentChapterTopicAndSubTopicOpenTheContentPage() throws Exception {
        LearnerDashboardActivity dashboard = login(ANITA, "9876543210");
        LearnerContentChapterActivity chapters = menu(dashboard, 604);
        await(() -> chapters.binding.recyclerView.getAdapter() != null);
        // The chapters list holds 3 entries; tapping row 0 passes chapter id "101" as "DATA_KEY".
        assertEquals(3, chapters.binding.recyclerView.getAdapter().getItemCount());
        tap(chapters.binding.recyclerView, 0);
        Intent topicsIntent = next(chapters);
        assertEquals("101", topicsIntent.getStringExtra("DATA_KEY"));
        LearnerTopicsActivity topics = open(topicsIntent);
        await(() -> topics.binding.recyclerView.getAdapter() != null);
        assertEquals("Parts of a computer", rowText(topics.binding.recyclerView, 0));
        tap(topics.binding.recyclerView, 0);
        Intent page = next(topics);
        assertEquals(ContentBrowserActivity.class.getName(), page.getComponent().getClassName());
        // The tapped topic's heading travels as "DATA_KEY_THREE" and is the same heading the
        // fetched page shows.
        assertEquals("What is inside a computer", page.getStringExtra("DATA_KEY_THREE"));
        String url = page.getStringExtra("url");
        // The page URL carries the learner code and the topic's file name, each Base64-encoded.
        assertTrue(url, url.startsWith(base + "web/content.php?lcode=" + b64(ANITA)) && url.contains("&filename=" + b64("parts_of_computer")));
        assertTrue(get(url, null).contains("<h3>What is inside a computer</h3>"));
    }

    @Test
    public void ebookChapterShowsItsPagesInPageOrder() throws Exception {
        LearnerDashboardActivity dashboard = login(ANITA, "9876543210");
        LearnerEBookChapterActivity chapters = menu(dashboard, 605);
        tap(chapters.binding.recyclerView, 0);
        LearnerEBookImagesActivity pages = open(next(chapters));
        assertEquals("Introduction to Computer", pages.getTitle().toString());
        await(() -> pages.binding.recyclerView.getAdapter() != null);
        // the stand-in lists the pages by file name (1, 10, 11, 12, 2, ...); the screen shows them by page number
        List<String> shown = ((EBookImagesAdapter) pages.binding.recyclerView.getAdapter()).pages;
        // The chapter has 12 pages; sorted by number, index 1 is page 2 and index 9 is page 10,
        // whereas name order would put 10 at index 1.
        assertEquals(12, shown.size());
        assertTrue(shown.get(1), shown.get(1).endsWith("/101/2.png?v=1"));
        assertTrue(shown.get(9), shown.get(9).endsWith("/101/10.png?v=1"));
    }

    @Test
    public void videosArePagedAndOneOpensInThePlayer() throws Exception {
        LearnerDashboardActivity dashboard = login(ANITA, "9876543210");
        LearnerVideosCatActivity videos = menu(dashboard, 606);
        await(() -> videos.adapter != null);
        // Scrolling the laid-out list by 200 pixels asks for the next page of videos.
        laidOut(videos.binding.recyclerView).scrollBy(0, 200);
        // The two pages together hold 22 videos; showLoading is off once the last page is in.
        await(() -> videos.adapter.items.size() == 22);
        assertFalse(videos.adapter.showLoading);
        assertEquals("Lesson 1: Switching on a computer", rowText(videos.binding.recyclerView, 0));
        tap(videos.binding.recyclerView, 0);
        Intent play = next(videos);
        // The tapped video's URL is passed as "DATA_KEY" and set on the VideoView unchanged.
        assertEquals(base + "media/video1.mp4", play.getStringExtra("DATA_KEY"));
        LearnerVideoActivity player = open(play);
        assertEquals(base + "media/video1.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
        assertEquals("Lesson 1: Switching on a computer", ((TextView) player.findViewById(R.id.app_video_title)).getText().toString());
        // back stops the video, and back again leaves the player
        player.onBackPressed();
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void podcastsNewsAndEventsShowTheirFirstPage() throws Exception {
        LearnerDashboardActivity dashboard = login(ANITA, "9876543210");
        LearnerPodcastActivity podcasts = menu(dashboard, 607);
        await(() -> podcasts.adapter != null);
        // The first page of podcasts holds 3 entries; tapping row 1 passes the second one's URL as
        // "audioUrl".
        assertEquals(3, podcasts.adapter.list.size());
        tap(podcasts.binding.recyclerView, 1);
        assertEquals(base + "media/podcast2.mp3", next(podcasts).getStringExtra("audioUrl"));

        LearnerNewsActivity news = menu(dashboard, 608);
        await(() -> news.adapter != null);
        // Learner news shows the same highest-numbered notice first as the public news screen.
        assertEquals("Notice 25: ITGK renewal reminder", rowText(news.binding.recyclerView, 0));

        LearnerEventsActivity events = menu(dashboard, 609);
        await(() -> events.eventsAdapter != null);
        assertEquals("Digital literacy week", rowText(events.binding.recyclerView, 0));
    }
}
