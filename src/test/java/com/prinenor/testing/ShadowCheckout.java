package com.prinenor.testing;

import android.app.Activity;
import android.content.Context;

import com.razorpay.Checkout;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Razorpay's checkout under Robolectric (registered in robolectric.properties), the test side of the
 * payment gateways' stand-in: the served SDK's checkout calls Razorpay's servers, which this host
 * cannot reach, so opening it only records the order it was opened with; {@link Gateway#answer}
 * then gives the checkout's answer.
 */
@Implements(Checkout.class)
public class ShadowCheckout {

    /** The options of the checkout opened last (null: none since the test began). */
    static JSONObject opened;

    @Implementation
    protected static void preload(Context context) {
    }

    @Implementation
    protected final void open(Activity activity, JSONObject options) {
        opened = options;
    }

    @Resetter
    public static void reset() {
        opened = null;
    }
}
