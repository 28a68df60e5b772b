package com.prinenor.responsemodels;

/**
 * Gson reply of protocol B (INSERT_ANDROID_USER_DATA); fields as its callers read them.
 */
public class AndroidUserDataResponse extends MessageResponse {
}
