package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class VieBuyingListBean {

    private int pageNum;
    private List<DataBean> data;
    private int pageCount;

    public int getPageNum() {
        return pageNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean {

        private int isStart;
        private String itemId;
        private int isRemind;
        private String spuId;
        private String itemName;
        private QQ849 buyNum;
        private QQ850 followNum;
        private QQ851 price;
        private QQ852 oriPrice;
        private String imagePath;

        public int getIsStart() {
            return isStart;
        }

        public String getItemId() {
            return itemId;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getItemName() {
            return itemName;
        }

        public QQ849 getBuyNum() {
            return buyNum;
        }

        public QQ850 getFollowNum() {
            return followNum;
        }

        public QQ851 getPrice() {
            return price;
        }

        public QQ852 getOriPrice() {
            return oriPrice;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
    public static class QQ849 {}
    public static class QQ850 {}
    public static class QQ851 {}
    public static class QQ852 {}
}
