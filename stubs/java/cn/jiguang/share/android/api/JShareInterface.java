// Stand-in for the JiGuang JShare SDK's entry point (cn.jiguang.share.android.api). Sharing goes
// through the target's client app: when it is not installed the listener gets error 40009 (no
// client), otherwise the title, text and link are sent to the client with ACTION_SEND and the
// share counts as done. An unknown platform name gets error 40001. The answer comes on the main
// thread.
package cn.jiguang.share.android.api;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import java.util.HashMap;

public class JShareInterface {
    private static final int ACTION_SHARE = 9;
    private static final int ERROR_NO_CLIENT = 40009;
    private static final int ERROR_UNKNOWN_PLATFORM = 40001;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void share(String platformName, ShareParams params, final PlatActionListener listener) {
        final Platform platform = platform(platformName);
        int error = 0;
        if (platform == null) {
            error = ERROR_UNKNOWN_PLATFORM;
        } else {
            try {
                Utils.getApp().getPackageManager().getPackageInfo(platform.getClientPackage(), 0);
                Utils.getApp().startActivity(sendIntent(platform, params));
            } catch (PackageManager.NameNotFoundException | ActivityNotFoundException e) {
                error = ERROR_NO_CLIENT;
            }
        }
        if (listener == null) {
            return;
        }
        final int errorCode = error;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 0) {
                    listener.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
                } else {
                    listener.onError(platform, ACTION_SHARE, errorCode,
                            new Throwable(errorCode == ERROR_NO_CLIENT ? "client not installed" : "unknown platform"));
                }
            }
        });
    }

    private static Platform platform(String name) {
        if (Wechat.Name.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.Name.equals(name)) {
            return new WechatMoments();
        } else if (QQ.Name.equals(name)) {
            return new QQ();
        } else if (QZone.Name.equals(name)) {
            return new QZone();
        }
        return null;
    }

    /**
     * This stub sends only the title, text and link as plain text and ignores the share type and
     * image URL, whereas the JShare SDK shares according to the chosen share type, images
     * included.
     */
    private static Intent sendIntent(Platform platform, ShareParams params) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.getTitle(), params.getText(), params.getUrl()}) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setPackage(platform.getClientPackage())
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text.toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(params.getTitle())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, params.getTitle());
        }
        return intent;
    }
}
