/*
 * Carries a list of two-field records alongside the exp, iss, iat and nbf strings, which are
 * stored and returned unchanged. Each record's getters decrypt the stored value on every call,
 * with no caching. Setters must be given the stored form, since whatever they hold is passed to
 * JavaCipher.decrypt when read.
 */
package com.prinenor.beans.itgk.eoi;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKEOICourseBean extends LiveDataBean {
    private List<DataClass> data;
    private String exp;
    private String iss;
    private String iat;
    private String nbf;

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
        private String Courseitgk_Course;
        private String Courseitgk_EOI;

        /**
         * Decrypts on each call, so a caller that reads this value in a loop repeats the
         * decryption every time.
         */
        public String getCourseitgk_Course() {
            return JavaCipher.decrypt(Courseitgk_Course);
        }

        public String getCourseitgk_EOI() {
            return JavaCipher.decrypt(Courseitgk_EOI);
        }

        public void setCourseitgk_Course(String courseitgk_Course) {
            Courseitgk_Course = courseitgk_Course;
        }

        public void setCourseitgk_EOI(String courseitgk_EOI) {
            Courseitgk_EOI = courseitgk_EOI;
        }
    }
}
