package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class MenuDialogBean {

    public static class MenuDialogBeanData {

        private QQ1127 tag;
        private String content;

        public QQ1127 getTag() {
            return tag;
        }

        public String getContent() {
            return content;
        }
    }
    public static class QQ1127 {}
}
