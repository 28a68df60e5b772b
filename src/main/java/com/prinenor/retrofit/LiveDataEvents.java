/*
 * Callback for API results: the bean and its ApiType, or a failure message.
 */
package com.prinenor.retrofit;

import com.prinenor.beans.LiveDataBean;

public interface LiveDataEvents {
    void onSuccess(final LiveDataBean model, ApiType apiType);
    void onFailure(String message);
}
