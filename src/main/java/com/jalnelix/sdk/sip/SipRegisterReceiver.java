/*
 * Drives SIP registration from broadcasts. A core intent is handed to CoreHelper and only makes
 * sure the phone service is running. Any other intent goes on only when the service is ready, no
 * registration is in progress or has succeeded, and the stored SIP info is valid. It then installs
 * new call and registration listeners on the service. Finally it either refreshes an existing
 * registration or registers a new account built from the stored SIP info.
 */
package com.jalnelix.sdk.sip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnelix.log.Logger;
import com.jalnelix.utils.ServiceChecker;
import com.jalnelix.sdk.JalneLixPhoneService;
import com.jalnelix.sdk.RegisterState;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.TransportSettings;
import com.jalnelix.sdk.params.AccountInfo;
import com.jalnelix.sdk.core.CoreHelper;
import com.jalnelix.sdk.model.SipInfoData;

/**
 * @Package: com.jalnelix.sdk.sip
 * @ClassName: SipRegisterReceiver
 */
public class SipRegisterReceiver extends BroadcastReceiver {

    private static final String TAG = "SipRegisterReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // ==========================================
        if (CoreHelper.isCoreIntent(intent)) {
            CoreHelper.handleCoreIntent(context);
            // The service is started only if it is not already running. A failed start is printed
            // and swallowed, so the receiver still returns normally.
            if (!ServiceChecker.isServiceRunning(context, JalneLixPhoneService.class)) {
                try {
                    JalneLixPhoneService.startService(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Logger.debug(TAG, "--- JalneLixPhoneService 正在启动");
            }
            return;
        }

        // When the service is not ready it is started and nothing else happens; registration must
        // come from a later broadcast.
        if (!JalneLixPhoneService.isReady()) {
            Logger.debug(TAG, "SipService Not Ready");
            JalneLixPhoneService.startService(context);
            return;
        }

        RegisterState state = JalneLixPhoneService.instance().getRegisterState();
        // Skipping these two states stops repeated broadcasts from starting parallel
        // registrations. SipRegisterListener sets none after a 503, so its retry gets past this
        // check.
        if (state == RegisterState.registering || state == RegisterState.success) {
            Logger.info(TAG, "已经在注册中……");
            return;
        }

        if (!SipInfoManager.getInstance().isValid()) {
            Logger.info(TAG, "--- sipInfo in valid");
            return;
        }

        if (JalneLixPhoneService.isReady()) {
            // New listener objects replace the previous main listeners on every pass.
            // IncomingListener keeps its subscribers in a static list, so they survive the swap.
            JalneLixPhoneService.instance().setCallStateMainListener(new IncomingListener());
            JalneLixPhoneService.instance().setRegisterMainListener(new SipRegisterListener());

            if (JalneLixPhoneService.instance().ProfileIsRegistered()) {
                Logger.info(TAG, "SIP 刷新注册...");
                JalneLixPhoneService.instance().RefreshRegistration();
            } else {
                Logger.info(TAG, "SipTransportType " + TransportSettings.getInstance().getTransportType());
                SipInfoData data = SipInfoManager.getInstance().getSipInfo();
                // The account combines the stored SIP info with the current transport setting.
                // Only the exact string "0" in rtcp_fb turns RTCP feedback off, so "1", any other
                // value or null turns it on.
                AccountInfo account = new AccountInfo.Builder( data.sip_no, data.sip_password)
                        .setDomain(data.sip_domain)
                        .setRtcpFb(!"0".equals( data.rtcp_fb))
                        .setTransportType( TransportSettings.getInstance().getTransportType())
                        .build();

                JalneLixPhoneService.instance().registerSipAccount(account);
            }
        }
        // ==========================================
    }
}
