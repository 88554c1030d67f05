package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarCardList {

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

        private int type;
        private String id;
        private String wyUrl;
        private int freeType;
        private QQ721 refuseReason;
        private String carNo;
        private QQ723 cardTypeName;
        private QQ724 createTime;
        private QQ725 endDate;
        private int carNum;
        private int parkNum;

        public int getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getWyUrl() {
            return wyUrl;
        }

        public int getFreeType() {
            return freeType;
        }

        public QQ721 getRefuseReason() {
            return refuseReason;
        }

        public String getCarNo() {
            return carNo;
        }

        public QQ723 getCardTypeName() {
            return cardTypeName;
        }

        public QQ724 getCreateTime() {
            return createTime;
        }

        public QQ725 getEndDate() {
            return endDate;
        }

        public int getCarNum() {
            return carNum;
        }

        public int getParkNum() {
            return parkNum;
        }
    }
    public static class QQ721 {}
    public static class QQ723 {}
    public static class QQ724 {}
    public static class QQ725 {}
}
