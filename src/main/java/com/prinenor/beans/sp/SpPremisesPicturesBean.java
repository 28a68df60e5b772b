/*
 * Holds a JSON response that carries premises pictures: the envelope strings exp, iat, iss and nbf
 * plus a data list of Datum rows. Each row has five picture fields under the same Feedback_*_pic
 * keys that SpITGKPremisesDetailBean uses. Unlike most beans in this package, nothing here is
 * decrypted: every getter returns the stored string, and only the selfie getter replaces null with
 * an empty string.
 */
package com.prinenor.beans.sp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpPremisesPicturesBean {

@SerializedName("exp")
@Expose
private String exp;
@SerializedName("iat")
@Expose
private String iat;
@SerializedName("iss")
@Expose
private String iss;
@SerializedName("nbf")
@Expose
private String nbf;
/**
 * Null when the response has no data key; an empty JSON array yields an empty list.
 */
@SerializedName("data")
@Expose
private List<Datum> data = null;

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

public List<Datum> getData() {
return data;
}

public void setData(List<Datum> data) {
this.data = data;
}


    /**
     * Static nested class, so it can be built without an outer instance; its only constructor
     * takes all five pictures, and there is no no-argument constructor.
     */
    public static class Datum {

        @SerializedName("Feedback_theory_pic")
        @Expose
        private String feedbackTheoryPic;

        @SerializedName("Feedback_reception_pic")
        @Expose
        private String feedbackReceptionPic;


        @SerializedName("Feedback_exterior_pic")
        @Expose
        private String feedbackExteriorPic;

        @SerializedName("Feedback_lab_pic")
        @Expose
        private String feedbackLabPic;

        @SerializedName("Feedback_selfie_pic")
        @Expose
        private String feedbackSeliePic;

        /**
         * Arguments run theory, reception, exterior, lab, selfie; all five are strings, so
         * swapping two still compiles and silently files a picture under the wrong key.
         */
        public Datum(String feedbackTheoryPic, String feedbackReceptionPic, String feedbackExteriorPic, String feedbackLabPic, String feedbackSeliePic) {
            this.feedbackTheoryPic = feedbackTheoryPic;
            this.feedbackReceptionPic = feedbackReceptionPic;
            this.feedbackExteriorPic = feedbackExteriorPic;
            this.feedbackLabPic = feedbackLabPic;
            this.feedbackSeliePic = feedbackSeliePic;
        }

        public String getFeedbackExteriorPic() {
            return feedbackExteriorPic;
        }

        public String getFeedbackLabPic() {
            return feedbackLabPic;
        }

        public String getFeedbackReceptionPic() {
            return feedbackReceptionPic;
        }

        /**
         * A null selfie, whether it came from the constructor, a setter or a missing key, reads as
         * ""; the other four getters can return null.
         */
        public String getFeedbackSeliePic() {
            return feedbackSeliePic == null?"":feedbackSeliePic;
        }

        public String getFeedbackTheoryPic() {
            return feedbackTheoryPic;
        }

        public void setFeedbackExteriorPic(String feedbackExteriorPic) {
            this.feedbackExteriorPic = feedbackExteriorPic;
        }

        public void setFeedbackLabPic(String feedbackLabPic) {
            this.feedbackLabPic = feedbackLabPic;
        }

        public void setFeedbackReceptionPic(String feedbackReceptionPic) {
            this.feedbackReceptionPic = feedbackReceptionPic;
        }

        public void setFeedbackSeliePic(String feedbackSeliePic) {
            this.feedbackSeliePic = feedbackSeliePic;
        }

        public void setFeedbackTheoryPic(String feedbackTheoryPic) {
            this.feedbackTheoryPic = feedbackTheoryPic;
        }
    }
}
