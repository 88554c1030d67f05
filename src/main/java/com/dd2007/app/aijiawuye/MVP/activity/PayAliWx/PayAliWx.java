/*
 * Runs one payment session on a half-transparent screen. On creation or a new intent it reads a
 * serialized MapBean and hands its URL and parameter map to the presenter. After creating a
 * payment record, the presenter calls back into startAliPay, startWxPay or startInputPwd. Alipay
 * results come from a worker thread through MHandler, WeChat results come as EventBusWxpayState
 * events, and password entry comes back through onActivityResult. All three routes meet in
 * sendEvent, and paySuccess finishes the screen and broadcasts a ChairDoSuccess event with the
 * outcome.
 */
package com.dd2007.app.aijiawuye.MVP.activity.PayAliWx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WxPayResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.ChairDoSuccess;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MapBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付控制类
 */
public class PayAliWx extends BaseActivity<PayAliWxContract.View, PayAliWxPresenter> implements PayAliWxContract.View {

    /**
     * Message code shared by the Alipay worker thread and MHandler; handleMessage ignores every
     * other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Parameter map from the latest intent; the presenter keeps the same map and later scans its
     * values to choose the payment method.
     */
    private HashMap<String, String> mapParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.half_black_bg);

        // Guarded because registering the same subscriber twice makes EventBus throw; registration
        // must be in place before any WeChat result event is posted.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        handleIntent(getIntent());
    }

    /**
     * Checks run in order: a null intent, a missing MapBean and an empty URL each throw
     * NullPointerException before any request is made.
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            throw new NullPointerException("CarPayAliWx intent is null");
        }

        /**
         * mapBean支付参数包装类，详情请查看该类
         */
        MapBean mapBean = (MapBean) intent.getSerializableExtra(MAP_BEAN);
        if (mapBean == null) {
            throw new NullPointerException("CarPayAliWx mapBean is null");
        }

        if (TextUtils.isEmpty(mapBean.getURL())) {
            throw new NullPointerException("CarPayAliWx the httpURL is null");
        }

        mapParams = mapBean.getMap();

        // An empty map only toasts and closes the screen; otherwise the presenter posts the map to
        // the URL and the flow continues from its network callback.
        if (mapParams.size() == 0) {
            ToastUtils.showShort("支付参数为空，请重新尝试");
            finish();
        } else {
            mPresenter.creatPayRecord(mapBean.getURL(), mapParams);
        }
    }

    @Override
    protected PayAliWxPresenter createPresenter() {
        return new PayAliWxPresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        // Removing queued result messages and nulling the handler means a late Alipay result is
        // dropped instead of reaching a destroyed activity.
        closeActivity();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
        super.onBackPressed();
    }

    /**
     * The worker thread reads mHandler into a local before sending, so once this sets it to null,
     * no further result is delivered.
     */
    private void closeActivity() {
        if (mHandler != null) {
            if (mHandler.hasMessages(SDK_PAY_FLAG))
                mHandler.removeMessages(SDK_PAY_FLAG);
        }
        mHandler = null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent restarts the whole flow, replacing mapParams and creating a fresh payment
        // record.
        handleIntent(intent);
    }

    /**
     * Status "9000" takes the success branch and "6001" the cancel branch; any other value,
     * including null, counts as failure, and each branch toasts and forwards matching text to
     * sendEvent.
     */
    private void checkAliPayResult(String resultStatus, String result) {
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showShort("支付成功");
            sendEvent(true, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.showShort("取消支付");
            sendEvent(false, "取消支付");
        } else {
            ToastUtils.showShort("支付失败");
            sendEvent(false, "支付失败");
        }
    }

    /**
     * Only success true together with "支付成功" asks the presenter to notify the server; "支付失败" ends
     * through paySuccess(false) and broadcasts it; anything else, such as (false, "取消支付"), just
     * finishes without a broadcast.
     */
    private void sendEvent(boolean success, String state) {
        if (success && state.equals("支付成功")) {
            mPresenter.payNotityProcess();
        } else if (state.equals("支付失败")) {
            paySuccess(false, "支付失败");
        } else {
            finish();
        }
    }

    /**
     * 接收微信返回的状态数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState payState) {
        // WeChat results go straight to sendEvent, so the event's state text must match these
        // exact strings to pick a branch.
        sendEvent(payState.isSuccess(), payState.getState());
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onResponseError() {
        ToastUtils.showShort("意外错误，请重新打开");
        finish();
    }

    @Override
    public void startAliPay(String orderInfo) {
        // Recreated here because closeActivity sets the field to null.
        if (mHandler == null)
            mHandler = new MHandler(this);

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayAliWx.this);
                // payV2 blocks until the user leaves the Alipay flow, which is why it runs on its
                // own thread instead of the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Reading the field once into a local keeps a concurrent closeActivity from
                // nulling it between the check and the send.
                MHandler handler = mHandler;
                if (handler != null)
                    handler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    @Override
    public void startWxPay(WxPayResultBean.DataBean payData) {
        // The app id and every PayReq field come from the server's prepay data; the outcome
        // arrives later as an EventBusWxpayState event, not as a return value here.
        api = WXAPIFactory.createWXAPI(this, payData.getAppid(), false);
        PayReq req = new PayReq();
        req.appId = payData.getAppid();
        req.partnerId = payData.getPartnerid();
        req.prepayId = payData.getPrepayid();
        req.packageValue = payData.getPackageX();
        req.nonceStr = payData.getNoncestr();
        req.timeStamp = payData.getTimestamp();
        req.sign = payData.getSign();
        api.sendReq(req);
    }

    @Override
    public void startInputPwd() {
        Intent intent = new Intent(this, InputPwdActivity.class);
        startActivityForResult(intent, REQUEST_PWD);
    }

    @Override
    public void paySuccess(boolean resultOK, String payResult) {
        // The event carries the outcome to whichever screen started the payment.
        finish();
        EventBus.getDefault().post(new ChairDoSuccess(resultOK, payResult));
    }

    /**
     * 接收输入的支付密码并校验
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK passes the "pwd" extra to the presenter; any other result for REQUEST_PWD
        // counts as a cancellation and just finishes; other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PWD) {
            String payPassword = data.getStringExtra("pwd");
            mPresenter.checkPwdable(payPassword);
        } else if (requestCode == REQUEST_PWD) {
            sendEvent(false, "取消支付");
        }
    }

    private IWXAPI api;

    private MHandler mHandler;

    /**
     * Static with a weak reference so a queued message does not keep the activity alive; if the
     * activity is gone, the result is dropped with a retry toast.
     */
    private static class MHandler extends Handler {

        private WeakReference<Activity> mReference;
        private PayAliWx mActivity;

        public MHandler(Activity activity) {
            mReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (PayAliWx) mReference.get();
            if (mActivity == null) {
                ToastUtils.showShort("请重试");
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // The synchronous status only picks the toast and the next step; the server
                    // notification in payNotityProcess reports the final outcome.
                    mActivity.checkAliPayResult(resultStatus, resultInfo);
                    break;
                }
                default:
                    break;
            }
        }
    }


    public static class Contansts {
        public static final String SMART_PAY = "smart_pay";
        public static final String MONEY_RECHARGING = "recharingMoney";
    }


    /*---------------------------------------------------------
    | Bundle序列化对象名
    * --------------------------------------------------------*/
    public static final String MAP_BEAN = "map_bean";
    /**
     * Request code that onActivityResult matches for the password screen.
     */
    public static final int REQUEST_PWD = 1001;
}
