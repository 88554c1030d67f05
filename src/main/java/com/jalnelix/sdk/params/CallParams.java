/*
 * The builder fixes the callee, the extension headers and the video flag. Everything else is set
 * afterwards through setters while the call is being prepared, and toString lists every field for
 * logging.
 */
package com.jalnelix.sdk.params;

import java.util.HashMap;

/**
 * What JalneLixPhoneService dials: the callee, the SIP extension headers and how the call is made,
 * plus a description of the call for the call record and the log.
 */
public class CallParams {

    private final String callee;
    /**
     * Same map object as the builder's, not a copy: headers added to the builder after build also
     * appear here, and the getter hands out that live map.
     */
    private final HashMap<String, String> extensionHeaders;
    private boolean supportVideo;
    private boolean sendCallInfo;
    private boolean sendAlertInfo;
    private String doorName;
    private String doorId;
    private String roomId;
    private String direction;
    private String description;
    /**
     * Both device types stay UNKNOWN until their setters are called.
     */
    private DeviceType callerType = DeviceType.UNKNOWN;
    private DeviceType calleeType = DeviceType.UNKNOWN;

    /**
     * Only three values come from the builder; sendCallInfo and the door, room, direction and
     * description fields start as false or null.
     */
    private CallParams(CallParamsBuilder builder) {
        callee = builder.callee;
        extensionHeaders = builder.headers;
        supportVideo = builder.supportVideo;
    }

    public String getCallee() {
        return callee;
    }

    public HashMap<String, String> getExtensionHeaders() {
        return extensionHeaders;
    }

    public boolean isSupportVideo() {
        return supportVideo;
    }

    /**
     * Unlike the callee, the video flag can still be changed after build.
     */
    public void setSupportVideo(boolean supportVideo) {
        this.supportVideo = supportVideo;
    }

    public boolean isSendCallInfo() {
        return sendCallInfo;
    }

    public void setSendCallInfo(boolean sendCallInfo) {
        this.sendCallInfo = sendCallInfo;
    }

    public boolean isSendAlertInfo() {
        return sendAlertInfo;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCallerType(DeviceType callerType) {
        this.callerType = callerType;
    }

    public void setCalleeType(DeviceType calleeType) {
        this.calleeType = calleeType;
    }

    @Override
    public String toString() {
        // Door, room, direction and description print as 'null' when their setters were never
        // called.
        return "CallParams{callee='" + callee + '\'' +
                ", headers=" + extensionHeaders +
                ", supportVideo=" + supportVideo +
                ", sendCallInfo=" + sendCallInfo +
                ", sendAlertInfo=" + sendAlertInfo +
                ", doorName='" + doorName + '\'' +
                ", doorId='" + doorId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", direction='" + direction + '\'' +
                ", description='" + description + '\'' +
                ", callerType=" + callerType +
                ", calleeType=" + calleeType +
                '}';
    }

    public static class CallParamsBuilder {
        private final String callee;
        private final HashMap<String, String> headers = new HashMap<>();
        private boolean supportVideo;

        public CallParamsBuilder(String callee) {
            this.callee = callee;
        }

        /**
         * A second header with the same name replaces the first, since the map keeps one value per
         * key.
         */
        public CallParamsBuilder addHeader(String name, String value) {
            headers.put(name, value);
            return this;
        }

        /**
         * Defaults to false if this is never called.
         */
        public CallParamsBuilder supportVideo(boolean supportVideo) {
            this.supportVideo = supportVideo;
            return this;
        }

        public CallParams build() {
            return new CallParams(this);
        }
    }
}
