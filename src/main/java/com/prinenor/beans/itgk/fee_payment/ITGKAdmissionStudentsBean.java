/*
 * Holds a list of admission records beside the exp, iss, iat and nbf strings. Both the outer class
 * and its records implement Serializable, so the whole structure can go through Java
 * serialization. Each record keeps nine text fields in stored form and decrypts them in its
 * getters through JavaCipher.decrypt on every call. It also has a boolean selection flag, read and
 * written as is, which starts false for each new record because Java gives boolean fields that
 * default.
 */
package com.prinenor.beans.itgk.fee_payment;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class ITGKAdmissionStudentsBean extends LiveDataBean implements Serializable {

    private List<DataClass> data;
    private String exp;
    private String iss;
    private String iat;
    private String nbf;

    public List<DataClass> getData() {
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

    public void setData(List<DataClass> data) {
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
     * Must stay Serializable: the outer bean holds a list of these, and serializing the outer
     * object with a non-serializable element in the list would throw NotSerializableException.
     */
    public static class DataClass implements Serializable {
        private String Admission_Code;
        private String Admission_DOB;
        private String Admission_Fname;
        private String Admission_LearnerCode;
        private String Admission_Name;
        private String Admission_Payment_Status;
        private String Admission_Photo;
        private String Admission_Sign;
        /**
         * The only field with no decryption; it is separate from the payment status string, and
         * nothing here keeps the two in step.
         */
        private boolean isSelected;
        private String fee;

        public String getAdmission_Code() {
            return JavaCipher.decrypt(Admission_Code);
        }

        public String getAdmission_DOB() {
            return JavaCipher.decrypt(Admission_DOB);
        }

        public String getAdmission_Fname() {
            return JavaCipher.decrypt(Admission_Fname);
        }

        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(Admission_LearnerCode);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getAdmission_Payment_Status() {
            return JavaCipher.decrypt(Admission_Payment_Status);
        }

        /**
         * Photo and signature come back decrypted as strings like the other fields, and their text
         * is not interpreted here.
         */
        public String getAdmission_Photo() {
            return JavaCipher.decrypt(Admission_Photo);
        }

        public String getAdmission_Sign() {
            return JavaCipher.decrypt(Admission_Sign);
        }

        /**
         * The fee is decrypted to a String, so any total over selected records must parse each
         * value itself.
         */
        public String getFee() {
            return JavaCipher.decrypt(fee);
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setAdmission_Code(String admission_Code) {
            Admission_Code = admission_Code;
        }

        public void setAdmission_DOB(String admission_DOB) {
            Admission_DOB = admission_DOB;
        }

        public void setAdmission_Fname(String admission_Fname) {
            Admission_Fname = admission_Fname;
        }

        public void setAdmission_LearnerCode(String admission_LearnerCode) {
            Admission_LearnerCode = admission_LearnerCode;
        }

        public void setAdmission_Name(String admission_Name) {
            Admission_Name = admission_Name;
        }

        public void setAdmission_Payment_Status(String admission_Payment_Status) {
            Admission_Payment_Status = admission_Payment_Status;
        }

        public void setAdmission_Photo(String admission_Photo) {
            Admission_Photo = admission_Photo;
        }

        public void setAdmission_Sign(String admission_Sign) {
            Admission_Sign = admission_Sign;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
