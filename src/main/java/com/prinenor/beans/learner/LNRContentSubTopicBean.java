/*
 * Models a response listing subtopics, each with a code, a file value and a name. The outer bean
 * stores its header strings and the list reference unchanged. Each subtopic getter returns
 * JavaCipher.decrypt of its stored field, so the list holds the stored form and readers get the
 * transformed form.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNRContentSubTopicBean extends LiveDataBean {

    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * Null until setData runs, so callers have to handle a missing list separately from an empty
     * one.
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
         * All three fields start null and keep whatever form the setter received; decrypt runs on
         * every getter call, with no caching.
         */
        private String Subtopic_Code;
        private String Subtopic_File;
        private String Subtopic_Name;


        public String getSubtopic_Code() {
            return JavaCipher.decrypt(Subtopic_Code);
        }

        public String getSubtopic_File() {
            return JavaCipher.decrypt(Subtopic_File);
        }

        public String getSubtopic_Name() {
            return JavaCipher.decrypt(Subtopic_Name);
        }

        public void setSubtopic_Code(String subtopic_Code) {
            Subtopic_Code = subtopic_Code;
        }

        public void setSubtopic_File(String subtopic_File) {
            Subtopic_File = subtopic_File;
        }

        public void setSubtopic_Name(String subtopic_Name) {
            Subtopic_Name = subtopic_Name;
        }
    }
}
