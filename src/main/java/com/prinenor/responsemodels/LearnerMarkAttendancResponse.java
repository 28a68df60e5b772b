package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (LEARNER_MARK_ATTENDENCE); fields as its callers read them.
 */
public class LearnerMarkAttendancResponse extends TextResponse {
}
