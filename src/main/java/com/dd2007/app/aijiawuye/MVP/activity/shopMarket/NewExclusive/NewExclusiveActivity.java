/*
 * Shows a pull-to-refresh, two-column grid of new-user items loaded one page at a time through the
 * presenter. initEvents wires the listeners, creates the shared list and adapter, and requests
 * page 1. Each reply comes back through setNewExclusive, which appends the items, stops both
 * spinners and toggles the empty-state views. A refresh or a new intent clears the list and
 * restarts at page 1, while load-more requests the next page. An optional searchName extra is sent
 * as a keyword filter, and tapping an item opens its details screen.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.NewExclusive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.GroupBookingAdapter;
import com.dd2007.app.aijiawuye.adapter.Marketing.NewExclusiveAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class NewExclusiveActivity extends BaseActivity<NewExclusiveContract.View, NewExclusivePresenter> implements NewExclusiveContract.View {
    @BindView(R.id.new_exclusive_recyclerview)
    RecyclerView newExclusiveRecyclerview;
    @BindView(R.id.new_exclusive_SmartRefreshLayout)
    SmartRefreshLayout newExclusiveSmartRefreshLayout;
    @BindView(R.id.new_exclusive_null_img)
    ImageView newExclusiveNullImg;
    @BindView(R.id.new_exclusive_null_text)
    TextView newExclusiveNullText;
    /**
     * Backs the adapter, and every change to it is followed by notifyDataSetChanged. It stays null
     * until initEvents creates it, so onNewIntent and setNewExclusive depend on initEvents having
     * run.
     */
    private ArrayList<NewExclusiveBean.DataBean> dataBeans;
    private NewExclusiveAdapter adapter;
    /**
     * Current 1-based page. Refresh and new intents reset it to 1, and load-more increments it.
     */
    private int page = 1;
    /**
     * Empty by default, and the model then sends no keyword.
     */
    String searchName = "";

    @Override
    protected NewExclusivePresenter createPresenter() {
        return new NewExclusivePresenter(ClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackNet(false);
        if (getIntent().hasExtra("searchName")) {
            searchName = getIntent().getStringExtra("searchName");
        }
        setView(R.layout.activity_new_exclusive);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent without the extra keeps the previous searchName.
        if (intent.hasExtra("searchName")) {
            searchName = intent.getStringExtra("searchName");
        }
        // Clears the old results before asking for page 1, because setNewExclusive only appends
        // and old and new items would otherwise mix.
        dataBeans.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getNewExclusive("", page, searchName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("新人专享");
        setTitleColor(R.color.white);
        setStatusColor(R.color.red_FF494B);
        setLeftButtonImage(R.mipmap.ic_back_white);

    }

    @Override
    protected void initEvents() {
        // On pull-down, clears the list and resets to page 1, then re-enables load-more in case it
        // was turned off.
        newExclusiveSmartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        newExclusiveSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                dataBeans.clear();
                adapter.notifyDataSetChanged();
                mPresenter.getNewExclusive("", page, searchName);
                newExclusiveSmartRefreshLayout.setEnableLoadMore(true);
            }
        });
        newExclusiveSmartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能

        newExclusiveSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments before requesting, so after pages 1 and 2 have loaded this asks for
                // page 3. setNewExclusive appends the result below the current items.
                page += 1;
                mPresenter.getNewExclusive("", page, searchName);
            }
        });

        dataBeans = new ArrayList<>();
        // Two columns that scroll vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        newExclusiveRecyclerview.setLayoutManager(layoutManager);
        adapter = new NewExclusiveAdapter(getContext(), dataBeans);
        newExclusiveRecyclerview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new GroupBookingAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                Bundle bundle = new Bundle();
                // The details screen receives the tapped item's id and a type of "2".
                bundle.putString("itemId", dataBeans.get(position).getItemId());
                bundle.putString("type", "2");
                String activityType = dataBeans.get(position).getActivityType();
                startActivity(ShopDetailsActivity.class, bundle);
            }
        });

        // The progress bar shown here is hidden by the presenter when the response arrives.
        showProgressBar();
        dataBeans.clear();
        page = 1;
        mPresenter.getNewExclusive("", page, searchName);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);

    }

    @Override
    public void setNewExclusive(NewExclusiveBean bean) {
        // Appends the page instead of replacing the list, so a fresh load relies on the list
        // having been cleared beforehand. Null or empty data adds nothing but still stops both
        // spinners.
        List<NewExclusiveBean.DataBean> data = bean.getData();

        if (data != null && !data.isEmpty()) {
            dataBeans.addAll(data);
        }
        newExclusiveSmartRefreshLayout.finishRefresh();
        newExclusiveSmartRefreshLayout.finishLoadMore();
        adapter.notifyDataSetChanged();

        // The empty state depends on the whole list and not on this page. If page 3 returns
        // nothing, the earlier items stay and the empty views remain hidden.
        if (dataBeans.size() == 0) {
            newExclusiveNullText.setVisibility(View.VISIBLE);
            newExclusiveNullImg.setVisibility(View.VISIBLE);
        } else {
            newExclusiveNullText.setVisibility(View.GONE);
            newExclusiveNullImg.setVisibility(View.GONE);
        }
    }
}
