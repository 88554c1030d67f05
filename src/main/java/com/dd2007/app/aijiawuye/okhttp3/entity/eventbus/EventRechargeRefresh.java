/*
 * Immutable wrapper around one boolean state, fixed by the constructor and read via isState.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.eventbus;

public class EventRechargeRefresh {

    private boolean state;

    public EventRechargeRefresh(boolean state) {
        this.state = state;
    }

    public boolean isState() {
        return state;
    }
}
