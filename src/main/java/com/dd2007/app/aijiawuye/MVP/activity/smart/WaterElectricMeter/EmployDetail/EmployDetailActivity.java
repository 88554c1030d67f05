/*
 * Shows a paged usage history for one meter. The meter record arrives as a Serializable Intent
 * extra, the presenter requests page 1 on start, and each scroll to the end asks for the next
 * page. Replies come back through showEmployDetail, which replaces or appends the list and tells
 * the adapter whether more pages remain, with pageIndex shared across all three steps.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListEmployDetailAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEmployDetailResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

import java.util.List;

/**
 *  水表、电表使用明细
 */
public class EmployDetailActivity extends BaseActivity<EmployDetailContract.View,EmployDetailPresenter>
        implements EmployDetailContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Intent extra key under which callers put the meter record that initViews reads.
     */
    public static final String METER_EMPLOY_BEAN = "meterEmployBean";

    MeterWaterEmployResponse.DataBeanX.DataBean dataBean;

    private ListEmployDetailAdapter adapter;
    /**
     * Page number of the latest request. It is raised before each load-more request, so
     * showEmployDetail reads it to tell the first page from later ones.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected EmployDetailPresenter createPresenter() {
        return new EmployDetailPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("使用明细");

        // The extra must be present, because dataBean is used right after for the adapter type and
        // the first request.
        dataBean = (MeterWaterEmployResponse.DataBeanX.DataBean)getIntent().getSerializableExtra(METER_EMPLOY_BEAN);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new ListEmployDetailAdapter(dataBean.getType());

        View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null);
        adapter.setEmptyView(view);
        recyclerView.setAdapter(adapter);

        mPresenter.queryMeterUseDetail(dataBean,pageIndex);
    }

    @Override
    protected void initEvents() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageIndex+=1;
                mPresenter.queryMeterUseDetail(dataBean,pageIndex);
            }
        },recyclerView);
    }

    @Override
    public void showEmployDetail(MeterEmployDetailResponse response) {

        List<MeterEmployDetailResponse.DataBean> dataBeanList = response.getData();

        // Page 1 replaces the list and turns loading back on, while later pages are appended.
        if (pageIndex == 1) {
            adapter.setNewData(dataBeanList);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.addData(dataBeanList);
        }

        MeterEmployDetailResponse.ParmsBean parms = response.getParms();

        // With pageCount 3, the reply for page 3 ends loading, and the replies for pages 1 and 2
        // allow another request.
        if (parms.getPageCount() == parms.getPageIndex()) {
            //数据全部加载完毕
            adapter.loadMoreEnd(true);
        } else {
            //成功获取更多数据
            adapter.loadMoreComplete();
        }

    }
}
