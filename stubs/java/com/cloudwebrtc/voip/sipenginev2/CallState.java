// Stand-in for the SIP engine's call states (com.cloudwebrtc.voip.sipenginev2), with the codes
// that the engine's events and the app's broadcasts carry. The Push* states are the app's own,
// for calls announced over MQTT before any SIP call exists; 15 is the push hang-up that
// JalneLixPhoneService.noCallHangUp sends.
package com.cloudwebrtc.voip.sipenginev2;

public enum CallState {
    Unknown(0), NewCall(1), Cancel(2), Failed(3), Rejected(4), EarlyMedia(5), Ringing(6), Answered(7),
    Hangup(8), Pausing(9), Paused(10), Resuming(11), Resumed(12), Updating(13), Updated(14),
    PushHangUp(15), PushNewCall(16), PushInconnimg(17);

    private final int value;

    CallState(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }

    public static CallState fromInt(int value) {
        for (CallState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        return Unknown;
    }
}
