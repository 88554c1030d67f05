/*
 * Paged response in which data holds one page of DataBean records, each with a creation time, an
 * int state, a money string and goodsDestial text. parms carries pageCount for paging.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class OwnerDealRecordResponse extends BaseResponse {

    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {

        private String createTime;
        private int state;
        private String money;
        private String goodsDestial;

        public String getCreateTime() {
            return createTime;
        }

        public int getState() {
            return state;
        }

        public String getMoney() {
            return money;
        }

        public String getGoodsDestial() {
            return goodsDestial;
        }
    }

    /**
     * Wraps only pageCount; getParms returns null when the input has no parms, so callers check it
     * before reading the count.
     */
    public static class ParmsBean {

        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}
