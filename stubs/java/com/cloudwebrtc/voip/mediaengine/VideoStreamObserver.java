// Stand-in for the SIP engine's video stream observer (com.cloudwebrtc.voip.mediaengine).
package com.cloudwebrtc.voip.mediaengine;

public interface VideoStreamObserver {
    void OnIncomingRate(int video_channel, int framerate, int bitrate);

    void OnOutgoingRate(int video_channel, int framerate, int bitrate);

    void OnVideoFrameSizeChanged(int video_channel, int width, int height);
}
