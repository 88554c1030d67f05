/*
 * Connects the coupon-exchange activity to IntegralCashCouponModel. It parses each JSON reply with
 * the shared Gson instance and passes the resulting bean to the view unchanged. The view checks
 * the bean's state flag, and a null parse ends the handler without any view call.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConvert;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralCashCouponBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralQueryPreferentialBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

public class IntegralCashCouponPresenter extends BasePresenter<IntegralCashCouponContract.View> implements IntegralCashCouponContract.Presenter {
    private IntegralCashCouponModel mModel;

    public IntegralCashCouponPresenter(String className) {
        // The base presenter is given false, and the model is tagged with the caller's class name.
        super(false);
        mModel = new IntegralCashCouponModel(className);
    }

    @Override
    public void queryIntegralPreferentialById(String preferentialId) {
        mModel.queryIntegralPreferentialById(preferentialId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The progress bar is hidden before parsing, so it also goes away when parsing
                // returns null.
                getView().hideProgressBar();
                IntegralQueryPreferentialBean bean = GsonUtils.getInstance().fromJson(response, IntegralQueryPreferentialBean.class);
                if (bean == null) {
                    return;
                }
                getView().addQueryIntegralPreferentialById(bean);
            }
        });
    }

    @Override
    public void userReceiveCoupon(String couponId) {

        mModel.userReceiveCoupon(couponId, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The reply is parsed into IntegralCashCouponBean, and the view chooses between
                // its remark and its message by state.
                IntegralCashCouponBean bean = GsonUtils.getInstance().fromJson(response, IntegralCashCouponBean.class);
                if (bean == null) {
                    return;
                }
                getView().addUserReceiveCoupon(bean);
            }
        });
    }
}
