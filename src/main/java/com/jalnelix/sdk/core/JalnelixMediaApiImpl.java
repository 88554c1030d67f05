/*
 * Forwards the call screens' actions and queries to JalneLixPhoneService, looking it up again
 * through service() on every method call, so a service that starts or stops between calls is
 * noticed. Queries about the current call (incoming type, connection time, door call info, call
 * state) and listener registration skip the service. They read the JalneLixPhoneCallInfo singleton
 * or IncomingListener directly, so they still answer while the service is down.
 */
package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.cloudwebrtc.voip.mediaengine.CallStatistics;
import com.cloudwebrtc.voip.mediaengine.VideoFrameInfo;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.sip.IncomingListener;

/**
 * The call screens' view of JalneLixPhoneService and the current call. While the service is not
 * running, calls do nothing and queries answer "no call".
 */
public class JalnelixMediaApiImpl implements IJalnelixMediaApi {

    /**
     * Null unless JalneLixPhoneService reports ready; each method below tests this result before
     * it uses the instance.
     */
    private static JalneLixPhoneService service() {
        return JalneLixPhoneService.isReady() ? JalneLixPhoneService.instance() : null;
    }

    @Override
    public void destroyMedia() {
        if (service() != null) {
            service().destroySurface();
        }
    }

    @Override
    public boolean inCalling() {
        // The && short-circuits, so InCalling is only asked of a ready service; otherwise the
        // answer is false.
        return service() != null && service().InCalling();
    }

    @Override
    public int getIncomingType() {
        // Comes from the call info singleton, so it has a value whether or not the service is
        // ready.
        return JalneLixPhoneCallInfo.getInstance().getIncommingType();
    }

    /**
     * Dials the destination through the given door; balance and token were checked by the server
     * when the user logged in (appOpen), so the SIP call does not carry them.
     */
    @Override
    public boolean makeCall(Context context, String phone, String doorNumber, String banlance, String token) {
        // Without a ready service nothing is dialled and false is returned; otherwise the result
        // is the service's own makeCall answer.
        return service() != null && service().makeCall(context, phone, doorNumber, doorNumber, phone);
    }

    @Override
    public void startVideoChannel(Activity activity) {
        if (service() != null) {
            service().startVideoChannel(activity);
        }
    }

    @Override
    public void stopVideoChannel() {
        if (service() != null) {
            service().stopVideoChannel();
        }
    }

    @Override
    public void swapCamera(Activity activity, SurfaceView viewRenderer) {
        if (service() != null) {
            service().swapCamera(activity, viewRenderer);
        }
    }

    @Override
    public boolean swapCamera(int width, int height, Object resolutionChangeCallback) {
        return service() != null && service().swapCamera(width, height, resolutionChangeCallback);
    }

    @Override
    public void muteMic(boolean enable) {
        if (service() != null) {
            service().muteMic(enable);
        }
    }

    @Override
    public void setLoudspeakerStatus(boolean enable) {
        if (service() != null) {
            service().setLoudspeakerStatus(enable);
        }
    }

    @Override
    public void refreshVideo(Activity activity) {
        if (service() != null) {
            service().refreshVideo(activity);
        }
    }

    @Override
    public CallStatistics getAudioCallStatistics() {
        // A freshly made CallStatistics is returned when there is no service, so callers never
        // receive null; the video statistics and frame info below do the same.
        return service() != null ? service().getAudioCallStatistics() : new CallStatistics();
    }

    @Override
    public CallStatistics getVideoCallStatistics() {
        return service() != null ? service().getVideoCallStatistics() : new CallStatistics();
    }

    @Override
    public VideoFrameInfo getVideoFrameInfo() {
        return service() != null ? service().getVideoFrameInfo() : new VideoFrameInfo();
    }

    @Override
    public void updateCall(boolean reinvite) {
        if (service() != null) {
            service().UpdateCall(reinvite);
        }
    }

    @Override
    public long getConnectionTime() {
        return JalneLixPhoneCallInfo.getInstance().getConnectionTime();
    }

    @Override
    public JalneLixPhoneCallInfo getJalneLixPhoneCallInfo() {
        return JalneLixPhoneCallInfo.getInstance();
    }

    @Override
    public boolean isReady() {
        return JalneLixPhoneService.isReady();
    }

    @Override
    public void initCamera(Activity activity, GLSurfaceView remoteVideoView, SurfaceView localVideoView) {
        if (service() != null) {
            service().initCamera(activity, remoteVideoView, localVideoView);
        }
    }

    /**
     * A ringing SIP call is accepted; a pushed call (no SIP call yet) is answered by calling back.
     */
    @Override
    public void answerCall() {
        // Without a service the answer is dropped; neither the call info nor the service is
        // touched.
        if (service() == null) {
            return;
        }
        // AnswerCall receives GetSupportVideo of the ringing call, so the video choice follows
        // that call rather than a fixed value.
        if (JalneLixPhoneCallInfo.getInstance().getCall() != null) {
            service().AnswerCall(JalneLixPhoneCallInfo.getInstance().getCall().GetSupportVideo());
        } else {
            service().answerCall();
        }
    }

    @Override
    public void hangup() {
        if (service() != null) {
            service().hangUp();
        } else {
            // With no service to hang up, the shared call info is reset here so it does not keep
            // describing the old call.
            JalneLixPhoneCallInfo.getInstance().reset();
        }
    }

    @Override
    public DoorCallInfo getDoorCallInfo() {
        return JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
    }

    @Override
    public boolean isCallFinish() {
        // Without a service the call counts as finished (true), the opposite default to inCalling.
        return service() == null || service().isCallFinish();
    }

    @Override
    public void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        // Listeners go into IncomingListener's static registry, with no readiness check, so they
        // can be added before the service is ready.
        IncomingListener.addCallStateListener(listener);
    }

    @Override
    public void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener) {
        IncomingListener.removeCallStateListener(listener);
    }

    @Override
    public RegisterState getRegisterState() {
        // RegisterState.none is the answer when no service is ready.
        return service() != null ? service().getRegisterState() : RegisterState.none;
    }

    @Override
    public CallState getCallState() {
        return JalneLixPhoneCallInfo.getInstance().getCallState();
    }
}
