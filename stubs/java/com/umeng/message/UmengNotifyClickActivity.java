// Stand-in for the Umeng push SDK's notification click activity (com.umeng.message). Tapping a
// push notification opens the app's subclass with the message JSON in the "body" extra; once the
// subclass has built its screen the message is handed to onMessage on the main thread.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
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
}
