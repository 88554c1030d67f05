// Stand-in for the SIP engine's audio stream of a call (com.cloudwebrtc.voip.mediaengine). No
// audio flows here; muting is kept as the stream's state.
package com.cloudwebrtc.voip.mediaengine;

public class AudioStream {
    private boolean micMuted;

    public CallStatistics GetCallStatistics() {
        return new CallStatistics();
    }

    public void MuteMic(boolean mute) {
        micMuted = mute;
    }
}
