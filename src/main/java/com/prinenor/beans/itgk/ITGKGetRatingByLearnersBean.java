/*
 * Holds a reply whose data object wraps a list of ItgkCodes records, each tying a learner to a
 * course, batch, rating, remark and time. The outer getters return stored strings, while each
 * record getter sends its field through JavaCipher.decrypt on every call, so reading the same
 * record repeatedly decrypts repeatedly. Setters store input as given, so values must already be
 * in the form decrypt reads. Reaching a record goes getData().getItgkCodes().get(i), and data or
 * the list stays null until set or bound.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKGetRatingByLearnersBean extends LiveDataBean{
    private String exp;
    private String iat;
    private String iss;
    private String nbf;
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
         * Field and nested type share the name ItgkCodes; the declared type still resolves to the
         * class because Java looks up types and fields separately.
         */
        private List<ItgkCodes> ItgkCodes;

        public List<ItgkCodes> getItgkCodes() {
            return ItgkCodes;
        }

        public void setItgkCodes(List<ItgkCodes> itgkCodes) {
            this.ItgkCodes = itgkCodes;
        }

        public static class ItgkCodes {
            /**
             * Without annotations, name-based binding fills each field from a JSON key spelled
             * exactly like it, such as Learner_Name or Rate_datetime.
             */
            private String Learner_Name;
            private String Learner_Code;
            private String Course_Name;
            private String Batch_Name;
            /**
             * The rating is decrypted text, so ordering or averaging ratings needs parsing at the
             * call site.
             */
            private String ITGK_Rating;
            private String Remark;
            private String Rate_datetime;


            public String getBatch_Name() {
                return JavaCipher.decrypt(Batch_Name);
            }

            public String getCourse_Name() {
                return JavaCipher.decrypt(Course_Name);
            }

            public String getITGK_Rating() {
                return JavaCipher.decrypt(ITGK_Rating);
            }

            public String getLearner_Code() {
                return JavaCipher.decrypt(Learner_Code);
            }

            public String getLearner_Name() {
                return JavaCipher.decrypt(Learner_Name);
            }

            public String getRate_datetime() {
                return JavaCipher.decrypt(Rate_datetime);
            }

            public String getRemark() {
                return JavaCipher.decrypt(Remark);
            }

            public void setBatch_Name(String batch_Name) {
                Batch_Name = batch_Name;
            }

            public void setCourse_Name(String course_Name) {
                Course_Name = course_Name;
            }

            public void setITGK_Rating(String ITGK_Rating) {
                this.ITGK_Rating = ITGK_Rating;
            }

            public void setLearner_Code(String learner_Code) {
                Learner_Code = learner_Code;
            }

            public void setLearner_Name(String learner_Name) {
                this.Learner_Name = learner_Name;
            }

            public void setRate_datetime(String rate_datetime) {
                this.Rate_datetime = rate_datetime;
            }

            public void setRemark(String remark) {
                Remark = remark;
            }
        }
    }
}
