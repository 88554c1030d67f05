/*
 * Handles registration results from the Xiaomi push SDK. After the superclass handler runs, only a
 * register command with result code 0 is acted on. Its first command argument is taken as the
 * registration ID and goes through the same steps as the other push receivers: log,
 * DDSP.saveDuoduPush, ThirdPushTokenMgr.setThirdPushToken, then setPushTokenToTIM.
 */
package com.dd2007.app.aijiawuye.receiver;

import android.content.Context;

import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.ThirdPushTokenMgr;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.List;

import org.android.agoo.xiaomi.MiPushBroadcastReceiver;

public class XiaomiPushReceiver extends MiPushBroadcastReceiver {
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // A null or short argument list yields null instead of throwing. For example, a
        // one-element list sets cmdArg1 and leaves cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // Other commands fall through with no effect. A failed register with a non-zero result
        // code is also ignored, so no ID is stored.
        if (MiPushClient.COMMAND_REGISTER.equals(command)) {
            // result code 0 means the registration succeeded
            if (message.getResultCode() == 0) {
                String mRegId = cmdArg1;
                LogUtils.i("PushReceiver","xiaomi mRegId:"+mRegId);
                DDSP.saveDuoduPush(mRegId);
                ThirdPushTokenMgr.getInstance().setThirdPushToken(mRegId);
                ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
            }
        }
    }

    /**
     * Only delegates to the superclass, so clicks get no extra handling here.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        super.onNotificationMessageClicked(context, message);
    }
}
