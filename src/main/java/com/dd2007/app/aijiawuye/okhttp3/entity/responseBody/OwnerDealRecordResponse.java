package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class OwnerDealRecordResponse {

    private boolean state;
    private String msg;
    private List<DataBean> data;
    private ParmsBean parms;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {

        private String createTime;
        private int state;
        private QQ867 money;
        private String goodsDestial;

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public QQ867 getMoney() {
            return money;
        }

        public String getGoodsDestial() {
            return goodsDestial;
        }
    }

    public static class ParmsBean {

        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
    public static class QQ867 {}
}
