// Stand-in for the Tencent IM UI kit's entry point (com.tencent.qcloud.tim.uikit). The IM service
// can't be had: login checks that an account and its signature are given (the service's own
// signature check can't run here) and signs the account in to TIMManager; the answer comes on
// the main thread.
package com.tencent.qcloud.tim.uikit;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

public class TUIKit {
    /** Answered for a missing login parameter. */
    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void login(final String userId, final String userSig, final IUIKitCallBack callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
                    if (callback != null) {
                        callback.onError("TUIKit", ERR_INVALID_PARAMETERS, "userId or userSig is empty");
                    }
                    return;
                }
                TIMManager.getInstance().signIn(userId);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }
}
