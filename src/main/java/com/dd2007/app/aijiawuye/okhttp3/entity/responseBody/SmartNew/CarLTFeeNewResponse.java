/*
 * Response listing Serializable DataBean rows, each one vehicle's record. A record has car_number,
 * total, several times (inTime, parkTime, free_out_time, time, query_time), a pic string, company
 * and house ids, order_id and query_order_no, areaId and areaName, an int stateX and an errmsg.
 * Getters keep the underscore names, such as getCar_number and getOrder_id. Every value except
 * stateX is a string, so totals and times need parsing before use.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class CarLTFeeNewResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so one row can be passed through Java serialization on its own.
     */
    public static class DataBean implements Serializable {

        private String car_number;
        private String total;
        private String free_out_time;
        private String inTime;
        private String parkTime;
        private String pic;
        private String wyCompanyId;
        private String houseId;
        private String time;
        private String order_id;
        private String query_order_no;
        private String query_time;
        private String areaId;
        private String areaName;
        /**
         * An int that reads 0 when the input omits it; errmsg is a separate string, and nothing
         * here ties the two together.
         */
        private int stateX;
        private String errmsg;

        public String getCar_number() {
            return car_number;
        }

        public String getTotal() {
            return total;
        }

        public String getFree_out_time() {
            return free_out_time;
        }

        public String getInTime() {
            return inTime;
        }

        public String getParkTime() {
            return parkTime;
        }

        public String getPic() {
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

        public String getQuery_time() {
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
}
