/*
 * Reuses the outgoing page's layout and hang-up button and replaces its state text with a running
 * talk timer. tick rewrites the text and reposts itself one second later on the handler.
 * onCreateView starts it and onDestroyView removes it, so a tick does not run after the view is
 * gone.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

/**
 * CallActivity's page once the call is answered: the talk time and hang up.
 */
public class ConnectedCallFragment extends OutgoingCallFragment {

    private final Handler handler = new Handler();
    /**
     * This page shows from the moment the call is answered.
     */
    private final long startTime = System.currentTimeMillis();
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Time counts from the fragment's construction. For example, 125 seconds gives 125 /
            // 60 = 2 and 125 % 60 = 5, shown as 02:05. Past 99 minutes the minute field simply
            // grows wider.
            long seconds = (System.currentTimeMillis() - startTime) / 1000;
            tvCallState.setText(String.format(Locale.CHINA, "通话中 %02d:%02d", seconds / 60, seconds % 60));
            handler.postDelayed(this, 1000);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        handler.post(tick);
        return view;
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(tick);
        super.onDestroyView();
    }
}
