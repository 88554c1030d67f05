/*
 * Carries a list of devices, each with a house id and name and a device id and name, plus a
 * top-level houseName; both data and houseName have setters.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class MyTalkBackZZWResponse extends BaseResponse {

    private List<DataBean> data;
    /**
     * This houseName sits beside the list and is separate from each DataBean's own houseName;
     * setting it does not touch the rows.
     */
    private String houseName;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public static class DataBean {

        private String houseId;
        private String houseName;
        private String id;
        private String deviceName;

        public String getHouseId() {
            return houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getId() {
            return id;
        }

        public String getDeviceName() {
            return deviceName;
        }
    }
}
