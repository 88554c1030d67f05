/*
 * Groups the Model, View and Presenter interfaces of the web order payment screen. The model
 * reports each request through a BasePresenter<View>.MyStringCallBack. The view receives results
 * such as a passed password check, a finished balance payment, or payment data for Alipay and
 * WeChat. A balance payment runs checkBalancepwd, then continueToPayByBalance or
 * continueToTwoPayByBalance, then CommitPaySuccess or CommitTwoPaySuccess.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebOrder;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WYFeePayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYFeePayWXResponse;

import java.util.List;

/**
 * Container class only; its sole members are the three nested interfaces.
 */
public class WebOrderContact {

    /**
     * Network layer. Each method answers through the callback argument, which in some methods is
     * followed by an int type value.
     */
    public interface Model {

        /*提交在线支付成功*/
        void CommitPaySuccess(String payMoney, String indentNo, String couponId, String title, String couponMoney, String cashBackId, String orderId,String shopId,String moneyType,String businessId,String businessName,String businessUserId,String couponType,String productId,String jiaofeiOrDingdan,String operatorId,String cashMoney,String payType, BasePresenter<View>.MyStringCallBack callBack);

        //分成并通知卖家获取订单号
        void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean twoPayH5Bean, BasePresenter<View>.MyStringCallBack callBack,int type);

        /*通过校验支付密码的方式继续进行余额支付*/
        void continueToPayByBalance(String payMoney, String orderId, String shopId, String businessName, String businessId, String productId, String moneyType, String operatorId, BasePresenter<View>.MyStringCallBack callBack, int type);

        /*分成后余额支付成功并通知卖家*/
        void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean twoPayH5Bean, BasePresenter<View>.MyStringCallBack callBack, int type);

        /*校验支付密码*/
        void checkBalancepwd(String pwd, BasePresenter<View>.MyStringCallBack callBack);

        //获取支付宝下单信息
        void getWYFeeAliPayData(WYFeePayH5Bean wyFeePayH5Bean, BasePresenter<View>.MyStringCallBack callBack);

        //获取微信下单信息
        void getWYFeeWXPayData(WYFeePayH5Bean wyFeePayH5Bean, BasePresenter<View>.MyStringCallBack callBack);

        //查询缴费记录订单是否还存在
        void queryOrderIsPay(String orderId, BasePresenter<View>.MyStringCallBack myStringCallBack);

        //添加缴费返现记录和改缴费记录支付状态
        void addCashbackRecord(String kemuMsg, String kemuNames, String orderId, BasePresenter<View>.MyStringCallBack myStringCallBack, int type);

        //查询可用优惠券.
        void propertyCoupon(String ids, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    /**
     * Implemented by WebGDActivity, which reacts to each result by starting the next payment step
     * or opening a payment page.
     */
    public interface View extends BaseView {

        //支付成功
        void allPaySuccess();

        //校验支付密码成功
        void checkPwdSuccess();

        //余额支付成功并对应的相应商家/分成
        void BalanceToSuccess();

        //去支付宝支付
        void gotoAliPay(String orderInfo);

        //通知支付宝支付失败
        void alipay(String orderInfo);

        //去微信支付
        void gotoWXPay(WYFeePayWXResponse.DataBean wxInfoBean);

        /**
         * Receives the coupons available for a fee payment; WebGDActivity shows nothing for an
         * empty list.
         */
        void showCouponPopup(List<CouponWYResponse.DataBean> data);
    }

    /**
     * Each method matches a Model method without the callback and type arguments. The WeChat one
     * is named getWYFeeWXData here and getWYFeeWXPayData in Model.
     */
    public interface Presenter {
        /*提交在线支付成功，调用卖家列表购买成功后接口*/
        void CommitPaySuccess(String payMoney, String indentNo, String couponId, String title, String couponMoney, String cashBackId, String orderId,String shopId,String moneyType,String businessId,String businessName,String businessUserId,String couponType,String productId,String jiaofeiOrDingdan,String operatorId,String cashMoney,String payType);

        //分帐支付
        void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean twoPayH5Bean);

        //分帐支付
        void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean twoPayH5Bean);

        /**
         * Started from WebGDActivity.onActivityResult with the password returned for REQUEST_PWD;
         * the view's checkPwdSuccess then continues the payment.
         */
        void checkBalancepwd(String pwd);

        /**
         * Single-order balance payment, called from checkPwdSuccess; the view's BalanceToSuccess
         * then commits the order.
         */
        void continueToPayByBalance(String payMoney, String orderId, String shopId, String businessName, String businessId, String productId, String moneyType, String operatorId);

        //获取支付宝下单信息
        void getWYFeeAliPayData(WYFeePayH5Bean wyFeePayH5Bean);

        //获取微信下单信息
        void getWYFeeWXData(WYFeePayH5Bean wyFeePayH5Bean);

        //查询缴费记录订单是否还存在
        void queryOrderIsPay(String orderId);

        //添加缴费返现记录和改缴费记录支付状态
        void addCashbackRecord(String kemuMsg, String kemuNames, String orderId);

        //查询可用优惠券.
        void propertyCoupon(String ids);

    }
}
