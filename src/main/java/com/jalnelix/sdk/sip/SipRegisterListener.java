/*
 * Reacts to SIP registration results. A 503 failure resets the transport, sets the registration
 * state to none and sends an explicit broadcast to SipRegisterReceiver. That receiver then starts
 * a fresh registration, because it no longer sees a registering or successful state. The success,
 * progress and cleared callbacks do nothing.
 */
package com.jalnelix.sdk.sip;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cloudwebrtc.voip.sipenginev2.SipProfile;
import com.jalnelix.util.BroadcastHelper;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;

/**
 * @Package: com.jalnelix.sdk.sip
 * @ClassName: SipRegisterListener
 */
public class SipRegisterListener implements JalneLixPhoneContract.RetryRegistrationListener{

    @Override
    public void OnRegistrationSuccess(Context context, SipProfile sipProfile) {

    }

    @Override
    public void OnRegistrationFailed(Context context, SipProfile sipProfile, int errorCode, String reason) {
        Log.e("SipRegisterListener", "注册失败,code=" + errorCode + ",reason=" + reason);
        // Other failure codes are only logged, so no retry starts from here. State none must be
        // set before the broadcast, or the receiver's registering/success guard would drop the new
        // attempt.
        if (503 == errorCode) {//503：“Service temporarily unavailable”
            Log.e("SipRegisterListener", "重置端口");
            JalneLixPhoneService.instance().ResetTransport();
            JalneLixPhoneService.instance().setRegisterState(RegisterState.none);
            Intent intent = new Intent(context, SipRegisterReceiver.class);
            BroadcastHelper.sendBroadcast(context, intent);
        }
    }

    @Override
    public void OnRegistrationProgress(Context context, SipProfile sipProfile) {
    }

    @Override
    public void OnRegistrationCleared(Context context, SipProfile sipProfile) {
    }
}
