package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class DoorOpenRecordResponse {

    private List<DataBean> data;
    private ParmsBean parms;
    private boolean state;

    public List<DataBean> getData() {
        return data;
    }

    public ParmsBean getParms() {
        return parms;
    }

    public boolean isState() {
        return state;
    }

    public static class DataBean {

        private String openGuardTime;
        private String guardName;
        private QQ743 openType;
        private QQ744 userType;

        public String getOpenGuardTime() {
            return openGuardTime;
        }

        public String getGuardName() {
            return guardName;
        }

        public QQ743 getOpenType() {
            return openType;
        }

        public QQ744 getUserType() {
            return userType;
        }
    }

    public static class ParmsBean {

        private int pageCount;

        public int getPageCount() {
            return pageCount;
        }
    }
    public static class QQ743 {}
    public static class QQ744 {}
}
