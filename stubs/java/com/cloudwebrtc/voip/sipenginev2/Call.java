// Stand-in for the SIP engine's call handle (com.cloudwebrtc.voip.sipenginev2).
package com.cloudwebrtc.voip.sipenginev2;

import com.cloudwebrtc.voip.mediaengine.MediaStream;

public interface Call {
    String GetCallerId();

    String GetUniqueId();

    int GetErrorCode();

    String GetDeviceType();

    Direction GetDirection();

    SipProfile GetProfile();

    CallState GetCallState();

    boolean GetSupportVideo();

    MediaStream GetMediaStream();

    void Accept(boolean withAudio, boolean withVideo);

    void Reject(int code, String reason);

    void Hangup();

    void UpdateCall(boolean withVideo);

    void SendDtmf(DtmfMethod method, String dtmf, boolean playTone);
}
