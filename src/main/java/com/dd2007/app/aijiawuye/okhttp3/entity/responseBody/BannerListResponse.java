/*
 * Response body for a banner list: BaseResponse plus a data list whose entries each give a picture
 * URL and the shop, merchant and product ids tied to that banner. Every field is a plain string
 * set through its setter, and no method here checks or converts them.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.util.List;

public class BannerListResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so an entry can be created on its own without a BannerListResponse instance.
     */
    public static class DataBean {

        private String pictureUrl;
        private String shopId;
        private String merchantsId;
        private String productId;

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getMerchantsId() {
            return merchantsId;
        }

        public void setMerchantsId(String merchantsId) {
            this.merchantsId = merchantsId;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }
    }
}
