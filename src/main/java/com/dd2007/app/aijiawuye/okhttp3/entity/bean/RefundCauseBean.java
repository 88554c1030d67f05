package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class RefundCauseBean {

    private boolean state;
    private List<DataBean> data;
    private String msg;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private String refundReason;
        private boolean select;

        public String getRefundReason() {
            return refundReason;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
