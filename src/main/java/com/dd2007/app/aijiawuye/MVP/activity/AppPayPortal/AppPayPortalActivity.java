/*
 * Runs a payment screen that reads a PayMapBean from the "map_bean" intent extra and, when the map
 * holds "payUse", hands it to the presenter's requestPayment. The view callbacks then start Alipay
 * on a worker thread, send a WeChat pay request, or open a web page. Alipay results return as a
 * what=1 message through ResultHandler into handlePayResult. WeChat results arrive as an EventBus
 * event on the main thread. Both paths end in onPayFinished, which closes the activity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.AppPayPortal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebGDActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AppUnifiedorderResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 支付入口页
 * @Package com.dd2007.app.aijiawuye.MVP.activity.AppPayPortal
 */
public class AppPayPortalActivity extends BaseActivity implements PayContract.PayView {
    /**
     * Replaced on every WeChat request, because the app id comes from that request's response.
     */
    private IWXAPI wxApi;
    /**
     * Created lazily by the first Alipay payment and set to null in onDestroy, so a result that
     * comes back later finds no handler and is dropped.
     */
    private ResultHandler handler;
    private Map<String, String> payParams;

    @Override
    protected BasePresenter createPresenter() {
        // handleIntent casts presenter to AppPayPresenter, so any override of newPresenter must
        // still return that type.
        return newPresenter();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.half_black_bg);

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        // Clears queued what=1 messages before the activity goes away, so handlePayResult cannot
        // run on a destroyed screen.
        releaseHandler();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void handleIntent(Intent intent) {
        // A missing intent or extra crashes with an exception, while an empty map only shows a
        // toast and finishes.
        if (intent == null) {
            throw new NullPointerException("CarPayAliWx intent is null");
        }
        PayMapBean mapBean = (PayMapBean) intent.getSerializableExtra("map_bean");
        if (mapBean == null) {
            throw new NullPointerException("CarPayAliWx mapBean is null");
        }
        payParams = mapBean.getMap();
        if (payParams.size() == 0) {
            ToastUtils.showShort("支付参数为空，请重新尝试");
            finish();
            return;
        }
        // A non-empty map without "payUse" starts no request, and the half-black screen stays
        // open.
        if (payParams.containsKey("payUse")) {
            ((AppPayPresenter) presenter).requestPayment(payParams);
        }
    }


    protected AppPayPresenter newPresenter() {
        return new AppPayPresenter(tag);
    }

    /**
     * 调用支付宝支付
     */
    @Override
    public void payWithAlipay(final String orderInfo) {
        // The no-argument Handler constructor binds to the looper of the thread that calls this
        // method.
        if (handler == null) {
            handler = new ResultHandler(this);
        }
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                com.alipay.sdk.app.PayTask alipay = new com.alipay.sdk.app.PayTask(AppPayPortalActivity.this);
                // pay blocks until the Alipay flow ends, which is why it runs on a new thread
                // rather than the UI thread.
                String payResult = alipay.pay(orderInfo, true);
                Message message = new Message();
                message.what = 1;
                message.obj = payResult;
                // Reading the field once into a local means a releaseHandler call between the null
                // check and sendMessage cannot cause a null dereference.
                ResultHandler resultHandler = handler;
                if (resultHandler != null) {
                    resultHandler.sendMessage(message);
                }
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * 处理支付宝同步的支付结果
     */
    private void handlePayResult(String resultStatus, String result) {
        // Only the statuses 9000, 6001 and 6002 close the screen; any other status, such as
        // "8000", leaves it open with no message.
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showShort("支付成功");
            onPayFinished(true, "支付成功");

        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.showShort("取消支付");
            onPayFinished(false, "取消支付");
        } else if (TextUtils.equals(resultStatus, "6002")) {
            ToastUtils.showShort("支付失败");
            onPayFinished(false, "支付失败");
        }
    }

    /**
     * 接收微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState event) {
        onPayFinished(event.isSuccess(), event.getState());

    }

    /**
     * 统一处理支付结果
     */
    private void onPayFinished(boolean result, String message) {
        // Neither branch does anything, so every result, success or not, just finishes the
        // activity.
        if (result && message.equals("支付成功")) {
        } else if (message.equals("支付失败")) {

        }
        finish();
    }

    /**
     * 释放handler
     */
    private void releaseHandler() {
        if (handler != null && handler.hasMessages(1)) {
            handler.removeMessages(1);
        }
        handler = null;
    }

    /**
     * 调用微信支付
     */
    @Override
    public void sendWxPayRequest(AppUnifiedorderResponse.DataBean responseInfo) {
        // sendReq hands the order to the WeChat app. Its outcome comes back only through the
        // EventBusWxpayState event handled in getWxPayResult.
        wxApi = WXAPIFactory.createWXAPI(this, responseInfo.getAppid(), false);
        PayReq payRequest = new PayReq();
        payRequest.appId = responseInfo.getAppid();
        payRequest.partnerId = responseInfo.getPartnerid();
        payRequest.prepayId = responseInfo.getPrepayid();
        payRequest.packageValue = responseInfo.getPackageX();
        payRequest.nonceStr = responseInfo.getNoncestr();
        payRequest.timeStamp = responseInfo.getTimestamp();
        payRequest.sign = responseInfo.getSign();
        wxApi.sendReq(payRequest);
    }

    @Override
    public void openWebPage(String gdUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", gdUrl);
        openActivity(WebGDActivity.class, bundle);
        // Finishing after the launch keeps this portal out of the back stack behind the web page.
        finish();
    }

    private static class ResultHandler extends Handler {
        /**
         * A weak reference lets a queued Alipay result avoid keeping a destroyed activity alive.
         */
        private WeakReference<Activity> activityRef;
        private AppPayPortalActivity activity;

        public ResultHandler(Activity activity) {
            this.activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the user sees a retry toast instead of a
            // result.
            activity = (AppPayPortalActivity) activityRef.get();
            if (activity == null) {
                ToastUtils.showShort("请重试");
                return;
            }
            if (msg.what == 1) {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                String result = payResult.getResult();
                activity.handlePayResult(resultStatus, result);
            }
        }
    }
}
