// Stand-in for the SIP engine (com.cloudwebrtc.voip.sipenginev2). The intercom's SIP server and
// the door units behind it can't be had, so the engine plays a local registrar and proxy: an
// account with a user name and domain registers while the network is reachable, a call from a
// registered account rings at the callee (no one answers here) and ends when this side hangs up
// or cancels. Like the real engine it queues its events and delivers them to the observers only
// from RunEventLoop(), which the app calls on its main thread.
package com.cloudwebrtc.voip.sipenginev2;

import android.content.Context;

import com.cloudwebrtc.voip.mediaengine.MediaEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SipEngine {
    private static SipEngine current;

    private final Config config = new Config();
    private final List<String> dnsServers = new ArrayList<>();
    private final SipProfileManager profileManager = new SipProfileManager();
    private final RegistrationManager registrationManager = new RegistrationManager(this);
    private final CallManager callManager = new CallManager(this);
    private final MediaEngine mediaEngine;
    private final ConcurrentLinkedQueue<Runnable> events = new ConcurrentLinkedQueue<>();
    private boolean initialized;

    SipEngine(Context context) {
        mediaEngine = new MediaEngine(context);
        synchronized (SipEngine.class) {
            current = this;
        }
    }

    /**
     * The engine that CallImpl handles made from a bare call id belong to; null once terminated.
     */
    public static synchronized SipEngine current() {
        return current;
    }

    public void AddDnsServer(String server) {
        dnsServers.add(server);
    }

    public Config GetDefaultConfig() {
        return config;
    }

    public void Initialize() {
        initialized = true;
    }

    public CallManager GetCallManager() {
        return callManager;
    }

    public RegistrationManager GetRegistrationManager() {
        return registrationManager;
    }

    public SipProfileManager GetSipProfileManager() {
        return profileManager;
    }

    public MediaEngine GetMediaEngine() {
        return mediaEngine;
    }

    public void RunEventLoop() {
        Runnable event;
        while ((event = events.poll()) != null) {
            event.run();
        }
    }

    /**
     * Drops and reopens the transport: every registered account registers again.
     */
    public void ResetTransport() {
        registrationManager.registerAgain();
    }

    public void Terminate() {
        callManager.terminate();
        registrationManager.clear();
        profileManager.clear();
        events.clear();
        initialized = false;
        synchronized (SipEngine.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    boolean isInitialized() {
        return initialized;
    }

    void post(Runnable event) {
        events.add(event);
    }
}
