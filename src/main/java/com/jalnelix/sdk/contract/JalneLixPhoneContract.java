package com.jalnelix.sdk.contract;

import android.content.Context;

import com.cloudwebrtc.voip.mediaengine.StreamType;
import com.cloudwebrtc.voip.sipenginev2.Call;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.cloudwebrtc.voip.sipenginev2.SipProfile;

/**
 * Callbacks of JalneLixPhoneService: calls (pushed and SIP) and SIP registration.
 */
public interface JalneLixPhoneContract {

    /**
     * The service's main call listener; its class is saved so it can be made again after a restart.
     */
    interface CallStateListener {
        void OnPushCallStateChange(Context context, CallState callState);

        void OnCallStateChange(Context context, long callId, Call call, CallState callState);

        void OnDtmf(Call call, String dtmf);

        void OnMediaStreamReady(Call call, StreamType streamType);
    }

    /**
     * What a call screen hears, relayed by IncomingListener.
     */
    interface InCallStateListener {
        void OnPushCallStateChange(Context context, CallState callState);

        void OnCallStateChange(Context context, long callId, Call call, CallState callState);

        void OnMediaStreamReady(Call call, StreamType streamType);

        void OnDtmfMessageLListner(Call call, String dtmf);
    }

    /**
     * The service's main registration listener; its class is saved like CallStateListener's.
     */
    interface RetryRegistrationListener {
        void OnRegistrationProgress(Context context, SipProfile profile);

        void OnRegistrationSuccess(Context context, SipProfile profile);

        void OnRegistrationCleared(Context context, SipProfile profile);

        void OnRegistrationFailed(Context context, SipProfile profile, int errorCode, String reason);
    }

    interface RegistrationListener {
        void OnRegistrationProgress(SipProfile profile);

        void OnRegistrationSuccess(SipProfile profile);

        void OnRegistrationCleared(SipProfile profile);

        void OnRegistrationFailed(SipProfile profile, int errorCode, String reason);
    }
}
