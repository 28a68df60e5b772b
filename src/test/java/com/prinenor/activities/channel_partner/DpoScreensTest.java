/*
 * Robolectric tests for the DPO's visit-confirmation and centre-location screens, the AO's entry
 * into visit confirmation and the RM's visit list, each reached as a user would reach it from the
 * dashboard. They reuse await, login and dashboard from ChannelPartnerTest, and pick stands in for
 * a tap on a dropdown row. Every test starts Backend and grants both fine and coarse location at a
 * fixed position.
 */
package com.prinenor.activities.channel_partner;

import static com.prinenor.activities.channel_partner.ChannelPartnerTest.await;
import static com.prinenor.activities.channel_partner.ChannelPartnerTest.dashboard;
import static com.prinenor.activities.channel_partner.ChannelPartnerTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;

import com.prinenor.R;
import com.prinenor.activities.channel_partner.ao.AoDashboardActivity;
import com.prinenor.activities.channel_partner.dpo.DPODashboardActivity;
import com.prinenor.activities.channel_partner.dpo.DpoVisitConfirmActivity;
import com.prinenor.activities.channel_partner.dpo.LocationGetActivity;
import com.prinenor.activities.channel_partner.rm.RMDashboardActivity;
import com.prinenor.activities.channel_partner.rm.RMVisitConfirmActivity;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.utils.SharedHelper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The DPO's screens (D3 visit confirmation, D4 the centre's location), the AO's entry to D3 and the RM's R2. */
@RunWith(RobolectricTestRunner.class)
public class DpoScreensTest {

    @Before
    public void setUp() {
        Backend.start();
        App.placeAt(26.91, 75.79, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Picks an ITGK code in the dropdown as a tap on its row would. */
    static void pick(AutoCompleteTextView field, String code) {
        // Looks for an entry equal to the code and calls the field's item listener with that index
        // as both position and id. The field's text is left as it is, and the listener gets null
        // for parent and view.
        ListAdapter adapter = field.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (code.equals(adapter.getItem(i))) {
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        // A code missing from the list fails the test here rather than picking nothing.
        throw new AssertionError("no ITGK " + code);
    }

    @Test
    public void dpoListsTheVisitsWaitingAtThePickedCentre() throws Exception {
        DPODashboardActivity dash = dashboard(DPODashboardActivity.class, login("dpo_jaipur", "dpo@123"), R.id.rvMenu);
        await(() -> dash.purposeList != null);
        // The DPO's first menu row opens the visit-type sheet; picking sheet row 0 gives
        // purpose_code "1".
        dash.binding.rvMenu.findViewHolderForAdapterPosition(0).itemView.performClick();
        ChannelPartnerTest.pickVisitType(dash, 0);
        // Advances Robolectric's clock by one second, so a start that the sheet pick posted with a
        // delay gets to run before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(DpoVisitConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("purpose_code"));

        DpoVisitConfirmActivity screen = Robolectric.buildActivity(DpoVisitConfirmActivity.class, next).setup().get();
        await(() -> screen.binding.actvItgkCode.getAdapter() != null);
        // no general visit waits at 11010003: the "No record found" text
        pick(screen.binding.actvItgkCode, "11010003");
        await(() -> screen.binding.tvNoData.getVisibility() == View.VISIBLE);
        // the seed's visit 5001 waits at 11010002
        pick(screen.binding.actvItgkCode, "11010002");
        await(() -> screen.binding.rvVisitList.getAdapter() != null && screen.binding.rvVisitList.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, screen.binding.tvNoData.getVisibility());
    }

    @Test
    public void aoMenuOpensVisitConfirmationForNcr() throws Exception {
        AoDashboardActivity dash = dashboard(AoDashboardActivity.class, login("ao_jaipur", "ao@123"), R.id.rvMenu);
        dash.binding.rvMenu.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        // The AO's intent carries a sub_menu extra, and the confirmation screen reads purpose code
        // "2" from it.
        assertTrue(next.hasExtra("sub_menu"));
        DpoVisitConfirmActivity screen = Robolectric.buildActivity(DpoVisitConfirmActivity.class, next).setup().get();
        assertEquals("2", screen.purposeCode);
        await(() -> screen.binding.actvItgkCode.getAdapter() != null);
    }

    @Test
    public void dpoStoresTheCentresPosition() throws Exception {
        DPODashboardActivity dash = dashboard(DPODashboardActivity.class, login("dpo_jaipur", "dpo@123"), R.id.rvMenu);
        dash.binding.rvMenu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(LocationGetActivity.class.getName(), next.getComponent().getClassName());

        LocationGetActivity screen = Robolectric.buildActivity(LocationGetActivity.class, next).setup().get();
        await(() -> screen.binding.actvItgkCode.getAdapter() != null);
        // Saving before a centre is picked gives the toast at once, so no wait is needed.
        screen.binding.btnSaveLocation.performClick();
        assertEquals("Please select ITGK", ShadowToast.getTextOfLatestToast());

        pick(screen.binding.actvItgkCode, "11010002");
        // Waits until the screen holds an accuracy range of 100 before saving; the save then
        // finishes the screen and shows the success toast.
        await(() -> screen.accuracyRange == 100);
        screen.binding.btnSaveLocation.performClick();
        await(() -> screen.isFinishing());
        assertEquals("ITGK location updated successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedCentreListIsNotAskedForAgainWithoutEnd() throws Exception {
        login("dpo_jaipur", "dpo@123");
        // Logs in, then overwrites the stored auth value so that the calls this screen makes are
        // refused.
        new SharedHelper(RuntimeEnvironment.getApplication()).preferences.edit().putString("com.prinenor.cpauth", "expired").commit();
        // Toasts are counted from here, so messages from the login do not enter the total.
        int before = ShadowToast.shownToastCount();
        Robolectric.buildActivity(LocationGetActivity.class).setup();
        // the range and the list are refused, the list asked for once more: three messages, then quiet
        await(() -> ShadowToast.shownToastCount() - before >= 3);
        // Roughly two seconds more of idling and sleeping lets any further retry show itself, and
        // the count must still be exactly 3.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(3, ShadowToast.shownToastCount() - before);
    }

    @Test
    public void rmListsTheVisitsWaitingAtACentreOfThePickedDistrict() throws Exception {
        RMDashboardActivity dash = dashboard(RMDashboardActivity.class, login("rm_jaipur", "rm@123"), R.id.recyclerView);
        await(() -> dash.purposeList != null);
        // The RM's second menu row with sheet row 0 opens the RM confirmation screen.
        dash.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        ChannelPartnerTest.pickVisitType(dash, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(dash).getNextStartedActivity();
        assertEquals(RMVisitConfirmActivity.class.getName(), next.getComponent().getClassName());

        RMVisitConfirmActivity screen = Robolectric.buildActivity(RMVisitConfirmActivity.class, next).setup().get();
        // role 4: the district first, then that district's centres
        await(() -> screen.binding.districtDropdown.getAdapter() != null);
        pick(screen.binding.districtDropdown, "Jaipur");
        await(() -> screen.binding.itgkDropdown.getAdapter() != null);
        // Picking Jaipur fills the centre dropdown with 3 codes, and the same
        // empty-centre-then-one-visit check follows.
        assertEquals(3, screen.binding.itgkDropdown.getAdapter().getCount());
        pick(screen.binding.itgkDropdown, "11010003");
        await(() -> screen.binding.noDataView.getVisibility() == View.VISIBLE);
        pick(screen.binding.itgkDropdown, "11010002");
        await(() -> screen.binding.visitList.getAdapter() != null && screen.binding.visitList.getAdapter().getItemCount() == 1);
    }
}
