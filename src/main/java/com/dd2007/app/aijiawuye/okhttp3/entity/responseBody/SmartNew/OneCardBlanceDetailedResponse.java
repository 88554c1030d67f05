package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class OneCardBlanceDetailedResponse {

    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String chargeTime;
        private int chargeType;
        private QQ1061 chargeNumber;

        public String getChargeTime() {
            return chargeTime;
        }

        public int getChargeType() {
            return chargeType;
        }

        public QQ1061 getChargeNumber() {
            return chargeNumber;
        }
    }
    public static class QQ1061 {}
}
