// Stand-in for the remote back end (part of stubs/server): the payment transactions of every fee
// flow. A flow's initiate route opens a transaction (table "payments") for an amount the stand-in
// computes itself, and answers the order the app hands to its gateway screen (PayU or Razorpay).
// The gateways are billing services this stand-in cannot reach: it takes their answer as the app
// relays it, and marks a transaction paid only when that answer says so and names the transaction.
package com.prinenor.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;

final class Payments {
    private Payments() {
    }

    /** The fee of a kind (seed object "fees"), "" when it has none. */
    static String fee(Req r, String kind) {
        JsonObject fees = r.store().object("fees").getAsJsonObject();
        return fees.has(kind) ? fees.get(kind).getAsString() : "";
    }

    /** Opens a transaction for the session's user: purpose, what it pays for (ref), amount, gateway. */
    static JsonObject open(Req r, String purpose, String ref, String amount, String gateway) {
        JsonObject t = new JsonObject();
        int n = r.store().rows("payments").size() + 1;
        t.addProperty("transactionId_rkcl", "RKCL" + LocalDate.now().toString().replace("-", "") + String.format("%04d", n));
        t.addProperty("txnid", "TXN" + System.currentTimeMillis() % 1_000_000_000L + n);
        t.addProperty("order_id", "order_" + Long.toString(System.nanoTime() % 1_000_000_000_000L, 36) + n);
        t.addProperty("purpose", purpose);
        t.addProperty("ref", ref);
        t.addProperty("amount", amount);
        t.addProperty("gateway", gateway);
        t.addProperty("status", "initiated");
        t.addProperty("date", LocalDate.now().toString());
        return r.store().insert("payments", t, r.session);
    }

    /** The Razorpay order the app's checkout opens (the bean's data_razorpay / RazorPayCommonBean shape). */
    static JsonObject razorpayOrder(Req r, JsonObject t, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", t.get("amount").getAsString());
        o.addProperty("description", description);
        o.addProperty("image", "{base}img/app_logo.png");
        // No merchant key: the gateway is not reachable from here and no key is made for it.
        o.addProperty("key", "");
        o.addProperty("name", "RKCL");
        o.addProperty("order_id", t.get("order_id").getAsString());
        o.addProperty("theme", "#3399cc");
        o.addProperty("transaction_id", t.get("txnid").getAsString());
        o.addProperty("transactionId_rkcl", t.get("transactionId_rkcl").getAsString());
        JsonObject notes = new JsonObject();
        notes.addProperty("firstname", r.userField("Admission_Name"));
        notes.addProperty("course", r.userField("Admission_Course"));
        notes.addProperty("batch", r.userField("Admission_Batch"));
        notes.addProperty("address", r.userField("Admission_Address"));
        notes.addProperty("merchant_order_id", t.get("transactionId_rkcl").getAsString());
        notes.addProperty("txnid", t.get("txnid").getAsString());
        notes.addProperty("itgkcode", r.userField("Admission_ITGK_Code"));
        o.add("notes", notes);
        JsonObject prefill = new JsonObject();
        prefill.addProperty("name", r.userField("Admission_Name"));
        prefill.addProperty("email", r.userField("Admission_Email"));
        prefill.addProperty("contact", r.userField("Admission_Mobile"));
        o.add("prefill", prefill);
        return o;
    }

    /** The session user's transaction with this RKCL id, or null. */
    static JsonObject find(Req r, String rkclId) {
        for (JsonObject t : r.store().mine("payments", r)) {
            if (Store.matches(t.get("transactionId_rkcl"), rkclId)) return t;
        }
        return null;
    }

    /**
     * Records the gateway's answer as the app relays it: PayU's response (JSON text with status and
     * txnid) or Razorpay's ids (payment id and the order id the transaction opened). Returns the
     * paid transaction, or null when the answer is not a payment of it.
     */
    static JsonObject confirm(Req r, String rkclId, String payuResponse, String razorpayPaymentId, String razorpayOrderId) {
        JsonObject t = find(r, rkclId);
        if (t == null) return null;
        boolean paid;
        if (!payuResponse.isEmpty()) {
            JsonObject payu;
            try {
                payu = JsonParser.parseString(payuResponse).getAsJsonObject();
            } catch (RuntimeException e) {
                return null;
            }
            paid = payu.has("status") && "success".equalsIgnoreCase(payu.get("status").getAsString())
                    && payu.has("txnid") && Store.matches(t.get("txnid"), payu.get("txnid").getAsString());
        } else {
            paid = !razorpayPaymentId.isEmpty() && Store.matches(t.get("order_id"), razorpayOrderId);
        }
        if (!paid) return null;
        t.addProperty("status", "paid");
        t.addProperty("gateway_payment_id", razorpayPaymentId.isEmpty() ? t.get("txnid").getAsString() : razorpayPaymentId);
        return t;
    }

    /** The app's reply to a confirmed payment: {transaction_id}. */
    static Reply paid(JsonObject t) {
        JsonObject d = new JsonObject();
        d.addProperty("transaction_id", t.get("transactionId_rkcl").getAsString());
        return Reply.ok("Payment successful", d);
    }

    static Reply notPaid() {
        return Reply.fail(400, "Payment not received, please try again");
    }

    static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }
}
