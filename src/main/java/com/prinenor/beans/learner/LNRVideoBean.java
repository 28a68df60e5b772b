/*
 * Holds a decoded video-list response: top-level iss, iat, exp and nbf values and a list of
 * VideoList entries. In each entry, id, title and description are stored encoded and decrypted on
 * every read, while the video and image file values are returned exactly as stored. The outer
 * getters do no conversion, and getData returns the held list itself.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRVideoBean extends LiveDataBean {
    private String iss;
    private int iat;
    private int exp;
    private int nbf;
    private List<VideoList> data;

    // Getter Methods

    public String getIss() {
        return iss;
    }

    public int getIat() {
        return iat;
    }

    public int getExp() {
        return exp;
    }

    public int getNbf() {
        return nbf;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    /**
     * Returns the stored list reference, so changes to the list are seen by every holder; null
     * until set or parsed in.
     */
    public List<VideoList> getData() {
        return data;
    }

    public void setData(List<VideoList> data) {
        this.data = data;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * Implementing Serializable lets an entry be written into an Intent or Bundle as a
     * Serializable extra.
     */
    public static class VideoList implements Serializable {
        private String id;
        private String videofile;
        private String title;
        private String description;
        private String imagefile;

        public String getId() {
            return JavaCipher.decrypt(this.id);
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Unlike id, title and description, the video file is returned without decryption, so it
         * must be stored in its usable form.
         */
        public String getVideoFile() {
            return this.videofile;
        }

        public void setVideoFile(String videoFile) {
            this.videofile = videoFile;
        }

        public String getTitle() {
            return JavaCipher.decrypt(this.title);
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return JavaCipher.decrypt(this.description);
        }

        public void setDescription(String description) {
            this.description = description;
        }
        /**
         * Like the video file, the image file is returned as stored, with no decryption.
         */
        public String getImagefile() {
            return this.imagefile;
        }

        public void setImagefile(String imagefile) {
            this.imagefile = imagefile;
        }
    }
}
