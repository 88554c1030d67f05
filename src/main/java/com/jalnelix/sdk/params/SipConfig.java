/*
 * An immutable set of SIP engine settings whose values all come from SipConfigBuilder. Every field
 * is final and copied one to one in the constructor. Adding a setting therefore means adding it in
 * three places: the field, the builder default and the copy.
 */
package com.jalnelix.sdk.params;

/**
 * Settings of the SIP engine (JalneLixPhoneService.startSipEngine and loadConfig).
 */
public class SipConfig {

    public final String userAgent;
    public final boolean logOn;
    public final int logLevel;
    public final String stunServer;
    public final int stunServerPort;
    public final String turnServer;
    public final int turnServerPort;
    public final String turnUsername;
    public final String turnPassword;
    public final int rtpPortStart;
    public final int rtpPortEnd;
    public final String audioCodecs;
    public final String videoCodecs;
    public final int rtpPacketTimeoutMs;
    public final boolean aecEnabled;
    public final boolean aecmEnabled;
    public final boolean agcEnabled;
    public final boolean nsEnabled;

    private SipConfig(SipConfigBuilder builder) {
        userAgent = builder.userAgent;
        logOn = builder.logOn;
        logLevel = builder.logLevel;
        stunServer = builder.stunServer;
        stunServerPort = builder.stunServerPort;
        turnServer = builder.turnServer;
        turnServerPort = builder.turnServerPort;
        turnUsername = builder.turnUsername;
        turnPassword = builder.turnPassword;
        rtpPortStart = builder.rtpPortStart;
        rtpPortEnd = builder.rtpPortEnd;
        audioCodecs = builder.audioCodecs;
        videoCodecs = builder.videoCodecs;
        rtpPacketTimeoutMs = builder.rtpPacketTimeoutMs;
        aecEnabled = builder.aecEnabled;
        aecmEnabled = builder.aecmEnabled;
        agcEnabled = builder.agcEnabled;
        nsEnabled = builder.nsEnabled;
    }

    /**
     * The defaults: no STUN/TURN server, echo cancellation, gain control and noise suppression on.
     */
    public static class SipConfigBuilder {
        /**
         * The builder has no setters, so every SipConfig it builds carries exactly these values.
         */
        private String userAgent = "JalneLix Android";
        private boolean logOn = true;
        private int logLevel = 3;
        private String stunServer = "";
        private int stunServerPort = 3478;
        private String turnServer = "";
        private int turnServerPort = 3478;
        private String turnUsername = "";
        private String turnPassword = "";
        /**
         * Media ports are taken from 10000 to 20000; the two bounds are kept apart, and nothing
         * checks that the start lies below the end.
         */
        private int rtpPortStart = 10000;
        private int rtpPortEnd = 20000;
        /**
         * Codec names separated by commas, passed on as one string for audio and one for video.
         */
        private String audioCodecs = "opus,PCMU,PCMA";
        private String videoCodecs = "H264,VP8";
        /**
         * 30000 ms, that is 30 seconds.
         */
        private int rtpPacketTimeoutMs = 30000;
        private boolean aecEnabled = true;
        /**
         * The aecm flag stays off while aec is on by default.
         */
        private boolean aecmEnabled = false;
        private boolean agcEnabled = true;
        private boolean nsEnabled = true;

        public SipConfig build() {
            return new SipConfig(this);
        }
    }
}
