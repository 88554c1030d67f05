/*
 * Describes a list of shipments on top of BaseResponse. Each DataBean holds item lines, waybill
 * codes, status entries, a raw orderTrack list and delivery strings, all exposed through getters
 * only. DataBean and its nested ItemBean, ListBean and WaybillCodeBean implement Serializable, so
 * a DataBean with its typed lists can go through Java serialization. Every field is null unless
 * filled from outside.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CosLogisticsListResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Qualified names such as DataBean.ItemBean refer to the nested types declared below; all
         * three typed lists may be null when absent.
         */
        private List<DataBean.ItemBean> item;
        private String jdOrderId;
        private List<DataBean.WaybillCodeBean> waybillCode;
        /**
         * Raw List with no element type: reading elements needs casts, and the compiler gives no
         * check on what they are.
         */
        private List orderTrack;
        private String deliveryTypeName;
        private String expressNo;
        private List<DataBean.ListBean> list;

        public List<DataBean.ItemBean> getItem() {
            return item;
        }

        public String getJdOrderId() {
            return jdOrderId;
        }

        public List<DataBean.WaybillCodeBean> getWaybillCode() {
            return waybillCode;
        }

        public List getOrderTrack() {
            return orderTrack;
        }

        public String getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        /**
         * Not Serializable, unlike the other types nested in DataBean; it pairs a content text
         * with a msgTime string.
         */
        public static class OrderTrackBean {

            private String content;
            private String msgTime;

            public String getContent() {
                return content;
            }

            public String getMsgTime() {
                return msgTime;
            }
        }

        /**
         * Pairs a status string with a time string; no ordering of entries in the list is imposed
         * here.
         */
        public static class ListBean implements Serializable {

            private String status;
            private String timeX;

            public String getStatus() {
                return status;
            }

            public String getTimeX() {
                return timeX;
            }
        }

        public static class ItemBean implements Serializable {

            /**
             * Price and count are strings, so totals need parsing first: itemPrice 12.50 and
             * itemNum 2 give 25.00 only after both are converted to numbers.
             */
            private String itemPrice;
            private String itemInfo;
            private String itemNum;
            private String itemType;
            private String itemPath;

            public String getItemPrice() {
                return itemPrice;
            }

            public String getItemInfo() {
                return itemInfo;
            }

            public String getItemNum() {
                return itemNum;
            }

            public String getItemType() {
                return itemType;
            }

            public String getItemPath() {
                return itemPath;
            }
        }

        /**
         * A DataBean can carry several of these, each wrapping one deliveryOrderId string.
         */
        public static class WaybillCodeBean implements Serializable {

            private String deliveryOrderId;

            public String getDeliveryOrderId() {
                return deliveryOrderId;
            }
        }
    }
}
