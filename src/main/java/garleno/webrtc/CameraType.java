/*
 * Integer constants identifying the back camera (0) and front camera (1).
 */
package garleno.webrtc;

public class CameraType {
    public static int BACK_CAMERA = 0;
    public static int FRONT_CAMERA = 1;
}
