/*
 * Hosts a WebView that loads the URL from the intent and exposes a script bridge named DD2007,
 * through which the page starts payments, phone calls, shares and app launches. A balance payment
 * (pay type 8) asks the presenter whether a payment password exists, prompts for it through
 * InputPwdActivity, sends it with the stored amount to the presenter, and reports the outcome back
 * to page script through balancePayCallback. An order payment parses the server JSON and picks
 * Alipay, an external web page or WeChat. Alipay results return through MHandler; WeChat and
 * password-setup results arrive as EventBus events. Payment outcomes go through sendEvent, which
 * sets isPay so that onResume refreshes the page once, and image picks are returned to the page's
 * file input in onActivityResult.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebWYH5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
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
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AppInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventSetPassword;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AppUnifiedorderResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.LogUtils;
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
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements its own view contract, so the presenter created below reports back through the View
 * methods of this class.
 */
public class WebWYActivity extends BaseActivity<WebWYContact.View, WebWYPresenter> implements WebWYContact.View {

    public static final String WY_URL = "wy_url";
    public static final String RIGHT_TITLE = "right_title";
    public static final String RIGHT_TITLE_URL = "url_right_title";
    private WebView webView;
    private String path;
    /**
     * Last http or https URL loaded, starting as the intent URL; webshare sends it as share_url.
     */
    private String webUrl = "";
    /**
     * Static, so every instance of this screen shares it; each received page title overwrites it,
     * startFeePayByType compares it and webshare sends it.
     */
    private static String title = "";
    private String rightTitle;
    private String rightPath;
    private AlertDialog dialog_call;
    /**
     * Single-Uri chooser callback from openFileChooser, held until onActivityResult answers it and
     * then cleared.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Callback from onShowFileChooser; onActivityResult gives it the picked Uris, or null on a
     * non-OK result, and then clears it.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Request code for InputPwdActivity, whose result carries the entered password in the pwd
     * extra.
     */
    public static final int REQUEST_PWD=1001;
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;
    private MHandler mHandler;
    /**
     * Set by sendEvent when a payment outcome opens the result screen; onResume uses it once and
     * resets it.
     */
    private boolean isPay=false;
    /**
     * Amount and channel code are filled in by the bridge before paying and forwarded to the
     * result screen; payStyle is "0" for balance, "1" for Alipay and "2" for WeChat.
     */
    private String feeMoney;
    private String payStyle;
    /**
     * Order record id from the last three-argument startFeePayByType call; while non-empty,
     * onResume asks the page for the order state instead of reloading.
     */
    private String recordId;

    @Override
    protected void initEvents() {

    }

    @Override
    protected WebWYPresenter createPresenter() {
        return new WebWYPresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_web);

        // EventBus throws if a subscriber registers twice, hence the check; the subscriptions
        // receive WeChat pay results and password-setup results.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);

        showProgressBar();
        webView = findViewById(R.id.webview);
        // Settings, the bridge and the clients are installed before the first loadUrl, so they
        // already apply to the initial page.
        initWebViewSettings();
        initWebViewClientSettings();

        path = getIntent().getStringExtra(WY_URL);
        rightPath=getIntent().getStringExtra(RIGHT_TITLE_URL);
        // webUrl starts as the intent URL, so sharing works before any navigation.
        webUrl = path;
        webView.loadUrl(path);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a queued Alipay result; nulling mHandler also makes the pay thread skip posting,
        // because it reads the field just before sending.
        if (mHandler != null && mHandler.hasMessages(SDK_PAY_FLAG)) {
            mHandler.removeMessages(SDK_PAY_FLAG);
        }
        mHandler = null;
        EventBus.getDefault().unregister(this);

        // The null check covers a destroy without a created view.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        webView = null;

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        rightTitle = getIntent().getStringExtra(RIGHT_TITLE);
        if (!TextUtils.isEmpty(rightTitle)) {
            setRightButtonText(rightTitle);
        }
    }

    @Override
    public void onLeftButtonClick(View v) {
        // Walks WebView history first; only when there is none does it close the screen with the
        // exit animation.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
            overridePendingTransition(0, R.anim.app_exit_finish);
        }
    }

    @Override
    public void onRightButtonClick(View v) {
        // Acts only while the button shows text: it loads rightPath and clears the text, and
        // onPageFinished restores the text for two specific page titles.
        if (!TextUtils.isEmpty(btnRight.getText())) {
            webView.loadUrl(rightPath);
            setRightButtonText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a payment outcome. With no record id the page reloads; with id 42 it
        // runs javascript:getOrderState('42').
        if (isPay){
            isPay=false;
            if (TextUtils.isEmpty(recordId)){
                webView.reload();
            }else {
                webView.loadUrl(String.format("javascript:getOrderState('%s')",recordId));
            }
        }
    }

    /**
     * 设置WebView属性
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {

        WebSettings webSettings = webView.getSettings();
        // Page script reaches the JSHook object as DD2007; only its methods marked
        // JavascriptInterface are callable.
        webView.addJavascriptInterface(new JSHook(), "DD2007");
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setDatabaseEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setJavaScriptEnabled(true);//设置支持javascript脚本
        webSettings.setDomStorageEnabled(true); //打开本地缓存提供JS调用
        // setMixedContentMode exists from API 21 on, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setLoadsImagesAutomatically(true);//设置自动加载图片
    }

    private void initWebViewClientSettings() {

        webView.setWebViewClient(new WebViewClient() {

            String referer = "http://shop.example/";

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.i("webViewUrl", "url："+url);
                if (url.startsWith("weixin://")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return true;
                    }
                }else  if(url.startsWith("http") || url.startsWith("https")){
                    webUrl = url;
                    view.loadUrl(url);
                    return true;
                }else {
                    return true;
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // For two specific page titles the right button text from the intent is shown
                // again, after onRightButtonClick has cleared it.
                if (view.getTitle().equals("报事报修") || view.getTitle().equals("投诉举报")) {
                    if (!TextUtils.isEmpty(rightTitle)) {
                        setRightButtonText(rightTitle);
                    }
                }

                // Turns image loading back on if it was off, then hides the progress bar shown in
                // onCreate.
                if (!webView.getSettings().getLoadsImagesAutomatically()) {
                    webView.getSettings().setLoadsImagesAutomatically(true);
                }

                hideProgressBar();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书错误时不继续加载
                handler.cancel();

            }
        });

        webView.setWebChromeClient(new DDChromeClient());

    }

    /**
     * Keeps the toolbar title in step with the page and routes file input requests to the image
     * picker.
     */
    private class DDChromeClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String pageTitle) {
            if (view.getUrl().startsWith("weixin://")) {
                setTopTitle("微信支付");
            } else {
                if (pageTitle.equals("隐私协议") || pageTitle.equals("隐私政策")) {
                    pageTitle = "用户协议与隐私政策";
                }
                title = pageTitle;
                setTopTitle(pageTitle);
            }
        }

        /**
         * Not an override: it carries no annotation and matches the hidden hook that older WebView
         * versions call for single-file input.
         */
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            WebWYActivity.this.uploadFile = uploadFile;
            openFileChooseProcess();
        }

        /**
         * Returning true claims the request, so onActivityResult must answer filePathCallback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            uploadFiles = filePathCallback;
            openFileChooseProcess();
            return true;
        }
    }

    @Override
    public void loadUrl(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("play_url", url);
        startActivity(WebActivity.class, bundle);
    }

    /**
     * If a password exists, the password prompt opens. Otherwise a toast appears and the code
     * screen opens with page type 10005.
     */
    @Override
    public void isHaveSetPwd(boolean isSet) {
        if (isSet){
            userIsSetPwd();
        }else {
            showMsg("请设置支付密码");
            startActivity(new Intent(WebWYActivity.this,GetAuthcodeActivity.class).putExtra("page_type", 10005));
        }
    }

    /**
     * 打开选择文件
     */
    private void openFileChooseProcess() {
        // Opens the gallery for 1 to 3 compressed images; the result returns under
        // PictureConfig.CHOOSE_REQUEST in onActivityResult.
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
     * Each call builds a new dialog and keeps it in dialog_call. The negative button dials through
     * ACTION_DIAL and the positive button only dismisses.
     */
    private void initCallPhoneDailog(final String callPhone) {
        AlertDialog.Builder phone_builder = new AlertDialog.Builder(this);
        phone_builder.setTitle("拨打电话");
        phone_builder.setMessage(callPhone);
        phone_builder.setNegativeButton("拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty number dismisses the dialog and shows a toast instead of dialing.
                if (TextUtils.isEmpty(callPhone)) {
                    if (dialog_call != null && dialog_call.isShowing()) {
                        dialog_call.dismiss();
                    }
                    ToastUtils.showShort("电话获取失败，请重新再试");
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone));
                startActivity(intent);
            }
        });
        phone_builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog_call != null && dialog_call.isShowing()) {
                    dialog_call.dismiss();
                }
            }
        });
        dialog_call = phone_builder.create();
        if (!dialog_call.isShowing()) {
            dialog_call.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Any result other than OK answers a pending chooser with null, so the page's file input
        // is released.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case PictureConfig.CHOOSE_REQUEST:
                    // The single-Uri callback gets only the first compressed path; the array
                    // callback gets one Uri per picked image, so three picks give three Uris.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    String path = selectList.get(0).getCompressPath();
                    Uri uri = Uri.fromFile(new File(path));
                    if (uploadFile != null) {
                        uploadFile.onReceiveValue(uri);
                        uploadFile = null;
                    }
                    if (uploadFiles != null && data != null) {
                        Uri[] uris = new Uri[selectList.size()];
                        for (int i = 0; i < selectList.size(); i++) {
                            uris[i] = Uri.fromFile(new File(selectList.get(i).getCompressPath()));
                        }
                        uploadFiles.onReceiveValue(uris);
                        uploadFiles = null;
                    }
                    break;
                case REQUEST_PWD:
                    // The entered password and the amount stored by startFeePayByType go to the
                    // presenter to check and pay from the balance.
                    String pwd= data.getStringExtra("pwd");
                    mPresenter.checkPwdable(feeMoney,pwd);
                    break;
            }

        } else {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            if (uploadFiles != null) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }
    }


    /**
     * Opens the order URL in WebGDActivity and finishes this screen, so Back does not return here.
     */
    public void startGDWeb(String url) {
        Bundle bundle=new Bundle();
        bundle.putString("play_url",url);
        startActivity(WebGDActivity.class,bundle);
        finish();
    }

    public void startWxPay(AppUnifiedorderResponse.DataBean bean) {
        // A non-empty mweb_url means paying through a web page in WebActivity; otherwise the
        // server-signed fields fill a PayReq for the WeChat SDK.
        if (!TextUtils.isEmpty(bean.getMweb_url())){
            Bundle bundle=new Bundle();
            bundle.putString("play_url",bean.getMweb_url());
            startActivity(WebActivity.class,bundle);
        }else {
            //然后通过WXAPIFactory工具类获取IWXAPI的实例
            api = WXAPIFactory.createWXAPI(this, bean.getAppid(), false);
            PayReq req = new PayReq();
            //应用id
            req.appId = bean.getAppid();
            //商户号
            req.partnerId = bean.getPartnerid();
            //预支付码（主要参数）
            req.prepayId = bean.getPrepayid();
            //固定值
            req.packageValue = bean.getPackageX();
            //随机字符串
            req.nonceStr = bean.getNoncestr();
            //时间戳
            req.timeStamp = bean.getTimestamp();
            //签名由后台生成
            req.sign = bean.getSign();
            //调用微信支付sdk支付方法
            api.sendReq(req);
        }
    }

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread and posts its result map to
     * mHandler, which handles it on the looper of the thread that created it. Reading mHandler
     * into a local once means a null set in onDestroy drops the message.
     */
    public void startAliPay(final String orderInfo) {
        if (mHandler == null) {
            mHandler = new MHandler(this);
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WebWYActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                MHandler handler = mHandler;
                if (handler != null)
                    handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Static with a WeakReference, so a queued pay result does not keep the activity alive; if the
     * activity has been collected, only a retry toast is shown.
     */
    private static class MHandler extends Handler {

        private WeakReference<Activity> mReference;
        private WebWYActivity mActivity;

        public MHandler(Activity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //返回的是弱引用指向的真实对象，如果不为null,代表该对象没有被回收
            mActivity = (WebWYActivity) mReference.get();

            if (mActivity == null) {
                ToastUtils.showShort("请重试");
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The map from payV2 is wrapped in PayResult to read the status code and the
                    // result text.
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    mActivity.checkAliPayResult(resultStatus, payResult.getResult());

                    break;
                }
                default:
                    break;
            }
        }
    }

    private void checkAliPayResult(String resultStatus, String memo) {

        // Status 9000 counts as success, 6001 as cancelled and anything else as failure; each case
        // shows a toast and opens the result screen through sendEvent.
        if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtils.showShort("支付成功");
            sendEvent(true,"支付成功");
        } else {
            if (TextUtils.equals(resultStatus, "6001")) {
                ToastUtils.showShort("取消支付");
                sendEvent(false,"取消支付");
            } else {
                ToastUtils.showShort("支付失败");
                sendEvent(false,"支付失败");
            }
        }

    }

    /**
     * WeChat pay results arrive as events on the main thread and take the same sendEvent path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayResult(EventBusWxpayState wxpayState) {
        sendEvent(wxpayState.isSuccess(),wxpayState.getState());
    }

    /**
     * A successful password setup goes on to the password prompt; otherwise the page gets
     * balancePayCallback('false').
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BalanceToRecharge(EventSetPassword setPassword){
        if (setPassword.isState()){
            userIsSetPwd();
        }else {
            webView.loadUrl(String.format("javascript:balancePayCallback('%s')","false"));
        }
    }

    private void userIsSetPwd(){
        startActivityForResult(new Intent(this,InputPwdActivity.class),REQUEST_PWD);
    }

    /**
     * Success opens the result screen and reports 'true' to the page; failure only reports
     * 'false'.
     */
    @Override
    public void yuePay(boolean isSuccess) {
        if (isSuccess){
            sendEvent(isSuccess,"");
            webView.loadUrl(String.format("javascript:balancePayCallback('%s')","true"));
        }else {
            webView.loadUrl(String.format("javascript:balancePayCallback('%s')","false"));
        }
    }

    @Override
    public void rightButtonShow(boolean show) {
        if (!show){
            setRightButtonText("");
        }
    }

    /**
     * Arms the one-time onResume refresh and opens PayResultActivity with the outcome, the stored
     * amount, the current time and payStyle.
     */
    public void sendEvent(boolean pay_result,String state){
        isPay=true;
        Bundle bundle =new Bundle();
        bundle.putBoolean("pay_result",pay_result);
        bundle.putString("money",feeMoney);
        bundle.putString("time", TimeUtils.getNowString());
        bundle.putString("pay_type",payStyle);
        bundle.putString("project","费用查缴");
        startActivity(PayResultActivity.class,bundle);
    }

    /**
     * 支付拦截
     */
    public class JSHook {

        /**
         * Bridge methods run on a WebView background thread, not the UI thread; this one only
         * forwards the order id to the presenter.
         */
        @JavascriptInterface
        public void payFeeByWX(String orderId) {
            mPresenter.appPayByWx(orderId);
        }

        @JavascriptInterface
        public void hideRightButton() {
            // Moved to the UI thread because views must not be changed from the bridge thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setRightButtonText("");
                }
            });
        }

        @JavascriptInterface
        public void startFeePayByType(String money,String payType) {
            // Only pay type "8" is handled: it records a balance payment and the amount, then asks
            // the presenter whether a payment password exists. Other types do nothing.
            if (payType.equals("8")){
                payStyle="0";
                feeMoney=money;
                mPresenter.queryUserIsSetPwd();
            }
        }

        /**
         * result is the server's order JSON. A failed parse or a false state stops here, and on
         * one specific page title the page reloads through webView.post, which runs on the UI
         * thread. Otherwise the data picks the channel: an Alipay order string first, then a URL,
         * else WeChat.
         */
        @JavascriptInterface
        public void startFeePayByType(String result,String payType,String orderRecordId) {
            recordId=orderRecordId;
            AppUnifiedorderResponse response = BaseResult.parseToT(result, AppUnifiedorderResponse.class);
            if (response == null) {
                if (title.equals("欠费查收")) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.reload();
                        }
                    });
                }
                return;
            }
            if (!response.isState()) {
                showErrorMsg(response.getMsg());
                if (title.equals("欠费查收")) {
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            webView.reload();
                        }
                    });
                }
                return;
            }
            AppUnifiedorderResponse.DataBean data = response.getData();
            // The amount comes from the response, not from the page, and is passed on to the
            // result screen.
            feeMoney=response.getPayAmount();
            if (!TextUtils.isEmpty(data.getAliPayResult())) {
                payStyle="1";
                startAliPay(data.getAliPayResult());
            } else if (!TextUtils.isEmpty(data.getUrl())) {
                startGDWeb(data.getUrl());
            } else {
                payStyle="2";
                startWxPay(data);
            }
        }

        @JavascriptInterface
        public void topReturn(String url) {
            finish();
        }

        @JavascriptInterface
        public void call(String phone) {
            // Empty numbers are rejected with a toast; the dialog itself is built on the UI
            // thread.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("未获取到卖家电话");
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCallPhoneDailog(phone);
                }
            });
        }

        @JavascriptInterface
        public void click(String urlString) {
            // Looks up the named package; NameNotFoundException leaves isRight false. If the
            // package is found, its launch intent starts in a new task; otherwise urlString opens
            // with ACTION_VIEW.
            boolean isRight=false;
            try {
                getPackageManager().getApplicationInfo("com.dd2007.app.shengyijing", PackageManager.GET_UNINSTALLED_PACKAGES);
                isRight=true;
            } catch (PackageManager.NameNotFoundException e) {

            }
            if (isRight){
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.dd2007.app.shengyijing");
                if (intent != null) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }else {
                Intent intent = new Intent();
                intent.setData(Uri.parse(urlString));//Url 就是你要打开的网址
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent); //启动浏览器
            }
        }

        /**
         * Returns synchronously to page script a JSON string holding the app name and package
         * name.
         */
        @JavascriptInterface
        public String returnAppInfo(){
            AppInfoBean appInfoBean = new AppInfoBean();
            // 应用名称
            String appName = AppUtils.getAppName();
            // 应用包名
            String appPackageName = AppUtils.getAppPackageName();
            appInfoBean.setApp_name(appName);
            appInfoBean.setPackage_name(appPackageName);
            return GsonUtils.getInstance().toJson(appInfoBean);
        }



        /**
         * Shares the latest page title, the last http or https URL loaded and the content supplied
         * by the page.
         */
        @JavascriptInterface
        public void webshare(String content) {
            Intent intent = new Intent(WebWYActivity.this, DDShareBoard.class);
            intent.putExtra("share_title", title);
            intent.putExtra("share_content", content);
            intent.putExtra("share_url", webUrl);
            startActivity(intent);
        }
    }


}
