package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (Rate_Learner_To_ITGK); fields as its callers read them.
 */
public class LearnerTOITGKResponse extends MessageResponse {
}
