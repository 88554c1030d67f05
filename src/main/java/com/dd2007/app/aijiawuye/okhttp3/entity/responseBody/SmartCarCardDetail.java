/*
 * Response with a top-level time string and a DataBean describing one card. The card has company,
 * house, property and yard ids and names, billId, totalamount, take and lose times, a card type
 * name, explains text, int price and parkNum, and a carList of CarListBean entries, each with a
 * carNo and an int type. All fields are read-only through getters. Money-like values differ in
 * type: totalamount is a string while price is an int.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class SmartCarCardDetail extends BaseResponse {

    /**
     * Sits beside data at the top level, so it is read as getTime() rather than through getData().
     */
    private String time;
    private DataBean data;

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String wyCompanyId;
        private String houseId;
        private String propertyId;
        private String totalamount;
        private String billId;
        private String updateTime;
        /**
         * Shares its name with CarListBean.type but is a separate field, so the card's type and
         * each car's type are read independently.
         */
        private int type;
        /**
         * getCarList returns this list itself, which is null when the input has no carList.
         */
        private List<DataBean.CarListBean> carList;
        private String houseName;
        private String yardName;
        private String takeTime;
        private String loseTime;
        private String cardTypeName;
        private String explains;
        /**
         * An int, so fractional amounts cannot be held here, and a missing value reads as 0.
         */
        private int price;
        private int parkNum;
        private String yardId;

        public String getWyCompanyId() {
            return wyCompanyId;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getTotalamount() {
            return totalamount;
        }

        public String getBillId() {
            return billId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getType() {
            return type;
        }

        public List<DataBean.CarListBean> getCarList() {
            return carList;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getYardName() {
            return yardName;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getLoseTime() {
            return loseTime;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getExplains() {
            return explains;
        }

        public int getPrice() {
            return price;
        }

        public int getParkNum() {
            return parkNum;
        }

        public String getYardId() {
            return yardId;
        }

        public static class CarListBean {

            private String carNo;
            private int type;

            public String getCarNo() {
                return carNo;
            }

            public int getType() {
                return type;
            }
        }
    }
}
