/*
 * Holds the goods listed under an activity, on top of BaseResult's state and msg: each entry has
 * its item id, name, image path and two prices.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class ActivityInformGoodsBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both prices are kept as Strings, so any arithmetic or comparison on them needs parsing
         * first.
         */
        private String price;
        private String marketPrice;
        private String itemSpuName;
        private String imagePath;
        private String itemId;

        public String getPrice() {
            return price;
        }

        public String getMarketPrice() {
            return marketPrice;
        }

        public String getItemSpuName() {
            return itemSpuName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getItemId() {
            return itemId;
        }
    }
}
