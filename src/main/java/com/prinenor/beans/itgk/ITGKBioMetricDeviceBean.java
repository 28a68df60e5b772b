/*
 * Holds a reply listing biometric devices: four top-level strings plus a list of DataClass entries
 * with seven device values each. The bean and its entries implement Serializable so an instance
 * can be passed whole through Java serialization. Every entry getter runs the stored string
 * through JavaCipher.decrypt on each call, so the fields keep their received form and setters must
 * be given that same form.
 */
package com.prinenor.beans.itgk;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.io.Serializable;
import java.util.List;

public class ITGKBioMetricDeviceBean extends LiveDataBean implements Serializable {
    private String exp;
    private String iat;
    private String iss;
    private String nbf;
    /**
     * When Java serialization writes this bean, the list and each entry in it are written too, so
     * the list must be a serializable type such as ArrayList.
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

    /**
     * Implements Serializable as well; a non-serializable entry inside data would make writing the
     * outer bean throw NotSerializableException.
     */
    public static class DataClass implements Serializable {
        private String BioMatric_Flag;
        private String BioMatric_Local_IP;
        private String BioMatric_Make;
        private String BioMatric_Model;
        private String BioMatric_Register_Code;
        /**
         * Binding by field name means this spelling must match the incoming key exactly; renaming
         * the field alone breaks the match.
         */
        private String BioMatric_SerailNo;
        private String BioMatric_Status;

        public String getBioMatric_Flag() {
            return JavaCipher.decrypt(BioMatric_Flag);
        }

        public String getBioMatric_Local_IP() {
            // The local IP comes back as decrypted text; no address parsing or checking happens
            // here.
            return JavaCipher.decrypt(BioMatric_Local_IP);
        }

        public String getBioMatric_Make() {
            return JavaCipher.decrypt(BioMatric_Make);
        }

        public String getBioMatric_Model() {
            return JavaCipher.decrypt(BioMatric_Model);
        }

        public String getBioMatric_Register_Code() {
            return JavaCipher.decrypt(BioMatric_Register_Code);
        }

        public String getBioMatric_SerailNo() {
            return JavaCipher.decrypt(BioMatric_SerailNo);
        }

        public String getBioMatric_Status() {
            return JavaCipher.decrypt(BioMatric_Status);
        }

        public void setBioMatric_Flag(String bioMatric_Flag) {
            BioMatric_Flag = bioMatric_Flag;
        }

        public void setBioMatric_Local_IP(String bioMatric_Local_IP) {
            BioMatric_Local_IP = bioMatric_Local_IP;
        }

        public void setBioMatric_Make(String bioMatric_Make) {
            BioMatric_Make = bioMatric_Make;
        }

        public void setBioMatric_Model(String bioMatric_Model) {
            BioMatric_Model = bioMatric_Model;
        }

        public void setBioMatric_Register_Code(String bioMatric_Register_Code) {
            BioMatric_Register_Code = bioMatric_Register_Code;
        }

        public void setBioMatric_SerailNo(String bioMatric_SerailNo) {
            BioMatric_SerailNo = bioMatric_SerailNo;
        }

        public void setBioMatric_Status(String bioMatric_Status) {
            BioMatric_Status = bioMatric_Status;
        }
    }
}
