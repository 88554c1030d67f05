/*
 * Drives the payment sequence. creatPayRecord saves payMoney from the map, posts the map, stores
 * the returned payId in recordID and then picks a method by scanning the map's values. For aliPay
 * and wxPay it fetches SDK order data and hands it to the view; for yuE it asks for a password,
 * which checkPwdable verifies before payNotityProcess. payNotityProcess tells the server that
 * payment finished and reports the outcome through paySuccess. recordID and payMoney are set only
 * in creatPayRecord, so every later step depends on it having succeeded first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.PayAliWx;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WxPayResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.PayAliWxResponse;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 支付类
 */

public class PayAliWxPresenter extends BasePresenter<PayAliWxContract.View> implements PayAliWxContract.Presenter {

    /**
     * Payment record id from creatPayRecord's reply, reused by aliPay, checkPwdable's follow-up
     * and payNotityProcess.
     */
    private String recordID;
    private PayAliWxContract.Model mModel;
    private String payMoney;

    public PayAliWxPresenter(String className) {
        this.mModel = new PayAliWxModel(className);
    }

    @Override
    public void creatPayRecord(String httpURL, final HashMap<String, String> mapParams) {
        // Stored now because checkPwdable needs the amount later and gets only the password from
        // the view.
        payMoney = mapParams.get("payMoney");
        mModel.creatPayRecord(httpURL, mapParams, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().onResponseError();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // A reply that fails to parse and a reply with state false both end in
                // onResponseError; the second also shows the server's message first.
                PayAliWxResponse entity = BaseResult.parseToT(response, PayAliWxResponse.class);
                if (entity == null) {
                    getView().onResponseError();
                    return;
                }
                if (!entity.isState()) {
                    getView().showErrorMsg(entity.getMsg());
                    getView().onResponseError();
                    return;
                }
                recordID = entity.getData().getPayId();
                // Matches values, not keys, in the order aliPay, wxPay, yuE; for example, a map
                // holding both "aliPay" and "wxPay" as values always goes to Alipay.
                if (mapParams.containsValue("aliPay")) {
                    aliPay(recordID);
                } else if (mapParams.containsValue("wxPay")) {
                    wxPay(recordID);
                } else if (mapParams.containsValue("yuE")) {
                    getView().startInputPwd();
                } else {
                    getView().showErrorMsg("没有找到微信、支付宝的支付字段");
                    getView().onResponseError();
                }
            }
        });
    }

    @Override
    public void aliPay(String orderId) {
        mModel.aliPay(recordID, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().onResponseError();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                DataStringBean result = BaseResult.parseToT(response, DataStringBean.class);
                if (result == null) {
                    getView().onResponseError();
                    return;
                }
                if (!result.isState()) {
                    getView().showErrorMsg(result.getMsg());
                    getView().onResponseError();
                    return;
                }
                // The data string is the signed order info that startAliPay hands to the SDK on a
                // worker thread.
                getView().startAliPay(result.getData());
            }
        });
    }

    @Override
    public void wxPay(String orderId) {
        mModel.wxPay(orderId, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().onResponseError();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                WxPayResultBean result = BaseResult.parseToT(response, WxPayResultBean.class);
                if (result == null) {
                    getView().onResponseError();
                    return;
                }
                if (!result.isState()) {
                    getView().showErrorMsg(result.getMsg());
                    getView().onResponseError();
                    return;
                }
                // The data bean carries the prepay fields that startWxPay copies into a PayReq.
                getView().startWxPay(result.getData());
            }
        });
    }

    /**
     * 密码检查
     *
     * @param payPassword
     */
    @Override
    public void checkPwdable(String payPassword) {
        mModel.checkPwdable(payMoney, payPassword, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult entity = BaseResult.parseToT(response, BaseResult.class);
                if (entity == null) {
                    getView().onResponseError();
                    return;
                }
                // A rejected password shows the server message and goes back without finishing
                // through onResponseError; an accepted one goes straight to the completion notice.
                if (!entity.isState()) {
                    getView().showErrorMsg(entity.getMsg());
                    getView().back();
                    return;
                }
                payNotityProcess();
            }
        });
    }

    /**
     * 支付完成后通知智能设备系统
     */
    @Override
    public void payNotityProcess() {
        mModel.payNotityProcess(recordID, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().onResponseError();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (baseResult == null) {
                    getView().onResponseError();
                    return;
                }
                // A state of false still ends through paySuccess(false), which broadcasts the
                // failure, while a reply that fails to parse only toasts and finishes.
                if (!baseResult.isState()) {
                    getView().paySuccess(false, "支付失败");
                    return;
                }
                // The progress bar is hidden only on this success path before the result is
                // reported.
                getView().hideProgressBar();
                getView().paySuccess(true, "支付成功");
            }
        });
    }
}
