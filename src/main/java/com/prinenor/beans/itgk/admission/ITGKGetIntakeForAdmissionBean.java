/*
 * Carries a reply whose payload is a single Data object rather than a list. It extends
 * LiveDataBean. The exp, iat, iss and nbf strings come back as stored, while each Data getter
 * decodes its own field through JavaCipher.decrypt when called.
 */
package com.prinenor.beans.itgk.admission;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

public class ITGKGetIntakeForAdmissionBean extends LiveDataBean{
    private Data data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    public Data getData() {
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

    public void setData(Data data) {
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
     * All three values stay Strings after decoding. Each getter returns only the decoded text and
     * leaves any further interpretation to the caller.
     */
    public static class Data {
        private String intake_available;
        private String is_show_jobconsent;
        private String is_show_photosign;

        public String getIntake_available() {
            return JavaCipher.decrypt(this.intake_available);
        }

        public String getIs_show_jobconsent() {
            return JavaCipher.decrypt(this.is_show_jobconsent);
        }

        public String getIs_show_photosign() {
            return JavaCipher.decrypt(this.is_show_photosign);
        }

        /**
         * Setters store the raw argument. A later get still decodes it, so the value set must be
         * in the form the getter expects.
         */
        public void setIntake_available(String intake_available) {
            this.intake_available = intake_available;
        }

        public void setIs_show_jobconsent(String is_show_jobconsent) {
            this.is_show_jobconsent = is_show_jobconsent;
        }

        public void setIs_show_photosign(String is_show_photosign) {
            this.is_show_photosign = is_show_photosign;
        }
    }
}
