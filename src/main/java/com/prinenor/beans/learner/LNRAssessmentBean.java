/*
 * Holds a response with four header strings and a list of exam entries, each entry storing an id
 * and a name. The outer getters return exactly what their setters stored. The entry getters return
 * the result of JavaCipher.decrypt on the stored field.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNRAssessmentBean extends LiveDataBean{

    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * Null until setData is called, so callers must check it before iterating; the getter returns
     * the same list reference that was set.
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

        private String Exam_id;
        private String Exam_name;

        /**
         * Runs decrypt on every call with no caching, and the setters store input untouched, so
         * values set here must be in the form decrypt takes.
         */
        public String getExam_id() {
            return JavaCipher.decrypt(Exam_id);
        }

        public String getExam_name() {
            return JavaCipher.decrypt(Exam_name);
        }

        public void setExam_id(String exam_id) {
            Exam_id = exam_id;
        }

        public void setExam_name(String exam_name) {
            Exam_name = exam_name;
        }
    }
}
