/*
 * Holds one page of a list result: a page number, a page count and the items on that page, each
 * item a DataBean whose fields are read only through getters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class VieBuyingListBean {

    /**
     * Plain int with no setter, so it reads 0 until the object is filled from outside this class;
     * pageCount behaves the same.
     */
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
        /**
         * Counts and both prices are strings, so any arithmetic or comparison needs a parse first,
         * and a null or non-numeric value only surfaces at that parse.
         */
        private String buyNum;
        private String followNum;
        private String price;
        private String oriPrice;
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

        public String getBuyNum() {
            return buyNum;
        }

        public String getFollowNum() {
            return followNum;
        }

        public String getPrice() {
            return price;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
