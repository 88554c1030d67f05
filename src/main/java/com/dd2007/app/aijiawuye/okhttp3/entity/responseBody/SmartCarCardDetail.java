package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.util.List;

public class SmartCarCardDetail {

    private boolean state;
    private String msg;
    private String time;
    private DataBean data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String wyCompanyId;
        private String houseId;
        private String propertyId;
        private QQ715 totalamount;
        private QQ716 billId;
        private String updateTime;
        private int type;
        private List<DataBean.CarListBean> carList;
        private QQ1187 houseName;
        private QQ1188 yardName;
        private String takeTime;
        private String loseTime;
        private String cardTypeName;
        private String explains;
        private int price;
        private int parkNum;
        private String yardId;

        public String getWyCompanyId() {
            return wyCompanyId;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public QQ715 getTotalamount() {
            return totalamount;
        }

        public QQ716 getBillId() {
            return billId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getType() {
            return type;
        }

        public List<DataBean.CarListBean> getCarList() {
            return carList;
        }

        public QQ1187 getHouseName() {
            return houseName;
        }

        public QQ1188 getYardName() {
            return yardName;
        }

        public String getTakeTime() {
            return takeTime;
        }

        public String getLoseTime() {
            return loseTime;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getExplains() {
            return explains;
        }

        public int getPrice() {
            return price;
        }

        public int getParkNum() {
            return parkNum;
        }

        public String getYardId() {
            return yardId;
        }

        public static class CarListBean {

            private QQ1186 carNo;
            private int type;

            public QQ1186 getCarNo() {
                return carNo;
            }

            public int getType() {
                return type;
            }
        }
    }
    public static class QQ715 {}
    public static class QQ716 {}
    public static class QQ1187 {}
    public static class QQ1188 {}
    public static class QQ1186 {}
}
