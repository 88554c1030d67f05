/*
 * Process-wide holder for the state of the one current call: the engine call and its state, two
 * timestamps, the answer and media-ready flags, and the call parameters. Callers reach it through
 * getInstance, chain the setters because each returns the same instance, and call reset between
 * calls to return every field to its default.
 */
package com.jalnelix.sdk;

import com.cloudwebrtc.voip.sipenginev2.Call;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.jalnelix.sdk.params.CallParams;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.model.HuHuToCallInfo;

public class JalneLixPhoneCallInfo {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile JalneLixPhoneCallInfo mCallInfo;
    private HuHuToCallInfo huHuToCallInfo;
    private DoorCallInfo doorCallInfo;
    private CallParams callParam;
    /**
     * -1 is the value reset restores, so -1 means no incoming type has been recorded for the
     * current call.
     */
    private int incommingType = -1;


    private Call mCall;
    private CallState mCallState;
    /**
     * Both timestamps start at 0 and reset returns them to 0, so 0 means the time has not been
     * recorded yet.
     */
    private long mStartTime = 0L;
    private long mConnectionTime = 0L;
    /**
     * These four flags all start false and reset clears them. Only the setters change them, so the
     * code that drives the call must set each one as that stage is reached.
     */
    private boolean isAnswered = false;
    private boolean isEarlyMediaReady = false;
    private boolean isVideoStreamReady = false;
    private boolean isVoiceStreamReady = false;

    public int getIncommingType() {
        return incommingType;
    }

    public JalneLixPhoneCallInfo setIncommingType(int incommingType) {
        this.incommingType = incommingType;
        return this;
    }

    public CallParams getCallParam() {
        return callParam;
    }

    public JalneLixPhoneCallInfo setCallParam(CallParams callParam) {
        this.callParam = callParam;
        return this;
    }

    /**
     * Double-checked locking: the first check avoids taking the lock once the instance exists. The
     * second check, inside the lock, stops two threads that both saw null from each creating an
     * instance.
     */
    public static JalneLixPhoneCallInfo getInstance() {
        if (mCallInfo == null) {
            synchronized (JalneLixPhoneCallInfo.class) {
                if (mCallInfo == null) {
                    mCallInfo = new JalneLixPhoneCallInfo();
                }
            }
        }
        return mCallInfo;
    }

    public HuHuToCallInfo getHuHuToCallInfo() {
        return huHuToCallInfo;
    }

    public JalneLixPhoneCallInfo setHuHuToCallInfo(HuHuToCallInfo huHuToCallInfo) {
        this.huHuToCallInfo = huHuToCallInfo;
        return this;
    }

    public DoorCallInfo getDoorCallInfo() {
        return doorCallInfo;
    }

    public JalneLixPhoneCallInfo setDoorCallInfo(DoorCallInfo doorCallInfo) {
        this.doorCallInfo = doorCallInfo;
        return this;
    }

    public boolean isAnswered() {
        return isAnswered;
    }

    public JalneLixPhoneCallInfo setAnswered(boolean answered) {
        isAnswered = answered;
        return this;
    }

    public boolean isEarlyMediaReady() {
        return isEarlyMediaReady;
    }

    public JalneLixPhoneCallInfo setEarlyMediaReady(boolean earlyMediaReady) {
        isEarlyMediaReady = earlyMediaReady;
        return this;
    }

    public boolean isVideoStreamReady() {
        return isVideoStreamReady;
    }

    public JalneLixPhoneCallInfo setVideoStreamReady(boolean videoStreamReady) {
        isVideoStreamReady = videoStreamReady;
        return this;
    }

    public boolean isVoiceStreamReady() {
        return isVoiceStreamReady;
    }

    public JalneLixPhoneCallInfo setVoiceStreamReady(boolean voiceStreamReady) {
        isVoiceStreamReady = voiceStreamReady;
        return this;
    }

    public Call getCall() {
        return mCall;
    }

    public JalneLixPhoneCallInfo setCall(Call call) {
        mCall = call;
        return this;
    }

    public long getConnectionTime() {
        return mConnectionTime;
    }

    public JalneLixPhoneCallInfo setConnectionTime(long connectionTime) {
        mConnectionTime = connectionTime;
        return this;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public JalneLixPhoneCallInfo setStartTime(long startTime) {
        mStartTime = startTime;
        return this;
    }

    public CallState getCallState() {
        return mCallState;
    }

    public JalneLixPhoneCallInfo setCallState(CallState callState) {
        mCallState = callState;
        return this;
    }

    /**
     * Clears every field back to its initial value, including the call parameters and the per-call
     * info objects. A stale flag such as isAnswered would otherwise carry into the next call,
     * because the singleton outlives each call.
     */
    public void reset() {
        mCall = null;
        mCallState = null;
        mStartTime = 0L;
        mConnectionTime = 0L;
        huHuToCallInfo = null;
        doorCallInfo = null;
        callParam = null;
        incommingType = -1;
        isAnswered = false;
        isEarlyMediaReady = false;
        isVideoStreamReady = false;
        isVoiceStreamReady = false;
    }
}
