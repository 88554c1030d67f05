/*
 * Turns each WebShop payment call into an HTTP form request built with BaseModel's OkHttp helpers
 * and hands the reply to the presenter's MyStringCallBack. checkHavePwd is a GET; every other
 * method is a POST whose fields come from its arguments or from an order bean's getters. Several
 * payment requests add signType Android, and the two appPay requests also add the app's package
 * name. Three methods rewrite a payment type of yuE to yuEpay before sending, and four attach the
 * caller's int as the request id. The class declares no fields of its own, so calls share nothing
 * beyond what BaseModel holds.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebShop;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;

public class WebShopModel extends BaseModel implements WebShopContact.Model {

    public WebShopModel(String className) {
        super(className);
    }

    @Override
    public void checkHavePwd(BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        // The only GET in this class, and it adds no parameters of its own. Nothing distinguishes
        // the request except what initBaseOkHttpGET builds in.
        initBaseOkHttpGET().url(UrlStore.UserCenter.isPayPassword).build().execute(jsonCallback);
    }

    @Override
    public void getSuccessForCrashMoney(String payMoney, String productId, String orderId, String marchantId, String productMoney, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        // Sends the same five fields as getSuccessForCrashMoney2 and differs only in the target
        // URL, transactionPayCost versus transactionPayCost2. A change to the field list therefore
        // has to be made in both. The key marchantId is sent exactly as spelled.
        initBaseOkHttpPOST().url(UrlStore.marketing.transactionPayCost)
                .addParams("payMoney", payMoney)
                .addParams("productId", productId)
                .addParams("orderId", orderId)
                .addParams("marchantId", marchantId)
                .addParams("productMoney", productMoney)
                .build().execute(jsonCallback);
    }

    @Override
    public void getSuccessForCrashMoney2(String payMoney, String productId, String orderId, String marchantId, String productMoney, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        initBaseOkHttpPOST().url(UrlStore.marketing.transactionPayCost2)
                .addParams("payMoney", payMoney)
                .addParams("productId", productId)
                .addParams("orderId", orderId)
                .addParams("marchantId", marchantId)
                .addParams("productMoney", productMoney)
                .build().execute(jsonCallback);
    }

    @Override
    public void payByBalanceMaindan(String payMoney, String orderId, String shopId, String businessName, String businessId, String moneyType, String operatorId, String maidan, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        // Compared with continueToPayByBalance, this posts to h5PayByBalance, adds the maidan and
        // signType fields, leaves out productId and sets no request id.
        initBaseOkHttpPOST().url(UrlStore.asset.h5PayByBalance)
                .addParams("payMoney", payMoney)
                .addParams("orderId", orderId)
                .addParams("shopId", shopId)
                .addParams("businessName", businessName)
                .addParams("businessId", businessId)
                .addParams("moneyType", moneyType)
                .addParams("operatorId", operatorId)
                .addParams("maidan", maidan)
                .addParams("signType", "Android")
                .build().execute(jsonCallback);
    }

    @Override
    public void newMiandanRecord(String shopId, String couponId, String businessId, String businessName, String businessUserId, String payMethod, String orderId, String indentNo, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        String payType = payMethod;
        // Only the exact string yuE is rewritten, to yuEpay; any other value, including yuEpay
        // itself, is sent unchanged. payMethod must not be null, because equals is called on it
        // before anything is sent.
        if (payType.equals("yuE")) {
            payType = "yuEpay";
        }

        initBaseOkHttpPOST().url(UrlStore.order.newMaidan)
                .addParams("shopId", shopId)
                .addParams("couponId", couponId)
                .addParams("businessId", businessId)
                .addParams("businessName", businessName)
                .addParams("businessUserId", businessUserId)
                .addParams("payMethod", payType + "")
                .addParams("orderId", orderId)
                .addParams("indentNo", indentNo)
                .build().execute(jsonCallback);
    }

    @Override
    public void checkHaveMoney(String payMoney, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        initBaseOkHttpPOST().url(UrlStore.asset.findOwnerDeal)
                .addParams("payMoney", payMoney)
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void MaiDan(String body, String type, String payMoney, String indentNo, String houseId, String shopId, String couponId, String unused, String allMoney, String noCouponMoney, String fCompanyId, String qCompanyId, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback, int i) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one is replaced
        // by the literal text null. For example, a houseId of "" goes out as houseId=null, while
        // "123" is sent as is.
        if (TextUtils.isEmpty(houseId)) {
            houseId = "null";
        }
        // Posts to the same appPay URL as orderCommitByWeiXin, with the same core fields plus
        // shop, coupon, amount and company fields. The request id i and those extra fields are the
        // only differences between the two calls. AppUtils.getAppPackageName returns this app's
        // package name, read each time the request is built.
        initBaseOkHttpPOST().url(UrlStore.asset.appPay)
                .addParams("body", body)
                .addParams("type", type)
                .addParams("payMoney", payMoney)
                .addParams("indentNo", indentNo)
                .addParams("houseId", houseId)
                .addParams("shopId", shopId)
                .addParams("couponId", couponId)
                .addParams("allMoney", allMoney)
                .addParams("noCouponMoney", noCouponMoney)
                .addParams("fCompanyId", fCompanyId)
                .addParams("qCompanyId", qCompanyId)
                .addParams("signType", "Android")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .id(i)
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void continueToPayByBalance(String payMoney, String orderId, String shopId, String
            businessName, String businessId, String productId, String moneyType, String operatorId, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback, int i) {
        // Posts eight order fields to payByBalance and tags the request with id i.
        // continueToTwoPayByBalance sends the same eight keys, taken from a bean, to
        // secondPayByBalance.
        initBaseOkHttpPOST().url(UrlStore.asset.payByBalance)
                .addParams("payMoney", payMoney)
                .addParams("orderId", orderId)
                .addParams("shopId", shopId)
                .addParams("businessName", businessName)
                .addParams("businessId", businessId)
                .addParams("productId", productId)
                .addParams("moneyType", moneyType)
                .addParams("operatorId", operatorId)
                .id(i)
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void checkBalancepwd(String payPassword, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        // The password string goes out unchanged as the payPassword form field. This method does
        // no encoding of its own, so any transformation has to happen before the call.
        initBaseOkHttpPOST().url(UrlStore.UserCenter.comparePayPassword)
                .addParams("payPassword", payPassword)
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void orderCommitByWeiXin(String body, String type, String payMoney, String indentNo, String houseId, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback, int i) {
        // houseId is sent exactly as given here. Unlike MaiDan, there is no empty check, so a null
        // or empty value is not replaced with the text null.
        initBaseOkHttpPOST().url(UrlStore.asset.appPay)
                .addParams("body", body)
                .addParams("type", type)
                .addParams("payMoney", payMoney)
                .addParams("indentNo", indentNo)
                .addParams("houseId", houseId)
                .addParams("signType", "Android")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .id(i)
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void CommitPaySuccess(OrderCommitH5Bean orderDataBean, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        String payType = orderDataBean.getPayType();
        // Uses the same yuE-to-yuEpay mapping as newMiandanRecord. orderDataBean and its payType
        // must both be non-null for the equals call.
        if (payType.equals("yuE")) {
            payType = "yuEpay";
        }
        // Keys are sent exactly as written. The coupon id and amount go out as coupenId and
        // coupenMoney, spelled unlike couponsId and couponsMoney in CommitTwoPaySuccess, so each
        // endpoint keeps its own key names. Every value is read from the bean's getter at the
        // moment the request is built.
        initBaseOkHttpPOST().url(UrlStore.order.paySuccessUpdateActive)
                .addParams("payMoney", orderDataBean.getPayMoney())
                .addParams("indentNo", orderDataBean.getIndentNo())
                .addParams("coupenId", orderDataBean.getCouponId())
                .addParams("title", orderDataBean.getTitle())
                .addParams("coupenMoney", orderDataBean.getCouponMoney())
                .addParams("cashBackId", orderDataBean.getCashBackId())
                .addParams("orderId", orderDataBean.getOrderId())
                .addParams("shopId", orderDataBean.getShopId())
                .addParams("moneyType", orderDataBean.getMoneyType())
                .addParams("businessId", orderDataBean.getBusinessId())
                .addParams("businessName", orderDataBean.getBusinessName())
                .addParams("businessUserId", orderDataBean.getBusinessUserId())
                .addParams("couponType", orderDataBean.getCouponType())
                .addParams("productId", orderDataBean.getProductId())
                .addParams("jiaofeiOrDingdan", orderDataBean.getJiaofeiOrDingdan())
                .addParams("operatorId", orderDataBean.getOperatorId())
                .addParams("cashMoney", orderDataBean.getCashMoney())
                .addParams("payType", payType)
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean data, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback, int i) {
        // Reads from the bean the eight fields that continueToPayByBalance takes as arguments. It
        // posts them to secondPayByBalance and tags the request with id i.
        initBaseOkHttpPOST().url(UrlStore.asset.secondPayByBalance)
                .addParams("payMoney", data.getPayMoney())
                .addParams("orderId", data.getOrderId())
                .addParams("shopId", data.getShopId())
                .addParams("businessName", data.getBusinessName())
                .addParams("businessId", data.getBusinessId())
                .addParams("productId", data.getProductId())
                .addParams("moneyType", data.getMoneyType())
                .addParams("operatorId", data.getOperatorId())
                .id(i)
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean data, BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        String payType = data.getPayType();
        // data and its payType must be non-null, since equals is called on payType. Only yuE is
        // rewritten.
        if (payType.equals("yuE")) {
            payType = "yuEpay";
        }
        // Posts seventeen fields. viceId appears in no other request in this class, and the coupon
        // title and amount go out as couponsTitle and couponsMoney, where CommitPaySuccess uses
        // title and coupenMoney. cashBackId and cashMoney, which CommitPaySuccess sends, have no
        // counterpart here.
        initBaseOkHttpPOST().url(UrlStore.order.twoPayIndentSuccessActive)
                .addParams("businessId", data.getBusinessId())
                .addParams("businessName", data.getBusinessName())
                .addParams("businessUserId", data.getBusinessUserId())
                .addParams("indentNo", data.getIndentNo())
                .addParams("payMoney", data.getPayMoney())
                .addParams("payType", payType)
                .addParams("couponsId", data.getCouponId())
                .addParams("couponsTitle", data.getTitle())
                .addParams("couponsMoney", data.getCouponMoney())
                .addParams("couponType", data.getCouponType())
                .addParams("viceId", data.getViceId())
                .addParams("orderId", data.getOrderId())
                .addParams("shopId", data.getShopId())
                .addParams("moneyType", data.getMoneyType())
                .addParams("productId", data.getProductId())
                .addParams("operatorId", data.getOperatorId())
                .addParams("jiaofeiOrDingdan", data.getJiaofeiOrDingdan())
                .build()
                .execute(jsonCallback);
    }

    @Override
    public void newMaiDan(String userId, String userName, String userPhone, String shopId,
                          String shopName, String shopPhone, String shopPicture, String couponId,
                          String title, String couponMoney, String couponType, String allMoney,
                          String noCouponMoney, String businessId, String realPayMoney, String indentNo,
                          String fCompanyId, String qCompanyId, String propertyId, String houseId,
                          String contractNo, String payMethod, String identity,
                          BasePresenter<WebShopContact.View>.MyStringCallBack jsonCallback) {
        // Posts all twenty-three arguments to order.maidan under keys equal to their parameter
        // names, with the three user fields last. payMethod is sent as given, without the
        // yuE-to-yuEpay rewrite that newMiandanRecord applies, and houseId gets no empty check.
        initBaseOkHttpPOST().url(UrlStore.order.maidan)
                .addParams("shopId", shopId)
                .addParams("shopName", shopName)
                .addParams("shopPhone", shopPhone)
                .addParams("shopPicture", shopPicture)
                .addParams("couponId", couponId)
                .addParams("title", title)
                .addParams("couponMoney", couponMoney)
                .addParams("couponType", couponType)
                .addParams("allMoney", allMoney)
                .addParams("noCouponMoney", noCouponMoney)
                .addParams("businessId", businessId)
                .addParams("realPayMoney", realPayMoney)
                .addParams("indentNo", indentNo)
                .addParams("fCompanyId", fCompanyId)
                .addParams("qCompanyId", qCompanyId)
                .addParams("propertyId", propertyId)
                .addParams("houseId", houseId)
                .addParams("contractNo", contractNo)
                .addParams("payMethod", payMethod)
                .addParams("identity", identity)
                .addParams("userId", userId)
                .addParams("userName", userName)
                .addParams("userPhone", userPhone)
                .build()
                .execute(jsonCallback);
    }

}
