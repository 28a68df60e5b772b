/*
 * Drives the public dashboard tabs of NewHomeFragment through Robolectric, against the backend
 * that Backend.start() brings up before each test. openHome hosts the fragment in a bare
 * AppCompatActivity. tab selects a ViewPager page and waits until that page's fragment has a view.
 * choose opens a field's choice dialog and taps the matching row, while rows and textOf lay out a
 * RecyclerView and flatten its text for assertions. Tests that change a seed, a system property or
 * the static map factories put them back in finally blocks, so later tests see the defaults.
 */
package com.prinenor.newdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.prinenor.R;
import com.prinenor.newdashboard.fragments.EventFragmentDash;
import com.prinenor.newdashboard.fragments.FindITGKFragmentDash;
import com.prinenor.newdashboard.fragments.HomeFragmentDash;
import com.prinenor.newdashboard.fragments.NewHomeFragment;
import com.prinenor.newdashboard.fragments.SearchITGKFragmentDash;
import com.prinenor.newdashboard.fragments.SearchSPFragmentDash;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The other version's public tabs (P2-P6), in NewHomeFragment as its host shows it, against the
 * stand-in's protocol B (allFunctions.php).
 */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionPublicTest {

    /**
     * JUnit makes a new instance for each test, so these stay null until openHome, or the test
     * itself, assigns them.
     */
    private AppCompatActivity host;
    private NewHomeFragment home;

    @Before
    public void setUp() {
        // Runs before every test, so the backend is up before any screen sends a request.
        Backend.start();
    }

    private void openHome() {
        // setup() takes the activity through create, start and resume, so the fragment transaction
        // below can commit at once.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        home = new NewHomeFragment(host);
        // commitNow attaches the fragment synchronously, so home.getView() is already non-null
        // when tab is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
    }

    /** Selects the tab as a user does and returns its page. */
    private <T extends Fragment> T tab(int position, Class<T> type) throws InterruptedException {
        ((ViewPager) home.getView().findViewById(R.id.viewpager)).setCurrentItem(position);
        // A one-element array lets the lambda store the match, because locals captured by a lambda
        // must be effectively final.
        Fragment[] page = new Fragment[1];
        await(() -> {
            // Rescans all child fragments on every poll because the ViewPager may create the page
            // later. Requiring a view skips pages that exist but have no layout yet. If several
            // fragments match, the last one wins.
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) page[0] = f;
            }
            return page[0] != null;
        });
        return type.cast(page[0]);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Every wait in this class has a 20_000 limit, and the test fails with this message when
        // App.await returns false.
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    private static boolean choiceOpen() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a dialog holding recyclerViewDistricts counts. A loading dialog or an alert that is
        // latest first is not taken for the choice list.
        return d != null && d.isShowing() && d.findViewById(R.id.recyclerViewDistricts) != null;
    }

    /** Taps the field until its list has come and opens, then the row that shows the text. */
    private static void choose(View field, String text) throws InterruptedException {
        // Clicks again on each poll while the list is closed, since an early tap may land before
        // the field's options have loaded. Once the list opens, the clicking stops.
        await(() -> {
            if (!choiceOpen()) field.performClick();
            return choiceOpen();
        });
        RecyclerView list = rows(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewDistricts));
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches the exact trimmed text. textOf ends each TextView with a newline, which trim
            // removes, so "Jaipur" matches only a row reading exactly "Jaipur" and not "Jaipur
            // Municipal Corporation".
            if (textOf(list.getChildAt(i)).trim().equals(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no laid-out child matched. Rows that fall outside the 4000-pixel layout are
        // not children and cannot match.
        throw new AssertionError("no row shows " + text);
    }

    private static RecyclerView rows(RecyclerView list) throws InterruptedException {
        // Waits for data before the layout, because an empty adapter lays out no children.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Forces a measure and layout at 1000 by 4000 pixels, so the RecyclerView creates child
        // views even without a real window. Only the rows that fit in this height become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String textOf(View v) {
        // Each TextView's text ends with a newline, so the texts of sibling views stay apart. For
        // example, a title and a date become "Notice 25: ...\n2025-01-25 10:00:00\n".
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Walks the children depth-first in child order. Views that are neither TextView nor
            // ViewGroup add nothing.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(textOf(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void p2HomeTabOffersTheNewerVersionOnTheStoreAndClosesWhenRefused() throws Exception {
        // setSeed returns the previous value, and the finally block puts it back. With the version
        // code seeded to 38, the home tab shows the update alert checked below.
        String installed = App.setSeed("appVersion", "current_version_code", "38");
        try {
            openHome();
            // Waits for an AlertDialog specifically, because the version request's loading dialog
            // may be the latest dialog first.
            await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Application update found please update application for better performance and new features.",
                    ((TextView) update.findViewById(android.R.id.message)).getText().toString());
            // Taps the negative button to refuse the update. The test then expects the host
            // activity to finish.
            update.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            await(host::isFinishing);
        } finally {
            App.setSeed("appVersion", "current_version_code", installed);
        }
    }

    /** Opens the tab and closes its screen before the stand-in's reply; the loading dialog. */
    private static Dialog closedWhileLoading(Fragment tab) {
        // setup() followed by commitNow starts the fragment's request, and its loading dialog
        // becomes the latest dialog before the teardown.
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Captured straight after the commit, before any reply can arrive, so this is the loading
        // dialog and not a later prompt.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Takes the screen down to destroy while the request is still outstanding.
        screen.pause().stop().destroy();
        return loading;
    }

    @Test
    public void p2ScreenClosedDuringTheVersionCheckTakesItsLoadingDialogAlong() throws Exception {
        assertFalse(closedWhileLoading(new HomeFragmentDash()).isShowing());
    }

    @Test
    public void p2ScreenClosedDuringTheVersionCheckGetsNoUpdatePrompt() throws Exception {
        String installed = App.setSeed("appVersion", "current_version_code", "38");
        try {
            Dialog loading = closedWhileLoading(new HomeFragmentDash());
            // Watches for 3_000 ms for any dialog other than the loading one. A true result would
            // mean something, such as the update prompt, appeared after the screen was destroyed.
            assertFalse(App.await(3_000, () -> ShadowDialog.getLatestDialog() != loading));
        } finally {
            App.setSeed("appVersion", "current_version_code", installed);
        }
    }

    @Test
    public void p3FindItgkByCourseDistrictTehsilAndMunicipalityListsTheCentresThere() throws Exception {
        openHome();
        View find = tab(1, FindITGKFragmentDash.class).getView();
        // Submitting with nothing chosen must show the select_course toast, so the course is the
        // first field checked.
        find.findViewById(R.id.btnSubmit).performClick();
        assertEquals(host.getString(R.string.select_course), ShadowToast.getTextOfLatestToast());
        choose(find.findViewById(R.id.txtSelectCourse), "RS-CIT");
        choose(find.findViewById(R.id.txtSelectDistrict), "Jaipur");
        choose(find.findViewById(R.id.txtSelectTehsil), "Sanganer");
        find.findViewById(R.id.btnUrban).performClick();
        choose(find.findViewById(R.id.txtSelectMunicipality), "Jaipur Municipal Corporation");
        find.findViewById(R.id.btnSubmit).performClick();

        // Launches the list screen that the submit started. A Jaipur centre must appear and a
        // Chomu centre must not, which shows the results are filtered by the chosen area.
        Activity list = App.start(shadowOf(host).getNextStartedActivity());
        String centres = textOf(rows(list.findViewById(R.id.recyclerView)));
        assertTrue(centres, centres.contains("Pink City Computer Centre"));
        assertFalse(centres.contains("Chomu Digital Academy"));
    }

    /** A part of Play services' map (absent here) that answers every call, keeping the markers added. */
    private static Object mapPart(Class<?> type, List<MarkerOptions> markers) {
        // Records each addMarker argument in the shared list and answers equals by identity. Any
        // interface-typed return gets another proxy that shares the same list, so chained calls
        // keep recording. A primitive return gets its default, read from a fresh one-element array
        // (0, false). Void and other reference returns, toString included, get null.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (part, method, args) -> {
            Class<?> answer = method.getReturnType();
            if (method.getName().equals("addMarker")) markers.add((MarkerOptions) args[0]);
            if (method.getName().equals("equals")) return part == args[0];
            if (answer.isInterface()) return mapPart(answer, markers);
            return answer.isPrimitive() && answer != void.class ? Array.get(Array.newInstance(answer, 1), 0) : null;
        });
    }

    /** Sets (or, with null, clears) the factory that Play services would hand the maps class. */
    private static void mapFactory(Class<?> maps, List<MarkerOptions> markers) throws Exception {
        // Sets every static field whose type is an interface, without looking at names. Passing
        // null for markers clears them again.
        for (Field f : maps.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) && f.getType().isInterface()) {
                f.setAccessible(true);
                f.set(null, markers == null ? null : mapPart(f.getType(), markers));
            }
        }
    }

    @Test
    public void p4SearchItgkMarksTheCentresNearThePlaceFound() throws Exception {
        openHome();
        SearchITGKFragmentDash search = tab(2, SearchITGKFragmentDash.class);
        List<MarkerOptions> markers = new ArrayList<>();
        try {
            // Both factories are replaced before onMapReady, so the camera moves and marker icons
            // the fragment makes reach proxies. The finally block clears them, so other tests do
            // not inherit them.
            mapFactory(CameraUpdateFactory.class, markers);
            mapFactory(BitmapDescriptorFactory.class, markers);
            // The GoogleMap wraps a proxy delegate, so the fragment's addMarker calls land in
            // markers.
            search.onMapReady(new GoogleMap((IGoogleMapDelegate) mapPart(IGoogleMapDelegate.class, markers)));
            search.getView().findViewById(R.id.txtEnterAddress).performClick();
            // the address search (Play services' screen) answers with a place in Jaipur
            shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().setData(Uri.parse("geo:26.85,75.80")));
            // Waits for exactly two markers. Their order is checked: the first is at latitude
            // 26.8241 within 1e-6, and the second is named after another centre.
            await(() -> markers.size() == 2);
            assertEquals("Pink City Computer Centre", markers.get(0).getTitle());
            assertEquals(26.8241, markers.get(0).getPosition().latitude, 1e-6);
            assertEquals("Amber Infotech", markers.get(1).getTitle());
        } finally {
            mapFactory(CameraUpdateFactory.class, null);
            mapFactory(BitmapDescriptorFactory.class, null);
        }
    }

    @Test
    public void p5SearchSpListsTheProvidersOfTheChosenDistrict() throws Exception {
        openHome();
        View search = tab(3, SearchSPFragmentDash.class).getView();
        choose(search.findViewById(R.id.txtSelectDistrict), "Ajmer");
        String providers = textOf(rows(search.findViewById(R.id.recyclerView)));
        assertTrue(providers, providers.contains("Ajmer Knowledge Network") && providers.contains("Imran Khan"));
        assertFalse(providers.contains("Jaipur Skills Pvt Ltd"));
    }

    @Test
    public void p5SearchSpAsksForTheDistrictsAgainWhenTheirFirstRequestFailed() throws Exception {
        // Saves the base URL, then points it at port 1 on the loopback address so the first
        // district request fails.
        String backend = System.getProperty("prinenor.baseUrl");
        System.setProperty("prinenor.baseUrl", "http://127.0.0.1:1/"); // no network
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchSPFragmentDash search = new SearchSPFragmentDash(host);
        try {
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
            // Waits for the loading dialog to close after the failure. Restoring the URL
            // afterwards lets later requests reach the backend.
            await(() -> !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            System.setProperty("prinenor.baseUrl", backend);
        }
        // choose keeps tapping, so the list opens only if the field sends a new district request
        // after the earlier failure.
        choose(search.getView().findViewById(R.id.txtSelectDistrict), "Ajmer");
        assertTrue(textOf(rows(search.getView().findViewById(R.id.recyclerView))).contains("Ajmer Knowledge Network"));
    }

    @Test
    public void p5ScreenClosedWhileTheDistrictsLoadTakesItsLoadingDialogAlong() throws Exception {
        assertFalse(closedWhileLoading(new SearchSPFragmentDash()).isShowing());
    }

    @Test
    public void p6EventsTabListsTheNewsNewestFirst() throws Exception {
        openHome();
        View events = tab(4, EventFragmentDash.class).getView();
        RecyclerView list = rows(events.findViewById(R.id.recyclerView));
        // The first row must start with the newest notice and, on the next line, its timestamp.
        // The second row holds the older notice.
        assertTrue(textOf(list.getChildAt(0)).startsWith("Notice 25: ITGK renewal reminder\n2025-01-25 10:00:00"));
        assertTrue(textOf(list.getChildAt(1)).startsWith("Notice 24: Holiday notice"));
    }
}
