/*
 * Models a reply listing learner types. Its data holds DataClass entries with a code and a name.
 * The outer exp, iat, iss and nbf are returned unchanged, and each DataClass getter decodes its
 * field through JavaCipher.decrypt whenever it is called.
 */
package com.prinenor.beans.itgk.admission;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKGetTypesOfLearnerAdmissionBean extends LiveDataBean {
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * Returns the same list instance held here, not a copy. It is null if the reply carried no
     * data.
     */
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

    public static class DataClass {
        /**
         * With no naming annotation, these field names double as the JSON keys under Gson's
         * default naming, so their case and underscores must match the reply.
         */
        private String LearnerType_Code;
        private String LearnerType_Name;

        public String getLearnerType_Code() {
            return JavaCipher.decrypt(this.LearnerType_Code);
        }

        public String getLearnerType_Name() {
            return JavaCipher.decrypt(this.LearnerType_Name);
        }

        /**
         * Stores the argument without encoding it, so the getter will decode whatever is set.
         */
        public void setLearnerType_Code(String LearnerType_Code) {
            this.LearnerType_Code = LearnerType_Code;
        }

        public void setLearnerType_Name(String LearnerType_Name) {
            this.LearnerType_Name = LearnerType_Name;
        }
    }
}
