/*
 * Declares the coupon-exchange screen's presenter, model and view roles. The presenter exposes
 * query and redeem actions, the model performs each request through the presenter's callback, and
 * the view receives the parsed beans.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConvert;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralCashCouponBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralQueryPreferentialBean;

public class IntegralCashCouponContract {
    interface Presenter{
        /**
         * 查询积分优惠
         * @param preferentialId 积分优惠ID
         */
        void queryIntegralPreferentialById(String preferentialId);

        /**
         * 积分兑换
         * @param couponId 积分优惠ID
         */
        void userReceiveCoupon(String couponId);
    }

    interface Model{
        void queryIntegralPreferentialById(String preferentialId , BasePresenter<IntegralCashCouponContract.View>.MyStringCallBack myStringCallBack);
        /**
         * couponId is sent under that name, and the activity fills it with the offer's
         * preferentialId.
         */
        void userReceiveCoupon(String couponId , BasePresenter<IntegralCashCouponContract.View>.MyStringCallBack myStringCallBack);
    }

    interface View extends BaseView{
        void addQueryIntegralPreferentialById(IntegralQueryPreferentialBean bean);
        void addUserReceiveCoupon(IntegralCashCouponBean bean);
    }
}
