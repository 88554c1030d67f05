/*
 * Keeps one SipInfoData in memory and mirrors it as Gson JSON in a private SharedPreferences file.
 * Reads load it lazily, setSipInfo replaces both copies and clear removes both. The preferences
 * come from JalnelixSDKManager's context, so that context must be set before any call.
 */
package com.jalnelix.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.model.SipInfoData;

/**
 * The SIP and MQTT account of the logged-in user (from appOpen), kept across restarts so the phone
 * service can register again on its own.
 */
public class SipInfoManager {

    private static final String PREFS = "jalnelix_sip_info";
    private static final String KEY = "sip_info";
    private static SipInfoManager instance;
    private SipInfoData sipInfo;

    public static synchronized SipInfoManager getInstance() {
        if (instance == null) {
            instance = new SipInfoManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return JalnelixSDKManager.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized SipInfoData getSipInfo() {
        // Only a read while nothing is cached touches the preferences. A missing key leaves
        // sipInfo null, so the next read tries again.
        if (sipInfo == null) {
            String json = prefs().getString(KEY, null);
            if (json != null) {
                sipInfo = new Gson().fromJson(json, SipInfoData.class);
            }
        }
        return sipInfo;
    }

    public synchronized void setSipInfo(SipInfoData info) {
        sipInfo = info;
        // apply writes in the background, but readers see the new value at once because the cached
        // copy is set first.
        prefs().edit().putString(KEY, new Gson().toJson(info)).apply();
    }

    public synchronized void clear() {
        sipInfo = null;
        prefs().edit().remove(KEY).apply();
    }

    /**
     * Registration needs a number, a password and a domain.
     */
    public boolean isValid() {
        // Null and empty strings both count as missing.
        SipInfoData info = getSipInfo();
        return info != null && !TextUtils.isEmpty(info.sip_no) && !TextUtils.isEmpty(info.sip_password)
                && !TextUtils.isEmpty(info.sip_domain);
    }
}
