package com.dd2007.app.aijiawuye.tools;

import android.os.Handler;
import android.view.View;

/**
 * Restarts a list's one-second countdown tick when one of its countdown views is attached again,
 * unless a tick is already queued; the list's handler stops ticking while none is attached.
 */
public class CountdownAttachListener implements View.OnAttachStateChangeListener {
    private final Handler handler;
    private final int what;

    public CountdownAttachListener(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!handler.hasMessages(what)) {
            handler.sendEmptyMessageDelayed(what, 1000);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
