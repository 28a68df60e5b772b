/*
 * Holds a list of records that pair existing and edited values for one person's details (name,
 * father's name, date of birth, Aadhar, photo) with a processing date and a status. Each getter on
 * a record decrypts its field through JavaCipher.decrypt when called, while setters store input
 * unchanged. The outer exp, iat, iss and nbf strings are never decrypted and come back exactly as
 * set.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRProfileCorrectionBeforeFinalExamDetailsBean extends LiveDataBean implements Serializable {
    /**
     * The list passed to setData, held by reference; null until set.
     */
    private List<DataClass> data ;

    private String exp;

    private String iat;

    private String iss;

    private String nbf;

    /**
     * Returns the same list instance, not a copy, so edits by the caller change this bean.
     */
    public List<DataClass> getData ()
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

    public void setData(List<DataClass> data) {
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
        private String Application_Processing_Date;

        private String Application_Status;

        /**
         * Edited_* and Existing_* fields come in matching pairs; the class never compares them, so
         * finding what changed is left to the caller working on the decrypted values.
         */
        private String Edited_Aadhar;

        private String Edited_DOB;

        private String Edited_Father_Name;

        private String Edited_Learner_Name;

        private String Edited_Learner_Photo;

        private String Existing_Aadhar;

        private String Existing_DOB;

        private String Existing_Father_Name;

        private String Existing_Learner_Name;

        private String Existing_Learner_Photo;

        /**
         * Each call decrypts afresh and nothing is cached, so two reads give the same text only if
         * the field was not set in between.
         */
        public String getApplication_Processing_Date() {
            return JavaCipher.decrypt(Application_Processing_Date);
        }

        public String getApplication_Status() {
            return JavaCipher.decrypt(Application_Status);
        }

        public String getEdited_Aadhar() {
            return JavaCipher.decrypt(Edited_Aadhar);
        }

        public String getEdited_DOB() {
            return JavaCipher.decrypt(Edited_DOB);
        }

        public String getEdited_Father_Name() {
            return JavaCipher.decrypt(Edited_Father_Name);
        }

        public String getEdited_Learner_Name() {
            return JavaCipher.decrypt(Edited_Learner_Name);
        }

        /**
         * Returns decrypted text; any use of it as an image reference or image data is up to the
         * caller.
         */
        public String getEdited_Learner_Photo() {
            return JavaCipher.decrypt(Edited_Learner_Photo);
        }

        public String getExisting_Aadhar() {
            return JavaCipher.decrypt(Existing_Aadhar);
        }

        public String getExisting_DOB() {
            return JavaCipher.decrypt(Existing_DOB);
        }

        public String getExisting_Father_Name() {
            return JavaCipher.decrypt(Existing_Father_Name);
        }

        public String getExisting_Learner_Name() {
            return JavaCipher.decrypt(Existing_Learner_Name);
        }

        public String getExisting_Learner_Photo() {
            return JavaCipher.decrypt(Existing_Learner_Photo);
        }

        /**
         * The field is upper-case and the parameter lower-case, so the assignment needs no this.
         * The value is stored without encryption, so it must already be in the form the getters
         * decrypt.
         */
        public void setApplication_Processing_Date(String application_Processing_Date) {
            Application_Processing_Date = application_Processing_Date;
        }

        public void setApplication_Status(String application_Status) {
            Application_Status = application_Status;
        }

        public void setEdited_Aadhar(String edited_Aadhar) {
            Edited_Aadhar = edited_Aadhar;
        }

        public void setEdited_DOB(String edited_DOB) {
            Edited_DOB = edited_DOB;
        }

        public void setEdited_Father_Name(String edited_Father_Name) {
            Edited_Father_Name = edited_Father_Name;
        }

        public void setEdited_Learner_Name(String edited_Learner_Name) {
            Edited_Learner_Name = edited_Learner_Name;
        }

        public void setEdited_Learner_Photo(String edited_Learner_Photo) {
            Edited_Learner_Photo = edited_Learner_Photo;
        }

        public void setExisting_Aadhar(String existing_Aadhar) {
            Existing_Aadhar = existing_Aadhar;
        }

        public void setExisting_DOB(String existing_DOB) {
            Existing_DOB = existing_DOB;
        }

        public void setExisting_Father_Name(String existing_Father_Name) {
            Existing_Father_Name = existing_Father_Name;
        }

        public void setExisting_Learner_Name(String existing_Learner_Name) {
            Existing_Learner_Name = existing_Learner_Name;
        }

        /**
         * As with every setter in this class, no null or empty check is made; the getter later
         * decrypts whatever was stored.
         */
        public void setExisting_Learner_Photo(String existing_Learner_Photo) {
            Existing_Learner_Photo = existing_Learner_Photo;
        }
    }
}
