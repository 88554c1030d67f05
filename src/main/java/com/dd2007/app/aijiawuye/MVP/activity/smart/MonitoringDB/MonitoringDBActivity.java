/*
 * Shows one monitoring point's recorded video entries for a chosen day and opens playback when an
 * entry is tapped. The point's id and display name arrive as intent extras. initViews builds the
 * list and asks the presenter for today's entries, and the date picker asks again for any other
 * day. The presenter's list response first hands back a base path, which setBasePath turns into
 * the play-URL lookup address kept in dbPath, and then fills the adapter. A tap sends that address
 * and the tapped entry to the presenter, whose reply reaches playVideo.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MonitoringDB;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.DDEvent;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListSmartMonitoringDBAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 智慧家居——监控
 */
public class MonitoringDBActivity extends BaseActivity<MonitoringDBContract.View,MonitoringDBPresenter> implements MonitoringDBContract.View {


    /**
     * Intent extra key for the monitoring id, which is sent with both the list request and the
     * visit-count event.
     */
    public static final String MONITORING_ID = "monitoring_id";
    public static final String MONITORING_NAME = "monitoring_name";

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_date)
    TextView tvRightDate;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Both are read once in onCreate from the intent and are null if the caller left the extra
     * out.
     */
    private String monitoringId,monitoringName;
    /**
     * Set only by setBasePath. The presenter calls that just before it fills the list, so the
     * address is already set whenever a row exists to tap.
     */
    private String dbPath;
    private ListSmartMonitoringDBAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        monitoringId=getIntent().getStringExtra(MONITORING_ID);
        monitoringName=getIntent().getStringExtra(MONITORING_NAME);
        setView(R.layout.activity_monitoring_db);
    }

    @Override
    protected MonitoringDBPresenter createPresenter() {
        return new MonitoringDBPresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        Jzvd.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        setStatusbar(this);
        tvTitle.setText(monitoringName);
        // The day is formatted as yyyy-MM-dd for both the header and the request, so the date
        // shown and the date queried always match.
        String currentDate = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
        tvRightDate.setText(currentDate);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ListSmartMonitoringDBAdapter();
        //RecyclerView配置
        DividerItemDecoration itemDecoration=new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getDrawable(R.drawable.shape_divider));
        mRecyclerView.addItemDecoration(itemDecoration);
        mRecyclerView.setAdapter(adapter);

        // The first load always asks for today; later loads come from the date picker.
        mPresenter.getMonitoringDBList(monitoringId,currentDate);
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Each row's data is a plain string from the list response, passed on as the id of
                // the clip whose play URL is wanted.
                String listUrl = (String) adapter.getData().get(position);
                // The visit-count event below is sent on every tap, whether or not the play URL
                // request later succeeds.
                mPresenter.getMonitoringDBPlayUrl(dbPath,listUrl);
                //新增该监控的访问量
                DDEvent.getInstance()
                        .saveEvent(UrlStore.Smart.addLiveNum)
                        .addParams("id",monitoringId)
                        .addParams("showType","2")
                        .build();
            }
        });
    }

    @Override
    public void setStatusbar(Activity activity) {
        // The top bar is hidden, so this spacer view is given the status bar's height to push the
        // content below it; only its height is set to a size here.
        View statusBarView = findViewById(R.id.DBSysStatusBar);
        ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = getStatusHeight(activity);
        statusBarView.setLayoutParams(layoutParams);
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress() returns true when the video player took the back press itself, for
        // example to leave full screen, and the activity then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.btn_left, R.id.ll_right})
    public void onClick(View view) {
        // Both ids are wired through the binding class; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.ll_right:
                showTimePickerView();
                break;
        }
    }

    /**
     * 时间选择器
     */
    private void showTimePickerView() {
        // Picking a day updates the header and reloads the list for that day. The old rows stay
        // until the new response arrives, and they also stay if the request fails or returns a
        // false state. The flag array shows year, month and day and hides hour, minute and second.
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = (new SimpleDateFormat("yyyy-MM-dd")).format(date);

                tvRightDate.setText(time);
                mPresenter.getMonitoringDBList(monitoringId,time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).build();
        //获取当前时间
        Calendar calendar=Calendar.getInstance();
        // The picker opens on the current moment, not on the date currently shown in the header.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    public void setBasePath(String basePath) {

        // basePath is used as a prefix with no separator added, so it must end in a slash; a base
        // ending in "/" gives ".../vedioFilter/filter/cloudvideo/queryUrlById.dd".
        dbPath=basePath+"vedioFilter/filter/cloudvideo/queryUrlById.dd";
    }

    @Override
    public void setMonitoringDBList(List<String> list) {
        // setNewData replaces the rows rather than appending them, so changing the date swaps the
        // whole list.
        adapter.setNewData(list);
    }

    @Override
    public void playVideo(String url) {
        // The URL is stored under the "monitoring_url" key for the player screen to read.
        Bundle bundle=new Bundle();
        bundle.putString("monitoring_url",url);
        startActivity(MonitoringPlayJZActivity.class,bundle);
    }
}
