/*
 * Runs a one-shot payment timeout that reports through a Handler. start registers a session
 * watcher with AppSession and schedules a TimerTask to run after delay milliseconds. If a session
 * event arrives first, completed becomes true and the handler receives 9011 when the session key
 * or token is empty, otherwise 9010. If the task runs while completed is still false, the handler
 * receives 9012 instead. The completed flag is shared between the timer thread and the session
 * callback.
 */
package com.chinaums.pppay.timer;

import android.content.Context;
import android.os.Handler;

import com.chinaums.pppay.app.AppSession;
import com.chinaums.pppay.app.SessionWatcher;
import com.chinaums.pppay.util.Common;

import java.util.Timer;
import java.util.TimerTask;

public final class PayTimeoutTimer {
    private Context context;
    Handler handler;// 超时后显示提示
    boolean completed = false;
    Timer timer;
    private long delay;

    private PayTimeoutTimer(Context context) {
        super();
        this.context = context;
    }

    /**
     * The delay is in milliseconds and is passed straight to Timer.schedule.
     */
    private PayTimeoutTimer(Context context, long delay) {
        this(context);
        this.delay = delay;
    }

    public PayTimeoutTimer(Context context, Handler handler, long delay) {// 配置可传毫秒
        this(context, delay);
        this.handler = handler;
    }

    /**
     * Runs on session events; it marks the payment completed so that a later timeout sends
     * nothing.
     */
    private SessionWatcher statusListener = new SessionWatcher(
            new AppSession.SessionListener() {
                @Override
                public final synchronized void onSessionEvent() {
                    completed = true;
                    if (handler != null) {
                        // Both the session key and the token must be non-empty for 9010; if either
                        // is null or empty, 9011 is sent.
                        if (Common.isNullOrEmpty(AppSession
                                .getSessionKey())
                                || Common.isNullOrEmpty(AppSession
                                .getSessionToken()))
                        {
                            handler.sendEmptyMessage(9011);
                        } else {
                            handler.sendEmptyMessage(9010);
                        }

                    }
                }
            });

    public final void start() {
        AppSession.getInstance().addWatcher(statusListener);

        long delay = this.delay;

        // Resets the flag so that a completion from an earlier run does not suppress this run's
        // timeout.
        completed = false;
        // While a timer is still pending, start only re-adds the watcher and resets the flag, and
        // it does not schedule a second task.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // 超时后发送消息通知，并停止定时器
                    if (!completed) {
                        Handler timeoutHandler = handler;
                        if (timeoutHandler != null) {
                            timeoutHandler.sendEmptyMessage(9012);
                        }
                        completed = false;
                    }
                    // After the task has run, it clears the session watchers and cancels the
                    // timer; setting timer to null lets a later start schedule again.
                    if (timer != null) {
                        AppSession.getInstance().clearWatcher();
                        timer.cancel();
                        timer = null;
                    }
                }
            }, delay);
        }
    }
}
