// Stand-in for the SIP engine's call manager (com.cloudwebrtc.voip.sipenginev2). A call placed
// from a registered account while the network is reachable reports NewCall and then Ringing, and
// rings until this side ends it; otherwise it reports NewCall and then Failed. State changes reach
// the observer through the engine's event queue.
package com.cloudwebrtc.voip.sipenginev2;

import android.text.TextUtils;

import com.cloudwebrtc.voip.mediaengine.StreamType;
import com.cloudwebrtc.voip.sipenginev2.impl.CallImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallManager {
    static final int FORBIDDEN = 403;
    static final int REQUEST_TIMEOUT = 408;

    private final SipEngine engine;
    private final Map<Long, CallSession> sessions = new LinkedHashMap<>();
    private HashMap<String, String> extensionHeaders = new HashMap<>();
    private CallStateEventListener observer;
    private int maxConcurrentCall = 1;
    private long nextCallId = 1;

    CallManager(SipEngine engine) {
        this.engine = engine;
    }

    public void SetMaxConcurrentCall(int max) {
        maxConcurrentCall = max;
    }

    public void RegisterCallStateObserver(CallStateEventListener listener) {
        observer = listener;
    }

    public void DeRegisterCallStateObserver() {
        observer = null;
    }

    /**
     * Headers for the next call placed; that call takes them along.
     */
    public synchronized void PutExtensionHeaderMap(HashMap<String, String> headers) {
        extensionHeaders = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    /**
     * Null when the engine is not running, the number is empty or the concurrent-call limit is
     * reached.
     */
    public synchronized Call MakeCall(SipProfile profile, String callee, String deviceType, boolean supportVideo,
                                      boolean sendAlertInfo, boolean sendCallInfo) {
        if (!engine.isInitialized() || profile == null || TextUtils.isEmpty(callee)
                || GetCalls().length >= maxConcurrentCall) {
            return null;
        }
        long id = nextCallId++;
        CallSession session = new CallSession(this, id, profile, callee, deviceType, Direction.Outgoing,
                supportVideo, extensionHeaders);
        extensionHeaders = new HashMap<>();
        sessions.put(id, session);
        changeState(session, CallState.NewCall, 0);
        if (!engine.GetRegistrationManager().isReachable()) {
            session.end(CallState.Failed, REQUEST_TIMEOUT);
        } else if (!engine.GetRegistrationManager().ProfileIsRegistered(profile)) {
            session.end(CallState.Failed, FORBIDDEN);
        } else {
            changeState(session, CallState.Ringing, 0);
        }
        return new CallImpl(id);
    }

    /**
     * The calls that have not ended.
     */
    public synchronized Call[] GetCalls() {
        List<Call> calls = new ArrayList<>();
        for (CallSession session : sessions.values()) {
            if (!session.isEnded()) {
                calls.add(new CallImpl(session.id));
            }
        }
        return calls.toArray(new Call[0]);
    }

    /**
     * The state behind a call id, for CallImpl; null for an id this engine never gave out.
     */
    public synchronized CallSession session(long callId) {
        return sessions.get(callId);
    }

    void changeState(final CallSession session, final CallState state, final int errorCode) {
        engine.post(new Runnable() {
            @Override
            public void run() {
                session.state = state;
                if (errorCode != 0) {
                    session.errorCode = errorCode;
                }
                if (observer != null) {
                    observer.OnCallStateChange(session.id, state.IntgerValue());
                }
            }
        });
    }

    void mediaReady(final CallSession session, final StreamType type) {
        engine.post(new Runnable() {
            @Override
            public void run() {
                if (observer != null && !session.isEnded()) {
                    observer.OnMediaStreamReady(session.id, type.IntgerValue());
                }
            }
        });
    }

    synchronized void terminate() {
        sessions.clear();
        observer = null;
    }
}
