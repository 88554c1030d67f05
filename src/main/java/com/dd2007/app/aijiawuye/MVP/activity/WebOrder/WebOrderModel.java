/*
 * Sends the web order screen's payment requests to the server. These cover balance payments for
 * first and second payments, a pay-password check, reporting a finished payment, and fetching
 * Alipay and WeChat Pay data for property fees. They also cover recording cashback, loading
 * property coupons and asking whether an order is paid. Each method builds a POST through
 * initBaseOkHttpPOST from BaseModel, copies its arguments or a bean's getters into form
 * parameters, and runs the request with the callback the presenter supplies. Methods that take an
 * int id stamp it on the request so one shared callback can tell the responses apart; the others
 * rely on their callback alone.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebOrder;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WYFeePayH5Bean;

public class WebOrderModel extends BaseModel implements WebOrderContact.Model {

    /**
     * The tag is only forwarded to BaseModel; this class adds no fields of its own.
     */
    public WebOrderModel(String tag) {
        super(tag);
    }

    @Override
    public void continueToPayByBalance(String payMoney, String orderId, String shopId, String businessName, String businessId, String productId, String moneyType, String operatorId, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack, int id) {
        // Sends the eight order fields to the payByBalance endpoint under the same names as the
        // arguments; the id lets the presenter's shared callback pick its balance-success branch,
        // which it does for id 0.
        initBaseOkHttpPOST().url(UrlStore.asset.payByBalance)
                .addParams("payMoney",payMoney)
                .addParams("orderId",orderId)
                .addParams("shopId",shopId)
                .addParams("businessName",businessName)
                .addParams("businessId",businessId)
                .addParams("productId",productId)
                .addParams("moneyType",moneyType)
                .addParams("operatorId",operatorId)
                .id(id)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void continueToTwoPayByBalance(OrderCommitTwoPayH5Bean orderCommitTwoPayH5Bean, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack, int id) {
        // Uses the same eight parameter names as continueToPayByBalance, but reads them from the
        // bean's getters and posts them to the second-payment balance endpoint; the bean must be
        // non-null because its getters are called while the request is built.
        initBaseOkHttpPOST().url(UrlStore.asset.secondPayByBalance)
                .addParams("payMoney",orderCommitTwoPayH5Bean.getPayMoney())
                .addParams("orderId",orderCommitTwoPayH5Bean.getOrderId())
                .addParams("shopId",orderCommitTwoPayH5Bean.getShopId())
                .addParams("businessName",orderCommitTwoPayH5Bean.getBusinessName())
                .addParams("businessId",orderCommitTwoPayH5Bean.getBusinessId())
                .addParams("productId",orderCommitTwoPayH5Bean.getProductId())
                .addParams("moneyType",orderCommitTwoPayH5Bean.getMoneyType())
                .addParams("operatorId",orderCommitTwoPayH5Bean.getOperatorId())
                .id(id)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void checkBalancepwd(String payPassword, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack) {
        // The password is posted as entered under payPassword; whether it matches is decided by
        // the server and reported through the callback's response.
        initBaseOkHttpPOST().url(UrlStore.UserCenter.comparePayPassword)
                .addParams("payPassword",payPassword)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void CommitPaySuccess(String payMoney, String indentNo, String couponId, String title, String couponMoney, String cashBackId, String orderId, String shopId, String moneyType, String businessId, String businessName, String businessUserId, String couponType, String productId, String jiaofeiOrDingdan, String operatorId, String cashMoney, String payType, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack) {
        // Not every parameter key matches its argument name: couponId goes out as coupenId and
        // couponMoney as coupenMoney, while couponType keeps its own name, so the server-side keys
        // must stay as written here. No id is set, so the caller's callback handles this response
        // by itself.
        initBaseOkHttpPOST().url(UrlStore.order.paySuccessUpdateActive)
                .addParams("payMoney",payMoney)
                .addParams("indentNo",indentNo)
                .addParams("coupenId",couponId)
                .addParams("title",title)
                .addParams("coupenMoney",couponMoney)
                .addParams("cashBackId",cashBackId)
                .addParams("orderId",orderId)
                .addParams("shopId",shopId)
                .addParams("moneyType",moneyType)
                .addParams("businessId",businessId)
                .addParams("businessName",businessName)
                .addParams("businessUserId",businessUserId)
                .addParams("couponType",couponType)
                .addParams("productId",productId)
                .addParams("jiaofeiOrDingdan",jiaofeiOrDingdan)
                .addParams("operatorId",operatorId)
                .addParams("cashMoney",cashMoney)
                .addParams("payType",payType)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void CommitTwoPaySuccess(OrderCommitTwoPayH5Bean paySuccessRequest, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack, int id) {
        // the server expects "yuEpay" for balance payments
        String orderNo = paySuccessRequest.getPayType();
        // payType must be non-null, since equals is called on it; for example a payType of yuE is
        // sent as yuEpay, while wxPay or any other value is sent unchanged.
        if (orderNo.equals("yuE")){
            orderNo = "yuEpay";
        }
        else {
            orderNo = paySuccessRequest.getPayType();
        }
        // Unlike the first-payment report, the coupon fields go out as couponsId, couponsTitle and
        // couponsMoney, and viceId is added. cashMoney and cashBackId are not sent, and payType
        // carries the mapped value rather than the bean's raw one.
        initBaseOkHttpPOST().url(UrlStore.order.twoPayIndentSuccessActive)
                .addParams("businessId",paySuccessRequest.getBusinessId())
                .addParams("businessName",paySuccessRequest.getBusinessName())
                .addParams("businessUserId",paySuccessRequest.getBusinessUserId())
                .addParams("indentNo",paySuccessRequest.getIndentNo())
                .addParams("payMoney",paySuccessRequest.getPayMoney())
                .addParams("payType",orderNo)
                .addParams("couponsId",paySuccessRequest.getCouponId())
                .addParams("couponsTitle",paySuccessRequest.getTitle())
                .addParams("couponsMoney",paySuccessRequest.getCouponMoney())
                .addParams("couponType",paySuccessRequest.getCouponType())
                .addParams("viceId",paySuccessRequest.getViceId())
                .addParams("orderId",paySuccessRequest.getOrderId())
                .addParams("shopId",paySuccessRequest.getShopId())
                .addParams("moneyType",paySuccessRequest.getMoneyType())
                .addParams("productId",paySuccessRequest.getProductId())
                .addParams("operatorId",paySuccessRequest.getOperatorId())
                .addParams("jiaofeiOrDingdan",paySuccessRequest.getJiaofeiOrDingdan())
                .id(id)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void getWYFeeAliPayData(WYFeePayH5Bean feePayBean, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack) {
        // The body text and the type alipay are fixed; the bean's propertyId is sent as
        // propertityIdChoose and its orderId as indentNo. clientId joins the application's client
        // id with &Android, so an id abc is sent as abc&Android, and appPackage carries this app's
        // package name from AppUtils.
        initBaseOkHttpPOST().url(UrlStore.asset.getWYFeeAliPayData)
                .addParams("body", "爱家心享-物业缴费")
                .addParams("type", "alipay")
                .addParams("houseId",feePayBean.getHouseId())
                .addParams("wyUrl",feePayBean.getWyUrl())
                .addParams("propertityIdChoose",feePayBean.getPropertyId())
                .addParams("payMoney",feePayBean.getPayMoney())
                .addParams("indentNo",feePayBean.getOrderId())
                .addParams("companyPayRecordId",feePayBean.getCompanyPayRecordId())
                .addParams("clientId", BaseApplication.getClientid()+"&Android")
                .addParams("appPackage", AppUtils.getAppPackageName())
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void getWYFeeWXPayData(WYFeePayH5Bean feePayBean, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack) {
        // Carries the same house, property, amount, order and record fields as the Alipay request.
        // It adds the fixed paySign jf, type wxPay, appType Android and app name, plus the bean's
        // appId.
        initBaseOkHttpPOST().url(UrlStore.asset.getWYFeeWXPayData)
                .addParams("body", "爱家心享-物业缴费")
                .addParams("paySign", "jf")
                .addParams("type", "wxPay")
                .addParams("payMoney",feePayBean.getPayMoney())
                .addParams("indentNo",feePayBean.getOrderId())
                .addParams("houseId",feePayBean.getHouseId())
                .addParams("wyUrl",feePayBean.getWyUrl())
                .addParams("propertityIdChoose",feePayBean.getPropertyId())
                .addParams("clientId",BaseApplication.getClientid()+"&Android")
                .addParams("companyPayRecordId",feePayBean.getCompanyPayRecordId())
                .addParams("appId",feePayBean.getAppId())
                .addParams("appType","Android")
                .addParams("appName","爱家心享")
                .addParams("appPackage",AppUtils.getAppPackageName())
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void addCashbackRecord(String kemuMsg, String kemus, String orderId, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack, int id) {
        // houseId comes from the home detail held in BaseApplication, not from the caller, so that
        // detail must already be loaded before this call or reading its house id fails.
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        initBaseOkHttpPOST().url(UrlStore.asset.addCashbackRecord)
                .addParams("houseId",homeDetailBean.getHouseId())
                .addParams("kemuMsg",kemuMsg)
                .addParams("kemus",kemus)
                .addParams("orderId",orderId)
                .id(id)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void propertyCoupon(String houseId, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack) {
        // The single house id is posted under the plural key ids.
        initBaseOkHttpPOST().url(UrlStore.marketing.propertyCoupon)
                .addParams("ids",houseId)
                .build()
                .execute(myStringCallBack);
    }

    @Override
    public void queryOrderIsPay(String orderNo, BasePresenter<WebOrderContact.View>.MyStringCallBack myStringCallBack) {
        // Posts only the order number; deciding from the reply whether the order is paid is left
        // to the callback.
        initBaseOkHttpPOST().url(UrlStore.wy.queryOrderIsPay)
                .addParams("orderNo",orderNo)
                .build()
                .execute(myStringCallBack);
    }
}
