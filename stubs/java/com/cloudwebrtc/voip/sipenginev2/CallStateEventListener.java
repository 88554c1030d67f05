// Stand-in for the SIP engine's call observer (com.cloudwebrtc.voip.sipenginev2): state codes are
// CallState values, stream codes StreamType values.
package com.cloudwebrtc.voip.sipenginev2;

public interface CallStateEventListener {
    void OnCallStateChange(long callId, int code);

    void OnDtmf(long callId, String dtmf);

    void OnMediaStreamReady(long callId, int stream_type_code);
}
