/*
 * Returns a list of addresses, each a Serializable DataBean with an id, a contact name and mobile,
 * a detail address, an area id and name, and two int codes.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class UserAddressResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * defaultAddress and addressTag are ints that read 0 when unset, so a caller cannot tell a
         * missing value from an explicit 0.
         */
        private int defaultAddress;
        private String id;
        private String name;
        private String mobile;
        private String detialAddress;
        private String areaId;
        private String areaName;
        private int addressTag;

        public int getDefaultAddress() {
            return defaultAddress;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getDetialAddress() {
            return detialAddress;
        }

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getAddressTag() {
            return addressTag;
        }
    }
}
