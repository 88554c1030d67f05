package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.List;

public class CosOrderListResponse {

    private boolean state;
    private List<DataBean> data;
    private String msg;
    private int pageNum;
    private int pageCount;

    public boolean isState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean {

        private List<CosOrderInfoBean> shopList;
        private QQ621 recordItemTotal;
        private QQ622 recordFreight;
        private String exchangeIntegral;
        private String recordPayPrice;
        private String userName;
        private String mobile;
        private String address;
        private QQ942 recordDiscountPrice;
        private String recordId;
        private int orderState;
        private String yhMobile;
        private String createTime;
        private QQ1022 payMethod;
        private int applyRefundState;
        private int operationState;
        private String mainId;
        private String assembleId;
        private int orderType;

        public List<CosOrderInfoBean> getShopList() {
            return shopList;
        }

        public QQ621 getRecordItemTotal() {
            return recordItemTotal;
        }

        public QQ622 getRecordFreight() {
            return recordFreight;
        }

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getRecordPayPrice() {
            return recordPayPrice;
        }

        public String getUserName() {
            return userName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public QQ942 getRecordDiscountPrice() {
            return recordDiscountPrice;
        }

        public String getRecordId() {
            return recordId;
        }

        public int getOrderState() {
            return orderState;
        }

        public String getYhMobile() {
            return yhMobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public QQ1022 getPayMethod() {
            return payMethod;
        }

        public int getApplyRefundState() {
            return applyRefundState;
        }

        public int getOperationState() {
            return operationState;
        }

        public String getMainId() {
            return mainId;
        }

        public String getAssembleId() {
            return assembleId;
        }

        public int getOrderType() {
            return orderType;
        }
    }
    public static class QQ621 {}
    public static class QQ622 {}
    public static class QQ942 {}
    public static class QQ1022 {}
}
