/*
 * Holds the parsed body of one page of market items on top of BaseResponse: the item list and the
 * total page count. Each item carries ids, title, prices, images, coupon details, sales volume,
 * seller nick and promotion URL. Items are Serializable so that one can be handed to another
 * screen.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market;

import com.dd2007.app.aijiawuye.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class TbItemResponse extends BaseResponse {

    private List<DataBean> data;
    /**
     * An int, so it reads 0 when the body leaves it out. A paging caller that compares its page
     * number with it then sees no further pages.
     */
    private int pageCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Serializable, so a selected item can be put into an Intent or Bundle as a whole.
     */
    public static class DataBean implements Serializable {

        private String itemId;
        private String sellerId;
        private String itemTitle;
        /**
         * The only int of the item; it reads 0 when absent.
         */
        private int couponState;
        /**
         * The coupon money and the two prices below are strings. Any sum or comparison has to
         * parse them first, and a null or non-numeric value fails there.
         */
        private String couponMoney;
        private String itemFinalPrice;
        private String itemPrice;
        private String itemLargeImgUrl;
        /**
         * The small image URLs; the list is null when the body has none, so check it before use.
         */
        private List<String> itemSmallImgsUrl;
        private String couponStartTime;
        private String couponEndTime;
        private String itemVolume;
        private String sellerNick;
        private String itemPromoteUrl;
        private String couponInfo;

        public String getItemId() {
            return itemId;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getItemTitle() {
            return itemTitle;
        }

        public int getCouponState() {
            return couponState;
        }

        public String getCouponMoney() {
            return couponMoney;
        }

        public String getItemFinalPrice() {
            return itemFinalPrice;
        }

        public String getItemPrice() {
            return itemPrice;
        }

        public String getItemLargeImgUrl() {
            return itemLargeImgUrl;
        }

        public List<String> getItemSmallImgsUrl() {
            return itemSmallImgsUrl;
        }

        public String getCouponStartTime() {
            return couponStartTime;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getItemVolume() {
            return itemVolume;
        }

        public String getSellerNick() {
            return sellerNick;
        }

        public String getItemPromoteUrl() {
            return itemPromoteUrl;
        }

        public String getCouponInfo() {
            return couponInfo;
        }
    }
}
