/*
 * Lists refund and after-sales orders page by page, with pull-to-refresh and load-more. pageIndex
 * is shared by three request paths: initViews asks for page 1, load-more increments it before
 * requesting, and refresh resets it to 1. The presenter returns each page through setOrderList,
 * which replaces or appends rows according to the page number the server reports, then ends the
 * refresh and load-more states. Tapping a row, or its details child view, opens
 * RefundDetailsActivity with the order number and refund id. initEvents uses mAdapter, which only
 * initViews creates, so initViews must run first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_refundlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails.RefundDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListOrderRefundAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class OrderRefundListActivity extends BaseActivity<OrderRefundListContract.View, OrderRefundListPresenter> implements OrderRefundListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_SmartRefreshLayout)
    SmartRefreshLayout srlSmartRefreshLayout;
    private ListOrderRefundAdapter mAdapter;
    /**
     * Last requested page, starting at 1. Load-more raises it before requesting, and refresh sets
     * it back to 1.
     */
    int pageIndex = 1;
    /**
     * Passed with every query this screen makes.
     */
    private String orderType = "6";
    private View parentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected OrderRefundListPresenter createPresenter() {
        return new OrderRefundListPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("退款/售后");
        setLeftButtonImage(R.mipmap.ic_back_black);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ListOrderRefundAdapter();
        mAdapter.openLoadAnimation(2);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_tuikuan, null));
        // The first page is requested as soon as the views exist.
        mPresenter.queryOrderData(pageIndex, orderType);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with page 1 shown, reaching the list end sets pageIndex to 2 and
                // requests page 2, which setOrderList appends.
                pageIndex++;
                mPresenter.queryOrderData(pageIndex, orderType);
            }
        }, mRecyclerView);

        // Keeps load-more from firing when the first page does not fill the screen.
        mAdapter.disableLoadMoreIfNotFullPage();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pingjia:
                        back();
                        break;
                    // Same navigation as a plain row tap below.
                    case R.id.tv_details:
                        OrderRefundListBean.DataBean item = mAdapter.getData().get(position);
                        Intent intent = new Intent(OrderRefundListActivity.this, RefundDetailsActivity.class);
                        // RefundDetailsActivity must read these extras under the keys "OrderNo"
                        // and "RefundId".
                        intent.putExtra("OrderNo", item.getOrderNo());
                        intent.putExtra("RefundId", item.getRefundId());
                        startActivity(intent);
                        break;
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderRefundListBean.DataBean item = mAdapter.getData().get(position);
                Intent intent = new Intent(OrderRefundListActivity.this, RefundDetailsActivity.class);
                intent.putExtra("OrderNo", item.getOrderNo());
                intent.putExtra("RefundId", item.getRefundId());
                startActivity(intent);
            }
        });

        // The adapter handles loading more, so the refresh layout only does pull-to-refresh.
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                mPresenter.queryOrderData(pageIndex,orderType);
            }
        });
    }

    @Override
    public void setOrderList(OrderRefundListBean response) {
        // The server's page number decides the update: 0 clears the list so the empty view shows,
        // 1 replaces the list, and any higher page is appended.
        if (response.getPageNum() == 0) {
            mAdapter.setNewData( new ArrayList<OrderRefundListBean.DataBean>());
        } else if (response.getPageNum() == 1) {//第一页
            mAdapter.setNewData( response.getData());
        } else {
            mAdapter.addData( response.getData());
        }
        // Both indicators are ended on every result, because either a refresh or a load-more may
        // have started the request.
        srlSmartRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        // When the reported page equals the page count, load-more stops; for example, pageNum 3
        // with pageCount 3 ends it, and true hides the end footer.
        if (response.getPageNum() == response.getPageCount()) {
            mAdapter.loadMoreEnd(true);
        }
    }
}
