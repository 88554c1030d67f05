/*
 * Shows the refundable goods of an order and lets the user tick which to include. initViews reads
 * orderNo and a comma-separated itemIds from the intent and asks the presenter for the goods.
 * queryRefundGoods then fills the adapter and pre-ticks every row whose item id appears in
 * itemIds. Saving collects the ticked rows and returns them to the caller with RESULT_OK as the
 * "datas" extra.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundCompile;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.RefundCompileAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundQueryGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class CompileActivity extends BaseActivity<CompileContract.View, CompilePresenter> implements CompileContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RefundCompileAdapter adapter;
    /**
     * Kept from the intent because queryRefundGoods needs it later to decide which rows start
     * ticked.
     */
    private String itemIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_compile);
    }

    @Override
    protected CompilePresenter createPresenter() {
        return new CompilePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("申请退款");
        setLeftButtonImage(R.mipmap.ic_back_black);

        String orderNo = getIntent().getStringExtra("orderNo");
        itemIds = getIntent().getStringExtra("itemIds");

        mPresenter.getQueryRefundGoods(orderNo, itemIds);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RefundCompileAdapter();
        recyclerView.setAdapter(adapter);


    }


    @Override
    protected void initEvents() {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Only rows whose isCb_Select is true are kept, in adapter order; an ArrayList is used so
        // it can go to putExtra as a Serializable.
        ArrayList<RefundQueryGoodsBean.DataBean> datas = new ArrayList<>();
        List<RefundQueryGoodsBean.DataBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isCb_Select()) {
                datas.add(data.get(i));
            }
        }
        if (datas.size() == 0) {

            finish();
        }
        Intent intent = new Intent();
        intent.putExtra("datas", datas);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void queryRefundGoods(RefundQueryGoodsBean bean) {
        if (bean.isState()) {
            adapter.setNewData(bean.getData());

            // Example: itemIds "12,15" splits to ["12","15"]; a row with item id "15" is ticked,
            // one with "20" keeps its state. Matching is exact string equality, so "15" and " 15"
            // differ.
            String[] split = itemIds.split(",");
            List<RefundQueryGoodsBean.DataBean> data1 = adapter.getData();

            for (int i = 0; i < data1.size(); i++) {
                for (int j = 0; j < split.length; j++) {
                    if (data1.get(i).getItemId().equals(split[j])) {
                        data1.get(i).setCb_Select(true);
                    }
                }
            }

            // Sets the same list again so the adapter redraws with the new ticks.
            adapter.setNewData(data1);

        }

    }
}
