/*
 * Models a response that carries a list of ownership detail records and four top-level string
 * fields, on top of LiveDataBean. The top-level accessors are plain. Every getter of a nested
 * record passes its stored value through JavaCipher.decrypt, so the record keeps the stored text
 * and decodes it on demand. Nested records are Serializable, so once the list is read they can be
 * passed on as whole objects.
 */
package com.prinenor.beans.itgk.ownership_payment;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings("unused")
public class ITGKOwnershipDetailsBean extends LiveDataBean {

    /**
     * Returned by reference, so a caller that edits the returned list changes this bean's
     * contents.
     */
    private List<DataClass> data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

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
     * Java serialization writes the fields as stored, so a serialized record carries the undecoded
     * strings and the receiver still needs these getters to read them. A value handed to a setter
     * must already be in stored form for its getter to return readable text.
     */
    public static class DataClass implements Serializable {

        private String ack;
        private String doctype;
        private String email;
        private String fdate;
        private String mobile;
        private String orgcourse;
        private String orgname;
        private String orgtype;
        private String regno;

        /**
         * Every getter in this record follows the same pattern: it decodes its field afresh on
         * each call and keeps no decoded copy.
         */
        public String getAck() {
            return JavaCipher.decrypt(ack);
        }

        public void setAck(String ack) {
            this.ack = ack;
        }

        public String getDoctype() {
            return JavaCipher.decrypt(doctype);
        }

        public void setDoctype(String doctype) {
            this.doctype = doctype;
        }

        public String getEmail() {
            return JavaCipher.decrypt(email);
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFdate() {
            return JavaCipher.decrypt(fdate);
        }

        public void setFdate(String fdate) {
            this.fdate = fdate;
        }

        public String getMobile() {
            return JavaCipher.decrypt(mobile);
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrgcourse() {
            return JavaCipher.decrypt(orgcourse);
        }

        public void setOrgcourse(String orgcourse) {
            this.orgcourse = orgcourse;
        }

        public String getOrgname() {
            return JavaCipher.decrypt(orgname);
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }

        public String getOrgtype() {
            return JavaCipher.decrypt(orgtype);
        }

        public void setOrgtype(String orgtype) {
            this.orgtype = orgtype;
        }

        public String getRegno() {
            return JavaCipher.decrypt(regno);
        }

        public void setRegno(String regno) {
            this.regno = regno;
        }
    }
}
