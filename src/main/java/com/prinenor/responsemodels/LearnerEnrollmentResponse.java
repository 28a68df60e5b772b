package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (LEARNER_ATTENDENCE_ENROLLMENT); fields as its callers read them.
 */
public class LearnerEnrollmentResponse extends TextResponse {
}
