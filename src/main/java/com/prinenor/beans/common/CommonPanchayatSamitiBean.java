/*
 * Holds a response whose data is a list of block entries, each a Block_Code and a Block_Name, plus
 * int exp, iat and nbf values and an iss string. The block strings are stored as set and passed
 * through JavaCipher.decrypt on each getter call. The list and the other values are returned
 * unchanged.
 */
package com.prinenor.beans.common;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonPanchayatSamitiBean extends LiveDataBean {

    private List<PanchayatList> data;
    private int exp;
    private int iat;
    private String iss;
    private int nbf;

    public List<PanchayatList> getData() {
        return data;
    }

    public int getExp() {
        return exp;
    }

    public int getIat() {
        return iat;
    }

    public String getIss() {
        return iss;
    }

    public int getNbf() {
        return nbf;
    }

    public void setData(List<PanchayatList> data) {
        this.data = data;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setIat(int iat) {
        this.iat = iat;
    }

    public void setIss(String iss) {
        this.iss = iss;
    }

    public void setNbf(int nbf) {
        this.nbf = nbf;
    }


    /**
     * Unlike the news, menu and SP entries, this class is not Serializable, so it cannot go
     * through Java serialization as it stands.
     */
    public static class PanchayatList {
        private String Block_Code;
        private String Block_Name;

        public String getBlock_Code() {
            return JavaCipher.decrypt(Block_Code);
        }

        public String getBlock_Name() {
            return JavaCipher.decrypt(Block_Name);
        }

        public void setBlock_Code(String Block_Code) {
            this.Block_Code = Block_Code;
        }

        public void setBlock_Name(String Block_Name) {
            this.Block_Name = Block_Name;
        }

    }
}
