/*
 * Groups the three roles of the coupon item screen. The model sends the request with a callback,
 * the presenter starts it with the coupon id, and the view receives the parsed ShopsBean.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

public class CouponShopContract {
    interface Model{
        /**
         * The callback type is the presenter's inner class, so only a presenter for this view can
         * receive the reply.
         */
        void preferentialOfItemSpu(String preferentialId,
                                   BasePresenter<CouponShopContract.View>.MyStringCallBack callBack);
    }

    interface View extends BaseView{
        void showShopsItem(ShopsBean shopsBean);
    }

    interface Presenter{
        void preferentialOfItemSpu(String preferentialId);
    }
}
