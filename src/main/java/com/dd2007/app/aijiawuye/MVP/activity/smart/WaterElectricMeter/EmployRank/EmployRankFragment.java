/*
 * Lists one meter type's usage records in a paged RecyclerView, with totals above it. newInstance
 * stores the type ("0" for electricity, anything else for water) and a JSON list of meters in the
 * arguments. initViews decodes that list and asks the presenter for page 1. The presenter calls
 * back into showWaterEmploy, which fills in the totals and then replaces or appends list rows
 * depending on pageIndex. Scrolling to the end raises pageIndex and requests the next page, and
 * tapping a row opens a detail screen with that record.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.os.Bundle;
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
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail.EmployDetailActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListEmployRankAdapter;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class EmployRankFragment extends BaseFragment<EmployRankContract.View, EmployRankPresenter>
        implements EmployRankContract.View {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.tv_allemploy_left)
    TextView tvAllemployLeft;
    @BindView(R.id.tv_allemploy_sumDosage)
    TextView tvAllemploySumDosage;
    @BindView(R.id.tv_allemploy_sumAmount)
    TextView tvAllemploySumAmount;
    @BindView(R.id.tv_allemploy_home)
    LinearLayout tvAllemployHome;
    private ListEmployRankAdapter adapter;
    private List<MeterDetailBean> meters;

    /**
     * Page number sent to the server, starting at 1; showWaterEmploy also uses it to decide
     * whether rows replace or extend the list.
     */
    private int pageIndex = 1;
    public static final String TYPE = "type";
    public static final String DATAS = "datas";

    public static EmployRankFragment newInstance(String type, String datas) {
        EmployRankFragment employRankFragment = new EmployRankFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        bundle.putString(DATAS, datas);
        employRankFragment.setArguments(bundle);
        return employRankFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_meter_employ_rank, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListEmployRankAdapter(getArguments().getString(TYPE));
        adapter.setEmptyView(LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null));
        recyclerView.setAdapter(adapter);
        // With no meters JSON, no request is made, so the list shows only the empty view and this
        // code never makes the totals bar visible.
        if (!TextUtils.isEmpty(getArguments().getString(DATAS))) {
            meters = GsonUtils.getInstance().fromJson(getArguments().getString(DATAS), new TypeToken<List<MeterDetailBean>>() {
            }.getType());
            mPresenter.queryMeterUseRecord(getArguments().getString(TYPE), meters, pageIndex);
        }

    }

    @Override
    protected void initEvents() {
        adapter.setOnLoadMoreListener(() -> {
            // pageIndex is raised before the call, so showWaterEmploy sees the new page number and
            // appends rows instead of replacing them.
            pageIndex++;
            mPresenter.queryMeterUseRecord(getArguments().getString(TYPE), meters, pageIndex);
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            MeterWaterEmployResponse.DataBeanX.DataBean item = (MeterWaterEmployResponse.DataBeanX.DataBean) adapter.getData().get(position);
            // The row is stamped with this tab's type before it is serialized, so the detail
            // screen receives the type along with the record.
            item.setType(getArguments().getString(TYPE));
            Bundle bundle = new Bundle();
            bundle.putSerializable("meterEmployBean", item);
            startActivity(EmployDetailActivity.class, bundle);
        });

    }


    @Override
    protected EmployRankPresenter createPresenter() {
        return new EmployRankPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view references bound in onCreateView once the fragment's view
        // is gone.
        unbinder.unbind();
    }

    @Override
    public void showWaterEmploy(MeterWaterEmployResponse response) {
        MeterWaterEmployResponse.ParmsBean parmsBean = response.getParms();
        MeterWaterEmployResponse.DataBeanX data = response.getData();

        tvAllemployHome.setVisibility(View.VISIBLE);
        // Type "0" labels the totals as electricity in 度; every other type is labelled as water in
        // m³. The amount is shown in 元 in both cases.
        if (TextUtils.equals("0", getArguments().getString(TYPE))) {
            tvAllemployLeft.setText("总用电：");
            tvAllemploySumAmount.setText("（" + (String.valueOf(data.getSumAmount())) + "元）");
            tvAllemploySumDosage.setText(data.getSumDosage() + "度");
        } else {
            tvAllemployLeft.setText("总用水：");
            tvAllemploySumAmount.setText("（" + (String.valueOf(data.getSumAmount())) + "元）");
            tvAllemploySumDosage.setText(data.getSumDosage() + "m³");
        }

        // Page 1 replaces all rows and re-enables load-more, which an earlier loadMoreEnd may have
        // switched off; later pages are appended.
        if (pageIndex == 1) {
            adapter.setNewData(data.getData());
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(data.getData());
        }
        // Paging stops when the server reports the current page as the last one. For example, with
        // pageCount 3, a pageIndex of 3 calls loadMoreEnd, while a pageIndex of 2 only finishes
        // this load so that another one can fire.
        if (parmsBean.getPageCount() == parmsBean.getPageIndex()) {
            adapter.loadMoreEnd(true);
        } else {
            adapter.loadMoreComplete();
        }

    }


}
