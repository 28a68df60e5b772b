/*
 * Holds a list of enrollment entries plus four top-level strings returned as stored. Each of the 9
 * getters on an entry decrypts its field through JavaCipher.decrypt per call, and the setters keep
 * raw values, so decoding happens only when a value is read. Both classes declare Serializable.
 * Java serialization of the bean succeeds only if the concrete List object that was set is itself
 * serializable.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class ITGKLearnerEnrollmentStudentBean extends LiveDataBean implements Serializable {


    /**
     * Returned by reference from getData. An empty list and null are different states here: only
     * null makes iteration throw.
     */
    private List<DataClass> data;
    /**
     * Not passed through JavaCipher, unlike the entry fields.
     */
    private String exp;
    private String iat;
    private String iss;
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
     * Static nested entry type. For a list of n entries with all 9 getters read once each, there
     * are 9 × n decrypt calls, for example 27 for three entries.
     */
    public static class DataClass implements Serializable {

        private String Admission_Code;
        private String Admission_DOB;
        private String Admission_Fname;
        private String Admission_ITGK_Code;
        private String Admission_LearnerCode;
        private String Admission_Mobile;
        private String Admission_Name;
        private String Admission_Photo;
        private String Admission_RspName;

        public String getAdmission_Code() {
            return JavaCipher.decrypt(Admission_Code);
        }

        public String getAdmission_DOB() {
            return JavaCipher.decrypt(Admission_DOB);
        }

        public String getAdmission_Fname() {
            return JavaCipher.decrypt(Admission_Fname);
        }

        public String getAdmission_ITGK_Code() {
            return JavaCipher.decrypt(Admission_ITGK_Code);
        }

        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(Admission_LearnerCode);
        }

        /**
         * Decoded like the other fields. This field and Admission_RspName appear here but not in
         * the details bean's DataClass.
         */
        public String getAdmission_Mobile() {
            return JavaCipher.decrypt(Admission_Mobile);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getAdmission_Photo() {
            return JavaCipher.decrypt(Admission_Photo);
        }

        public String getAdmission_RspName() {
            return JavaCipher.decrypt(Admission_RspName);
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

        public void setAdmission_ITGK_Code(String admission_ITGK_Code) {
            Admission_ITGK_Code = admission_ITGK_Code;
        }

        public void setAdmission_LearnerCode(String admission_LearnerCode) {
            Admission_LearnerCode = admission_LearnerCode;
        }

        public void setAdmission_Mobile(String admission_Mobile) {
            Admission_Mobile = admission_Mobile;
        }

        public void setAdmission_Name(String admission_Name) {
            Admission_Name = admission_Name;
        }

        public void setAdmission_Photo(String admission_Photo) {
            Admission_Photo = admission_Photo;
        }

        /**
         * Stores the argument as given; nothing is encrypted on the way in, so hand-built entries
         * must hold the form the getters decrypt.
         */
        public void setAdmission_RspName(String admission_RspName) {
            Admission_RspName = admission_RspName;
        }
    }
}
