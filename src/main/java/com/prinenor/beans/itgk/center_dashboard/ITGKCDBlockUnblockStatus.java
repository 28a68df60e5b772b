/*
 * Holds a response whose data is one centre record with code, name, district, tehsil, email and
 * mobile, plus a Detail_Report list of history rows. Every String getter on the record and on each
 * DetailReport decrypts its field through JavaCipher.decrypt on each call. getDetail_Report
 * returns the list itself, leaving decryption to each row's getters. The outer exp, iat, iss and
 * nbf are returned as stored.
 */
package com.prinenor.beans.itgk.center_dashboard;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class ITGKCDBlockUnblockStatus extends LiveDataBean {

    /**
     * A single object; it is null until setData is called.
     */
    private DataClass data;
    private String exp;
    private String iat;
    private String iss;
    private String nbf;

    public DataClass getData() {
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

    public void setData(DataClass data) {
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

        private String CenterCode;
        private String CenterName;
        /**
         * The only non-String field in DataClass, and the only one whose getter does not decrypt.
         */
        private List<DetailReport> Detail_Report;
        private String District_Name;
        private String Tehsil_Name;
        private String User_EmailId;
        private String User_MobileNo;

        public String getCenterCode() {
            return JavaCipher.decrypt(CenterCode);
        }

        public String getCenterName() {
            return JavaCipher.decrypt(CenterName);
        }

        /**
         * Returns the stored reference, which may be null or empty, so a screen iterating it
         * should handle both. Edits to the returned list change this object.
         */
        public List<DetailReport> getDetail_Report() {
            return Detail_Report;
        }

        public String getDistrict_Name() {
            return JavaCipher.decrypt(District_Name);
        }

        public String getTehsil_Name() {
            return JavaCipher.decrypt(Tehsil_Name);
        }

        public String getUser_EmailId() {
            return JavaCipher.decrypt(User_EmailId);
        }

        public String getUser_MobileNo() {
            return JavaCipher.decrypt(User_MobileNo);
        }

        public void setCenterCode(String CenterCode) {
            this.CenterCode = CenterCode;
        }

        public void setCenterName(String CenterName) {
            this.CenterName = CenterName;
        }

        /**
         * Takes the list as given. Its rows need to hold encoded strings, because their getters
         * decrypt every field.
         */
        public void setDetail_Report(List<DetailReport> Detail_Report) {
            this.Detail_Report = Detail_Report;
        }

        public void setDistrict_Name(String District_Name) {
            this.District_Name = District_Name;
        }

        public void setTehsil_Name(String Tehsil_Name) {
            this.Tehsil_Name = Tehsil_Name;
        }

        public void setUser_EmailId(String User_EmailId) {
            this.User_EmailId = User_EmailId;
        }

        public void setUser_MobileNo(String User_MobileNo) {
            this.User_MobileNo = User_MobileNo;
        }

        /**
         * One history row of seven String fields. Both activitydate and eventdate come back as
         * decoded text rather than date types, so ordering rows by date needs parsing by the
         * caller.
         */
        public static class DetailReport {
            private String activity;
            private String activitydate;
            private String activityreason;
            private String blocktype;
            private String duration;
            private String eventdate;
            private String remark;

            /**
             * Decrypts on each call, like every getter in this row. For a long history list,
             * decoding each row every time it is bound repeats the work, so keep results that are
             * read more than once.
             */
            public String getActivity() {
                return JavaCipher.decrypt(activity);
            }

            public String getActivitydate() {
                return JavaCipher.decrypt(activitydate);
            }

            public String getActivityreason() {
                return JavaCipher.decrypt(activityreason);
            }

            public String getBlocktype() {
                return JavaCipher.decrypt(blocktype);
            }

            public String getDuration() {
                return JavaCipher.decrypt(duration);
            }

            public String getEventdate() {
                return JavaCipher.decrypt(eventdate);
            }

            public String getRemark() {
                return JavaCipher.decrypt(remark);
            }

            public void setActivity(String activity) {
                this.activity = activity;
            }

            public void setActivitydate(String activitydate) {
                this.activitydate = activitydate;
            }

            public void setActivityreason(String activityreason) {
                this.activityreason = activityreason;
            }

            public void setBlocktype(String blocktype) {
                this.blocktype = blocktype;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public void setEventdate(String eventdate) {
                this.eventdate = eventdate;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }
    }
}
