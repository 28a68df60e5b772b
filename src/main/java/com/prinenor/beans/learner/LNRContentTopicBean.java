/*
 * Models a response listing topics, each made of a code and a name. The outer header strings and
 * the list pass through unchanged. Each topic getter returns JavaCipher.decrypt of its stored
 * field.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNRContentTopicBean extends LiveDataBean {

    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * Null until setData is called; the getter returns the same reference, not a copy.
     */
    private List<DataClass> data;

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

    public static class DataClass {

        /**
         * Setters store input verbatim, so a value set here must already be in the form decrypt
         * accepts; each read repeats the decrypt call.
         */
        private String Topic_Code;
        private String Topic_Name;

        public String getTopic_Code() {
            return JavaCipher.decrypt(Topic_Code);
        }

        public String getTopic_Name() {
            return JavaCipher.decrypt(Topic_Name);
        }

        public void setTopic_Code(String topic_Code) {
            Topic_Code = topic_Code;
        }

        public void setTopic_Name(String topic_Name) {
            Topic_Name = topic_Name;
        }
    }
}
