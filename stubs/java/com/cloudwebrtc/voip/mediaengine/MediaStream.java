// Stand-in for the SIP engine's media of one call (com.cloudwebrtc.voip.mediaengine).
package com.cloudwebrtc.voip.mediaengine;

public class MediaStream {
    private final AudioStream audioStream = new AudioStream();
    private final VideoStream videoStream = new VideoStream();

    public AudioStream GetAudioStream() {
        return audioStream;
    }

    public VideoStream GetVideoStream() {
        return videoStream;
    }
}
