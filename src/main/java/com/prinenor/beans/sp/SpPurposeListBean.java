/*
 * Describes a visit-purpose list response with no Gson annotations, so a reflective mapper binds
 * JSON keys to the field names exactly as spelled. Here the envelope values exp, iat and nbf are
 * longs, and each DataItem decrypts its three strings on every getter call.
 */
package com.prinenor.beans.sp;

import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class SpPurposeListBean {

    private String iss;

    /**
     * A primitive long, so an absent key leaves 0 rather than null; the same holds for iat and
     * nbf.
     */
    private long exp;

    private long iat;

    private long nbf;

    private List<DataItem> data;

    public void setIss(String iss){
        this.iss = iss;
    }

    public String getIss(){
        return iss;
    }

    public void setExp(long exp){
        this.exp = exp;
    }

    public long getExp(){
        return exp;
    }

    public void setIat(long iat){
        this.iat = iat;
    }

    public long getIat(){
        return iat;
    }

    public void setNbf(long nbf){
        this.nbf = nbf;
    }

    public long getNbf(){
        return nbf;
    }

    public void setData(List<DataItem> data){
        this.data = data;
    }

    public List<DataItem> getData(){
        return data;
    }

    public static class DataItem {

        /**
         * The field names double as JSON keys, so renaming Status_Name or either VisitType_ field
         * changes which key gets read.
         */
        private String Status_Name;

        private String VisitType_Code;

        private String VisitType_Name;

        public void setStatus_Name(String statusName){
            this.Status_Name = statusName;
        }

        public String getStatus_Name(){
            return JavaCipher.decrypt(Status_Name);
        }

        public void setVisitType_Code(String visitTypeCode){
            this.VisitType_Code = visitTypeCode;
        }

        public String getVisitType_Code(){
            return JavaCipher.decrypt(VisitType_Code);
        }

        public void setVisitType_Name(String visitTypeName){
            this.VisitType_Name = visitTypeName;
        }

        public String getVisitType_Name(){
            return JavaCipher.decrypt(VisitType_Name);
        }

        /**
         * Built from the getters, so the text shows decrypted values, not the stored ones, in the
         * order code, name, status, which differs from the field order.
         */
        @Override
        public String toString() {
            return "DataItem{" +
                    "VisitType_Code='" + getVisitType_Code() + '\'' +
                    ", VisitType_Name='" + getVisitType_Name() + '\'' +
                    ", Status_Name='" + getStatus_Name() + '\'' +
                    '}';
        }
    }
}
