/*
 * Carries one product's details under data: names, prices and activity fields as strings, image
 * paths, and specSku, the list of SKUs. selectSku is the only field of DataBean with a setter, so
 * callers record the chosen SKU on the same object. Each SpecSkuBean in turn has writable itemNum
 * and selectDistribution fields, and its attributes are SkuAttribute lists from the sku view
 * package. Only PathsBean implements Serializable; the enclosing classes do not.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;

import java.io.Serializable;
import java.util.List;

public class ShopDetailsBean extends BaseResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * SpecListBean declares no fields, so its entries expose no data through this class.
         */
        private List<DataBean.SpecListBean> specList;
        private String param;
        /**
         * setSelectSku stores the given reference as is. It is the same object as an entry in
         * specSku only when the caller passes one, and it is null until set.
         */
        private DataBean.SpecSkuBean selectSku;
        private String distributionType;
        private String itemName;
        private List<DataBean.PathsBean> paths;
        private String exchangeIntegral;
        /**
         * price, activityPrice, oriPrice and singlePrice are all strings, so any comparison or sum
         * needs parsing and a null check.
         */
        private String price;
        private String source;
        private String nappintroduction;
        private String shopName;
        private String shopId;
        /**
         * An int here but a String in ShopItem, so code moving values between the two must
         * convert.
         */
        private int activityType;
        private String imagePath;
        private String activityPrice;
        private List<DataBean.SpecSkuBean> specSku;
        private String groupNumber;
        private String oriPrice;
        private String monthSales;
        private String singlePrice;
        private String spuId;
        private String itemId;
        private String activityTypeName;
        /**
         * isStart and isRemind are ints that read 0 when absent. This class gives no meaning to
         * other values.
         */
        private int isStart;
        /**
         * startDate and endDate are raw strings. Parse them in the caller and expect null.
         */
        private String startDate;
        private int isRemind;
        private String endDate;

        public List<DataBean.SpecListBean> getSpecList() {
            return specList;
        }

        public String getParam() {
            return param;
        }

        public DataBean.SpecSkuBean getSelectSku() {
            return selectSku;
        }

        public void setSelectSku(DataBean.SpecSkuBean selectSku) {
            this.selectSku = selectSku;
        }

        public String getDistributionType() {
            return distributionType;
        }

        public String getItemName() {
            return itemName;
        }

        public List<DataBean.PathsBean> getPaths() {
            return paths;
        }

        public String getExchangeIntegral() {
            return exchangeIntegral;
        }

        public String getPrice() {
            return price;
        }

        public String getSource() {
            return source;
        }

        public String getNappintroduction() {
            return nappintroduction;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopId() {
            return shopId;
        }

        public int getActivityType() {
            return activityType;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public List<DataBean.SpecSkuBean> getSpecSku() {
            return specSku;
        }

        public String getGroupNumber() {
            return groupNumber;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public String getMonthSales() {
            return monthSales;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getSpuId() {
            return spuId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getActivityTypeName() {
            return activityTypeName;
        }

        public int getIsStart() {
            return isStart;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getIsRemind() {
            return isRemind;
        }

        public String getEndDate() {
            return endDate;
        }

        public static class SpecSkuBean {

            /**
             * A writable quantity for this SKU, 0 by default. setItemNum stores any int without
             * checks.
             */
            private int itemNum;
            private List<String> spec;
            private String skuInfo;
            private String price;
            private String imagePath;
            /**
             * Set independently of the parent's distributionType, which has no setter. The two are
             * never compared here.
             */
            private String selectDistribution;
            private List<SkuAttribute> attributes;
            private String exchangeIntegral;
            private String activityPrice;
            /**
             * Stock is text, so checking it against itemNum requires parsing first.
             */
            private String stock;
            private String singlePrice;

            public int getItemNum() {
                return itemNum;
            }

            public void setItemNum(int itemNum) {
                this.itemNum = itemNum;
            }

            public List<String> getSpec() {
                return spec;
            }

            public String getSkuInfo() {
                return skuInfo;
            }

            public String getPrice() {
                return price;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getSelectDistribution() {
                return selectDistribution;
            }

            public void setSelectDistribution(String selectDistribution) {
                this.selectDistribution = selectDistribution;
            }

            public List<SkuAttribute> getAttributes() {
                return attributes;
            }

            public String getExchangeIntegral() {
                return exchangeIntegral;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getSinglePrice() {
                return singlePrice;
            }
        }

        /**
         * The only Serializable type in this file, so one image path can be serialized apart from
         * its parent.
         */
        public static class PathsBean implements Serializable {

            private String path;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        public static class SpecListBean {
        }
    }
}
