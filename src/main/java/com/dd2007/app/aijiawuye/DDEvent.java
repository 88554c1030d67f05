/*
 * Sends a fire-and-forget form POST through one shared instance. Calls must go in the order
 * saveEvent, then any number of addParams, then build. saveEvent takes a fresh PostFormBuilder
 * from the application and sets its url and tag. build executes the request and ignores both the
 * response and any error. Before saveEvent, addParams and build do nothing.
 */
package com.dd2007.app.aijiawuye;

import android.support.annotation.NonNull;

import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * description: 事件统计
 */

public class DDEvent {

    /**
     * The instance is volatile so that the double-checked creation in getInstance publishes a
     * fully built object to other threads.
     */
    private static volatile DDEvent event;
    private static final String EVENT_TAG = "tag_event";
    /**
     * The builder is shared by all callers of the singleton, so overlapping chains would mix their
     * parameters.
     */
    private PostFormBuilder builder;


    public static DDEvent getInstance() {
        if (event == null) {
            synchronized (DDEvent.class) {
                if (event == null) {
                    event = new DDEvent();
                }
            }
        }
        return event;
    }


    public DDEvent saveEvent(String url) {
        // Each call replaces the builder, which drops any parameters that were added but not yet
        // built.
        builder = BaseApplication.getInstance().getOkHttpInstance();
        builder.url(url).tag(EVENT_TAG);
        return event;
    }


    public DDEvent addParams(@NonNull String key, String value) {
        if (builder != null) {
            // Concatenating with "" turns a null value into the text "null".
            builder.addParams(key, value + "");
        }
        return event;
    }

    public void build() {
        if (builder != null) {
            builder.build().execute(new StringCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                }
            });
        }
    }

}
