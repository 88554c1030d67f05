/*
 * Declares the model, view and presenter roles for the coupon screens. Both activities implement
 * View, and CouponPresenter connects Presenter to Model.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.coupon;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;

import java.util.List;

public class CouponContract {

    public interface Model {
        /**
         * MyStringCallBack is an inner class of BasePresenter, so only code inside a presenter
         * instance can create the callback passed here.
         */
        void queryCoupon(String state,BasePresenter<View>.MyStringCallBack callBack);
        void checkCouponUse(String couponId,BasePresenter<View>.MyStringCallBack callBack);
    }

    public interface View extends BaseView {
        void setCouponList(List<PreferentialListBean> data);
        void setBusinessId(String shopBusinessId);
    }

    public interface Presenter {
        void queryCoupon(String state);
        void checkCouponUse(String couponId);
    }
}
