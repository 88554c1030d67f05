// Stand-in for the Tencent IM SDK's manager (com.tencent.imsdk). The IM service can't be had; the
// manager keeps the signed-in user and the settings the app gives it. Callbacks run on the main
// thread.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {
    /** Answered when a call needs a signed-in user and there is none. */
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final TIMManager INSTANCE = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TIMUserConfig userConfig = new TIMUserConfig();
    private TIMOfflinePushSettings offlinePushSettings = new TIMOfflinePushSettings();
    private String loginUser;
    private TIMOfflinePushToken offlinePushToken;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void setOfflinePushSettings(TIMOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    /**
     * Keeps the token for offline pushes; with no signed-in user there is nobody to bind it to.
     */
    public void setOfflinePushToken(final TIMOfflinePushToken token, final TIMCallBack callBack) {
        final boolean loggedIn;
        synchronized (this) {
            loggedIn = loginUser != null;
            if (loggedIn) {
                offlinePushToken = token;
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (loggedIn) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /**
     * Used by TUIKit.login once the account is accepted.
     */
    public synchronized void signIn(String user) {
        loginUser = user;
    }

    public void logout(final TIMCallBack callBack) {
        final boolean wasLoggedIn;
        synchronized (this) {
            wasLoggedIn = loginUser != null;
            loginUser = null;
        }
        if (callBack == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (wasLoggedIn) {
                    callBack.onSuccess();
                } else {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                }
            }
        });
    }
}
