/*
 * Holds one learner-details record: a single DataClass plus four top-level strings that are
 * returned untouched. Each of the 11 nested getters decodes its field with JavaCipher.decrypt at
 * call time, and each setter stores its argument as given. The object therefore holds encoded text
 * and exposes decoded text. Both classes declare Serializable, so serialized copies carry the
 * encoded values.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class ITGKLearnerDetailsBean extends LiveDataBean implements Serializable {


    /**
     * Null until setData is called, so a chained call such as getData().getAdmission_Name() throws
     * NullPointerException on a bean whose data was never set.
     */
    private DataClass data;
    /**
     * The top-level strings bypass JavaCipher and are returned exactly as they were set.
     */
    private String exp;
    private String iat;
    private String iss;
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

    /**
     * Its fields overlap the enrollment bean's DataClass. It adds Admission_Sign, Admission_UID,
     * Batch_Name and Course_Name and lacks Admission_Mobile and Admission_RspName, so the two
     * types are not interchangeable.
     */
    public static class DataClass implements Serializable {


        private String Admission_Code;
        private String Admission_DOB;
        private String Admission_Fname;
        private String Admission_ITGK_Code;
        private String Admission_LearnerCode;
        private String Admission_Name;
        private String Admission_Photo;
        private String Admission_Sign;
        private String Admission_UID;
        private String Batch_Name;
        private String Course_Name;

        /**
         * Decodes on every call with no caching; calling it twice runs decrypt twice.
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

        public String getAdmission_ITGK_Code() {
            return JavaCipher.decrypt(Admission_ITGK_Code);
        }

        public String getAdmission_LearnerCode() {
            return JavaCipher.decrypt(Admission_LearnerCode);
        }

        public String getAdmission_Name() {
            return JavaCipher.decrypt(Admission_Name);
        }

        public String getAdmission_Photo() {
            return JavaCipher.decrypt(Admission_Photo);
        }

        public String getAdmission_Sign() {
            return  JavaCipher.decrypt(Admission_Sign);
        }

        public String getAdmission_UID() {
            return  JavaCipher.decrypt(Admission_UID);
        }

        public String getBatch_Name() {
            return  JavaCipher.decrypt(Batch_Name);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        /**
         * Stores the value as received; if decoded text is passed in, the next getter call runs
         * decrypt on plain text.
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

        public void setAdmission_ITGK_Code(String admission_ITGK_Code) {
            Admission_ITGK_Code = admission_ITGK_Code;
        }

        public void setAdmission_LearnerCode(String admission_LearnerCode) {
            Admission_LearnerCode = admission_LearnerCode;
        }

        public void setAdmission_Name(String admission_Name) {
            Admission_Name = admission_Name;
        }

        public void setAdmission_Photo(String admission_Photo) {
            Admission_Photo = admission_Photo;
        }

        public void setAdmission_Sign(String admission_Sign) {
            Admission_Sign = admission_Sign;
        }

        public void setAdmission_UID(String admission_UID) {
            Admission_UID = admission_UID;
        }

        public void setBatch_Name(String batch_Name) {
            Batch_Name = batch_Name;
        }

        /**
         * No setter in this class validates its input, so null, empty and duplicate values are all
         * stored as given.
         */
        public void setCourse_Name(String course_Name) {
            Course_Name = course_Name;
        }

    }
}
