/*
 * Shows activity notices in a RecyclerView, ten per page, with pull-to-refresh from
 * SmartRefreshLayout and scroll-to-end paging from the adapter's load-more listener. Both paths
 * call the presenter with pageIndex, and getQueryActivityNotice reads that same field to decide
 * whether a result replaces or extends the list, so pageIndex must be set before each request.
 * Tapping a notice asks the presenter to mark it read and opens the goods screen for its activity.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message.activity_inform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.message.activity_inform.activityInformGoods.ActivityInformGoodsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ActivityInformAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 活动通知
 */
public class ActivityInformFragment extends BaseFragment<ActivityInformContract.View, ActivityInformPresenter> implements ActivityInformContract.View, OnRefreshListener {

    /**
     * Page last requested; load-more increments it and refresh resets it to 1.
     */
    private int pageIndex=1;
    private ActivityInformAdapter activityInformAdapter;

    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private View parentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.activity_my_money, container, false);
        ButterKnife.bind(this, parentView);
        initViews();
        initEvents();
        return parentView;

    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        activityInformAdapter = new ActivityInformAdapter();
        mRecyclerView.setAdapter(activityInformAdapter);
        // Each scroll to the end requests the next page, e.g. after page 1 the listener asks for
        // page 2.
        activityInformAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex++;
                mPresenter.setQueryActivityNotice(pageIndex + "", "10");
            }
        }, mRecyclerView);
        mPresenter.setQueryActivityNotice(pageIndex + "", "10");
        //不开启上拉加载
        mSmartRefreshLayout.setEnableLoadMore(false);
        //开启下拉刷新
        mSmartRefreshLayout.setOnRefreshListener(this);
        //item点击事件
        activityInformAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityInformBean.DataBean item = activityInformAdapter.getData().get(position);
                // The message id goes to the mark-read request, while the goods screen gets the
                // activity name as its title and the activity type id as "id".
                mPresenter.setIsRead(item.getId());
                adapter.notifyItemChanged(position);
                Bundle bundle=new Bundle();
                bundle.putString("title",item.getActivityName());
                bundle.putString("id",item.getActivityTypeId());
                startActivity(ActivityInformGoodsActivity.class,bundle);
            }
        });
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected ActivityInformPresenter createPresenter() {
        return new ActivityInformPresenter(ClassName);
    }

    @Override
    public void getQueryActivityNotice(ActivityInformBean activityInformBean) {
        hideProgressBar();
        mSmartRefreshLayout.finishRefresh();
        int count = 0;
        if (activityInformBean.getData()==null){
            count=0;
        }else {
            count=activityInformBean.getData().size();
        }

        if (activityInformBean!=null){
            // Page 1 replaces the list and turns paging back on after onRefresh turned it off;
            // later pages are appended.
            if (pageIndex==1) {
                activityInformAdapter.setNewData(activityInformBean.getData());
                activityInformAdapter.setEnableLoadMore(true);
            }else{
                activityInformAdapter.addData(activityInformBean.getData());
            }
            activityInformAdapter.loadMoreComplete();
            // A full page of 10 leaves paging open; fewer ends it. Example: page 2 returns 4
            // items, they are appended and loadMoreEnd(true) hides the end footer, while 0 items
            // calls loadMoreEnd(false), which keeps it shown.
            if (count==0) {
                activityInformAdapter.loadMoreEnd(false);
            }else if (count<10){
                activityInformAdapter.loadMoreEnd(true);
            }
        }else{
            activityInformAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void onRefreshError() {
        // Only stops the pull-down indicator; the list is left as it was.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Paging is switched off while page 1 reloads so a load-more cannot advance pageIndex
        // mid-refresh; the page 1 result switches it back on.
        activityInformAdapter.setEnableLoadMore(false);
        mPresenter.setQueryActivityNotice(pageIndex + "", "10");
    }
}
