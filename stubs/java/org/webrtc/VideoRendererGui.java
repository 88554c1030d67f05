// Stand-in for WebRTC's OpenGL renderer (org.webrtc): keeps the GLSurfaceView it draws into and
// hands out the callbacks of a render area (position and size in percent of the view). No frames
// arrive here, so nothing is drawn; the ready callback runs once the view is set, as when the GL
// surface is created.
package org.webrtc;

import android.opengl.GLSurfaceView;

public class VideoRendererGui {
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED
    }

    static class Area implements VideoRenderer.Callbacks {
        final int x, y, width, height;
        final ScalingType scalingType;
        final boolean mirror;

        Area(int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            this.scalingType = scalingType;
            this.mirror = mirror;
        }
    }

    private static GLSurfaceView surface;

    public static synchronized void setView(GLSurfaceView view, Runnable eglContextReadyCallback) {
        surface = view;
        if (eglContextReadyCallback != null) {
            eglContextReadyCallback.run();
        }
    }

    public static synchronized VideoRenderer.Callbacks create(int x, int y, int width, int height, ScalingType scalingType, boolean mirror) {
        return new Area(x, y, width, height, scalingType, mirror);
    }
}
