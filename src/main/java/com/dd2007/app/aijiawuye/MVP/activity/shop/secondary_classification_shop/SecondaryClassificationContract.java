/*
 * Declares the three roles of the secondary classification shop screen: a Model that sends
 * requests, a Presenter the screen calls, and a View that receives the results. Each Presenter
 * method matches a Model method of the same name, minus the callback, which the Presenter supplies
 * itself.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.secondary_classification_shop;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreListResponse;

import java.util.List;
import java.util.Map;

public class SecondaryClassificationContract {
    /**
     * Results come back through the MyStringCallBack as the raw reply string, never as a return
     * value.
     */
    interface Model {
        void findItems(Map<String, String> params, BasePresenter.MyStringCallBack callback);//查询商品
        void findSpecInfoByItemId(String id, BasePresenter.MyStringCallBack callback);//查询商品规格
        void addToCart(AddOrderItemsBean itemsBean, BasePresenter.MyStringCallBack callback);//加入购物车
        void queryShopInfo(String keyWord,BasePresenter.MyStringCallBack callback);//查询店铺
    }

    /**
     * Callers pass only the request inputs; the implementation decides which View method receives
     * the outcome.
     */
    interface Presenter {
        void findItems(Map<String, String> params);
        void findSpecInfoByItemId(String id);
        void addToCart(AddOrderItemsBean itemsBean);
        void queryShopInfo(String keyWord);
    }

    /**
     * Each method receives data that has already been parsed from a reply the server marked as
     * successful.
     */
    interface View extends BaseView {
        void showShopsItem(ShopsBean bean);
        void showItemDetail(ShopDetailsBean.DataBean bean);
        void showCosStoreList(List<CosStoreListResponse.DataBean> beanList);
    }
}
