/*
 * Drives four public home-screen flows in Robolectric against the back end that Backend.start()
 * runs before each test: centre search by area, centre search by device location, service
 * providers by district, and paged news. Each test builds the activity with setup(), then waits
 * through await for the lists it loads in the background to arrive. It then works the bound views
 * with pick and performClick and checks the toast, the intent the screen started, or the text of a
 * laid-out row. centreNames and rowText are shared by several tests, and rowText only finds rows
 * that the layout has actually bound.
 */
package com.prinenor.activities.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.adapters.common.NewsAdapter;
import com.prinenor.beans.common.CommonCenterBean;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The home screen's public jobs (P3–P6) against the stand-in back end: each screen as its home tile opens it. */
@RunWith(RobolectricTestRunner.class)
public class PublicScreensTest {

    @Before
    public void startBackend() {
        Backend.start();
    }

    /**
     * Fails the test with this message unless App.await sees done become true within the 20_000
     * limit passed to it.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        assertTrue("no reply from the stand-in", App.await(20_000, done));
    }

    /** A pick from a dropdown, as the user's tap on its row. */
    static void pick(AutoCompleteTextView input, int position) {
        // Passing false for filter sets the text without filtering the dropdown again; setText
        // alone never fires the item listener, so the listener is then called by hand with a null
        // parent and the position used as the id too.
        input.setText(input.getAdapter().getItem(position).toString(), false);
        input.getOnItemClickListener().onItemClick(null, input, position, position);
    }

    static Intent awaitStarted(android.app.Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it polled; each
        // getNextStartedActivity call takes the intent off the shadow's queue, so the one that
        // ends the wait must be kept.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static List<String> centreNames(Intent intent) {
        List<String> names = new ArrayList<>();
        // Expects "DATA_KEY" to hold a List of CommonCenterBean.CenterList; any other element type
        // fails with a ClassCastException.
        for (Object c : (List<?>) intent.getSerializableExtra("DATA_KEY")) {
            names.add(((CommonCenterBean.CenterList) c).getOrganization_Name());
        }
        return names;
    }

    static String rowText(RecyclerView list, int position, int textId) {
        // Measuring and laying out the list into a 1000 by 4000 box creates view holders for the
        // rows that fit; without this, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(textId)).getText().toString();
    }

    @Test
    public void findItgkByAreaListsTheCentresOfTheChosenUrbanArea() throws Exception {
        FindITGKActivity screen = Robolectric.buildActivity(FindITGKActivity.class).setup().get();
        // The course and district lists arrive after setup returns, so the pickers can only be
        // used once both are set.
        await(() -> screen.courseList != null && screen.districtList != null);

        screen.binding.searchButton.performClick();
        // With no search type chosen, the click shows this toast instead of searching.
        assertEquals("Please select search type.", ShadowToast.getTextOfLatestToast());

        // Position 2 of the search-type dropdown is the choice this test treats as the area
        // search.
        pick(screen.binding.searchTypeInput, 2);
        pick(screen.binding.courseInput, 0);
        pick(screen.binding.districtInput, 0);
        // The tehsil list is only requested once a district has been picked.
        await(() -> screen.tehsilList != null);
        pick(screen.binding.tehsilInput, 0);
        screen.binding.searchByGroup.check(R.id.urbanRadio);
        // Checking the urban radio is what makes the municipality list load.
        await(() -> screen.municipalityList != null);
        pick(screen.binding.municipalityInput, 0);
        screen.binding.searchButton.performClick();

        Intent list = awaitStarted(screen);
        assertEquals(ITGKListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(List.of("Pink City Computer Centre"), centreNames(list));
        // The same intent is used to build the list screen, so its first row can be checked
        // against the centre code.
        ITGKListActivity listScreen = Robolectric.buildActivity(ITGKListActivity.class, list).setup().get();
        assertEquals("ITGK Code - 11010001", rowText(listScreen.binding.recyclerView, 0, R.id.txtCenterCode));
    }

    @Test
    public void mapSearchSendsTheDeviceLocationAndListsTheNearestCentres() throws Exception {
        // Sets the device location and grants fine-location permission before the screen is
        // created, because the screen reads the location during setup.
        App.placeAt(26.8300, 75.8100, Manifest.permission.ACCESS_FINE_LOCATION);

        ITGKGoogleMapActivity screen = Robolectric.buildActivity(ITGKGoogleMapActivity.class).setup().get();
        // The 1e-9 tolerance lets the location's double equal the placed 26.8300.
        assertEquals(26.83, screen.location.getLatitude(), 1e-9);
        screen.binding.searchButton.performClick();

        Intent list = awaitStarted(screen);
        assertEquals(ITGKListActivity.class.getName(), list.getComponent().getClassName());
        // The centres must come back in exactly this order, not just as this set.
        assertEquals(List.of("Pink City Computer Centre", "Amber Infotech"), centreNames(list));
    }

    @Test
    public void findSpListsTheServiceProvidersOfThePickedDistrict() throws Exception {
        FindSPActivity screen = Robolectric.buildActivity(FindSPActivity.class).setup().get();
        await(() -> screen.districtList != null);

        screen.binding.searchButton.performClick();
        assertEquals("Please select district.", ShadowToast.getTextOfLatestToast());

        pick(screen.binding.districtInput, 0);
        screen.binding.searchButton.performClick();
        // The adapter is only set once the reply for the district arrives.
        await(() -> screen.binding.recyclerView.getAdapter() != null);

        assertEquals(2, screen.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Jaipur Skills Pvt Ltd", rowText(screen.binding.recyclerView, 0, R.id.txtSpName));
    }

    @Test
    public void latestNewsLoadsTwentyThenTheNextPageOnScrolling() throws Exception {
        ActivityController<LatestNewsActivity> controller = Robolectric.buildActivity(LatestNewsActivity.class).setup();
        LatestNewsActivity screen = controller.get();
        await(() -> screen.adapter != null);
        NewsAdapter adapter = screen.adapter;
        // The first page holds 20 entries with more to come, and row 0 shows the highest-numbered
        // notice. With 25 notices, the next page brings the remaining 5.
        assertEquals(20, adapter.items.size());
        assertTrue(adapter.hasMore);
        assertEquals("Notice 25: ITGK renewal reminder", rowText(screen.binding.recyclerView, 0, R.id.txtNews));

        // Scrolling to the last row is what asks for the next page.
        screen.binding.recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        await(() -> adapter.items.size() > 20);

        assertEquals(25, adapter.items.size());
        // After the last page hasMore is false, so getItemCount equals the 25 items with no extra
        // loading row.
        assertFalse(adapter.hasMore);
        assertEquals(25, adapter.getItemCount());
    }
}
