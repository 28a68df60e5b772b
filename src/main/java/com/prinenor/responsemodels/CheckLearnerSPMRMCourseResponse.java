package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (CheckLearnerSPMRMCourse); fields as its callers read them.
 */
public class CheckLearnerSPMRMCourseResponse extends MessageResponse {
}
