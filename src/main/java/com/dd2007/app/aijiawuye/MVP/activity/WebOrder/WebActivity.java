package com.dd2007.app.aijiawuye.MVP.activity.WebOrder;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WYFeePayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYFeePayWXResponse;
import com.dd2007.app.aijiawuye.view.popupwindow.WYFeePayCouponPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the View side of the WebOrderContact contract; the presenter created in createPresenter
 * calls back into the view methods below.
 */
public class WebActivity extends BaseActivity<WebOrderContact.View, WebOrderPresenter> implements WebOrderContact.View {

    private WebView webView;
    private String path;
    private String callPhone;
    private String crashMoney = "";

    /**
     * Request code checked in onActivityResult; the returned "pwd" extra is sent to the presenter
     * for the balance-payment password check.
     */
    public static final int REQUEST_PWD = 1001;
    public static final int WX_PAY = 2001;
    /**
     * Intent extra key holding the page URL. onCreate reads it, and gotoWXPay uses it to open a
     * new instance of this screen on the WeChat payment URL.
     */
    public static final String PLAY_URL = "play_url";
    public static final String WY_PLAY_URL = "wy_play_url";
    /**
     * Marks messages that carry an Alipay result map from the worker thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    private AlertDialog dialog_call;
    private OrderCommitH5Bean mOrderCommitH5Bean;
    private OrderCommitTwoPayH5Bean mTwoPayH5Bean;
    /**
     * Request headers sent with the first load and again with every http(s) navigation intercepted
     * in shouldOverrideUrlLoading.
     */
    private Map<String, String> map;
    private Thread payThread;
    /**
     * Set by either fee-payment bridge method and read later by onResume, the order query and the
     * Alipay result handler; it stays null until the page starts a fee payment.
     */
    private WYFeePayH5Bean wyFeePayH5Bean;
    private boolean isAliPay = false;
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_web);
        showProgressBar();
        webView = findViewById(R.id.webview);
        initWebViewSettings();
        initWebViewClientSettings();
        path = getIntent().getStringExtra(PLAY_URL);
        // The same Referer value is stored under one of two keys depending on the API level, and
        // this map is passed with every load.
        map = new HashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            map.put("Referer", "http://shop.example");
        } else {
            map.put("Referer ", "http://shop.example");
        }
        webView.loadUrl(path, map);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after the page has started a fee payment. The page is reloaded so it shows the
        // new state.
        if (wyFeePayH5Bean != null){
            webView.reload();
            if (wyFeePayH5Bean.getPayType()
                    .equals("wxpay")) {
                // For WeChat payments the presenter is asked whether the order is paid one second
                // after returning to this screen, rather than immediately.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.queryOrderIsPay(wyFeePayH5Bean.getOrderId());
                    }
                }, 1000);
            }
        }
        if (isAliPay) {
            finish();
        }
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() { //基本设置
        WebSettings webSettings = webView.getSettings();
        // 支持与JS交互
        webView.addJavascriptInterface(new JSHook(), "DD2007");
        // 获取文件
        webSettings.setAllowFileAccess(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setTextZoom(100);

        // 支持js脚本
        webSettings.setJavaScriptEnabled(true);
        // 用于DOM存储
        webSettings.setDomStorageEnabled(true);
        //允许混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            // Available only from API 21; it lets an https page load http resources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //设置载入加载图片
        webSettings.setLoadsImagesAutomatically(true);

    }

    @Override
    protected void initEvents() {

    }

    private void initCallphoneDailog() {
        // The dialog is built only once and then reused. Only its message is replaced with the
        // latest number on each call.
        if (dialog_call == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("拨打电话");
            builder.setMessage(callPhone);
            builder.setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // If no number is stored, a tap on the dial button closes the dialog and shows
                    // a toast; otherwise it opens the dialer with the number filled in but does
                    // not place the call.
                    if (TextUtils.isEmpty(callPhone)) {
                        if (dialog_call != null && dialog_call.isShowing()) {
                            dialog_call.dismiss();
                        }
                        ToastUtils.showShort("电话获取失败，请重新再试");
                    } else {
                        Intent intent = new Intent(
                                "android.intent.action.DIAL", Uri.parse("tel:" + callPhone));
                        startActivity(intent);
                    }
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (dialog_call != null && dialog_call.isShowing()) {
                        dialog_call.dismiss();
                    }
                }
            });
            dialog_call = builder.create();
        }
        dialog_call.setMessage(callPhone);
        if (!dialog_call.isShowing()) {
            dialog_call.show();
        }
    }


    /**
     * Methods exposed to page JavaScript. WebView calls them off the main thread, so any UI work
     * is moved onto the main thread with runOnUiThread.
     */
    public class JSHook {

        @JavascriptInterface
        public void call(String phoneNum) {
            // An empty number only shows a toast, so the dialog never opens with a blank number.
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }
            // callPhone is written here on the bridge thread and read by the dialog on the UI
            // thread; the dialog shows whichever number was stored last.
            callPhone = phoneNum;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCallphoneDailog();
                }
            });
        }

        //拨打电话
        @JavascriptInterface
        public void getCallPhone(String phoneNum) {
            if (TextUtils.isEmpty(phoneNum)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }
            callPhone = phoneNum;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCallphoneDailog();
                }
            });
        }

        //关闭页面
        @JavascriptInterface
        public void topReturn(String money) {
            finish();
        }
        /**
         * 物业费微信支付
         */
        @JavascriptInterface
        public void getFeeWXPay(String wxMoney, String serviceMoney, String couponMoney, String key, String wxCashBack, String zfbCashBack,
                                String ismamageKey, String couponIds, String systeminfo, String ismamageSchemeStr, String orderNo, String
                                        cashbackId, String houseId, String fkSChangeId, String cashBackScale, String openId, String
                                        markId) {
            // Seventeen page values are packed into the bean for a WeChat fee payment. The
            // presenter then fetches the WeChat order data and later calls gotoWXPay or showMsg.
            wyFeePayH5Bean = new WYFeePayH5Bean(wxMoney, serviceMoney, couponMoney, key, wxCashBack, zfbCashBack, ismamageKey, couponIds,
                    systeminfo, ismamageSchemeStr, orderNo, cashbackId, houseId, fkSChangeId, cashBackScale, openId, markId);
            mPresenter.getWYFeeWXData(wyFeePayH5Bean);
        }

        /**
         * 物业费支付宝支付
         */
        @JavascriptInterface
        public void getFeeZFBPay(String channelKey, String channelKey2, String Zfb39Key, String zfb42Key, String mark, String couponName,
                                 String ismamageKey, String couponIds, String systeminfo, String ismamageSchemeStr, String orderNo, String
                                         cashbackId, String houseId, String fkSChangeId) {
            // Fourteen page values are packed into the bean through its other constructor. The
            // presenter then fetches the Alipay order string and hands it to gotoAliPay or alipay.
            wyFeePayH5Bean = new WYFeePayH5Bean(channelKey, channelKey2, Zfb39Key, zfb42Key, mark, couponName, ismamageKey,
                    couponIds, systeminfo, ismamageSchemeStr, orderNo, cashbackId, houseId, fkSChangeId);
            mPresenter.getWYFeeAliPayData(wyFeePayH5Bean);
        }
    }

    /**
     * This handler is created while the activity is built on the main thread, so handleMessage
     * runs on the main thread even when the message comes from a payment worker thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the result map returned by PayTask.payV2 in the worker runnables.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String result = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    // On success the stored fee bean supplies the subject data and order id for
                    // the cashback record. Coupons are marked used only when its ids string is not
                    // empty.
                    if (wyFeePayH5Bean != null) {
                        mPresenter.addCashbackRecord(wyFeePayH5Bean.getKemuMsg(), wyFeePayH5Bean.getKemuNames(), wyFeePayH5Bean.getOrderId());
                        if (!TextUtils.isEmpty(wyFeePayH5Bean.getIds())) {
                            mPresenter.propertyCoupon(wyFeePayH5Bean.getIds());
                        }
                    }
                } else {
                    // 其他值均视为支付失败
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    @Override
    public void alipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and sends
        // its result to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WebActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void allPaySuccess() {

    }

    @Override
    public void checkPwdSuccess() {
        // Called after the presenter accepts the balance password. The order bean is preferred and
        // the two-part payment bean is used only when it is null. If both are null, nothing
        // happens.
        if (mOrderCommitH5Bean != null) {
            mPresenter.continueToPayByBalance(mOrderCommitH5Bean.getPayMoney(),
                    mOrderCommitH5Bean.getOrderId(),
                    mOrderCommitH5Bean.getShopId(),
                    mOrderCommitH5Bean.getBusinessName(),
                    mOrderCommitH5Bean.getBusinessId(),
                    mOrderCommitH5Bean.getProductId(),
                    mOrderCommitH5Bean.getMoneyType(),
                    mOrderCommitH5Bean.getOperatorId());
        } else if (mTwoPayH5Bean != null) {
            mPresenter.continueToTwoPayByBalance(mTwoPayH5Bean);
        }

    }

    @Override
    public void BalanceToSuccess() {
        hideProgressBar();
        // Last step of the balance flow: the same bean that checkPwdSuccess used is reported to
        // the presenter as paid.
        if (mOrderCommitH5Bean != null) {
            mPresenter.CommitPaySuccess(mOrderCommitH5Bean.getPayMoney(),
                    mOrderCommitH5Bean.getIndentNo(),
                    mOrderCommitH5Bean.getCouponId(),
                    mOrderCommitH5Bean.getTitle(),
                    mOrderCommitH5Bean.getCouponMoney(),
                    mOrderCommitH5Bean.getCashBackId(),
                    mOrderCommitH5Bean.getOrderId(),
                    mOrderCommitH5Bean.getShopId(),
                    mOrderCommitH5Bean.getMoneyType(),
                    mOrderCommitH5Bean.getBusinessId(),
                    mOrderCommitH5Bean.getBusinessName(),
                    mOrderCommitH5Bean.getBusinessUserId(),
                    mOrderCommitH5Bean.getCouponType(),
                    mOrderCommitH5Bean.getProductId(),
                    mOrderCommitH5Bean.getJiaofeiOrDingdan(),
                    mOrderCommitH5Bean.getOperatorId(),
                    mOrderCommitH5Bean.getCashMoney(),
                    mOrderCommitH5Bean.getPayType());
        } else if (mTwoPayH5Bean != null) {
            mPresenter.CommitTwoPaySuccess(mTwoPayH5Bean);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or a missing intent is ignored, so the password check starts only
        // when a password screen returns RESULT_OK with data.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_PWD) {
                String pwd = data.getStringExtra("pwd");
                mPresenter.checkBalancepwd(pwd);
            }

        }
    }

    @Override
    protected WebOrderPresenter createPresenter() {
        return new WebOrderPresenter(ClassName);
    }




    private void initWebViewClientSettings() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat links are opened by another app and this screen closes. If no app can
                // handle the link, the exception is swallowed and the screen stays open.
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                    }
                } else if (url.startsWith("alipays://")) {
                    // The flag is set before startActivity, so it stays set even when the launch
                    // fails and the catch closes the screen.
                    try {
                        isAliPay = true;
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(url);
                        intent.setData(uri);
                        startActivity(intent);
                    } catch (Exception e) {
                        finish();
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url, map);
                }
                // Always returns true, so the WebView never handles a URL by itself. Any scheme
                // not matched above is dropped.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Makes sure images are enabled after each page load, then hides the progress bar
                // that onCreate showed.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                hideProgressBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (view.getUrl()
                        .startsWith("weixin://")) {
                    setTopTitle("微信支付");
                } else {
                    setTopTitle(title);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, emptied and destroyed before the field is cleared, so no later
        // code uses it.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        EventBus.getDefault()
                .unregister(this);
        webView = null;
        // Interrupts an Alipay worker thread that gotoAliPay started and that may still be
        // running.
        if (payThread != null) {
            payThread.interrupt();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the WebView's history first and leaves the screen only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private WYFeePayCouponPopup popup;

    @Override
    public void showCouponPopup(List<CouponWYResponse.DataBean> data) {
        // An empty coupon list shows nothing. Otherwise a new popup is shown in the centre,
        // anchored on the WebView.
        if (!data.isEmpty()) {
            popup = new WYFeePayCouponPopup(this, data);
            popup.showAtLocation(webView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Same Alipay call as the runnable in alipay, but this one checks that mHandler is not null
     * before sending the result message.
     */
    private class MRunnable implements Runnable {
        private String orderInfo;

        public MRunnable(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(WebActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }

        }
    }

    @Override
    public void gotoAliPay(String orderInfo) {
        // Creates a plain handler only if none exists; the field is normally set when the activity
        // is built.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // The thread is kept in the field so onDestroy can interrupt it.
        payThread = new Thread(new MRunnable(orderInfo));
        payThread.start();
    }

    @Override
    public void gotoWXPay(WYFeePayWXResponse.DataBean wxInfoBean) {
        // An empty mweb_url means no payment page was returned, so the server's return_msg is
        // shown instead.
        if (TextUtils.isEmpty(wxInfoBean.getMweb_url())) {
            showMsg(wxInfoBean.getReturn_msg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(WebActivity.PLAY_URL, wxInfoBean.getMweb_url());
            startActivity(WebActivity.class, bundle);
        }
    }
}
