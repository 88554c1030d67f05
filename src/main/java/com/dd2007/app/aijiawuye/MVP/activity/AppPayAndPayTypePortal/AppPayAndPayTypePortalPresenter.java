/*
 * Sends payment-related requests through the model and turns each reply into one view action:
 * starting a payment channel, showing a message, sending a result event or calling back(). Each
 * method passes its own MyStringCallBack. A null parse, a false state or a request error ends most
 * paths with getView().back(). queryOtherPlatAccount hands the account list to startPayWayBoard.
 * payByPayMapBean, checkPwdable (which leads to yuePay()) and queryOrderState then drive the
 * chosen payment.
 */
package com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal;

import android.text.TextUtils;

import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DataStringBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AppUnifiedorderResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.OtherPlatAccountResponse;

import java.util.Map;

import okhttp3.Call;

public class AppPayAndPayTypePortalPresenter extends BasePresenter<AppPayAndPayTypePortalContract.View> implements AppPayAndPayTypePortalContract.Presenter {

    /**
     * Built once in the constructor from ClassName; every request in this presenter goes through
     * it.
     */
    private AppPayAndPayTypePortalContract.Model mModel;

    public AppPayAndPayTypePortalPresenter(String ClassName) {
        mModel = new AppPayAndPayTypePortalModel(ClassName);
    }

    @Override
    public void unifiedorder(Map<String, String> map) {
        // Unlike the other callbacks here, neither override calls the super method.
        mModel.unifiedorder(map, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                getView().back();
            }

            @Override
            public void onResponse(String response, int id) {
                // A null parse result sends the view back without any message, while a false state
                // shows the server's msg first.
                AppUnifiedorderResponse appUnifiedorderResponse = BaseResult.parseToT(response, AppUnifiedorderResponse.class);
                if (null == appUnifiedorderResponse) {
                    getView().back();
                    return;
                }
                if (!appUnifiedorderResponse.isState()) {
                    getView().showErrorMsg(appUnifiedorderResponse.getMsg());
                    getView().back();
                    return;
                }
                // Channels are tried in a fixed order and the first match wins. For example, a
                // reply carrying both aliPayResult and url starts only AliPay.
                AppUnifiedorderResponse.DataBean data = appUnifiedorderResponse.getData();
                //默认是微信支付，有数据就显示,其他以此类推
                if (!TextUtils.isEmpty(data.getAliPayResult())) {
                    //解析支付宝支付
                    getView().startAliPay(data.getAliPayResult());
                    return;
                }
                if (!TextUtils.isEmpty(data.getUrl())) {
                    //光大银行支付
                    getView().startGDWeb(data.getUrl());
                    return;
                }
                // Reached whenever aliPayResult and url are both empty, with no check on the
                // WeChat fields.
                getView().startWxPay(data);
            }
        });
    }

    @Override
    public void queryOtherPlatAccount(Map<String, String> queryOtherPlatAccountMap) {
        mModel.queryOtherPlatAccount(queryOtherPlatAccountMap, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().back();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Hidden as soon as any reply arrives, before parsing, so every later branch runs
                // with the bar already gone.
                getView().hideProgressBar();
                //解析账号列表,并加载列表
                OtherPlatAccountResponse otherPlatAccountResponse = BaseResult.parseToT(response, OtherPlatAccountResponse.class);
                if (null == otherPlatAccountResponse) {
                    getView().back();
                    return;
                }
                if (!otherPlatAccountResponse.isState()) {
                    getView().showErrorMsg(otherPlatAccountResponse.getMsg());
                    getView().back();
                    return;
                }

                // A null or empty account list counts as no payment set up: it shows the fixed
                // message and leaves the screen.
                if (!(null != otherPlatAccountResponse.getData() && !otherPlatAccountResponse.getData().isEmpty())) {
                    //没有可用的支付账号
                    getView().showErrorMsg("物业未设置支付");
                    getView().back();
                    return;
                }
                // Passes the raw JSON string rather than the parsed object, so the view parses it
                // again itself.
                getView().startPayWayBoard(response);

            }
        });
    }

    @Override
    public void payByPayMapBean(String url, Map<String, String> payMap) {
        // Read before the request so the callback can choose how to parse the reply. Only the
        // exact string "8" takes the BaseResult branch; null or any other value takes the
        // order-response branch.
        String userPayType = payMap.get("userPayType");
        //走统一的地址支付
        mModel.payByPayMapBean(url, payMap, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().back();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                //解析并下一步
                DataStringBean dataStringBean = BaseResult.parseToT(response, DataStringBean.class);
                // Checked before the userPayType branch. A reply with state false and data exactly
                // "research" sends sendEvent(false, msg) and stops. Any other false-state reply
                // falls through to the normal handling.
                if (null != dataStringBean && !dataStringBean.isState() && !TextUtils.isEmpty(dataStringBean.getData())) {
                    if ("research".equals(dataStringBean.getData())) {
                        getView().sendEvent(dataStringBean.isState(), dataStringBean.getMsg());
                        return;
                    }
                }

                // In this branch only state and msg matter. Success shows the message and sends a
                // true event without calling back(). Failure shows msg and goes back.
                if ("8".equals(userPayType)) {
                    BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                    if (null == baseResult) {
                        getView().back();
                        return;
                    }
                    if (baseResult.isState()) {
                        getView().showMsg("支付成功");
                        getView().sendEvent(baseResult.isState(), "支付成功");
                    } else {
                        getView().showMsg(baseResult.getMsg());
                        getView().back();
                    }
                } else {
                    // Same parsing as unifiedorder, but it checks more fields in this order:
                    // aliPayResult, PAYURL, url, appPayRequest, appid. If all are empty or null,
                    // the callback returns with no view call.
                    AppUnifiedorderResponse payResponse = BaseResult.parseToT(response, AppUnifiedorderResponse.class);
                    if (null == payResponse) {
                        getView().back();
                        return;
                    }
                    if (!payResponse.isState()) {
                        getView().showErrorMsg(payResponse.getMsg());
                        getView().back();
                        return;
                    }
                    AppUnifiedorderResponse.DataBean data = payResponse.getData();
                    //默认是微信支付，有数据就显示,其他以此类推
                    if (!TextUtils.isEmpty(data.getAliPayResult())) {
                        //解析支付宝支付
                        getView().startAliPay(data.getAliPayResult());
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getPAYURL())) {
                        //支付宝H5支付
                        getView().startAliH5Pay(data);
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        //光大银行支付
                        getView().startGDWeb(data.getUrl());
                        return;
                    }
                    if (null != data.getAppPayRequest()) {
                        //银联支付
                        getView().startYinlianPay(data);
                        return;
                    }
                    if (!TextUtils.isEmpty(data.getAppid())) {
                        getView().startWxPay(data);

                        return;
                    }
                }
            }
        });
    }

    @Override
    public void checkPwdable(String userId, String password) {
        // Only a parsed reply with state true reaches yuePay(). A request error, null parse or
        // false state goes back instead, so the payment that follows depends on this check
        // passing.
        mModel.checkPwdable(userId, password, new MyStringCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                getView().back();
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (null == baseResult) {
                    getView().back();
                    return;
                }
                if (!baseResult.isState()) {
                    getView().showErrorMsg(baseResult.getMsg());
                    getView().back();
                    return;
                }

                getView().yuePay();
            }
        });
    }

    @Override
    public void queryOrderState(String orderId, String payType) {
        // Only a parsed reply with state true counts as success. A null parse or false state is
        // reported as failure, both with a toast and with sendEvent(false, ...).
        mModel.queryOrderState(orderId, payType, new MyStringCallBack() {
            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                BaseResult baseResult = BaseResult.parseToT(response, BaseResult.class);
                if (null != baseResult && baseResult.isState()) {
                    getView().showMsg("支付成功");
                    getView().sendEvent(true, "支付成功");
                } else {
                    getView().showMsg("支付失败");
                    getView().sendEvent(false, "支付失败");
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A request error only runs the base handling: no message, event or back() reaches
                // the view.
                super.onError(call, e, id);

            }
        });
    }
}
