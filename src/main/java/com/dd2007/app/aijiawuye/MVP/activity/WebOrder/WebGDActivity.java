/*
 * Hosts a WebView payment page and connects it to native payment flows. onCreate configures the
 * WebView, registers a JavaScript bridge and loads the URL passed under PLAY_URL with a Referer
 * header. The page then calls the bridge to start a WeChat or Alipay fee payment, which stores a
 * WYFeePayH5Bean and hands it to the presenter. Results come back through the View callbacks:
 * Alipay order strings are paid on a worker thread whose result is posted to mHandler, and a
 * WeChat H5 URL opens in a new instance of this activity. When the user returns, onResume reloads
 * the page and, for WeChat, asks the presenter whether the order was paid.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebOrder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WYFeePayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CouponWYResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYFeePayWXResponse;
import com.dd2007.app.aijiawuye.tools.AliPayDealedUrl;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.view.popupwindow.WYFeePayCouponPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * View side of the web order MVP contract. For balance payments the activity answers each
 * presenter step by starting the next: password check, then balance charge, then order commit.
 */
public class WebGDActivity extends BaseActivity<WebOrderContact.View, WebOrderPresenter> implements WebOrderContact.View {

    /**
     * Intent extra key holding the URL to load. gotoWXPay also uses it to reopen this activity for
     * a WeChat H5 payment.
     */
    public static final String PLAY_URL = "play_url";
    public static final String WY_PLAY_URL = "wy_play_url";
    private WebView webView;

    private IWXAPI api;
    private OrderCommitH5Bean mOrderCommitH5Bean;
    private OrderCommitTwoPayH5Bean mTwoPayH5Bean;
    private String  path;
    private WYFeePayCouponPopup popup;
    private String callPhone;
    private AlertDialog dialog_call;
    /**
     * Worker thread started by gotoAliPay, kept so onDestroy can interrupt it.
     */
    private Thread   payThread;
    /**
     * Set by the page's fee payment bridge calls. Once it is non-null, onResume reloads the page
     * and the Alipay result handler records cashback against it.
     */
    private WYFeePayH5Bean wyFeePayH5Bean;
    private String crashMoney = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_web);

        showProgressBar();

        webView = (WebView) findViewById(R.id.webview);

        initWebViewSettings();

        initWebViewClientSettings();

        path = getIntent().getStringExtra(PLAY_URL);

        // Extra headers sent with each page load, rebuilt before every loadUrl in this class. The
        // key depends on the API level: KitKat and later use "Referer", and older versions put the
        // key with a trailing space.
        map = new HashMap<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            map.put("Referer", "https://yaoyao.cebbank.com");
        }else{
            map.put("Referer ", "https://yaoyao.cebbank.com");
        }
        webView.loadUrl(path,map);

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only after a payment was started from the page. Coming back from an external
        // payment app lands here, so the page is reloaded to show its new state.
        if (null != wyFeePayH5Bean) {
            webView.reload();
            if (null != wyFeePayH5Bean && wyFeePayH5Bean.getPayType().equals("wxpay")) {
                // For WeChat, payment status is queried through the presenter one second later on
                // the main-thread handler.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.queryOrderIsPay(wyFeePayH5Bean.getOrderId());
                    }
                }, 1000);
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings settings = webView.getSettings();
        // 允许JS与java互相调用
        webView.addJavascriptInterface(new JSHook(), "DD2007");
        // Replaces the user agent outright with a fixed string rather than appending to it, so the
        // page sees only that value.
        webView.getSettings().setUserAgentString("yunjiaofei");

        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, which lets https pages load http
            // resources on API 21 and later.
            settings.setMixedContentMode(0);
        }
        settings.setLoadsImagesAutomatically(true);

    }

    /**
     * Builds the dial dialog once and reuses it. Each call refreshes the message because callPhone
     * may have changed since the dialog was created. It must run on the UI thread, which is why
     * the bridge methods post to it.
     */
    private void initCallphoneDailog() {
        if (null == dialog_call) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("拨打电话");
            builder.setMessage(callPhone);
            // The negative button is the dial action and the positive button cancels. ACTION_DIAL
            // only opens the dialer with the number filled in, so no call permission is needed.
            builder.setNegativeButton("拨打", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // callPhone is checked again at click time. An empty value closes the dialog
                    // and shows a toast instead of opening the dialer.
                    if (TextUtils.isEmpty(callPhone)) {
                        if (null != dialog_call && dialog_call.isShowing()) {
                            dialog_call.dismiss();
                        }
                        ToastUtils.showShort("电话获取失败，请重新再试");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:" + callPhone));
                    startActivity(intent);
                }
            });
            builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (null != dialog_call && dialog_call.isShowing()) {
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
     * 校验余额账户密码成功
     */
    @Override
    public void checkPwdSuccess() {
        // The single-order bean takes priority. The split-payment bean is used only when the
        // single-order bean is null, and if both are null nothing happens.
        if (mOrderCommitH5Bean != null) {
            mPresenter.continueToPayByBalance(
                    mOrderCommitH5Bean.getPayMoney(),
                    mOrderCommitH5Bean.getOrderId(),
                    mOrderCommitH5Bean.getShopId(),
                    mOrderCommitH5Bean.getBusinessName(),
                    mOrderCommitH5Bean.getBusinessId(),
                    mOrderCommitH5Bean.getProductId(),
                    mOrderCommitH5Bean.getMoneyType(),
                    mOrderCommitH5Bean.getOperatorId()
            );
        } else if (mTwoPayH5Bean != null) {
            mPresenter.continueToTwoPayByBalance(mTwoPayH5Bean);
        }
    }

    /**
     * 余额支付成功后续接口调用
     */
    @Override
    public void BalanceToSuccess() {
        //如果账户余额支付成功，再调用提交订单接口
        hideProgressBar();
        // Uses the same priority as checkPwdSuccess: commit the single order first, otherwise
        // commit the split payment. The progress bar is hidden before either branch.
        if (mOrderCommitH5Bean != null) {
            mPresenter.CommitPaySuccess(
                    mOrderCommitH5Bean.getPayMoney(),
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
                    mOrderCommitH5Bean.getPayType()

            );
        } else if (mTwoPayH5Bean != null) {
            mPresenter.CommitTwoPaySuccess(mTwoPayH5Bean);
        }
    }

    /**
     * 支付宝支付页面
     *
     * @param orderInfo 支付宝订单信息
     */
    @Override
    public void gotoAliPay(String orderInfo) {
        // Creates a handler only if the field is null. MRunnable also checks for null before
        // sending.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        // payV2 blocks until the cashier finishes, so it runs on its own thread. The result comes
        // back to mHandler as SDK_PAY_FLAG.
        payThread = new Thread(new MRunnable(orderInfo));
        payThread.start();
    }

    /**
     * 发起支付宝支付
     *
     * @param orderInfo 支付宝订单信息
     */
    @Override
    public void alipay(final String orderInfo) {
        // Follows the same flow as gotoAliPay. The thread is held only in a local variable and the
        // message is sent to mHandler without a null check.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebGDActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付模块
     */
    private class MRunnable implements Runnable {
        private String orderInfo;

        public MRunnable(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        /**
         * Runs on the worker thread. The true flag passed to payV2 asks the SDK to show its
         * loading UI while paying.
         */
        @Override
        public void run() {
            PayTask alipay = new PayTask(WebGDActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }
    }

    public static final int WX_PAY = 2001;
    private Map<String, String> map;

    @Override
    public void gotoWXPay(WYFeePayWXResponse.DataBean data) {
        // An empty mweb_url means no H5 payment link came back, so the response's return message
        // is shown instead.
        if (TextUtils.isEmpty(data.getMweb_url())) {
            showMsg(data.getReturn_msg());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(PLAY_URL,data.getMweb_url());
            startActivity(WebGDActivity.class,bundle);
        }
    }

    @Override
    public void showCouponPopup(List<CouponWYResponse.DataBean> data) {
        // An empty list shows nothing. Otherwise each call creates a new popup, centred over the
        // WebView.
        if (!data.isEmpty()) {
            popup = new WYFeePayCouponPopup(this, data);
            popup.showAtLocation(webView, Gravity.CENTER, 0, 0);
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created on the UI thread during field initialisation, so it runs on the main looper and its
     * callbacks can touch views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付成功");
                        // Cashback and coupon updates apply only to fee payments started from the
                        // page; an Alipay result with no stored bean only shows the toast. Coupon
                        // state changes only when ids is non-empty.
                        if (null != wyFeePayH5Bean) {
                            mPresenter.addCashbackRecord(wyFeePayH5Bean.getKemuMsg(), wyFeePayH5Bean.getKemuNames(), wyFeePayH5Bean.getOrderId());
                            if (!TextUtils.isEmpty(wyFeePayH5Bean.getIds())) {
                                //修改物业优惠券使用状态
                                mPresenter.propertyCoupon(wyFeePayH5Bean.getIds());
                            }
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
            }
        }
    };

    private void initWebViewClientSettings() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                LogUtils.i("webViewUrl", "url：" + url);
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                } else {
                    try {
                        if (url.startsWith("upwrp://")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(url));
                            startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        return false;
                    }

                }
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (url.startsWith("https://mclient.alipay.com")) {
                        // payInterceptorWithUrl returns true when the SDK takes over the cashier
                        // URL and pays natively. The callback then delivers the merchant return
                        // URL.
                        PayTask task = new PayTask(WebGDActivity.this);
                        boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                            @Override
                            public void onPayResult(final H5PayResultModel result) {
                                // 支付结果返回
                                final String url = result.getReturnUrl();
                                // WebView calls must happen on the UI thread, so the return page
                                // is loaded through runOnUiThread. An empty return URL leaves the
                                // current page as it is.
                                if (!TextUtils.isEmpty(url)) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            map = new HashMap<>();
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                                map.put("Referer", "https://yaoyao.cebbank.com");
                                            } else {
                                                map.put("Referer ", "https://yaoyao.cebbank.com");
                                            }
                                            view.loadUrl(url,map);
                                        }
                                    });
                                }
                            }
                        });

                        // 支付宝拦截url,成功拦截后会进入
                        if (isIntercepted) {
                        } else {
                            //没有拦截，调后续操作
                            map = new HashMap<>();
                            // When the SDK did not intercept, the cashier URL is loaded in the
                            // WebView like any other page.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                map.put("Referer", "https://yaoyao.cebbank.com");
                            }else{
                                map.put("Referer ", "https://yaoyao.cebbank.com");
                            }
                            view.loadUrl(url,map);
                        }
                    } else {
                        // Ordinary http(s) pages are loaded explicitly with the header map instead
                        // of returning false, because the WebView's own navigation would not send
                        // these extra headers.
                        map = new HashMap<>();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            map.put("Referer", "https://yaoyao.cebbank.com");
                        }else{
                            map.put("Referer ", "https://yaoyao.cebbank.com");
                        }
                        view.loadUrl(url,map);
                    }
                }else {
                    // Any other scheme is neither opened nor loaded.
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns image loading back on if it was switched off; initWebViewSettings already
                // enables it.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }
                // Hides the progress bar shown in onCreate as soon as any page finishes.
                hideProgressBar();
            }

            // Load errors are ignored and no message is shown.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error instead of proceeding.
                handler.cancel();
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (view.getUrl().startsWith("weixin://")) {
                    setTopTitle("微信支付");
                } else {
                    setTopTitle(title);
                }
            }

        });
    }

    @Override
    protected WebOrderPresenter createPresenter() {
        return new WebOrderPresenter(ClassName);
    }

    @Override
    public void allPaySuccess() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is stopped, emptied and destroyed before the reference is cleared.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        EventBus.getDefault().unregister(this);
        webView = null;
        // Interrupts the Alipay worker started by gotoAliPay, if there is one.
        if (payThread != null) payThread.interrupt();
    }

    public static final int REQUEST_PWD = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results that carry data are handled. The password screen returns the
        // password under the "pwd" extra, which starts the balance chain through checkBalancepwd.
        if (RESULT_OK == resultCode) {
            if (data != null) {
                switch (requestCode) {
                    case REQUEST_PWD:
                        String pwd = data.getStringExtra("pwd");
                        mPresenter.checkBalancepwd(pwd);
                        break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the activity only once no history is
        // left.
        if (webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return;
        }
        super.onBackPressed();
    }

    /**
     * 从url的scheme参数中取出跳转地址并打开支付宝客户端，
     * 如果无法打开，弹出安装支付宝的提示
     */
    public static boolean skipScheme(final Context context, String url) {
        // Returns false early when there is nothing to launch: an empty URL, no "scheme" text, no
        // params from AliPayDealedUrl, or no scheme parameter.
        if (TextUtils.isEmpty(url) || !url.contains("scheme")) {
            return false;
        }

        String schemeUrl = AliPayDealedUrl.dealUrl(url).params;
        if (TextUtils.isEmpty(schemeUrl)) {
            return false;
        }

        TreeMap<String, String> params = AliPayDealedUrl.getMapFromString(schemeUrl);
        if (!params.containsKey("scheme")) {
            return false;
        }

        String schemeValue = params.get("scheme");
        try {
            schemeValue = URLDecoder.decode(schemeValue, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {

            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeValue));
            // The cast below requires an Activity context. Any other context throws
            // ClassCastException, which the catch turns into the install prompt.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // If no installed app can handle the intent, ActivityNotFoundException is thrown on
            // purpose so the same catch shows the install prompt. Passing -1 to
            // startActivityIfNeeded asks for no result.
            if (context.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                ((Activity) context).startActivityIfNeeded(intent, -1);
            } else {
                throw new ActivityNotFoundException();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // 未安装支付宝时处理
            new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton
                    ("立即安装", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                    context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                }
            }).setNegativeButton("取消", null).show();
            // The method returns true only when an app was actually started.
            return false;
        }
        return true;
    }

    /**
     * Methods exposed to the page's JavaScript under the name "DD2007". They run on a WebView
     * background thread, so UI work is posted with runOnUiThread.
     */
    public class JSHook {
        @JavascriptInterface
        public void call(String phone) {
            // call and getCallPhone behave the same way: an empty number shows a toast, otherwise
            // the number is stored and the dial dialog opens.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }
            callPhone = phone;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCallphoneDailog();
                }
            });
        }

        @JavascriptInterface
        public void getCallPhone(String data) {
            if (TextUtils.isEmpty(data)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }
            callPhone = data;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCallphoneDailog();
                }
            });
        }

        @JavascriptInterface
        public void topReturn(String data) {
            // The argument is ignored; any call simply closes the activity.
            finish();
        }

        @JavascriptInterface
        public void getFeeWXPay(String orderId, String payPrice, String accessVendor,
                                String mchId, String kemuMsg, String kemuNames, String appId,
                                String key, String houseId, String buildId, String propertyId,
                                String ids, String accessDbUrl, String fxs, String openId,
                                String fxNames, String fxIds
        ) {
            // The bean is stored before the presenter call so onResume can poll the order status
            // when the user returns from WeChat.
            wyFeePayH5Bean = new WYFeePayH5Bean(orderId, payPrice,
                    accessVendor, mchId,
                    kemuMsg, kemuNames, appId,
                    key, houseId, buildId,
                    propertyId, ids, accessDbUrl,
                    fxs, openId, fxNames, fxIds
            );
            mPresenter.getWYFeeWXData(wyFeePayH5Bean);
        }

        @JavascriptInterface
        public void getFeeZFBPay(String orderId, String payPrice, String accessVendor,
                                 String mchId, String kemuMsg, String kemuNames, String houseId,
                                 String buildId, String propertyId, String ids,
                                 String returnUrl, String fxs, String fxNames, String fxIds
        ) {
            // Follows the same pattern for Alipay. This constructor takes a return URL in place of
            // WeChat-only fields such as appId, key and openId, and the SDK_PAY_FLAG handler later
            // reads the stored bean.
            wyFeePayH5Bean = new WYFeePayH5Bean(orderId, payPrice, accessVendor,
                    mchId, kemuMsg, kemuNames, houseId, buildId,
                    propertyId, ids, returnUrl, fxs, fxNames, fxIds);
            mPresenter.getWYFeeAliPayData(wyFeePayH5Bean);
        }

    }

}
