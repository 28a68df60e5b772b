/*
 * Maps a feedback response in which Gson reads data as a list of lists of
 * CommonFeedbackmageBeenDatum, each entry holding a comment and an image. Header strings are
 * returned as parsed. The comment is passed through JavaCipher.decrypt when read, while the image
 * is returned as stored.
 */
package com.prinenor.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

    public class CommonFeedbackmageBeen
    {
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
         * Two levels of list, so callers index as getData().get(group).get(item). Either level may
         * be empty, and the outer list is null if the data key was absent.
         */
        @SerializedName("data")
        @Expose
        private List<List<CommonFeedbackmageBeenDatum>> data;

        public List<List<CommonFeedbackmageBeenDatum>> getData()
        {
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

        public void setData(List<List<CommonFeedbackmageBeenDatum>> data) {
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
     * Non-static inner class of the bean, so constructing one in code needs an enclosing instance,
     * as in bean.new CommonFeedbackmageBeenDatum().
     */
    public class CommonFeedbackmageBeenDatum
    {

        @SerializedName("comment")
        @Expose
        private String comment;
        @SerializedName("image")
        @Expose
        private String image;

        public String getComment() {
            return JavaCipher.decrypt(comment);
        }

        public String getImage() {
            return image;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }
}
