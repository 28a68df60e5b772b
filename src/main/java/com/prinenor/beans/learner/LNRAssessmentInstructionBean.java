/*
 * Models a response with one data object that holds a list of Instruction entries, nested three
 * levels: the outer bean, then DataClass, then each Instruction. The four outer strings and the
 * object and list references pass through their setters and getters unchanged. Every Instruction
 * getter returns JavaCipher.decrypt of its stored field, so each read repeats the call and nothing
 * is cached.
 */
package com.prinenor.beans.learner;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class LNRAssessmentInstructionBean extends LiveDataBean{

    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    /**
     * A single object rather than a list, and null until setData runs, so
     * getData().getInstructions() needs a null check at both levels.
     */
    private DataClass data;

    public DataClass getData() {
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

    public void setData(DataClass data) {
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
         * May be null or empty; the getter hands back the same list reference that was set, so
         * changes made through it show up here.
         */
        private List<Instruction> Instructions;

        public List<Instruction> getInstructions() {
            return Instructions;
        }

        public void setInstructions(List<Instruction> instructions) {
            Instructions = instructions;
        }

        public static class Instruction {
            /**
             * Each setter below stores its argument as given; decrypt is applied only when
             * reading, never when writing.
             */
            private String Exam_toalque;
            private String Exam_chaptercode;
            private String Exam_id;
            private String Exam_selectedtopic;
            private String Real_attempt;
            /**
             * Unlike its siblings this field is lower-case, so its setter must assign through
             * this.url, or the parameter of the same name would hide the field.
             */
            private String url;


            public String getExam_toalque() {
                return JavaCipher.decrypt(Exam_toalque);

            }

            public String getExam_chaptercode() {
                return JavaCipher.decrypt(Exam_chaptercode);

            }

            public String getExam_id() {
                return JavaCipher.decrypt(Exam_id);

            }

            public String getExam_selectedtopic() {
                return JavaCipher.decrypt(Exam_selectedtopic);

            }

            public String getReal_attempt() {
                return JavaCipher.decrypt(Real_attempt);
            }

            public String getUrl() {
                return JavaCipher.decrypt(url);
            }

            public void setExam_toalque(String exam_toalque) {
                Exam_toalque = exam_toalque;
            }

            public void setExam_chaptercode(String exam_chaptercode) {
                Exam_chaptercode = exam_chaptercode;
            }

            public void setExam_id(String exam_id) {
                Exam_id = exam_id;
            }

            public void setExam_selectedtopic(String exam_selectedtopic) {
                Exam_selectedtopic = exam_selectedtopic;
            }

            public void setReal_attempt(String real_attempt) {
                Real_attempt = real_attempt;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
