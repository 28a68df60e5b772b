/*
 * Holds one record about an application: what it was applied for, submission and approval dates,
 * lot, payment status, transaction reference and status. Every record getter decrypts its field
 * through JavaCipher.decrypt on each call, and every setter stores input as given. The outer exp,
 * iat, iss and nbf strings are returned unchanged.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRProfileCorrectionDuplicateCerDetailsBean extends LiveDataBean implements Serializable {
    /**
     * A single record rather than a list; getData returns null until setData has been called.
     */
    private DataClass data;

    private String exp;

    private String iat;

    private String iss;

    private String nbf;

    public DataClass getData ()
    {
        return data;
    }

    public String getExp ()
    {
        return exp;
    }

    public String getIat ()
    {
        return iat;
    }

    public String getIss ()
    {
        return iss;
    }

    public String getNbf ()
    {
        return nbf;
    }

    public void setData(DataClass data) {
        this.data = data;
    }

    public void setExp (String exp)
    {
        this.exp = exp;
    }

    public void setIat (String iat)
    {
        this.iat = iat;
    }

    public void setIss (String iss)
    {
        this.iss = iss;
    }

    public void setNbf (String nbf)
    {
        this.nbf = nbf;
    }


    public static  class DataClass implements Serializable {
        private String Application_Applied_For;

        private String Application_Submission_Date;

        private String Approval_Date;

        /**
         * The reference number is kept as a String, so any leading zeros or letters in the
         * decrypted value survive.
         */
        private String Correction_Tran_RefNo;

        private String Lot_Name;

        private String Payment_Status_For_Correction_Application;

        private String Status;

        /**
         * Decrypts on every call, so reading the same field twice runs the cipher twice.
         */
        public String getApplication_Applied_For() {
            return JavaCipher.decrypt(Application_Applied_For);
        }

        public String getApplication_Submission_Date() {
            return JavaCipher.decrypt(Application_Submission_Date);
        }

        public String getApproval_Date() {
            return JavaCipher.decrypt(Approval_Date);
        }

        public String getCorrection_Tran_RefNo() {
            return JavaCipher.decrypt(Correction_Tran_RefNo);
        }

        public String getLot_Name() {
            return JavaCipher.decrypt(Lot_Name);
        }

        /**
         * Payment status is returned as decrypted text; the class maps it to no fixed set of
         * values.
         */
        public String getPayment_Status_For_Correction_Application() {
            return JavaCipher.decrypt(Payment_Status_For_Correction_Application);
        }

        public String getStatus() {
            return JavaCipher.decrypt(Status);
        }

        /**
         * Stores the argument unchanged; passing a getter's decrypted output back here would leave
         * plain text for the next decrypt call.
         */
        public void setApplication_Applied_For(String application_Applied_For) {
            Application_Applied_For = application_Applied_For;
        }

        public void setApplication_Submission_Date(String application_Submission_Date) {
            Application_Submission_Date = application_Submission_Date;
        }

        public void setApproval_Date(String approval_Date) {
            Approval_Date = approval_Date;
        }

        public void setCorrection_Tran_RefNo(String correction_Tran_RefNo) {
            Correction_Tran_RefNo = correction_Tran_RefNo;
        }

        public void setLot_Name(String lot_Name) {
            Lot_Name = lot_Name;
        }

        public void setPayment_Status_For_Correction_Application(String payment_Status_For_Correction_Application) {
            Payment_Status_For_Correction_Application = payment_Status_For_Correction_Application;
        }

        public void setStatus(String status) {
            Status = status;
        }
    }
}
