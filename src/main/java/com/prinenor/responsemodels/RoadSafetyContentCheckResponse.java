/*
 * Models a reply that reports one learner's road-safety status as a single object rather than a
 * list: Gson fills the error flag and a LearnerContentStatus holding two integer codes. Both
 * classes implement Serializable with fixed version ids, so decoded replies can pass through Java
 * serialization.
 */
package com.prinenor.responsemodels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoadSafetyContentCheckResponse implements Serializable {
    private final static long serialVersionUID = 3296165077724206811L;

    @SerializedName("error")
    @Expose
    private Boolean error;
    /**
     * A single object here, not an array; if the reply sends an array under this key, Gson fails
     * the parse.
     */
    @SerializedName("LearnerContentStatus")
    @Expose
    private LearnerContentStatus learnerContentStatus;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public LearnerContentStatus getLearnerContentStatus() {
        return learnerContentStatus;
    }

    public void setLearnerContentStatus(LearnerContentStatus learnerContentStatus) {
        this.learnerContentStatus = learnerContentStatus;
    }
    public class LearnerContentStatus implements Serializable {

        private final static long serialVersionUID = 5181235498603403926L;

        /**
         * Integer codes: absent or null keys leave null, so unboxing to int without a check throws
         * NullPointerException.
         */
        @SerializedName("Learner_staus")
        @Expose
        private Integer learnerStaus;
        @SerializedName("Learner_content_status")
        @Expose
        private Integer learnerContentStatus;

        public Integer getLearnerStaus() {
            return learnerStaus;
        }

        public void setLearnerStaus(Integer learnerStaus) {
            this.learnerStaus = learnerStaus;
        }

        public Integer getLearnerContentStatus() {
            return learnerContentStatus;
        }

        public void setLearnerContentStatus(Integer learnerContentStatus) {
            this.learnerContentStatus = learnerContentStatus;
        }

    }
}
