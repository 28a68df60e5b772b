/*
 * Holds a list of summer activity records and four plain top-level string fields, and extends
 * LiveDataBean. Each record has a name, a date, an address and four image values. Each record
 * stores its values as received and decodes them through JavaCipher.decrypt on every getter call.
 * The four image slots are decoded separately, so a caller that wants all of them makes four
 * decode calls.
 */
package com.prinenor.beans.itgk.summer_activity;

import com.prinenor.beans.LiveDataBean;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

@SuppressWarnings("unused")
public class ITGKSummerActivityBean extends LiveDataBean {

    /**
     * Returned and replaced by reference. It is null until setData is called or the field is
     * otherwise filled.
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

    public String getNbf() {
        return nbf;
    }

    public void setNbf(String nbf) {
        this.nbf = nbf;
    }

    /**
     * Does not implement Serializable, so it falls outside Java serialization. The image values
     * are four separate fields rather than a list, so adding a fifth image means adding a new
     * field, getter and setter.
     */
    public static class DataClass {

        private String ActivityAddress;
        private String ActivityDate;
        private String ActivityName;
        private String activity_image1;
        private String activity_image2;
        private String activity_image3;
        private String activity_image4;

        /**
         * Decodes on each call. Setting a field and then reading it back goes through decrypt, so
         * the setter expects the stored form, not plain text.
         */
        public String getActivityAddress() {
            return JavaCipher.decrypt(ActivityAddress);
        }

        public void setActivityAddress(String activityAddress) {
            ActivityAddress = activityAddress;
        }

        public String getActivityDate() {
            return JavaCipher.decrypt(ActivityDate);
        }

        public void setActivityDate(String activityDate) {
            ActivityDate = activityDate;
        }

        public String getActivityName() {
            return JavaCipher.decrypt(ActivityName);
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public String getActivity_image1() {
            return JavaCipher.decrypt(activity_image1);
        }

        public void setActivity_image1(String activity_image1) {
            this.activity_image1 = activity_image1;
        }

        public String getActivity_image2() {
            return JavaCipher.decrypt(activity_image2);
        }

        public void setActivity_image2(String activity_image2) {
            this.activity_image2 = activity_image2;
        }

        public String getActivity_image3() {
            return JavaCipher.decrypt(activity_image3);
        }

        public void setActivity_image3(String activity_image3) {
            this.activity_image3 = activity_image3;
        }

        public String getActivity_image4() {
            return JavaCipher.decrypt(activity_image4);
        }

        public void setActivity_image4(String activity_image4) {
            this.activity_image4 = activity_image4;
        }
    }
}
