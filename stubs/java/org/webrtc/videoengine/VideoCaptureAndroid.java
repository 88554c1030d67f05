// Stand-in for WebRTC's camera capturer (org.webrtc.videoengine): keeps the view that shows the
// local preview. No camera is opened here, so the preview stays blank.
package org.webrtc.videoengine;

import android.view.SurfaceView;

public class VideoCaptureAndroid {
    private static SurfaceView localPreview;

    public static synchronized void setLocalPreview(SurfaceView view) {
        localPreview = view;
    }
}
