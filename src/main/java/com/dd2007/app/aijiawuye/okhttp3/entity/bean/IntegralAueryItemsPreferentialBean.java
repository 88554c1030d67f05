package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class IntegralAueryItemsPreferentialBean {

    private boolean state;
    private int pageNum;
    private List<DataBean> data;
    private int pageCount;

    public boolean isState() {
        return state;
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean {

        private int activityType;
        private QQ651 exchangeIntegrals;
        private String preferentialName;
        private QQ653 activityPrices;
        private String itemSpuName;
        private QQ655 imagePath;
        private String preferentialId;
        private String itemId;

        public int getActivityType() {
            return activityType;
        }

        public QQ651 getExchangeIntegrals() {
            return exchangeIntegrals;
        }

        public String getPreferentialName() {
            return preferentialName;
        }

        public QQ653 getActivityPrices() {
            return activityPrices;
        }

        public String getItemSpuName() {
            return itemSpuName;
        }

        public QQ655 getImagePath() {
            return imagePath;
        }

        public String getPreferentialId() {
            return preferentialId;
        }

        public String getItemId() {
            return itemId;
        }
    }
    public static class QQ651 {}
    public static class QQ653 {}
    public static class QQ655 {}
}
