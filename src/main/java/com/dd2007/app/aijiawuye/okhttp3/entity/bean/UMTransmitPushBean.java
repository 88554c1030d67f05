/*
 * Holds a body object with url and activity strings, both read-only. body is null when absent, so
 * check it before reading either.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class UMTransmitPushBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String url;
        private String activity;

        public String getUrl() {
            return url;
        }

        public String getActivity() {
            return activity;
        }
    }
}
