/*
 * Abstract contract that a concrete SDK implements: connecting or previewing only from an
 * Activity, connecting without extra handling, disconnecting, raising, lowering or enabling audio,
 * messaging the other side, switching camera and setting a state listener.
 */
package garleno.webrtc;

import android.app.Activity;

import garleno.interfaces.StateListener;

public abstract class RTCSDK {
    /*
     * 建立连接
     */
    public abstract void startConnect(Activity activity);

    /*
     *手动断开连接
     */
    public abstract void disconnect();

    public abstract void raiseAudio();

    public abstract void setAudioEnable(boolean enable);

    public abstract void lowAudio();

    public abstract void sendMessageToOther(String message);

    public abstract void switchCamera();

    public abstract void setDelaultStateListener(StateListener listener);
    /*
     * 开始预览
     */
    public abstract void startPreviewOnly(Activity activity);
    /*
     * 只连接不处理
     */
    public abstract void exeConnectOnly();
}
