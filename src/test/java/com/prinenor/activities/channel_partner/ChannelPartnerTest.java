/*
 * Robolectric tests that drive the channel-partner login screens with typed credentials, then
 * build each role's dashboard from the intent the login started and check its menu, prompts and
 * navigation. Before every test, setUp starts Backend and places the app with fine location
 * granted. The helpers chain in order: login returns the started intent, dashboard builds that
 * screen and lays out its menu, and menuTitle and pickVisitType then rely on that layout. The
 * login leaves its role and token in SharedHelper, which the logout and expired-session tests read
 * back or overwrite.
 */
package com.prinenor.activities.channel_partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.activities.channel_partner.ao.AoDashboardActivity;
import com.prinenor.activities.channel_partner.dpo.DPODashboardActivity;
import com.prinenor.activities.channel_partner.itgk.ITGKDashboardActivity;
import com.prinenor.activities.channel_partner.rm.RMDashboardActivity;
import com.prinenor.activities.channel_partner.sp.SpHomeActivity;
import com.prinenor.dialog.sp.VisitTypeBottomSheet;
import com.prinenor.testing.App;
import com.prinenor.testing.Backend;
import com.prinenor.utils.SharedHelper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The channel-partner login (C1) and the role dashboards it opens (C2, S1, R1, D2, A1) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPartnerTest {

    /**
     * Runs before each test, so a test that changes permissions (as the approximate-location one
     * does) starts from fine location granted.
     */
    @Before
    public void setUp() {
        Backend.start();
        // the login's location check: permission granted, GPS on, a known position
        App.placeAt(26.82, 75.81, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Polls at most 2000 times. Each round idles the main looper and then sleeps 10 ms, so the
     * wait is about 20 s of real time before the assertion fails; it returns as soon as done
     * holds.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        // counted, not timed: the sandbox's clock is Robolectric's
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            // Idling runs whatever has been posted to the main thread, so UI callbacks queued by
            // background work get delivered; the sleep lets other threads make progress between
            // rounds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // done is evaluated once more here, so a supplier must stay true once it has been true.
        assertTrue("no reply from the stand-in", done.getAsBoolean());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the one-element array keeps the
     * first hit. The short-circuit on next[0] stops the final check in await from polling again,
     * getting null and failing.
     */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Logs in on the login screen (as Home's tile opens it); returns the dashboard intent it started. */
    static Intent login(String userId, String password) throws InterruptedException {
        // setup() takes the screen through create, start and resume, as a real launch would.
        CPLoginActivity screen = Robolectric.buildActivity(CPLoginActivity.class).setup().get();
        screen.binding.etUserId.setText(userId);
        screen.binding.etPassword.setText(password);
        screen.binding.loginButton.performClick();
        // Returns the first activity the screen starts after the click, which is whatever the
        // login routed to.
        return awaitStarted(screen);
    }

    /** The dashboard as the login starts it, once its menu has arrived. */
    static <T extends AppCompatActivity> T dashboard(Class<T> type, Intent intent, int menuId) throws InterruptedException {
        // Building with the login's intent hands the dashboard every extra the login put on it.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        RecyclerView menu = screen.findViewById(menuId);
        // The menu has no adapter until its data arrives, so a test waits here before touching
        // rows.
        await(() -> menu.getAdapter() != null);
        // Robolectric does not lay out views by itself; measuring and laying out into a 1000 by
        // 4000 box binds the rows, which findViewHolderForAdapterPosition needs. Rows that fall
        // below 4000 px stay unbound.
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 4000);
        return screen;
    }

    static String menuTitle(RecyclerView menu, int position) {
        // findViewHolderForAdapterPosition gives null for a row that was not laid out, and that
        // surfaces here as a NullPointerException.
        return ((TextView) menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvTitle)).getText().toString();
    }

    /** The shown dialog with this message, or null. */
    static AlertDialog shown(String message) {
        // Scans every dialog shown so far and returns the first androidx AlertDialog that is still
        // showing with exactly this message. contentEquals compares the message's CharSequence as
        // it is shown, spans included.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            if (d instanceof AlertDialog && d.isShowing() && text != null && message.contentEquals(text.getText())) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Picks a row of the visit-type sheet the dashboard shows. */
    static void pickVisitType(AppCompatActivity screen, int position) {
        // Idling first lets the transaction that adds the sheet commit, otherwise the lookup by
        // tag would find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        VisitTypeBottomSheet sheet = (VisitTypeBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("BottomsheetVisitTypeDialog");
        RecyclerView rows = sheet.getView().findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // The sheet's rows are laid out the same way as the dashboard menu before the chosen row
        // is tapped.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * One screen, three clicks in order: no password, then a wrong one, then the right one. Each
     * toast is awaited before the next click because only the latest toast is checked.
     */
    @Test
    public void loginRoutesTheCentreToItsDashboardAfterAWrongPasswordIsRefused() throws Exception {
        CPLoginActivity screen = Robolectric.buildActivity(CPLoginActivity.class).setup().get();
        screen.binding.etUserId.setText("11010001");
        screen.binding.loginButton.performClick();
        await(() -> "Please enter password.".equals(ShadowToast.getTextOfLatestToast()));

        screen.binding.etPassword.setText("itgk@12");
        screen.binding.loginButton.performClick();
        await(() -> "Invalid User Id or Password".equals(ShadowToast.getTextOfLatestToast()));

        screen.binding.etPassword.setText("itgk@123");
        screen.binding.loginButton.performClick();
        assertEquals(ITGKDashboardActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        // The successful login stores role "7" for this centre.
        assertEquals("7", new SharedHelper(screen).getUserRole());
    }

    @Test
    public void loginGoesOnWhenOnlyApproximateLocationIsAllowed() throws Exception {
        // Revokes the fine permission that setUp granted, so the login has to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CPLoginActivity screen = Robolectric.buildActivity(CPLoginActivity.class).setup().get();
        screen.binding.etUserId.setText("11010001");
        screen.binding.etPassword.setText("itgk@123");
        screen.binding.loginButton.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        shadowOf(screen).getNextStartedActivity(); // the prompt itself
        // the prompt answered with "approximate": fine refused, coarse allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The results pair by index with the requested permissions: the first is refused and the
        // second allowed. The login must still go on to the dashboard.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertEquals(ITGKDashboardActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
    }

    @Test
    public void otpLoginLeavesTheOtpToTheUserAndRoutesTheServiceProvider() throws Exception {
        CPLoginWithOtpActivity screen = Robolectric.buildActivity(CPLoginWithOtpActivity.class).setup().get();
        screen.binding.etUserId.setText("sp_jaipur");
        screen.binding.btnSendOtp.performClick();
        // Sending the OTP flips the view to child 1, the OTP entry. The field stays empty, so the
        // app does not fill it in by itself.
        await(() -> screen.binding.viewFlipper.getDisplayedChild() == 1);
        assertEquals("", screen.binding.etOtp.getText().toString());
        // the user types the OTP as the SMS brings it
        screen.binding.etOtp.setText(Backend.pendingOtp("cp:sp_jaipur"));
        screen.binding.btnLogin.performClick();
        assertEquals(SpHomeActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
    }

    @Test
    public void centreDashboardShowsTheStoredCentreItsMenuAndTheLocationPrompt() throws Exception {
        // Logs in as the centre and opens the ITGK dashboard. The header shows the stored code,
        // and the menu holds 42 rows with "Centre Dashboard" first.
        ITGKDashboardActivity screen = dashboard(ITGKDashboardActivity.class, login("11010001", "itgk@123"), R.id.rvMenu);
        assertEquals("Center Code : 11010001", screen.binding.tvCenterCode.getText().toString());
        assertEquals(42, screen.binding.rvMenu.getAdapter().getItemCount());
        assertEquals("Centre Dashboard", menuTitle(screen.binding.rvMenu, 0));
        // no location stored for the centre yet: the prompt leads to the screen that sets it
        await(() -> shown("Add the location of the center") != null);
        shown("Add the location of the center").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the start posted by the button click be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.prinenor.activities.channel_partner.itgk.ITGKAddCenterLocationActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serviceProviderDashboardShowsItsMenu() throws Exception {
        // The service-provider login gives an 8-row menu headed by "Create Visit".
        SpHomeActivity screen = dashboard(SpHomeActivity.class, login("sp_jaipur", "sp@123"), R.id.recyclerView);
        assertEquals(8, screen.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("Create Visit", menuTitle(screen.binding.recyclerView, 0));
    }

    @Test
    public void regionalManagerConfirmsVisitsOfThePickedType() throws Exception {
        RMDashboardActivity screen = dashboard(RMDashboardActivity.class, login("rm_jaipur", "rm@123"), R.id.recyclerView);
        assertEquals("Confirm Visits", menuTitle(screen.binding.recyclerView, 1));
        // Waits for purposeList to be loaded before the tap that opens the visit-type sheet.
        await(() -> screen.purposeList != null);
        screen.binding.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Picking sheet row 1 yields purpose_code "2" and position 1, and the title is carried
        // over from menu row 1.
        pickVisitType(screen, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.prinenor.activities.channel_partner.rm.RMVisitConfirmActivity", next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("purpose_code"));
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals("Confirm Visits", next.getStringExtra("title"));
    }

    @Test
    public void dpoDashboardShowsItsMenu() throws Exception {
        // The DPO menu has 4 rows, with "Visit Confirmation" first.
        DPODashboardActivity screen = dashboard(DPODashboardActivity.class, login("dpo_jaipur", "dpo@123"), R.id.rvMenu);
        assertEquals(4, screen.binding.rvMenu.getAdapter().getItemCount());
        assertEquals("Visit Confirmation", menuTitle(screen.binding.rvMenu, 0));
    }

    @Test
    public void aoDashboardOpensVisitConfirmationForTheLoginsPurpose() throws Exception {
        Intent intent = login("ao_jaipur", "ao@123");
        AoDashboardActivity screen = dashboard(AoDashboardActivity.class, intent, R.id.rvMenu);
        assertEquals("NCR Visit Confirmation", menuTitle(screen.binding.rvMenu, 0));
        // No sheet is used here. The AO's first row alone starts the DPO confirmation screen with
        // purpose_code "2" and position 1, the same values the RM gets from sheet row 1.
        screen.binding.rvMenu.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.prinenor.activities.channel_partner.dpo.DpoVisitConfirmActivity", next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("purpose_code"));
        assertEquals(1, next.getIntExtra("position", -1));
    }

    @Test
    public void logoutClearsTheLoginAndReturnsHome() throws Exception {
        ITGKDashboardActivity screen = dashboard(ITGKDashboardActivity.class, login("11010001", "itgk@123"), R.id.rvMenu);
        // The logout confirmation is a platform android.app.AlertDialog, not the androidx one that
        // shown() looks for, so it is reached through getLatestDialog.
        shadowOf(screen).clickMenuItem(R.id.action_logout);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After logout the token reads back as an empty string and the next screen is Home.
        assertEquals("", new SharedHelper(screen).getToken());
    }

    @Test
    public void expiredSessionClearsTheLoginAndReturnsHome() throws Exception {
        Intent intent = login("sp_jaipur", "sp@123");
        SharedHelper session = new SharedHelper(RuntimeEnvironment.getApplication());
        // Overwrites the stored auth value after a good login; commit() writes synchronously, so
        // the dashboard built next already sees it.
        session.preferences.edit().putString("com.prinenor.cpauth", "expired").commit();
        SpHomeActivity screen = Robolectric.buildActivity(SpHomeActivity.class, intent).setup().get();
        assertEquals(HomeActivity.class.getName(), awaitStarted(screen).getComponent().getClassName());
        // Besides routing to Home, the expired session leaves the stored role empty.
        assertEquals("", session.getUserRole());
    }
}
