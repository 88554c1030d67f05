/*
 * Call video sizes from 176x144 up to 1280x720, each with its bit rate in kbps; getValue() and
 * fromValue() turn a size into its saved name and back.
 */
package com.jalnelix.util;

/**
 * The video sizes a call steps through (JalneLixPhoneService.nextVideoConfig), saved by value.
 */
public enum VideoSize {
    QCIF("QCIF", 176, 144, 128),
    QVGA("QVGA", 320, 240, 256),
    CIF("CIF", 352, 288, 384),
    VGA("VGA", 640, 480, 768),
    HD("HD", 1280, 720, 1536);

    private final String value;
    public final int width;
    public final int height;
    public final int bitRate;

    VideoSize(String value, int width, int height, int bitRate) {
        this.value = value;
        this.width = width;
        this.height = height;
        this.bitRate = bitRate;
    }

    public String getValue() {
        return value;
    }

    /**
     * An unknown value means QVGA.
     */
    public static VideoSize fromValue(String value) {
        // The name must match exactly with equals, so "qvga" or null falls through to QVGA.
        for (VideoSize size : values()) {
            if (size.value.equals(value)) {
                return size;
            }
        }
        return QVGA;
    }
}
