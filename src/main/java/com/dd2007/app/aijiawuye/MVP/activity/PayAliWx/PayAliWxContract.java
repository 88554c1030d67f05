/*
 * Declares the three roles of the payment screen. View holds the UI actions the presenter
 * triggers, and Model holds the server requests, each reporting through the presenter's
 * MyStringCallBack. Presenter holds the steps that the activity and those callbacks invoke.
 */
package com.dd2007.app.aijiawuye.MVP.activity.PayAliWx;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WxPayResultBean;

import java.util.HashMap;

public class PayAliWxContract {
    public interface View extends BaseView {
        void startAliPay(String orderInfo);

        void startWxPay(WxPayResultBean.DataBean payData);

        /**
         * Called when a request fails or its reply is rejected; the activity toasts and finishes.
         */
        void onResponseError();

        /**
         * 支付密码
         */
        void startInputPwd();

        /**
         * 是否支付成功
         *
         * @param ok
         * @param message
         */
        void paySuccess(boolean ok, String message);
    }

    public interface Model {
        void aliPay(String orderId, BasePresenter<View>.MyStringCallBack myCallBack);

        void wxPay(String orderId, BasePresenter<View>.MyStringCallBack myCallBack);

        /**
         * Posts the caller's parameter map to the given URL; the reply supplies the payment record
         * id that the later calls use.
         */
        void creatPayRecord(String httpURL, HashMap<String, String> mapBean, BasePresenter<View>.MyStringCallBack myCallBack);

        /**
         * 余额支付 支付密码
         *
         * @param payMoney
         * @param payPassword
         * @param myStringCallBack
         */
        void checkPwdable(String payMoney, String payPassword, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * 智能设备回调
         *
         * @param orderId
         */
        void payNotityProcess(String orderId, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    /**
     * These take fewer arguments than Model because the presenter fills in the record id and
     * amount it saved during creatPayRecord.
     */
    public interface Presenter {
        void aliPay(String orderId);

        void wxPay(String orderId);

        void creatPayRecord(String httpURL, HashMap<String, String> mapBean);

        /**
         * 余额支付 支付密码
         *
         * @param payPassword
         */
        void checkPwdable(String payPassword);


        /**
         * 智能设备回调
         */
        void payNotityProcess();
    }
}
