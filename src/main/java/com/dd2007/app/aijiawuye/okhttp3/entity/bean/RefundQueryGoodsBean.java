package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class RefundQueryGoodsBean {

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

        private String itemInfo;
        private int itemNum;
        private String itemPath;
        private QQ976 itemPrice;
        private String itemId;
        private QQ978 itemSubtotal;
        private String itemType;
        private QQ980 itemDiscount;
        private boolean cb_Select;
        private int refundState;

        public String getItemInfo() {
            return itemInfo;
        }

        public int getItemNum() {
            return itemNum;
        }

        public String getItemPath() {
            return itemPath;
        }

        public QQ976 getItemPrice() {
            return itemPrice;
        }

        public String getItemId() {
            return itemId;
        }

        public QQ978 getItemSubtotal() {
            return itemSubtotal;
        }

        public String getItemType() {
            return itemType;
        }

        public QQ980 getItemDiscount() {
            return itemDiscount;
        }

        public boolean isCb_Select() {
            return cb_Select;
        }

        public void setCb_Select(boolean cb_Select) {
            this.cb_Select = cb_Select;
        }

        public int getRefundState() {
            return refundState;
        }
    }
    public static class QQ976 {}
    public static class QQ978 {}
    public static class QQ980 {}
}
