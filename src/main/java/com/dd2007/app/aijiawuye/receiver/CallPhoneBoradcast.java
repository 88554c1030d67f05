/*
 * Turns incoming-call broadcasts into a launch of CallActivity. onReceive ignores the broadcast
 * while CallActivity reports itself active or when the intent has no call_state int. Otherwise it
 * converts the code with CallState.fromInt, and only for PushNewCall, PushInconnimg or NewCall
 * starts the activity in a new task. It forwards the raw code and, for PushInconnimg only, the
 * avatar URL.
 */
package com.dd2007.app.aijiawuye.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.CallActivity;

public class CallPhoneBoradcast extends BroadcastReceiver {

    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA};

    /**
     * Set in onReceive and read by startCallActivity, so they must be assigned before it is
     * called.
     */
    private Context context;
    private CallState callState;
    private int callStateCode;
    private String avatarUrl;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        //如果正在通话中则直接忽略
        if (CallActivity.isActive()) {
            Log.d("CallPhoneBoradcast", "正在通话当中 。。。。");
            return;
        }
        // -1 is the default returned when the extra is absent, so it marks a broadcast that
        // carries no call state.
        callStateCode = intent.getIntExtra("call_state", -1);

        if (callStateCode == -1) {
            return;
        }
        callState = CallState.fromInt(callStateCode);
        avatarUrl = intent.getStringExtra("income_avatar_url");
        //接受到呼叫信息启动CallActivity
        if (callState == CallState.PushNewCall
                || callState == CallState.PushInconnimg
                || callState == CallState.NewCall) {
            startCallActivity();
        }
    }

    private void startCallActivity() {
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra("call_state", callStateCode);
        if (callState == CallState.PushInconnimg) {
            intent.putExtra("avatar_url", avatarUrl);
        }
        // Required because the receiver's context is not an Activity, and starting an activity
        // from such a context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }
}
