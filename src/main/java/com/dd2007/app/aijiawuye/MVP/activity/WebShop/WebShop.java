/*
 * Hosts a shop web page in a WebView and carries out the payments and device actions that the page
 * requests through a JavaScript bridge. The page calls ShopInfo methods, which cache the order in
 * shared fields (the bill bean, the two-pay bean, the red-packet data and the isMaiDan flag) and
 * pass the request to the presenter. The presenter's answers come back through the View callbacks,
 * which read those same fields to choose the next step: WeChat or Alipay checkout, or the balance
 * chain of password, balance check, payment and commit. WeChat outcomes are handled by an EventBus
 * subscriber and Alipay outcomes by a Handler, and both end in the same commit or result-screen
 * branches.
 */
package com.dd2007.app.aijiawuye.MVP.activity.WebShop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alipay.sdk.app.PayTask;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.get_authcode.GetAuthcodeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.pay.maidanPayResult.MaidanPayResultActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderCommitTwoPayH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopH5Bean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TemCrashMoney;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.WxPayResultBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventBusWxpayState;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.Eventbus_Order;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.LikeInfoResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.MyWebView;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.dd2007.app.aijiawuye.view.dialog.DDialog;
import com.dd2007.app.aijiawuye.view.dialog.MapSelectDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the WebView scroll listener, the progress-bar fade listener and
 * the call dialog's click listener, so all those callbacks land on this one instance and share its
 * fields.
 */
public class WebShop extends BaseActivity<WebShopContact.View, WebShopPresenter> implements WebShopContact.View, MyWebView.onScrollCallBack, Animation.AnimationListener, DDTextDialog.DialogTextClickListener {
    /**
     * Intent extra holding a Bundle whose DATA_BEAN entry is a ShopH5Bean; read only when
     * BUNDLE_GOODS is absent.
     */
    public static final String BUNDLE_BEAN = "bundle_bean";
    /**
     * Intent extra holding a serializable goods cache bean; when present it wins over the other
     * two URL sources.
     */
    public static final String BUNDLE_GOODS = "bundle_goods";
    public static final String DATA_BEAN = "data_bean";
    /**
     * Intent extra with a ready URL that only gets the fixed query suffix from getCompleteUrl;
     * used when neither a goods bean nor a BUNDLE_BEAN bundle is passed.
     */
    public static final String PLAY_URL = "play_url";
    /**
     * Request code for InputPwdActivity; onActivityResult reads the entered password from the
     * "pwd" extra.
     */
    public static final int REQUEST_PWD = 1001;
    MyWebView webView;
    /**
     * URL loaded at start and again by the retry button; onCreate appends the theme colour once,
     * so retries reuse the same full URL.
     */
    private String path;
    RelativeLayout rlNoweb;
    ProgressBar mProgressBar;
    /**
     * Selects the bill branch in checkPwdSuccess, haveEnoughBalance, allPaySuccess and the
     * WeChat/Alipay result handlers; set by getMaidan and getMaidanYuE, cleared by getTwopay and
     * whenever a bill result screen is opened.
     */
    private boolean isMaiDan = false;                       //标记是否买单
    private ShopH5Bean mShopH5Bean;                         //缓存服务页面的url、经纬度
    /**
     * Shared by getMaidan, getMaidanYuE and getWXpay; later callbacks read its money, ids and
     * order id, and it takes precedence over mTwoPayH5Bean wherever both are checked.
     */
    private OrderCommitH5Bean mOrderCommitH5Bean;           //缓存买单的订单信息
    /**
     * Set only by getTwopay; used as the fallback whenever mOrderCommitH5Bean is null.
     */
    private OrderCommitTwoPayH5Bean mTwoPayH5Bean;          //缓存pos点餐的订单信息
    private Animation mAnimation_Alpha;                     //缓存动画效果
    private AlertDialog dialog_call;                        //拨打电话的dialog
    private String callPhone;                               //需要拨打的电话号码
    private String nowPhoneCode;
    /////////////////////////////////////////////微信相关///////////////////////////////////////////
    private IWXAPI api;
    /////////////////////////////////////////////支付宝相关///////////////////////////////////////////
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created lazily by startAliPay and reused for every later Alipay payment from this page.
     */
    private MHandler mHandler;
    /**
     * Red-packet data from getWXpay; one instance is reused across calls and read in
     * allPaySuccess.
     */
    private TemCrashMoney mTemCrashMoney;
    private DDialog mNormalDialog;
    private String mCrashMoney;//红包
    /**
     * True only when getWXpay received a non-empty nopayMoney; it makes allPaySuccess call
     * getSuccessForCrashMoney and keep the page open.
     */
    private boolean isPOSTRedPackage = false;//回调之后是否需要发送红包请求

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_homeh5);
        webView = (MyWebView) findViewById(R.id.webView_content);
        mProgressBar = findViewById(R.id.progress);
        rlNoweb = findViewById(R.id.rl_noweb);
        // The maximum is 95, while WebView progress runs from 0 to 100, so progress 50 fills about
        // 53% of the bar and anything from 95 up shows it full before the fade.
        mProgressBar.setMax(95);
        initWebViewSettings();
        Intent intent = getIntent();
        // Source order: goods bean first, then the BUNDLE_BEAN bundle, then the PLAY_URL string;
        // if none of them yields a URL, path stays null.
        if (intent.getSerializableExtra(BUNDLE_GOODS) == null) {
            Bundle bundleExtra = getIntent().getBundleExtra(BUNDLE_BEAN);
            //先验证是否有值存在
            if (bundleExtra != null) {
                mShopH5Bean = (ShopH5Bean) bundleExtra.getSerializable(DATA_BEAN);
                if (mShopH5Bean != null) {//实体类转换成url
                    path = mPresenter.getCompleteUrl(mShopH5Bean);
                }
            } else {
                // Reached only when the BUNDLE_BEAN bundle itself is missing; a bundle without a
                // DATA_BEAN entry leaves path unset instead of falling back here.
                String stringExtra = getIntent().getStringExtra(PLAY_URL);
                if (!TextUtils.isEmpty(stringExtra)) {//需要进行修饰
                    path = getCompleteUrl(stringExtra);
                }
            }
        } else {//商品
            LikeInfoResponse.DataBean.ProductInfoBean.CacheBean goods = (LikeInfoResponse.DataBean.ProductInfoBean.CacheBean) intent.getSerializableExtra(BUNDLE_GOODS);
            path = mPresenter.getGoodsCompletUrl(goods);
        }
        // The check prevents registering the same subscriber twice; registration is what lets
        // getWxPayState receive WeChat pay results, and onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e("webUrl", path);
        webView.setScrollCallBack(this);
        rlNoweb.setVisibility(View.GONE);
        // Appended with "&", so the URL built above is expected to already carry a query string;
        // this is the only place the theme colour is added.
        path += "&themeColor=f8f8f8";
        webView.loadUrl(path);
        initEvents();
    }


    /**
     * 补充拼接二级地址
     *
     * @param playUrl 跳转地址
     * @return 补充完成的url
     */
    private String getCompleteUrl(String playUrl) {
        // Example: "a?id=7" becomes "a?id=7&xsSign=1&type=Android&types=Android&parms=dd", and
        // onCreate then appends the theme colour to that.
        return playUrl + "&xsSign=1&type=Android&types=Android&parms=dd";
    }

    @Override
    protected WebShopPresenter createPresenter() {
        return new WebShopPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
    }

    @Override
    protected void initEvents() {
        // Retry reverses what onReceivedError did: it shows the progress bar again, hides the
        // error layout, shows the WebView and reloads path from the start.
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressBar();
                rlNoweb.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(path);
            }
        });
    }


    /**
     * 初始化进度条的动画
     *
     * @param view
     */
    private void initTopProgressBarAnim(View view) {
        if (view != null) {
            // Fades from opaque to transparent over 600 ms; setFillAfter keeps the bar
            // transparent, and onAnimationEnd then removes it from the layout.
            mAnimation_Alpha = new AlphaAnimation(1.0f, 0f);
            mAnimation_Alpha.setDuration(600);
            mAnimation_Alpha.setFillAfter(true);
            mAnimation_Alpha.setAnimationListener(this);
            view.startAnimation(mAnimation_Alpha);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings settings = webView.getSettings();
        // Page scripts reach ShopInfo's @JavascriptInterface methods through the global object
        // DD2007, for example DD2007.getMaidan(...); only annotated public methods are exposed.
        webView.addJavascriptInterface(new ShopInfo(), "DD2007");
        webView.setWebChromeClient(new MyWebChromClient());
        webView.setWebViewClient(new MyWebViewClient());
        settings.setAppCacheEnabled(true);//开启应用缓存
        // Fixed 100% text zoom, so the system font-size setting does not rescale the page layout.
        settings.setTextZoom(100);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setDatabaseEnabled(true);//开启数据库
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setDisplayZoomControls(false);//隐藏webview缩放按钮
        settings.setJavaScriptEnabled(true);//打开js支持
        settings.setDomStorageEnabled(true);
        // MIXED_CONTENT_ALWAYS_ALLOW exists only from API 21, so on older devices this setting is
        // not called.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Images are turned on from the start, so the re-enable check in onPageFinished only acts
        // if something turns them off in between.
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片
    }

    @SuppressLint("AddJavascriptInterface")
    public class ShopInfo {
        @JavascriptInterface
        public void getMaidan(String shopName, String payType, String payMoney, String indentNo, String houseId, String shopId, String couponId, String userId, String allMoney, String NoCouponMoney, String fCompanyId, String qCompanyId) {
            // Marks the bill path, so the success handlers open MaidanPayResultActivity instead of
            // committing an order.
            isMaiDan = true;
            mOrderCommitH5Bean = new OrderCommitH5Bean();
            mOrderCommitH5Bean.setIndentNo(indentNo);
            mOrderCommitH5Bean.setPayMoney(payMoney);
            mOrderCommitH5Bean.setShopId(shopId);
            mOrderCommitH5Bean.setPayType(payType);
            mOrderCommitH5Bean.setCouponId(couponId);
            mOrderCommitH5Bean.setShopName(shopName);
            mOrderCommitH5Bean.setAllMoney(allMoney);
            mOrderCommitH5Bean.setNoCouponMoney(NoCouponMoney);
            mOrderCommitH5Bean.setRealPayMoney(payMoney);
            mOrderCommitH5Bean.setfCompanyId(fCompanyId);
            mOrderCommitH5Bean.setqCompanyId(qCompanyId);
            mOrderCommitH5Bean.setHouseId(houseId);
            mOrderCommitH5Bean.setUserId(userId);
            // Only the camel-case "wxPay" and "alipay" start a checkout here; any other pay type
            // leaves the bill cached with no request sent.
            if (payType.equals("wxPay") || payType.equals("alipay")) {
                mPresenter.MaiDan(shopName, payType, payMoney, indentNo, houseId, shopId, couponId, userId, allMoney, NoCouponMoney,fCompanyId,qCompanyId);
            }
        }

        @JavascriptInterface
        public void getTwopay(String orderNo, String userId, String payMoney, String payType, String shopId, String businessId, String businessName, String businessUserId, String moneyType, String operatorId, String maidan, String indentNo, String couponId, String title, String couponMoney, String couponType, String shopName, String shopPhone, String shopPicture) {
            //字符串截取
            String realOrderNo = orderNo.substring(0, orderNo.length() - 1);
            // An earlier bill or order left on the page is not paid or settled with this one.
            isMaiDan = false;
            mOrderCommitH5Bean = null;
            mTwoPayH5Bean = new OrderCommitTwoPayH5Bean(realOrderNo, userId, payMoney, payType, shopId, businessId, businessName, businessUserId, moneyType, operatorId, maidan, indentNo, couponId, title, couponMoney, couponType, shopName, shopPhone, shopPicture);
            // The page sends lower-case "wxpay", and the bean and presenter get "wxPay". A balance
            // payment ("yuE") skips the checkHavePwd lookup and opens the password screen
            // directly.
            if (payType.equals("wxpay")) {
                mTwoPayH5Bean.setPayType("wxPay");
                mPresenter.orderCommitByWeiXin(userId, "wxPay", payMoney, orderNo, shopId);
            } else if (payType.equals("alipay")) {
                mTwoPayH5Bean.setPayType("alipay");
                mPresenter.orderCommitByWeiXin(userId, "alipay", payMoney, orderNo, shopId);
            } else if (payType.equals("yuE")) {
                mTwoPayH5Bean.setPayType("yuE");//余额支付
                hideProgressBar();
                startActivityForResult(new Intent(WebShop.this, InputPwdActivity.class), REQUEST_PWD);
            }
        }

        //关闭页面
        @JavascriptInterface
        public void topReturn(String name) {
            // Closes the page directly, without the WebView history step that onBackPressed takes.
            finish();
        }

        @JavascriptInterface
        public void getMaidanYuE(String payType, String payMoney, String userId, String userName, String shopId, String businessId, String businessName, String businessUserId, String moneyType, String operatorId, String maidan, String indentNo, String couponId, String title, String couponMoney, String couponType, String shopName, String shopPhone, String shopPicture, String userPhone, String allMoney, String NoCouponMoney, String fCompanyId, String qCompanyId, String propertyId, String houseId, String contractNo, String identity) {
            // Balance bill: every field that newMaiDan, payByBalanceMaindan and newMiandanRecord
            // later read is cached here, because those steps run in separate callbacks that no
            // longer have the page's data.
            isMaiDan = true;
            mOrderCommitH5Bean = new OrderCommitH5Bean();
            mOrderCommitH5Bean.setPayMoney(payMoney);
            mOrderCommitH5Bean.setShopId(shopId);
            mOrderCommitH5Bean.setBusinessName(businessName);
            mOrderCommitH5Bean.setBusinessId(businessId);
            mOrderCommitH5Bean.setBusinessUserId(businessUserId);
            mOrderCommitH5Bean.setPayType(payType);
            mOrderCommitH5Bean.setMoneyType(moneyType);
            mOrderCommitH5Bean.setOperatorId(operatorId);
            mOrderCommitH5Bean.setMaidan(maidan);
            mOrderCommitH5Bean.setCouponId(couponId);
            mOrderCommitH5Bean.setIndentNo(indentNo);
            mOrderCommitH5Bean.setShopName(shopName);
            mOrderCommitH5Bean.setShopPhone(shopPhone);
            mOrderCommitH5Bean.setShopPicture(shopPicture);
            mOrderCommitH5Bean.setTitle(title);
            mOrderCommitH5Bean.setCouponMoney(couponMoney);
            mOrderCommitH5Bean.setCouponType(couponType);
            mOrderCommitH5Bean.setAllMoney(allMoney);
            mOrderCommitH5Bean.setNoCouponMoney(NoCouponMoney);
            mOrderCommitH5Bean.setRealPayMoney(payMoney);
            mOrderCommitH5Bean.setfCompanyId(fCompanyId);
            mOrderCommitH5Bean.setqCompanyId(qCompanyId);
            mOrderCommitH5Bean.setPropertyId(propertyId);
            mOrderCommitH5Bean.setHouseId(houseId);
            mOrderCommitH5Bean.setContractNo(contractNo);
            mOrderCommitH5Bean.setPayMethod("0");
            mOrderCommitH5Bean.setIdentity(identity);
            mOrderCommitH5Bean.setUserId(userId);
            mOrderCommitH5Bean.setUserName(userName);
            mOrderCommitH5Bean.setUserPhone(userPhone);
            // The answer arrives in havePwd: with a password set the input screen opens, without
            // one the set-password dialog appears.
            mPresenter.checkHavePwd();
        }

        @JavascriptInterface
        public void getCallPhone(String shopPhone) {
            // Dialogs must be built on the UI thread, so the bridge call posts there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCallPhoneDailog(shopPhone);
                }
            });
        }

        @JavascriptInterface
        public void call(String phone) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initCallPhoneDailog(phone);
                }
            });
        }

        @JavascriptInterface
        public void getWXpay(String payType, String businessId, String businessName, String payMoney, String userId, String userName, String userPhone, String shopName, String shopPhone, String shopPicture, String redpacket, String orderNo, String allMoney, String title, String couponId, String couponMoney, String marchantId, String propertyId, String houseId, String productId, String allMoney2, String noCouponMoney, String nopayMoney) {
            // An empty nopayMoney keeps redpacket in mCrashMoney for allPaySuccess and clears
            // isPOSTRedPackage; a non-empty one sets the flag instead. Both branches fill
            // mTemCrashMoney in the same way.
            if (TextUtils.isEmpty(nopayMoney)) {
                mCrashMoney = redpacket;
                isPOSTRedPackage = false;
                if (mTemCrashMoney == null) {
                    mTemCrashMoney = new TemCrashMoney();
                }
                mTemCrashMoney.setMarchantId(marchantId);
                mTemCrashMoney.setOrderId(orderNo);
                mTemCrashMoney.setProductId(productId);
                mTemCrashMoney.setProductMoney(nopayMoney);
                mTemCrashMoney.setPayMoney(payMoney);
            } else {
                isPOSTRedPackage = true;
                if (mTemCrashMoney == null) {
                    mTemCrashMoney = new TemCrashMoney();
                }
                mTemCrashMoney.setMarchantId(marchantId);
                mTemCrashMoney.setOrderId(orderNo);
                mTemCrashMoney.setProductId(productId);
                mTemCrashMoney.setProductMoney(nopayMoney);
                mTemCrashMoney.setPayMoney(payMoney);
            }
            // Unlike getTwopay, the presenter gets businessId and businessName rather than an
            // order number and shop id; the constructor's last argument records the page's pay
            // type. Balance goes through checkHavePwd first.
            if (payType.equals("wxpay")) {
                mOrderCommitH5Bean = new OrderCommitH5Bean(payType, businessId, businessName, payMoney, userId, userName, userPhone, shopName, shopPhone, shopPicture, redpacket, orderNo, couponId, couponMoney, marchantId, propertyId, houseId, productId, allMoney2, noCouponMoney, "wxpay");
                mPresenter.orderCommitByWeiXin(userId, "wxPay", payMoney, businessId, businessName);
            } else if (payType.equals("alipay")) {
                mOrderCommitH5Bean = new OrderCommitH5Bean(payType, businessId, businessName, payMoney, userId, userName, userPhone, shopName, shopPhone, shopPicture, redpacket, orderNo, couponId, couponMoney, marchantId, propertyId, houseId, productId, allMoney2, noCouponMoney, "alipay");
                mPresenter.orderCommitByWeiXin(userId, "alipay", payMoney, businessId, businessName);
            } else if (payType.equals("yuE")) {
                mOrderCommitH5Bean = new OrderCommitH5Bean(payType, businessId, businessName, payMoney, userId, userName, userPhone, shopName, shopPhone, shopPicture, redpacket, orderNo, couponId, couponMoney, marchantId, propertyId, houseId, productId, allMoney2, noCouponMoney, "yuE");
                mPresenter.checkHavePwd();
            }
        }

        /**
         * 调用手机地图
         *
         * @param lat            纬度
         * @param lng            经度
         * @param serviceAddress 服务地址
         */
        @JavascriptInterface
        public void goMap(String lat, String lng, String serviceAddress) {
            //1.先判断有没有默认导航地图
            if (TextUtils.isEmpty(DDSP.getSelectMap())) {//无保存状态时需要弹出dialog选择
                // With no saved choice, the user picks from MapSelectDialog; its isCache value
                // decides whether appGoMap stores the pick, so later calls can skip the dialog.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new MapSelectDialog.Builder(getContext()).setmListener(new MapSelectDialog.OnSelectMapClickListener() {
                            @Override
                            public void selectMap(boolean isCache, String mapName) {
                                appGoMap(lat, lng, serviceAddress, mapName, isCache);
                            }
                        }).create().show();
                    }
                });
            } else {//直接进行跳转
                // A saved choice is used directly with isCache false, because it is already
                // stored.
                appGoMap(lat, lng, serviceAddress, DDSP.getSelectMap(), false);
            }
        }
    }

    private void initCallPhoneDailog(String shopPhone) {
        // Kept in a field because the dialog's onConfirmClick has no parameter to carry the
        // number.
        callPhone = shopPhone;
        new DDTextDialog.Builder(this).setContent("是否立即拨打号码: " + shopPhone).setClickListener(this).create().show();
    }

    @Override
    public void onConfirmClick() {
        // ACTION_DIAL only opens the dialer with the number filled in and needs no call
        // permission; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone)));
    }

    @Override
    public void onConfirmClick(int position) {

    }

    @Override
    public void onCancelClick() {

    }


    /**
     * 按地图名称跳转到百度、高德或腾讯地图导航
     *
     * @param lat
     * @param lng
     * @param serviceAddress
     * @param mapName
     * @param isCache
     */
    private void appGoMap(String lat, String lng, String serviceAddress, String mapName, boolean isCache) {
        // Only the three known names do anything; any other name does nothing. A choice is saved
        // only after the target app is found installed, so a missing app is never remembered.
        switch (mapName) {
            case "baidumap"://百度地图
                //再判断该软件是否被安装
                if (AppUtils.isAppInstalled("com.baidu.BaiduMap")) {//直接跳转
                    if (isCache) {//缓存选择地图
                        DDSP.saveSelectMap(mapName);
                    }
                    Intent intent = new Intent();
                    // Baidu receives the page's coordinates unchanged, while the Gaode and Tencent
                    // branches first convert them from Baidu coordinates to GCJ-02.
                    intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" +
                            lat + "," + lng + "|name:" + serviceAddress +
                            "&mode=driving&src=" + this.getPackageName()));
                    this.startActivity(intent); // 启动调用
                } else {
                    showMsg("请先安装百度地图客户端");
                }
                break;
            case "gaodemap"://高德导航
                if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                    if (isCache) {//缓存选择地图
                        DDSP.saveSelectMap(mapName);
                    }
                    //将百度坐标转换成GCJ-02(高德)
                    LatLng gcj = AppTools.BD2GCJ(new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
                    int type = 0, dev = 0;
                    // Builds the androidamap route URI with the converted destination; setPackage
                    // below makes the Gaode app the only handler.
                    StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=")
                            .append("amap").append("&dlat=").append(gcj.latitude)
                            .append("&dlon=").append(gcj.longitude)
                            .append("&dname=" + serviceAddress)
                            .append("&dev=").append(dev)
                            .append("&t=").append(type);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                } else {
                    showMsg("请先安装高德地图客户端");
                }
                break;
            case "tengxunmap"://腾讯地图
                if (AppUtils.isAppInstalled("com.tencent.map")) {
                    if (isCache) {//缓存选择地图
                        DDSP.saveSelectMap(mapName);
                    }
                    //将百度坐标转换成GCJ-02(腾讯)
                    LatLng gcj = AppTools.BD2GCJ(new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
                    // The Tencent route URI carries the converted point as "lat,lng" in tocoord
                    // and the address in to; no package is set, so any app that handles qqmap: may
                    // open it.
                    StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                            .append("&tocoord=").append(gcj.latitude).append(",").append(gcj.longitude).append("&to=" + serviceAddress);
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                    startActivity(intent);
                } else {
                    showMsg("请先安装腾讯地图客户端");
                }
                break;
        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("webViewUrl", "url：" + url);
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //此时再打开图片的加载，防止刚进来加载过多的图片造成卡顿，影响动画效果。webView.getSettings().getLoadsImagesAutomatically()当前是否是自动加载
            if (!webView.getSettings().getLoadsImagesAutomatically()) {
                webView.getSettings().setLoadsImagesAutomatically(true);
            }
            hideProgressBar();
            // Runs on every page finish, so each load starts a new fade of the bar.
            initTopProgressBarAnim(mProgressBar);
        }

        /**
         * 当网络异常的时候返回错误界面
         *
         * @param view        出错的WebView
         * @param errorCode   错误码
         * @param description 错误描述
         * @param failingUrl  加载失败的url
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            hideProgressBar();
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Swaps the WebView for the rlNoweb retry layout; the retry button in initEvents swaps
            // them back.
            rlNoweb.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }
    }

    private class MyWebChromClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // ProgressBar clamps values above its maximum of 95.
            mProgressBar.setProgress(newProgress);
        }

    }

    /**
     * 滚动回调
     *
     * @param l
     * @param t
     * @param oldl
     * @param oldt
     */
    @Override
    public void onScrollChange(int l, int t, int oldl, int oldt) {

    }

    /**
     * Notifies the start of the animation.
     *
     * @param animation The started animation.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Notifies the end of the animation. This callback is not invoked
     * for animations with repeat count set to INFINITE.
     *
     * @param animation The animation which reached its end.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        // Takes the bar out of the layout after the fade; setFillAfter alone would leave an
        // invisible bar still taking up space.
        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Notifies the repetition of an animation.
     *
     * @param animation The animation which was repeated.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or empty return is ignored, so the pay flow stops with no further call.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_PWD:
                    // The entered password is sent to the presenter for verification before any
                    // balance is touched.
                    String returnPwd = data.getStringExtra("pwd");
                    //此时去验证密码
                    mPresenter.checkBalancepwd(returnPwd);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void checkPwdSuccess() {
        // The bill path checks only a cached bill; otherwise the order bean is preferred and the
        // two-pay bean is the fallback. If neither is cached, nothing happens and the flow stops.
        if (!isMaiDan) {
            if (mOrderCommitH5Bean != null) {
                mPresenter.checkHaveMoney(mOrderCommitH5Bean.getPayMoney());
            } else if (mTwoPayH5Bean != null) {
                mPresenter.checkHaveMoney(mTwoPayH5Bean.getPayMoney());
            }
        } else {//进行余额支付
            if (mOrderCommitH5Bean != null) {
                mPresenter.checkHaveMoney(mOrderCommitH5Bean.getPayMoney());
            }
        }
    }

    //余额支付
    @Override
    public void BalanceToSuccess() {
        // Commits whichever order was paid, order bean first, with the same precedence as the
        // WeChat and Alipay success handlers.
        if (mOrderCommitH5Bean != null) {
            mPresenter.CommitPaySuccess(mOrderCommitH5Bean);
        } else if (mTwoPayH5Bean != null) {
            mPresenter.CommitTwoPaySuccess(mTwoPayH5Bean);
        }
    }

    private void initNormalDialog() {
        hideProgressBar();
        // Created once and reused, so its listener is attached only once.
        if (mNormalDialog == null) {
            mNormalDialog = DDialog.getInstance("提示", "您未设置支付密码,是否点击跳转到设置界面？");
            mNormalDialog.setOnClickListener(new DDialog.OnClickListener() {
                @Override
                public void onDDialogOnClick() {
                    Bundle bundle = new Bundle();
                    // Opens the auth-code screen with the logged-in user's phone so a pay password
                    // can be set.
                    UserBean userInfo = ORMUtils.getUserInfo();
                    bundle.putInt("page_type", 10003);
                    bundle.putString("phone_number", userInfo.getPhone());
                    startActivity(GetAuthcodeActivity.class, bundle);
                }
            });
        }
        mNormalDialog.show(getSupportFragmentManager(), "normalDialog");
    }

    @Override
    public void haveEnoughBalance() {
        // A non-bill order pays the balance in one presenter call; a bill first needs an order id
        // from newMaiDan, which arrives in newMaiDanInterfaceresult.
        if (!isMaiDan) {
            if (mOrderCommitH5Bean != null) {
                mPresenter.continueToPayByBalance(mOrderCommitH5Bean.getPayMoney(), mOrderCommitH5Bean.getOrderId(), mOrderCommitH5Bean.getShopId(), mOrderCommitH5Bean.getBusinessName(), mOrderCommitH5Bean.getBusinessId(), mOrderCommitH5Bean.getProductId(), mOrderCommitH5Bean.getMoneyType(), mOrderCommitH5Bean.getOperatorId());
            } else if (mTwoPayH5Bean != null) {
                mPresenter.continueToTwoPayByBalance(mTwoPayH5Bean);
            }
        } else {
            if (mOrderCommitH5Bean != null) {
                //余额点餐进行买单的接口处理 1、进行买单的接口请求此时获取到订单号 2、在根据订单去处理余额支付接口 3、在根据返回的结果进行埋单记录接口请求
                mPresenter.newMaiDan(mOrderCommitH5Bean.getUserId(), mOrderCommitH5Bean.getUserName(), mOrderCommitH5Bean.getUserPhone(), mOrderCommitH5Bean.getShopId(), mOrderCommitH5Bean.getShopName(), mOrderCommitH5Bean.getShopPhone(), mOrderCommitH5Bean.getShopPicture(), mOrderCommitH5Bean.getCouponId(), mOrderCommitH5Bean.getTitle(), mOrderCommitH5Bean.getCouponMoney(), mOrderCommitH5Bean.getCouponType(), mOrderCommitH5Bean.getAllMoney(), mOrderCommitH5Bean.getNoCouponMoney(), mOrderCommitH5Bean.getBusinessId(), mOrderCommitH5Bean.getRealPayMoney(), mOrderCommitH5Bean.getIndentNo(), mOrderCommitH5Bean.getfCompanyId(), mOrderCommitH5Bean.getqCompanyId(), mOrderCommitH5Bean.getPropertyId(), mOrderCommitH5Bean.getHouseId(), mOrderCommitH5Bean.getContractNo(), mOrderCommitH5Bean.getPayMethod(), mOrderCommitH5Bean.getIdentity());
            }
        }
    }

    @Override
    public void payBalanceSuccessMaindan() {
        if (mOrderCommitH5Bean != null) {
            // Last step of the balance bill: records it using the order id that
            // newMaiDanInterfaceresult stored on the bean.
            mPresenter.newMiandanRecord(mOrderCommitH5Bean.getShopId(), mOrderCommitH5Bean.getCouponId(), mOrderCommitH5Bean.getBusinessId(), mOrderCommitH5Bean.getBusinessName(), mOrderCommitH5Bean.getBusinessUserId(), mOrderCommitH5Bean.getPayType(), mOrderCommitH5Bean.getOrderId(), mOrderCommitH5Bean.getIndentNo());
        }
    }

    @Override
    public void havePwd(boolean hasPwd) {
        // When true, the password screen opens and its result returns to onActivityResult under
        // REQUEST_PWD; when false, the user is offered a way to set a password.
        if (hasPwd) {
            hideProgressBar();
            startActivityForResult(new Intent(WebShop.this, InputPwdActivity.class), REQUEST_PWD);
        } else {
            initNormalDialog();
        }
    }

    @Override
    public void newMaiDanInterfaceresult(String orderId) {
        if (mOrderCommitH5Bean != null) {
            // Stores the new order id so that payBalanceSuccessMaindan can pass it to
            // newMiandanRecord after the payment.
            mOrderCommitH5Bean.setOrderId(orderId);
        }
        mPresenter.payByBalanceMaindan(mOrderCommitH5Bean.getPayMoney(), mOrderCommitH5Bean.getOrderId(), mOrderCommitH5Bean.getShopId(), mOrderCommitH5Bean.getBusinessName(), mOrderCommitH5Bean.getBusinessId(), mOrderCommitH5Bean.getMoneyType(), mOrderCommitH5Bean.getOperatorId(), mOrderCommitH5Bean.getMaidan());
    }

    /**
     * 获取支付微信支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayState(EventBusWxpayState status) {
        // ThreadMode.MAIN delivers this on the UI thread. On the bill path, success opens the
        // result screen with the cached bill and closes this page; other orders are committed
        // through the presenter. Failure or cancel only hides the progress bar and keeps the
        // cached order.
        if (status.isSuccess()) {//支付成功
            if (isMaiDan && mOrderCommitH5Bean != null) {
                isMaiDan = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("maidanResult", mOrderCommitH5Bean);
                startActivity(MaidanPayResultActivity.class, bundle);
                finish();
            } else {//不是买单的话
                if (mOrderCommitH5Bean != null) {
                    mPresenter.CommitPaySuccess(mOrderCommitH5Bean);
                } else if (mTwoPayH5Bean != null) {
                    mPresenter.CommitTwoPaySuccess(mTwoPayH5Bean);
                }
            }
        } else {//取消或者支付失败
            hideProgressBar();
        }
    }

    /**********************************服务原生支付***************************************/
    private static class MHandler extends Handler {
        /**
         * Holds the activity weakly, so a queued Alipay result does not keep a destroyed activity
         * alive; if it has been collected, the user gets a retry toast.
         */
        private WeakReference<Activity> mReference;
        private WebShop mActivity;

        public MHandler(Activity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (WebShop) mReference.get();
            if (mActivity == null) {
                ToastUtils.showShort("请重试");
            } else {
                // Only SDK_PAY_FLAG messages are handled; the Map posted by startAliPay is wrapped
                // in PayResult.
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        @SuppressWarnings("unchecked")
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        mActivity.checkAliPayResult(resultStatus, resultInfo);
                        break;
                }
            }
        }


    }

    /**
     * 处理支付结果
     *
     * @param resultStatus
     * @param resultInfo
     */
    private void checkAliPayResult(String resultStatus, String resultInfo) {
        // On "9000" with a cached bill, both flags are cleared and the result screen replaces this
        // page, and the early return skips the success toast. Otherwise the order is committed and
        // the toast shows. "6001" shows a cancel toast and any other status a failure toast, both
        // after hiding the progress bar.
        if (TextUtils.equals(resultStatus, "9000")) {
            if (isMaiDan && mOrderCommitH5Bean != null) {
                isMaiDan = false;
                isPOSTRedPackage = false;
                Bundle bundle = new Bundle();
                bundle.putSerializable("maidanResult", mOrderCommitH5Bean);
                startActivity(MaidanPayResultActivity.class, bundle);
                finish();
                return;
            } else {//不是买单的话
                if (mOrderCommitH5Bean != null) {
                    mPresenter.CommitPaySuccess(mOrderCommitH5Bean);
                } else if (mTwoPayH5Bean != null) {
                    mPresenter.CommitTwoPaySuccess(mTwoPayH5Bean);
                }
            }
            ToastUtils.showShort("支付成功");
        } else if (TextUtils.equals(resultStatus, "6001")) {
            hideProgressBar();
            ToastUtils.showShort("取消支付");
        } else {
            hideProgressBar();
            ToastUtils.showShort("支付失败");
        }

    }

    /**
     * 支付宝支付请求
     *
     * @param orderInfo
     */
    @Override
    public void startAliPay(final String orderInfo) {
        if (mHandler == null) {
            mHandler = new MHandler(this);
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the result map
        // is sent back through mHandler to checkAliPayResult.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WebShop.this);
                // 调用支付接口，获取支付结果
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
     * 所有的支付成功
     */
    @Override
    public void allPaySuccess() {
        // Bill path: opens the result screen with the stored red packet. Non-bill:
        // isPOSTRedPackage selects getSuccessForCrashMoney, which leaves the page open; otherwise
        // getSuccessForCrashMoney2 runs when red-packet data is cached, and startOrderType closes
        // the page.
        if (isMaiDan) {//只是纯埋单
            getCrashMoney(mCrashMoney);//埋单
        } else {//不是埋单
            if (isPOSTRedPackage) {
                // mTemCrashMoney cannot be null here, because getWXpay assigns it in the same call
                // that sets isPOSTRedPackage to true.
                mPresenter.getSuccessForCrashMoney(mTemCrashMoney.getPayMoney(), mTemCrashMoney.getProductId(), mTemCrashMoney.getOrderId(), mTemCrashMoney.getMarchantId(), mTemCrashMoney.getProductMoney());
            } else {
                if (mTemCrashMoney != null) {
                    mPresenter.getSuccessForCrashMoney2(mTemCrashMoney.getPayMoney(), mTemCrashMoney.getProductId(), mTemCrashMoney.getOrderId(), mTemCrashMoney.getMarchantId(), mTemCrashMoney.getProductMoney());
                }
                startOrderType(mCrashMoney);
            }
        }
        // Posted on every branch, even when the page is already finishing.
        EventBus.getDefault().post(new Eventbus_Order(true, 0));
    }

    /**
     * 处理跳转方法
     *
     * @param orderType
     */
    @Override
    public void startOrderType(String orderType) {
        // The argument is ignored; every call simply closes the page.
        finish();
    }

    /**
     * 获取埋单记录以及红包
     *
     * @param crashMoney
     */
    @Override
    public void getCrashMoney(String crashMoney) {
        // Opens the result screen only for a cached bill, passing the red packet as data_string;
        // isMaiDan is cleared in every case, so a later payment does not take the bill path.
        if (isMaiDan && mOrderCommitH5Bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("maidanResult", mOrderCommitH5Bean);
            bundle.putString("data_string", crashMoney);
            startActivity(MaidanPayResultActivity.class, bundle);
            finish();
        }
        isMaiDan = false;
    }

    /**
     * 微信下单和支付
     *
     * @param wxPayResultResponse
     */
    @Override
    public void startWxPay(WxPayResultBean.DataBean wxPayResultResponse) {
        // A new API object is created for each payment with the app id from the server response;
        // the outcome is handled in getWxPayState, the EventBusWxpayState subscriber.
        api = WXAPIFactory.createWXAPI(this, wxPayResultResponse.getAppid(), false);
        PayReq payReq = new PayReq();
        payReq.appId = wxPayResultResponse.getAppid();//appid
        payReq.partnerId = wxPayResultResponse.getPartnerid();//商家id
        payReq.prepayId = wxPayResultResponse.getPrepayid();//下单返回id
        payReq.packageValue = wxPayResultResponse.getPackageX();//默认值
        payReq.nonceStr = wxPayResultResponse.getNoncestr();//随机字符串
        payReq.timeStamp = wxPayResultResponse.getTimestamp();//时间戳
        payReq.sign = wxPayResultResponse.getSign();//签名
        api.sendReq(payReq);//发起支付
    }


    /************************整个Activity的生命周期*********************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        EventBus.getDefault().unregister(this);
        mTemCrashMoney = null;
        //回收内存操作(防止内存泄漏)
        if (webView != null) {
            // The WebView is stopped, emptied and destroyed before its reference is dropped, and
            // the fade is cancelled and reset.
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        if (mAnimation_Alpha != null) {
            mAnimation_Alpha.cancel();
            mAnimation_Alpha.reset();
            mAnimation_Alpha = null;
        }
        webView = null;
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and closes the page only when no earlier page
        // remains.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
