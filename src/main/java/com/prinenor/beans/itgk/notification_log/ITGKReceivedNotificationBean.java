/*
 * Holds a list of received notification records and four top-level string fields, and extends
 * LiveDataBean. The top-level fields come back exactly as stored. Each nested record keeps its
 * values as given and runs them through JavaCipher.decrypt every time a getter is called, so
 * callers read decoded text while the record itself holds only the stored form.
 */
package com.prinenor.beans.itgk.notification_log;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

@SuppressWarnings("unused")
public class ITGKReceivedNotificationBean extends LiveDataBean {

    /**
     * The list is returned and replaced by reference with no copy. Each element keeps its own
     * values in stored form.
     */
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;

    public List<DataClass> getData() {
        return data;
    }

    public void setData(List<DataClass> data) {
        this.data = data;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    public String getIat() {
        return iat;
    }

    public void setIat(String iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * Declared after its accessors. Java field order has no effect on access, so this field
     * behaves exactly like the other four.
     */
    private String nbf;

    /**
     * Setters keep the argument unchanged and getters decode it on each call, with nothing cached,
     * so repeated reads repeat the decryption. For a getter to return readable text, its setter
     * must be given the form that JavaCipher.decrypt accepts.
     */
    public static class DataClass{

        private String Body;
        private String Id;
        private String Image;
        private String Link;
        private String Sended_By;
        private String Sended_Date;
        private String Sended_to;
        private String Title;

        public String getBody() {
            return JavaCipher.decrypt(Body);
        }

        public void setBody(String body) {
            Body = body;
        }

        public String getId() {
            return JavaCipher.decrypt(Id);
        }

        public void setId(String id) {
            Id = id;
        }

        public String getImage() {
            return JavaCipher.decrypt(Image);
        }

        public void setImage(String image) {
            Image = image;
        }

        public String getLink() {
            return JavaCipher.decrypt(Link);
        }

        public void setLink(String link) {
            Link = link;
        }

        public String getSended_By() {
            return JavaCipher.decrypt(Sended_By);
        }

        public void setSended_By(String sended_By) {
            Sended_By = sended_By;
        }

        public String getSended_Date() {
            return JavaCipher.decrypt(Sended_Date);
        }

        public void setSended_Date(String sended_Date) {
            Sended_Date = sended_Date;
        }

        public String getSended_to() {
            return JavaCipher.decrypt(Sended_to);
        }

        public void setSended_to(String sended_to) {
            Sended_to = sended_to;
        }

        public String getTitle() {
            return JavaCipher.decrypt(Title);
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
