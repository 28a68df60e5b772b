/*
 * Holds a list of podcast entries, three int values and an issuer string, all returned as stored.
 * Each PodcastList entry decrypts its description, id and title on every getter call. The image
 * and audio file values come back exactly as set.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRPodcastBean extends LiveDataBean {

    private List<PodcastList> data;

    private int exp;

    private int iat;

    private String iss;

    private int nbf;

    public List<PodcastList> getData() {
        return data;
    }

    public void setData(List<PodcastList> data) {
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
     * Two of its five strings skip decryption. The setters for imagefile and mp3file take the
     * final value, while the setters for the other three take the stored form.
     */
    public static class PodcastList implements Serializable {

        private String Description;
        private String id;
        private String imagefile;
        private String mp3file;
        private String title;


        public String getDescription() {
            return JavaCipher.decrypt(Description);
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getId() {
            return JavaCipher.decrypt(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returned without decrypt, as is mp3file below. A value set here reaches callers
         * unchanged, null included.
         */
        public String getImagefile() {
            return imagefile;
        }

        public void setImagefile(String imagefile) {
            this.imagefile = imagefile;
        }

        public String getMp3file() {
            return mp3file;
        }

        public void setMp3file(String mp3file) {
            this.mp3file = mp3file;
        }

        /**
         * Decrypts the stored title on each call. The field keeps its stored form, so setting a
         * plain title here would still be passed through decrypt.
         */
        public String getTitle() {
            return JavaCipher.decrypt(title);
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
