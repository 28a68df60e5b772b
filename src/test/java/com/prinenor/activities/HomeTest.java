/*
 * Drives the app's start under Robolectric against a local test back end that is started before
 * each test. It covers launching from the launcher, the splash's permission result, the home
 * screen's six tiles and the maintenance flag. Tests poll with App.await until asynchronous back
 * end calls arrive. They reach HomeFragment through the nav host's child fragment manager. Seeded
 * back end values are changed with App.setSeed and restored in finally blocks, so later tests see
 * the defaults.
 */
package com.prinenor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.CPLoginActivity;
import com.prinenor.activities.common.FindITGKActivity;
import com.prinenor.activities.common.FindSPActivity;
import com.prinenor.activities.common.ITGKGoogleMapActivity;
import com.prinenor.activities.common.LatestNewsActivity;
import com.prinenor.activities.ui.home.HomeFragment;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start (P1, P2): launcher, splash, home screen with its tiles and the stand-in's banners or its maintenance notice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {

    @Before
    public void startBackend() {
        // Runs before every test. The banner and maintenance checks depend on this back end
        // answering.
        Backend.start();
    }

    static HomeFragment home(Activity activity) {
        // The nav host keeps its current destination as the primary navigation fragment. The cast
        // holds only while home is that destination.
        return (HomeFragment) ((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_home).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void launchReachesTheHomeScreenWithItsSixTilesAndTheStandInsBanners() throws Exception { // P1, P2, X8 (the application starts with the process)
        Activity activity = App.launch();
        assertEquals(HomeActivity.class, activity.getClass());
        HomeFragment home = home(activity);
        // The adapter is set only once the banners arrive, so its presence shows the request has
        // finished. The 20 s bound stops a silent back end from hanging the test.
        assertTrue(App.await(20_000, () -> home.binding.bannerViewPager.getAdapter() != null));

        // Expects one pager page per banner the back end seeds.
        assertEquals(3, home.binding.bannerViewPager.getAdapter().getCount());
        List<String> texts = App.texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Find Nearest IT Gyan Kendra", "Search ITGK \n (Google map)",
                "Search SP \n By District", "Latest News", "Learner Login", "Channel Partner Login",
                "[image] Learn computers at your nearest ITGK")));
    }

    @Test
    public void theSplashGoesOnToHomeWhenStorageIsRefusedAsRecentAndroidRefusesIt() throws Exception { // P1
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = App.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // the request, and the prompt it opens
        assertTrue(App.await(30_000, () -> shadowOf(splash).getLastRequestedPermission() != null && shadowOf(splash).getNextStartedActivity() != null));
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        int no = PackageManager.PERMISSION_DENIED, yes = PackageManager.PERMISSION_GRANTED;
        // storage write and read refused (as at API 30+), camera and location allowed
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{no, no, yes, yes});
        // The await above already took the prompt's intent from the queue, so this reads what the
        // splash starts after the result.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The null guard turns a missing start into an assertion failure instead of a
        // NullPointerException.
        assertEquals(HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** The home screen as the splash opens it (no extras). */
    static Activity openHome() throws Exception {
        return App.start(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    @Test
    public void eachTileOpensTheScreenItsLabelNames() throws Exception {
        Activity activity = openHome();
        RecyclerView tiles = home(activity).binding.homeRecyclerView;
        List<String> opened = new ArrayList<>();
        // Six matches the tiles asserted at launch. Each click's intent is taken from the queue,
        // so the next pass reads its own.
        for (int i = 0; i < 6; i++) {
            // findViewHolderForAdapterPosition returns null for items not laid out. All six tiles
            // must therefore fit in the 360x640 dp screen that @Config sets.
            tiles.findViewHolderForAdapterPosition(i).itemView.performClick();
            opened.add(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(List.of(FindITGKActivity.class.getName(), ITGKGoogleMapActivity.class.getName(), FindSPActivity.class.getName(),
                LatestNewsActivity.class.getName(), "com.prinenor.activities.learner.LearnerLoginActivity", CPLoginActivity.class.getName()), opened);
    }

    @Test
    public void theMaintenanceFlagShowsTheMaintenanceNoticeInsteadOfTheBanners() throws Exception {
        // setSeed returns the previous value, which is kept so the finally block can restore it.
        // Here "1" makes the back end report maintenance.
        String old = App.setSeed("maintenance", "isOnMaintenance", "1");
        try {
            Activity activity = openHome();
            assertTrue(App.await(20_000, () -> ShadowAlertDialog.getLatestAlertDialog() != null));
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(notice.isShowing());
            assertEquals("We'll be back soon", shadowOf(notice).getTitle().toString());
            // No adapter means no banners were shown while the maintenance notice was up.
            assertNull(home(activity).binding.bannerViewPager.getAdapter());
        } finally {
            App.setSeed("maintenance", "isOnMaintenance", old);
        }
    }
}
