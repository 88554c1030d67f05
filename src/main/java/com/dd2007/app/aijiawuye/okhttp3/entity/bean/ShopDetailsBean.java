package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class ShopDetailsBean {

    private boolean state;
    private String msg;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.SpecListBean> specList;
        private String param;
        private DataBean.SpecSkuBean selectSku;
        private String distributionType;
        private String itemName;
        private List<DataBean.PathsBean> paths;
        private String exchangeIntegral;
        private String price;
        private String source;
        private String nappintroduction;
        private String shopName;
        private String shopId;
        private int activityType;
        private String imagePath;
        private QQ683 activityPrice;
        private List<DataBean.SpecSkuBean> specSku;
        private QQ825 groupNumber;
        private String oriPrice;
        private QQ827 monthSales;
        private QQ828 singlePrice;
        private String spuId;
        private String itemId;
        private String activityTypeName;
        private int isStart;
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

        public QQ683 getActivityPrice() {
            return activityPrice;
        }

        public List<DataBean.SpecSkuBean> getSpecSku() {
            return specSku;
        }

        public QQ825 getGroupNumber() {
            return groupNumber;
        }

        public String getOriPrice() {
            return oriPrice;
        }

        public QQ827 getMonthSales() {
            return monthSales;
        }

        public QQ828 getSinglePrice() {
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

            private int itemNum;
            private List<String> spec;
            private String skuInfo;
            private String price;
            private String imagePath;
            private String selectDistribution;
            private List<DataBean.SpecSkuBean.AttributesBean> attributes;
            private QQ1168 exchangeIntegral;
            private QQ1169 activityPrice;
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

            public List<DataBean.SpecSkuBean.AttributesBean> getAttributes() {
                return attributes;
            }

            public QQ1168 getExchangeIntegral() {
                return exchangeIntegral;
            }

            public QQ1169 getActivityPrice() {
                return activityPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getSinglePrice() {
                return singlePrice;
            }

            public static class AttributesBean {
            }
        }

        public static class PathsBean {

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
    public static class QQ683 {}
    public static class QQ825 {}
    public static class QQ827 {}
    public static class QQ828 {}
    public static class QQ1168 {}
    public static class QQ1169 {}
}
