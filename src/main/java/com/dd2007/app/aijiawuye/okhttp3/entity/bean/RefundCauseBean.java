/*
 * Lists refund reasons under data. Each entry pairs the reason text with a select flag, the only
 * writable field, so selection state lives on the objects that getData returns.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class RefundCauseBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String refundReason;
        /**
         * Starts false for every entry. setSelect changes only its own entry, so callers must
         * clear other entries to keep a single choice.
         */
        private boolean select;

        public String getRefundReason() {
            return refundReason;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
