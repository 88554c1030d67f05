/*
 * Pairs a ShopsBean page with a ShopCategoryBean entry. Both start null and are set separately,
 * and nothing checks that the shops match the category.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class ShopsListBean {

    private ShopsBean shopsBean;
    private ShopCategoryBean.DataBean categoryBean;

    public ShopsBean getShopsBean() {
        return shopsBean;
    }

    public void setShopsBean(ShopsBean shopsBean) {
        this.shopsBean = shopsBean;
    }

    public ShopCategoryBean.DataBean getCategoryBean() {
        return categoryBean;
    }

    public void setCategoryBean(ShopCategoryBean.DataBean categoryBean) {
        this.categoryBean = categoryBean;
    }
}
