package com.jalnelix.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.SurfaceView;

import com.cloudwebrtc.voip.mediaengine.CallStatistics;
import com.cloudwebrtc.voip.mediaengine.VideoFrameInfo;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.jalnelix.sdk.JalneLixPhoneCallInfo;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.model.DoorCallInfo;

/**
 * 媒体操作Interface
 */
public interface IJalnelixMediaApi {

    //create
    class Factory {
        /**
         * Returns a new JalnelixMediaApiImpl on every call. Nothing here caches it.
         */
        public static IJalnelixMediaApi create() {
            return new JalnelixMediaApiImpl();
        }
    }

    /**
     * 摧毁SDK媒体组件
     */
    void destroyMedia();

    /**
     * 当前是否正在呼叫中
     */
    boolean inCalling();

    /**
     * SIP是呼叫还是接听
     */
    int getIncomingType();

    /**
     * 视频呼叫
     *
     * @param context    进入通话Activity的主Activity Context
     * @param phone      目的地
     * @param doorNumber 门号
     * @param banlance   余额
     * @param token      通过appOpen首次登陆获取的Token
     * @return 是否成功
     */
    boolean makeCall(Context context, String phone, String doorNumber, String banlance, String token);

    /**
     * 开启视频通道
     *
     * @param activity 需要设置的Activity Context
     */
    void startVideoChannel(Activity activity);

    /**
     * 摧毁端到端视频
     */
    void stopVideoChannel();

    /**
     * 当前摄像头切换至：前置或者后置摄像头
     *
     * @param activity     需要设置的Activity Context
     * @param viewRenderer 视频显示View
     */
    void swapCamera(Activity activity, SurfaceView viewRenderer);

    /**
     * Unlike the overload above, this takes a size and reports the result as a boolean. The
     * callback is typed as Object.
     */
    boolean swapCamera(int width, int height, Object resolutionChangeCallback);

    void muteMic(boolean enable);

    void setLoudspeakerStatus(boolean enable);

    void refreshVideo(Activity activity);

    CallStatistics getAudioCallStatistics();

    CallStatistics getVideoCallStatistics();

    VideoFrameInfo getVideoFrameInfo();

    void updateCall(boolean reinvite);

    long getConnectionTime();

    JalneLixPhoneCallInfo getJalneLixPhoneCallInfo();

    boolean isReady();

    void initCamera(Activity activity, GLSurfaceView remoteVideoView, SurfaceView localVideoView);

    void answerCall();

    void hangup();

    DoorCallInfo getDoorCallInfo();

    boolean isCallFinish();

    /**
     * Each listener added here should be removed with removeCallStateListener when its owner goes
     * away.
     */
    void addCallStateListener(JalneLixPhoneContract.InCallStateListener listener);

    void removeCallStateListener(JalneLixPhoneContract.InCallStateListener listener);

    RegisterState getRegisterState();

    CallState getCallState();
}
