/*
 * Defines the three roles of the coupon detail screen: the presenter asks the model for a Tkl
 * using a title and a url, and the view shows the result as a popup.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountItem;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbkTklResponse;

/**
 * 优惠券详情接口定义
 */
public class DiscountItemContract {
    interface View extends BaseView {
        void showTbkTklPopup(TbkTklResponse tbkTklResponse);
    }

    interface Presenter {
        void getTbkTkl(String title, String url);
    }

    interface Model {
        /**
         * The model answers only through this callback and never returns a value.
         */
        void getTbkTkl(String title, String url, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }
}
