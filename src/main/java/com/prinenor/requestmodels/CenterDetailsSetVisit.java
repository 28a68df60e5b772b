/*
 * Maps a Gson reply made of an error flag, a list of centre records and a message, with a getter
 * and setter for each field. The inner Datum type maps one record's codes, names and contact
 * fields from their JSON keys. Both types are Serializable, so an instance can also pass through
 * Java serialization.
 */
package com.prinenor.requestmodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CenterDetailsSetVisit implements Serializable {

    /**
     * Fixed so that serialized instances stay readable while the class changes compatibly;
     * changing it makes earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = -4351283035468104578L;
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;
    @SerializedName("msg")
    @Expose
    private String msg;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so each Datum keeps a hidden reference to its enclosing
     * CenterDetailsSetVisit. Java serialization writes that outer object too, which works only
     * while the outer class stays Serializable.
     */
    public class Datum implements Serializable {

        private static final long serialVersionUID = 5859399164134559105L;
        /**
         * Gson matches this field by the key ITGKCODE, not by the field name iTGKCODE, so renaming
         * the field leaves the mapping intact.
         */
        @SerializedName("ITGKCODE")
        @Expose
        private String iTGKCODE;
        @SerializedName("ITGKMOBILE")
        @Expose
        private String iTGKMOBILE;
        @SerializedName("ITGKEMAIL")
        @Expose
        private String iTGKEMAIL;
        @SerializedName("ITGK_Name")
        @Expose
        private String iTGKName;
        /**
         * Boxed Integer, so a missing or null District_Code leaves it null, and unboxing it to int
         * then throws NullPointerException; tehsilCode below behaves the same.
         */
        @SerializedName("District_Code")
        @Expose
        private Integer districtCode;
        @SerializedName("District_Name")
        @Expose
        private String districtName;
        @SerializedName("Tehsil_Code")
        @Expose
        private Integer tehsilCode;
        @SerializedName("Tehsil_Name")
        @Expose
        private String tehsilName;
        @SerializedName("RSP_Code")
        @Expose
        private String rSPCode;
        @SerializedName("RSP_Name")
        @Expose
        private String rSPName;

        public String getITGKCODE() {
            return iTGKCODE;
        }

        public void setITGKCODE(String iTGKCODE) {
            this.iTGKCODE = iTGKCODE;
        }

        public String getITGKMOBILE() {
            return iTGKMOBILE;
        }

        public void setITGKMOBILE(String iTGKMOBILE) {
            this.iTGKMOBILE = iTGKMOBILE;
        }

        public String getITGKEMAIL() {
            return iTGKEMAIL;
        }

        public void setITGKEMAIL(String iTGKEMAIL) {
            this.iTGKEMAIL = iTGKEMAIL;
        }

        public String getITGKName() {
            return iTGKName;
        }

        public void setITGKName(String iTGKName) {
            this.iTGKName = iTGKName;
        }

        public Integer getDistrictCode() {
            return districtCode;
        }

        public void setDistrictCode(Integer districtCode) {
            this.districtCode = districtCode;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public Integer getTehsilCode() {
            return tehsilCode;
        }

        public void setTehsilCode(Integer tehsilCode) {
            this.tehsilCode = tehsilCode;
        }

        public String getTehsilName() {
            return tehsilName;
        }

        public void setTehsilName(String tehsilName) {
            this.tehsilName = tehsilName;
        }

        public String getRSPCode() {
            return rSPCode;
        }

        public void setRSPCode(String rSPCode) {
            this.rSPCode = rSPCode;
        }

        public String getRSPName() {
            return rSPName;
        }

        public void setRSPName(String rSPName) {
            this.rSPName = rSPName;
        }
    }
}
