/*
 * On any broadcast it receives, creates a WeChat OpenSDK API handle for the receiving context and
 * registers the app ID read from the Wechat_APPID string resource with it.
 */
package com.dd2007.app.aijiawuye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dd2007.app.aijiawuye.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, null);
        wxApi.registerApp(context.getResources().getString(R.string.Wechat_APPID));
    }
}
