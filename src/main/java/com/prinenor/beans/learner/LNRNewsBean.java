/*
 * Holds a list of news entries, three int values and an issuer string, all returned as stored.
 * Every field of each NewsList entry is decrypted by its getter on each call.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRNewsBean extends LiveDataBean {
    private List<NewsList> data;

    private int exp;

    private int iat;

    private String iss;

    private int nbf;



    /**
     * Returns the list reference itself, which is null until set. The entries inside still hold
     * stored-form strings until their getters run.
     */
    public List<NewsList> getData() {
        return data;
    }

    public void setData(List<NewsList> data) {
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
     * All three strings here go through JavaCipher.decrypt on read. There is no pass-through case
     * like the photo or event image getters elsewhere in this package.
     */
    public static class NewsList implements Serializable {
        private String id;

        private String news;

        private String news_Description;

        public String getId() {
            return JavaCipher.decrypt(id);
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNews() {
            return JavaCipher.decrypt(news);
        }

        public void setNews(String news) {
            this.news = news;
        }

        public String getNews_Description() {
            return JavaCipher.decrypt(news_Description);
        }

        public void setNews_Description(String news_Description) {
            this.news_Description = news_Description;
        }

    }
}
