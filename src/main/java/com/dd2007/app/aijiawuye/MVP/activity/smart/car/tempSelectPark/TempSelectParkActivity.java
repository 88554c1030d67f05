/*
 * Shows a list of parking yards that arrives as JSON and returns the one the user taps to the
 * caller. initViews reads the PARKDATAS extra as a JSON string, turns it with Gson into DataBean
 * items and fills the adapter. initEvents then hooks item clicks, so it relies on the adapter that
 * initViews creates. The chosen bean goes back under the same PARKDATAS key, but as an object
 * extra rather than JSON, and the screen closes with RESULT_OK.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempSelectPark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.car.TempSelectParkAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarLTFeeNewResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 描述：临时车 多车场 进入  选择车场的界面
 */
public class TempSelectParkActivity extends BaseActivity<TempSelectParkContract.View, TempSelectParkPresenter> implements TempSelectParkContract.View {
    /**
     * One key serves two uses: the incoming extra is a JSON string, while the result extra is the
     * selected bean itself. Code that reads the result must therefore fetch an object, not a
     * string.
     */
    public static final String PARKDATAS="parkDatas";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    private TempSelectParkAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_temp_select_park);
    }

    @Override
    protected TempSelectParkPresenter createPresenter() {
        return new TempSelectParkPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("选择车场");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new TempSelectParkAdapter();
        mRecyclerView.setAdapter(adapter);
        String parkDatas = getIntent().getStringExtra(PARKDATAS);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds DataBean
        // items and not plain maps.
        List<CarLTFeeNewResponse.DataBean> list = GsonUtils.getInstance().fromJson(parkDatas,new TypeToken<List<CarLTFeeNewResponse.DataBean>>() {}.getType());
        adapter.setNewData(list);
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's own data, so the position must index the
                // list that setNewData installed.
                CarLTFeeNewResponse.DataBean data = (CarLTFeeNewResponse.DataBean) adapter.getData().get(position);
                Intent intent=new Intent(TempSelectParkActivity.this, TempPayNewActivity.class);
                intent.putExtra(PARKDATAS,data);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }
}
