package com.prinenor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs the app under Robolectric as a user would: from its launcher activity (or one screen with the
 * extras its caller gives), letting the main looper and the stand-in's replies run; reads and draws
 * what shows.
 */
public final class App {

    private App() {
    }

    /**
     * Starts the manifest's launcher activity, waits out the splash (answering its permission request
     * with "allow", as a user would) and starts the screen it opens.
     */
    public static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent[] next = new Intent[1];
        ShadowActivity.PermissionsRequest[] answered = new ShadowActivity.PermissionsRequest[1];
        await(30_000, () -> {
            ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
            if (asked != null && asked != answered[0]) {
                answered[0] = asked;
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return start(next[0]);
    }

    /** Opens screen (a class name) with extras "k=v,k2=v2" (string values). */
    public static Activity open(String screen, String extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen));
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        return start(intent);
    }

    private static Context providersInstalledFor;

    /**
     * Android creates the manifest's content providers (e.g. FirebaseInitProvider) when the app's
     * process starts; Robolectric does not, so this does it once for each test's application.
     */
    @SuppressWarnings("unchecked")
    static void installProviders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        if (providersInstalledFor == app) {
            return;
        }
        providersInstalledFor = app;
        // a FileProvider keeps its roots once per process: each test's application has its own storage
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // with the manifest's ProviderInfo (a FileProvider checks grantUriPermissions)
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        installProviders();
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The device as the location screens find it: these permissions held, GPS on, a fresh fix at this place. */
    public static void placeAt(double latitude, double longitude, String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setAccuracy(5f);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).simulateLocation(here);
    }

    /** Runs the main looper until done holds (the stand-in answers on other threads); false after ms. */
    public static boolean await(long ms, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return true;
    }

    /** Waits until the screen's fingerprint capture, which runs off the main thread, has ended (its isCaptureRunning flag). */
    public static void awaitCapture(Activity screen) throws Exception {
        java.lang.reflect.Field running = screen.getClass().getDeclaredField("isCaptureRunning");
        running.setAccessible(true);
        if (!await(10_000, () -> {
            try {
                return !running.getBoolean(screen);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        })) {
            throw new AssertionError("capture still running");
        }
        shadowOf(Looper.getMainLooper()).idle(); // what the capture posted to the screen
    }

    /**
     * Sets a field of one of the running stand-in's seed objects (e.g. "maintenance",
     * "isOnMaintenance", "1") and returns its old value. Reflective: the stand-in may have been
     * started from another Robolectric sandbox (class loader).
     */
    public static String setSeed(String object, String field, String value) throws Exception {
        Backend.start();
        Object store = Backend.store();
        Object seed = store.getClass().getMethod("object", String.class).invoke(store, object);
        Object old = seed.getClass().getMethod("remove", String.class).invoke(seed, field);
        seed.getClass().getMethod("addProperty", String.class, String.class).invoke(seed, field, value);
        return old == null ? null : (String) old.getClass().getMethod("getAsString").invoke(old);
    }

    /** The texts that show: the activity's, then each open dialog's and the last toast. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                out.add("-- dialog --");
                collect(dialog.getWindow().getDecorView(), out);
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            out.add("-- toast -- " + ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            out.add("[image] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Draws the activity with its open dialogs on top (centred, as they show) into a PNG file. */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View d = dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
            if (d != null && d.getWidth() > 0) {
                canvas.save();
                canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
