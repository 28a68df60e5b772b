package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (ADD_CENTER_LOCATION); fields as its callers read them.
 */
public class AddCenterLocationResponse extends MessageResponse {
}
