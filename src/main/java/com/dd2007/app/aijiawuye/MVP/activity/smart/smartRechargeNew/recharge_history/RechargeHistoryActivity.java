/*
 * Shows a card's charging-record history as a paged list. The card number comes from the "Cardno"
 * intent extra, page 1 is requested once the views are built, and later pages are requested from
 * the adapter's load-more callback. The presenter answers with setRechargeHistoryResponse for each
 * page, or with showErrorMsg when the reply's state is false. The page counter index and the
 * isBalanceDetailsFirst flag are shared by those callbacks and the load-more listener.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.recharge.ListRechargeHistoryAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeHistoryResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;

public class RechargeHistoryActivity extends BaseActivity<RechargeHistoryContract.View, RechargeHistoryPresenter>
        implements RechargeHistoryContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;

    /**
     * Stays true until a non-empty first page arrives. While it is true, load-more requests are
     * ignored, so an empty first page leaves paging off.
     */
    boolean isBalanceDetailsFirst = true;
    private ListRechargeHistoryAdapter adapter;
    /**
     * Next page number to request, starting at 1; only setRechargeHistoryResponse advances it.
     */
    private int index = 1;
    private String cardno;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recharge_history);
    }

    @Override
    protected RechargeHistoryPresenter createPresenter() {
        return new RechargeHistoryPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setTopTitle("充电记录");
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        initTopSmartRefresh();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListRechargeHistoryAdapter();
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);

        cardno = getIntent().getStringExtra("Cardno");
        mPresenter.getChargeRecord(cardno, index);

    }


    /**
     * Load-more on the refresh layout is turned off, so paging runs only through the adapter's
     * listener.
     */
    private void initTopSmartRefresh() {
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setRefreshHeader(new FalsifyHeader(this));
    }

    @Override
    protected void initEvents() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isBalanceDetailsFirst) {
                    mPresenter.getChargeRecord(cardno, index);
                }
            }
        }, recyclerView);

    }

    @Override
    public void showErrorMsg(String errorMsg) {
        super.showErrorMsg(errorMsg);
        // A failure stops the refresh spinner and marks load-more as failed without advancing
        // index, so the next load-more asks for the same page again.
        mSmartRefresh.finishRefresh();
        adapter.loadMoreFail();
    }

    @Override
    public void setRechargeHistoryResponse(RechargeHistoryResponse response) {
        // Example: page 1 with 20 rows replaces the list and enables load-more, page 2 appends,
        // and an empty or null page ends load-more. index grows after each such response, so after
        // an empty page 2 it is 3.
        if (response.getData() != null && !response.getData().isEmpty()) {
            if (index == 1) {
                adapter.setNewData(response.getData());
                isBalanceDetailsFirst = false;
            } else {
                adapter.loadMoreComplete();
                adapter.addData(response.getData());
            }
        } else {
            adapter.loadMoreEnd();
        }
        index++;
    }

}
