/*
 * Models a duplicate-invoice response for a correction. The envelope holds the iss, iat, exp and
 * nbf strings and a single DataClass, which holds a total amount and a list of DataListClass rows,
 * one per admission transaction. Data is read outward through three levels: bean, then DataClass,
 * then DataListClass. Only leaf string fields are run through JavaCipher.decrypt when read; the
 * envelope strings and the container getters return stored references unchanged. Setters at every
 * level store their arguments as given.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRCorrectionDuplicateInvoiceBean extends LiveDataBean implements Serializable {

    /**
     * A single object rather than a list, unlike the application beans in this package; a null
     * value here means getData returns null.
     */
    private DataClass data;
    private String iss;
    private String iat;
    private String exp;
    private String nbf;

    public DataClass getData() {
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

    public void setData(DataClass data) {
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

    public static class DataClass implements Serializable {

        private List<DataListClass> dataList;
        private String totalAmount;

        /**
         * Returns the list reference itself; a null list is passed on as null, so callers that
         * iterate the rows need to check it first.
         */
        public List<DataListClass> getDataList() {
            return dataList;
        }

        /**
         * The total comes back as the string JavaCipher.decrypt returns, not as a number, so any
         * arithmetic or comparison needs the caller to parse it.
         */
        public String getTotalAmount() {
            return JavaCipher.decrypt(totalAmount);
        }

        public void setDataList(List<DataListClass> dataList) {
            this.dataList = dataList;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        /**
         * Nested statically inside the static DataClass, so a row can be created without any
         * DataClass or bean instance.
         */
        public static class DataListClass implements Serializable {

            private String admissionCode;
            private String transactionID;
            private String admissionName;
            private String transactionDate;
            private String paymentType;
            private String paymentAccountName;
            private String result_path;
            private String cid;

            /**
             * Each of the eight getters in this class decodes on every call, and none of them
             * keeps the result.
             */
            public String getAdmissionCode() {
                return JavaCipher.decrypt(admissionCode);
            }

            public String getAdmissionName() {
                return JavaCipher.decrypt(admissionName);
            }

            public String getCid() {
                return JavaCipher.decrypt(cid);
            }

            public String getPaymentAccountName() {
                return JavaCipher.decrypt(paymentAccountName);
            }

            public String getPaymentType() {
                return JavaCipher.decrypt(paymentType);
            }

            public String getResult_path() {
                return JavaCipher.decrypt(result_path);
            }

            public String getTransactionDate() {
                return JavaCipher.decrypt(transactionDate);
            }

            public String getTransactionID() {
                return JavaCipher.decrypt(transactionID);
            }

            /**
             * Expects the stored form; no conversion happens until the getter is called.
             */
            public void setAdmissionCode(String admissionCode) {
                this.admissionCode = admissionCode;
            }

            public void setAdmissionName(String admissionName) {
                this.admissionName = admissionName;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setPaymentAccountName(String paymentAccountName) {
                this.paymentAccountName = paymentAccountName;
            }

            public void setPaymentType(String paymentType) {
                this.paymentType = paymentType;
            }

            public void setResult_path(String result_path) {
                this.result_path = result_path;
            }

            public void setTransactionDate(String transactionDate) {
                this.transactionDate = transactionDate;
            }

            public void setTransactionID(String transactionID) {
                this.transactionID = transactionID;
            }
        }
    }
}
