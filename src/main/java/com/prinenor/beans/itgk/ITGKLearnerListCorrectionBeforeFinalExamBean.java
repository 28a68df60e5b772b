/*
 * Holds a list of eight-field DataClass entries plus four top-level strings returned as stored.
 * Entry getters decode through JavaCipher.decrypt on every call and setters store raw values, so
 * the entries hold encoded text. Neither class here declares Serializable, unlike the details and
 * enrollment beans.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKLearnerListCorrectionBeforeFinalExamBean extends LiveDataBean {

    /**
     * Returned by reference from getData; null until setData is called.
     */
    private List<DataClass> data;
    /**
     * This and the next three strings are returned without decryption.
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
     * Has the enrollment entry's fields minus Admission_ITGK_Code and Admission_RspName, plus
     * Admission_Sign.
     */
    public static class DataClass {
        private    String Admission_Code ;
        private    String Admission_DOB ;
        private    String Admission_Fname ;
        private    String Admission_LearnerCode ;
        private    String Admission_Mobile ;
        private    String Admission_Name ;
        private    String Admission_Photo ;
        private    String Admission_Sign ;

        /**
         * Each call decrypts afresh. For a list of five entries, reading all eight fields of each
         * makes 40 decrypt calls.
         */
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

        public String getAdmission_Mobile() {
            return JavaCipher.decrypt(Admission_Mobile);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getAdmission_Photo() {
            return JavaCipher.decrypt(Admission_Photo);
        }

        public String getAdmission_Sign() {
            return JavaCipher.decrypt(Admission_Sign);
        }

        /**
         * Stores the value unchanged, so callers filling entries by hand must supply the form that
         * JavaCipher.decrypt expects.
         */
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
         * Like the other setters it accepts null or empty values without checks.
         */
        public void setAdmission_Sign(String admission_Sign) {
            Admission_Sign = admission_Sign;
        }
    }


}
