/*
 * Immutable wrapper around one boolean state, set once in the constructor and read via isState.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class EventSetPassword {

    private boolean state;

    public EventSetPassword(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
