/*
 * Shows the goods of one activity notice and opens a goods page on tap. initViews sets the title
 * from the title extra and asks the presenter for the goods of the id extra, which showGoods puts
 * into the adapter; a row click passes that goods' itemId to ShopDetailsActivity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.message.activity_inform.activityInformGoods;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.ActivityInformGoodsAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformGoodsBean;

import java.util.List;

/**
 * The goods of one activity notice. Extras: title (the activity's name) and id (its type id).
 */
public class ActivityInformGoodsActivity extends BaseActivity<ActivityInformGoodsContract.View, ActivityInformGoodsPresenter> implements ActivityInformGoodsContract.View {

    private ActivityInformGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.recyclerview);
    }

    @Override
    protected ActivityInformGoodsPresenter createPresenter() {
        return new ActivityInformGoodsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle(getIntent().getStringExtra("title"));
        setLeftButtonImage(R.mipmap.ic_back_black);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityInformGoodsAdapter();
        recyclerView.setAdapter(adapter);
        // The id extra is passed on as the activity type id; a missing extra is passed on as null.
        mPresenter.queryActiveCommodities(getIntent().getStringExtra("id"));
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods is taken by the clicked position, so it matches the row shown.
                bundle.putString("itemId", adapter.getData().get(position).getItemId());
                startActivity(ShopDetailsActivity.class, bundle);
            }
        });
    }

    @Override
    public void showGoods(List<ActivityInformGoodsBean.DataBean> goods) {
        // Replaces any earlier list with the fetched goods.
        adapter.setNewData(goods);
    }
}
