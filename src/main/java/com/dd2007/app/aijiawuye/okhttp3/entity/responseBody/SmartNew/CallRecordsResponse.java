package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class CallRecordsResponse {

    private ParmsBean parms;
    private List<DataBean> data;
    private boolean state;
    private String msg;

    public ParmsBean getParms() {
        return parms;
    }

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

        private String intercomName;
        private int callState;
        private QQ783 createTime;

        public String getIntercomName() {
            return intercomName;
        }

        public int getCallState() {
            return callState;
        }

        public QQ783 getCreateTime() {
            return createTime;
        }
    }

    public static class ParmsBean {

        private QQ779 pageCount;
        private QQ780 pageIndex;

        public QQ779 getPageCount() {
            return pageCount;
        }

        public QQ780 getPageIndex() {
            return pageIndex;
        }
    }
    public static class QQ783 {}
    public static class QQ779 {}
    public static class QQ780 {}
}
