/*
 * Holds one attendance record: a single DataClass payload plus four top-level strings. The
 * top-level strings are returned exactly as stored. Every getter on the nested DataClass runs its
 * stored value through JavaCipher.decrypt each time it is called, so the object keeps the encoded
 * form and callers receive the decoded form. Setters store their arguments unchanged, so anything
 * set should already be in the form decrypt accepts. Both classes declare Serializable, so Java
 * serialization writes the stored encoded strings, not decrypted text.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

/**
 * Java serialization of this bean also walks into data, which DataClass supports because it
 * declares Serializable.
 */
public class ITGKLearnerAttendanceBean extends LiveDataBean implements Serializable {


    /**
     * A single object rather than a list, unlike the template and enrollment beans; it stays null
     * until setData is called, and getData returns it without any null check.
     */
    private DataClass data;
    /**
     * exp, iat, iss and nbf are plain strings returned without decryption; only values inside
     * DataClass go through JavaCipher.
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
     * Static nested, so it can be created on its own without an outer instance. Each of its 21
     * fields holds encoded text, and the getters decode on demand without caching any result.
     */
    public static class DataClass implements Serializable {



        private String Attendance_Device;
        private String Batch_Name;
        private String BioMatric_Admission_Batch;
        private String BioMatric_Admission_BioPIN;
        private String BioMatric_Admission_Code;
        private String BioMatric_Admission_Course;
        private String BioMatric_Admission_DOB;
        private String BioMatric_Admission_Fname;
        private String BioMatric_Admission_LCode;
        private String BioMatric_Admission_Name;
        private String BioMatric_Admission_Photo;
        private String BioMatric_Admission_RspName;
        private String BioMatric_Code;
        /**
         * The image, template and raw-data fields work the same way as the short text fields: each
         * getter decodes the whole stored string on every call, so code that reads one of them
         * repeatedly should keep the result in a local variable.
         */
        private String BioMatric_ISO_Image;
        private String BioMatric_ISO_Template;
        private String BioMatric_ITGK_Code;
        private String BioMatric_NFIQ;
        private String BioMatric_Quality;
        private String BioMatric_Raw_Data;
        private String BioMatric_WSQ_Image;
        private String Course_Name;

        /**
         * Calls JavaCipher.decrypt on every invocation, so reading all 21 getters once makes 21
         * decrypt calls, and reading one getter inside an n-iteration loop makes n calls. Whatever
         * decrypt does with a null or malformed stored value is what this getter returns or
         * throws.
         */
        public String getAttendance_Device() {
            return JavaCipher.decrypt(Attendance_Device);
        }

        public String getBatch_Name() {
            return JavaCipher.decrypt(Batch_Name);
        }

        public String getBioMatric_Admission_Batch() {
            return JavaCipher.decrypt(BioMatric_Admission_Batch);
        }

        public String getBioMatric_Admission_BioPIN() {
            return JavaCipher.decrypt(BioMatric_Admission_BioPIN);
        }

        public String getBioMatric_Admission_Code() {
            return JavaCipher.decrypt(BioMatric_Admission_Code);
        }

        public String getBioMatric_Admission_Course() {
            return JavaCipher.decrypt(BioMatric_Admission_Course);
        }

        public String getBioMatric_Admission_DOB() {
            return JavaCipher.decrypt(BioMatric_Admission_DOB);
        }

        public String getBioMatric_Admission_Fname() {
            return JavaCipher.decrypt(BioMatric_Admission_Fname);
        }

        public String getBioMatric_Admission_LCode() {
            return JavaCipher.decrypt(BioMatric_Admission_LCode);
        }

        public String getBioMatric_Admission_Name() {
            return JavaCipher.decrypt(BioMatric_Admission_Name);
        }

        public String getBioMatric_Admission_Photo() {
            return JavaCipher.decrypt(BioMatric_Admission_Photo);
        }

        public String getBioMatric_Admission_RspName() {
            return  JavaCipher.decrypt(BioMatric_Admission_RspName);
        }

        public String getBioMatric_Code() {
            return JavaCipher.decrypt(BioMatric_Code);
        }

        public String getBioMatric_ISO_Image() {
            return JavaCipher.decrypt(BioMatric_ISO_Image);
        }

        public String getBioMatric_ISO_Template() {
            return JavaCipher.decrypt(BioMatric_ISO_Template);
        }

        public String getBioMatric_ITGK_Code() {
            return JavaCipher.decrypt(BioMatric_ITGK_Code);
        }

        public String getBioMatric_NFIQ() {
            return JavaCipher.decrypt(BioMatric_NFIQ);
        }

        public String getBioMatric_Quality() {
            return  JavaCipher.decrypt(BioMatric_Quality);
        }

        public String getBioMatric_Raw_Data() {
            return  JavaCipher.decrypt(BioMatric_Raw_Data);
        }

        public String getBioMatric_WSQ_Image() {
            return JavaCipher.decrypt(BioMatric_WSQ_Image);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        /**
         * Stores the argument as given, without encrypting it. If a caller sets plain text here, a
         * later getAttendance_Device runs decrypt on that plain text.
         */
        public void setAttendance_Device(String attendance_Device) {
            Attendance_Device = attendance_Device;
        }

        public void setBatch_Name(String batch_Name) {
            Batch_Name = batch_Name;
        }

        public void setBioMatric_Admission_Batch(String bioMatric_Admission_Batch) {
            BioMatric_Admission_Batch = bioMatric_Admission_Batch;
        }

        public void setBioMatric_Admission_BioPIN(String bioMatric_Admission_BioPIN) {
            BioMatric_Admission_BioPIN = bioMatric_Admission_BioPIN;
        }

        public void setBioMatric_Admission_Code(String bioMatric_Admission_Code) {
            BioMatric_Admission_Code = bioMatric_Admission_Code;
        }

        public void setBioMatric_Admission_Course(String bioMatric_Admission_Course) {
            BioMatric_Admission_Course = bioMatric_Admission_Course;
        }

        public void setBioMatric_Admission_DOB(String bioMatric_Admission_DOB) {
            BioMatric_Admission_DOB = bioMatric_Admission_DOB;
        }

        public void setBioMatric_Admission_Fname(String bioMatric_Admission_Fname) {
            BioMatric_Admission_Fname = bioMatric_Admission_Fname;
        }

        public void setBioMatric_Admission_LCode(String bioMatric_Admission_LCode) {
            BioMatric_Admission_LCode = bioMatric_Admission_LCode;
        }

        public void setBioMatric_Admission_Name(String bioMatric_Admission_Name) {
            BioMatric_Admission_Name = bioMatric_Admission_Name;
        }

        public void setBioMatric_Admission_Photo(String bioMatric_Admission_Photo) {
            BioMatric_Admission_Photo = bioMatric_Admission_Photo;
        }

        public void setBioMatric_Admission_RspName(String bioMatric_Admission_RspName) {
            BioMatric_Admission_RspName = bioMatric_Admission_RspName;
        }

        public void setBioMatric_Code(String bioMatric_Code) {
            BioMatric_Code = bioMatric_Code;
        }

        public void setBioMatric_ISO_Image(String bioMatric_ISO_Image) {
            BioMatric_ISO_Image = bioMatric_ISO_Image;
        }

        public void setBioMatric_ISO_Template(String bioMatric_ISO_Template) {
            BioMatric_ISO_Template = bioMatric_ISO_Template;
        }

        public void setBioMatric_ITGK_Code(String bioMatric_ITGK_Code) {
            BioMatric_ITGK_Code = bioMatric_ITGK_Code;
        }

        public void setBioMatric_NFIQ(String bioMatric_NFIQ) {
            BioMatric_NFIQ = bioMatric_NFIQ;
        }

        public void setBioMatric_Quality(String bioMatric_Quality) {
            BioMatric_Quality = bioMatric_Quality;
        }

        public void setBioMatric_Raw_Data(String bioMatric_Raw_Data) {
            BioMatric_Raw_Data = bioMatric_Raw_Data;
        }

        public void setBioMatric_WSQ_Image(String bioMatric_WSQ_Image) {
            BioMatric_WSQ_Image = bioMatric_WSQ_Image;
        }

        /**
         * Like every setter here it does no validation, so null, empty and repeated values are
         * accepted and only surface when the matching getter decrypts them.
         */
        public void setCourse_Name(String course_Name) {
            Course_Name = course_Name;
        }
    }
}
