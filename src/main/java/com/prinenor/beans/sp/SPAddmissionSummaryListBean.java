/*
 * Holds an admission summary response: four int header values (exp, iat, iss, nbf) as plain
 * fields, plus a list of DataList rows. Each row keeps its four strings exactly as they were set.
 * Every getter call runs the stored string through JavaCipher.decrypt, so readers see the
 * decrypted text while storage keeps the received form.
 */
package com.prinenor.beans.sp;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class SPAddmissionSummaryListBean extends LiveDataBean {

    private int exp;
    private int iat;
    private String iss;
    private int nbf;
    /**
     * Null until setData is called, and getData hands back this same list, not a copy.
     */
    private List<DataList> data;

    public int getExp() {
        return exp;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getIat() {
        return iat;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public String getIss() {
        return iss;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }

    public List<DataList> getData() {
        return data;
    }

    public void setData(List<DataList> data) {
        this.data = data;
    }

    /**
     * Static nested class, so rows can be created without an enclosing bean instance.
     */
    public static class DataList implements Serializable {

        private String Center_Code;
        private String Code;
        /**
         * Counts are held as strings, so a caller that wants numbers must parse the decrypted
         * value the getter returns.
         */
        private String Confirm_Admission_Count;
        private String Uploaded_Admission_Count;

        public String getCenter_Code() {
            return JavaCipher.decrypt(Center_Code);
        }

        public void setCenter_Code(String center_Code) {
            Center_Code = center_Code;
        }

        public String getCode() {
            return JavaCipher.decrypt(Code);
        }

        public void setCode(String code) {
            Code = code;
        }

        public String getConfirm_Admission_Count() {
            return JavaCipher.decrypt(Confirm_Admission_Count);
        }

        public void setConfirm_Admission_Count(String confirm_Admission_Count) {
            Confirm_Admission_Count = confirm_Admission_Count;
        }

        public String getUploaded_Admission_Count() {
            return JavaCipher.decrypt(Uploaded_Admission_Count);
        }

        public void setUploaded_Admission_Count(String uploaded_Admission_Count) {
            Uploaded_Admission_Count = uploaded_Admission_Count;
        }
    }

}
