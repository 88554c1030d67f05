/*
 * Receives a new token from the Huawei push SDK after the superclass handler runs, logs it, passes
 * it to DDSP.saveDuoduPush, stores it in the ThirdPushTokenMgr singleton, and only then asks that
 * singleton to forward it to TIM.
 */
package com.dd2007.app.aijiawuye.receiver;

import android.content.Context;

import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.ThirdPushTokenMgr;
import com.huawei.hms.support.api.push.PushReceiver;

public class HuaweiPushReceiver extends PushReceiver {
    @Override
    public void onToken(Context context, String token) {
        super.onToken(context, token);
        LogUtils.i("PushReceiver","HuaWei onToken:"+token);
        DDSP.saveDuoduPush(token);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
