package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class CosLogisticsListResponse {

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

        private List<DataBean.ItemBean> item;
        private String jdOrderId;
        private List<DataBean.WaybillCodeBean> waybillCode;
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

        public static class ListBean {

            private String status;
            private String timeX;

            public String getStatus() {
                return status;
            }

            public String getTimeX() {
                return timeX;
            }
        }

        public static class ItemBean {

            private QQ1248 itemPrice;
            private String itemInfo;
            private QQ1250 itemNum;
            private String itemType;
            private String itemPath;

            public QQ1248 getItemPrice() {
                return itemPrice;
            }

            public String getItemInfo() {
                return itemInfo;
            }

            public QQ1250 getItemNum() {
                return itemNum;
            }

            public String getItemType() {
                return itemType;
            }

            public String getItemPath() {
                return itemPath;
            }
        }

        public static class WaybillCodeBean {

            private String deliveryOrderId;

            public String getDeliveryOrderId() {
                return deliveryOrderId;
            }
        }
    }
    public static class QQ1248 {}
    public static class QQ1250 {}
}
