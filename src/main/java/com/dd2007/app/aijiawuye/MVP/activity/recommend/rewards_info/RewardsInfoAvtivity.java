/*
 * Shows a paged list of reward details, loading one page at a time through the presenter and
 * appending or replacing rows in the adapter as each response arrives in showRewards.
 * Pull-to-refresh resets to page 1, and the adapter's load-more listener advances the page.
 * pageIndex is the only page counter and is shared by every path: it rises before a load-more
 * request, falls back when that request fails, and is checked against each response's page so late
 * responses are dropped. setListeners uses the adapter built in initView, so initView must run
 * first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.recommend.rewards_info;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListRecommendDetailsAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RecommendDetailsResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RewardsInfoAvtivity extends BaseActivity<OrderRefundListPresenter> implements BaseView.DataView, OnRefreshListener {
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    private ListRecommendDetailsAdapter adapter;
    /**
     * One-based page counter. It is incremented on load-more, reset to 1 on refresh and
     * decremented when a load-more request fails.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_money);
    }


    @Override
    protected OrderRefundListPresenter createPresenter() {
        return newPresenter();
    }

    protected OrderRefundListPresenter newPresenter() {
        return new OrderRefundListPresenter(tag);
    }

    @Override
    protected void initView() {
        initTitleBar(this);
        setTopTitle("奖励明细");
        setLeftButtonImage(R.mipmap.ic_back_black);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListRecommendDetailsAdapter();
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        mRecyclerView.setAdapter(adapter);
        // The first request is for page 1, and its result comes back through showRewards.
        mPresenter.getRewardsInfo(pageIndex);
        // The refresh layout's own load-more is switched off, so paging is driven only by the
        // adapter's listener set in setListeners.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void setListeners() {
        // The adapter is created in initView, so this call needs initView to have run already.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request is sent, and onRequestFailed rolls it
                // back if the request fails.
                pageIndex++;
                mPresenter.getRewardsInfo(pageIndex);
            }
        }, mRecyclerView);
    }

    @Override
    public void showRewards(RecommendDetailsResponse response) {
        hideProgressBar();
        // Stale responses are dropped here, after the progress bar has already been hidden. For
        // example, if a refresh resets pageIndex to 1 while page 3 is still in flight, the page 3
        // response no longer matches and is ignored.
        if (response.getParms().getPageIndex() != pageIndex) {
            return;
        }
        mSmartRefreshLayout.finishRefresh();
        RecommendDetailsResponse.ParmsBean parms = response.getParms();
        // Page 1 replaces the whole list and turns load-more back on, since onRefresh switched it
        // off.
        if (pageIndex==1){
            adapter.setNewData(response.getData());
            adapter.setEnableLoadMore(true);
        }else {
            adapter.addData(response.getData());
        }

        // The last page is reached when pageCount equals the returned pageIndex. With pageCount 3,
        // the response for page 3 ends further loading, while pages 1 and 2 only complete the
        // current load.
        if (parms.getPageCount() == parms.getPageIndex()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRequestFailed() {
        mSmartRefreshLayout.finishRefresh();
        // Only load-more failures roll back. If page 3 fails, pageIndex returns to 2, so the next
        // load-more asks for page 3 again. A failed page 1 leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
            adapter.loadMoreFail();
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Load-more is disabled during the reload so that an old scroll position cannot request
        // page 2 before page 1 has been replaced.
        adapter.setEnableLoadMore(false);
        mPresenter.getRewardsInfo(pageIndex);
    }
}
