/*
 * Shows the shipment entries of one order in a list. initViews builds the list and, when the
 * launching intent carries an "orderNo" extra, asks the presenter to fetch that order's entries.
 * The presenter later hands the parsed list back through setLogisticsListResponse. Tapping a row
 * opens LogisticsInfoActivity with that row's bean, and tapping a child view in a row copies a
 * tracking number to the clipboard and reports whether the copy worked. initEvents dereferences
 * the adapter, which only initViews creates, so initViews must run first.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.shop.logisticsInfo.LogisticsInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.cos.ListLogisticsListAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosLogisticsListResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

public class LogisticsListActivity extends BaseActivity<LogisticsListContract.View, LogisticsListPresenter> implements LogisticsListContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in initViews; every later data update and click listener goes through this one
     * instance.
     */
    private ListLogisticsListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected LogisticsListPresenter createPresenter() {
        return new LogisticsListPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("物流信息");
        setLeftButtonImage(R.mipmap.ic_back_black);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListLogisticsListAdapter();
        recyclerView.setAdapter(adapter);

        // The adapter shows this view whenever its data list is empty, both before the response
        // arrives and when the server returns no entries.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_logistics, null);
        adapter.setEmptyView(emptyView);

        // Without an "orderNo" extra no request is made, and the list stays on the empty view.
        if (getIntent().hasExtra("orderNo"))
            mPresenter.queryOrderLogisticsInfo(getIntent().getStringExtra("orderNo"));
    }

    @Override
    protected void initEvents() {

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is looked up by position in the adapter's current data, so it matches
                // the list last passed to setLogisticsListResponse.
                CosLogisticsListResponse.DataBean bean = ((List<CosLogisticsListResponse.DataBean>)adapter.getData()).get(position);
                Bundle bundle = new Bundle();
                // The detail screen must read the bean with the same "logisticsInfoBean" key.
                bundle.putSerializable("logisticsInfoBean", bean);
                LogisticsListActivity.this.startActivity(LogisticsInfoActivity.class, bundle);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CosLogisticsListResponse.DataBean bean = ((List<CosLogisticsListResponse.DataBean>)adapter.getData()).get(position);
                boolean copyState;
                // Entries with a non-empty getJdOrderId copy the first waybill code's delivery
                // order id instead of the express number, so such entries must carry at least one
                // waybill code.
                if (!TextUtils.isEmpty(bean.getJdOrderId()))
                    copyState = AppTools.copy(bean.getWaybillCode().get(0).getDeliveryOrderId());
                else
                    copyState = AppTools.copy(bean.getExpressNo());

                // AppTools.copy reports success as a boolean, and a message is shown in both
                // cases.
                if (copyState)
                    showMsg("复制成功");
                else
                    showMsg("复制失败");
            }
        });
    }

    @Override
    public void setLogisticsListResponse(List<CosLogisticsListResponse.DataBean> response) {
        // Replaces the whole list rather than appending, so a repeated query shows only the latest
        // result.
        adapter.setNewData(response);
    }
}
