/*
 * Immutable settings for a call's video, made through VideoConfigBuilder: build() passes the
 * builder to the private constructor, which copies width, height and bit rate from the chosen
 * VideoSize (QVGA unless another is set).
 */
package com.jalnelix.sdk.params;

import com.jalnelix.util.VideoSize;

/**
 * Size, frame rate and bit rate of the video sent in a call.
 */
public class VideoConfig {

    public final VideoSize videoSize;
    public final int width;
    public final int height;
    public final int frameRate;
    public final int bitRate;

    private VideoConfig(VideoConfigBuilder builder) {
        videoSize = builder.videoSize;
        width = videoSize.width;
        height = videoSize.height;
        // Not taken from the builder, so every config has 15 fps whatever size is chosen.
        frameRate = 15;
        bitRate = videoSize.bitRate;
    }

    @Override
    public String toString() {
        // QVGA prints as "VideoConfig{QVGA 320x240 15fps 256kbps}".
        return "VideoConfig{" + videoSize + " " + width + "x" + height + " " + frameRate + "fps " + bitRate + "kbps}";
    }

    public static class VideoConfigBuilder {
        private VideoSize videoSize = VideoSize.QVGA;

        public VideoConfigBuilder videoSize(VideoSize videoSize) {
            this.videoSize = videoSize;
            return this;
        }

        public VideoConfig build() {
            return new VideoConfig(this);
        }
    }
}
