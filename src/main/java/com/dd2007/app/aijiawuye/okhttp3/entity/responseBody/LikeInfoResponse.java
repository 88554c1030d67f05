/*
 * Defines a nested DataBean for a shop entry, with no fields on the outer class: the shop's
 * strings plus a raw productInfo list. Inside it, ProductInfoBean describes a product and holds
 * one CacheBean. CacheBean is the only Serializable type here and the only one whose fields are
 * all settable: fifteen strings, each with a getter and setter. Product and shop data are
 * read-only once filled, while a CacheBean can be built in code and attached through setCacheBean.
 * Nothing copies values from the product or shop into it, so callers fill each field themselves.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.io.Serializable;
import java.util.List;

public class LikeInfoResponse {

    /**
     * Static nested class with getters only; instances come from outside filling, and every field
     * may be null.
     */
    public static class DataBean {

        private String shopId;
        private String merchantsId;
        /**
         * Raw List: its elements are not typed as ProductInfoBean, so reading them needs casts
         * that the compiler does not check.
         */
        private List productInfo;
        /**
         * shopAverage, maxScale and shopDistance are strings; sort or compare them only after
         * parsing, since text order puts 10 before 9.
         */
        private String shopAverage;
        private String maxScale;
        private String shopName;
        private String shopDistance;
        private String shopFilePath;
        /**
         * isCoupon is a string, not a boolean; compare it by content.
         */
        private String isCoupon;
        private String shopPhone;

        public String getShopId() {
            return shopId;
        }

        public String getMerchantsId() {
            return merchantsId;
        }

        public List getProductInfo() {
            return productInfo;
        }

        public String getShopAverage() {
            return shopAverage;
        }

        public String getMaxScale() {
            return maxScale;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopDistance() {
            return shopDistance;
        }

        public String getShopFilePath() {
            return shopFilePath;
        }

        public String getIsCoupon() {
            return isCoupon;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        /**
         * Read-only product record: apart from cacheBean, none of its fields has a setter.
         */
        public static class ProductInfoBean {

            private String productNum;
            private String productMoney;
            private String productName;
            private String filePath;
            /**
             * The only field of DataBean or ProductInfoBean with a setter; it is null until set,
             * so callers of getCacheBean must check it.
             */
            private DataBean.ProductInfoBean.CacheBean cacheBean;
            private String shopId;
            private String merchantsId;
            private String productId;
            /**
             * productId and proId are distinct fields, and CacheBean spells its own id productID;
             * none is derived from another.
             */
            private String proId;

            public String getProductNum() {
                return productNum;
            }

            public String getProductMoney() {
                return productMoney;
            }

            public String getProductName() {
                return productName;
            }

            public String getFilePath() {
                return filePath;
            }

            public DataBean.ProductInfoBean.CacheBean getCacheBean() {
                return cacheBean;
            }

            /**
             * Stores the reference as given, so later edits to the passed CacheBean show through
             * this product; passing null clears it.
             */
            public void setCacheBean(DataBean.ProductInfoBean.CacheBean cacheBean) {
                this.cacheBean = cacheBean;
            }

            public String getShopId() {
                return shopId;
            }

            public String getMerchantsId() {
                return merchantsId;
            }

            public String getProductId() {
                return productId;
            }

            public String getProId() {
                return proId;
            }

            /**
             * Serializable, unlike ProductInfoBean and DataBean, so it can go through Java
             * serialization on its own; all of its fields are Strings, which need no extra
             * handling.
             */
            public static class CacheBean implements Serializable {

                /**
                 * Independent of ProductInfoBean.shopId: setting one does not change the other.
                 */
                private String shopId;
                private String productID;
                /**
                 * The ForH5 fields are plain strings with setters and no validation; a null or
                 * empty value is stored as given.
                 */
                private String merchantsIdForH5;
                private String userIdForH5;
                private String houseIdForH5;
                private String companyIdForH5;
                private String companyNoForH5;
                /**
                 * Stored as given: nothing here computes it from the other fields or updates it
                 * when they change.
                 */
                private String signForH5;
                private String fcompanyIdForH5;
                private String userNameForH5;
                private String accountForH5;
                private String operatorIdForH5;
                /**
                 * Free text; no fixed set of values is enforced.
                 */
                private String sexForH5;
                private String addressForH5;
                private String qcompanyIdForH5;

                public String getShopId() {
                    return shopId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public String getProductID() {
                    return productID;
                }

                public void setProductID(String productID) {
                    this.productID = productID;
                }

                public String getMerchantsIdForH5() {
                    return merchantsIdForH5;
                }

                public void setMerchantsIdForH5(String merchantsIdForH5) {
                    this.merchantsIdForH5 = merchantsIdForH5;
                }

                public String getUserIdForH5() {
                    return userIdForH5;
                }

                public void setUserIdForH5(String userIdForH5) {
                    this.userIdForH5 = userIdForH5;
                }

                public String getHouseIdForH5() {
                    return houseIdForH5;
                }

                public void setHouseIdForH5(String houseIdForH5) {
                    this.houseIdForH5 = houseIdForH5;
                }

                public String getCompanyIdForH5() {
                    return companyIdForH5;
                }

                public void setCompanyIdForH5(String companyIdForH5) {
                    this.companyIdForH5 = companyIdForH5;
                }

                public String getCompanyNoForH5() {
                    return companyNoForH5;
                }

                public void setCompanyNoForH5(String companyNoForH5) {
                    this.companyNoForH5 = companyNoForH5;
                }

                public String getSignForH5() {
                    return signForH5;
                }

                public void setSignForH5(String signForH5) {
                    this.signForH5 = signForH5;
                }

                public String getFcompanyIdForH5() {
                    return fcompanyIdForH5;
                }

                public void setFcompanyIdForH5(String fcompanyIdForH5) {
                    this.fcompanyIdForH5 = fcompanyIdForH5;
                }

                public String getUserNameForH5() {
                    return userNameForH5;
                }

                public void setUserNameForH5(String userNameForH5) {
                    this.userNameForH5 = userNameForH5;
                }

                public String getAccountForH5() {
                    return accountForH5;
                }

                public void setAccountForH5(String accountForH5) {
                    this.accountForH5 = accountForH5;
                }

                public String getOperatorIdForH5() {
                    return operatorIdForH5;
                }

                public void setOperatorIdForH5(String operatorIdForH5) {
                    this.operatorIdForH5 = operatorIdForH5;
                }

                public String getSexForH5() {
                    return sexForH5;
                }

                public void setSexForH5(String sexForH5) {
                    this.sexForH5 = sexForH5;
                }

                public String getAddressForH5() {
                    return addressForH5;
                }

                public void setAddressForH5(String addressForH5) {
                    this.addressForH5 = addressForH5;
                }

                public String getQcompanyIdForH5() {
                    return qcompanyIdForH5;
                }

                public void setQcompanyIdForH5(String qcompanyIdForH5) {
                    this.qcompanyIdForH5 = qcompanyIdForH5;
                }
            }
        }
    }
}
