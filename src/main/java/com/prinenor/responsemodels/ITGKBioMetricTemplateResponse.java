package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (Confirm_Visit_by_LoginId); fields as its callers read them.
 */
public class ITGKBioMetricTemplateResponse extends BioMetricTemplateResponse {
}
