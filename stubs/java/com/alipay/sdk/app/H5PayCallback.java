// Stand-in for the Alipay SDK's web payment callback (com.alipay.sdk.app).
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
