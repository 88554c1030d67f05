/*
 * Response listing cards as DataBean rows. Each row has an id, an int type and freeType, a wyUrl,
 * refuseReason, carNo, card type name, creation and end dates, and int carNum and parkNum. Every
 * field is read-only; int fields read 0 when the input omits them and string fields read null.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class SmartCarCardList extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String id;
        private String wyUrl;
        private int freeType;
        private String refuseReason;
        private String carNo;
        private String cardTypeName;
        private String createTime;
        private String endDate;
        /**
         * carNum and parkNum are separate counts; nothing here checks one against the other.
         */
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

        public String getRefuseReason() {
            return refuseReason;
        }

        public String getCarNo() {
            return carNo;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getCarNum() {
            return carNum;
        }

        public int getParkNum() {
            return parkNum;
        }
    }
}
