// Stand-in for the Huawei push SDK's receiver base (com.huawei.hms.support.api.push). Huawei's
// push service can't be had; its token comes as a broadcast to the app's subclass: a token in the
// "device_token" extra reaches onToken.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String token = intent.getStringExtra("device_token");
        if (token != null) {
            onToken(context, token);
        }
    }

    public void onToken(Context context, String token) {
    }
}
