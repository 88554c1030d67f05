// Stand-in for the SIP engine's registration manager (com.cloudwebrtc.voip.sipenginev2); see
// SipEngine for what the local registrar accepts. Events go through the engine's queue.
package com.cloudwebrtc.voip.sipenginev2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class RegistrationManager {
    private static final int REQUEST_TIMEOUT = 408;
    private static final int BAD_REQUEST = 400;

    private final SipEngine engine;
    private final List<SipProfile> registered = new ArrayList<>();
    private RegistrationEventListener observer;
    private boolean networkReachable = true;

    RegistrationManager(SipEngine engine) {
        this.engine = engine;
    }

    public void RegisterRegistrationObserver(RegistrationEventListener listener) {
        observer = listener;
    }

    public void DeRegisterRegistrationObserver() {
        observer = null;
    }

    public synchronized boolean ProfileIsRegistered(SipProfile profile) {
        return registered.contains(profile);
    }

    public void MakeRegister(final SipProfile profile) {
        if (profile == null) {
            return;
        }
        engine.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    observer.OnRegistrationProgress(profile);
                }
                int error = 0;
                String reason = null;
                if (!engine.isInitialized() || !networkReachable) {
                    error = REQUEST_TIMEOUT;
                    reason = "Request Timeout";
                } else if (TextUtils.isEmpty(profile.username) || TextUtils.isEmpty(profile.domain)) {
                    error = BAD_REQUEST;
                    reason = "Bad Request";
                }
                synchronized (RegistrationManager.this) {
                    registered.remove(profile);
                    if (error == 0) {
                        registered.add(profile);
                    }
                }
                if (observer == null) {
                    return;
                }
                if (error == 0) {
                    observer.OnRegistrationSuccess(profile);
                } else {
                    observer.OnRegistrationFailed(profile, error, reason);
                }
            }
        });
    }

    public void RefreshRegistration(SipProfile profile) {
        MakeRegister(profile);
    }

    public void MakeDeRegister(final SipProfile profile) {
        if (profile == null) {
            return;
        }
        synchronized (this) {
            registered.remove(profile);
        }
        engine.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    observer.OnRegistrationCleared(profile);
                }
            }
        });
    }

    /**
     * Coming back on line registers the registered accounts again, as their bindings may have
     * lapsed meanwhile.
     */
    public void SetNetworkReachable(boolean reachable) {
        boolean back = reachable && !networkReachable;
        networkReachable = reachable;
        if (back) {
            registerAgain();
        }
    }

    synchronized boolean isReachable() {
        return networkReachable;
    }

    void registerAgain() {
        List<SipProfile> profiles;
        synchronized (this) {
            profiles = new ArrayList<>(registered);
        }
        for (SipProfile profile : profiles) {
            MakeRegister(profile);
        }
    }

    synchronized void clear() {
        registered.clear();
        observer = null;
    }
}
