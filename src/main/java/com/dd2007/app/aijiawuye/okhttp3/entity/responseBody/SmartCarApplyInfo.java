package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class SmartCarApplyInfo {

    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String cardId;
        private int type;
        private String billId;

        public String getCardId() {
            return cardId;
        }

        public int getType() {
            return type;
        }

        public String getBillId() {
            return billId;
        }
    }
}
