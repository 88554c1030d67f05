/*
 * Paged response: data holds DataBean rows with openGuardTime, guardName, and the ints openType
 * and userType, while parms carries pageCount.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class DoorOpenRecordResponse extends BaseResponse {

    private List<DataBean> data;
    private ParmsBean parms;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public static class DataBean {

        private String openGuardTime;
        private String guardName;
        /**
         * Both ints read 0 when omitted, and this class gives their values no meaning.
         */
        private int openType;
        private int userType;

        public String getOpenGuardTime() {
            return openGuardTime;
        }

        public String getGuardName() {
            return guardName;
        }

        public int getOpenType() {
            return openType;
        }

        public int getUserType() {
            return userType;
        }
    }

    /**
     * Holds only pageCount, with no pageIndex, unlike the parms of CallRecordsResponse.
     */
    public static class ParmsBean {

        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
}
