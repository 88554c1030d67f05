package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class MeterEmployDetailResponse {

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

        private QQ797 deductionAmount;
        private String nowDate;
        private QQ799 theDosage;

        public QQ797 getDeductionAmount() {
            return deductionAmount;
        }

        public String getNowDate() {
            return nowDate;
        }

        public QQ799 getTheDosage() {
            return theDosage;
        }
    }

    public static class ParmsBean {

        private QQ795 pageCount;
        private QQ796 pageIndex;

        public QQ795 getPageCount() {
            return pageCount;
        }

        public QQ796 getPageIndex() {
            return pageIndex;
        }
    }
    public static class QQ797 {}
    public static class QQ799 {}
    public static class QQ795 {}
    public static class QQ796 {}
}
