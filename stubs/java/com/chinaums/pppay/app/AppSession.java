// Stand-in for the missing session part of the UnionPay (chinaums) payment SDK
// (com.chinaums.pppay.app). UnionPay's payment service can't be reached here, so no payment
// session is ever opened: the session key and token stay empty and no session event reaches the
// watchers, which a pay timer therefore reports as timed out (unpaid).
package com.chinaums.pppay.app;

import java.util.ArrayList;
import java.util.List;

public class AppSession {
    public interface SessionListener {
        void onSessionEvent();
    }

    private static final AppSession INSTANCE = new AppSession();

    private final List<SessionWatcher> watchers = new ArrayList<>();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    public static String getSessionKey() {
        return null;
    }

    public static String getSessionToken() {
        return null;
    }

    public synchronized void addWatcher(SessionWatcher watcher) {
        if (watcher != null && !watchers.contains(watcher)) {
            watchers.add(watcher);
        }
    }

    public synchronized void clearWatcher() {
        watchers.clear();
    }
}
