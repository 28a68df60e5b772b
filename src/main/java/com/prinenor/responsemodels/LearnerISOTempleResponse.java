package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (LEARNER_FINGER_MATCH); fields as its callers read them.
 */
public class LearnerISOTempleResponse extends BioMetricTemplateResponse {
}
