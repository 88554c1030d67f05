/*
 * Shows a paged list of points-change records, filtered by type (all, gained, spent) and by a date
 * range, and loads more rows as the list is scrolled. Every filter change resets pageNum to 1 and
 * sends a new request through the presenter. The presenter parses the reply and calls
 * addIntegralDetailListData, which replaces, appends or clears the adapter data and moves pageNum
 * forward. changeType, startDate, endDate and pageNum are state shared by every request builder,
 * so each must be updated before a request is built. Replies for a page other than the expected
 * one are dropped.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralDetail;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.shopIntegral.IntegralDetailAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralDetailListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.IntegralDetailRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 *  积分明细
 */
public class IntegralDetailActivity extends BaseActivity<IntegralDetailContract.View, IntegralDetailPresenter> implements IntegralDetailContract.View {

    @BindView(R.id.tv_detail_type)
    TextView tvDetailType;
    @BindView(R.id.tv_detail_start_time)
    TextView tvDetailStartTime;
    @BindView(R.id.tv_detail_end_time)
    TextView tvDetailEndTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Tags passed to showTimePickerView to say which bound the picked date sets; it compares them
     * with equals, so any other string is treated as the end bound.
     */
    private final String START_TIME = "start";
    private final String END_TIME = "end";
    /**
     * Default lower bound; the first request in initViews sends the same moment as a literal
     * string instead of reading this field.
     */
    private Date startDate = TimeUtils.string2Date("2020-01-01 00:00:00");
    private Date endDate = TimeUtils.string2Date(TimeUtils.getNowString());
    /************************popup变量********************************/
    private PopupWindow mPopWindow;

    private IntegralDetailAdapter adapter;
    /**
     * Next page to request. It is reset to 1 on every filter change and advanced only in
     * addIntegralDetailListData after a page that is not the last, which is what lets late replies
     * be recognised.
     */
    private int pageNum = 1 ;
    /**
     * Sent as an empty string when 0, otherwise as the digit itself.
     */
    private int changeType = 0; // 0:全部 1:获取 2：支出

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_integral_detail);
    }

    @Override
    protected IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("积分明细");
        setLeftButtonImage(R.mipmap.ic_back_black);

        tvDetailStartTime.setText(getTime(startDate));
        tvDetailEndTime.setText(getTime(endDate));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter  = new IntegralDetailAdapter();
        recyclerView.setAdapter(adapter);

        // The first load uses the default filter; its dates are sent in the string form TimeUtils
        // produces, while later requests send getTime's yyyy/MM/dd form.
        IntegralDetailRequest request = new IntegralDetailRequest();
        request.setChangeType("");
        request.setStartDate("2020-01-01 00:00:00");
        request.setEndDate(TimeUtils.getNowString());
        request.setPageNum(pageNum + "");
        mPresenter.getIntegralDetailListData(request);

        // Load-more reuses the current filter and asks for pageNum, which has already been
        // advanced past the last page received; for example, after page 1 of 3 arrives, this asks
        // for page 2.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                IntegralDetailRequest request = new IntegralDetailRequest();
                if (changeType == 0){
                    request.setChangeType("");
                }else {
                    request.setChangeType(changeType + "");
                }

                request.setStartDate(getTime(startDate));
                request.setEndDate(getTime(endDate));
                request.setPageNum(pageNum + "");
                mPresenter.getIntegralDetailListData(request);
            }
        }, recyclerView);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.ll_detail_type, R.id.rl_detail_start_time, R.id.rl_detail_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_detail_type:
                // 选择积分明细类型 全部 获取 支出
                showPopWindow(tvDetailType);

                break;
            case R.id.rl_detail_start_time:
                //选择开始时间
                showTimePickerView(START_TIME);
                break;
            case R.id.rl_detail_end_time:
                //选择结束时间
                showTimePickerView(END_TIME);
                break;
        }
    }


    /**
     * Example with pageCount 3: the page-1 reply replaces the list and sets pageNum to 2; page 2
     * appends and sets it to 3; page 3 appends, ends load-more and leaves pageNum at 3. If the
     * filter changes while page 2 is in flight, pageNum is back at 1, so the late page-2 reply
     * fails the check below and is ignored.
     */
    @Override
    public void addIntegralDetailListData(IntegralDetailListBean result) {
        // A page other than the one currently expected belongs to an earlier filter.
        if (result.getPageNum() != 0 && result.getPageNum() != pageNum) {
            return;
        }
        if (result.getPageNum() == 0) { // 返回的pageNum为0时清空列表
            adapter.setNewData(new ArrayList<>());
        } else if (result.getPageNum() == 1) { // 第一页替换原有数据
            adapter.setNewData(result.getData());
        } else {
            adapter.addData(result.getData());
        }
        // Clears the load-more spinner for every accepted reply; loadMoreEnd(true) below then
        // stops further load-more calls. A reply whose pageNum and pageCount are both 0 also takes
        // that path.
        adapter.loadMoreComplete();
        if (result.getPageNum() == result.getPageCount()) { // 判断一下是否到达最后一页了，到达了就显示没有更多数据
            adapter.loadMoreEnd(true);
        } else {
            pageNum++;
        }
    }

    /**
     * Opens a date picker for the bound named by timeType. Picking a date stores it, updates its
     * label and reloads from page 1 with the full current filter.
     */
    private void showTimePickerView(final String timeType){
        TimePickerView.OnTimeSelectListener listener = new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeType.equals(START_TIME)){
                    startDate = date;
                    tvDetailStartTime.setText(getTime(date));
                }else {
                    endDate = date;
                    tvDetailEndTime.setText(getTime(date));
                }

                // Reset before the request, so the page-1 reply is accepted and replies still
                // pending for the old range are dropped.
                pageNum = 1;
                IntegralDetailRequest request = new IntegralDetailRequest();
                if (changeType == 0){
                    request.setChangeType("");
                }else {
                    request.setChangeType(changeType + "");
                }
                request.setStartDate(getTime(startDate));
                request.setEndDate(getTime(endDate));
                request.setPageNum("1");
                mPresenter.getIntegralDetailListData(request);
            }
        };
        // Only the first three of the six picker fields (year, month, day) are enabled, matching
        // getTime, which keeps no time of day.
        TimePickerView.Builder builder = new TimePickerView.Builder(getContext(), listener).setType(new boolean[]{true, true, true, false, false, false});
        // The end picker opens at the current end date; the start picker opens at the current
        // start date.
        if (timeType.equals(END_TIME) && startDate != null){
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endDate);
            builder.setDate(calendar);
        }else {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);
            builder.setDate(calendar);
        }
        builder.build().show();
    }

    /**
     * Builds a new formatter on each call. Output looks like 2020/01/01 and is both shown in the
     * labels and sent in requests.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }


    /**
     * Each call inflates a fresh content layout and sets the three type handlers on it, while the
     * PopupWindow itself is built only on the first call.
     */
    private void showPopWindow(View v) {
        /**
         *  显示popupwindow 来选择积分明细类型
         *  0：全部   1：获取   2：支出
         */
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getContext())
                .inflate(R.layout.popup_select_integral_detail_type, null);

        if (mPopWindow == null) {
            mPopWindow = new PopupWindow(contentView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // 使其聚集 ， 要想监听菜单里控件的事件就必须要调用此方法
            mPopWindow.setFocusable(true);
            // 设置允许在外点击消失
            mPopWindow.setOutsideTouchable(true);
            // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
            mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // 设置按钮的点击事件
        TextView tvAll = contentView.findViewById(R.id.tv_all);
        // Each handler resets pageNum, closes the popup and updates the label and changeType, then
        // reloads page 1 with the current date range; "all" sends an empty changeType.
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mPopWindow.dismiss();
                tvDetailType.setText("全部");
                changeType = 0;
                IntegralDetailRequest request = new IntegralDetailRequest();
                request.setChangeType("");
                request.setStartDate(getTime(startDate));
                request.setEndDate(getTime(endDate));
                request.setPageNum(pageNum + "");
                mPresenter.getIntegralDetailListData(request);
            }
        });

        TextView tvGain = contentView.findViewById(R.id.tv_gain);
        tvGain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mPopWindow.dismiss();
                tvDetailType.setText("获取");
                changeType = 1;
                IntegralDetailRequest request = new IntegralDetailRequest();
                request.setChangeType(changeType + "");
                request.setStartDate(getTime(startDate));
                request.setEndDate(getTime(endDate));
                request.setPageNum(pageNum + "");
                mPresenter.getIntegralDetailListData(request);
            }
        });

        TextView tvOutlay = contentView.findViewById(R.id.tv_outlay);
        tvOutlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNum = 1;
                mPopWindow.dismiss();
                tvDetailType.setText("支出");
                changeType = 2;
                IntegralDetailRequest request = new IntegralDetailRequest();
                request.setChangeType(changeType + "");
                request.setStartDate(getTime(startDate));
                request.setEndDate(getTime(endDate));
                request.setPageNum(pageNum + "");
                mPresenter.getIntegralDetailListData(request);
            }
        });


        // 设置好参数之后再show
        mPopWindow.showAsDropDown(v);
    }
}
