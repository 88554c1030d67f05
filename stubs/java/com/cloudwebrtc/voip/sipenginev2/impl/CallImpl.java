// Stand-in for the SIP engine's call handle (com.cloudwebrtc.voip.sipenginev2.impl): a call id
// resolved against the running engine, so handles made for the same id see the same call. An id
// the engine doesn't know (or one from a terminated engine) reads as an ended call.
package com.cloudwebrtc.voip.sipenginev2.impl;

import com.cloudwebrtc.voip.mediaengine.MediaStream;
import com.cloudwebrtc.voip.sipenginev2.Call;
import com.cloudwebrtc.voip.sipenginev2.CallSession;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.cloudwebrtc.voip.sipenginev2.Direction;
import com.cloudwebrtc.voip.sipenginev2.DtmfMethod;
import com.cloudwebrtc.voip.sipenginev2.SipEngine;
import com.cloudwebrtc.voip.sipenginev2.SipProfile;

public class CallImpl implements Call {
    private final long callId;

    public CallImpl(long callId) {
        this.callId = callId;
    }

    private CallSession session() {
        SipEngine engine = SipEngine.current();
        return engine == null ? null : engine.GetCallManager().session(callId);
    }

    @Override
    public String GetCallerId() {
        CallSession session = session();
        return session == null ? "" : session.getRemote();
    }

    @Override
    public String GetUniqueId() {
        return String.valueOf(callId);
    }

    @Override
    public int GetErrorCode() {
        CallSession session = session();
        return session == null ? 0 : session.getErrorCode();
    }

    @Override
    public String GetDeviceType() {
        CallSession session = session();
        return session == null ? "" : session.getDeviceType();
    }

    @Override
    public Direction GetDirection() {
        CallSession session = session();
        return session == null ? Direction.Outgoing : session.getDirection();
    }

    @Override
    public SipProfile GetProfile() {
        CallSession session = session();
        return session == null ? null : session.getProfile();
    }

    @Override
    public CallState GetCallState() {
        CallSession session = session();
        return session == null ? CallState.Unknown : session.getState();
    }

    @Override
    public boolean GetSupportVideo() {
        CallSession session = session();
        return session != null && session.getSupportVideo();
    }

    @Override
    public MediaStream GetMediaStream() {
        CallSession session = session();
        return session == null ? new MediaStream() : session.getMediaStream();
    }

    @Override
    public void Accept(boolean withAudio, boolean withVideo) {
        CallSession session = session();
        if (session != null) {
            session.accept(withAudio, withVideo);
        }
    }

    @Override
    public void Reject(int code, String reason) {
        CallSession session = session();
        if (session != null) {
            session.reject(code, reason);
        }
    }

    @Override
    public void Hangup() {
        CallSession session = session();
        if (session != null) {
            session.hangup();
        }
    }

    @Override
    public void UpdateCall(boolean withVideo) {
        CallSession session = session();
        if (session != null) {
            session.update(withVideo);
        }
    }

    /**
     * Tones go to the far end in the media or signalling path; nothing answers them here.
     */
    @Override
    public void SendDtmf(DtmfMethod method, String dtmf, boolean playTone) {
    }

    @Override
    public String toString() {
        return "Call{id=" + callId + ", state=" + GetCallState() + "}";
    }
}
