/*
 * Immutable wrapper around one finish flag, set once by the constructor.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class EventFinishActivity {

    private boolean finish;

    public EventFinishActivity(boolean finish) {
        this.finish = finish;
    }

    public boolean isFinish() {
        return finish;
    }
}
