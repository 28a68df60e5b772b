/*
 * Holds a response whose data is a list of news entries, together with int exp, iat and nbf values
 * and an iss string. Each entry carries seven strings: id, ip, loginid, news, Status, Timestamp
 * and value. They are stored as set and decrypted through JavaCipher.decrypt each time a getter
 * runs.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class CommonNewsBean extends LiveDataBean {

    private List<NewsList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    /**
     * Returns the stored list itself rather than a copy.
     */
    public List<NewsList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setData(List<NewsList> data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    /**
     * Serializable, so a news entry can be passed on through Java serialization. Its fields stay
     * in stored form, and decryption happens only when they are read.
     */
    public static class NewsList implements Serializable {
        private String id;
        private String ip;
        private String loginid;
        private String news;
        private String Status;
        private String Timestamp;
        private String value;

        public String getId() {
            return JavaCipher.decrypt(id);
        }

        public String getIp() {
            return JavaCipher.decrypt(ip);
        }

        public String getLoginid() {
            return JavaCipher.decrypt(loginid);
        }

        public String getNews() {
            return JavaCipher.decrypt(news);
        }

        public String getStatus() {
            return JavaCipher.decrypt(Status);
        }

        /**
         * Timestamp comes back as a decrypted string, not parsed into a date, so any date handling
         * or ordering falls to the caller.
         */
        public String getTimestamp() {
            return JavaCipher.decrypt(Timestamp);
        }

        public String getValue() {
            return JavaCipher.decrypt(value);
        }

        /**
         * Every setter stores its value as given. Passing plain text means the matching getter
         * later sends that plain text through decrypt.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setLoginid(String loginid) {
            this.loginid = loginid;
        }

        public void setNews(String news) {
            this.news = news;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public void setTimestamp(String Timestamp) {
            this.Timestamp = Timestamp;
        }

        public void setValue(String value) {
            this.value = value;
        }


    }
}
