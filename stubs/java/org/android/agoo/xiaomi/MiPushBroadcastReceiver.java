// Stand-in for the Umeng channel's Xiaomi push receiver base (org.android.agoo.xiaomi). Xiaomi's
// push service can't be had; what it would deliver comes as a broadcast to the app's subclass:
// a MiPushCommandMessage in the "command_message" extra reaches onReceiveRegisterResult, a
// MiPushMessage in the "push_message" extra reaches onNotificationMessageClicked, which opens the
// app's Umeng click activity with the message's content, as the Umeng channel does.
package org.android.agoo.xiaomi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotifyClickActivity;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class MiPushBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object command = intent.getSerializableExtra("command_message");
        if (command instanceof MiPushCommandMessage) {
            onReceiveRegisterResult(context, (MiPushCommandMessage) command);
        }
        Object message = intent.getSerializableExtra("push_message");
        if (message instanceof MiPushMessage) {
            onNotificationMessageClicked(context, (MiPushMessage) message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        UmengNotifyClickActivity.open(context, message.getContent());
    }
}
