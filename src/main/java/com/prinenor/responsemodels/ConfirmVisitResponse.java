package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (Confirm_Visit); fields as its callers read them.
 */
public class ConfirmVisitResponse extends MessageResponse {
}
