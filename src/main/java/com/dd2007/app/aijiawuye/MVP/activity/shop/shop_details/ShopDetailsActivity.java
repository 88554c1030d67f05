/*
 * Renders one product's detail page and turns taps into spec selection, cart, checkout, coupon,
 * address and chat actions. initEvents or onNewIntent ask the presenter for the item.
 * showItemDetail fills the views, stores the bean in detailBean, then requests receiving addresses
 * and claimable coupons, whose callbacks fill addresses and the coupon row. The spec, exclusive,
 * buy-now and add-to-cart taps read the destination from defaultAddresses first, then
 * areaDataBean, then the application's location string, and open the spec dialog. Its
 * onSkuSelector callback either re-checks stock through volidItems or goes on to
 * setShopEnabled(int). For a running flash sale a Handler redraws the end countdown every second
 * until onDestroy clears it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders.ConfirmOrdersNewActicvity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopImagesAdapter;
import com.dd2007.app.aijiawuye.adapter.ShopListAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingRemindBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.aijiawuye.tools.CostomTwoOrThreeItemDecoration;
import com.dd2007.app.aijiawuye.tools.DateUtils;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.RoundBackgroundColorSpan;
import com.dd2007.app.aijiawuye.view.dialog.CosSelectItemSpuDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.BasePopupWindow;
import com.dd2007.app.aijiawuye.view.popupwindow.CheckParameterPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectAddressPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectDiscountPopup;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * 商品详情页
 */
public class ShopDetailsActivity extends BaseActivity<ShopDetailsContract.View, ShopDetailsPresenter> implements ShopDetailsContract.View
        , CosSelectItemSpuDialog.OnSkuSelectorListener, CosSelectAddressPopup.OnAddressSelectListener, CosSelectDiscountPopup.SelectDiscountListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.unTransparentTitleLayout)
    FrameLayout unTransparentTitleLayout;
    @BindView(R.id.shopImages)
    ViewPager shopImages;
    @BindView(R.id.cartLayout)
    LinearLayout cartLayout;
    @BindView(R.id.storeLayout)
    LinearLayout storeLayout;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.selectSku)
    TextView selectSku;
    @BindView(R.id.shopIntro)
    TextView shopIntro;
    @BindView(R.id.sealCount)
    TextView sealCount;
    @BindView(R.id.storePic)
    ImageView storePic;
    @BindView(R.id.storeName)
    TextView storeName;
    @BindView(R.id.storeIntro)
    TextView storeIntro;
    @BindView(R.id.sameShops)
    RecyclerView sameShops;
    @BindView(R.id.addCart)
    TextView addCart;
    @BindView(R.id.nowBuy)
    TextView nowBuy;
    @BindView(R.id.transparent_back)
    ImageView transparentBack;
    /**
     * Discount and Discount2 show the first and second claimable coupon texts; setSelectDiscount
     * fills them and hides the second when there is only one coupon.
     */
    @BindView(R.id.discountText)
    TextView Discount;
    @BindView(R.id.discountText2)
    TextView Discount2;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.imageIndex)
    TextView imageIndex;
    @BindView(R.id.shopWeb)
    WebView shopWeb;
    @BindView(R.id.originalPrice)
    TextView originalPrice;
    @BindView(R.id.transparentTitleLayout)
    FrameLayout transparentTitleLayout;
    @BindView(R.id.destinationLayout)
    LinearLayout destinationLayout;
    @BindView(R.id.address)
    TextView addressView;
    @BindView(R.id.discountLayout)
    LinearLayout discountLayout;
    @BindView(R.id.serviceLayout)
    LinearLayout serviceLayout;
    @BindView(R.id.shopLayout)
    LinearLayout shopLayout;
    @BindView(R.id.parameterLayout)
    LinearLayout parameterLayout;
    @BindView(R.id.specificationsLayout)
    LinearLayout specificationsLayout;
    @BindView(R.id.freightLayout)
    LinearLayout freightLayout;
    @BindView(R.id.transparent_collection)
    ImageView transparentCollection;
    @BindView(R.id.transparent_share)
    ImageView transparentShare;
    @BindView(R.id.tv_activityType)
    TextView tvActivityType;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.ll_shop_detail)
    LinearLayout llShopDetail;
    @BindView(R.id.ll_shop_out)
    LinearLayout llShopOut;
    @BindView(R.id.ll_canshu_home)
    LinearLayout llCanshuHome;
    @BindView(R.id.tv_info_title)
    TextView tvInfoTitle;
    @BindView(R.id.tv_shop_infono)
    TextView tvShopInfono;
    
    @BindView(R.id.button_bottom)
    LinearLayout buttonBottom;
    @BindView(R.id.button_bottom_exclusive)
    TextView buttonBottomExclusive;

    @BindView(R.id.tv_shop_hint) TextView tvShopHint;
    /**
     * Conduct is the running flash-sale panel. showItemDetail shows it, and hides flShopPrice and
     * the not-started panel, when isStart is 1.
     */
    @BindView(R.id.vieBuying_layout_conduct) RelativeLayout Conduct;//进行时

    @BindView(R.id.fl_shop_price) FrameLayout flShopPrice;



    @BindView(R.id.vieBuying_layout_stert_price) TextView StertPrice;//开抢价
    @BindView(R.id.vieBuying_layout_stert_time) TextView StertTime;//开抢时间
    @BindView(R.id.vieBuying_layout_stert_remind) TextView StertRemind;//提醒
    /**
     * Shown only for a not-started flash sale (type 3, isStart 0), together with flShopPrice.
     */
    @BindView(R.id.vieBuying_layout_stert) RelativeLayout vieBuyingLayoutStert;//未开始

    @BindView(R.id.vieBuying_layout_conduct_price) TextView ConductPrice;//抢购价
    @BindView(R.id.vieBuying_layout_conduct_originalPrice) TextView ConductOriginalPrice;//原价

    /**
     * These three fields take the hour, minute and second parts of the colon-separated span text,
     * first in showItemDetail and then on every Handler tick.
     */
    @BindView(R.id.vieBuying_layout_conduct_end_time) TextView EndTime;//结束时
    @BindView(R.id.vieBuying_layout_conduct_end_minute) TextView EndMinute;//结束分
    @BindView(R.id.vieBuying_layout_conduct_end_second) TextView EndSecond;//结束秒

   /*  活动类型：0：未参加活动；1：优惠券活动；2：新人专享；3：限时抢购；4：拼团；5：自定义活动 */
    private int type;//活动类型
    /**
     * startDate is parsed only for the not-started label. endDate is read by each countdown tick,
     * so it must be set before the first 10011 message is handled.
     */
    private String startDate, endDate;//活动时间


    /*************************************************************************************/
    private String itemId, newPeople;
    /**
     * Pager adapter, created once in initViews with a placeholder page and refilled by updateData
     * when the detail arrives.
     */
    private ShopImagesAdapter adapter;
    /**
     * Set by showItemDetail. The tap handlers return early while it is null. Its selected SKU
     * (setSelectSku) is what the stock checks, the cart and the checkout read.
     */
    private ShopDetailsBean.DataBean detailBean;                            //商品数据
    /**
     * Also read by the page listener to build the "n/total" indicator; assigned from
     * bean.getPaths() in showItemDetail.
     */
    private List<ShopDetailsBean.DataBean.PathsBean> imagePaths;            //轮播图数据
    private List<UserAddressResponse.DataBean> addresses;                   //收货地址列表
    /**
     * Current destination when a saved address is in use. onAreaDataSelect sets it to null so
     * areaDataBean takes over, and onAddressSelect does the reverse.
     */
    private UserAddressResponse.DataBean defaultAddresses;                             //默认地址
    private DiscountBaen discount;            //可领取的优惠券
    /**
     * Starting quantity handed to the spec dialog. onSkuSelector overwrites it with the last
     * chosen count, so reopening the dialog keeps that count.
     */
    private int shopBuyCount = 1;                                                       //商品购买数量


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // itemId must be read here, before anything requests the item, because every itemDetail
        // call passes it.
        itemId = getIntent().getStringExtra("itemId");
        setBackNet(false);
        setView(R.layout.activity_shop_details);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initViews() {
        setStatusbar(this);
        // The base header stays hidden for the normal detail layout; showItemOut shows it again
        // for the unavailable-item state.
        rvHeader.setVisibility(View.GONE);

        // One empty PathsBean gives the pager a single placeholder page before any detail arrives;
        // showItemDetail replaces it through updateData.
        List<ShopDetailsBean.DataBean.PathsBean> images = new ArrayList<>();
        images.add(new ShopDetailsBean.DataBean.PathsBean());
        adapter = new ShopImagesAdapter(ShopDetailsActivity.this , images);
        shopImages.setAdapter(adapter);

        shopImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so position 0 with five images reads "1/5".
                imageIndex.setText(String.valueOf(position + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}
        });

        // Tapping an image opens the full-screen viewer with the whole list and the tapped index.
        // The list is cast to Serializable, so the adapter's list object must implement it or the
        // cast throws.
        adapter.setOnImageClickListener(new ShopImagesAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> paths, int position) {
                Bundle bundle = new Bundle() ;
                bundle.putSerializable("images" , (Serializable) paths);
                bundle.putInt("position" , position);
                bundle.putString("image_list", "image");
                startActivity(ImageShowActivity.class ,bundle);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Below 300 px of scroll the transparent title floats over the images; from 300 up
                // the opaque bar replaces it. For example, scrollY 299 keeps the transparent title
                // and 300 switches to the opaque one.
                if (scrollY < 300) {
                    transparentTitleLayout.setVisibility(View.VISIBLE);
                    unTransparentTitleLayout.setVisibility(View.GONE);
                } else {
                    transparentTitleLayout.setVisibility(View.GONE);
                    unTransparentTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Three-column grid with a decoration built from (20, 30, 3). It is filled with three
        // empty ShopItem placeholders.
        sameShops.setLayoutManager(new GridLayoutManager(ShopDetailsActivity.this,3));
        CostomTwoOrThreeItemDecoration line = new CostomTwoOrThreeItemDecoration(20,30,3);
        sameShops.addItemDecoration(line);
        ShopListAdapter shopListAdapter = new ShopListAdapter(ShopDetailsActivity.this);
        sameShops.setAdapter(shopListAdapter);

        List<ShopItem> shops = new ArrayList<>();
        shops.add(new ShopItem());
        shops.add(new ShopItem());
        shops.add(new ShopItem());
        shopListAdapter.setNewData(shops);

        // An empty listener still makes the opaque bar clickable, so taps on it are consumed
        // instead of reaching the scrolled content underneath.
        unTransparentTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        initWebView();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void initEvents() {
        // The optional "type" extra must be a decimal string, because Integer.parseInt throws on
        // anything else. Only type 2 stores the extra's own text in newPeople and sends it with
        // the request. Any other value sends "" and clears newPeople. Without the extra, newPeople
        // keeps its previous value, which is null on first start.
        if (getIntent().hasExtra("type")) {//有值
            String type = getIntent().getStringExtra("type");
            this.type = Integer.parseInt(type) ;//定义当前类型
            if (this.type==2 ) {
                newPeople = type;
                mPresenter.itemDetail(itemId, type);
            } else {
                newPeople ="";
                mPresenter.itemDetail(itemId,"");
            }
        } else {
            mPresenter.itemDetail(itemId,"");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Same type handling as initEvents, for an intent delivered to a running instance. itemId
        // is replaced every time, so a missing extra makes it null.
        super.onNewIntent(intent);
        itemId = intent.getStringExtra("itemId");
        if (intent.hasExtra("type")) {
            String type = intent.getStringExtra("type");
            this.type = Integer.parseInt(type);
            if (this.type == 2) {
                newPeople = type;
                mPresenter.itemDetail(itemId, type);
            } else {
                newPeople = "";
                mPresenter.itemDetail(itemId, "");
            }
        } else {
            mPresenter.itemDetail(itemId, "");
        }
    }

    @Override
    protected ShopDetailsPresenter createPresenter() {
        return new ShopDetailsPresenter(ClassName);
    }

    //初始化webview控件属性
    public void initWebView(){
        // Wide viewport plus overview mode scale the HTML description to the WebView's width, and
        // the single-column algorithm reflows text. JavaScript is enabled for whatever description
        // is loaded.
        WebSettings settings = shopWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true); // 关键点
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true); // 关键点
    }

    @OnClick({R.id.back, R.id.specificationsLayout, R.id.cartLayout, R.id.nowBuy
            , R.id.addCart, R.id.transparent_back, R.id.discountLayout, R.id.shopLayout, R.id.destinationLayout,R.id.button_bottom_exclusive,
            R.id.serviceLayout, R.id.parameterLayout, R.id.freightLayout, R.id.share, R.id.transparent_collection, R.id.transparent_share})
    public void onViewClicked(View view) {
        // Cases that need a popup only assign it here, and the shared block after the switch shows
        // it. Cases that return early, start an activity or just finish never reach that block
        // with a popup.
        BasePopupWindow popupWindow = null ;
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.transparent_back:
                finish();
                break;
            case R.id.specificationsLayout://规格
                // Every data-dependent case returns while detailBean is still null, that is,
                // before showItemDetail has run.
                if (detailBean==null ) {
                    return;
                }
                // Destination precedence: a saved address comes first (its area id plus its
                // detailed address with dashes removed), then a picked area (its id plus its full
                // name). Otherwise the dash-free location string goes into the area id slot and
                // the address text stays empty.
                if (detailBean.getSpecList() != null && !detailBean.getSpecList().isEmpty()) {
                    String addrStr ;
                    String areaId ;
                    if (defaultAddresses != null) {
                        areaId = defaultAddresses.getAreaId();
                        addrStr = defaultAddresses.getDetialAddress().replaceAll("-","");
                    } else if (areaDataBean != null) {
                        areaId  = areaDataBean.getId();
                        addrStr = areaDataBean.getFullName().replaceAll("-","");
                    }else {
                        areaId = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                        addrStr = "";
                    }
                    // The dialog mode follows the activity type. Types 0 and 3 open mode 0. Other
                    // types open mode 4 and pass "2" as the extra flag, unless newPeople is empty
                    // and the type is not 2. For example, type 1 with newPeople "" gives mode 4
                    // with no flag, and type 2 gives mode 4 with "2".
                    if ( type  ==0 || type==3  ) {
                        showSelectItemSpuDialog(addrStr, detailBean, shopBuyCount, 0, areaId, "");
                    } else {//有活动要提示
                        if (TextUtils.isEmpty(newPeople) && type != 2) {
                            showSelectItemSpuDialog(addrStr, detailBean, shopBuyCount, 4, areaId, "");
                        } else {
                            showSelectItemSpuDialog(addrStr, detailBean, shopBuyCount, 4, areaId, "2");
                        }
                    }
                }else {
                    showMsg("商品不可售");
                }
                break;
                    // Exclusive bottom button, shown only for type 2 items. It opens mode 2 with
                    // the current newPeople, which showSelectItemSpuDialog drops when that value
                    // is empty.
                    case R.id.button_bottom_exclusive:
                        if (detailBean==null ) {
                            return;
                        }
                        if (detailBean.getSpecList() != null && !detailBean.getSpecList().isEmpty()) {
                            String addrStr ;
                            String areaId ;
                            if (defaultAddresses != null) {
                                areaId = defaultAddresses.getAreaId();
                                addrStr = defaultAddresses.getDetialAddress().replaceAll("-","");
                            } else if (areaDataBean != null) {
                                areaId  = areaDataBean.getId();
                                addrStr = areaDataBean.getFullName().replaceAll("-","");
                            }else {
                                areaId = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                                addrStr = "";
                            }
                            showSelectItemSpuDialog(addrStr, detailBean, shopBuyCount, 2, areaId, newPeople);
                        }else {
                            showMsg("商品不可售");
                        }
                        break;

            // Buy-now opens mode 2 without the newPeople flag; add-to-cart below opens mode 1.
            case R.id.nowBuy://立即购买
                if (detailBean==null ) {
                    return;
                }
                if (detailBean.getSpecList() != null && !detailBean.getSpecList().isEmpty()) {
                    String addrStr ;
                    String areaId ;
                    if (defaultAddresses != null) {
                        areaId = defaultAddresses.getAreaId();
                        addrStr = defaultAddresses.getDetialAddress().replaceAll("-","");
                    } else if (areaDataBean != null) {
                        areaId  = areaDataBean.getId();
                        addrStr = areaDataBean.getFullName().replaceAll("-","");
                    }else {
                        areaId = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                        addrStr = "";
                    }
                    showSelectItemSpuDialog(addrStr, detailBean, shopBuyCount, 2, areaId, "");
                }else {
                    showMsg("商品不可售");
                }
                break;
            case R.id.addCart://添加购物车
                if (detailBean==null ) {
                    return;
                }
                if (detailBean.getSpecList()==null || detailBean.getSpecList().isEmpty()) {
                    showMsg("商品不可售");
                    return;
                }
                String addrStr ;
                String areaId ;
                if (defaultAddresses != null) {
                    areaId = defaultAddresses.getAreaId();
                    addrStr = defaultAddresses.getDetialAddress().replaceAll("-","");
                } else if (areaDataBean != null) {
                    areaId  = areaDataBean.getId();
                    addrStr = areaDataBean.getFullName().replaceAll("-","");
                }else {
                    areaId = BaseApplication.getInstance().getAddrStr().replaceAll("-","");
                    addrStr = "";
                }
                showSelectItemSpuDialog(addrStr, detailBean, shopBuyCount, 1, areaId, "");

                break;
            case R.id.serviceLayout://客服
                if (detailBean==null ) {
                    return;
                }
                // The chat itself is opened in setImAccountResponse, which again needs detailBean
                // for the shop id and the item card.
                mPresenter.queryUserRelation(detailBean.getShopId());
                break;
            case R.id.shopLayout://店铺
                if (detailBean==null ) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("shopId",detailBean.getShopId());
                startActivity(StoreInfoActivity.class,bundle);
                break;
            case R.id.cartLayout://购物车
                startActivity(ShoppingCartActivity.class);
                break;
            case R.id.destinationLayout:       //目的地
                // A picked area takes precedence as the popup's initial selection. Otherwise the
                // saved default address, which may be null, is passed along with the full address
                // list.
                if (areaDataBean != null) {
                    popupWindow = new CosSelectAddressPopup(ShopDetailsActivity.this, addresses, areaDataBean);
                } else {
                    popupWindow = new CosSelectAddressPopup(ShopDetailsActivity.this, addresses, defaultAddresses);
                }
                CosSelectAddressPopup cosSelectAddressPopup = (CosSelectAddressPopup) popupWindow;
                cosSelectAddressPopup.setOnAddressSelectListener(this);
                break;
            case R.id.discountLayout:       //优惠券
                // With no coupons loaded, the row's tap does nothing. This applies before
                // setSelectDiscount has run and when it received an empty list.
                if (discount ==null || discount.getData() == null || discount.getData().size() ==0) {
                    return;
                }
                List<PreferentialListBean> data = discount.getData();
                popupWindow = new CosSelectDiscountPopup(ShopDetailsActivity.this, data,true);
                CosSelectDiscountPopup cosSelectDiscountPopup = (CosSelectDiscountPopup) popupWindow;
                cosSelectDiscountPopup.setListener(this);
                break;
            case R.id.parameterLayout:      //规格参数
                if (detailBean==null ) {
                    return;
                }
                // The popup shows detailBean.getParam(). The row that opens it is hidden by
                // showItemDetail when the source is empty or "02".
                popupWindow = new CheckParameterPopup(ShopDetailsActivity.this, detailBean.getParam());
                break;
        }

        // Clipping is disabled and the y offset equals the navigation bar height, so a bottom
        // popup sits just above a soft key bar. When no bar is detected the offset is 0 px.
        if (popupWindow !=null) {
            popupWindow.setClippingEnabled(false);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(ShopDetailsActivity.this));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showItemDetail(ShopDetailsBean.DataBean bean) {
        // detailBean is stored, and the detail and out panes are toggled, before the null and name
        // checks. A failed load therefore still shows the detail pane, with only the failure
        // toast.
        detailBean = bean;
        llShopDetail.setVisibility(View.VISIBLE);
        llShopOut.setVisibility(View.GONE);
        if (bean == null || TextUtils.isEmpty(bean.getItemName())) {
            ToastUtils.showShort("获取详情失败！");
            return;
        }

        String activityTypeName = bean.getActivityTypeName();
        Log.d("AAAAA",type + "：类型判断是限时抢购还是新人专享，0未参加活动1:优惠券活动;2:新人专享;3:限时抢购;4:拼团;5:自定义活动;" + activityTypeName);
        // The server's activity type replaces the one from the intent, so later tap handlers
        // branch on the loaded item.
        type = bean.getActivityType();
        if (type ==3) {//限时抢购
            buttonBottomExclusive.setVisibility(View.GONE);
            buttonBottom.setVisibility(View.VISIBLE);
            // When isStart is 0, the regular price area and the start panel show the sale price
            // and the start time. When it is 1, the running panel appears and the countdown
            // starts. Any other value leaves both panels as they were.
            int isStart = bean.getIsStart();
            if (isStart ==0) { //未开始
                originalPrice.setVisibility(View.GONE);
                flShopPrice.setVisibility(View.VISIBLE);
                vieBuyingLayoutStert.setVisibility(View.VISIBLE);
                Conduct.setVisibility(View.GONE);
                StertPrice.setText("抢购价￥"+bean.getActivityPrice());
                sealCount.setText("月销" + bean.getMonthSales());
                price.setText("￥" + bean.getPrice());
                originalPrice.setText("￥"+bean.getOriPrice());
                originalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                startDate = bean.getStartDate();
                // Expects startDate shaped like Y-MM-DD hh:mm:ss. Splitting on "-" gives [Y, MM,
                // "DD hh:mm:ss"]. Splitting the third part on ":" gives ["DD hh", "mm", "ss"], and
                // splitting its first part on " " gives ["DD", "hh"]. The label becomes MM月DD日
                // hh:mm, and a missing part throws ArrayIndexOutOfBoundsException.
                String[] s = startDate.split("-");
                String[] split = s[2].split(":");
                String[] split1 = split[0].split(" ");
                String s1 = s[1] + "月" + split1[0] + "日 " + split1[1] + ":" + split[1];
                StertTime.setText(s1+"开抢");
                // Only 0 and 1 change the label; any other value keeps the text already in the
                // view.
                int isRemind = bean.getIsRemind();//：0:未提醒;1:已提醒
                if (isRemind ==0) {
                    StertRemind.setText("提醒我");
                }else if (isRemind ==1) {
                    StertRemind.setText("取消提醒");
                }
                // The listener reads isRemind at tap time from the bean captured here and sends it
                // as a string with the SPU id. On success setVieBuyingRemind requests the detail
                // again, and showItemDetail then sets the label from the refreshed flag.
                StertRemind.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int remind = bean.getIsRemind(); //：0:未提醒;1:已提醒
                        String spuId = bean.getSpuId();
                        mPresenter.getVieBuyingRemind(spuId,remind+"");
                    }
                });
            }else if (isStart == 1){//进行中
                flShopPrice.setVisibility(View.GONE);
                Conduct.setVisibility(View.VISIBLE);
                vieBuyingLayoutStert.setVisibility(View.GONE);
                ConductPrice.setText("￥"+bean.getActivityPrice());
                // Double.valueOf must be able to parse oriPrice. A zero value such as "0.00" hides
                // the struck-through original price.
                if (Double.valueOf(bean.getOriPrice())==0) {
                    ConductOriginalPrice.setVisibility(View.GONE);
                }else {
                    ConductOriginalPrice.setVisibility(View.VISIBLE);
                    ConductOriginalPrice.setText("￥"+bean.getOriPrice());
                    ConductOriginalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                //结束时间
                endDate = bean.getEndDate();
                // The span text is split on ":" and its first three parts fill hours, minutes and
                // seconds, so it must contain at least two colons.
                String fitTimeSpanByNow = DateUtils.getFitTimeSpanByNow(endDate);
                String[] s1 = fitTimeSpanByNow.split(":");
                EndTime.setText(s1[0]);
                EndMinute.setText(s1[1]);
                EndSecond.setText(s1[2]);
               // Removing pending ticks first keeps a single countdown chain when the detail is
               // shown again, for example after a remind toggle or onNewIntent. The next tick is
               // due in 1000 ms.
               mHandler.removeMessages(10011);
               mHandler.sendEmptyMessageDelayed(10011, 1000);
            }
        } else if (type==2) {
            // New-customer item: the price area is shown, the exclusive button replaces the normal
            // bottom bar, and the tag gets a fixed label.
            flShopPrice.setVisibility(View.VISIBLE);
            buttonBottom.setVisibility(View.GONE);
            buttonBottomExclusive.setVisibility(View.VISIBLE);
            tvActivityType.setVisibility(View.VISIBLE);
            tvActivityType.setText("新人专享");
        } else {
            buttonBottomExclusive.setVisibility(View.GONE);
            buttonBottom.setVisibility(View.VISIBLE);
        }

        // A non-empty activity name overrides the tag text, including the fixed label set for type
        // 2, and type 0 hides the tag. An empty name leaves the tag as the branches above set it.
        if (!activityTypeName.isEmpty()) {
            if ( bean.getActivityType()==0) {
                tvActivityType.setVisibility(View.GONE);
            } else {
                tvActivityType.setVisibility(View.VISIBLE);
                tvActivityType.setText(activityTypeName);//自定义优惠
            }
        }
        // These common lines run for every type and overwrite the price text set in the flash-sale
        // branch. originalPrice is hidden again below for a not-started flash sale, because this
        // block may have shown it.
        price.setText("¥" + bean.getPrice());
        if (Double.valueOf(bean.getOriPrice())==0) {
            originalPrice.setVisibility(View.GONE);
        }else {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("￥"+bean.getOriPrice());
            originalPrice.setPaintFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        int isStart = bean.getIsStart();
        if (type ==3 ) {
            if (isStart ==0) {
                originalPrice.setVisibility(View.GONE);
            }
        }

        sealCount.setText("月销" + bean.getMonthSales());
        //显示商品参数
        String source = bean.getSource();
        // An empty source or the code "02" hides the parameter section.
        if (TextUtils.isEmpty(source) || source.equals("02")) {
            llCanshuHome.setVisibility(View.GONE);
        } else {
            llCanshuHome.setVisibility(View.VISIBLE);
        }
        // Only a non-empty source sets the title. Codes "01" and "03" get a fixed prefix styled by
        // a rounded span built from the theme red and white, at 30 px. Any other code except "02"
        // yields an empty prefix, so both spans cover zero characters and the title is just the
        // item name. "02" sets the plain name.
        if (!TextUtils.isEmpty(source)) {
            if (!TextUtils.isEmpty(source)) {
                if (!source.equals("02")) {
                    String mString = "";
                    if (source.equals("01")) {
                        mString = "京东优选";
                    } else if (source.equals("03")) {
                        mString = "淘宝优选";
                    }
                    SpannableString mSpannableString = new SpannableString(mString + bean.getItemName());
                    RoundBackgroundColorSpan mRoundBackgroundColorSpan = new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white));
                    mSpannableString.setSpan(mRoundBackgroundColorSpan, 0, mString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    AbsoluteSizeSpan mAbsoluteSizeSpan = new AbsoluteSizeSpan(30);
                    mSpannableString.setSpan(mAbsoluteSizeSpan, 0, mString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    shopIntro.setText(mSpannableString);
                } else {
                    shopIntro.setText(bean.getItemName());
                }
            }
        }
        // The page indicator restarts at "1/n" for the new list size, and the pager listener uses
        // the same list.
        imagePaths = bean.getPaths();
        adapter.updateData(imagePaths);
        imageIndex.setText("1/" + imagePaths.size());
        //网页详情
        String nappintroduction = bean.getNappintroduction();
        // Without an HTML description the placeholder text is shown. Otherwise the HTML is loaded
        // as UTF-8 text with no base URL.
        if (TextUtils.isEmpty(nappintroduction)){
            tvShopInfono.setVisibility(View.VISIBLE);
            shopWeb.setVisibility(View.GONE);
        }else {
            tvShopInfono.setVisibility(View.GONE);
            shopWeb.setVisibility(View.VISIBLE);
            shopWeb.loadDataWithBaseURL(null, nappintroduction, "text/html", "utf-8", null);
        }

        //选中规格
        if (bean.getSpecList() != null && !bean.getSpecList().isEmpty()) {
            // With exactly one SKU, that SKU is selected automatically with quantity 1 and
            // labelled with its specs and "1件". For example, ["Red","L"] gives "Red,L,1件", which
            // gives the stock check in showReceivingAddresses a selection. With several SKUs the
            // user must pick one. getSpecSku must be non-null whenever specList is non-empty.
            if (bean.getSpecSku().size() == 1) {
                ShopDetailsBean.DataBean.SpecSkuBean specSkuBean = bean.getSpecSku().get(0);
                List<String> spec = specSkuBean.getSpec();
                selectSku.setText("");
                for (String s : spec) {
                    selectSku.append(s);
                    selectSku.append(",");
                }
                selectSku.append("1件");
                specSkuBean.setItemNum(1);
                bean.setSelectSku(specSkuBean);
            } else {
                selectSku.setText("请选择规格");
            }
        }
        // Addresses and coupons are requested only after a successful detail, so their callbacks
        // can rely on detailBean. A failed or empty detail returns earlier and requests neither.
        mPresenter.getReveivingAddress();
        mPresenter.getSelectDiscount(bean.getShopId(),bean.getSpuId()); //查询可领取优惠券

    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10011) {
                String fitTimeSpanByNow = DateUtils.getFitTimeSpanByNow(endDate);
                String[] s1 = fitTimeSpanByNow.split(":");
                EndTime.setText(s1[0]);
                EndMinute.setText(s1[1]);
                EndSecond.setText(s1[2]);

                mHandler.sendEmptyMessageDelayed(10011, 1000);
            }
        }
    };


    @Override
    protected void onDestroy() {
        // Clearing every pending message stops the self-rescheduling countdown, so it no longer
        // updates this activity's views after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showItemOut() {
        // Unavailable-item state: shows the base header with its title and back icon, and swaps
        // the detail pane for the out pane.
        rvHeader.setVisibility(View.VISIBLE);
        setTopTitle("商品详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
        llShopDetail.setVisibility(View.GONE);
        llShopOut.setVisibility(View.VISIBLE);

    }

    @Override
    public void showReceivingAddresses(List<UserAddressResponse.DataBean> dataBeans) {
        // The default is the first address whose defaultAddress is 1, otherwise the first in the
        // list, and the whole list is kept for the address popup. With no addresses the label
        // shows the application location string, and defaultAddresses keeps any earlier value.
        boolean flag = false;
        if (dataBeans !=null && dataBeans.size()>0) {
            ListIterator<UserAddressResponse.DataBean> iterator = dataBeans.listIterator();
            while (iterator!=null && iterator.hasNext()){
                UserAddressResponse.DataBean next = iterator.next();
                if (next.getDefaultAddress()==1) {
                    flag = true;
                    defaultAddresses = next;
                    break;
                }
            }
            if (!flag) {
                defaultAddresses = dataBeans.get(0);
            }
            addresses = dataBeans;
            if ( defaultAddresses!=null) {
                addressView.setText(defaultAddresses.getAreaName());
            }
        }else {

            addressView.setText(BaseApplication.getInstance().getAddrStr());
        }
        // With a selected SKU, a one-item list is serialized and checked for stock. The list holds
        // the quantity, the SKU info and the first distribution type, e.g. "a,b" gives "a". When
        // addresses exist it is checked against the default address. Otherwise it is checked
        // against the location string, unless that equals the fixed unable-to-locate text. Without
        // a selection, the buy buttons are enabled and the hint is hidden.
        if (detailBean.getSelectSku() != null) {
            //查询是否有库存
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> json = new ArrayList<>();
            json.add(addOrderItemsBean);
            if (dataBeans != null  && dataBeans.size() >0) {
                if (defaultAddresses != null && detailBean.getSelectSku() != null) {
                    mPresenter.volidItems(defaultAddresses.getAreaId(),GsonUtils.getInstance().toJson(json), newPeople ,defaultAddresses.getDetialAddress().replaceAll("-",""));
                }
            }else {
                if (!TextUtils.equals("无法获取定位",BaseApplication.getInstance().getAddrStr())) {
                    mPresenter.volidItems(BaseApplication.getInstance().getAddrStr().replaceAll("-",""),GsonUtils.getInstance().toJson(json), newPeople );
                }
            }
        } else {
            addCart.setEnabled(true);
            nowBuy.setEnabled(true);
            tvShopHint.setVisibility(View.GONE);
        }
    }


    @Override
    public void setShopEnabled(BaseResult baseResult) {
        // A failed result shows its message both in the hint row and as a toast. The state value
        // then enables or disables add-to-cart, buy-now and the exclusive button together.
        if (!baseResult.isState()) {
            tvShopHint.setText(baseResult.getMsg());
            tvShopHint.setVisibility(View.VISIBLE);
            showMsg(baseResult.getMsg());
        }else {
            tvShopHint.setVisibility(View.GONE);
        }
        addCart.setEnabled(baseResult.isState());
        nowBuy.setEnabled(baseResult.isState());
        buttonBottomExclusive.setEnabled(baseResult.isState());
    }

    @Override
    public void setShopEnabled(int action) {
        // Action 1 adds the selected SKU, with its chosen delivery, to the cart. Action 2 builds a
        // one-shop, one-item order and opens order confirmation. Any other value only hides the
        // hint. Both actions need detailBean.getSelectSku() to be set.
        tvShopHint.setVisibility(View.GONE);
        switch (action) {
            case 1:
                AddOrderItemsBean bean = new AddOrderItemsBean();
                bean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
                bean.setItemId(detailBean.getSelectSku().getSkuInfo());
                bean.setDistributionType(detailBean.getSelectSku().getSelectDistribution());
                mPresenter.addToCart(bean);
                break;
            case 2:
                List<CosOrderShopBean> shopList = new ArrayList<>();
                CosOrderShopBean cosOrderShopBean = new CosOrderShopBean();
                cosOrderShopBean.setShopName(detailBean.getShopName());
                cosOrderShopBean.setShopId(detailBean.getShopId());

                List<CosOrderShopItemsBean> itemsBeans = new ArrayList<>();
                CosOrderShopItemsBean cosOrderShopItemsBean = new CosOrderShopItemsBean();
                ShopDetailsBean.DataBean.SpecSkuBean specSkuBean = detailBean.getSelectSku();
                cosOrderShopItemsBean.setItemId(specSkuBean.getSkuInfo());
                cosOrderShopItemsBean.setItemPrice(specSkuBean.getPrice());
                cosOrderShopItemsBean.setItemPath(specSkuBean.getImagePath());
                cosOrderShopItemsBean.setItemNum(specSkuBean.getItemNum());
                cosOrderShopItemsBean.setActivityType(detailBean.getActivityType()+"");
                cosOrderShopItemsBean.setDelivery(specSkuBean.getSelectDistribution());
                cosOrderShopItemsBean.setSource(detailBean.getSource());
                // Attributes are joined as key:value pairs with commas, and the trailing comma is
                // cut. For example, (color, red) and (size, L) give "color:red,size:L", and no
                // attributes give "".
                String mString = "";
                for (SkuAttribute s : specSkuBean.getAttributes()) {
                    mString += s.getKey() +":"+s.getValue() +",";
                }
                if (TextUtils.isEmpty(mString)) {
                    cosOrderShopItemsBean.setItemType(mString);
                } else {
                    cosOrderShopItemsBean.setItemType(mString.substring(0,mString.length()-1));
                }
                cosOrderShopItemsBean.setItemInfo(detailBean.getItemName());
                itemsBeans.add(cosOrderShopItemsBean);

                cosOrderShopBean.setItems(itemsBeans);
                shopList.add(cosOrderShopBean);
                Bundle bundle = new Bundle();
                // The address is passed only when a saved one is set; a picked area on its own is
                // not forwarded.
                if (defaultAddresses != null) {
                    bundle.putSerializable("defaultAddresses", defaultAddresses);
                }
                bundle.putSerializable("shopList", (Serializable) shopList);
                startActivity(ConfirmOrdersNewActicvity.class, bundle);
                break;
            default:
                break;
        }
    }


    @Override
    public void setSelectDiscount(DiscountBaen discountBaen) {
        discount = discountBaen;
        // Missing or empty data hides the coupon row. Otherwise the first coupon text is shown,
        // and the second line appears only when there are at least two; one coupon shows Discount
        // and hides Discount2.
        if (discountBaen.getData() == null || discountBaen.getData().isEmpty()){
            discountLayout.setVisibility(View.GONE);
        }else {
            discountLayout.setVisibility(View.VISIBLE);
            Discount.setVisibility(View.VISIBLE);
            Discount.setText(discountBaen.getData().get(0).getPreferentialContent());
            if (discountBaen.getData().size()>=2){
                Discount2.setVisibility(View.VISIBLE);
                Discount2.setText(discountBaen.getData().get(1).getPreferentialContent());
            }else {
                Discount2.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void setGetDiscount(ReceiveCouponResponse receiveCouponResponse) {
        // Toasts the remark from a claim result; getData must be non-null.
        showShortToast(receiveCouponResponse.getData().getRemark());
    }

    @Override
    public void setVieBuyingRemind(VieBuyingRemindBean bean) {
        hideProgressBar();
        // On success the detail is requested again with an empty newPeople flag, so the remind
        // label can reflect the new state. On failure the message is shown as a long toast.
        if (bean.isState()) {
            //发送提醒成功，刷新

            mPresenter.itemDetail(itemId,"");
        }else {
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
        }
    }

    //客服
    @Override
    public void setImAccountResponse(ImAccountResponse response) {
        // Opens a one-to-one chat with the returned IM account under a fixed title. It attaches
        // the shop id and a message payload of type 1 that carries the item's id, name, image and
        // price.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(response.getData().getImAccount());
        chatInfo.setChatName("客服");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("shopId",detailBean.getShopId());
        CustomMessageData data = new CustomMessageData();
        data.messgeType = 1;
        data.itemId = detailBean.getItemId();
        data.itemName = detailBean.getItemName();
        data.imagePath = detailBean.getImagePath();
        data.price = detailBean.getPrice();
        intent.putExtra("OrderInfo", data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onSkuSelector(ShopDetailsBean.DataBean.SpecSkuBean specSkuBean, int count, int action) {
        // The chosen count is stored on the SKU and in shopBuyCount, and the label is rebuilt with
        // full-width commas. For example, specs ["Red","L"] with count 2 give "Red，L，2件".
        specSkuBean.setItemNum(count);
        detailBean.setSelectSku(specSkuBean);
        List<String> spec = specSkuBean.getSpec();
        StringBuilder skuBuilder = new StringBuilder();
        for (String s : spec) {
            skuBuilder.append(s);
            skuBuilder.append("，");
        }
        skuBuilder.append(count + "件");
        shopBuyCount = count;
        selectSku.setText(skuBuilder.toString());
        if (detailBean.getSelectSku() != null) {
            // Action -1 re-checks stock for the new selection. It uses the same destination
            // precedence as the tap handlers: saved address, then picked area, then the location
            // string unless it is the unable-to-locate text. Any other action goes straight to
            // setShopEnabled.
            if (action == -1){
                //查询是否有库存
                AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
                addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
                addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
                addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
                List<AddOrderItemsBean> json = new ArrayList<>();
                json.add(addOrderItemsBean);
                if (defaultAddresses != null){
                    mPresenter.volidItems(defaultAddresses.getAreaId(),GsonUtils.getInstance().toJson(json), newPeople ,defaultAddresses.getDetialAddress().replaceAll("-",""));
                }else if (areaDataBean != null){
                    mPresenter.volidItems(areaDataBean.getId(),GsonUtils.getInstance().toJson(json), newPeople ,areaDataBean.getFullName().replaceAll("-",""));
                }else {
                    if (!TextUtils.equals("无法获取定位",BaseApplication.getInstance().getAddrStr())) {
                        mPresenter.volidItems(BaseApplication.getInstance().getAddrStr().replaceAll("-",""), GsonUtils.getInstance().toJson(json), newPeople);
                    }
                }
            }else {
                setShopEnabled(action);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAddressSelect(UserAddressResponse.DataBean defaultAddresses) {
        // Choosing a saved address clears areaDataBean, so every later lookup uses this address.
        // Stock is then re-checked when a SKU is selected.
        this.defaultAddresses = defaultAddresses;
        this.areaDataBean = null;
        addressView.setText(this.defaultAddresses.getAreaName());
        if (detailBean.getSelectSku() != null) {
            //查询是否有库存
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> json = new ArrayList<>();
            json.add(addOrderItemsBean);
            mPresenter.volidItems(this.defaultAddresses.getAreaId(),GsonUtils.getInstance().toJson(json), newPeople ,this.defaultAddresses.getDetialAddress().replaceAll("-",""));
        }
    }

    /**
     * Area picked in the address popup in place of a saved address; set only by onAreaDataSelect
     * and cleared by onAddressSelect.
     */
    private AreaDataBean areaDataBean;
    @Override
    public void onAreaDataSelect(AreaDataBean areaDataBean) {
        // Mirror of onAddressSelect: the picked area replaces the saved address and the label
        // shows its full name. Stock is re-checked with the area id and the dash-free name.
        this.areaDataBean = areaDataBean;
        this.defaultAddresses = null;
        addressView.setText(areaDataBean.getFullName());
        if (detailBean.getSelectSku() != null) {
            //查询是否有库存
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> json = new ArrayList<>();
            json.add(addOrderItemsBean);
            mPresenter.volidItems(areaDataBean.getId(),GsonUtils.getInstance().toJson(json), newPeople ,areaDataBean.getFullName().replaceAll("-",""));
        }
    }

    /*
     获取虚拟键盘高度
     * */
    public static int getNavigationBarHeight(Context activity) {
        // Returns 0 when no bar is detected or the system dimen "navigation_bar_height" is
        // missing, otherwise that dimen's pixel size.
        int result = 0;
        if (hasNavBar(activity)) {
            Resources res = activity.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        LogUtils.e("虚拟键盘高度" + result);
        return result;
    }

    /**
     * 检查是否存在虚拟按键栏
     */
    @SuppressLint("NewApi")
    public static boolean hasNavBar(Context context) {
        // For one manufacturer a bar is present when real and usable display metrics differ in
        // either dimension; e.g. a real height of 2340 against a usable 2210 gives true. For
        // another manufacturer, and for other devices below API 17, a bar is assumed when there is
        // neither a permanent menu key nor a hardware back key. Other devices from API 17 compare
        // the heights from getSize and getRealSize.
        if (TextUtils.equals(DeviceUtils.getManufacturer(), "HUAWEI")) {
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
        } else if (TextUtils.equals(DeviceUtils.getManufacturer(), "Xiaomi")) {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                WindowManager windowManager = (WindowManager) context
                        .getSystemService(Context.WINDOW_SERVICE);
                Display d = windowManager.getDefaultDisplay();
                Point point = new Point();
                Point point1 = new Point();
                d.getSize(point);
                d.getRealSize(point1);
                int realHeight = point1.y;
                int displayHeight = point.y;
                return realHeight != displayHeight;
            } else {
                boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
                boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
                return !hasMenuKey && !hasBackKey;
            }
        }
    }

    @Override
    public void onSelectedDiscount(PreferentialListBean bean) {//领取优惠券
        // Claims the chosen coupon by its id through the presenter.
        mPresenter.getGetDiscount(bean.getId());
    }

    private void showSelectItemSpuDialog (String addrStr,@NonNull ShopDetailsBean.DataBean detailBean, int itemCount, int type, String areaId, String newPeople){
        // Builds the spec dialog in the given mode, with the address text, starting count, item
        // and area id, and this activity as the SKU listener. The newPeople flag is set only when
        // non-empty, so null and "" behave alike.
        CosSelectItemSpuDialog.Builder dialog = new CosSelectItemSpuDialog.Builder(this, type);
        dialog.setAddress(addrStr)
                .setCount(itemCount)
                .setDetailBean(detailBean)
                .setUserAreaId(areaId)
                .setListener(this);
        if (!TextUtils.isEmpty(newPeople)) {
            dialog.setNewPeople(newPeople);
        }
        CosSelectItemSpuDialog cosSelectItemSpuDialog = dialog.create();
         cosSelectItemSpuDialog.show();
    }




}
