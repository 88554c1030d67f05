/*
 * Holds one page of shop listings. data is a list of shops and pageCount is an int. Each shop
 * carries its name, logo, address, category, distance, sales and operate type as strings, plus two
 * nested lists: maxPreferential offers and maxItems products. The class does not extend
 * BaseResult, and nothing in it is writable.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class QueryShopListBean {

    private List<DataBean> data;
    /**
     * A primitive int, so a missing value reads as 0 rather than null.
     */
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    public static class DataBean {

        private String id;
        private String itemVentes;
        private String shopName;
        private String mainCategoryName;
        /**
         * Kept as a String, so sorting or comparing by distance needs parsing by the caller, and
         * the caller must handle null.
         */
        private String distance;
        private String operateType;
        private String shopLogo;
        /**
         * Each offer entry holds yhType, name and colorType as plain strings. This class gives no
         * meaning to their values.
         */
        private List<DataBean.MaxPreferentialBean> maxPreferential;
        private List<DataBean.MaxItemsBean> maxItems;
        private String shopAddress;

        public String getId() {
            return id;
        }

        public String getItemVentes() {
            return itemVentes;
        }

        public String getShopName() {
            return shopName;
        }

        public String getMainCategoryName() {
            return mainCategoryName;
        }

        public String getDistance() {
            return distance;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public List<DataBean.MaxPreferentialBean> getMaxPreferential() {
            return maxPreferential;
        }

        public List<DataBean.MaxItemsBean> getMaxItems() {
            return maxItems;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        /**
         * A product entry. Its price is text, so any arithmetic on it needs parsing and a null
         * check.
         */
        public static class MaxItemsBean {

            private String imagePath;
            private String price;
            private String sku_name;

            public String getImagePath() {
                return imagePath;
            }

            public String getPrice() {
                return price;
            }

            public String getSku_name() {
                return sku_name;
            }
        }

        /**
         * yhType and colorType arrive as strings and are only passed through here, never checked
         * against a set of values.
         */
        public static class MaxPreferentialBean {

            private String yhType;
            private String name;
            private String colorType;

            public String getYhType() {
                return yhType;
            }

            public String getName() {
                return name;
            }

            public String getColorType() {
                return colorType;
            }
        }
    }
}
