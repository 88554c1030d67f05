// Stand-in for the Umeng push SDK's agent (com.umeng.message). The push service can't be had:
// registering gives this device a token of its own (made once, then kept in the app's
// preferences) and hands it to the callback on the main thread; aliases are kept in the same
// preferences. Messages reach the app as the push channel would hand them over: a test starts
// UmengNotifyClickActivity's subclass with the message JSON in the "body" extra.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";
    private static PushAgent instance;

    private final SharedPreferences preferences;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(System.currentTimeMillis());
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        final String deviceToken = token;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(deviceToken);
                }
            });
        }
    }

    /**
     * Removes the alias of that type; fails when none of that value is set.
     */
    public void deleteAlias(String alias, String type, final UTrack.ICallBack callback) {
        final boolean removed;
        if (TextUtils.isEmpty(alias) || TextUtils.isEmpty(type)) {
            removed = false;
        } else {
            String key = "alias_" + type;
            removed = alias.equals(preferences.getString(key, null));
            if (removed) {
                preferences.edit().remove(key).apply();
            }
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onMessage(removed, removed ? "" : "alias not set");
                }
            });
        }
    }
}
