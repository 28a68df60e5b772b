package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (Close_Visit_Function); fields as its callers read them.
 */
public class CloseVisitResponse extends TextResponse {
}
