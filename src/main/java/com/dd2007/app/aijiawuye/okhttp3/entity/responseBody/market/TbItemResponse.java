package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market;

import java.util.List;

public class TbItemResponse {

    private List<DataBean> data;
    private int pageCount;
    private boolean state;
    private String msg;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private QQ836 itemId;
        private String sellerId;
        private String itemTitle;
        private int couponState;
        private String couponMoney;
        private QQ841 itemFinalPrice;
        private QQ842 itemPrice;
        private String itemLargeImgUrl;
        private List<String> itemSmallImgsUrl;
        private QQ856 couponStartTime;
        private QQ857 couponEndTime;
        private QQ858 itemVolume;
        private String sellerNick;
        private String itemPromoteUrl;
        private QQ861 couponInfo;

        public QQ836 getItemId() {
            return itemId;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public int getCouponState() {
            return couponState;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public QQ841 getItemFinalPrice() {
            return itemFinalPrice;
        }

        public QQ842 getItemPrice() {
            return itemPrice;
        }

        public String getItemLargeImgUrl() {
            return itemLargeImgUrl;
        }

        public List<String> getItemSmallImgsUrl() {
            return itemSmallImgsUrl;
        }

        public QQ856 getCouponStartTime() {
            return couponStartTime;
        }

        public QQ857 getCouponEndTime() {
            return couponEndTime;
        }

        public QQ858 getItemVolume() {
            return itemVolume;
        }

        public String getSellerNick() {
            return sellerNick;
        }

        public String getItemPromoteUrl() {
            return itemPromoteUrl;
        }

        public QQ861 getCouponInfo() {
            return couponInfo;
        }
    }
    public static class QQ836 {}
    public static class QQ841 {}
    public static class QQ842 {}
    public static class QQ856 {}
    public static class QQ857 {}
    public static class QQ858 {}
    public static class QQ861 {}
}
