package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class ImAccountResponse {

    private DataBean data;
    private boolean state;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String imAccount;
        private QQ1279 loginState;
        private String imsign;

        public String getImAccount() {
            return imAccount;
        }

        public QQ1279 getLoginState() {
            return loginState;
        }

        public String getImsign() {
            return imsign;
        }
    }
    public static class QQ1279 {}
}
