/*
 * Serializable holder for a payment request: transaction identifiers, the ITGK code and name,
 * contact email and mobile number, payment type and amount, all as strings with one getter and
 * setter each. Unlike the reply beans it decrypts nothing. Being Serializable lets the whole
 * object go into an Intent extra or a Bundle.
 */
package com.prinenor.beans;

import java.io.Serializable;

public class CommonPayUPaymentRequestBean implements Serializable {

    /**
     * transactionIdRkcl and transactionReferenceNumber are independent fields; nothing here links
     * or checks one against the other.
     */
    private String transactionIdRkcl;
    private String itgkCode;
    private String itgkName;
    private String emailAddress;
    private String mobileNumber;
    private String transactionReferenceNumber;
    private String paymentType;
    /**
     * Kept as text, so no numeric parsing, format check or range check happens in this class.
     */
    private String amount;

    public String getTransactionIdRkcl() {
        return transactionIdRkcl;
    }

    public String getItgkCode() {
        return itgkCode;
    }

    public String getItgkName() {
        return itgkName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getTransactionReferenceNumber() {
        return transactionReferenceNumber;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getAmount() {
        return amount;
    }

    public void setTransactionIdRkcl(String transactionIdRkcl) {
        this.transactionIdRkcl = transactionIdRkcl;
    }

    public void setItgkCode(String itgkCode) {
        this.itgkCode = itgkCode;
    }

    public void setItgkName(String itgkName) {
        this.itgkName = itgkName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setTransactionReferenceNumber(String transactionReferenceNumber) {
        this.transactionReferenceNumber = transactionReferenceNumber;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
