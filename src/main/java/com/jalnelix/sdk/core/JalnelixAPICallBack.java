package com.jalnelix.sdk.core;

import com.jalnelix.sdk.core.exception.CustomerThrowable;

/**
 * Result of one IJalnelixAPIManager call, delivered on the main thread.
 */
public interface JalnelixAPICallBack<T> {

    void onResponse(T response);

    void onFailure(CustomerThrowable throwable);
}
