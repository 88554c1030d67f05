/*
 * Lists records for one chosen month, page by page. initViews sets up the list and its load-more
 * listener, then queries page 1 of the current month. Picking another month resets to page 1 and
 * queries again. The load-more listener, the picker and setRecordsList all share pageNum and
 * searchTime, and pageNum advances only when a page arrives.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.OpenSuperRecordAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.SuperOpenRecordResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class QueryRecordNewActivity extends BaseActivity<QueryRecordContract.View, QueryRecordPresenter> implements QueryRecordContract.View {


    @BindView(R.id.tv_searchTime)
    TextView tvSearchTime;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Next page to request: it starts at 1, rises only in setRecordsList and goes back to 1 when a
     * month is picked.
     */
    private int pageNum = 1;
    private OpenSuperRecordAdapter adapter;
    /**
     * Holds the picked month in the form yyyy-MM-01 00:00:00, meaning the first day at midnight.
     */
    private String searchTime = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_keys_query_record);
    }

    @Override
    protected QueryRecordPresenter createPresenter() {
        return new QueryRecordPresenter(ClassName);
    }

    @Override
    protected void initEvents() {
    }


    @Override
    protected void initViews() {
        setStatusbar(this);//设置状态栏
        setLeftButtonImage(R.mipmap.ic_back_black);//设置左上角返回按钮图标
        setTopTitle("查询记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OpenSuperRecordAdapter();
        // The adapter shows this view whenever its list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_data, null));
        recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current month and the page number that the previous setRecordsList
                // already advanced.
                mPresenter.queryAllRecords(searchTime, pageNum);
            }
        }, recyclerView);

        String nowTime = formatDate(TimeUtils.getNowDate());
        tvSearchTime.setText(nowTime);
        // The label shows only yyyy-MM; the query gets the first day of that month at midnight
        // appended.
        searchTime = nowTime + "-01 00:00:00";
        mPresenter.queryAllRecords(searchTime, pageNum);
    }

    @OnClick(R.id.tv_searchTime)
    public void onViewClicked() {
        showTimePickerView();
    }


    @Override
    public void setRecordsList(SuperOpenRecordResponse data) {
        // A null comes from the presenter when the server reports a failed state; it clears the
        // list.
        if (data == null) {
            adapter.setNewData(new ArrayList<SuperOpenRecordResponse.DataBean>());
            return;
        }

        List<SuperOpenRecordResponse.DataBean> list = data.getData();
        // Page 1 replaces the list, for example after a new month is picked; later pages end the
        // load-more spinner and append.
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.loadMoreComplete();
            adapter.addData(list);
        }
        pageNum++;
        // Example with a pageCount of 3: after pages 1, 2 and 3, pageNum becomes 2, 3 and then 4.
        // Since 4 > 3, load-more ends. A pageCount of 0 or 1 ends it after the first page.
        if (pageNum > data.getPageCount()) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * 弹出时间控件
     */
    private void showTimePickerView() {
        // Caps the picker at the current date, so no future month can be chosen.
        Calendar maxDate = Calendar.getInstance();
        maxDate.setTime(TimeUtils.getNowDate());
        TimePickerView.Builder timeBuilder = new TimePickerView.Builder(this, (date, view) -> {
            tvSearchTime.setText(formatDate(date));
            searchTime = formatDate(date) + "-01 00:00:00";
            // The reset makes the new month's first page replace the old list instead of being
            // appended.
            pageNum = 1;
            mPresenter.queryAllRecords(searchTime, pageNum);
        });
        timeBuilder.setType(new boolean[]{true, true, false, false, false, false})// 只显示年月
                .setSubmitColor(getResources().getColor(R.color.themeGreen))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#8a8a8a"))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.dividerLine_color))//标题背景颜色
                .setRangDate(null, maxDate);
        TimePickerView timePker = timeBuilder.build();
        maxDate.setTime(TimeUtils.getNowDate());
        // Preselects the current month each time, not the previously picked one.
        timePker.setDate(maxDate);
        timePker.show();
    }

    private String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        return sdf.format(date);
    }

}
