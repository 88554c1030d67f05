/*
 * Shows one item that is redeemed for points plus cash, and carries the user from choosing a SKU
 * and a delivery area through to order confirmation. initEvents asks the presenter for the item
 * detail. showItemDetail fills the views and then asks for the receiving addresses.
 * showReceivingAddresses picks a default address and, if a SKU is already chosen, asks the
 * presenter to validate it for that area. Clicks open bottom popups, and their callbacks update
 * the shared dataBean, defaultAddresses and areaDataBean. After one of the address callbacks runs,
 * only one of defaultAddresses and areaDataBean is set.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.ImageShow.ImageShowActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders.ConfirmOrdersNewActicvity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ShopImagesAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AreaDataBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopDetailsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.view.popupwindow.BasePopupWindow;
import com.dd2007.app.aijiawuye.view.popupwindow.CheckParameterPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectAddressPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.IntegralSizePopup;
import com.dd2007.app.aijiawuye.view.sku_view.bean.SkuAttribute;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Acts as the contract view for the presenter, and as the listener for both the SKU popup and the
 * address popup, so it receives results from all three.
 */
public class IntegralGoodsDetailsActivity extends BaseActivity<IntegralGoodsDetailsContract.View, IntegralGoodsDetailsPresenter> implements IntegralGoodsDetailsContract.View,
        IntegralSizePopup.OnSkuSelectorListener, CosSelectAddressPopup.OnAddressSelectListener {


    @BindView(R.id.shopImages)
    ViewPager shopImages;
    @BindView(R.id.imageIndex)
    TextView imageIndex;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.shopIntro)
    TextView shopIntro;
    @BindView(R.id.selectSku)
    TextView selectSku;
    @BindView(R.id.specificationsLayout)
    LinearLayout specificationsLayout;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.destinationLayout)
    LinearLayout destinationLayout;
    @BindView(R.id.freightLayout)
    LinearLayout freightLayout;
    @BindView(R.id.shopWeb)
    WebView shopWeb;
    @BindView(R.id.tv_convert)
    TextView tvConvert;

    /**
     * Null when the activity is started with the IntegralData extra instead of itemId.
     */
    private String itemId;
    private ShopImagesAdapter adapter;
    /**
     * Stays null until showItemDetail succeeds; the page-change listener reads its size.
     */
    private List<ShopDetailsBean.DataBean.PathsBean> imagePaths;
    /**
     * Null until the detail arrives; every click handler that needs it returns early while it is
     * null.
     */
    private ShopDetailsBean.DataBean dataBean;
    /**
     * Replaced only by a non-empty list, so an empty reply keeps any earlier list.
     */
    private List<UserAddressResponse.DataBean> addresses;
    /**
     * The saved address used for validation; it takes priority over areaDataBean wherever both are
     * checked.
     */
    private UserAddressResponse.DataBean defaultAddresses;
    @BindView(R.id.parameterLayout)
    LinearLayout parameterLayout;
    @BindView(R.id.ll_canshu_home)
    LinearLayout llCanshuHome;
    @BindView(R.id.tv_shop_infono)
    TextView tvShopInfono;

    /**
     * An area picked in the address popup without a saved address; selecting a saved address
     * resets it to null.
     */
    private AreaDataBean areaDataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        itemId = getIntent().getStringExtra("itemId");
        setView(R.layout.activity_integral_details);
    }

    @Override
    protected IntegralGoodsDetailsPresenter createPresenter() {
        return new IntegralGoodsDetailsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("兑换");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Starts the pager with one empty placeholder page so it has content before the detail
        // loads; showItemDetail swaps in the real paths through updateData.
        List<ShopDetailsBean.DataBean.PathsBean> beans = new ArrayList<>();
        beans.add(new ShopDetailsBean.DataBean.PathsBean());
        adapter = new ShopImagesAdapter(this, beans);
        shopImages.setAdapter(adapter);
        shopImages.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int i) {
                // Converts the zero-based page to one-based, so page 0 of 3 images reads "1/3".
                imageIndex.setText((i + 1) + "/" + imagePaths.size());
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        adapter.setOnImageClickListener(new ShopImagesAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(List<ShopDetailsBean.DataBean.PathsBean> paths, int position) {
                Bundle bundle = new Bundle();
                // The list is cast so it can travel in the bundle; ImageShowActivity reads these
                // keys.
                bundle.putSerializable("images", (Serializable) paths);
                bundle.putInt("position", position);
                bundle.putString("image_list", "image");
                startActivity(ImageShowActivity.class, bundle);
            }
        });

    }

    @Override
    protected void initEvents() {

        // Read unconditionally, but it is only dereferenced in the second branch, where the extra
        // is known to exist.
        IntegralAueryItemsPreferentialBean.DataBean data = (IntegralAueryItemsPreferentialBean.DataBean) getIntent().getSerializableExtra("IntegralData");

        // An itemId extra wins over IntegralData when both are present; the same "6" code goes to
        // the presenter either way.
        if (getIntent().hasExtra("itemId")) {
            mPresenter.itemDetail(itemId,"6");
        } else if (getIntent().hasExtra("IntegralData")) {
            mPresenter.itemDetail(data.getItemId(), "6");
        }

    }


    @OnClick({R.id.destinationLayout,R.id.tv_convert, R.id.parameterLayout,R.id.specificationsLayout})
    public void onViewClicked(View view) {
        // Stays null when a case returns early or only shows a message, and then nothing is
        // displayed.
        BasePopupWindow popupWindow = null;
        switch (view.getId()) {
            case R.id.destinationLayout:
                // Seeds the popup with the picked area if there is one, otherwise with the saved
                // default address.
                if (areaDataBean != null)
                    popupWindow = new CosSelectAddressPopup(this, addresses, areaDataBean);
                else
                    popupWindow = new CosSelectAddressPopup(this, addresses, defaultAddresses);
                ((CosSelectAddressPopup) popupWindow).setOnAddressSelectListener(this);
                break;
            case R.id.specificationsLayout: {
                // Ignores the tap until the detail has loaded.
                if (dataBean == null) return;
                // A null or empty spec list means nothing can be chosen, so the user gets a "not
                // for sale" message instead of a popup.
                if (dataBean.getSpecList() == null || dataBean.getSpecList().isEmpty()) {
                    showMsg("商品不可售");
                } else {
                    // Area priority: saved address, then picked area, then the app's location
                    // string with dashes stripped, so "A-B-C" becomes "ABC" and the detail is left
                    // empty.
                    String areaId, detail;
                    if (defaultAddresses != null) {
                        areaId = defaultAddresses.getAreaId();
                        detail = defaultAddresses.getDetialAddress().replaceAll("-", "");
                    } else if (areaDataBean != null) {
                        areaId = areaDataBean.getId();
                        detail = areaDataBean.getFullName().replaceAll("-", "");
                    } else {
                        areaId = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                        detail = "";
                    }
                    // Opened with mode 0 here, and with mode 1 by the convert button below.
                    popupWindow = new IntegralSizePopup(this, dataBean, 0, areaId, detail);
                    ((IntegralSizePopup) popupWindow).setOnSkuSelectorLinstener(this);
                }
            }
                break;
            case R.id.parameterLayout: {
                if (dataBean == null) return;
                // Shows the item's parameter list; unlike the SKU popup, this needs no spec check.
                popupWindow = new CheckParameterPopup(this, dataBean.getParam());
            }
            break;
            case R.id.tv_convert:{
                if (dataBean == null) return;
                // Same availability check and area choice as the specifications case, but the
                // popup gets mode 1.
                if (dataBean.getSpecList() == null || dataBean.getSpecList().isEmpty()) {
                    showMsg("商品不可售");
                } else {
                    String areaId, detail;
                    if (defaultAddresses != null) {
                        areaId = defaultAddresses.getAreaId();
                        detail = defaultAddresses.getDetialAddress().replaceAll("-", "");
                    } else if (areaDataBean != null) {
                        areaId = areaDataBean.getId();
                        detail = areaDataBean.getFullName().replaceAll("-", "");
                    } else {
                        areaId = BaseApplication.getInstance().getAddrStr().replaceAll("-", "");
                        detail = "";
                    }
                    popupWindow = new IntegralSizePopup(this, dataBean, 1, areaId, detail);
                    ((IntegralSizePopup) popupWindow).setOnSkuSelectorLinstener(this);
                }
            }

        }
        if (popupWindow != null) {
            // Turning clipping off lets the popup extend past the window bounds.
            popupWindow.setClippingEnabled(false);
            // Anchored at the bottom and raised by the navigation bar height, so the popup sits
            // above the on-screen keys; the height is 0 when no bar is detected.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, getNavigationBarHeight(IntegralGoodsDetailsActivity.this));
        }

    }

    @Override
    public void onSkuSelector(ShopDetailsBean.DataBean.SpecSkuBean specSkuBean, int count, int stayType) {
        // The count is stored on the SKU and the SKU on dataBean, because setShopEnabled and the
        // address callbacks read them from there later.
        specSkuBean.setItemNum(count);
        dataBean.setSelectSku(specSkuBean);

        List<String> valueStrs = specSkuBean.getSpec();
        StringBuilder builder = new StringBuilder();
        // Builds the label from the spec values with full-width commas, so specs ["Red","L"] with
        // count 2 give "Red，L，2件".
        for (String spec : valueStrs) {
            builder.append(spec).append("，");
        }
        builder.append(count + "件");
        selectSku.setText(builder.toString());

        if (dataBean.getSelectSku() != null) {
            // stayType 0 re-validates the selection for the current area; any other value goes to
            // setShopEnabled, which acts only on 1.
            if (stayType == 0) {
                AddOrderItemsBean itemsBean = new AddOrderItemsBean();
                itemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
                itemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
                // Only the first distribution type is sent, so "1,2" sends "1".
                itemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
                List<AddOrderItemsBean> items = new ArrayList<>();
                items.add(itemsBean);
                // Uses the same area priority as the popups; with no address and no area,
                // validation is skipped when the location string is the "cannot get location"
                // placeholder.
                if (defaultAddresses != null)
                    mPresenter.volidItems(defaultAddresses.getAreaId(), GsonUtils.getInstance().toJson(items),"6");
                else if (areaDataBean != null) {
                    mPresenter.volidItems(areaDataBean.getId(), GsonUtils.getInstance().toJson(items),"6");
                } else {
                    if (!TextUtils.equals("无法获取定位", BaseApplication.getInstance().getAddrStr())) {
                        mPresenter.volidItems(BaseApplication.getInstance().getAddrStr().replaceAll("-", ""), GsonUtils.getInstance().toJson(items),"6");
                    }
                }
            } else {
                setShopEnabled(stayType);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showItemDetail(ShopDetailsBean.DataBean bean) {
        // Stored even when null or nameless; an empty item name is treated as a failed load.
        this.dataBean = bean;
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getItemName())) {
            imagePaths = bean.getPaths();
            adapter.updateData(imagePaths);
            // Combines the two costs, so 100 points and 5 give "100积分 + 5元".
            price.setText(dataBean.getExchangeIntegral() + "积分" + " + " + dataBean.getPrice() + "元");
            shopIntro.setText(dataBean.getItemName());
            selectSku.setText("");
            String source = bean.getSource();//来源
            // The parameter section is hidden when the source is empty or "02", and shown for any
            // other source.
            if (TextUtils.isEmpty(source) || source.equals("02")){
                llCanshuHome.setVisibility(View.GONE);
            }else {
                llCanshuHome.setVisibility(View.VISIBLE);
            }

            String intro = bean.getNappintroduction();
            // With no HTML introduction, a placeholder text replaces the web view; otherwise the
            // HTML is loaded inline with no base URL.
            if (TextUtils.isEmpty(intro)) {
                tvShopInfono.setVisibility(View.VISIBLE);
                shopWeb.setVisibility(View.GONE);
            } else {
                tvShopInfono.setVisibility(View.GONE);
                shopWeb.setVisibility(View.VISIBLE);
                shopWeb.loadDataWithBaseURL(null, intro, "text/html", "utf-8", null);
            }
            // Addresses are requested only after a successful detail, so showReceivingAddresses
            // can rely on dataBean.
            mPresenter.getReveivingAddress();
        } else {
            ToastUtils.showShort("获取详情失败！");
        }

    }



    @Override
    public void showItemOut() {
        // Shows the inherited header and switches the title away from the redeem title set in
        // initViews.
        rvHeader.setVisibility(View.VISIBLE);
        setTopTitle("商品详情");
        setLeftButtonImage(R.mipmap.ic_back_black);
    }

    @Override
    public void showReceivingAddresses(List<UserAddressResponse.DataBean> addresses) {

        // The first entry flagged with defaultAddress 1 wins; without one, the first entry is
        // used. An empty list leaves the previous value in place.
        boolean foundDefault = false;
        for (ListIterator<UserAddressResponse.DataBean> it = addresses.listIterator(); it.hasNext(); ) {
            UserAddressResponse.DataBean bean = it.next();
            if (bean.getDefaultAddress() == 1) {
                defaultAddresses = bean;
                foundDefault = true;
                break;
            }
        }
        if (!foundDefault && addresses.size() > 0) {
            defaultAddresses = addresses.get(0);
        }
        // A non-empty list shows the chosen address's detail; an empty one falls back to the app's
        // location string.
        if (addresses != null && addresses.size() > 0) {
            this.addresses = addresses;
            if (defaultAddresses != null) {
                address.setText(defaultAddresses.getAreaName());
                address.setText(defaultAddresses.getDetialAddress());
            }
        } else {
            address.setText(BaseApplication.getInstance().getAddrStr());
        }

        // Re-validates a SKU that was chosen before the addresses arrived, using the newly picked
        // default address, or with no addresses the location string unless it is the placeholder.
        if (dataBean.getSelectSku() != null) {
            AddOrderItemsBean itemsBean = new AddOrderItemsBean();
            itemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
            itemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
            itemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> items = new ArrayList<>();
            items.add(itemsBean);
            if (addresses != null && addresses.size() > 0) {
                if (defaultAddresses != null && dataBean.getSelectSku() != null) {
                    mPresenter.volidItems(defaultAddresses.getAreaId(), GsonUtils.getInstance().toJson(items),"6");
                }

            } else {
                if (!TextUtils.equals("无法获取定位", BaseApplication.getInstance().getAddrStr())) {

                    mPresenter.volidItems(BaseApplication.getInstance().getAddrStr().replaceAll("-", ""), GsonUtils.getInstance().toJson(items),"6");
                }
            }
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setShopEnabled(BaseResult result) {

    }

    @Override
    public void setShopEnabled(int type) {
        // Only type 1 builds an order; any other type does nothing.
        switch (type) {
            case 1://立即购买
                List<CosOrderShopBean> list = new ArrayList<>();
                CosOrderShopBean orderShopBean = new CosOrderShopBean();
                // Wraps the single selected SKU in a one-shop, one-item list, which is the form
                // the confirmation screen receives.
                orderShopBean.setShopName(dataBean.getShopName());
                orderShopBean.setShopId(dataBean.getShopId());
                orderShopBean.setExchangeIntegral(dataBean.getExchangeIntegral());
                List<CosOrderShopItemsBean> shopItemsBeans = new ArrayList<>();
                CosOrderShopItemsBean shopItemsBean = new CosOrderShopItemsBean();
                // Set by onSkuSelector before it calls here, so it is non-null on this path.
                ShopDetailsBean.DataBean.SpecSkuBean masterSku = dataBean.getSelectSku();
                shopItemsBean.setItemId(masterSku.getSkuInfo());
                shopItemsBean.setItemPrice(masterSku.getPrice());
                shopItemsBean.setItemPath(masterSku.getImagePath());
                shopItemsBean.setItemNum(masterSku.getItemNum());
                shopItemsBean.setActivityType(dataBean.getActivityType() + "");
                shopItemsBean.setSource(dataBean.getSource());
                shopItemsBean.setDelivery(masterSku.getSelectDistribution());
                // Joins the attributes as key:value pairs and drops the trailing comma, so
                // Color/Red and Size/L give "Color:Red,Size:L".
                String sku = "";
                for (SkuAttribute attribute : masterSku.getAttributes()) {
                    sku = sku + attribute.getKey() + ":" + attribute.getValue() + ",";
                }
                if (!TextUtils.isEmpty(sku)) {
                    shopItemsBean.setItemType(sku.substring(0, sku.length() - 1));
                } else {
                    shopItemsBean.setItemType(sku);
                }
                shopItemsBean.setItemInfo(dataBean.getItemName());
                shopItemsBeans.add(shopItemsBean);
                orderShopBean.setItems(shopItemsBeans);
                list.add(orderShopBean);

                Bundle bundle = new Bundle();
                // The address is passed only when one exists, so the confirmation screen may
                // receive none.
                if (defaultAddresses != null) {
                    bundle.putSerializable("defaultAddresses", defaultAddresses);
                }
                bundle.putSerializable("shopList", (Serializable) list);
                bundle.putSerializable("activityType", "6");
                startActivity(ConfirmOrdersNewActicvity.class, bundle);
                break;
        }
    }


    @Override
    public void onAddressSelect(UserAddressResponse.DataBean bean) {
        // Picking a saved address clears the area choice, so later priority checks use the latest
        // selection.
        defaultAddresses = bean;
        areaDataBean = null;
        address.setText(defaultAddresses.getAreaName());;

        // Validates only once a SKU has been chosen; before that there is nothing to check.
        if (dataBean != null && dataBean.getSelectSku() != null) {
            AddOrderItemsBean itemsBean = new AddOrderItemsBean();
            itemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
            itemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
            itemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> items = new ArrayList<>();
            items.add(itemsBean);
            mPresenter.volidItems(defaultAddresses.getAreaId(),GsonUtils.getInstance().toJson(items),"6");
        }

    }

    @Override
    public void onAreaDataSelect(AreaDataBean areaDataBean) {
        // The mirror of onAddressSelect: a picked area clears the saved address, so areaDataBean
        // is used from now on.
        this.areaDataBean = areaDataBean;
        defaultAddresses = null;
        address.setText(areaDataBean.getFullName());

        if (dataBean != null && dataBean.getSelectSku() != null) {
            AddOrderItemsBean itemsBean = new AddOrderItemsBean();
            itemsBean.setItemNum(dataBean.getSelectSku().getItemNum() + "");
            itemsBean.setItemId(dataBean.getSelectSku().getSkuInfo());
            itemsBean.setDistributionType(dataBean.getDistributionType().split(",")[0]);
            List<AddOrderItemsBean> items = new ArrayList<>();
            items.add(itemsBean);
            mPresenter.volidItems(areaDataBean.getId(), GsonUtils.getInstance().toJson(items),"6");
        }

    }

    /**
     * 获取底部虚拟键盘高度
     */
    public static int getNavigationBarHeight(Context context) {

        // Returns 0 when no bar is detected or the system dimension is missing; otherwise it
        // returns the bar height in pixels.
        int resourceId = 0;
        int navigationBarHeight = 0;
        if (hasNavBar(context)) {
            Resources rs = context.getResources();
            resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //获取NavigationBar的高度
                navigationBarHeight = rs.getDimensionPixelSize(resourceId);
            }
        }
        LogUtils.e("虚拟键盘高度" + navigationBarHeight);
        return navigationBarHeight;
    }


    /**
     * 检查是否存在虚拟按键栏
     * hasNavigationBar
     */
    public static boolean hasNavBar(Context context) {
        // Chooses a detection method by manufacturer string first, then by API level.
        String deviceMan = DeviceUtils.getManufacturer();
        if (TextUtils.equals(deviceMan, "HUAWEI")) {
            //判断是否有华为虚拟按键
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
            // Any gap between the real display size and the app's usable size, in either
            // dimension, counts as a bar; a real height of 2340 against a usable 2210 returns
            // true.
            return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
        } else if (TextUtils.equals(deviceMan,"Xiaomi")) {
            // Assumes an on-screen bar when the device has neither a permanent menu key nor a
            // hardware back key.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            //比较屏幕可用高度与真实高度
            WindowManager windowManager = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display d = windowManager.getDefaultDisplay();
            Point displaySize = new Point();
            d.getSize(displaySize);
            Point realSize = new Point();
            d.getRealSize(realSize);
            int realHeight = realSize.y;
            int displayHeight = displaySize.y;
            // From API 17 on, a bar is assumed whenever the real height differs from the usable
            // height.
            return realHeight != displayHeight;
        }  else {
            // On older versions it uses the same key-based test as the second manufacturer branch.
            boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            return !hasMenuKey && !hasBackKey;
        }
    }

    /**
     * Configures shopWeb to show wide HTML as one zoomable column that fits the screen, without
     * zoom buttons.
     */
    public void initWebView() {
        WebSettings settings = shopWeb.getSettings();
        settings.setJavaScriptEnabled(true);                       //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript,复杂的页面会有偏差
        settings.setSupportZoom(true);                             //设置支持缩放
        settings.setBuiltInZoomControls(false);                    //不启用内置的缩放控件
        settings.setUseWideViewPort(true);                         //webview推荐使用的窗口，使html界面自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //单列布局
        settings.setLoadWithOverviewMode(true);                    //自适应屏幕
    }
}
