/*
 * Maps a transaction response. A top-level wrapper holds four plain strings and a Data object, and
 * Data holds a date range, one BankDetails object and a list of TransactionDetail entries. Gson's
 * @SerializedName ties each field to a snake_case JSON key, so Java names can differ from the
 * keys. @Expose marks each field for inclusion when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Leaf string getters decode through JavaCipher.decrypt on
 * every call, while getters for nested objects or the list return the stored reference.
 */
package com.prinenor.beans.itgk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

/**
 * Unlike the other beans in this package, it neither extends LiveDataBean nor declares
 * Serializable.
 */
public class ITGKTransactionBean {

    /**
     * Bound to the "data" key; if the JSON lacks that key, Gson leaves this field null.
     */
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * These four top-level strings are returned as they arrived, without decryption.
     */
    @Expose
    @SerializedName("exp")
    private String exp;
    @Expose
    @SerializedName("iat")
    private String iat;
    @Expose
    @SerializedName("iss")
    private String iss;
    @Expose
    @SerializedName("nbf")
    private String nbf;

    public Data getData() {
        return data;
    }

    public String getExp() {
        return exp;
    }

    public String getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * Static nested, so Gson can instantiate it without an enclosing instance.
     */
    public static class Data {
        @Expose
        @SerializedName("bank_details")
        private BankDetails bankDetails;

        /**
         * endDate and startDate arrive encoded under "end_date" and "start_date", and their
         * getters decode them on each call.
         */
        @Expose
        @SerializedName("end_date")
        private String endDate;

        @Expose
        @SerializedName("start_date")
        private String startDate;

        @Expose
        @SerializedName("transaction_details")
        private List<TransactionDetail> transactionDetails;

        /**
         * Returns the stored object itself; its fields are decoded only through its own getters.
         */
        public BankDetails getBankDetails() {
            return bankDetails;
        }

        public String getEndDate() {
            return JavaCipher.decrypt(endDate);
        }

        public String getStartDate() {
            return JavaCipher.decrypt(startDate);
        }

        /**
         * Returns the list by reference; a missing "transaction_details" key leaves it null rather
         * than empty.
         */
        public List<TransactionDetail> getTransactionDetails() {
            return transactionDetails;
        }

        public void setBankDetails(BankDetails bankDetails) {
            this.bankDetails = bankDetails;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setTransactionDetails(List<TransactionDetail> transactionDetails) {
            this.transactionDetails = transactionDetails;
        }

        /**
         * Six encoded strings, including its own "date" key, which is separate from the range
         * dates on Data.
         */
        public static class BankDetails {
            @Expose
            @SerializedName("bank_account_name")
            private String bankAccountName;

            @Expose
            @SerializedName("bank_account_number")
            private String bankAccountNumber;

            @Expose
            @SerializedName("bank_branch_name")
            private String bankBranchName;

            @Expose
            @SerializedName("bank_ifsc_code")
            private String bankIfscCode;

            @Expose
            @SerializedName("bank_micr_code")
            private String bankMicrCode;

            @Expose
            @SerializedName("date")
            private String date;

            /**
             * Each call decodes anew, so reading all six bank fields once makes six decrypt calls.
             */
            public String getBankAccountName() {
                return JavaCipher.decrypt(bankAccountName);
            }

            public String getBankAccountNumber() {
                return JavaCipher.decrypt(bankAccountNumber);
            }

            public String getBankBranchName() {
                return JavaCipher.decrypt(bankBranchName);
            }

            public String getBankIfscCode() {
                return JavaCipher.decrypt(bankIfscCode);
            }

            public String getBankMicrCode() {
                return JavaCipher.decrypt(bankMicrCode);
            }

            public String getDate() {
                return JavaCipher.decrypt(date);
            }

            public void setBankAccountName(String bankAccountName) {
                this.bankAccountName = bankAccountName;
            }

            public void setBankAccountNumber(String bankAccountNumber) {
                this.bankAccountNumber = bankAccountNumber;
            }

            public void setBankBranchName(String bankBranchName) {
                this.bankBranchName = bankBranchName;
            }

            public void setBankIfscCode(String bankIfscCode) {
                this.bankIfscCode = bankIfscCode;
            }

            public void setBankMicrCode(String bankMicrCode) {
                this.bankMicrCode = bankMicrCode;
            }

            public void setDate(String date) {
                this.date = date;
            }
        }

        public static class TransactionDetail {
            @Expose
            @SerializedName("itgk_code")
            private String itgkCode;

            public String getItgkCode() {
                return JavaCipher.decrypt(itgkCode);
            }

            public void setItgkCode(String itgkCode) {
                this.itgkCode = itgkCode;
            }

            public String getPayDate() {
                return JavaCipher.decrypt(payDate);
            }

            public void setPayDate(String payDate) {
                this.payDate = payDate;
            }

            public String getProductInfo() {
                return JavaCipher.decrypt(productInfo);
            }

            public void setProductInfo(String productInfo) {
                this.productInfo = productInfo;
            }

            public String getRemarks() {
                return JavaCipher.decrypt(remarks);
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            /**
             * Returns a decoded string, not a number, so arithmetic over amounts needs explicit
             * parsing. Summing ten entries this way makes ten decrypt calls.
             */
            public String getTransactionAmount() {
                return JavaCipher.decrypt(transactionAmount);
            }

            public void setTransactionAmount(String transactionAmount) {
                this.transactionAmount = transactionAmount;
            }

            public String getTransactionDate() {
                return JavaCipher.decrypt(transactionDate);
            }

            public void setTransactionDate(String transactionDate) {
                this.transactionDate = transactionDate;
            }

            public String getTransactionId() {
                return JavaCipher.decrypt(transactionId);
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }

            public String getType() {
                return JavaCipher.decrypt(type);
            }

            public void setType(String type) {
                this.type = type;
            }

            @Expose
            @SerializedName("pay_date")
            private String payDate;

            @Expose
            @SerializedName("product_info")
            private String productInfo;

            @Expose
            @SerializedName("remarks")
            private String remarks;

            @Expose
            @SerializedName("transaction_amount")
            private String transactionAmount;

            @Expose
            @SerializedName("transaction_date")
            private String transactionDate;

            @Expose
            @SerializedName("transaction_id")
            private String transactionId;

            /**
             * The last of the eight encoded TransactionDetail fields. If the "type" key is missing
             * from the JSON, the field stays null and getType passes that null to decrypt.
             */
            @Expose
            @SerializedName("type")
            private String type;
        }
    }
}
