/*
 * Paged response: data holds DataBean rows with intercomName, an int callState and createTime, and
 * parms holds pageCount and pageIndex.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class CallRecordsResponse extends BaseResponse {

    private ParmsBean parms;
    private List<DataBean> data;

    public ParmsBean getParms() {
        return parms;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String intercomName;
        /**
         * An int that reads 0 when omitted; this class gives its values no meaning.
         */
        private int callState;
        private String createTime;

        public String getIntercomName() {
            return intercomName;
        }

        public int getCallState() {
            return callState;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Same shape as RecommendDetailsResponse.ParmsBean but a distinct type, so the two cannot
     * stand in for each other.
     */
    public static class ParmsBean {

        private int pageCount;
        private int pageIndex;

        public int getPageCount() {
            return pageCount;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }
}
