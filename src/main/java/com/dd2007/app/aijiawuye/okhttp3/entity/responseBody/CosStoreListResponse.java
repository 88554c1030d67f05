/*
 * Holds a list of stores over BaseResponse. Each DataBean has an id, name, category name and logo
 * string, with getters only and null for anything not filled in.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class CosStoreListResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Light list entry: it shares shopLogo with CosStoreInfoResponse.DataBean but has no address,
     * contact or hours.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String categoryName;
        private String shopLogo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getShopLogo() {
            return shopLogo;
        }
    }
}
