package com.prinenor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.lang.reflect.Method;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowActivity;

/**
 * Stand-in for the payment gateways (PayU's payment page, Razorpay's checkout), billing services
 * this host cannot reach. Unpaid unless a test sets {@link #paid} (only test code can): PayU's page,
 * which the payment screen started for a result, answers with a "failure" response; Razorpay's
 * checkout ({@link ShadowCheckout}) reports the payment cancelled through its error callback.
 */
public final class Gateway {

    /** Set by a test to have the gateway report the payment as made. */
    public static boolean paid;

    private Gateway() {
    }

    /** Answers the payment screen's gateway; orderId is the Razorpay order the checkout was opened for. */
    public static void answer(Activity paymentScreen, String orderId) throws Exception {
        ShadowActivity screen = shadowOf(paymentScreen);
        ShadowActivity.IntentForResult started = screen.getNextStartedActivityForResult();
        if (started != null && started.intent.getComponent().getClassName().startsWith("com.payu.")) {
            JSONObject response = new JSONObject()
                    .put("status", paid ? "success" : "failure")
                    .put("txnid", started.intent.getStringExtra("txnid"))
                    .put("mihpayid", paid ? String.valueOf(System.nanoTime() % 1_000_000_000L) : "")
                    .put("error_Message", paid ? "No Error" : "Transaction failed");
            screen.receiveResult(started.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("payu_response", response.toString())
                    .putExtra("result", response.toString()));
        } else if (paymentScreen instanceof PaymentResultWithDataListener && ShadowCheckout.opened != null) {
            ShadowCheckout.opened = null;
            PaymentResultWithDataListener checkout = (PaymentResultWithDataListener) paymentScreen;
            if (!paid) {
                checkout.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment cancelled", new PaymentData());
                return;
            }
            PaymentData data = new PaymentData();
            set(data, "setPaymentId", "pay_" + Long.toString(System.nanoTime(), 36));
            set(data, "setOrderId", orderId);
            set(data, "setSignature", "signature-of-" + orderId);
            checkout.onPaymentSuccess(data.getPaymentId(), data);
        }
    }

    private static void set(PaymentData data, String setter, String value) throws Exception {
        Method m = PaymentData.class.getDeclaredMethod(setter, String.class);
        m.setAccessible(true);
        m.invoke(data, value);
    }
}
