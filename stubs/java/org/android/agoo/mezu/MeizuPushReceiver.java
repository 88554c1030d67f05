// Stand-in for the Umeng channel's Meizu push receiver base (org.android.agoo.mezu). Meizu's push
// service can't be had; its registration comes as a broadcast to the app's subclass: a push id in
// the "push_id" extra reaches onRegister; a tapped message (its JSON in the "push_message" extra)
// opens the app's Umeng click activity, as the Umeng channel does.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotifyClickActivity;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String pushId = intent.getStringExtra("push_id");
        if (pushId != null) {
            onRegister(context, pushId);
        }
        String message = intent.getStringExtra("push_message");
        if (message != null) {
            UmengNotifyClickActivity.open(context, message);
        }
    }

    public void onRegister(Context context, String pushId) {
    }
}
