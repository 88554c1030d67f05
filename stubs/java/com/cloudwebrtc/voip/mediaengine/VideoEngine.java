// Stand-in for the SIP engine's video engine (com.cloudwebrtc.voip.mediaengine): reads the
// cameras' mounting angles from Android's camera API.
package com.cloudwebrtc.voip.mediaengine;

import android.hardware.Camera;

public class VideoEngine {
    /**
     * The orientation of the first camera facing that way, 0 when there is none.
     */
    public int GetCameraOrientation(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return info.orientation;
            }
        }
        return 0;
    }
}
