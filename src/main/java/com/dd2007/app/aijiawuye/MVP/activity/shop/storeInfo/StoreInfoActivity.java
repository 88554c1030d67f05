/*
 * Shows one shop's storefront. A three-tab pager (StoreDiscountFragment, StoreGoodsSortFragment,
 * StoreMerchantFragment) sits under a header with the shop logo, name and distance from the user,
 * and there are buttons for chat, phone, search, back and cart. initViews reads the shopId extra,
 * builds the tabs and asks the presenter for the shop details. The presenter answers through
 * setCosStoreInfo, which fills the header, keeps the data in dataBean and passes it to the
 * merchant tab. The chat button runs the presenter's user-relation query, which calls
 * setImAccountResponse to open the chat.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.storeInfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.MVP.activity.im.chat.ChatActivity;
import com.dd2007.app.aijiawuye.MVP.activity.search.SearchActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shopping_cart.ShoppingCartActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.cos.storeDiscount.StoreDiscountFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.cos.storeGoodsSort.StoreGoodsSortFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.cos.storeMerchant.StoreMerchantFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImAccountResponse;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 门店信息界面
 */
public class StoreInfoActivity extends BaseActivity<StoreInfoContract.View, StoreInfoPresenter> implements
        StoreInfoContract.View {

    /**
     * Sphere radius in meters used by getDistance, so every distance it returns is in meters.
     */
    private static final double EARTH_RADIUS = 6378137.0;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    @BindView(R.id.iv_user_icon)
    CircleImageView ivUserIcon;
    @BindView(R.id.iv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.shoppingCart)
    LinearLayout llShoppingCart;

    /**
     * Store id taken from the launching Intent's "shopId" extra, and null if that extra is absent.
     * It goes to the first two tabs, to both presenter queries and to the search screen.
     */
    private String shopId;
    /**
     * Kept as a field because setCosStoreInfo must push shop data into this tab after the detail
     * query returns.
     */
    private StoreMerchantFragment merchantFragment;
    /**
     * Null until setCosStoreInfo runs, and the phone button checks for that before reading the
     * service number.
     */
    private CosStoreInfoResponse.DataBean dataBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_store_info);
    }

    @Override
    protected StoreInfoPresenter createPresenter() {
        return new StoreInfoPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        setStatusbar(this);

        // The fragments and titles are added in the same order, so index 0 is the discount tab, 1
        // the category tab and 2 the merchant tab. onPageSelected depends on index 2 being the
        // merchant tab.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("首页");
        titles.add("分类");
        titles.add("店铺");

        shopId = getIntent().getStringExtra("shopId");

        // This tab gets no shopId; its content arrives later through setStoreMerchant.
        merchantFragment = StoreMerchantFragment.newInstance("商家");
        fragments.add(StoreDiscountFragment.newInstance(shopId));
        fragments.add(StoreGoodsSortFragment.newInstance(shopId));
        fragments.add(merchantFragment);

        PagerHasTitleFragmentAdapter adapter = new PagerHasTitleFragmentAdapter(getSupportFragmentManager()
                , fragments, titles);
        viewPage.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPage);
        viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hides the cart button on the merchant tab and shows it on the other two, so
                // reordering the fragments means changing this index.
                if (position == 2) {
                    llShoppingCart.setVisibility(View.GONE);
                } else {
                    llShoppingCart.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //查询店铺详情
        mPresenter.queryDetailByShopId(shopId);
    }

    //需要手动实现设置状态栏的填充
    @Override
    public void setStatusbar(Activity activity) {
        // On KitKat and later, resizes the placeholder view StoreSysStatusBar to the height from
        // getStatusHeight so the layout reserves room for the system bar. On older releases the
        // placeholder is left as laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View statusBar = this.findViewById(R.id.StoreSysStatusBar);
            ViewGroup.LayoutParams lp = statusBar.getLayoutParams();
            lp.width = 0;
            lp.height = getStatusHeight(activity);
            statusBar.setLayoutParams(lp);
        }
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.iv_IM, R.id.iv_serviceMobile, R.id.iv_left_back, R.id.search
            , R.id.shoppingCart})
    public void onViewClicked(View view) {
        // Only the ids in the @OnClick list reach this method; anything else falls to default and
        // does nothing.
        switch (view.getId()) {
            // Nothing navigates here directly: the presenter either calls setImAccountResponse or
            // shows a message.
            case R.id.iv_IM:
                //如果没有客服信息不允许跳转并提示用户
                mPresenter.queryUserRelation(shopId);
                break;
            case R.id.iv_left_back:
                back();
                break;
            case R.id.iv_serviceMobile:
                //客服电话
                if (dataBean == null || TextUtils.isEmpty(dataBean.getServiceMobile())) {
                    showMsg("该店铺暂无联系方式");
                    return;
                }

                DDTextDialog dialog = new DDTextDialog.Builder(getContext())
                        .setContent("确认呼叫：" + dataBean.getServiceMobile())
                        .setClickListener(new DDTextDialog.DialogTextClickListener() {
                            @Override
                            public void onConfirmClick() {

                                // The number is read from dataBean when confirm is pressed.
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user.
                                Uri uri = Uri.parse("tel:" + dataBean.getServiceMobile());
                                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancelClick() {

                            }

                            @Override
                            public void onConfirmClick(int position) {

                            }
                        })
                        .create();
                dialog.show();
                break;
            case R.id.search:
                // Passes this store's id to the search screen under the key "shopId".
                Bundle bundle = new Bundle();
                bundle.putString("shopId", shopId);
                startActivity(SearchActivity.class, bundle);
                break;
            case R.id.shoppingCart:
                startActivity(ShoppingCartActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setCosStoreInfo(CosStoreInfoResponse.DataBean data) {
        // Saved first, so the phone button works from here on even if a later step in this method
        // throws.
        dataBean = data;
        tvShopName.setText(data.getShopName());
        //图片资源
        RequestOptions options = new RequestOptions();
        // Glide shows ic_shopimg while the logo loads, and also if the load fails or the logo is
        // null.
        options.error(R.mipmap.ic_shopimg);
        options.placeholder(R.mipmap.ic_shopimg);
        Glide.with(this)
                .load(data.getShopLogo())
                .apply(options)
                .into(ivUserIcon);

        //店铺商家的信息
        merchantFragment.setStoreMerchant(data);
        // getLongitude is expected to hold two comma-separated numbers, and the first is passed as
        // longitude, the second as latitude. A value with no comma makes split[1] throw, and a
        // null value throws on split.
        String[] split = data.getLongitude().split(",");

        // By its position in the call, index 1 of latAndLng goes in as longitude and index 0 as
        // latitude.
        String[] latAndLng = BaseApplication.getInstance().getLatAndLng();
        double distance = getDistance(Double.valueOf(split[0]),
                Double.valueOf(split[1]),
                Double.valueOf(latAndLng[1]),
                Double.valueOf(latAndLng[0])
        );
        // getDistance yields whole meters. So 2345 shows "距离您2.345KM", while 850 shows "距离您850.0M"
        // because a double is concatenated, and exactly 1000 stays in meters.
        if (distance > 1000) {
            tvDistance.setText("距离您" + (distance / 1000) + "KM");
        } else {
            tvDistance.setText("距离您" + distance + "M");
        }
    }

    @Override
    public void setImAccountResponse(ImAccountResponse imAccountResponse) {
        // 根据imAccount跳转到聊天界面
        ChatInfo chatInfo = new ChatInfo();
        // Opens a one-to-one conversation with the customer-service IM account and passes shopId
        // along to ChatActivity. getData() is non-null here because the presenter checks it before
        // calling.
        chatInfo.setType(TIMConversationType.C2C);
        chatInfo.setId(imAccountResponse.getData().getImAccount());
        chatInfo.setChatName("客服");
        Intent intent = new Intent(getContext(), ChatActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        intent.putExtra("shopId", shopId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * Haversine great-circle distance on a sphere of EARTH_RADIUS meters, taking degrees in (lon,
     * lat, lon, lat) order. Math.round returns a long and 10000L is a long, so the division is
     * integer division and the result is whole meters. For example, 1234.5678 becomes 12345678 and
     * then 1234.
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        double radLat1 = rad(lat1);
        double radLat2 = rad(lat2);
        double a = rad(lon1) - rad(lon2);
        double b = radLat1 - radLat2;
        return Math.round(2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.pow(Math.sin(b / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(a / 2), 2))) * 10000) / 10000L;
    }

    /**
     * Converts degrees to radians, so 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
