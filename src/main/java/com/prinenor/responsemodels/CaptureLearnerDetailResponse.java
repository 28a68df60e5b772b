package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (CaptureLearnerDetails); fields as its callers read them.
 */
public class CaptureLearnerDetailResponse extends MessageResponse {
}
