/*
 * Carries a payment order from the screen that builds it to the activity that opens checkout, as
 * one Serializable object placed in an Intent. All fields start null and are filled through
 * setters. Notes and Prefill are nested holders that are set as whole objects, so a caller must
 * create and fill them before passing them to setNotes and setPrefill.
 */
package com.prinenor.beans.itgk.correction_before_final_exam;

import java.io.Serializable;

/**
 * The Razorpay order handed to ITGKRazorPayCommonActivity under "DATA_KEY", filled by the AppUtils
 * RazorPay builders from ITGKRazorPayCommonInitiateTransBean.DataClass. Values are plain text.
 */
public class RazorPayCommonBean implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class layout; changing the
     * fields changes it, and an instance written before the change cannot be read by the changed
     * class.
     */
    private String key;
    /**
     * Kept as a String and passed on unchanged; no number conversion or check happens here.
     */
    private String amount;
    private String name;
    private String description;
    private String orderId;
    private String themeColor;
    /**
     * Both nested classes implement Serializable because they are non-transient fields of this
     * class; without it, writing an instance whose nested field is non-null would fail with
     * NotSerializableException.
     */
    private Notes notes;
    private Prefill prefill;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public Notes getNotes() {
        return notes;
    }

    public void setNotes(Notes notes) {
        this.notes = notes;
    }

    public Prefill getPrefill() {
        return prefill;
    }

    public void setPrefill(Prefill prefill) {
        this.prefill = prefill;
    }

    public static class Notes implements Serializable {
        private String itgkcode;
        private String txnid;

        public String getItgkcode() {
            return itgkcode;
        }

        public void setItgkcode(String itgkcode) {
            this.itgkcode = itgkcode;
        }

        public String getTxnid() {
            return txnid;
        }

        public void setTxnid(String txnid) {
            this.txnid = txnid;
        }
    }

    public static class Prefill implements Serializable {
        private String name;
        private String email;
        private String contact;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }
    }
}
