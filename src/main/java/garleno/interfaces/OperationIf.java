/*
 * Actions a call screen exposes: disconnecting, raising or lowering volume, switching camera,
 * messaging the peer and capturing a YUV frame.
 */
package garleno.interfaces;

import android.graphics.YuvImage;

/**
 * 布局界面操作 接口
 */
public interface OperationIf {

    void disconnect();

    void raiseAudio();

    void lowAudio();

    void switchCamera();

    void sendMessageToOther(String msg);

    YuvImage takeCapTure();
}
