/*
 * Reacts to a connectivity broadcast by reading the active network from ConnectivityManager and
 * posting two EventBus events, NetworkChangeEvent and NetWorkState, which carry the same connected
 * flag. The flag is true only when an active network exists and reports itself available.
 * Otherwise both events carry false. When connected, it also logs how many minutes have passed
 * since DDSP's token timestamp.
 */
package com.dd2007.app.aijiawuye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.NetWorkState;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.NetworkChangeEvent;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "NetworkConnectChangedReceiver1234";

    @Override
    public void onReceive(Context context, Intent intent) {
        /*获取连接管理器*/
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        /*获取NetworkInfo对象*/
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        if (networkInfo != null && networkInfo.isAvailable()) {
            // getTimeSpanByNow with TimeConstants.MIN gives the span in minutes. The value is only
            // logged.
            long tokenAgeMinutes = TimeUtils.getTimeSpanByNow(DDSP.getTokenTimestamp(), TimeConstants.MIN);
            LogUtils.i(TAG,"onReceive: 当前网络:" +  networkInfo.isAvailable()+" MSEC:"+tokenAgeMinutes);
        } else {
             /*当前无网络连接，请用户检查*/
            LogUtils.i(TAG,"onReceive: 当前网络 false");
        }
        // Computed outside the if/else so that both events are posted on every broadcast, whether
        // connected or not.
        boolean connected = networkInfo != null && networkInfo.isAvailable();
        EventBus.getDefault().post(new NetworkChangeEvent(connected));
        EventBus.getDefault().post(new NetWorkState(connected));
    }

    /**
     * Maps TYPE_MOBILE and TYPE_WIFI to display labels. Any other type gives an empty string.
     */
    private String getConnectionType(int type) {
        String connType = "";
        if (type == ConnectivityManager.TYPE_MOBILE) {
            connType = "3G网络数据";
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            connType = "WIFI网络";
        }
        return connType;
    }
}
