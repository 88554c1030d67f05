/*
 * Lists the items a coupon applies to. initViews sets up a vertical list backed by
 * ListCouponShopAdapter, then reads preferentialId from the intent and asks the presenter to fetch
 * the matching items. The presenter answers through showShopsItem, which replaces the adapter's
 * data. Tapping a row opens a detail screen for that item's id: the group-booking screen when its
 * activity type is 4, and the regular shop detail otherwise.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.couponShop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListCouponShopAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopsBean;

public class CouponShopActivity extends BaseActivity<CouponShopContract.View,CouponShopPresenter>
        implements CouponShopContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ListCouponShopAdapter adapter;
    private String preferentialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_coupon_shop);
    }

    @Override
    protected CouponShopPresenter createPresenter() {
        // ClassName comes from BaseActivity and is passed through the presenter to the model's
        // base class.
        return new CouponShopPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("适用商品");
        setLeftButtonImage(R.mipmap.ic_back_black);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ListCouponShopAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The activity's own adapter field is reached through CouponShopActivity.this,
                // because the listener parameter shadows the name adapter.
                ShopItem item = CouponShopActivity.this.adapter.getData().get(position);
                Intent intent = new Intent(CouponShopActivity.this, ShopDetailsActivity.class);
                Intent groupBookingIntent = new Intent(CouponShopActivity.this, GroupBookingDetailsActivity.class);
                intent.putExtra("itemId", item.getItemId());
                groupBookingIntent.putExtra("itemId", item.getItemId());
                // The activity type arrives as a string and is parsed here, so "4" starts
                // GroupBookingDetailsActivity and "1" starts ShopDetailsActivity. A null or
                // non-numeric value makes parseInt throw NumberFormatException. Both intents are
                // built, but only one is started.
                if (Integer.parseInt(item.getActivityType()) == 4)
                    startActivity(groupBookingIntent);
                else
                    startActivity(intent);
            }
        });

        preferentialId = getIntent().getStringExtra("preferentialId");

        // The request is sent after the adapter is attached, so the response can fill it.
        mPresenter.preferentialOfItemSpu(preferentialId);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showShopsItem(ShopsBean shopsBean) {
        // setNewData replaces the current list rather than appending to it.
        adapter.setNewData(shopsBean.getData());
    }
}
