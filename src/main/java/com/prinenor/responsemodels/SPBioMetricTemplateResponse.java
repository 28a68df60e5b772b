package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (Confirm_Visit_by_UserCode); fields as its callers read them.
 */
public class SPBioMetricTemplateResponse extends BioMetricTemplateResponse {
}
