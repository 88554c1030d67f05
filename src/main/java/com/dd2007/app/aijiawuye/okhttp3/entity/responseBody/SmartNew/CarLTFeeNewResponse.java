package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.util.List;

public class CarLTFeeNewResponse {

    private boolean state;
    private String msg;
    private List<DataBean> data;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String car_number;
        private String total;
        private QQ692 free_out_time;
        private String inTime;
        private String parkTime;
        private QQ695 pic;
        private String wyCompanyId;
        private String houseId;
        private String time;
        private String order_id;
        private String query_order_no;
        private QQ701 query_time;
        private String areaId;
        private String areaName;
        private int stateX;
        private String errmsg;

        public String getCar_number() {
            return car_number;
        }

        public String getTotal() {
            return total;
        }

        public QQ692 getFree_out_time() {
            return free_out_time;
        }

        public String getInTime() {
            return inTime;
        }

        public String getParkTime() {
            return parkTime;
        }

        public QQ695 getPic() {
            return pic;
        }

        public String getWyCompanyId() {
            return wyCompanyId;
        }

        public String getHouseId() {
            return houseId;
        }

        public String getTime() {
            return time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getQuery_order_no() {
            return query_order_no;
        }

        public QQ701 getQuery_time() {
            return query_time;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getStateX() {
            return stateX;
        }

        public String getErrmsg() {
            return errmsg;
        }
    }
    public static class QQ692 {}
    public static class QQ695 {}
    public static class QQ701 {}
}
