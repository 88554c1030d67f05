/*
 * Lists the selected room's service records and reloads them after a rating. loadRecords reads the
 * selected home and asks the presenter for its records, which arrive in showServiceRecord; the
 * evaluate button hands a record as JSON to ServiceOpinionsActivity, and the call button looks up
 * the property's phone, which callPhone opens in the dialer. Both need a selected home: without
 * one, loading shows a message and calling does nothing.
 */
package com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.main_home.service_record.service_opinions.ServiceOpinionsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListServiceRecordAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ServiceRecordResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.ORMUtils;

import java.util.List;

/**
 * 服务记录: the complaints and repairs of the selected room, with their progress; a finished one
 * can be rated on ServiceOpinionsActivity.
 */
public class ServiceRecordActivity extends BaseActivity<ServiceRecordContract.View, ServiceRecordPresenter> implements ServiceRecordContract.View {

    /**
     * Only used to recognise the rating screen's answer in onActivityResult.
     */
    private static final int REQUEST_OPINIONS = 10001;
    private ListServiceRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.recyclerview);
    }

    @Override
    protected ServiceRecordPresenter createPresenter() {
        return new ServiceRecordPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("服务记录");
        setLeftButtonImage(R.mipmap.ic_back_black);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListServiceRecordAdapter(this);
        recyclerView.setAdapter(adapter);
        loadRecords();
    }

    private void loadRecords() {
        // The home is read again on every load, so a change of room is picked up on the next
        // reload.
        UserHomeBean.DataBean home = ORMUtils.getSelectedHomeInfo();
        if (home == null) {
            showMsg("请认证房间");
            return;
        }
        mPresenter.queryServiceRecord(home.getPropertyId());
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The record is taken from the adapter by position, so it matches the row that was
                // clicked.
                ServiceRecordResponse record = adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_service_evaluate:
                        Intent intent = new Intent(ServiceRecordActivity.this, ServiceOpinionsActivity.class);
                        // The record travels as a JSON string rather than as a Serializable extra.
                        intent.putExtra(ServiceOpinionsActivity.CONTENT_BEAN, GsonUtils.getInstance().toJson(record));
                        startActivityForResult(intent, REQUEST_OPINIONS);
                        break;
                    case R.id.tv_service_call:
                        UserHomeBean.DataBean home = ORMUtils.getSelectedHomeInfo();
                        // With no selected home, the tap does nothing.
                        if (home != null) {
                            mPresenter.findHousesPhone(home.getWyHouseId());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ServiceOpinionsActivity answers 101 once the rating is saved.
        if (requestCode == REQUEST_OPINIONS && resultCode == 101) {
            loadRecords();
        }
    }

    @Override
    public void showServiceRecord(List<ServiceRecordResponse> records) {
        // Replaces the whole list, so a reload after a rating shows the new progress.
        adapter.setNewData(records);
    }

    @Override
    public void callPhone(String phone) {
        // ACTION_DIAL only fills in the dialer and the user still places the call, so no call
        // permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }
}
