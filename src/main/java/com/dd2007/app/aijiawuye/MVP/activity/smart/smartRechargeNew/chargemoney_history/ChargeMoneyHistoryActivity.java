/*
 * Shows the recharge records for a card as a paged list with load-more. initViews sets up the
 * list, the adapter and an empty view, reads the card number from the "Cardno" extra, and asks the
 * presenter for page 1. Later load-more events ask for the current index.
 * setChargeMoneyHistoryResponse puts page 1 in place of the adapter data and appends later pages.
 * An empty or null page ends load-more.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.chargemoney_history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.recharge.ListChargeMoneyHistoryAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.ChargeMoneyHistoryResponse;

public class ChargeMoneyHistoryActivity extends BaseActivity<ChargeMoneyHistoryContract.View, ChargeMoneyHistoryPresenter> implements ChargeMoneyHistoryContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays true until the first non-empty page arrives, which stops load-more from sending a
     * request before page 1 has been shown.
     */
    boolean isBalanceDetailsFirst = true;
    /**
     * Number of the next page to request, starting at 1.
     */
    private int index = 1;
    private ListChargeMoneyHistoryAdapter adapter;
    private String cardno;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_chargemoney_history);
    }


    @Override
    protected ChargeMoneyHistoryPresenter createPresenter() {
        return new ChargeMoneyHistoryPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setTopTitle("充值记录");
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new ListChargeMoneyHistoryAdapter();
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);
        cardno = getIntent().getStringExtra("Cardno");
        mPresenter.getRechargeRecord(cardno,index);
    }

    @Override
    protected void initEvents() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!isBalanceDetailsFirst) {
                    // index has already been advanced by the previous response, so this asks for
                    // the following page.
                    mPresenter.getRechargeRecord(cardno,index);
                }
            }
        }, recyclerView);
    }

    @Override
    public void setChargeMoneyHistoryResponse(ChargeMoneyHistoryResponse body) {
        if (body.getData() == null || body.getData().isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            if (index == 1) {
                adapter.setNewData(body.getData());
                isBalanceDetailsFirst = false;
            } else {
                adapter.loadMoreComplete();
                adapter.addData(body.getData());
            }
        }
        // This also runs for empty pages. For example, after page 2 is handled, the next request
        // asks for page 3.
        index++;

    }


}
