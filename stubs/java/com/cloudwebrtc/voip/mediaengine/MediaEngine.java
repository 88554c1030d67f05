// Stand-in for the SIP engine's media engine (com.cloudwebrtc.voip.mediaengine): the voice and
// video engines of the device.
package com.cloudwebrtc.voip.mediaengine;

import android.content.Context;

public class MediaEngine {
    private final RTCVoiceEngine voiceEngine;
    private final VideoEngine videoEngine = new VideoEngine();

    public MediaEngine(Context context) {
        voiceEngine = new RTCVoiceEngine(context);
    }

    public RTCVoiceEngine GetVoiceEngine() {
        return voiceEngine;
    }

    public VideoEngine GetVideoEngine() {
        return videoEngine;
    }
}
