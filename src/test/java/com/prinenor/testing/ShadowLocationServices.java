/*
 * Replaces the LocationServices client factories under Robolectric so each returns a fresh dynamic
 * proxy from client, whose Task-returning calls are answered by an Answer keyed on the method
 * name. The settings answer checks the GPS provider's state and the fused answer reads the last
 * known GPS fix, both at call time rather than when the client is made. A test therefore steers
 * both answers by setting the device's LocationManager before the screen asks. Nothing is cached
 * between calls.
 */
package com.prinenor.testing;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Proxy;

/**
 * Stand-in for Google Play services' location clients, which need the Play services app that this
 * host lacks (registered for every test in robolectric.properties). The settings check passes when
 * the device's GPS provider is on; the fused provider answers with the device's (LocationManager's)
 * last known GPS position. Every other call of the clients completes at once with no result.
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {

    /**
     * Both overloads are shadowed because callers may pass either an Activity or a plain Context;
     * each pair routes to the same builder.
     */
    @Implementation
    protected static SettingsClient getSettingsClient(Activity activity) {
        return settingsClient(activity);
    }

    @Implementation
    protected static SettingsClient getSettingsClient(Context context) {
        return settingsClient(context);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return fusedClient(activity);
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return fusedClient(context);
    }

    static LocationManager locations(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    static SettingsClient settingsClient(Context context) {
        return client(SettingsClient.class, name -> {
            // Settings calls other than the check still complete successfully, with a null result.
            if (!name.equals("checkLocationSettings")) {
                return Tasks.forResult(null);
            }
            // Settings for GPS usable and present, network location off; read each time, so
            // turning GPS off mid-test takes effect.
            if (locations(context).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return Tasks.forResult(new LocationSettingsResponse(new LocationSettingsResult(Status.RESULT_SUCCESS,
                        new LocationSettingsStates(true, true, false, true, true, false))));
            }
            // A failed task carrying RESOLUTION_REQUIRED, the status a caller sees when location
            // settings need changing.
            return Tasks.forException(new ApiException(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED)));
        });
    }

    static FusedLocationProviderClient fusedClient(Context context) {
        // The result is null when no GPS fix was ever simulated, and for every other method.
        return client(FusedLocationProviderClient.class, name -> Tasks.forResult(
                name.equals("getCurrentLocation") || name.equals("getLastLocation")
                        ? locations(context).getLastKnownLocation(LocationManager.GPS_PROVIDER) : null));
    }

    interface Answer {
        Task<?> answer(String method);
    }

    /**
     * Object's own methods keep identity semantics, so a proxy equals only itself; a method whose
     * return type is not exactly Task gets null.
     */
    static <T> T client(Class<T> type, Answer answer) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        case "toString":
                            return type.getSimpleName();
                        default:
                            return Task.class.equals(method.getReturnType()) ? answer.answer(method.getName()) : null;
                    }
                }));
    }
}
