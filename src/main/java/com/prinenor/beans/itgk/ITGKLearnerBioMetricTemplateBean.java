/*
 * Holds a list of DataClass entries, each pairing a template string with a code string, plus four
 * top-level strings returned as stored. The two nested getters decode through JavaCipher.decrypt
 * on each call and the setters store raw values. Unlike the attendance and details beans, neither
 * class here declares Serializable.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKLearnerBioMetricTemplateBean extends LiveDataBean {

    /**
     * getData returns this list itself, not a copy, so changes made by any caller are seen by
     * every holder of the bean; it stays null until set.
     */
    private List<DataClass> data;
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


    public static class DataClass {
        private     String BioMatric_ISO_Template;
        private     String Staff_Code;

        public String getBioMatric_ISO_Template() {
            return JavaCipher.decrypt(BioMatric_ISO_Template);
        }

        public String getStaff_Code() {
            return JavaCipher.decrypt(Staff_Code);
        }

        public void setBioMatric_ISO_Template(String bioMatric_ISO_Template) {
            BioMatric_ISO_Template = bioMatric_ISO_Template;
        }

        public void setStaff_Code(String staff_Code) {
            Staff_Code = staff_Code;
        }
    }
}
