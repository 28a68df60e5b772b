/*
 * Holds a list of records, each with a course name and one further value, whose getters decrypt
 * their field through JavaCipher.decrypt on every call; the outer exp, iat, iss and nbf strings
 * are kept and returned exactly as set.
 */
package com.prinenor.beans.learner.profile;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class LNRProfileCorrectionHistoryDetailsBean extends LiveDataBean implements Serializable {
    private List<DataClass> data ;

    private String exp;

    private String iat;

    private String iss;

    private String nbf;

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



    /**
     * Two fields only: both setters store input as is, and both getters decrypt it when read.
     */
    public static  class DataClass implements Serializable {
        private String As_and_When_Applied;

        private String Course_Name;

        /**
         * The decrypted value is returned as one String, with no further parsing by this class.
         */
        public String getAs_and_When_Applied() {
            return JavaCipher.decrypt(As_and_When_Applied);
        }

        public String getCourse_Name() {
            return JavaCipher.decrypt(Course_Name);
        }

        public void setAs_and_When_Applied(String as_and_When_Applied) {
            As_and_When_Applied = as_and_When_Applied;
        }

        public void setCourse_Name(String course_Name) {
            Course_Name = course_Name;
        }
    }
}
