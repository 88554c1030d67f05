package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class CardRecordResponse {

    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {

        private String deviceName;
        private String openTime;
        private QQ1056 chargeMoney;
        private QQ1057 startTime;
        private QQ1058 endTime;

        public String getDeviceName() {
            return deviceName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public QQ1056 getChargeMoney() {
            return chargeMoney;
        }

        public QQ1057 getStartTime() {
            return startTime;
        }

        public QQ1058 getEndTime() {
            return endTime;
        }
    }

    public static class ParmsBean {

        private int pageIndex;
        private int pageCount;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
    public static class QQ1056 {}
    public static class QQ1057 {}
    public static class QQ1058 {}
}
