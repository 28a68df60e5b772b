/*
 * Models a banner response whose data is a list of BannerList entries, each holding an image
 * title, photo URL and redirect link. Header fields are plain ints and a string kept as set.
 * getData returns the entries by reference, so changes to that list show in the bean.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class CommonBannerBean extends LiveDataBean
{
    private int exp;
    private int iat;
    private String iss;
    private int nbf;
    private List<BannerList> data;


    public int getExp()
    {
        return exp;
    }

    public int getIat()
    {
        return iat;
    }

    public String getIss()
    {
        return iss;
    }

    public int getNbf()
    {
        return nbf;
    }

    public void setExp(int exp)
    {
        this.exp = exp;
    }

    public void setIat(int iat)
    {
        this.iat = iat;
    }

    public void setIss(String iss)
    {
        this.iss = iss;
    }

    public void setNbf(int nbf)
    {
        this.nbf = nbf;
    }

    public List<BannerList> getData()
    {
        return data;
    }

    public void setData(List<BannerList> data)
    {
        this.data = data;
    }

    /**
     * Each getter decrypts afresh with JavaCipher on every call and caches nothing, so code that
     * reads the same entry many times repeats the work; setters store text as given.
     */
    public static class BannerList implements Serializable
    {
        private String imageTitle;
        private String photoURL;
        private String redirectLink;

        public String getImageTitle() {
            return JavaCipher.decrypt(imageTitle);
        }

        public String getPhotoURL() {
            return JavaCipher.decrypt(photoURL);
        }

        public String getRedirectLink() {
            return JavaCipher.decrypt(redirectLink);
        }

        public void setImageTitle(String imageTitle) {
            this.imageTitle = imageTitle;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        public void setRedirectLink(String redirectLink) {
            this.redirectLink = redirectLink;
        }
    }
}
