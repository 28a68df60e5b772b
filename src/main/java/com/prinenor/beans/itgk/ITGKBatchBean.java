/*
 * Holds a reply of four top-level strings and a list of DataClass batch entries. Each entry's four
 * getters pass the stored string through JavaCipher.decrypt on every call, while the top-level
 * getters return what was stored. The learner count and start date have no setters, so only
 * field-level binding fills them.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKBatchBean  extends LiveDataBean{
    private String exp;
    private String iat;
    private String iss;
    private String nbf;
    private List<DataClass> data;

    /**
     * Returns the stored list itself; it stays null until setData or binding fills it.
     */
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
        private String Batch_Name;
        private String Batch_Code;
        private String Batch_No_of_Learners;
        private String Batch_Start_Date;

        public String getBatch_Code() {
            return JavaCipher.decrypt(Batch_Code);
        }

        public String getBatch_Name() {
            return JavaCipher.decrypt(Batch_Name);
        }

        /**
         * The count comes back as decrypted text, not a number, so parse it at the call site if
         * arithmetic is needed.
         */
        public String getBatch_No_of_Learners() {
            return JavaCipher.decrypt(Batch_No_of_Learners);
        }

        public String getBatch_Start_Date() {
            return JavaCipher.decrypt(Batch_Start_Date);
        }

        public void setBatch_Code(String batch_Code) {
            Batch_Code = batch_Code;
        }

        public void setBatch_Name(String batch_Name) {
            Batch_Name = batch_Name;
        }
    }
}
