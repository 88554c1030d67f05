/*
 * Defines only a nested MenuDialogBeanData pairing a tag with a content string, both read-only and
 * null unless filled from outside.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class MenuDialogBean {

    public static class MenuDialogBeanData {

        private String tag;
        private String content;

        public String getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }
    }
}
