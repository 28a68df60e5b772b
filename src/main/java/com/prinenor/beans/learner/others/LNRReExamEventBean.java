/*
 * Models a response listing re-exam events: the iss, iat, exp and nbf strings plus a list of
 * DataClass entries, each holding an event name and an id. The envelope values and the list are
 * returned as stored. Both DataClass getters pass their stored strings through JavaCipher.decrypt
 * on each call, while setters store values unchanged.
 */
package com.prinenor.beans.learner.others;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRReExamEventBean extends LiveDataBean implements Serializable {

    private String iss;
    private String iat;
    private String exp;
    private String nbf;
    private List<DataClass> data;

    /**
     * Returns the list reference itself, or null when none was set.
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

    public static class DataClass implements Serializable {

        private String Event_Name;
        private String Event_ID;

        public String getEvent_ID() {
            return JavaCipher.decrypt(Event_ID);
        }

        public String getEvent_Name() {
            return JavaCipher.decrypt(Event_Name);
        }

        /**
         * The parameter name differs from the field Event_ID only in the case of its first letter,
         * so the unqualified assignment sets the field; setEvent_Name relies on the same
         * difference.
         */
        public void setEvent_ID(String event_ID) {
            Event_ID = event_ID;
        }

        public void setEvent_Name(String event_Name) {
            Event_Name = event_Name;
        }
    }
}
