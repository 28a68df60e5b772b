package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (RateDpoToITGK); fields as its callers read them.
 */
public class DPORatingResponse extends MessageResponse {
}
