/*
 * Passes SIP call events on to in-app subscribers. Each call-state change is first sent as a
 * "com.jalnelix.call.state" broadcast that carries the state's integer value. It is then passed to
 * every registered InCallStateListener. DTMF and media-stream events go only to the listeners. The
 * subscriber list is static, so every IncomingListener instance reaches the same subscribers, and
 * a newly created instance keeps the earlier registrations.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;

import com.cloudwebrtc.voip.mediaengine.StreamType;
import com.cloudwebrtc.voip.sipenginev2.Call;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.jalnelix.log.Logger;
import com.jalnelix.util.BroadcastHelper;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package: com.jalnelix.sdk.sip
 * @ClassName: IncomingListener
 * @Description: 门铃呼叫监听类
 */
public class IncomingListener implements JalneLixPhoneContract.CallStateListener{

    /**
     * call 状态产生的监听器列表
     */
    private static List<JalneLixPhoneContract.InCallStateListener> stateListeners = new ArrayList<>();

    /**
     * Adding is idempotent: contains() uses the listener's equals, so adding the same listener
     * twice leaves one entry, which is called once per event.
     */
    public static void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added does nothing. Add or remove only outside a
     * dispatch, because the for-each loops below throw ConcurrentModificationException if the list
     * changes while they iterate.
     */
    public static void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        stateListeners.remove(listener);
    }

    /**
     * 呼叫等待时接收到 push 消息的回调
     */
    @Override
    public void OnPushCallStateChange(Context context, CallState callState) {
        //---------------------------------------------------------------------------
        //刷新 Call 相关状态广播
        Intent intent = new Intent("com.jalnelix.call.state");
        // The state travels as its IntgerValue() integer, so receivers must compare it with
        // CallState integer values rather than with the enum.
        intent.putExtra("call_state", callState.IntgerValue());
        // Only the push incoming state carries the avatar URL, read from the service when the
        // callback fires; every other state sends the state alone.
        if(callState.IntgerValue() == CallState.PushInconnimg.IntgerValue()) {
            Logger.log("---IncomingListener---OnPushCallStateChange-----income_avatar_url:" +JalneLixPhoneService.instance().getIncomeAvatarUrl());
            intent.putExtra("income_avatar_url", JalneLixPhoneService.instance().getIncomeAvatarUrl());
        }
        // The broadcast is sent before the listener loop, so an exception thrown by a listener
        // cannot stop it.
        BroadcastHelper.sendBroadcast(context, intent);
        //---------------------------------------------------------------------------

        for (JalneLixPhoneContract.InCallStateListener listener:stateListeners) {
            listener.OnPushCallStateChange(context, callState);
        }
    }

    /**
     * SIP状态回调, Call相关通知接口
     */
    @Override
    public void OnCallStateChange(Context context, long callID, Call call, CallState callState) {
        //---------------------------------------------------------------------------
        //刷新 Call 相关状态广播
        Intent intent = new Intent("com.jalnelix.call.state");
        // Unlike the push path, this broadcast identifies the call by its callID under "call_info"
        // and never includes the avatar URL.
        intent.putExtra("call_info", callID);
        intent.putExtra("call_state", callState.IntgerValue());
        BroadcastHelper.sendBroadcast(context, intent);
        //---------------------------------------------------------------------------

        for (JalneLixPhoneContract.InCallStateListener listener:stateListeners) {
            listener.OnCallStateChange(context, callID, call, callState);
        }
    }

    /**
     * DTMF 信息返回
     */
    @Override
    public void OnDtmf(Call call, String dtmf) {
        // DTMF events are not broadcast; only registered listeners receive the call and the digits
        // string, through OnDtmfMessageLListner.
        for (JalneLixPhoneContract.InCallStateListener listener:stateListeners) {
            listener.OnDtmfMessageLListner(call, dtmf);
        }
    }

    /**
     * 媒体流连接成功的回调
     */
    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {
        // Stream-ready events also go to listeners only, with the stream type telling which media
        // stream connected.
        for (JalneLixPhoneContract.InCallStateListener listener:stateListeners) {
            listener.OnMediaStreamReady(call, streamType);
        }
    }
}
