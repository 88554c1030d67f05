// Stand-in for the Baidu RTC SDK's video view (com.baidu.rtc). No video is decoded here: the view
// draws nothing.
package com.baidu.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RTCVideoView extends FrameLayout {
    public RTCVideoView(Context context) {
        super(context);
    }

    public RTCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
