/*
 * Receives the push ID from the Meizu push receiver after its superclass handler runs, logs it,
 * passes it to DDSP.saveDuoduPush, stores it in the ThirdPushTokenMgr singleton, and then asks
 * that singleton to forward it to TIM.
 */
package com.dd2007.app.aijiawuye.receiver;

import android.content.Context;

import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.ThirdPushTokenMgr;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MeizuTestPushReceiver extends MeizuPushReceiver {
    @Override
    public void onRegister(Context context, String spushid) {
        super.onRegister(context, spushid);
        LogUtils.i("PushReceiver","Meizu onToken:"+spushid);
        DDSP.saveDuoduPush(spushid);
        ThirdPushTokenMgr.getInstance().setThirdPushToken(spushid);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
    }
}
