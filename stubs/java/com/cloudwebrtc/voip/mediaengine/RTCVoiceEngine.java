// Stand-in for the SIP engine's voice engine (com.cloudwebrtc.voip.mediaengine). Echo
// cancellation, gain control and noise suppression act on audio that doesn't flow here, so their
// modes are only kept; the loudspeaker is switched on the device's AudioManager.
package com.cloudwebrtc.voip.mediaengine;

import android.content.Context;
import android.media.AudioManager;

public class RTCVoiceEngine {
    private final Context context;
    private int aecMode;
    private int agcMode;
    private int nsMode;

    RTCVoiceEngine(Context context) {
        this.context = context;
    }

    public void SetAECMode(int enable, int mode) {
        aecMode = enable == 0 ? 0 : mode;
    }

    public void SetAGCMode(int enable, int mode) {
        agcMode = enable == 0 ? 0 : mode;
    }

    public void SetNSMode(int enable, int mode) {
        nsMode = enable == 0 ? 0 : mode;
    }

    public void SetLoudspeakerStatus(boolean enable) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(enable);
        }
    }
}
