/*
 * Declares the contract between a web shop screen, its presenter and its model for payment flows:
 * balance payment, WeChat and Alipay order submission, payment-password checks and MaiDan orders.
 * Each Presenter method has a Model counterpart of the same name. The Model version also takes a
 * BasePresenter<View>.MyStringCallBack that receives the server reply. Four Model methods also
 * take an int, which WebShopModel attaches as the request id. View declares the calls that hand
 * each outcome to the screen: a bare signal, a WxPayResultBean.DataBean, a String payload or a
 * boolean.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebShop;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseView;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WxPayResultBean;

public class WebShopContact {

    /**
     * Implemented by the screen. The no-argument methods carry only the fact that a step finished,
     * while startWxPay, startAliPay, startOrderType, havePwd, newMaiDanInterfaceresult and
     * getCrashMoney also deliver a value.
     */
    public interface View extends BaseView {

        void checkPwdSuccess();

        void allPaySuccess();

        void BalanceToSuccess();

        // 跳转到微信支付
        void startWxPay(WxPayResultBean.DataBean dataBean);

        // 跳转到支付宝支付
        void startAliPay(String data);

        // 返回数据  跳转H5
        void startOrderType(String dataBean);

        // 加载是否设置密码
        void havePwd(boolean isHave);

        // 余额足够 弹出 输入密码框
        void haveEnoughBalance();

        // 买单余额支付成功
        void payBalanceSuccessMaindan();

        // 买单接口结果
        void newMaiDanInterfaceresult(String data);

        void getCrashMoney(String lyCrashMoney);

    }


    /**
     * Every method ends with a BasePresenter<View>.MyStringCallBack parameter. That type is an
     * inner class of the generic BasePresenter, so a callback instance can only be created through
     * a presenter instance. Replies are therefore bound to the presenter that made the request.
     */
    public interface Model {

        void checkHavePwd(BasePresenter<View>.MyStringCallBack myStringCallBack);

        void getSuccessForCrashMoney(String payMoney, String productId, String orderId, String marchantId, String productMoney, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void getSuccessForCrashMoney2(String payMoney, String productId, String orderId, String marchantId, String productMoney, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void payByBalanceMaindan(String payMoney, String orderId, String shopId, String businessName, String businessId, String moneyType, String operatorId, String maidan, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void newMiandanRecord(String shopId, String couponId, String businessId, String businessName, String businessUserId, String payMethod, String orderId, String indentNo, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void checkHaveMoney(String payMoney, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * The trailing int becomes the request id. In WebShopModel this call and
         * orderCommitByWeiXin post to the same payment URL, so the id and the extra shop, coupon
         * and company fields are what set the two calls apart.
         */
        void MaiDan(String body, String type, String payMoney, String indentNo, String houseId, String shopId, String couponId, String unused, String allMoney, String noCouponMoney, String fCompanyId, String qCompanyId, BasePresenter<View>.MyStringCallBack myStringCallBack, int MaidanPay);

        void continueToPayByBalance(String payMoney, String orderId, String shopId, String
                businessName, String businessId, String productId, String moneyType, String operatorId, BasePresenter<View>.MyStringCallBack myStringCallBack, int CoverPay);

        /**
         * Takes the whole OrderCommitTwoPayH5Bean instead of separate Strings. The model reads the
         * same eight fields that continueToPayByBalance receives as arguments.
         */
        void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean data, BasePresenter<View>.MyStringCallBack myStringCallBack, int TwoPaybalance);

        void checkBalancepwd(String payPassword, BasePresenter<View>.MyStringCallBack myStringCallBack);

        void orderCommitByWeiXin(String body, String type, String payMoney, String indentNo, String houseId, BasePresenter<View>.MyStringCallBack myStringCallBack, int intent);

        /**
         * WebShopModel calls equals on the bean's payType. The bean and its payType must therefore
         * be non-null, here and in CommitTwoPaySuccess.
         */
        void CommitPaySuccess(OrderCommitH5Bean orderDataBean, BasePresenter<View>.MyStringCallBack myStringCallBack);


        void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean data, BasePresenter<View>.MyStringCallBack myStringCallBack);

        /**
         * Takes twenty-three String parameters in a fixed order, then the callback. Because every
         * one is a String, swapping two arguments still compiles and sends values under the wrong
         * keys.
         */
        void newMaiDan(String userId, String userName, String userPhone, String shopId, String shopName, String shopPhone, String shopPicture, String couponId, String title, String couponMoney, String couponType, String allMoney, String noCouponMoney, String businessId, String realPayMoney, String indentNo, String fCompanyId, String qCompanyId, String propertyId, String houseId, String contractNo, String payMethod, String identity, BasePresenter<View>.MyStringCallBack myStringCallBack);
    }

    /**
     * Mirrors Model method for method, but without callbacks or request ids. An implementation
     * must supply its own callback, and the int where Model asks for one, when forwarding each
     * call.
     */
    public interface Presenter {

        void checkHavePwd();

        void continueToPayByBalance(String payMoney, String orderId, String shopId, String
                businessName, String businessId, String productId, String moneyType, String operatorId);

        void getSuccessForCrashMoney(String payMoney, String productId, String orderId, String marchantId, String productMoney);

        void getSuccessForCrashMoney2(String payMoney, String productId, String orderId, String marchantId, String productMoney);

        void payByBalanceMaindan(String payMoney, String orderId, String shopId, String businessName, String businessId, String moneyType, String operatorId, String maidan);

        void newMiandanRecord(String shopId, String couponId, String businessId, String businessName, String businessUserId, String payMethod, String orderId, String indentNo);

        void checkHaveMoney(String payMoney);

        void MaiDan(String body, String type, String payMoney, String indentNo, String houseId, String shopId, String couponId, String unused, String allMoney, String noCouponMoney, String fCompanyId, String qCompanyId);

        void checkBalancepwd(String payPassword);

        void orderCommitByWeiXin(String body, String type, String payMoney, String indentNo, String houseId);

        void CommitPaySuccess(OrderCommitH5Bean orderDataBean);


        void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean data);

        void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean data);

        /**
         * Takes the same twenty-three Strings in the same order as Model.newMaiDan, so arguments
         * can be forwarded position by position.
         */
        void newMaiDan(String userId, String userName, String userPhone, String shopId, String shopName, String shopPhone, String shopPicture, String couponId, String title, String couponMoney, String couponType, String allMoney, String noCouponMoney, String businessId, String realPayMoney, String indentNo, String fCompanyId, String qCompanyId, String propertyId, String houseId, String contractNo, String payMethod, String identity);
    }
}
