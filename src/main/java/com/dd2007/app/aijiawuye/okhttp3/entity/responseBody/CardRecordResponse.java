/*
 * Read-only holder for a paged list of records: data holds the rows and parms the paging numbers.
 * No setter or constructor assigns any field, so each one is filled from outside by reflection or
 * stays null, and the class does not extend BaseResponse.
 */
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

    /**
     * Each row keeps its times and chargeMoney as strings, with no parsing or check that startTime
     * precedes endTime.
     */
    public static class DataBean {

        private String deviceName;
        private String openTime;
        private String chargeMoney;
        private String startTime;
        private String endTime;

        public String getDeviceName() {
            return deviceName;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getChargeMoney() {
            return chargeMoney;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }

    public static class ParmsBean {

        /**
         * ints default to 0 when unset, so a missing paging value reads as 0 rather than null and
         * cannot be told apart from a real zero.
         */
        private int pageIndex;
        private int pageCount;

        public int getPageIndex() {
            return pageIndex;
        }

        public int getPageCount() {
            return pageCount;
        }
    }
}
