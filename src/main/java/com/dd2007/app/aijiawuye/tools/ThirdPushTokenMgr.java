package com.dd2007.app.aijiawuye.tools;

import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushToken;

/**
 * Hands the token of the phone maker's push service (Xiaomi, Huawei, Meizu) to the IM service, so
 * that chat messages reach the user while the app is closed.
 */
public class ThirdPushTokenMgr {

    private static final String TAG = "ThirdPushTokenMgr";
    /** The certificate id the IM console issues for the app's push; none is configured here. */
    private static final long PUSH_BUSSID = 0;

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        this.thirdPushToken = token;
    }

    /** Sends the kept token; nothing is sent before a maker's service has given one. */
    public void setPushTokenToTIM() {
        if (TextUtils.isEmpty(thirdPushToken)) {
            return;
        }
        TIMOfflinePushToken param = new TIMOfflinePushToken(PUSH_BUSSID, thirdPushToken);
        TIMManager.getInstance().setOfflinePushToken(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.i(TAG, "setOfflinePushToken failed " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.i(TAG, "setOfflinePushToken success");
            }
        });
    }
}
