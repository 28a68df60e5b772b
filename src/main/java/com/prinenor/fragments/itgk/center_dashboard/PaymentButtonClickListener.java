/*
 * Turns a Pay tap into the matching gateway call, choosing the flow by variant and reading
 * everything from the host's public fields. In the PayU flow it asks the host for the hash, stores
 * the transaction id and hash back on the host, then builds a URL-encoded post string for the
 * custom browser; in the Razorpay flow it copies one of two order data sets into Checkout's
 * options. Any other variant leaves the tap without effect.
 */
package com.prinenor.fragments.itgk.center_dashboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.payu.custombrowser.CBActivity;
import com.payu.india.Model.PostData;
import com.payu.india.Payu.PayuConstants;
import com.prinenor.R;
import com.prinenor.payu.PayUPaymentActivity;
import com.prinenor.razorpay.RazorPayPaymentActivity;
import com.razorpay.Checkout;

import org.json.JSONObject;

/**
 * The Pay buttons of the payment screens; the variant names the host (11 PayUPaymentActivity, 12
 * RazorPayPaymentActivity). PayU: the payment's hash is made with the merchant key and salt the
 * screen holds, and PayU's payment page (the custom browser) is started for PAYU_REQUEST_CODE; the
 * screen's onActivityResult hands its answer back. Razorpay: the decrypted order opens Checkout,
 * which answers through the screen's PaymentResultWithDataListener.
 */
public class PaymentButtonClickListener implements View.OnClickListener {

    final Object host;
    /**
     * Selects the cast applied to host in onClick, so host must be an instance of the class that
     * variant names.
     */
    final int variant;

    public PaymentButtonClickListener(Object host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        switch (variant) {
            case 11: {
                PayUPaymentActivity a = (PayUPaymentActivity) host;
                PostData hash = a.buildPaymentParams(a.merchantReference, a.merchantSalt, a.productInfo, a.transactionId);
                // The reference and hash are recorded on the host before the payment page starts.
                a.payuReference = a.transactionId;
                a.payuHash = hash.getResult();
                openPayU(a, hash, a.transactionId, a.amount, a.productInfo, a.fullName, a.emailAddress, a.mobileNumber);
                break;
            }
            case 12: {
                RazorPayPaymentActivity a = (RazorPayPaymentActivity) host;
                Checkout checkout = new Checkout();
                checkout.setImage(R.drawable.app_logo);
                checkout.setFullScreenDisable(true);
                try {
                    JSONObject options = new JSONObject();
                    JSONObject prefill = new JSONObject();
                    // The case-insensitive source check picks the data set: only
                    // FROM_ITGK_CORRECTION_PAYMENT uses itgkRazorPayData, and every other source
                    // uses lnrRazorPayData; both fill the same option keys.
                    if (a.paymentSource.equalsIgnoreCase("FROM_ITGK_CORRECTION_PAYMENT")) {
                        checkout.setKeyID(a.itgkRazorPayData.getKey());
                        options.put("name", a.itgkRazorPayData.getName());
                        options.put("amount", a.itgkRazorPayData.getAmount());
                        options.put("order_id", a.itgkRazorPayData.getOrder_id());
                        options.put("theme_color", a.itgkRazorPayData.getTheme());
                        options.put("image", a.itgkRazorPayData.getImage());
                        options.put("description", a.itgkRazorPayData.getDescription());
                        prefill.put("contact", a.itgkRazorPayData.getPrefill().getContact());
                        prefill.put("email", a.itgkRazorPayData.getPrefill().getEmail());
                        prefill.put("name", a.itgkRazorPayData.getPrefill().getName());
                    } else {
                        checkout.setKeyID(a.lnrRazorPayData.getKey());
                        options.put("name", a.lnrRazorPayData.getName());
                        options.put("amount", a.lnrRazorPayData.getAmount());
                        options.put("order_id", a.lnrRazorPayData.getOrder_id());
                        options.put("theme_color", a.lnrRazorPayData.getTheme());
                        options.put("image", a.lnrRazorPayData.getImage());
                        options.put("description", a.lnrRazorPayData.getDescription());
                        prefill.put("contact", a.lnrRazorPayData.getPrefill().getContact());
                        prefill.put("email", a.lnrRazorPayData.getPrefill().getEmail());
                        prefill.put("name", a.lnrRazorPayData.getPrefill().getName());
                    }
                    // prefill is nested as its own object under the options before Checkout opens.
                    options.put("prefill", prefill);
                    checkout.open(a, options);
                } catch (Exception e) {
                    Toast.makeText(a, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts PayU's payment page with the payment's post data (the fields PayU takes and the hash
     * that signs them); its answer comes back to onActivityResult under PAYU_REQUEST_CODE with
     * "payu_response" and "result".
     */
    public static void openPayU(Activity activity, PostData hash, String txnId, String amount, String productInfo,
                                String name, String email, String phone) {
        // Each value is passed through Uri.encode so a reserved character cannot split a field.
        // Example: a productinfo of A&B is sent as A%26B rather than starting a new key.
        String postData = "txnid=" + Uri.encode(txnId) + "&amount=" + Uri.encode(amount)
                + "&productinfo=" + Uri.encode(productInfo) + "&firstname=" + Uri.encode(name)
                + "&email=" + Uri.encode(email) + "&phone=" + Uri.encode(phone) + "&hash=" + Uri.encode(hash.getResult());
        // The transaction id also goes in its own extra beside the post data.
        Intent intent = new Intent(activity, CBActivity.class)
                .putExtra(PayuConstants.POST_DATA, postData)
                .putExtra("txnid", txnId);
        // The request code lets the host's onActivityResult tell PayU's answer apart from other
        // results.
        activity.startActivityForResult(intent, PayuConstants.PAYU_REQUEST_CODE);
    }
}
