/*
 * Extends BaseResult with one page of refund records, plus an int pageNum and pageCount. Each
 * DataBean describes one refund: its ids and numbers, int type and state codes, an amount and
 * times as Strings, the shop and order it belongs to, a list of ItemsBean for the goods involved
 * and a list of RefundsBean progress steps. All values are read through getters;
 * RefundsBean.setNewest is the only setter in the file.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.io.Serializable;
import java.util.List;

public class OrderRefundListBean extends BaseResult {

    private List<DataBean> data;
    /**
     * Both are ints that read 0 when never filled, which cannot be told apart from a real 0 page
     * number or count.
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

    public static class DataBean {

        private String refundId;
        /**
         * refundType, refundState and orderState are raw int codes; the class attaches no names to
         * them, so each value must be matched by the code that reads it.
         */
        private int refundType;
        private int refundState;
        private String signStatus;
        private String signTime;
        /**
         * againApplyRefund exists both here and on each ItemsBean as separate ints; the
         * record-level value is not derived from the items' values.
         */
        private int againApplyRefund;
        private List<DataBean.RefundsBean> refunds;
        private String refundFailReason;
        /**
         * refundAmount is a String and is not computed from the items' itemSubtotal values; any
         * total shown comes straight from this field.
         */
        private String refundAmount;
        private String refundSuccessTime;
        private List<DataBean.ItemsBean> items;
        private String refundNo;
        private String createTime;
        private String refundRemark;
        private String refundInstructions;
        private String refundCredentialsInfo;
        private String orderNo;
        private String shopId;
        private int orderState;
        private String shopName;
        private String distributionType;

        public String getRefundId() {
            return refundId;
        }

        public int getRefundType() {
            return refundType;
        }

        public int getRefundState() {
            return refundState;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public String getSignTime() {
            return signTime;
        }

        public int getAgainApplyRefund() {
            return againApplyRefund;
        }

        public List<DataBean.RefundsBean> getRefunds() {
            return refunds;
        }

        public String getRefundFailReason() {
            return refundFailReason;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getRefundSuccessTime() {
            return refundSuccessTime;
        }

        public List<DataBean.ItemsBean> getItems() {
            return items;
        }

        public String getRefundNo() {
            return refundNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getRefundRemark() {
            return refundRemark;
        }

        public String getRefundInstructions() {
            return refundInstructions;
        }

        public String getRefundCredentialsInfo() {
            return refundCredentialsInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getShopId() {
            return shopId;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getShopName() {
            return shopName;
        }

        public String getDistributionType() {
            return distributionType;
        }

        /**
         * ItemsBean is Serializable although DataBean and RefundsBean are not, so a single item
         * can be serialized on its own, while a whole refund record cannot.
         */
        public static class ItemsBean implements Serializable {

            private String itemInfo;
            private String itemPath;
            private String itemId;
            private String itemNum;
            private String itemPrice;
            /**
             * itemPrice, itemDiscount, itemNum and itemSubtotal are independent Strings; nothing
             * here checks that itemSubtotal follows from the other three.
             */
            private String itemDiscount;
            private String itemType;
            private int againApplyRefund;
            private String itemSubtotal;
            /**
             * img_selected has a getter but no setter here, so it keeps whatever value the object
             * was filled with, false by default.
             */
            private boolean img_selected;

            public String getItemInfo() {
                return itemInfo;
            }

            public String getItemPath() {
                return itemPath;
            }

            public String getItemId() {
                return itemId;
            }

            public String getItemNum() {
                return itemNum;
            }

            public String getItemPrice() {
                return itemPrice;
            }

            public String getItemDiscount() {
                return itemDiscount;
            }

            public String getItemType() {
                return itemType;
            }

            public int getAgainApplyRefund() {
                return againApplyRefund;
            }

            public String getItemSubtotal() {
                return itemSubtotal;
            }

            public boolean isImg_selected() {
                return img_selected;
            }
        }

        public static class RefundsBean {

            private boolean newest;
            private String refundScheduleText;
            private String refundScheduleTime;

            public boolean isNewest() {
                return newest;
            }

            /**
             * The only setter in the file; nothing here ensures that just one step in a refunds
             * list is marked newest.
             */
            public void setNewest(boolean newest) {
                this.newest = newest;
            }

            public String getRefundScheduleText() {
                return refundScheduleText;
            }

            public String getRefundScheduleTime() {
                return refundScheduleTime;
            }
        }
    }
}
