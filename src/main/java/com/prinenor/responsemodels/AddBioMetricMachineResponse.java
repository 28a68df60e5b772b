package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (REGISTRATION_BIO_METRIC_MACHINE); fields as its callers read them.
 */
public class AddBioMetricMachineResponse extends MessageResponse {
}
