/*
 * Models a reply with an "error" flag and two separate objects, "Attempt_First" and
 * "Attempt_Second", each giving a Status string and a RealAttempt string. The two inner classes
 * have the same fields but are distinct types. Code handling both must therefore read each one's
 * getters separately rather than share one parameter type.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAssessmentStatusResponse {

    @Expose
    @SerializedName("error")
    private Boolean error;
    /**
     * Null when the reply omits this object or sends JSON null, so check it before calling its
     * getters.
     */
    @Expose
    @SerializedName("Attempt_First")
    private AttemptFirst attemptFirst;
    @Expose
    @SerializedName("Attempt_Second")
    private AttemptSecond attemptSecond;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public AttemptFirst getAttemptFirst() {
        return attemptFirst;
    }

    public void setAttemptFirst(AttemptFirst attemptFirst) {
        this.attemptFirst = attemptFirst;
    }

    public AttemptSecond getAttemptSecond() {
        return attemptSecond;
    }

    public void setAttemptSecond(AttemptSecond attemptSecond) {
        this.attemptSecond = attemptSecond;
    }

    public class AttemptFirst {

        /**
         * Status text arrives as-is, and no set of allowed values is enforced here, so comparisons
         * must match the server's exact spelling and case.
         */
        @Expose
        @SerializedName("Status")
        private String status;
        @Expose
        @SerializedName("RealAttempt")
        private String realAttempt;

        public String getRealAttempt() {
            return realAttempt;
        }

        public void setRealAttempt(String realAttempt) {
            this.realAttempt = realAttempt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

    /**
     * Non-static inner class, like AttemptFirst, so each instance holds a reference to the
     * enclosing response.
     */
    public class AttemptSecond {

        @Expose
        @SerializedName("Status")
        private String status;
        @Expose
        @SerializedName("RealAttempt")
        private String realAttempt;

        public String getRealAttempt() {
            return realAttempt;
        }

        public void setRealAttempt(String realAttempt) {
            this.realAttempt = realAttempt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

    }

}
