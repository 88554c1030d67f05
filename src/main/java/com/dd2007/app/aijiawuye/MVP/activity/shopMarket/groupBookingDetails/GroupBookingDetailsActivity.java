/*
 * Shows one group-buy product page and turns the shopper's choices into an order hand-off.
 * onCreate reads the item id, initEvents asks the presenter for the detail, and
 * setGroupBookingitemDetail fills the views before firing the follow-up requests: open groups,
 * saved addresses, discounts and a saleability check. The presenter answers through the set* view
 * callbacks, while the popups and the SKU dialog answer through the listener methods. The product,
 * the chosen address or area, the quantity, the open groups and the group being joined are kept in
 * fields, so every later click works from them. A SKU choice either re-runs the saleability check
 * or builds a one-shop, one-item list and opens the order confirmation screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails;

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
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.Spannable;
import android.text.SpannableString;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders.ConfirmOrdersNewActicvity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo.StoreInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopImagesAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CustomMessageData;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.JudgeGroupFinishBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ReceiveCouponResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.aijiawuye.tools.DateUtils;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.RoundBackgroundColorSpan;
import com.dd2007.app.aijiawuye.view.dialog.CosSelectItemSpuDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.BasePopupWindow;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectAddressPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectAllGroupPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectDiscountPopup;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Besides the MVP view contract, the activity also listens for address, SKU, discount and
 * group-list events, so every popup and dialog reports back to the methods below.
 */
public class GroupBookingDetailsActivity extends BaseActivity<GroupBookingDetailsContract.View, GroupBookingDetailsPresenter> implements GroupBookingDetailsContract.View, CosSelectAddressPopup.OnAddressSelectListener, CosSelectItemSpuDialog.OnSkuSelectorListener, CosSelectDiscountPopup.SelectDiscountListener, CosSelectAllGroupPopup.attendGroup {

    /**
     * View fields are injected by ButterKnife from the layout ids, and the set* callbacks and
     * click handler write to them directly.
     */
    @BindView(R.id.GroupBookingDetails_shopImages)
    ViewPager shopImages;
    @BindView(R.id.GroupBookingDetails_imageIndex)
    TextView imageIndex;
    @BindView(R.id.GroupBookingDetails_shopIntro)
    TextView shopIntro;
    @BindView(R.id.GroupBookingDetails_price)
    TextView price;
    @BindView(R.id.GroupBookingDetails_originalPrice)
    TextView originalPrice;
    @BindView(R.id.GroupBookingDetails_sealCount)
    TextView sealCount;
    @BindView(R.id.GroupBookingDetails_activityType)
    TextView activityType;
    @BindView(R.id.GroupBookingDetails_destinationLayout)
    LinearLayout destinationLayout;
    @BindView(R.id.GroupBookingDetails_address)
    TextView addressView;
    @BindView(R.id.GroupBookingDetails_freightLayout)
    LinearLayout freightLayout;
    @BindView(R.id.GroupBookingDetails_shopLayout)
    LinearLayout shopLayout;
    @BindView(R.id.GroupBookingDetails_shopWeb)
    WebView shopWeb;
    @BindView(R.id.GroupBookingDetails_tv_shop_infono)
    TextView tv_shop_infono;
    @BindView(R.id.GroupBookingDetails_startAlone)
    LinearLayout startAlone;
    @BindView(R.id.GroupBookingDetails_startAlone_Price)
    TextView startAlonePrice;
    @BindView(R.id.GroupBookingDetails_selectSku)
    TextView selectSku;
    @BindView(R.id.GroupBookingDetails_discountLayout)
    LinearLayout discountLayout;
    @BindView(R.id.GroupBookingDetails_specificationsLayout)
    LinearLayout specificationsLayout;
    @BindView(R.id.GroupBookingDetails_transparent_back)
    ImageView transparent_back;
    @BindView(R.id.GroupBookingDetails_transparent_collection)
    ImageView transparent_collection;
    @BindView(R.id.GroupBookingDetails_transparent_share)
    ImageView transparent_share;
    @BindView(R.id.GroupBookingDetails_transparentTitleLayout)
    FrameLayout transparentTitleLayout;
    @BindView(R.id.GroupBookingDetails_scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.GroupBookingDetails_group_item)
    LinearLayout group_item;
    @BindView(R.id.GroupBookingDetails_serviceLayout)
    LinearLayout serviceLayout;
    @BindView(R.id.GroupBookingDetails_iv_user_icon)
    CircleImageView iv_user_icon;
    @BindView(R.id.GroupBookingDetails_iv_user_name)
    TextView iv_user_Name;
    @BindView(R.id.GroupBookingDetails_iv_user_count)
    TextView iv_user_Count;
    @BindView(R.id.GroupBookingDetails_iv_user_Timewait)
    TextView iv_user_Timewait;
    @BindView(R.id.GroupBookingDetails_tv_shop_hint)
    TextView tv_shop_hint;
    @BindView(R.id.GroupBookingDetails_aloneBuy_Price)
    TextView aloneBuyPrice;
    @BindView(R.id.GroupBookingDetails_cartLayout)
    LinearLayout cartLayout;
    @BindView(R.id.GroupBookingDetails_aloneBuy)
    LinearLayout aloneBuy;
    @BindView(R.id.GroupBookingDetails_group_Discount)
    TextView Discount;
    @BindView(R.id.GroupBookingDetails_group_Discount2)
    TextView Discount2;
    @BindView(R.id.GroupBookingDetails_checkAll)
    TextView checkAll;
    @BindView(R.id.GroupBookingDetails_tv_info_title)
    TextView tv_info_title;
    @BindView(R.id.GroupBookingDetails_attend)
    TextView attend;


    /**
     * Full saved-address list passed to the address popup; it stays null until
     * setGroupBookingReceivingAddresses gets a non-empty list.
     */
    private List<UserAddressResponse.DataBean> addresses;
    /**
     * Saved address currently used for checks and orders. onAreaDataSelect nulls it, and
     * onAddressSelect nulls areaDataBean, so at most one of the two is set at a time.
     */
    private UserAddressResponse.DataBean defaultAddresses;
    /**
     * Product detail; null until setGroupBookingitemDetail accepts a response. The click handlers
     * check for null, but the address and SKU callbacks assume it is already set.
     */
    private ShopDetailsBean.DataBean detailBean;
    private ShopImagesAdapter adapter;
    /**
     * Image list the pager listener reads to show "current/total"; it is set only when the detail
     * arrives.
     */
    private List<ShopDetailsBean.DataBean.PathsBean> imagePaths;
    /**
     * Item id taken from the launching intent's "itemId" extra and sent with the detail request.
     */
    private String itemId;


    /**
     * Purchase quantity. It starts at 1, is replaced by the count from onSkuSelector, and is
     * passed back as the dialog's starting count and in the initial saleability check.
     */
    private int shopBuyCount = 1;
    /**
     * Last discount response, kept so the discount row can open the popup with its list; null
     * until the response arrives.
     */
    private DiscountBaen discount;
    /**
     * Area picked in the address popup instead of a saved address, used as the second choice after
     * defaultAddresses.
     */
    private AreaDataBean areaDataBean;
    /**
     * Open-group response. Its first entry feeds the group card, the attend button and the join
     * flow.
     */
    private InGroupBean inGroup;
    /**
     * End time of the first open group, read again on every countdown tick.
     */
    private String endTime;
    /**
     * Id of the group being joined. onAttendGroup sets it before the SKU dialog opens, and Group()
     * sends it as "JoinAssembleId".
     */
    private String AttendGroupId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The id is read here so that initEvents can pass it to the presenter.
        itemId = getIntent().getStringExtra("itemId");
        setBackNet(false);
        setView(R.layout.activity_group_booking_details);
    }

    @Override
    protected GroupBookingDetailsPresenter createPresenter() {
        return new GroupBookingDetailsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        // The base header is hidden because this layout carries its own transparent title bar with
        // back, collect and share buttons.
        rvHeader.setVisibility(View.GONE);
        // The adapter starts with one empty image entry so the pager has a page before data
        // arrives; updateData replaces it later.
        List<ShopDetailsBean.DataBean.PathsBean> paths = new ArrayList<>();
        paths.add(new ShopDetailsBean.DataBean.PathsBean());
        adapter = new ShopImagesAdapter(this, paths);
        shopImages.setAdapter(adapter);
        shopImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page positions start at 0, so the third of five images reads "3/5".
                imageIndex.setText((position + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        adapter.setOnImageClickListener(new ShopImagesAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> paths, int position) {
                Bundle bundle = new Bundle();
                // putSerializable takes a Serializable, so the adapter's list is cast before it
                // goes into the bundle for the full-screen viewer.
                bundle.putSerializable("images", (Serializable) paths);
                bundle.putInt("position", position);
                bundle.putString("image_list", "image");
                startActivity(ImageShowActivity.class, bundle);
            }
        });
        initWebView();
    }


    @Override
    protected void initEvents() {
        // Starts the loading chain; everything else on the page waits for the detail reply.
        mPresenter.getGroupBookingitemDetail(itemId);
    }

    public void initWebView() {
        WebSettings webSettings = shopWeb.getSettings();
        // JavaScript, wide viewport and overview mode let the HTML description render scaled to
        // the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        // SINGLE_COLUMN reflows content into one column, so wide description HTML does not need
        // sideways scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
    }


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                // The text is worked out fresh from endTime each tick rather than counted down, so
                // a late tick cannot build up drift.
                String timeSpanByNow = DateUtils.getFitTimeSpanByNow(endTime);
                iv_user_Timewait.setText("剩余" + timeSpanByNow);
                // 每隔1s更新界面
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clears every pending message, including the self-reposting 1001, so the loop stops once
        // the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setGroupBookingitemDetail(ShopDetailsBean.DataBean groupBookingitemDetail) {
        showProgressBar();
        // A reply with no item name counts as a failure: a toast is shown and no field or view
        // changes.
        if (groupBookingitemDetail == null || TextUtils.isEmpty(groupBookingitemDetail.getItemName())) {
            ToastUtils.showShort("获取详情失败！");
            return;
        }
        // Stored before the follow-up requests, because their callbacks and queryCommodityPutable
        // all read detailBean.
        detailBean = groupBookingitemDetail;
        String source = groupBookingitemDetail.getSource();

        // With an empty source the title view is not set at all.
        if (!TextUtils.isEmpty(source)) {
            if (!TextUtils.isEmpty(source)) {
                // Source "02" shows the plain name. Other sources get a prefix label: "01" and
                // "03" map to fixed labels, and any other value gets an empty label, which makes
                // the spans zero-length.
                if (!source.equals("02")) {       //京东 淘宝
                    String sourceInfo = "";
                    if (source.equals("01")) {
                        sourceInfo = "京东优选";
                    } else if (source.equals("03")) {
                        sourceInfo = "淘宝优选";
                    }
                    SpannableString spannableString = new SpannableString(sourceInfo + groupBookingitemDetail.getItemName());
                    // Both spans cover [0, label length), so only the label gets the rounded red
                    // background and the 30px size, not the item name.
                    spannableString.setSpan(new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white)), 0, sourceInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new AbsoluteSizeSpan(30), 0, sourceInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    shopIntro.setText(spannableString);
                } else {
                    shopIntro.setText(groupBookingitemDetail.getItemName());
                }
            }

        }
        //价格
        price.setText("¥" + groupBookingitemDetail.getPrice());
        //人团
        activityType.setText(groupBookingitemDetail.getGroupNumber() + "人团");
        //原价
        if (Double.valueOf(groupBookingitemDetail.getOriPrice()) == 0) {
            originalPrice.setVisibility(View.GONE);
        } else {
            originalPrice.setVisibility(View.VISIBLE);
            originalPrice.setText("¥" + groupBookingitemDetail.getOriPrice());
            // setPaintFlags replaces the existing flags, so anti-aliasing is set again together
            // with the strike-through.
            originalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        //月销量
        sealCount.setText("月销" + groupBookingitemDetail.getMonthSales());
        //图片
        imagePaths = groupBookingitemDetail.getPaths();
        adapter.updateData(imagePaths);
        // The counter is reset to the first page of the new list, for example "1/4" for four
        // images.
        imageIndex.setText("1/" + imagePaths.size());
        //详情

        String nappintroduction = groupBookingitemDetail.getNappintroduction();

        startAlonePrice.setText(groupBookingitemDetail.getActivityPrice() + "");
        aloneBuyPrice.setText(groupBookingitemDetail.getSinglePrice() + "");

        // An empty description shows the placeholder text instead of the WebView. Otherwise the
        // HTML string is loaded with a null base URL.
        if (TextUtils.isEmpty(nappintroduction)) {
            tv_shop_infono.setVisibility(View.VISIBLE);
            shopWeb.setVisibility(View.GONE);
        } else {
            tv_shop_infono.setVisibility(View.GONE);
            shopWeb.setVisibility(View.VISIBLE);
            shopWeb.loadDataWithBaseURL(null, nappintroduction, "text/html", "utf-8", null);
        }
        String spuId = groupBookingitemDetail.getSpuId();
        // The open groups for this SPU come back in setQueryInGroup, which fills the group card.
        mPresenter.getQueryInGroup(spuId);

        //规格
        if (groupBookingitemDetail.getSpecList() != null && !groupBookingitemDetail.getSpecList().isEmpty()) {
            // With exactly one SKU it is chosen for the shopper at quantity 1. Specs ["Red","L"]
            // give the label "Red,L,1件". Later saleability checks and order buttons then have a
            // selection without opening the dialog.
            if (groupBookingitemDetail.getSpecSku().size() == 1) {
                ShopDetailsBean.DataBean.SpecSkuBean specSkuBean = groupBookingitemDetail.getSpecSku().get(0);
                List<String> spec = specSkuBean.getSpec();
                selectSku.setText("");
                for (String s : spec) {
                    selectSku.append(s);
                    selectSku.append(",");
                }
                selectSku.append("1件");
                specSkuBean.setItemNum(1);
                groupBookingitemDetail.setSelectSku(specSkuBean);
            } else {
                // With several SKUs nothing is selected, so the address callback and
                // queryCommodityPutable skip their checks until the dialog returns a choice.
                selectSku.setText("请选择规格");
            }
        }

        // The address reply runs its own saleability check once a SKU is selected.
        mPresenter.getGroupBookingReveivingAddress();
        // 获取优惠
        mPresenter.getSelectDiscount(groupBookingitemDetail.getShopId(), groupBookingitemDetail.getSpuId());
        // This runs right away, before the address reply, so it usually falls back to the area or
        // the located address rather than a saved one.
        queryCommodityPutable();
        hideProgressBar();
    }

    @Override
    public void setGroupBookingReceivingAddresses(List<UserAddressResponse.DataBean> userAddressBeans) {
        // The first entry flagged defaultAddress == 1 wins; if none is flagged, the first entry is
        // used. For [A(0), B(1), C(1)], B is picked.
        boolean isHas = false;
        if (userAddressBeans != null && userAddressBeans.size() > 0) {
            ListIterator<UserAddressResponse.DataBean> dataBeanListIterator = userAddressBeans.listIterator();
            while (dataBeanListIterator.hasNext()) {
                UserAddressResponse.DataBean next = dataBeanListIterator.next();
                if (next.getDefaultAddress() == 1) {
                    isHas = true;
                    defaultAddresses = next;
                    break;
                }
            }
            if (!isHas) {
                defaultAddresses = userAddressBeans.get(0);
            }
            addresses = userAddressBeans;
            if (defaultAddresses != null) {
                addressView.setText(defaultAddresses.getAreaName());
            }
        } else {
            // With no saved addresses the app's location text is shown, and defaultAddresses keeps
            // whatever value it had.
            addressView.setText(BaseApplication.getInstance().getAddrStr());
        }
        // The check sends one item at the SKU's quantity and its skuInfo id. The distribution type
        // is the first of the comma list, so "1,2" sends "1".
        if (detailBean.getSelectSku() != null) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> items = new ArrayList<>();
            items.add(addOrderItemsBean);
            // Saved addresses use the three-argument check with area id and address minus hyphens.
            // Otherwise the location text, minus hyphens, goes to the two-argument form, unless it
            // equals the "cannot locate" marker.
            if (userAddressBeans != null && userAddressBeans.size() > 0) {
                if (defaultAddresses != null) {
                    if (detailBean.getSelectSku() != null) {
                        mPresenter.getGroupBookingvolidItems(defaultAddresses.getAreaId(), GsonUtils.getInstance().toJson(items), defaultAddresses.getDetialAddress().replaceAll("-", ""));
                    }
                }
            } else {
                if (!TextUtils.equals("无法获取定位", BaseApplication.getInstance().getAddrStr())) {
                    mPresenter.getGroupBookingvolidItems(BaseApplication.getInstance().getAddrStr().replaceAll("-", ""), GsonUtils.getInstance().toJson(items));
                }
            }


        }
    }

    //是否可售
    @SuppressLint("ResourceAsColor")
    @Override
    public void setGroupBookingShopEnabled(BaseResult baseResult) {
    }

    /**
     * Dispatches on the code from the SKU dialog: 3 buys alone, 6 starts a group, 7 joins a group.
     * Code 0 and any other code only hide the hint.
     */
    @Override
    public void setGroupBookingShopEnabled(int canSell) {
        tv_shop_hint.setVisibility(View.GONE);
        switch (canSell) {
            case 0://不可购买
                break;
            case 3://单买
                // Builds a one-shop list holding one item from the selected SKU and opens the
                // confirmation screen with it under "shopList".
                List<CosOrderShopBean> shopBeans3 = new ArrayList<>();
                CosOrderShopBean shopBean3 = new CosOrderShopBean();
                shopBean3.setShopName(detailBean.getShopName());
                shopBean3.setShopId(detailBean.getShopId());
                List<CosOrderShopItemsBean> shopItemsBeans3 = new ArrayList<>();
                CosOrderShopItemsBean shopItemsBean3 = new CosOrderShopItemsBean();
                ShopDetailsBean.DataBean.SpecSkuBean specSkuBean3 = detailBean.getSelectSku();
                shopItemsBean3.setItemId(specSkuBean3.getSkuInfo());
                // A solo purchase uses the SKU's single price and activity type "0", unlike the
                // group branches.
                shopItemsBean3.setItemPrice(specSkuBean3.getSinglePrice());
                shopItemsBean3.setItemPath(specSkuBean3.getImagePath());
                shopItemsBean3.setItemNum(specSkuBean3.getItemNum());
                shopItemsBean3.setActivityType("0");
                shopItemsBean3.setDelivery(specSkuBean3.getSelectDistribution());
                shopItemsBean3.setSource(detailBean.getSource());
                String type = "";
                // Attributes become "key:value" pairs joined by commas, with the trailing comma
                // cut off: Color:Red and Size:L give "Color:Red,Size:L". No attributes give "".
                for (SkuAttribute attribute : specSkuBean3.getAttributes()) {
                    type += attribute.getKey() + ":" + attribute.getValue() + ",";
                }
                if (TextUtils.isEmpty(type)) {
                    shopItemsBean3.setItemType(type);
                } else {
                    shopItemsBean3.setItemType(type.substring(0, type.length() - 1));
                }
                shopItemsBean3.setItemInfo(detailBean.getItemName());
                shopItemsBeans3.add(shopItemsBean3);
                shopBean3.setItems(shopItemsBeans3);

                shopBeans3.add(shopBean3);

                Bundle bundle3 = new Bundle();
                // Only a saved address goes into the bundle; a chosen area is not passed to the
                // confirmation screen.
                if (defaultAddresses != null) {
                    bundle3.putSerializable("defaultAddresses", defaultAddresses);
                }
                bundle3.putSerializable("shopList", (Serializable) shopBeans3);
                startActivity(ConfirmOrdersNewActicvity.class, bundle3);
                break;
            case 6://建团
                List<CosOrderShopBean> shopBeans6 = new ArrayList<>();
                CosOrderShopBean shopBean6 = new CosOrderShopBean();
                shopBean6.setShopName(detailBean.getShopName());
                shopBean6.setShopId(detailBean.getShopId());
                List<CosOrderShopItemsBean> shopItemsBeans6 = new ArrayList<>();
                CosOrderShopItemsBean shopItemsBean6 = new CosOrderShopItemsBean();
                ShopDetailsBean.DataBean.SpecSkuBean specSkuBean6 = detailBean.getSelectSku();

                shopItemsBean6.setItemId(specSkuBean6.getSkuInfo());
                // Starting a group uses the SKU's group price and the detail's own activity type
                // instead of "0".
                shopItemsBean6.setItemPrice(specSkuBean6.getPrice());
                shopItemsBean6.setItemPath(specSkuBean6.getImagePath());
                shopItemsBean6.setItemNum(specSkuBean6.getItemNum());
                shopItemsBean6.setActivityType(detailBean.getActivityType() + "");
                shopItemsBean6.setDelivery(specSkuBean6.getSelectDistribution());
                shopItemsBean6.setSource(detailBean.getSource());
                String type6 = "";
                for (SkuAttribute attribute : specSkuBean6.getAttributes()) {
                    type6 += attribute.getKey() + ":" + attribute.getValue() + ",";
                }
                if (TextUtils.isEmpty(type6)) {
                    shopItemsBean6.setItemType(type6);
                } else {
                    shopItemsBean6.setItemType(type6.substring(0, type6.length() - 1));
                }
                shopItemsBean6.setItemInfo(detailBean.getItemName());
                shopItemsBeans6.add(shopItemsBean6);
                shopBean6.setItems(shopItemsBeans6);

                shopBeans6.add(shopBean6);

                Bundle bundle6 = new Bundle();
                if (defaultAddresses != null) {
                    bundle6.putSerializable("defaultAddresses", defaultAddresses);
                }
                bundle6.putSerializable("shopList", (Serializable) shopBeans6);
                startActivity(ConfirmOrdersNewActicvity.class, bundle6);
                break;
            case 7://参团
                // Joining reuses the group-order build in Group(), which also adds the join id.
                Group();
                break;
        }


    }
    //参团
    private void Group() {
        // Builds the same one-item list as the start-group branch. It also sends activityType "4"
        // and the id that onAttendGroup stored, so the order is tied to that group.
        List<CosOrderShopBean> shopBeans7 = new ArrayList<>();
        CosOrderShopBean shopBean7 = new CosOrderShopBean();
        shopBean7.setShopName(detailBean.getShopName());
        shopBean7.setShopId(detailBean.getShopId());
        List<CosOrderShopItemsBean> shopItemsBeans7 = new ArrayList<>();
        CosOrderShopItemsBean shopItemsBean7 = new CosOrderShopItemsBean();
        ShopDetailsBean.DataBean.SpecSkuBean specSkuBean7 = detailBean.getSelectSku();

        shopItemsBean7.setItemId(specSkuBean7.getSkuInfo());
        shopItemsBean7.setItemPrice(specSkuBean7.getPrice());
        shopItemsBean7.setItemPath(specSkuBean7.getImagePath());
        shopItemsBean7.setItemNum(specSkuBean7.getItemNum());
        shopItemsBean7.setActivityType(detailBean.getActivityType() + "");
        shopItemsBean7.setDelivery(specSkuBean7.getSelectDistribution());
        shopItemsBean7.setSource(detailBean.getSource());
        String type7 = "";
        for (SkuAttribute attribute : specSkuBean7.getAttributes()) {
            type7 += attribute.getKey() + ":" + attribute.getValue() + ",";
        }
        if (TextUtils.isEmpty(type7)) {
            shopItemsBean7.setItemType(type7);
        } else {
            shopItemsBean7.setItemType(type7.substring(0, type7.length() - 1));
        }
        shopItemsBean7.setItemInfo(detailBean.getItemName());
        shopItemsBeans7.add(shopItemsBean7);
        shopBean7.setItems(shopItemsBeans7);

        shopBeans7.add(shopBean7);

        Bundle bundle7 = new Bundle();
        if (defaultAddresses != null) {
            bundle7.putSerializable("defaultAddresses", defaultAddresses);
        }
        bundle7.putSerializable("shopList", (Serializable) shopBeans7);
        // The extra activityType and JoinAssembleId extras go only with joins; solo and
        // start-group orders do not put them.
        bundle7.putString("activityType", "4");
        bundle7.putString("JoinAssembleId", AttendGroupId);
        startActivity(ConfirmOrdersNewActicvity.class, bundle7);

    }

    @Override
    public void setSelectDiscount(DiscountBaen discount) {
        // The response is kept for the discount popup. An empty list hides the row; otherwise up
        // to the first two offer texts are shown, and the second line is hidden when only one
        // exists.
        this.discount = discount;
        if (discount.getData() == null || discount.getData().isEmpty()) {
            discountLayout.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            Discount.setVisibility(View.VISIBLE);
            Discount.setText(discount.getData().get(0).getPreferentialContent());
            if (discount.getData().size() >= 2) {
                Discount2.setVisibility(View.VISIBLE);
                Discount2.setText(discount.getData().get(1).getPreferentialContent());
            } else {
                Discount2.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void setGetDiscount(ReceiveCouponResponse result) {
        if (result != null) {
            // The claim result's remark is shown as a toast; a null result shows nothing.
            showShortToast(result.getData().getRemark());
        }
    }

    //查询团信息
    @SuppressLint("SetTextI18n")
    @Override
    public void setQueryInGroup(InGroupBean inGroup) {
        // The group card appears only when there is at least one open group, and it shows the
        // first one.
        if (inGroup != null && !inGroup.getData().isEmpty()) {
            group_item.setVisibility(View.VISIBLE);
            List<InGroupBean.DataBean> data = inGroup.getData();
            if (data.size() != 0) {
                this.inGroup = inGroup;
                String image = data.get(0).getHeadImgUrl();
                String NickName = data.get(0).getOriginatorName();
                int badSeveralPeople = data.get(0).getBadSeveralPeople();
                endTime = data.get(0).getEndTime();

                if (image != null) {
                    Glide.with(this).load(image).into(iv_user_icon);
                }
                // The starter's name is masked to its first character plus "**", so "Alice" shows
                // as "A**".
                char c = NickName.charAt(0);
                iv_user_Name.setText(c + "**");
                iv_user_Count.setText("还差" + badSeveralPeople + "人成团");
                String timeSpanByNow = DateUtils.getFitTimeSpanByNow(endTime);
                iv_user_Timewait.setText("剩余" + timeSpanByNow);
                // 每隔1s更新界面
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            } else {
                group_item.setVisibility(View.GONE);
            }
        } else {
            group_item.setVisibility(View.GONE);
        }

    }

    @Override
    public void setJudgeGroupFinish(JudgeGroupFinishBean baseResult) {
        // A positive state joins the first stored group through onAttendGroup; otherwise the
        // server's message is shown. inGroup is set here because the attend button only fires once
        // it exists.
        if (baseResult.getData().isState()) {
            List<InGroupBean.DataBean> data = inGroup.getData();
            if (data.size() != 0) {
                InGroupBean.DataBean dataBean = data.get(0);

                if (dataBean != null) {
                    onAttendGroup(dataBean);
                }
            }
        } else {
            showMsg(baseResult.getMsg());
        }
    }


    @Override
    public void setImAccountResponse(ImAccountResponse imAccountResponse) {
        // Opens a one-to-one chat with the returned account under a fixed customer-service title,
        // with the shop id attached.
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(imAccountResponse.getData().getImAccount());
        chatInfo.setChatName("客服");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("shopId", detailBean.getShopId());
        //定制消息数据
        CustomMessageData customMessageData = new CustomMessageData();
        customMessageData.messgeType = 1;
        customMessageData.itemId = detailBean.getItemId();
        customMessageData.itemName = detailBean.getItemName();
        customMessageData.imagePath = detailBean.getImagePath();
        customMessageData.price = detailBean.getPrice();

        intent.putExtra("OrderInfo", customMessageData);

        // The NEW_TASK flag is added because the intent is built from getContext() rather than the
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick({R.id.GroupBookingDetails_transparent_back, R.id.GroupBookingDetails_transparent_collection, R.id.GroupBookingDetails_transparent_share, R.id.GroupBookingDetails_shopLayout, R.id.GroupBookingDetails_destinationLayout, R.id.GroupBookingDetails_freightLayout, R.id.GroupBookingDetails_startAlone, R.id.GroupBookingDetails_aloneBuy, R.id.GroupBookingDetails_specificationsLayout, R.id.GroupBookingDetails_discountLayout, R.id.GroupBookingDetails_serviceLayout, R.id.GroupBookingDetails_cartLayout, R.id.GroupBookingDetails_checkAll, R.id.GroupBookingDetails_attend})
    public void onViewClicked(View view) {
        // Only the address, discount and all-groups cases fill popupWindow; the block after the
        // switch shows it. Any id outside the annotated list throws.
        BasePopupWindow popupWindow = null;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.GroupBookingDetails_transparent_back:
                finish();
                break;
            case R.id.GroupBookingDetails_shopLayout:
                bundle = new Bundle();
                bundle.putString("shopId", detailBean.getShopId());
                startActivity(StoreInfoActivity.class, bundle);
                break;
            case R.id.GroupBookingDetails_destinationLayout:
                // A chosen area is preferred over the saved address as the popup's starting
                // selection.
                if (areaDataBean != null) {
                    popupWindow = new CosSelectAddressPopup(this, addresses, areaDataBean);
                } else {
                    popupWindow = new CosSelectAddressPopup(this, addresses, defaultAddresses);
                }
                ((CosSelectAddressPopup) popupWindow).setOnAddressSelectListener(this);
                break;
            case R.id.GroupBookingDetails_freightLayout:
                showMsg("该功能暂未开放");
                break;
//            拼单
            case R.id.GroupBookingDetails_startAlone: {
                if (detailBean == null) {
                    return;
                }
                if (detailBean.getSpecList() == null || detailBean.getSpecList().isEmpty()) {
                    showMsg("商品不可售");
                } else {
                    String address;
                    String userAreaId = "";

                    if (defaultAddresses != null) {
                        address = defaultAddresses.getDetialAddress().replaceAll("-", "");
                        userAreaId = defaultAddresses.getAreaId();
                    } else {
                        if (areaDataBean != null) {
                            address = areaDataBean.getFullName().replaceAll("-", "");
                            userAreaId = areaDataBean.getId();
                        } else {
                            address = "";
                            // With neither address nor area, the location text minus hyphens is
                            // passed as the area id and the address is empty.
                            userAreaId = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                        }
                    }
                    showSelectItemSpuDialog(address, detailBean, shopBuyCount, 6, userAreaId, "");
                }
            }
            break;
//            单独购买
            case R.id.GroupBookingDetails_aloneBuy: {
                if (detailBean == null) {
                    return;
                }
                if (detailBean.getSpecList() == null || detailBean.getSpecList().isEmpty()) {
                    showMsg("商品不可售");
                } else {
                    String address;
                    String userAreaId = "";

                    if (defaultAddresses != null) {
                        address = defaultAddresses.getDetialAddress().replaceAll("-", "");
                        userAreaId = defaultAddresses.getAreaId();
                    } else {
                        if (areaDataBean != null) {
                            address = areaDataBean.getFullName().replaceAll("-", "");
                            userAreaId = areaDataBean.getId();
                        } else {
                            address = "";
                            userAreaId = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                        }
                    }
                    showSelectItemSpuDialog(address, detailBean, shopBuyCount, 3, userAreaId, "");
                }
            }
            break;
            case R.id.GroupBookingDetails_specificationsLayout:
                if (detailBean == null) {
                    return;
                }
                // An empty spec list makes this row do nothing; otherwise the dialog opens as type
                // 5.
                if (detailBean.getSpecList() == null || detailBean.getSpecList().isEmpty()) {

                } else {
                    String address;
                    String userAreaId = "";

                    if (defaultAddresses != null) {
                        address = defaultAddresses.getDetialAddress().replaceAll("-", "");
                        userAreaId = defaultAddresses.getAreaId();
                    } else {
                        if (areaDataBean != null) {
                            address = areaDataBean.getFullName().replaceAll("-", "");
                            userAreaId = areaDataBean.getId();
                        } else {
                            address = "";
                            userAreaId = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                        }
                    }
                    showSelectItemSpuDialog(address, detailBean, shopBuyCount, 5, userAreaId, "");
                }

                break;
//            透明标题栏收藏
            case R.id.GroupBookingDetails_transparent_collection:
                showMsg("该功能暂未开放");
                break;
//            透明标题栏分享
            case R.id.GroupBookingDetails_transparent_share:
                showMsg("该功能暂未开放");
                break;
            case R.id.GroupBookingDetails_discountLayout:
                // Before the discount response arrives the row does nothing.
                if (discount == null) {
                    return;
                }
                List<PreferentialListBean> data = discount.getData();
                popupWindow = new CosSelectDiscountPopup(this, data);
                ((CosSelectDiscountPopup) popupWindow).setListener(this);
                break;

            case R.id.GroupBookingDetails_serviceLayout://客服
                if (detailBean == null) {
                    return;
                }
                mPresenter.queryUserRelation(detailBean.getShopId());
                break;

            case R.id.GroupBookingDetails_cartLayout:
                startActivity(ShoppingCartActivity.class);
                break;
            case R.id.GroupBookingDetails_checkAll:
//                查看全部团购
                if (inGroup != null) {
                    List<InGroupBean.DataBean> data1 = inGroup.getData();
                    if (data1.size() != 0) {
                        popupWindow = new CosSelectAllGroupPopup(this, data1);
                        ((CosSelectAllGroupPopup) popupWindow).setListener(this);
                    }
                }
                break;
            case R.id.GroupBookingDetails_attend:
                if (inGroup != null) {
                    // The first group's id goes with the check. setJudgeGroupFinish joins that
                    // same first entry only on a positive state.
                    String id = inGroup.getData().get(0).getId();
                    mPresenter.getJudgeGroupFinish(id, "");
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
        if (popupWindow != null) {
            popupWindow.setClippingEnabled(false);
            // The popup is shown at the bottom, lifted by the navigation bar height, with clipping
            // off so it can be placed over the bar area.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(GroupBookingDetailsActivity.this));
        }
    }

    @Override
    public void onAddressSelect(UserAddressResponse.DataBean addressBean) {
        // A saved address clears any chosen area, keeping the two exclusive. With a SKU selected,
        // saleability is checked again for the new address.
        defaultAddresses = addressBean;
        areaDataBean = null;
        addressView.setText(defaultAddresses.getAreaName());

        if (detailBean.getSelectSku() != null) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> items = new ArrayList<>();
            items.add(addOrderItemsBean);
            mPresenter.getGroupBookingvolidItems(defaultAddresses.getAreaId(), GsonUtils.getInstance().toJson(items), defaultAddresses.getDetialAddress().replaceAll("-", ""));
        }
    }

    @Override
    public void onAreaDataSelect(AreaDataBean dataBean) {
        // A chosen area clears the saved address. The check then uses the area's id and full name
        // minus hyphens.
        areaDataBean = dataBean;
        defaultAddresses = null;
        addressView.setText(areaDataBean.getFullName());
        if (detailBean.getSelectSku() != null) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
            addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
            addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> items = new ArrayList<>();
            items.add(addOrderItemsBean);
            mPresenter.getGroupBookingvolidItems(dataBean.getId(),GsonUtils.getInstance().toJson(items), dataBean.getFullName().replaceAll("-", ""));
        }
    }


    /**
     * 获取虚拟键的高度
     */
    public static int getNavigationBarHeight(Context context) {
        //虚拟键的高度
        int result = 0;
        // The height is read only when a navigation bar is detected. It comes from the system
        // "navigation_bar_height" dimension, and stays 0 if that resource is missing.
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //获取虚拟键的高度
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        LogUtils.e("虚拟键盘高度" + result);
        return result;
    }


    /**
     * 判断是否存在虚拟键
     */
    public static boolean hasNavBar(Context context) {
        // Detection depends on the manufacturer: one brand compares real and usable size, another
        // and older systems infer soft keys from missing menu and back keys, and the rest compare
        // real and usable height. The match is exact and case-sensitive.
        String brand = DeviceUtils.getManufacturer();
        if (TextUtils.equals(brand, "HUAWEI")) {
            Display d = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            // 可能有虚拟按键的情况
            d.getRealMetrics(realDisplayMetrics);
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // 不包含虚拟按键的情况
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;

            // 强制设置了不显示虚拟按键的情况下，realDisplayMetrics和displayMetrics信息是一样的
            // 没有虚拟按键的情况下，realDisplayMetrics和displayMetrics信息是一样的
            return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
        } else if (TextUtils.equals(brand, "Xiaomi")) { // Xiaomi
            // 没有实体菜单键和返回键时认为有虚拟键
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 可用高度与真实屏幕高度不同时认为有虚拟键
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            // Only height is compared here: real 2340 vs usable 2210 means a bar, while a side bar
            // with equal heights goes unseen.
            return realSize.y != size.y;
        } else {
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }


    @Override
    public void onSelectedDiscount(PreferentialListBean item) {
        // Claims the picked coupon by its id; the result is shown through setGetDiscount.
        mPresenter.getGetDiscount(item.getId());
    }
    // 商品可售性查询
    private void queryCommodityPutable() {
        // Runs only with a selected SKU. It sends shopBuyCount with the detail's item id, while
        // the other checks send the SKU's own count and skuInfo.
        if (detailBean.getSelectSku() != null) {
            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
            addOrderItemsBean.setItemNum(shopBuyCount + "");
            addOrderItemsBean.setItemId(detailBean.getItemId());
            addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);

            List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
            addOrderItemsBeans.add(addOrderItemsBean);


            // Same order as elsewhere: saved address, then chosen area, then the location text,
            // skipped when it equals the "cannot locate" marker.
            if (defaultAddresses != null) {
                mPresenter.getGroupBookingvolidItems(defaultAddresses.getAreaId(), GsonUtils.getInstance().toJson(addOrderItemsBeans), defaultAddresses.getDetialAddress().replaceAll("-", ""));
            } else {
                if (areaDataBean != null) {
                    mPresenter.getGroupBookingvolidItems(areaDataBean.getId(), GsonUtils.getInstance().toJson(addOrderItemsBeans), areaDataBean.getFullName().replaceAll("-", ""));
                } else {
                    if (!TextUtils.equals("无法获取定位", BaseApplication.getInstance().getAddrStr())) {
                        mPresenter.getGroupBookingvolidItems(BaseApplication.getInstance().getAddrStr().replaceAll("-", ""), GsonUtils.getInstance().toJson(addOrderItemsBeans));
                    }
                }
            }
            Log.d("AAAAA", GsonUtils.getInstance().toJson(addOrderItemsBeans) + ":查询可售性001");


        }
    }


    //参与团购
    @Override
    public void onAttendGroup(InGroupBean.DataBean datas) {
        // The group id is stored first so Group() can send it once the dialog returns code 7.
        AttendGroupId = datas.getId();
        hideProgressBar();
        if (detailBean == null) {
            return;
        }
        // Without specs nothing opens; otherwise the SKU dialog opens as type 7 with the usual
        // address resolution.
        if (detailBean.getSpecList() == null || detailBean.getSpecList().isEmpty()) {
        } else {
            String userAreaId;
            String address;
            if (defaultAddresses != null) {
                address = defaultAddresses.getDetialAddress().replaceAll("-", "");
                userAreaId = defaultAddresses.getAreaId();
            } else {
                if (areaDataBean != null) {
                    address = areaDataBean.getFullName().replaceAll("-", "");
                    userAreaId = areaDataBean.getId();
                } else {
                    address = "";
                    userAreaId = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                }
            }
            showSelectItemSpuDialog(address, detailBean, shopBuyCount, 7, userAreaId, "");
        }
    }


    @Override
    public void onSkuSelector(ShopDetailsBean.DataBean.SpecSkuBean itemSelectSpu, int count, int canSell) {

        // The dialog's count is written into the SKU before it becomes the selection, so order
        // building and checks read the same quantity.
        itemSelectSpu.setItemNum(count);
        detailBean.setSelectSku(itemSelectSpu);
        List<String> spec = itemSelectSpu.getSpec();
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : spec) {
            stringBuilder.append(s);
            // This label joins with a full-width comma, unlike the auto-select label: ["Red"] at 2
            // pieces gives "Red，2件".
            stringBuilder.append("，");
        }
        stringBuilder.append(count + "件");
        shopBuyCount = count;
        selectSku.setText(stringBuilder.toString());

        if (detailBean.getSelectSku() != null) {
            // Code -1 means only the selection changed, so saleability is checked again. Any other
            // code goes on to the order step in setGroupBookingShopEnabled.
            if (canSell == -1) {
                AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
                addOrderItemsBean.setItemNum(detailBean.getSelectSku().getItemNum() + "");
                addOrderItemsBean.setItemId(detailBean.getSelectSku().getSkuInfo());
                addOrderItemsBean.setDistributionType(detailBean.getDistributionType().split(",")[0]);
                List<AddOrderItemsBean> items = new ArrayList<>();
                items.add(addOrderItemsBean);

                if (defaultAddresses != null) {
                    mPresenter.getGroupBookingvolidItems(defaultAddresses.getAreaId(), GsonUtils.getInstance().toJson(items), defaultAddresses.getDetialAddress().replaceAll("-", ""));
                } else {
                    if (areaDataBean != null) {
                        mPresenter.getGroupBookingvolidItems(areaDataBean.getId(), GsonUtils.getInstance().toJson(items), areaDataBean.getFullName().replaceAll("-", ""));
                    } else {
                        if (!TextUtils.equals("无法获取定位", BaseApplication.getInstance().getAddrStr())) {
                            mPresenter.getGroupBookingvolidItems(BaseApplication.getInstance().getAddrStr().replaceAll("-", ""), GsonUtils.getInstance().toJson(items));
                        }
                    }
                }
            } else {
                setGroupBookingShopEnabled(canSell);
            }
        }
    }

    /**
     * Builds the SKU dialog for the given mode with address, count, product and area id. This
     * activity receives the result in onSkuSelector, and newPeople is set only when it is
     * non-empty.
     */
    private void showSelectItemSpuDialog(String address, ShopDetailsBean.DataBean detailBean, int buyCount, int type, String userAreaId, String newPeople) {

        CosSelectItemSpuDialog.Builder builder = new CosSelectItemSpuDialog.Builder(this, type);
        builder.setAddress(address).setCount(buyCount).setDetailBean(detailBean).setUserAreaId(userAreaId).setListener(this);
        if (!TextUtils.isEmpty(newPeople)) {
            builder.setNewPeople(newPeople);
        }
        CosSelectItemSpuDialog dialog = builder.create();
        dialog.show();
    }


}
