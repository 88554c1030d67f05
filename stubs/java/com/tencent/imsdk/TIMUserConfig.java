// Stand-in for the Tencent IM SDK's user settings (com.tencent.imsdk): the status listener.
package com.tencent.imsdk;

public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }
}
