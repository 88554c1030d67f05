/*
 * One list screen runs in three modes chosen by the "type" extra: picking a card from a passed-in
 * list and returning it, showing paged transfer-out records, or, for any other type, showing one
 * card's balance detail. initViews sets the title and adapter and fires the first query.
 * initEvents then attaches load-more or item clicks for that mode. The presenter's replies return
 * through the view methods, which share pageIndex to decide whether to replace or append rows.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListBalanceDetailedAdapter;
import com.dd2007.app.aijiawuye.adapter.ListTurnOutCardAdapter;
import com.dd2007.app.aijiawuye.adapter.ListTurnOutRecordAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.OneCardBlanceDetailedResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.TurnOutRecordResponse;

import java.util.List;

public class BalanceRecordListCommonActivity extends BaseActivity<BalanceDetailedContract.View, BalanceDetailedPresenter> implements BalanceDetailedContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ListBalanceDetailedAdapter balanceDetailedAdapter;
    private ListTurnOutCardAdapter turnOutCardAdapter;
    private List<AllChargeCardResponse.DataBean> dataBeans;
    private AllChargeCardResponse.DataBean selectDataBean;
    private String type;
    private ListTurnOutRecordAdapter turnOutRecordAdapter;
    private String cardNo;
    /**
     * Holds the last transfer-record page requested, starting at 1; load-more raises it and a
     * failed page lowers it again.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // card_list is read only in selectCard mode, and card_no only in the other two; a missing
        // extra leaves its field null.
        dataBeans = (List<AllChargeCardResponse.DataBean>) getIntent().getSerializableExtra("card_list");
        cardNo = getIntent().getStringExtra("card_no");
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected BalanceDetailedPresenter createPresenter() {
        return new BalanceDetailedPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // No adapter is set here in selectCard mode; initEvents creates it and fills it with the
        // passed-in list.
        if ("selectCard".equals(type)) {
            setTopTitle("选择卡片");
        } else if ("turn_out_record".equals(type)) {
            setTopTitle("转出记录");
            mPresenter.queryChargeTransferRecord(cardNo, pageIndex);
            turnOutRecordAdapter = new ListTurnOutRecordAdapter(this);
            turnOutRecordAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(turnOutRecordAdapter);
        } else {
            setTopTitle("余额明细");
            balanceDetailedAdapter = new ListBalanceDetailedAdapter();
            balanceDetailedAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
            recyclerView.setAdapter(balanceDetailedAdapter);
            mPresenter.requestBalanceDetailed(cardNo);
        }
    }

    @Override
    protected void initEvents() {
        // turnOutRecordAdapter exists only if initViews already ran in this same mode, so
        // initViews must come first.
        if ("turn_out_record".equals(type)){
            turnOutRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    pageIndex++;
                    mPresenter.queryChargeTransferRecord(cardNo,pageIndex);
                }
            },recyclerView);
        }else if ("selectCard".equals(type)){
            turnOutCardAdapter = new ListTurnOutCardAdapter(this);
            turnOutCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // position indexes dataBeans directly, because the adapter was filled with
                    // that same list.
                    selectDataBean = dataBeans.get(position);
                    // Choosing a card closes the screen through the back-button path, which is
                    // where the result is set.
                    onLeftButtonClick(null);
                }
            });
            turnOutCardAdapter.setNewData(dataBeans);
            recyclerView.setAdapter(turnOutCardAdapter);
        }
    }

    @Override
    public void onLeftButtonClick(View v) {
        // The result is set on every back press in this mode; if no card was picked, card_bean
        // carries null.
        if ("selectCard".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("card_bean", selectDataBean);
            setResult(RESULT_OK, intent);
        }
        super.onLeftButtonClick(v);
    }

    @Override
    public void showBalanceDetailed(List<OneCardBlanceDetailedResponse.DataBean> dataBeans) {
        // This runs only in balance mode, where initViews created this adapter; the query is not
        // paged, so the whole list is replaced.
        balanceDetailedAdapter.setNewData(dataBeans);
    }

    @Override
    public void showTurnOutRecord(List<TurnOutRecordResponse.DataBean> list) {
        // Page 1 replaces the rows, and later pages append them and end the load-more spinner; for
        // example, after two load-mores pageIndex is 3 and its rows go below the first twenty.
        if (pageIndex==1)
            turnOutRecordAdapter.setNewData(list);
        else {
            turnOutRecordAdapter.addData(list);
            turnOutRecordAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showErrorMsg(String errorMsg) {
        super.showErrorMsg(errorMsg);
        // A failed transfer-record page goes back to the last loaded one, so the next load-more
        // asks for it again.
        if (turnOutRecordAdapter != null && pageIndex > 1) {
            pageIndex--;
            turnOutRecordAdapter.loadMoreFail();
        }
    }

    @Override
    public void showTurnOutRecordFinish() {
        // Stops further load-more requests, while pageIndex stays at the empty page that was just
        // asked for.
        turnOutRecordAdapter.loadMoreEnd(true);
    }
}
