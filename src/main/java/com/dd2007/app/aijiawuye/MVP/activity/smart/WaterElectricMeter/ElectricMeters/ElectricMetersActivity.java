/*
 * Shows a list of meters passed in through the starting Intent: a JSON array under the extra
 * "electricMeters" or "waterMeters" is parsed with Gson into MeterDetailBean items and given to
 * the matching adapter on one RecyclerView. No network call is made here, because the presenter
 * and model expose nothing to call, so the screen depends only on the Intent data.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.ElectricMeters;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListElectricMetersAdapter;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListWaterMetersAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ElectricMetersActivity extends BaseActivity<ElectricMetersContract.View, ElectricMetersPresenter>
        implements ElectricMetersContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Each of these two adapters is created only when its extra is present.
     */
    ListElectricMetersAdapter electricAdapter;
    ListWaterMetersAdapter waterAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recyclerview);
    }

    @Override
    protected ElectricMetersPresenter createPresenter() {
        return new ElectricMetersPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("全部设备");

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both blocks can run, and if the Intent carries both extras the water adapter is set last
        // and replaces the electric one on the RecyclerView.
        if (getIntent().hasExtra("electricMeters")){
            String electricMeters = getIntent().getStringExtra("electricMeters");
            // The TypeToken keeps the generic List<MeterDetailBean> type so that Gson builds bean
            // objects rather than untyped maps.
            List<MeterDetailBean> mlists = GsonUtils.getInstance().fromJson(
                    electricMeters, new TypeToken<List<MeterDetailBean>>() {}.getType());
            electricAdapter = new ListElectricMetersAdapter();
            // The adapter shows the empty_meter view when the parsed list has no items.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null);
            electricAdapter.setEmptyView(view);
            recyclerView.setAdapter(electricAdapter);
            electricAdapter.setNewData(mlists);
        }

        if (getIntent().hasExtra("waterMeters")){
            String waterMeters = getIntent().getStringExtra("waterMeters");
            List<MeterDetailBean> mlists = GsonUtils.getInstance().fromJson(
                    waterMeters, new TypeToken<List<MeterDetailBean>>() {}.getType());
            waterAdapter = new ListWaterMetersAdapter();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.empty_meter, null);
            waterAdapter.setEmptyView(view);
            recyclerView.setAdapter(waterAdapter);
            waterAdapter.setNewData(mlists);
        }



    }

    @Override
    protected void initEvents() {

    }
}
