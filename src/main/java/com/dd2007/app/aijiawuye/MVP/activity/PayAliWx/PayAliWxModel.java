/*
 * Builds the POST requests for the payment flow from BaseModel's initBaseOkHttpPOST and runs them
 * asynchronously, passing each raw reply to the callback supplied. Record creation posts to a
 * caller-supplied URL. The Alipay, WeChat and completion-notice requests go to fixed endpoints
 * keyed by orderId. The password check goes to an address from UrlStore.
 */
package com.dd2007.app.aijiawuye.MVP.activity.PayAliWx;

import com.blankj.utilcode.util.AppUtils;
import com.dd2007.app.aijiawuye.base.BaseModel;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付类
 * <p>
 */

public class PayAliWxModel extends BaseModel implements PayAliWxContract.Model {

    public PayAliWxModel(String className) {
        super(className);
    }

    /**
     * 提交支付参数，创建支付记录
     *
     * @param mapParams
     */
    @Override
    public void creatPayRecord(String httpURL, HashMap<String, String> mapParams, BasePresenter<PayAliWxContract.View>.MyStringCallBack myCallBack) {
        // The app package name is always sent first; each map entry follows as a form field, and
        // the + "" turns a null key or value into the text "null" instead of failing.
        PostFormBuilder builder = initBaseOkHttpPOST().url(httpURL);
        builder.addParams("appPackage", AppUtils.getAppPackageName());
        for (Map.Entry<String, String> map : mapParams.entrySet()) {
            builder.addParams(map.getKey()+ "", map.getValue() + "");
        }
        builder.build().execute(myCallBack);
    }

    /**
     * 支付宝支付
     * orderId
     */
    @Override
    public void aliPay(String orderId, BasePresenter<PayAliWxContract.View>.MyStringCallBack myCallBack) {
        // A null orderId is sent as the text "null"; the reply's data holds the order string that
        // startAliPay passes to the Alipay SDK.
        initBaseOkHttpPOST().url("https://pay-server.example/smart/zfb/app/pay.dd")
                .addParams("orderId", orderId + "")
                .build()
                .execute(myCallBack);
    }

    /**
     * 微信支付
     * orderId
     */
    @Override
    public void wxPay(String orderId, BasePresenter<PayAliWxContract.View>.MyStringCallBack myCallBack) {
        initBaseOkHttpPOST().url("https://pay-server.example/smart/wx/app/pay/appMerchants.dd")
                .addParams("orderId", orderId + "")
                .build()
                .execute(myCallBack);
    }

    /**
     * 余额支付 检查余额支付的支付密码
     * @param payMoney
     * @param payPassword
     * @param myStringCallBack
     */
    @Override
    public void checkPwdable(String payMoney, String payPassword, BasePresenter<PayAliWxContract.View>.MyStringCallBack myStringCallBack) {
        // Amount and password are sent as plain form fields, and the server decides whether they
        // pass.
        initBaseOkHttpPOST().url(UrlStore.UserCenter.queryBalanceAndPayPassword)
                .addParams("payPassword", payPassword)
                .addParams("money", payMoney)
                .build().execute(myStringCallBack);
    }

    @Override
    public void payNotityProcess(String orderId, BasePresenter<PayAliWxContract.View>.MyStringCallBack myStringCallBack) {
        // Timeouts of 10 seconds each are set on this call alone, after build, so other requests
        // keep the base defaults.
        initBaseOkHttpPOST().url("https://pay-server.example/smart/pay/notity/process.dd")
                .addParams("orderId", orderId + "")
                .build()
                .connTimeOut(10000L)
                .readTimeOut(10000L)
                .writeTimeOut(10000L)
                .execute(myStringCallBack);
    }
}
