/*
 * Runs one payment from the choice of pay way to a single result event. initViews asks the server
 * for the property's pay accounts, startPayWayBoard shows them on PayWayBoard, and
 * onActivityResult turns the chosen way into userPayType, sending balance payments through the
 * password pad first. pay() then posts payMap either to the caller's url or to the unified order,
 * and the answer comes back through one of the start methods, which hand off to the Alipay SDK,
 * the WeChat SDK or a web page. Each ending, whether paid, failed or cancelled, goes through
 * sendEvent, which posts once and closes the screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebGDActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AppUnifiedorderResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The one payment entry: it asks which pay ways the property has, lets the user pick one on
 * PayWayBoard, pays through the caller's url and posts AppPayResultEvent for the caller.
 * Extras: map_bean (PayMapBean), payMoney, payState.
 */
public class AppPayAndPayTypePortalActivity extends BaseActivity<AppPayAndPayTypePortalContract.View, AppPayAndPayTypePortalPresenter> implements AppPayAndPayTypePortalContract.View {

    private static final int REQUEST_PAY_WAY = 10001;
    private static final int REQUEST_PWD = 10002;
    /**
     * The what of the message that the Alipay worker thread sends to AliPayHandler; onDestroy
     * drops pending messages by this code.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * PayWayBoard's pay_way "0"/"1"/"2" (balance, Alipay, WeChat) as the server's userPayType.
     */
    private static final String[] USER_PAY_TYPES = {"8", "7", "6"};

    /**
     * Empty means the order goes to the unified-order endpoint instead of a caller url, as pay()
     * decides.
     */
    private String payUrl;
    /**
     * The caller's form fields, sent as they are; onActivityResult adds userPayType to it, and
     * sendEvent reads mainIds from it.
     */
    private HashMap<String, String> payMap;
    /**
     * Passed to PayWayBoard for display and echoed back in the result event.
     */
    private String payMoney;
    /**
     * Only copied into the result event for the caller.
     */
    private String payState;
    /**
     * PayWayBoard's pay_way, the code that PayResultActivity reads from the event.
     */
    private String payType = "";
    /**
     * Set from the prepay id by startWxPay and startAliH5Pay; queryOrderState needs it after
     * WeChat answers or a web page closes.
     */
    private String orderId;
    /**
     * Set while a web payment page is open; the order state is asked for when the user comes back.
     */
    private boolean waitWebResult;
    /**
     * Keeps sendEvent to a single post, so the caller gets one event even when, for example, a
     * cancel and an SDK answer both arrive.
     */
    private boolean eventSent;
    private IWXAPI wxApi;
    /**
     * Created on first use by startAliPay and reused for later attempts.
     */
    private AliPayHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing map_bean leaves payUrl and payMap null, which initViews turns into an error
        // message and finish.
        PayMapBean mapBean = (PayMapBean) getIntent().getSerializableExtra("map_bean");
        payMoney = getIntent().getStringExtra("payMoney");
        payState = getIntent().getStringExtra("payState");
        if (mapBean != null) {
            payUrl = mapBean.getUrl();
            payMap = mapBean.getMap();
        }
        setView(R.layout.half_black_bg);
    }

    @Override
    protected AppPayAndPayTypePortalPresenter createPresenter() {
        return new AppPayAndPayTypePortalPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        // With the swipe-back gesture off, the screen can't be swiped away, which would close it
        // without any result event.
        mSwipeBackLayout.setEnableGesture(false);
        // This exit finishes without sendEvent, so the caller receives no AppPayResultEvent for
        // it.
        if (payMap == null || payMap.isEmpty()) {
            showMsg("支付参数为空，请重新尝试");
            finish();
            return;
        }
        // The property's own pay accounts decide which ways PayWayBoard offers.
        Map<String, String> accountMap = new HashMap<>();
        putIfPresent(accountMap, "companyId");
        putIfPresent(accountMap, "houseId");
        putIfPresent(accountMap, "propertyId");
        mPresenter.queryOtherPlatAccount(accountMap);
    }

    /**
     * Copies a key only when payMap holds a non-empty value for it, so the request carries just
     * the ids the caller gave.
     */
    private void putIfPresent(Map<String, String> map, String key) {
        if (!TextUtils.isEmpty(payMap.get(key))) {
            map.put(key, payMap.get(key));
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void startPayWayBoard(String otherPlatAccount) {
        Intent intent = new Intent(this, PayWayBoard.class);
        intent.putExtra(PayWayBoard.OTHER_PLAT_ACCOUNT, otherPlatAccount);
        intent.putExtra(PayWayBoard.BOARD_MONEY, payMoney);
        startActivityForResult(intent, REQUEST_PAY_WAY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data counts the same as a cancel.
        if (resultCode != Activity.RESULT_OK || data == null) {
            // Leaving the board or the password pad ends the payment unpaid.
            if (requestCode == REQUEST_PAY_WAY || requestCode == REQUEST_PWD) {
                sendEvent(false, "取消支付");
            }
            return;
        }
        if (requestCode == REQUEST_PAY_WAY) {
            // Example: pay_way "1" picks USER_PAY_TYPES[1], so userPayType becomes "7" and pay()
            // runs at once; pay_way "0" gives "8" but waits for the password first.
            payType = data.getStringExtra(PayWayBoard.BOARD_WAY);
            int way = Integer.parseInt(payType);
            payMap.put("userPayType", USER_PAY_TYPES[way]);
            if (way == 0) {
                startActivityForResult(new Intent(this, InputPwdActivity.class), REQUEST_PWD);
            } else {
                pay();
            }
        } else if (requestCode == REQUEST_PWD) {
            // The pad's password is checked on the server for the logged-in user before any
            // balance payment is sent.
            mPresenter.checkPwdable(BaseApplication.getUser_2().getUserId(), data.getStringExtra(InputPwdActivity.PWD));
        }
    }

    /**
     * Both branches send the same payMap; only the endpoint differs.
     */
    private void pay() {
        if (TextUtils.isEmpty(payUrl)) {
            mPresenter.unifiedorder(payMap);
        } else {
            mPresenter.payByPayMapBean(payUrl, payMap);
        }
    }

    @Override
    public void yuePay() {
        pay();
    }

    @Override
    public void startAliPay(final String orderInfo) {
        // The handler holds the activity only weakly, so a late SDK answer doesn't keep a finished
        // screen alive.
        if (handler == null) {
            handler = new AliPayHandler(this);
        }
        // payV2 blocks until the Alipay flow returns, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(AppPayAndPayTypePortalActivity.this).payV2(orderInfo, true);
                // The result map goes back through the handler, so checkAliPayResult runs on the
                // handler's looper thread and not on this worker.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Only "9000" counts as paid and "6001" as cancelled; any other status, null included, is
     * reported as a failure.
     */
    private void checkAliPayResult(String resultStatus) {
        if (TextUtils.equals(resultStatus, "9000")) {
            showMsg("支付成功");
            sendEvent(true, "支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            sendEvent(false, "取消支付");
        } else {
            sendEvent(false, "支付失败");
        }
    }

    @Override
    public void startAliH5Pay(AppUnifiedorderResponse.DataBean data) {
        // The prepay id is kept so that onRestart can ask for this order's state when the web page
        // closes.
        orderId = data.getPrepayid();
        openWebPay(data.getPAYURL());
    }

    @Override
    public void startGDWeb(String url) {
        // Unlike startAliH5Pay, this keeps no order id, so what onRestart does afterwards rests on
        // orderId as it already stands.
        openWebPay(url);
    }

    private void openWebPay(String url) {
        // Set before the page opens, so that the next onRestart, when the user comes back, checks
        // the order.
        waitWebResult = true;
        Bundle bundle = new Bundle();
        bundle.putString(WebGDActivity.PLAY_URL, url);
        startActivity(WebGDActivity.class, bundle);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also fires after other screens; the flag limits the check to a return from a
        // payment page and is cleared so the check runs once.
        if (waitWebResult) {
            waitWebResult = false;
            if (TextUtils.isEmpty(orderId)) {
                sendEvent(false, "支付失败");
                return;
            }
            // The server's userPayType code, not PayWayBoard's pay_way, goes with the query.
            mPresenter.queryOrderState(orderId, payMap.get("userPayType"));
        }
    }

    @Override
    public void startYinlianPay(AppUnifiedorderResponse.DataBean data) {
        // No UnionPay client is part of this app, so the order stays unpaid.
        showErrorMsg("未安装银联支付");
        sendEvent(false, "支付失败");
    }

    @Override
    public void startWxPay(AppUnifiedorderResponse.DataBean data) {
        orderId = data.getPrepayid();
        // The WeChat API is built with the appid that the server returned for this order.
        wxApi = WXAPIFactory.createWXAPI(this, data.getAppid(), false);
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // The answer doesn't come back here; it arrives as an EventBusWxpayState in
        // getWxPayResult.
        wxApi.sendReq(req);
    }

    /**
     * WXPayEntryActivity posts WeChat's answer; InputPwdActivity posts a cancel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState state) {
        if (state.isSuccess()) {
            // The client's word is checked against the server's order state.
            mPresenter.queryOrderState(orderId, payMap.get("userPayType"));
        } else {
            // The state text becomes the message the caller sees in the event.
            sendEvent(false, state.getState());
        }
    }

    @Override
    public void sendEvent(boolean isSuccess, String state) {
        if (eventSent) {
            return;
        }
        eventSent = true;
        AppPayResultEvent event = new AppPayResultEvent();
        event.setSuccess(isSuccess);
        event.setState(state);
        // recordId comes from the caller's mainIds field; payType is the board's pay_way, empty if
        // no way was chosen yet.
        event.setRecordId(payMap.get("mainIds"));
        event.setMoney(payMoney);
        event.setPayType(payType);
        event.setTime(TimeUtils.getNowString());
        event.setPayState(payState);
        EventBus.getDefault().post(event);
        // The activity result mirrors the event for callers that started this screen for a result.
        setResult(isSuccess ? RESULT_OK : RESULT_CANCELED);
        finish();
    }

    @Override
    public void onLeftButtonClick(View view) {
        sendEvent(false, "取消支付");
    }

    @Override
    protected void onDestroy() {
        // Drops an Alipay result still queued, so it isn't handled after the screen is gone.
        if (handler != null) {
            handler.removeMessages(SDK_PAY_FLAG);
        }
        super.onDestroy();
    }

    private static class AliPayHandler extends Handler {
        private final WeakReference<AppPayAndPayTypePortalActivity> reference;

        AliPayHandler(AppPayAndPayTypePortalActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            AppPayAndPayTypePortalActivity activity = reference.get();
            // A cleared reference means the activity is gone, and the result is then dropped.
            if (activity != null && msg.what == SDK_PAY_FLAG) {
                activity.checkAliPayResult(new PayResult((Map<String, String>) msg.obj).getResultStatus());
            }
        }
    }
}
