// Stand-in for the Umeng push SDK's notification click activity (com.umeng.message). Tapping a
// push notification opens the app's subclass with the message JSON in the "body" extra; once the
// subclass has built its screen the message is handed to onMessage on the main thread. The vendor
// channels' stand-ins (Xiaomi, Meizu) open a tapped message through open().
package com.umeng.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deliver(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        deliver(intent);
    }

    private void deliver(final Intent intent) {
        if (intent == null || intent.getStringExtra("body") == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    onMessage(intent);
                }
            }
        });
    }

    public void onMessage(Intent intent) {
    }

    /** Opens the app's subclass named in its manifest with the message JSON, as a vendor channel's notification tap does. */
    public static void open(Context context, String body) {
        try {
            for (ActivityInfo activity : context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                if (UmengNotifyClickActivity.class.isAssignableFrom(Class.forName(activity.name))) {
                    context.startActivity(new Intent().setClassName(context, activity.name).putExtra("body", body).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
