package garleno.interfaces;

/**
 * Where an intercom call stands, as AppRtcSDK reports it to its StateListener.
 */
public enum CallStatus {
    /** joined the room, waiting for the door */
    CALL_WAITING,
    /** the room already has its two parties */
    CALL_IS_FULL,
    /** the room no longer exists (the door hung up) */
    CALL_NOROOM,
    /** the door left the room */
    CALL_NOBODY,
    /** the channel to the door is open */
    CALL_BEGIN,
    /** this side closed the call */
    CALL_FINISH,
    /** the door said bye */
    CALL_HANGUP
}
