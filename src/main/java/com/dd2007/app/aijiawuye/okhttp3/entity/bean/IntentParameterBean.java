/*
 * Wraps one AndroidPathBean that holds a path and a parameter as two separate Strings; the class
 * neither joins nor parses them and has no setters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class IntentParameterBean {

    private AndroidPathBean androidPath;

    public AndroidPathBean getAndroidPath() {
        return androidPath;
    }

    public static class AndroidPathBean {

        private String path;
        private String parameter;

        public String getPath() {
            return path;
        }

        public String getParameter() {
            return parameter;
        }
    }
}
