/*
 * Shows order messages in a RecyclerView with a divider and an empty-data view, reloading on every
 * onResume and on pull-to-refresh. Queries go through the presenter with pageIndex, and
 * setMessages reads the same field to replace or append the list. Tapping a message marks it read
 * once if unread, then opens a screen chosen from its jump data, either through AppTools or by
 * loading an activity class named in that data.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.message.order_inform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListMessagesRrderAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 订单通知
 */
public class OrderInformFragment extends BaseFragment<OrderInformContract.View, OrderInformPresenter> implements OrderInformContract.View, OnRefreshListener {
    /**
     * Page sent with each query; refresh sets it to 1, and page 1 replaces the adapter data.
     */
    private int pageIndex = 1;
    /**
     * Kept from ButterKnife.bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.m_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private ListMessagesRrderAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_my_money, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initEvents();
        return view;
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getContext().getDrawable(R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new ListMessagesRrderAdapter(getContext());
        // The adapter shows this layout when its data list is empty, for example after a page 1
        // result with no items.
        mAdapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        mRecyclerView.setAdapter(mAdapter);
        //关闭加载更多
        mSmartRefreshLayout.setEnableLoadMore(false);
        //开启刷新
        mSmartRefreshLayout.setOnRefreshListener(this);
        //item点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserMessagesResponse.DataBean dataBean = mAdapter.getData().get(position);
                // Read state is set locally before the request so a second tap on the same row
                // sends nothing, and the redraw shows it as read at once.
                if (dataBean.getReadState() == 0) {
                    dataBean.setReadState(1);
                    mPresenter.setIsRead(dataBean.getId());
                    adapter.notifyItemChanged(position);
                }
                if (dataBean.getJumpJson() != null) {
                    // androidAppPath wins when present; androidPath is tried only without it and
                    // only if non-empty.
                    UserMessagesResponse.DataBean.JumpJsonBean.AndroidAppBean androidAppPath = dataBean.getJumpJson().getAndroidAppPath();
                    if (androidAppPath != null) {
                        AppTools.appIntentForWeb(getContext(), androidAppPath.getPath(), androidAppPath.getParameter());
                    } else if (!TextUtils.isEmpty(dataBean.getJumpJson().getAndroidPath())) {
                        String orderNo = dataBean.getJumpJson().getOrderNo();
                        String androidPath = dataBean.getJumpJson().getAndroidPath();
                        Class activityClass = null;
                        try {
                            // androidPath must be a full class name of an activity; if it is not
                            // found the stack trace is printed and nothing opens. orderNo is
                            // always added, refundId only when non-empty.
                            activityClass = Class.forName(androidPath);
                            Intent intent = new Intent(getContext(), activityClass);
                            intent.putExtra("orderNo", orderNo);
                            if (!TextUtils.isEmpty(dataBean.getJumpJson().getRefundId())) {
                                intent.putExtra("refundId", dataBean.getJumpJson().getRefundId());
                            }
                            startActivity(intent);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected OrderInformPresenter createPresenter() {
        return new OrderInformPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads with the current pageIndex, so coming back from an opened order
        // screen refreshes the list.
        mPresenter.queryUserMessages("7", pageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        // Load-more is turned off during the page 1 reload; setMessages turns it back on.
        mAdapter.setEnableLoadMore(false);
        mPresenter.queryUserMessages("7", pageIndex);
    }

    @Override
    public void setMessages(List<UserMessagesResponse.DataBean> data) {
        hideProgressBar();
        mSmartRefreshLayout.finishRefresh();
        int count = 0;
        if (data == null) {
            count = 0;
        } else {
            count = data.size();
        }

        if (data != null) {
            if (pageIndex == 1) {
                mAdapter.setNewData(data);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(data);
            }
            mAdapter.loadMoreComplete();
            // Ten items match the page size sent by the model and leave paging open; e.g. 3 items
            // call loadMoreEnd(true), hiding the end footer, and 0 items call loadMoreEnd(false),
            // which leaves it shown.
            if (count == 0) {
                mAdapter.loadMoreEnd(false);
            } else if (count < 10) {
                mAdapter.loadMoreEnd(true);
            }
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void emptyMessage() {
        mAdapter.loadMoreEnd(false);
        // The toast appears only on the first page, so an empty later page just ends paging
        // quietly.
        if (pageIndex == 1)
            ToastUtils.showShort("没有消息");
    }
}
