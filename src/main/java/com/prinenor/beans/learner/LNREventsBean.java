/*
 * Holds a list of event entries, three int values and an issuer string, all returned as stored.
 * Each EventsList entry keeps its strings in stored form. The date, description, title and id
 * getters decrypt on every call, while the image getter returns its field unchanged.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNREventsBean extends LiveDataBean {
    private List<EventsList> data;

    private int exp;

    private int iat;

    private String iss;

    private int nbf;

    public List<EventsList> getData() {
        return data;
    }

    public void setData(List<EventsList> data) {
        this.data = data;
    }

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getIat() {
        return iat;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * Serializable, so an entry can be passed on by itself. It still carries the stored form, and
     * decryption happens only in its getters.
     */
    public static class EventsList implements Serializable {
        private String event_date;
        private String event_description;
        private String event_image;
        private String event_title;
        private String id;
        public String getEvent_date() {
            return JavaCipher.decrypt(event_date);
        }

        public void setEvent_date(String event_date) {
            this.event_date = event_date;
        }

        public String getEvent_description() {
            return JavaCipher.decrypt(event_description);
        }

        public void setEvent_description(String event_description) {
            this.event_description = event_description;
        }

        /**
         * The one getter in this entry without JavaCipher.decrypt, so callers get exactly what was
         * set, null included. Its setter therefore takes the final value, not the stored form.
         */
        public String getEvent_image() {
            return event_image;
        }

        public void setEvent_image(String event_image) {
            this.event_image = event_image;
        }

        public String getEvent_title() {
            return JavaCipher.decrypt(event_title);
        }

        public void setEvent_title(String event_title) {
            this.event_title = event_title;
        }

        public String getId() {
            return JavaCipher.decrypt(id);
        }

        public void setId(String id) {
            this.id = id;
        }

    }

}
