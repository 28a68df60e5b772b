package com.prinenor.sp;

import com.prinenor.testing.Backend;

import java.lang.reflect.Field;
import java.util.Map;

/** Reads what the running stand-in back end holds (it may live in another sandbox's class loader). */
final class StandIn {

    private StandIn() {
    }

    /** The OTP the stand-in issued under the key (as a user would read it off the SMS or e-mail). */
    static String otp(String key) throws Exception {
        Object store = Backend.store();
        Field otps = store.getClass().getDeclaredField("otps");
        otps.setAccessible(true);
        return ((String[]) ((Map<?, ?>) otps.get(store)).get(key))[0];
    }
}
