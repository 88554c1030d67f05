/*
 * Describes refund shipments under data. Each entry gives a delivery type name, an express number,
 * the items shipped (ItemBean) and a list of tracking steps (ListBean). All item fields are
 * strings, including quantity and prices. A step's newest flag is the only writable field, so
 * display code can mark a step after the list arrives.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class RefundLogisticsListBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.ItemBean> item;
        private List<DataBean.ListBean> list;
        private String deliveryTypeName;
        private String expressNo;

        public List<DataBean.ItemBean> getItem() {
            return item;
        }

        public List<DataBean.ListBean> getList() {
            return list;
        }

        public String getDeliveryTypeName() {
            return deliveryTypeName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public static class ListBean {

            /**
             * false by default. setNewest changes only this step, so marking a new newest step
             * leaves any earlier mark in place unless the caller clears it.
             */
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

            /**
             * Quantity is kept as text. Compare or sum it only after parsing, and expect null when
             * no value was supplied.
             */
            private String itemNum;
            private String itemPrice;
            private String itemInfo;
            private String itemType;
            /**
             * The subtotal is a separate string. Nothing here checks it against itemPrice times
             * itemNum.
             */
            private String itemSubtotal;
            private String itemPath;

            public String getItemNum() {
                return itemNum;
            }

            public String getItemPrice() {
                return itemPrice;
            }

            public String getItemInfo() {
                return itemInfo;
            }

            public String getItemType() {
                return itemType;
            }

            public String getItemSubtotal() {
                return itemSubtotal;
            }

            public String getItemPath() {
                return itemPath;
            }
        }
    }
}
