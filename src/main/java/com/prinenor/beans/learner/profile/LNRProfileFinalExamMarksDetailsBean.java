/*
 * Holds a list of exam result records: event, date, authority, percentages, grade, result,
 * certificate number and remaining attempts. Each record getter decrypts its field through
 * JavaCipher.decrypt on every call, and each setter stores input unchanged. The outer exp, iat,
 * iss and nbf strings bypass decryption and come back as set.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRProfileFinalExamMarksDetailsBean extends LiveDataBean implements Serializable {
    /**
     * Held by reference and null until setData; an empty list and a null list are different states
     * to a caller iterating it.
     */
    private List<DataClass> data ;

    private String exp;

    private String iat;

    private String iss;

    private String nbf;

    /**
     * Returns the live list, not a copy.
     */
    public List<DataClass> getData ()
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

    public void setData(List<DataClass> data) {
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
        private String Certificate_No;

        private String Event_Name;

        private String Exam_Authority;

        private String Exam_Date;

        /**
         * Final_Exam_Percentage and Marks_Percentage are separate fields; the class derives
         * neither from the other, and both come back as text.
         */
        private String Final_Exam_Percentage;

        private String Grade;

        private String Marks_Percentage;

        private String Re_Exam_Applied_Status;

        /**
         * Attempt counts are Strings, so a caller checking for zero remaining must parse the
         * decrypted text, for example "0" to 0, before comparing.
         */
        private String Remaining_Exam_Attempt;

        private String Remaining_Re_Exam_Attempts;

        private String Result;

        private String Result_Date;

        /**
         * Decrypts on each call with no caching, so repeated reads repeat the cipher work.
         */
        public String getCertificate_No() {
            return JavaCipher.decrypt(Certificate_No);
        }

        public String getEvent_Name() {
            return JavaCipher.decrypt(Event_Name);
        }

        public String getExam_Authority() {
            return JavaCipher.decrypt(Exam_Authority);
        }

        public String getExam_Date() {
            return JavaCipher.decrypt(Exam_Date);
        }

        public String getFinal_Exam_Percentage() {
            return JavaCipher.decrypt(Final_Exam_Percentage);
        }

        public String getGrade() {
            return JavaCipher.decrypt(Grade);
        }

        public String getMarks_Percentage() {
            return JavaCipher.decrypt(Marks_Percentage);
        }

        public String getRe_Exam_Applied_Status() {
            return JavaCipher.decrypt(Re_Exam_Applied_Status);
        }

        public String getRemaining_Exam_Attempt() {
            return JavaCipher.decrypt(Remaining_Exam_Attempt);
        }

        public String getRemaining_Re_Exam_Attempts() {
            return JavaCipher.decrypt(Remaining_Re_Exam_Attempts);
        }

        public String getResult() {
            return JavaCipher.decrypt(Result);
        }

        public String getResult_Date() {
            return JavaCipher.decrypt(Result_Date);
        }

        /**
         * Plain assignment works without this because the field name is capitalised and the
         * parameter is not; the argument is stored without encryption.
         */
        public void setCertificate_No(String certificate_No) {
            Certificate_No = certificate_No;
        }

        public void setEvent_Name(String event_Name) {
            Event_Name = event_Name;
        }

        public void setExam_Authority(String exam_Authority) {
            Exam_Authority = exam_Authority;
        }

        public void setExam_Date(String exam_Date) {
            Exam_Date = exam_Date;
        }

        public void setFinal_Exam_Percentage(String final_Exam_Percentage) {
            Final_Exam_Percentage = final_Exam_Percentage;
        }

        public void setGrade(String grade) {
            Grade = grade;
        }

        public void setMarks_Percentage(String marks_Percentage) {
            Marks_Percentage = marks_Percentage;
        }

        public void setRe_Exam_Applied_Status(String re_Exam_Applied_Status) {
            Re_Exam_Applied_Status = re_Exam_Applied_Status;
        }

        public void setRemaining_Exam_Attempt(String remaining_Exam_Attempt) {
            Remaining_Exam_Attempt = remaining_Exam_Attempt;
        }

        public void setRemaining_Re_Exam_Attempts(String remaining_Re_Exam_Attempts) {
            Remaining_Re_Exam_Attempts = remaining_Re_Exam_Attempts;
        }

        public void setResult(String result) {
            Result = result;
        }

        public void setResult_Date(String result_Date) {
            // Stores the value as given, so the string must already be in the form
            // getResult_Date's decrypt call reads.
            Result_Date = result_Date;
        }
    }
}
