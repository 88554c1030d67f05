package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class RefundLogisticsListBean {

    private List<DataBean> data;
    private boolean state;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private List<DataBean.ItemBean> item;
        private List<DataBean.ListBean> list;
        private QQ986 deliveryTypeName;
        private String expressNo;

        public List<DataBean.ItemBean> getItem() {
            return item;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public QQ986 getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public static class ListBean {

            private boolean newest;
            private String status;
            private String time;

            public boolean isNewest() {
                return newest;
            }

            public void setNewest(boolean newest) {
                this.newest = newest;
            }

            public String getStatus() {
                return status;
            }

            public String getTime() {
                return time;
            }
        }

        public static class ItemBean {

            private QQ1294 itemNum;
            private QQ1295 itemPrice;
            private String itemInfo;
            private String itemType;
            private QQ1298 itemSubtotal;
            private QQ1299 itemPath;

            public QQ1294 getItemNum() {
                return itemNum;
            }

            public QQ1295 getItemPrice() {
                return itemPrice;
            }

            public String getItemInfo() {
                return itemInfo;
            }

            public String getItemType() {
                return itemType;
            }

            public QQ1298 getItemSubtotal() {
                return itemSubtotal;
            }

            public QQ1299 getItemPath() {
                return itemPath;
            }
        }
    }
    public static class QQ986 {}
    public static class QQ1294 {}
    public static class QQ1295 {}
    public static class QQ1298 {}
    public static class QQ1299 {}
}
