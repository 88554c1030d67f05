// Stand-in for the SIP engine's video rates and frame size (com.cloudwebrtc.voip.mediaengine).
package com.cloudwebrtc.voip.mediaengine;

public class VideoFrameInfo {
    public int rx_bitrate;
    public int rx_framerate;
    public int tx_bitrate;
    public int tx_framerate;
    public int rx_video_width;
    public int rx_video_height;
}
