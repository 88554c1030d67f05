// Stand-in for the missing session watcher of the UnionPay (chinaums) payment SDK
// (com.chinaums.pppay.app): the listener that a session event would be handed to.
package com.chinaums.pppay.app;

public class SessionWatcher {
    private final AppSession.SessionListener listener;

    public SessionWatcher(AppSession.SessionListener listener) {
        this.listener = listener;
    }
}
