/*
 * Hosts a property-service H5 page in a WebView and lets that page drive native actions through a
 * JavaScript bridge: a dial dialog, sharing, image picking and fee payment by balance, Alipay,
 * WeChat or a separate payment page. onCreate loads the "wy_url" extra, and the WebViewClient
 * keeps http(s) navigation inside the view while tracking currentUrl, which the back button
 * compares with wyUrl. The payment paths share payAmount, payType and orderNo. Alipay, WeChat
 * events and successful balance payments open the result page and set needRefresh, so onResume
 * either reloads the page or asks it for the order state. Balance payment starts with
 * presenter.checkPayPassword; handleAuthResult then opens InputPwdActivity, and its password comes
 * back under request 1001 to presenter.balancePay.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebWYH5Finish;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.DDShareBoard;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebActivity;
import com.dd2007.app.aijiawuye.MVP.activity.WebOrder.WebGDActivity;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;
import com.dd2007.app.aijiawuye.base.BaseResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AppInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventSetPassword;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AppUnifiedorderResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtil;
import com.dd2007.app.aijiawuye.tools.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/********************************
 * 文件描述：wy端h5界面
 *
 *********************************/
public class WebWYH5FinishActivity extends BaseActivity implements WebWYH5FinishContract.View2 {

    /**
     * Static, so every instance of this activity shares it and it outlives each one. It holds the
     * title after the mapping in onReceivedTitle and is sent as the share title.
     */
    private static String pageTitle = "";

    private WebView webView;
    /**
     * Starts as the "wy_url" extra and is replaced once by the first http(s) URL intercepted in
     * shouldOverrideUrlLoading. onLeftButtonClick uses it to decide between finishing and going
     * back.
     */
    private String wyUrl;
    /**
     * Read from the "right_title" extra; onPageFinished shows it again on two specific page titles
     * because a tap on the right button clears it.
     */
    private String rightTitle;
    private String rightUrl;

    private String currentUrl = "";//当前页面url

    /**
     * Stays true until the first intercepted http(s) navigation, so wyUrl is overwritten at most
     * once.
     */
    private boolean firstLoad = true;

    private ValueCallback<Uri> fileCallback;
    /**
     * Pending callback from onShowFileChooser. onActivityResult answers it with the picked file
     * URIs, or with null on cancel, and then clears it.
     */
    private ValueCallback<Uri[]> filePathCallbacks;

    /**
     * Keeps the last call dialog so its button handlers can dismiss it.
     */
    private AlertDialog alertDialog;

    private IWXAPI wxApi;//wx api

    /**
     * Created lazily by startAliPay and set to null in onDestroy; the Alipay worker thread sends
     * its result only while this is non-null.
     */
    private PayHandler payHandler;

    private String payAmount;//支付金额，用于跳转到支付结果
    /**
     * Codes passed to the result page as "pay_type": "0" for balance, "1" for Alipay and "2" for
     * the WeChat SDK path.
     */
    private String payType;

    /**
     * Set by openPayResultPage and consumed once in onResume.
     */
    private boolean needRefresh = false;//是否需要刷新页面

    /**
     * Set by the three-argument startFeePayByType. When it is non-empty, onResume asks the page
     * for that order's state instead of reloading.
     */
    private String orderNo;//订单号

    @Override
    protected BasePresenter createPresenter() {
        // newPresenter is protected, so a subclass can supply another presenter.
        return newPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_web);

        // The guard avoids a second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The progress bar stays visible until onPageFinished hides it.
        showProgressBar();

        webView = (WebView) findViewById(R.id.webview);

        // Settings and clients are installed before the first loadUrl so the bridge and URL
        // interception already apply to the entry page.
        initWebSettings();

        initWebClient();

        wyUrl = getIntent().getStringExtra("wy_url");
        rightUrl = getIntent().getStringExtra("url_right_title");

        // The entry URL becomes currentUrl here; later only intercepted navigations update it.
        currentUrl = wyUrl;

        webView.loadUrl(currentUrl);
    }

    protected WebWYH5FinishPresenter newPresenter() {
        return new WebWYH5FinishPresenter(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removing the queued Alipay message and dropping the handler means a result that arrives
        // after destruction is ignored.
        if (payHandler != null && payHandler.hasMessages(1)) {
            payHandler.removeMessages(1);
        }

        payHandler = null;

        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);

        // Stops loading and releases the WebView's children and resources before the field is
        // cleared.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }

        webView = null;
    }

    @Override
    protected void initTitleBar() {
        setTitleBarListener(this);
        setLeftButtonImage(R.mipmap.ic_back_black);

        rightTitle = getIntent().getStringExtra("right_title");

        if (!TextUtils.isEmpty(rightTitle)) {
            setRightButtonText(rightTitle);
        }
    }

    @Override
    public void onLeftButtonClick(View v) {
        String[] urls = currentUrl.split("\\?");
        if (wyUrl.contains(urls[0])) {
            finish();
        } else {
            // Steps back through the WebView history and finishes with the exit animation only
            // when there is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
                overridePendingTransition(0, R.anim.app_exit_finish);
            }
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        // Acts only while the button shows text. Clearing the text after loading rightUrl makes
        // further taps do nothing until onPageFinished restores it.
        if (!TextUtils.isEmpty(rightTextView.getText())) {
            webView.loadUrl(rightUrl);
            setRightButtonText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared first so the refresh runs once per result page.
        if (needRefresh) {
            needRefresh = false;

            if (TextUtils.isEmpty(orderNo)) {
                webView.reload();
            } else {
                // Example: orderNo "A1" runs javascript:getOrderState('A1') on the current page.
                webView.loadUrl(String.format("javascript:getOrderState('%s')", orderNo));
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        WebSettings webSettings = webView.getSettings();

        // Page JavaScript can call the JsBridge methods marked @JavascriptInterface through this
        // name. The WebView runs these methods off the main thread, so the bridge posts its UI
        // work.
        webView.addJavascriptInterface(new JsBridge(), "DD2007");
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // Pins text zoom at 100 percent, whatever the system font scale is.
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21. It lets an https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
    }

    private void initWebClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                String webViewUrl = "url：" + url;

                LogUtil.log("webViewUrl", webViewUrl);

                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // 没有可处理weixin链接的应用
                    }

                    return true;
                }

                // http(s) links load in this same WebView. The first one also becomes wyUrl, which
                // the back button compares against.
                if (url.startsWith("http") || url.startsWith("https")) {
                    if (firstLoad) {
                        wyUrl = url;
                        firstLoad = false;
                    }

                    // Only intercepted navigations update currentUrl; goBack and the activity's
                    // own loadUrl calls leave it unchanged.
                    currentUrl = url;

                    view.loadUrl(url);
                    return true;
                }

                // Any other scheme is consumed and ignored.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Restores the right button on these two page titles, since tapping it clears its
                // text.
                if (view.getTitle().equals("报事报修") || view.getTitle().equals("投诉举报")) {

                    if (!TextUtils.isEmpty(rightTitle)) {
                        setRightButtonText(rightTitle);
                    }
                }

                // Turns image loading back on if something switched it off.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }

                // Hides the progress bar shown in onCreate.
                hideProgressBar();
            }
        });

        webView.setWebChromeClient(new TitleChromeClient());
    }

    /**
     * Methods the page calls through the bridge. They run on a WebView background thread, so view
     * work goes through webView.post or runOnUiThread.
     */
    public class JsBridge {

        /**
         * 清除历史
         * */
        @JavascriptInterface
        public void clearWebHistory() {
            // clearHistory must run on the WebView's thread, hence the post.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.clearHistory();
                }
            });
        }

        /**
         * 顶部返回
         * */
        @JavascriptInterface
        public void topReturn(String tag) {
            // The tag argument is ignored and the activity finishes.
            finish();
        }

        /**
         * 电话拨打
         * */
        @JavascriptInterface
        public void call(final String phone) {


            // An empty number shows a toast and opens no dialog.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCallDialog(phone);
                }
            });
        }

        /**
         * 分享当前页面
         * */
        @JavascriptInterface
        public void webshare(String content) {

            // Shares the current page title, the content given by the page and currentUrl.
            Intent intent = new Intent(WebWYH5FinishActivity.this, DDShareBoard.class);
            intent.putExtra("share_title", pageTitle);
            intent.putExtra("share_content", content);
            intent.putExtra("share_url", currentUrl);
            startActivity(intent);
        }

        /**
         * 微信支付
         * */
        @JavascriptInterface
        public void payFeeByWX(String data) {
            ((WebWYH5FinishPresenter) presenter).payFeeByWX(data);
        }

        /**
         * 隐藏右上角按钮
         * */
        @JavascriptInterface
        public void hideRightButton() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setRightButtonText("");
                }
            });
        }

        /**
         * 开始收费支付
         * @param price 总价格
         * @param payType 支付方式，"8"为余额支付
         *
         * */
        @JavascriptInterface
        public void startFeePayByType(String price, String payType) {

            // Only "8" is handled here; any other payType does nothing. It records balance type
            // "0" and the amount before the password check starts.
            if (payType.equals("8")) {//余额支付
                WebWYH5FinishActivity.this.payType = "0";
                payAmount = price;
                ((WebWYH5FinishPresenter) presenter).checkPayPassword();
            }
        }

        @JavascriptInterface
        public void startFeePayByType(String data, String payType, String orderNo) {
            // orderNo is stored before parsing, so it is set even when the response is rejected
            // below.
            WebWYH5FinishActivity.this.orderNo = orderNo;
            AppUnifiedorderResponse response = BaseResponse.parseToT(data, AppUnifiedorderResponse.class);

            // A null parse result stops the payment; the page reloads only when pageTitle matches
            // the given title.
            if (response == null) {
                if (pageTitle.equals("欠费查收")) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.reload();
                        }
                    });
                }
                return;
            }

            // A response whose state is false shows its message and stops.
            if (!response.isState()) {
                showErrorMsg(response.getMsg());
                if (pageTitle.equals("欠费查收")) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.reload();
                        }
                    });
                }
                return;
            }

            AppUnifiedorderResponse.DataBean dataBean = response.getData();

            // Kept for the result page.
            payAmount = response.getPayAmount();

            // Chooses the path: a non-empty Alipay string goes to Alipay; otherwise a non-empty
            // url goes to openGDWebPage, leaving payType unchanged; otherwise WeChat runs with
            // payType "2".
            if (!TextUtils.isEmpty(dataBean.getAliPayResult())) {//支付宝
                WebWYH5FinishActivity.this.payType = "1";
                startAliPay(dataBean.getAliPayResult());
            } else {
                if (!TextUtils.isEmpty(dataBean.getUrl())) {
                    openGDWebPage(dataBean.getUrl());
                } else {
                    WebWYH5FinishActivity.this.payType = "2";
                    launchWxPay(dataBean);
                }
            }
        }

        /**
         * 向页面返回app信息
         *
         * */
        @JavascriptInterface
        public String returnAppInfo() {
            // Returns the app name and package as JSON, synchronously, to the calling script.
            AppInfoBean bean = new AppInfoBean();
            bean.setApp_name(AppUtils.getAppName());
            bean.setPackage_name(AppUtils.getAppPackageName());
            return GsonUtil.getInstance().toJson(bean);
        }
    }

    private class TitleChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (view.getUrl().startsWith("weixin://")) {
                setTopTitle("微信支付");
                return;
            }

            // Maps some page titles to display titles; any other title passes through unchanged.
            // Example: "欠费查收" becomes "生活缴费", and that mapped value is what pageTitle stores.
            switch (title){
                case "通知列表":
                    title = "小区公告";
                    break;
                case "投诉举报":
                    title = "投诉建议";
                    break;
                case "报事报修":
                    title = "报事报修";
                    break;
                case "活动列表":
                    title = "邻里中心";
                    break;
                case "问卷调查":
                    title = "问卷调查";
                    break;
                case "投票列表":
                    title = "你投我选";
                    break;
                case "欠费查收":
                    title = "生活缴费";
                    break;
                case "呼叫物业":
                    title = "呼叫物业";
                    break;
                case "访客邀约":
                    title = "访客邀约";
                    break;
                default:
                    break;
            }

            pageTitle = title;
            setTopTitle(title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView this activity owns the chooser and will call the
            // callback.
            filePathCallbacks = filePathCallback;
            openImagePicker();
            return true;
        }
    }

    private void openImagePicker() {
        // Picks 1 to 3 compressed images. The result arrives in onActivityResult under
        // CHOOSE_REQUEST, and the compressed paths are used.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(1)
                .imageSpanCount(4)
                .compress(true)
                .previewImage(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 显示拨打电话弹窗
     *
     * @param msg 提示
     * */
    private void showCallDialog(final String msg) {
        // The negative button dials and the positive button cancels.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("拨打电话");
        dialog.setMessage(msg);
        dialog.setNegativeButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // call() already rejects empty numbers; this second check dismisses the dialog and
                // shows a toast.
                if (TextUtils.isEmpty(msg)) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }

                    ToastUtils.showShort("电话获取失败，请重新再试");
                    return;
                }
                // ACTION_DIAL only opens the dialer with the number filled in; it does not place
                // the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + msg));
                startActivity(intent);
            }
        });

        dialog.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        // Stored so both button handlers can dismiss this dialog.
        alertDialog = dialog.create();

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than OK answers the pending chooser callbacks with null so the page's
        // file input is not left waiting.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectImages = PictureSelector.obtainMultipleResult(data);

                    // The first image's compressed path feeds the single-URI callback.
                    String path = selectImages.get(0).getCompressPath();

                    Uri result = Uri.fromFile(new File(path));

                    if (fileCallback != null) {
                        fileCallback.onReceiveValue(result);
                        fileCallback = null;
                    }

                    if (filePathCallbacks != null) {
                        if (data == null) {
                            return;
                        }

                        // One file URI per picked image; for example, two images give an array of
                        // length 2.
                        Uri[] results = new Uri[selectImages.size()];

                        for (int i = 0; i < selectImages.size(); i++) {
                            String filePath = selectImages.get(i).getCompressPath();
                            Uri filesResult = Uri.fromFile(new File(filePath));
                            results[i] = filesResult;
                        }

                        filePathCallbacks.onReceiveValue(results);
                        filePathCallbacks = null;
                    }

                    break;


                // Request code used by openPasswordInput. The entered "pwd" extra and the stored
                // payAmount go to presenter.balancePay.
                case 1001:

                    String payPassword = data.getStringExtra("pwd");

                    ((WebWYH5FinishPresenter) presenter).balancePay(payAmount, payPassword);

                    break;

            }
        } else {
            if (fileCallback != null) {
                fileCallback.onReceiveValue(null);
                fileCallback = null;
            }

            if (filePathCallbacks != null) {
                filePathCallbacks.onReceiveValue(null);
                filePathCallbacks = null;
            }
        }
    }

    @Override //interface
    public void openWebPage(String url) {
        // Opens WebActivity with the URL under "play_url".
        Bundle data = new Bundle();
        data.putString("play_url", url);

        openActivity(WebActivity.class, data);
    }

    @Override//interface
    public void handleAuthResult(boolean isAuth) {
        // If a pay password exists, the password screen opens. Otherwise a toast shows and
        // GetAuthcodeActivity opens with page_type 10005.
        if (isAuth) {
            openPasswordInput();
        } else {
            showMsg("请设置支付密码");
            startActivity(new Intent(this, GetAuthcodeActivity.class).putExtra("page_type", 10005));
        }
    }

    /**
     * 支付宝支付
     *
     * @param payInfo 支付参数
     * */
    public void startAliPay(final String payInfo) {
        // The handler is created once and reused for later Alipay payments.
        if (payHandler == null) {
            payHandler = new PayHandler(this);
        }

        //启动新线程请求支付宝后台
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask payTask = new PayTask(WebWYH5FinishActivity.this);
                // PayTask.pay blocks until the user finishes in Alipay, which is why it runs on a
                // worker thread; true shows the SDK's loading indicator.
                String result = payTask.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The field is read once into a local variable so a null set by onDestroy between
                // the check and the send cannot throw.
                PayHandler handler = payHandler;
                if (handler != null)
                    handler.sendMessage(msg);
            }
        };

        //必须异步
        new Thread(payRunnable).start();
    }

    /**
     * 处理支付宝支付结果
     *
     * @param resultStatus 结果状态码
     * @param message      详细信息
     * */
    private void handlePayResult(String resultStatus, String message) {
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            // Status codes other than these three show nothing and open no result page.
            ToastUtils.showShort("支付成功");

            openPayResultPage(true, "支付成功");

        } else if (TextUtils.equals(resultStatus, "6001")) {
            ToastUtils.showShort("取消支付");

            openPayResultPage(false, "取消支付");

        } else if (TextUtils.equals(resultStatus, "6002")) {
            ToastUtils.showShort("支付失败");

            openPayResultPage(false, "支付失败");
        }
    }

    private static class PayHandler extends Handler {

        /**
         * A weak reference keeps a queued message from holding a destroyed activity in memory.
         */
        private WeakReference<Activity> activityRef;
        private WebWYH5FinishActivity wyhFragment;

        public PayHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // A null reference means the activity is gone, so only a retry toast is shown.
            wyhFragment = (WebWYH5FinishActivity) activityRef.get();

            if (wyhFragment == null) {
                ToastUtils.showShort("请重试");
                return;
            }

            switch (msg.what) {
                case 1:
                    // 支付宝支付流程
                    PayResult payResult = new PayResult((String) msg.obj);
                    // PayResult parses the raw SDK string into the status and result passed on
                    // here.
                    wyhFragment.handlePayResult(payResult.getResultStatus(), payResult.getResult());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Delivered on the main thread; opens the result page with the event's state text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState result) {
        openPayResultPage(result.isSuccess(), result.getState());
    }

    /**
     * If the event's state is true, the password input opens. If false, the page receives
     * balancePayCallback('false').
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BalanceToRecharge(EventSetPassword result) {
        if (result.isState()) {
            openPasswordInput();
        } else {
            webView.loadUrl(String.format("javascript:balancePayCallback('%s')", "false"));
        }
    }

    /**
     * 启动微信支付
     *
     * @param data 支付参数
     * */
    public void launchWxPay(AppUnifiedorderResponse.DataBean data) {
        // A non-empty mweb_url opens the H5 payment page in WebActivity instead of using the SDK.
        if (!TextUtils.isEmpty(data.getMweb_url())) {//弹出h5支付页面
            Bundle bundle = new Bundle();
            bundle.putString("play_url", data.getMweb_url());
            openActivity(WebActivity.class, bundle);
            return;
        }

        // A new IWXAPI is created for each payment with the order's appid, and the signed fields
        // are copied one to one into the PayReq.
        wxApi = WXAPIFactory.createWXAPI(this, data.getAppid(), false);
        PayReq req = new PayReq();

        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();

        wxApi.sendReq(req);
    }

    /**
     * 启动余额支付，弹出二级密码界面
     * */
    private void openPasswordInput() {
        // Request code 1001 is matched in onActivityResult.
        startActivityForResult(new Intent(this, InputPwdActivity.class), 1001);
    }

    @Override //interface
    public void onBalancePayResult(boolean isSuccess) {
        // Success opens the result page and then tells the page 'true'. Failure only tells the
        // page 'false' and opens no result page.
        if (isSuccess) {
            openPayResultPage(isSuccess, "");
            webView.loadUrl(String.format("javascript:balancePayCallback('%s')", "true"));
        } else {
            webView.loadUrl(String.format("javascript:balancePayCallback('%s')", "false"));
        }

    }

    /**
     * 打开支付结果界面
     *
     * @param isSuccess 是否支付成功
     * @param msg 状态信息
     * */
    public void openPayResultPage(boolean isSuccess, String msg) {
        // Setting needRefresh makes onResume reload the page or query the order state when the
        // user returns from the result page.
        needRefresh = true;

        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        // The amount and type come from the latest payment call; the project label is fixed.
        bundle.putString("money", payAmount);
        bundle.putString("time", TimeUtils.getNowString());
        bundle.putString("pay_type", payType);
        bundle.putString("project", "费用查缴");
        openActivity(PayResultActivity.class, bundle);
    }

    public void openGDWebPage(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        openActivity(WebGDActivity.class, bundle);
        // This activity finishes after opening the payment page, so no onResume refresh happens
        // for this path.
        finish();
    }
}
