/*
 * Maps a response whose data is a list of Datum entries holding a name, image URL, bucket and face
 * id, with Gson keys set by @SerializedName. The header strings exp, iat, iss and nbf are returned
 * as parsed. Each Datum field is passed through JavaCipher.decrypt when read.
 */
package com.prinenor.beans.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.prinenor.retrofit.JavaCipher;

import java.util.List;

public class CommonBucketDataBean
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
    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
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

    public void setData(List<Datum> data) {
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
     * Gson fills these fields from the JSON keys Name, Image_URL, Bucket and FaceId. Renaming a
     * Java field is harmless, but changing an annotation value breaks the match with the response.
     */
    public static class Datum
    {
        @SerializedName("Name")
        @Expose
        private String name;
        @SerializedName("Image_URL")
        @Expose
        private String imageUrl;
        @SerializedName("Bucket")
        @Expose
        private String bucket;
        @SerializedName("FaceId")
        @Expose
        private String faceId;

        /**
         * The four getters share one rule: the field holds the text as it came from the response,
         * and the getter returns its decrypted form. So setBucket and the other setters must
         * receive ciphered text too.
         */
        public String getBucket() {
            return JavaCipher.decrypt(bucket);
        }

        public String getFaceId() {
            return JavaCipher.decrypt(faceId);
        }

        public String getImageUrl() {
            return JavaCipher.decrypt(imageUrl);
        }

        public String getName() {
            return JavaCipher.decrypt(name);
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setFaceId(String faceId) {
            this.faceId = faceId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
