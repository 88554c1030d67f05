/*
 * Holds one store's details over BaseResponse in a single DataBean of strings plus an int
 * businessHours, all read through getters only and null or 0 when not filled in.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

public class CosStoreInfoResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String serviceMobile;
        private String shopName;
        private String shopLogo;
        /**
         * Only a longitude field exists, with no matching latitude here, so a map position cannot
         * be built from this bean alone.
         */
        private String longitude;
        private String shopAddress;
        private String shopIntroduce;
        private String businessWeek;
        /**
         * Stored as an int, unlike its string neighbour businessWeek, so it reads 0 when absent
         * and cannot hold a text range.
         */
        private int businessHours;

        public String getServiceMobile() {
            return serviceMobile;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public String getShopIntroduce() {
            return shopIntroduce;
        }

        public String getBusinessWeek() {
            return businessWeek;
        }

        public int getBusinessHours() {
            return businessHours;
        }
    }
}
