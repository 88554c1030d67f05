/*
 * Declares the MVP triple for the store discount screen. The view shows a shop's page of items,
 * one item's spec details and the shop's coupons. The presenter exposes five actions the fragment
 * triggers, and the model mirrors them, each taking a MyStringCallBack through which the presenter
 * receives the raw reply.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.cos.storeDiscount;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

import java.util.List;
import java.util.Map;

public class StoreDiscountContract {
    public interface View extends BaseView {
        void showShopsItem(ShopsBean shopsBean);

        void showItemDetail(ShopDetailsBean.DataBean dataBean);

        void showCouponList(List<PreferentialListBean> list);
    }

    public interface Presenter {
        void findItems(Map<String, String> map);

        void findSpecInfoByItemId(String itemId);

        void addToCart(AddOrderItemsBean addOrderItemsBean);

        void queryPreferentialByShop(String shopId);

        void userReceiveCoupon(String couponId);
    }

    public interface Model {
        /**
         * Each model call returns nothing and takes the presenter's callback, bound to this
         * contract's View; results arrive only through that callback.
         */
        void findItems(Map<String, String> map, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void findSpecInfoByItemId(String itemId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void addToCart(AddOrderItemsBean addOrderItemsBean, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void queryPreferentialByShop(String shopId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void userReceiveCoupon(String couponId, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
