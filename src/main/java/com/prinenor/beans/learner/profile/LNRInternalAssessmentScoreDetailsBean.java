/*
 * Holds a response with one record of assessment values (scores, a start date, eligibility and
 * pending attempts) whose getters decrypt each field through JavaCipher.decrypt on every read,
 * beside four outer strings (exp, iat, iss, nbf) that are returned exactly as set.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;

public class LNRInternalAssessmentScoreDetailsBean extends LiveDataBean implements Serializable {
    /**
     * A single record, not a list as in the beans here with a List data field; null until setData
     * is called.
     */
    private DataClass data;

    private String exp;

    private String iat;

    private String iss;

    private String nbf;

    public DataClass getData ()
    {
        return data;
    }

    public String getExp ()
    {
        return exp;
    }

    public String getIat ()
    {
        return iat;
    }

    public String getIss ()
    {
        return iss;
    }

    public String getNbf ()
    {
        return nbf;
    }

    public void setData(DataClass data) {
        this.data = data;
    }

    public void setExp (String exp)
    {
        this.exp = exp;
    }

    public void setIat (String iat)
    {
        this.iat = iat;
    }

    public void setIss (String iss)
    {
        this.iss = iss;
    }

    public void setNbf (String nbf)
    {
        this.nbf = nbf;
    }


    public static  class DataClass implements Serializable {
        private String Eligible_for_Main_Exam;

        private String Final_Score;

        private String Learning_Start_Date;

        private String Pending_Attempt_for_Main_Exam;

        /**
         * Score and Final_Score both come back as Strings after decryption, so comparing or adding
         * them needs the caller to parse them first.
         */
        private String Score;

        /**
         * Each call decrypts afresh and caches nothing, so repeated reads repeat the cipher work.
         */
        public String getEligible_for_Main_Exam() {
            return JavaCipher.decrypt(Eligible_for_Main_Exam);
        }

        public String getFinal_Score() {
            return JavaCipher.decrypt(Final_Score);
        }

        public String getLearning_Start_Date() {
            return JavaCipher.decrypt(Learning_Start_Date);
        }

        public String getPending_Attempt_for_Main_Exam() {
            return JavaCipher.decrypt(Pending_Attempt_for_Main_Exam);
        }

        public String getScore() {
            return JavaCipher.decrypt(Score);
        }

        /**
         * Stores the argument as is, with no encryption, so it must already be in the form the
         * matching getter's decrypt call reads.
         */
        public void setEligible_for_Main_Exam(String eligible_for_Main_Exam) {
            Eligible_for_Main_Exam = eligible_for_Main_Exam;
        }

        public void setFinal_Score(String final_Score) {
            Final_Score = final_Score;
        }

        public void setLearning_Start_Date(String learning_Start_Date) {
            Learning_Start_Date = learning_Start_Date;
        }

        public void setPending_Attempt_for_Main_Exam(String pending_Attempt_for_Main_Exam) {
            Pending_Attempt_for_Main_Exam = pending_Attempt_for_Main_Exam;
        }

        public void setScore(String score) {
            Score = score;
        }
    }
}
