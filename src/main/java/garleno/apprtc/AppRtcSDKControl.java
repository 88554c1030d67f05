package garleno.apprtc;

/**
 * Switches of the intercom SDK.
 */
public class AppRtcSDKControl {

    /**
     * Whether LogUtil prints.
     */
    public static boolean DEVELOPE_MODE = false;
}
