// Stand-in for the intercom vendor's WebRTC video view (org.webrtc.zzwtec). No video is decoded
// here: the view draws nothing.
package org.webrtc.zzwtec;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView {
    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
