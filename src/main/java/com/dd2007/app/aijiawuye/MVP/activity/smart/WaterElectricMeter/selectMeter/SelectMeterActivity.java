/*
 * Shows the meters passed in by the caller as JSON and returns the one the user taps. initViews
 * picks the title from the meter type extra, parses the METER_DATAS extra with Gson and fills the
 * adapter. initEvents attaches its click listener to that adapter, so it must run after initViews
 * has created it; the tapped bean goes back as the result.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.selectMeter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListSelectMeterAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SelectMeterActivity extends BaseActivity<SelectMeterContract.View, SelectMeterPresenter> implements SelectMeterContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    List<MeterDetailBean> meters;
    private ListSelectMeterAdapter adapter;
    /**
     * Intent extra key for an int meter type; it is compared against ChargeActivity.ELECTRIC_TYPE
     * and WATER_TYPE, and defaults to 0 when absent, in which case neither title is set.
     */
    public static final String METER_TYPE = "meterType";
    /**
     * Intent extra key for a JSON string holding the list of meters to show.
     */
    public static final String METER_DATAS = "meterDatas";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected SelectMeterPresenter createPresenter() {
        return new SelectMeterPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        // 10001: electricity meter, 10002: water meter
        if (getIntent().getIntExtra(METER_TYPE,0) == ChargeActivity.ELECTRIC_TYPE){
            setTopTitle("选择电表");
        }else if (getIntent().getIntExtra(METER_TYPE,0) == ChargeActivity.WATER_TYPE){
            setTopTitle("选择水表");
        }
        // The TypeToken keeps the generic List<MeterDetailBean> type at run time, so Gson builds
        // MeterDetailBean elements rather than generic maps.
        meters = GsonUtils.getInstance().fromJson(getIntent().getStringExtra(METER_DATAS), new TypeToken<List<MeterDetailBean>>() {
        }.getType());
        //初始化列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListSelectMeterAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setNewData(meters);
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bean is read by position from the adapter's own data list, the same list
                // that setNewData filled.
                MeterDetailBean meterDetailBean = (MeterDetailBean) adapter.getData().get(position);
                Intent intent = new Intent();
                // The chosen meter goes back to the starting activity under the "data" key with
                // RESULT_OK, and finish closes this screen.
                intent.putExtra("data",meterDetailBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
