/*
 * Shows one discounted item passed in through the Intent under "TbItem" and fills the image pager,
 * price, coupon and seller views from it. It also hands the user off to the native taobao client
 * for the item page or the store page. initViews reads the item before setData runs, and every
 * click handler relies on tbItem being set. Sharing takes two steps: a share click asks the
 * presenter for a token, and the presenter calls back showTbkTklPopup, which stores the token in
 * tkl and shows a popup. The popup's choice returns through onShareSelect, and JShare reports the
 * result through the PlatActionListener callbacks.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.discountItem;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcShopPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.ShopImagesTbAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbkTklResponse;
import com.dd2007.app.aijiawuye.view.popupwindow.CosDiscountSharePopup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 惠优-惠优内页-商品详情
 */
public class DiscountItemActivity extends BaseActivity<DiscountItemContract.View, DiscountItemPresenter>
        implements DiscountItemContract.View, CosDiscountSharePopup.OnShareSelectListener, PlatActionListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.ll_shop_out)
    LinearLayout llShopOut;

    @BindView(R.id.transparentTitleLayout)
    FrameLayout transparentTitleLayout;
    @BindView(R.id.unTransparentTitleLayout)
    FrameLayout unTransparentTitleLayout;

    @BindView(R.id.sealCount)
    TextView sealCount;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.shopIntro)
    TextView shopIntro;

    @BindView(R.id.shopWeb)
    WebView shopWeb;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    @BindView(R.id.tv_shop_infono)
    TextView tvShopInfono;
    @BindView(R.id.shopImages)
    ViewPager shopImages;
    @BindView(R.id.imageIndex)
    TextView imageIndex;
    @BindView(R.id.tv_shop_hint)
    TextView tvShopHint;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.fl_shop_price)
    FrameLayout flShopPrice;
    @BindView(R.id.transparent_back)
    ImageView transparentBack;
    @BindView(R.id.transparent_share)
    ImageView transparentShare;
    @BindView(R.id.transparent_collection)
    ImageView transparentCollection;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;

    @BindView(R.id.storePic)
    ImageView storePic;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.storeIntro)
    TextView storeIntro;
    @BindView(R.id.storeLayout)
    LinearLayout storeLayout;

    /**
     * Image URLs for the pager, set in setData and also read by the page listener to build the
     * index text.
     */
    private List<String> imagePaths;
    private ShopImagesTbAdapter adapter;
    private TbItemResponse.DataBean tbItem;
    /**
     * Share token from the latest presenter response; it stays null until showTbkTklPopup runs,
     * and both the WeChat text share and the clipboard copy use it.
     */
    private String tkl;
    /**
     * Read by both gotoPay and gotoStore when they build the taoke params, and the app key below
     * goes into their extraParams map.
     */
    private String adzoneid = "YOUR_ADZONE_ID";
    private String taokeAppkey = "YOUR_TAOKE_APPKEY";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView(R.layout.activity_discount_item);
    }

    @Override
    protected DiscountItemPresenter createPresenter() {
        return new DiscountItemPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);

        rvHeader.setVisibility(View.GONE);
        // getSerializableExtra gives null when the caller leaves out the extra, and setData would
        // then fail on its first line, so any launcher must put a TbItemResponse.DataBean under
        // "TbItem".
        tbItem = (TbItemResponse.DataBean) getIntent().getSerializableExtra("TbItem");
        setData();
    }

    private void setData() {
        imagePaths = tbItem.getItemSmallImgsUrl();
        // When the small-image list is null or empty, a one-element list holding the large image
        // is used, so the pager and the "1/n" index always have at least one entry.
        if (imagePaths == null || imagePaths.isEmpty()){
            imagePaths = new ArrayList<>();
            imagePaths.add(tbItem.getItemLargeImgUrl());
        }

        // The pager opens on page 0, so the index starts at 1; three images give "1/3".
        imageIndex.setText("1/" + imagePaths.size());

        // Only couponState 1 shows the coupon row, the final price and a struck-through original
        // price; any other value shows the plain item price and clears the original-price text.
        if (tbItem.getCouponState() == 1) {
            //领券
            tvPay.setText("领券购买");
            price.setText("¥" + tbItem.getItemFinalPrice());
            originalPrice.setText("¥" + tbItem.getItemPrice());
            // setPaintFlags replaces the whole flag set, so anti-alias is set again here together
            // with strike-through.
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
            rlCoupon.setVisibility(View.VISIBLE);
            String money = tbItem.getCouponMoney();
            tvCouponMoney.setText(money);
            tvCouponTime.setText("使用期限:" + tbItem.getCouponStartTime() + "-" + tbItem.getCouponEndTime());
        } else {
            tvPay.setText("立即购买");
            price.setText("¥" + tbItem.getItemPrice());
            originalPrice.setText("");
            rlCoupon.setVisibility(View.GONE);
        }
        sealCount.setText("月销" + tbItem.getItemVolume());
        shopIntro.setText(tbItem.getItemTitle());
        storeName.setText(tbItem.getSellerNick());
        // The same list is handed to the adapter here and again through updateData at the end of
        // this method.
        adapter = new ShopImagesTbAdapter(this, imagePaths);
        shopImages.setAdapter(adapter);
        shopImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int i) {
                // The page index is zero-based, so selecting page 2 of 5 shows "3/5".
                imageIndex.setText((i + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        adapter.setOnImageClickListener(new ShopImagesTbAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<String> images1, int position) {
                Bundle bundle = new Bundle();
                // The list is cast to Serializable so it fits in the Bundle; the viewer gets the
                // list, the tapped position and the "imageslist_tb" marker.
                bundle.putSerializable("images", (Serializable) images1);
                bundle.putInt("position", position);
                bundle.putString("imageslist_tb", "image");
                startActivity(ImageShowActivity.class, bundle);
            }
        });
        adapter.updateData(imagePaths);
    }


    @Override
    protected void initEvents() {

    }


    @OnClick({R.id.back, R.id.transparent_back, R.id.tv_gotostore, R.id.rl_coupon,
            R.id.tv_pay, R.id.share, R.id.transparent_share, R.id.tv_share})
    public void onViewClicked(View view) {
        // Built on every click, back included, but read only by the share branch; a title "Shoe",
        // price 99 and final price 79 give "Shoe===99===79".
        String title = tbItem.getItemTitle() + "===" + tbItem.getItemPrice() + "===" + tbItem.getItemFinalPrice();
        switch (view.getId()) {
            case R.id.back:
            case R.id.transparent_back:
                finish();
                break;
            case R.id.tv_gotostore:
                //去店铺
                gotoStore();
                break;
            // Tapping the coupon row and tapping the pay button both open the item's detail page.
            case R.id.rl_coupon:
            case R.id.tv_pay:
                //支付
                gotoPay();
                break;
            case R.id.share:
            case R.id.transparent_share:
            case R.id.tv_share:
                // The request runs through the presenter, and its result comes back in
                // showTbkTklPopup; nothing is shown here.
                mPresenter.getTbkTkl(title, tbItem.getItemPromoteUrl());
                break;
            default:
                break;
        }
    }

    private void gotoPay() {
        // 使用AlibcShowParams对页面打开方式进行配置
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        // 使用AlibcTaokeParams配置pid或其它参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        // One map is both attached to the taoke params and passed on its own to openByBizCode, so
        // the app key and seller id go both ways.
        Map<String, String> extraParams = new HashMap<>();
        //详情页
        AlibcDetailPage alibcPage = new AlibcDetailPage(tbItem.getItemId());

        // Native open type with the "taobao" client type asks the SDK to launch that client app;
        // the back URL is this app's package name.
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");//设置唤起的客户端
        alibcShowParams.setBackUrl("com.dd2007.app.aijiawuye");//设置返回URL

        alibcTaokeParams.setAdzoneid(adzoneid);
        extraParams.put("taokeAppkey", taokeAppkey);
        extraParams.put("sellerId", tbItem.getSellerId());
        alibcTaokeParams.setExtraParams(extraParams);
        // Opens the detail page under biz code "detail"; the result arrives only through the
        // callback below.
        AlibcTrade.openByBizCode(this, alibcPage, null, new WebViewClient(), new WebChromeClient(), "detail", alibcShowParams, alibcTaokeParams, extraParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                AlibcLogger.i("AlibcTradeSDK", "open detail page success");
            }

            @Override
            public void onFailure(int code, String msg) {
                //打开电商组件失败
                AlibcLogger.e("AlibcTradeSDK", "code=" + code + ", msg=" + msg);
                // Only code -1 gets a toast; any other failure code is only logged.
                if (code == -1) {
                    Toast.makeText(DiscountItemActivity.this, "唤端失败，失败模式为none", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void gotoStore() {
        // 使用AlibcShowParams对页面打开方式进行配置
        AlibcShowParams alibcShowParams = new AlibcShowParams();
        alibcShowParams.setOpenType(OpenType.Native);
        alibcShowParams.setClientType("taobao");//设置唤起的客户端
        alibcShowParams.setBackUrl("com.dd2007.app.aijiawuye");//设置返回URL
        // 使用AlibcTaokeParams配置pid或其它参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams("", "", "");
        alibcTaokeParams.setAdzoneid(adzoneid);
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("taokeAppkey", taokeAppkey);
        extraParams.put("sellerId", tbItem.getSellerId());
        alibcTaokeParams.setExtraParams(extraParams);

        //店铺
        AlibcShopPage alibcPage = new AlibcShopPage(tbItem.getSellerId());
        // Same setup as gotoPay, except that it opens a shop page keyed by the seller id under biz
        // code "shop"; the success log still reads "open detail page".
        AlibcTrade.openByBizCode(this, alibcPage, null, new WebViewClient(), new WebChromeClient(), "shop", alibcShowParams, alibcTaokeParams, extraParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
                AlibcLogger.i("AlibcTradeSDK", "open detail page success");
            }

            @Override
            public void onFailure(int code, String msg) {
                //打开电商组件失败
                AlibcLogger.e("AlibcTradeSDK", "code=" + code + ", msg=" + msg);
                if (code == -1) {
                    Toast.makeText(DiscountItemActivity.this, "唤端失败，失败模式为none", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //判断设备是否存在 虚拟按键
    public static boolean hasNavBar(Context context) {
        // The check depends on the manufacturer string. On HUAWEI, the display's real size is
        // compared with the app area: a real 1080x2340 against 1080x2210 gives true. On Xiaomi, it
        // reports true when there is neither a permanent menu key nor a hardware back key.
        String BRAND = DeviceUtils.getManufacturer();
        if (TextUtils.equals(BRAND, "HUAWEI")) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
        } else if (TextUtils.equals(BRAND, "Xiaomi")) {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return (!hasMenuKey && !hasBackKey);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            Point realDisplayPoint = new Point();
            d.getRealSize(realDisplayPoint);
            Point displayPoint = new Point();
            d.getSize(displayPoint);
            return realDisplayPoint.y != displayPoint.y;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return (!hasMenuKey && !hasBackKey);
        }
    }

    //底栏的高度，固定为0
    public static int getNavigationBarHeight(Context context) {
        // The popup's y offset is therefore always 0, so it sits at the very bottom of the decor
        // view.
        return 0;
    }

    @Override
    public void showTbkTklPopup(TbkTklResponse response) {
        // The token is stored before the popup opens, so the later WeChat share and clipboard copy
        // use the same token the popup was built with.
        tkl = response.getData().getTkl();
        CosDiscountSharePopup popup = new CosDiscountSharePopup(this, tbItem, response.getData().getTkl());
        popup.setOnDistributionSelectListener(this);
        // Turning clipping off lets the popup extend past the screen bounds, so it can cover the
        // area of the virtual keys.
        popup.setClippingEnabled(false);//填充虚拟键盘
        popup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(this));
    }


    @Override
    public void onShareSelect(String select) {
        // The keys come from the popup's selection. WeChat gets the token as plain text, QQ gets a
        // link card built from the item, and copy_url puts the token on the clipboard.
        switch (select) {
            case "wx_share":
                ToastUtils.showShort("启动微信中");
                tbTklShare(Wechat.Name);
                break;
            case "qq_share":
                ToastUtils.showShort("启动QQ中");
                tbTklUrl();
                break;
            case "copy_url":
                // The confirmation is shown before the clip is actually set.
                showMsg("已复制至剪贴板");
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", tkl);
                cm.setPrimaryClip(mClipData);
                break;
            default:
                break;
        }
    }

    private void tbTklShare(String name) {
        ShareParams shareParams = new ShareParams();
        // Only text is set for this share type, so the recipient receives the token itself.
        shareParams.setShareType(1);
        shareParams.setText(tkl);
        JShareInterface.share(name, shareParams, this);
    }

    private void tbTklUrl() {
        ShareParams shareParams = new ShareParams();
        // This share type carries a title, description, promote URL and large image, all taken
        // from tbItem rather than from the token.
        shareParams.setShareType(3);
        // Titles longer than 30 characters are cut to their first 29, so a 31-character title
        // becomes 29 characters; a title of exactly 30 characters is kept whole.
        if (tbItem.getItemTitle().length() > 30) {
            shareParams.setTitle(tbItem.getItemTitle().substring(0, 29));
        } else {
            shareParams.setTitle(tbItem.getItemTitle());
        }
        shareParams.setText(tbItem.getCouponInfo());
        shareParams.setUrl(tbItem.getItemPromoteUrl());
        shareParams.setImageUrl(tbItem.getItemLargeImgUrl());
        JShareInterface.share(QQ.Name, shareParams, this);
    }


    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Every platform's success shows the same toast, whichever share was started.
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, int i1, Throwable throwable) {
        // The third argument is the error code. The listed codes get fixed messages, and any other
        // code shows the code together with the throwable's message.
        switch (i1) {
            case 40009:
                ToastUtils.showShort("没有安装客户端");
                break;
            case 41003:
                ToastUtils.showShort("图片大小超过限制");
                break;
            case 50001:
                ToastUtils.showShort("获取access token 错误");
                break;
            case 50004:
                ToastUtils.showShort("授权失败");
                break;
            case 50008:
                ToastUtils.showShort("发生未知的内部错误");
                break;
            default:
                ToastUtils.showShort("分享失败" + i1 + "  " + throwable.getMessage());
                break;
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Cancellation shows a toast and changes no state; the user can start another share from
        // the popup.
        ToastUtils.showShort("取消分享");
    }
}
