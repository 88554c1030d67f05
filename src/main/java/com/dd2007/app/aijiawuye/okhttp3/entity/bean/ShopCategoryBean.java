/*
 * Lists shop categories under data. Each entry has a category id and name, an image path and a
 * selected flag. The id and name have setters as well as the flag, so entries can also be built in
 * code; ShopsListBean holds one entry alongside a page of shops.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import com.dd2007.app.aijiawuye.base.BaseResult;

import java.util.List;

public class ShopCategoryBean extends BaseResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String category_name;
        private String category_id;
        private boolean selected;
        private String imagePath;

        public String getCategory_name() {
            return category_name;
        }

        public void setCategory_name(String category_name) {
            this.category_name = category_name;
        }

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * Changes only this entry. Clearing the previously selected category is left to the
         * caller.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
