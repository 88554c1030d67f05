// Part of the SIP engine stand-in (com.cloudwebrtc.voip.sipenginev2): the engine's record of one
// call, behind every CallImpl handle made for its id. The far end never answers or hangs up here;
// the actions below are this side's.
package com.cloudwebrtc.voip.sipenginev2;

import com.cloudwebrtc.voip.mediaengine.MediaStream;
import com.cloudwebrtc.voip.mediaengine.StreamType;

import java.util.HashMap;

public class CallSession {
    private final CallManager manager;
    final long id;
    private final SipProfile profile;
    private final String remote;
    private final String deviceType;
    private final Direction direction;
    private final HashMap<String, String> headers;
    private final MediaStream mediaStream = new MediaStream();
    private boolean supportVideo;
    private boolean ended;
    volatile CallState state = CallState.Unknown;
    volatile int errorCode;

    CallSession(CallManager manager, long id, SipProfile profile, String remote, String deviceType,
                Direction direction, boolean supportVideo, HashMap<String, String> headers) {
        this.manager = manager;
        this.id = id;
        this.profile = profile;
        this.remote = remote;
        this.deviceType = deviceType;
        this.direction = direction;
        this.supportVideo = supportVideo;
        this.headers = headers;
    }

    public String getRemote() {
        return remote;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public Direction getDirection() {
        return direction;
    }

    public SipProfile getProfile() {
        return profile;
    }

    public CallState getState() {
        return state;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public synchronized boolean getSupportVideo() {
        return supportVideo;
    }

    public MediaStream getMediaStream() {
        return mediaStream;
    }

    synchronized boolean isEnded() {
        return ended;
    }

    private synchronized boolean isConnected() {
        return !ended && (state == CallState.Answered || state == CallState.Updated || state == CallState.Updating);
    }

    /**
     * Takes an incoming call; outgoing calls are answered by the far end, not here.
     */
    public void accept(boolean withAudio, boolean withVideo) {
        synchronized (this) {
            if (ended || direction != Direction.Incoming || state == CallState.Answered) {
                return;
            }
            supportVideo = supportVideo && withVideo;
        }
        manager.changeState(this, CallState.Answered, 0);
        if (withAudio) {
            manager.mediaReady(this, StreamType.AudioStream);
        }
        if (getSupportVideo()) {
            manager.mediaReady(this, StreamType.VideoStream);
        }
    }

    public void reject(int code, String reason) {
        end(CallState.Rejected, code);
    }

    /**
     * Ends a connected call; one that is still ringing is cancelled (outgoing) or declined
     * (incoming).
     */
    public void hangup() {
        CallState end = isConnected() ? CallState.Hangup
                : direction == Direction.Outgoing ? CallState.Cancel : CallState.Rejected;
        end(end, 0);
    }

    /**
     * A re-INVITE on a connected call, which may add video.
     */
    public void update(boolean withVideo) {
        if (!isConnected()) {
            return;
        }
        boolean videoAdded;
        synchronized (this) {
            videoAdded = withVideo && !supportVideo;
            supportVideo = withVideo;
        }
        manager.changeState(this, CallState.Updating, 0);
        manager.changeState(this, CallState.Updated, 0);
        if (videoAdded) {
            manager.mediaReady(this, StreamType.VideoStream);
        }
    }

    void end(CallState end, int code) {
        synchronized (this) {
            if (ended) {
                return;
            }
            ended = true;
        }
        manager.changeState(this, end, code);
    }
}
