// Stand-in for the Tencent IM SDK's user status listener (com.tencent.imsdk).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
    void onForceOffline();

    void onUserSigExpired();
}
