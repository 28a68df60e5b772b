/*
 * Holds a list of per-event result records. Each record has an event name, a course name, a
 * learner count, PASS, FAIL and ABSENTE fields, and a Result field. Setters store strings as
 * given, and getters return JavaCipher.decrypt of the stored string on every call. The outer exp,
 * iat, iss and nbf strings are returned without decryption. Callers iterate getData() and read
 * fields per element.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCDResults extends LiveDataBean {

    /**
     data: [{
     Event_Name:"",
     Total_Learner_Appeared:"",
     PASS:"",
     FAIL:"",
     ABSENTE:"",
     Result:"",
     Course_Name:""
     }],
     exp: "",
     iat: "",
     iss: "",
     nbf: ""
     }
     **/

    public static class DataClass {
        /**
         Event_Name : 
         Total_Learner_Appeared : 
         PASS : 
         FAIL : 
         ABSENTE : 
         Result : 
         Course_Name : 
         */

        private String Event_Name;
        /**
         * Total_Learner_Appeared, PASS, FAIL and ABSENTE are all Strings. This class does no
         * arithmetic and never checks that they add up, so a caller wanting a number must parse
         * the decrypted text, for example with Integer.parseInt on getPASS() when that text is a
         * whole number.
         */
        private String Total_Learner_Appeared;
        private String PASS;
        private String FAIL;
        /**
         * ABSENTE is used as spelled, in the field, setter and getter alike.
         */
        private String ABSENTE;
        private String Result;
        private String Course_Name;

        /**
         * Setters keep their arguments unchanged; only the getters call JavaCipher.
         */
        public void setABSENTE(String ABSENTE) {
            this.ABSENTE = ABSENTE;
        }

        public void setCourse_Name(String Course_Name) {
            this.Course_Name = Course_Name;
        }

        public void setEvent_Name(String Event_Name) {
            this.Event_Name = Event_Name;
        }

        public void setFAIL(String FAIL) {
            this.FAIL = FAIL;
        }

        public void setPASS(String PASS) {
            this.PASS = PASS;
        }

        public void setResult(String Result) {
            this.Result = Result;
        }

        public void setTotal_Learner_Appeared(String Total_Learner_Appeared) {
            this.Total_Learner_Appeared = Total_Learner_Appeared;
        }

        /**
         * Decrypts on each call rather than once, so reading the same field repeatedly repeats the
         * work.
         */
        public String getABSENTE() {
            return JavaCipher.decrypt(ABSENTE);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public String getEvent_Name() {
            return JavaCipher.decrypt(Event_Name);
        }

        public String getFAIL() {
            return JavaCipher.decrypt(FAIL);
        }

        public String getPASS() {
            return JavaCipher.decrypt(PASS);
        }

        /**
         * Result is decrypted like the counts and is not derived from PASS or FAIL here.
         */
        public String getResult() {
            return JavaCipher.decrypt(Result);
        }

        public String getTotal_Learner_Appeared() {
            return JavaCipher.decrypt(Total_Learner_Appeared);
        }
    }

    /**
     * Null until setData runs, so callers test it before iterating.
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

    /**
     * nbf is returned as stored, like exp, iat and iss.
     */
    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }
}
