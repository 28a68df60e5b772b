package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (GetExamEvent); fields as its callers read them.
 */
public class ExamEventResponse extends MessageResponse {
}
