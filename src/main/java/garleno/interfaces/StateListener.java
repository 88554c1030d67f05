package garleno.interfaces;

/**
 * What a call screen hears from RTCSDK. Callbacks come on the main thread.
 */
public interface StateListener {

    void onWebSocketOpen();

    /**
     * A frame from the door: {"r":room,"u":user,"message":{...}}.
     */
    void onMessage(String message);

    /**
     * 0 the channel failed, 2 the channel could not be used, 3 the room could not be joined.
     */
    void onError(int code);

    void onClose();

    void onStatusChange(CallStatus callStatus);

    void logAndToast(String s);
}
