/*
 * Wraps two icon lists in one data object. iconColl entries pair a category id and name with an
 * icon path, while iconLiColl entries carry only an image path. Unlike most neighbouring beans it
 * does not extend BaseResult, so data is its only content. Every field is read-only and null until
 * filled.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

import java.util.List;

public class QueryShopIconListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<DataBean.IconCollBean> iconColl;
        private List<DataBean.IconLiCollBean> iconLiColl;

        public List<DataBean.IconCollBean> getIconColl() {
            return iconColl;
        }

        public List<DataBean.IconLiCollBean> getIconLiColl() {
            return iconLiColl;
        }

        /**
         * A category entry whose category_id, category_name and iconPath are read together. The
         * underscore names stand as spelled in the getters.
         */
        public static class IconCollBean {

            private String category_name;
            private String iconPath;
            private String category_id;

            public String getCategory_name() {
                return category_name;
            }

            public String getIconPath() {
                return iconPath;
            }

            public String getCategory_id() {
                return category_id;
            }
        }

        /**
         * Holds only an image path, with no id, so entries can be told apart only by position or
         * by path.
         */
        public static class IconLiCollBean {

            private String imagePath;

            public String getImagePath() {
                return imagePath;
            }
        }
    }
}
