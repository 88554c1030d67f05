/*
 * Loads and pages the recharge records of one meter type, electricity ("0") or water ("1"), for a
 * list of meters or a single meter. newInstance supplies a JSON meter list and newInstanceForMeter
 * a single id. initViews turns either into metersIds and requests page 1 through the presenter.
 * showRechargeRecordData replaces the list for page 1 and appends later pages. Pull-to-refresh
 * resets pageIndex to 1, and the adapter's load-more raises it. Tapping a record opens
 * PayDetailActivity with that record.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayDetail.PayDetailActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListPayRankAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * type : "0" 为电表
 * type : "1" 为水表
 */

public class PayRankFragment extends BaseFragment<PayRankContract.View, PayRankPresenter> implements PayRankContract.View, OnRefreshListener {
    private View parentView;
    Unbinder unbinder;
    @BindView(R.id.tv_summoney)
    TextView tvSummoney;
    @BindView(R.id.tv_summoney_home)
    LinearLayout tvSummoneyHome;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    private ListPayRankAdapter adapter;
    public static final String TYPE = "type";
    public static final String DATAS = "datas";
    public static final String METERID = "meterId";
    /**
     * Current page, starting at 1. It is shared by initViews, load-more, refresh and
     * showRechargeRecordData, which uses it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Comma-separated meter ids sent with every query. While it is empty, no request is made and
     * refresh only stops the spinner.
     */
    String metersIds = "";

    /**
     * Takes a JSON array of meter beans; meterId stays unset, so initViews uses the list.
     */
    public static PayRankFragment newInstance(String type, String datas) {
        PayRankFragment fragment = new PayRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString(DATAS, datas);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Takes one meter id. An empty id leads to no request, the same as an empty list.
     */
    public static PayRankFragment newInstanceForMeter(String type, String meterId) {
        PayRankFragment fragment = new PayRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString(METERID, meterId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_meter_pay_rank, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        mSmartRefresh.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more listener, so the refresh layout's own
        // load-more stays off.
        mSmartRefresh.setEnableLoadMore(false);
        return parentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListPayRankAdapter();
        //添加空数据显示布局
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null));
        recyclerView.setAdapter(adapter);

        // When both are present, DATAS takes priority over METERID.
        if (!TextUtils.isEmpty(getArguments().getString(DATAS))) {
            List<MeterDetailBean> meterDetailBeans = GsonUtils.getInstance().fromJson(getArguments().getString(DATAS), new TypeToken<List<MeterDetailBean>>() {
            }.getType());
            metersIds = "";
            // Example: meters with ids 12 and 34 build "12,34,", and the trailing comma is then
            // cut to give "12,34".
            for (int i = 0; i < meterDetailBeans.size(); i++) {
                metersIds += meterDetailBeans.get(i).getMeterId() + ",";
            }
            // The guard stops substring from running on an empty string when the list has no
            // entries.
            if (metersIds.length() > 0) {
                metersIds = metersIds.substring(0, metersIds.length() - 1);
            }
            mPresenter.queryRechargeRecordData(pageIndex, getArguments().getString(TYPE), metersIds);
        } else if (!TextUtils.isEmpty(getArguments().getString(METERID))) {
            metersIds = getArguments().getString(METERID);
            mPresenter.queryRechargeRecordData(pageIndex, getArguments().getString(TYPE), metersIds);
        }
    }

    @Override
    protected void initEvents() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is raised before the reply arrives, so showRechargeRecordData sees the
                // page number being answered.
                pageIndex++;
                mPresenter.queryRechargeRecordData(pageIndex, getArguments().getString(TYPE), metersIds);
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped record bean is passed as a Serializable under the key that
                // PayDetailActivity reads.
                MeterRechargeRecordResponse.DataBean.DataListBean item = (MeterRechargeRecordResponse.DataBean.DataListBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable(PayDetailActivity.PAY_DETAIL_BEAN, item);
                startActivity(PayDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected PayRankPresenter createPresenter() {
        return new PayRankPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields; they must not be used after this point.
        unbinder.unbind();
    }

    @Override
    public void showRechargeRecordData(MeterRechargeRecordResponse response) {
        MeterRechargeRecordResponse.DataBean data = response.getData();
        MeterRechargeRecordResponse.ParmsBean parmsBean = response.getParms();
        // An empty or missing list changes nothing shown. On pages after the first, it also tells
        // the adapter that no more data exists.
        if (data.getDataList() == null || data.getDataList().isEmpty()) {
            if (this.pageIndex > 1) {
                adapter.loadMoreEnd(true);
            }
            return;
        }
        // The total row appears only once a non-empty page arrives, and each page's sumMoney
        // overwrites the total.
        tvSummoneyHome.setVisibility(View.VISIBLE);
        tvSummoney.setText(data.getSumMoney() + "元");
        List<MeterRechargeRecordResponse.DataBean.DataListBean> dataList = data.getDataList();
        // Page 1, from the first load or from a refresh, replaces the data and switches load-more
        // on; later pages append.
        if (this.pageIndex == 1) {
            adapter.setNewData(dataList);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(dataList);
        }
        // Paging ends when the server's page index equals its page count. For example, pageCount 3
        // with pageIndex 3 ends load-more, while pageIndex 2 only completes the current load.
        if (parmsBean.getPageCount() == parmsBean.getPageIndex()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh starts again from page 1 only when there are meters to query; otherwise it just
        // stops the spinner.
        if (!TextUtils.isEmpty(metersIds)) {
            this.pageIndex = 1;
            mPresenter.queryRechargeRecordData(pageIndex, getArguments().getString(TYPE), metersIds);
        } else {
            mSmartRefresh.finishRefresh();
        }
    }

    @Override
    public void onRefreshFinish() {
        // Stops the pull-to-refresh indicator; it is declared in the view contract for use when a
        // query ends.
        mSmartRefresh.finishRefresh();
    }
}
