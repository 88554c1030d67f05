/*
 * Holds one page of orders on top of BaseResponse: pageNum and pageCount give the paging position,
 * and data holds the orders on that page. Each DataBean implements Serializable. It combines a
 * list of CosOrderInfoBean shop entries with amount strings, contact details and int codes for
 * state, payment, refund, operation and type. All fields have getters only.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

import java.io.Serializable;
import java.util.List;

public class CosOrderListResponse extends BaseResponse {

    private List<DataBean> data;
    /**
     * Paging values are ints that default to 0 when absent, so an unset page reads as page 0 and a
     * missing count as zero pages.
     */
    private int pageNum;
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean implements Serializable {

        /**
         * One shop list per order; null when absent, so check it before iterating.
         */
        private List<CosOrderInfoBean> shopList;
        /**
         * Amounts are strings returned as-is; nothing here derives recordPayPrice from the total,
         * freight or discount.
         */
        private String recordItemTotal;
        private String recordFreight;
        private String exchangeIntegral;
        private String recordPayPrice;
        private String userName;
        private String mobile;
        private String address;
        private String recordDiscountPrice;
        private String recordId;
        /**
         * orderState, payMethod, applyRefundState, operationState and orderType are bare int
         * codes. This class defines no names for their values, and a missing value reads as 0.
         */
        private int orderState;
        private String yhMobile;
        /**
         * createTime is a raw string; no date parsing or format check is applied.
         */
        private String createTime;
        private int payMethod;
        private int applyRefundState;
        private int operationState;
        /**
         * mainId and assembleId are separate string ids; either may be null.
         */
        private String mainId;
        private String assembleId;
        private int orderType;

        public List<CosOrderInfoBean> getShopList() {
            return shopList;
        }

        public String getRecordItemTotal() {
            return recordItemTotal;
        }

        public String getRecordFreight() {
            return recordFreight;
        }

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getRecordPayPrice() {
            return recordPayPrice;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getRecordDiscountPrice() {
            return recordDiscountPrice;
        }

        public String getRecordId() {
            return recordId;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getYhMobile() {
            return yhMobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public int getApplyRefundState() {
            return applyRefundState;
        }

        public int getOperationState() {
            return operationState;
        }

        public String getMainId() {
            return mainId;
        }

        public String getAssembleId() {
            return assembleId;
        }

        public int getOrderType() {
            return orderType;
        }
    }
}
