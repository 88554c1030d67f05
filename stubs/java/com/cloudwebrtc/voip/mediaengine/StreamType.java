// Stand-in for the SIP engine's media stream kinds (com.cloudwebrtc.voip.mediaengine), with the
// codes the engine's media-ready events carry.
package com.cloudwebrtc.voip.mediaengine;

public enum StreamType {
    AudioStream(0), VideoStream(1);

    private final int value;

    StreamType(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }

    public static StreamType fromInt(int value) {
        return value == 1 ? VideoStream : AudioStream;
    }
}
