package com.prinenor.requestmodels;

import com.prinenor.responsemodels.MessageResponse;

/**
 * Gson reply of protocol B (Set_Visit); fields as its callers read them.
 */
public class SetVisitResponse extends MessageResponse {
}
