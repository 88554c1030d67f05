/*
 * Shows a paged, searchable list of group-buying items in a pull-to-refresh list. onCreate reads
 * an optional search term and sets the layout. initViews creates the backing list, and initEvents
 * wires refresh, load-more and item clicks to it before requesting page 1 from the presenter. Each
 * request passes the same activity type "4", the current page and searchName. Results arrive in
 * setGroupBooking, which appends them to dataBeans and toggles the empty-state views, and
 * onNewIntent restarts from page 1 for a new search term.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBooking;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.activity.search.SearchActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.GroupBookingAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.NewExclusiveBean;
import com.dd2007.app.aijiawuye.tools.ui.RecyclerViewSpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 * 此类用途：社区拼团
 */
public class GroupBookingActivity extends BaseActivity<GroupBookingContract.View, GroupBookingPresenter> implements GroupBookingContract.View {

    @BindView(R.id.group_booking_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.group_booking_SmartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.goods_null_img)
    ImageView goodsNullImg;
    @BindView(R.id.goods_null_text)
    TextView goodsNullText;

    /**
     * Backing list shared with the adapter by reference, so it is cleared and filled in place and
     * the adapter is notified, never replaced.
     */
    private ArrayList<NewExclusiveBean.DataBean> dataBeans;
    private GroupBookingAdapter adapter;
    /**
     * Search term sent with every request; an empty value means no keyword filter, because the
     * model leaves an empty keyword out.
     */
    String searchName = "";
    /**
     * Next page to request, counted from 1; reset to 1 on refresh and new searches, and
     * incremented before each load-more.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackNet(false);
        if (getIntent().hasExtra("searchName")) {
            searchName = getIntent().getStringExtra("searchName");
        }
        setView(R.layout.activity_groupbooking);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Keeps the previous term when the new intent carries none, so the reload reuses it.
        if (intent.hasExtra("searchName")) {
            searchName = intent.getStringExtra("searchName");
        }
        showProgressBar();
        // Clearing and resetting the page before fetching makes the page-1 results replace the old
        // items instead of being appended after them.
        dataBeans.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        mPresenter.getGroupBooking("4", page, searchName);
    }

    @Override
    protected GroupBookingPresenter createPresenter() {
        return new GroupBookingPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("社区拼团");
        setLeftButtonImage(R.mipmap.ic_back_black);
        setRightButtonImage(R.mipmap.main_home_icon_sousuo);
        dataBeans = new ArrayList<>();
    }

    @Override
    public void onRightButtonClick(View view) {
        super.onRightButtonClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("shopType", "GroupBooking");
        startActivity(SearchActivity.class, bundle);
    }

    @Override
    protected void initEvents() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances first, so after page 1 the next call asks for page 2, whose items
                // setGroupBooking appends.
                page++;
                mPresenter.getGroupBooking("4", page, searchName);
                refreshLayout.finishLoadMore(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataBeans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                mPresenter.getGroupBooking("4", page, searchName);
                refreshLayout.finishRefresh(true);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecyclerViewSpacesItemDecoration(15, 1, 15, 1));
        // Needs the dataBeans list created in initViews; the adapter reads this same list.
        adapter = new GroupBookingAdapter(getContext(), dataBeans);
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();

        adapter.setOnItemClickListener(new GroupBookingAdapter.OnItemClickListener() {
            @Override
            public void onClick(int shopId) {
                // The value the adapter passes is used as a position in dataBeans, not as an id.
                String itemId = dataBeans.get(shopId).getItemId();
                Intent intent = new Intent(GroupBookingActivity.this, GroupBookingDetailsActivity.class);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
            }
        });

        // Initial load, with page still at 1.
        showProgressBar();
        dataBeans.clear();
        mPresenter.getGroupBooking("4", page, searchName);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setGroupBooking(NewExclusiveBean newExclusiveBean) {
        // Null or empty data adds nothing, but the adapter is still notified and the empty state
        // is checked again.
        if (newExclusiveBean.getData() != null && newExclusiveBean.getData().isEmpty() == false) {
            dataBeans.addAll(newExclusiveBean.getData());
        }
        adapter.notifyDataSetChanged();
        // Checks the whole accumulated list, so an empty later page leaves earlier items visible
        // and the empty views hidden.
        if (dataBeans.size() == 0) {
            goodsNullImg.setVisibility(View.VISIBLE);
            goodsNullText.setVisibility(View.VISIBLE);
        } else {
            goodsNullImg.setVisibility(View.GONE);
            goodsNullText.setVisibility(View.GONE);
        }
    }
}
