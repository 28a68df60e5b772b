/*
 * Holds a list of chapter entries and four strings that are returned exactly as stored. Each
 * chapter keeps its code and name in stored form, and the getters run them through
 * JavaCipher.decrypt on every call.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNREBookChapterBean extends LiveDataBean {
    private List<DataClass> data;
    /**
     * Here exp, iat and nbf are Strings, unlike the int fields of the same names in
     * LNRDetailsResponse, and none of the four outer getters decrypts.
     */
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
     * Its setters take the stored form. Plain text set here would still be passed through decrypt
     * when read.
     */
    public static class DataClass {
        private String Chapter_Code;
        private String Chapter_Name;

        public String getChapter_Code() {
            return JavaCipher.decrypt(Chapter_Code);
        }

        public void setChapter_Code(String Chapter_Code) {
            this.Chapter_Code = Chapter_Code;
        }

        public String getChapter_Name() {
            return JavaCipher.decrypt(Chapter_Name);
        }

        public void setChapter_Name(String Chapter_Name) {
            this.Chapter_Name = Chapter_Name;
        }
    }
}
