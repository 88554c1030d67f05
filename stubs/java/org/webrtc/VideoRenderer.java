// Stand-in for WebRTC's video renderer (org.webrtc) as the SIP media engine uses it: it wraps the
// frame callbacks that VideoRendererGui made. No frames are decoded here, so nothing is drawn;
// nativeVideoRenderer is the handle the engine's video stream takes (0 once disposed).
package org.webrtc;

public class VideoRenderer {
    public interface Callbacks {
    }

    private static long nextHandle = 1;

    public long nativeVideoRenderer;
    private Callbacks callbacks;

    public VideoRenderer(Callbacks callbacks) {
        this.callbacks = callbacks;
        synchronized (VideoRenderer.class) {
            nativeVideoRenderer = nextHandle++;
        }
    }

    public void dispose() {
        callbacks = null;
        nativeVideoRenderer = 0;
    }
}
