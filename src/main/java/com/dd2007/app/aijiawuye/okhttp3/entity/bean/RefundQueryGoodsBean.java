/*
 * Lists refundable goods under data. Each entry carries item details, a numeric quantity and a
 * refund state. cb_Select is the only writable field, holding checkbox state on the objects that
 * getData returns.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class RefundQueryGoodsBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String itemInfo;
        /**
         * An int, unlike the String quantity in RefundLogisticsListBean items, so a missing value
         * reads 0.
         */
        private int itemNum;
        private String itemPath;
        private String itemPrice;
        private String itemId;
        private String itemSubtotal;
        private String itemType;
        private String itemDiscount;
        /**
         * Starts false. Callers set it per entry, and nothing here ties it to refundState.
         */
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

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemSubtotal() {
            return itemSubtotal;
        }

        public String getItemType() {
            return itemType;
        }

        public String getItemDiscount() {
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
}
