/*
 * Shows the logistics details of one refund. initViews reads the "RefundId" intent extra and asks
 * LogisticsPresenter to query it. When the presenter reports a successful result,
 * setQueryRefundOrderLogisticsInfo fills a goods list, a progress timeline, a carrier and
 * tracking-number label and a copy button. Until then the bound views stay empty.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundLogistics;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.ListOrderRefundLogisticsViewAdapter;
import com.dd2007.app.aijiawuye.adapter.RefundLogisticsScheduleAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.RefundLogisticsListBean;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.util.List;

public class LogisticsActivity extends BaseActivity<LogisticsConterct.View, LogisticsPresenter> implements LogisticsConterct.View {

    @BindView(R.id.rv_message_recyclerview)
    RecyclerView rvMessageRecyclerview;
    @BindView(R.id.img_logistics)
    ImageView imgLogistics;
    @BindView(R.id.img_logistics_copy)
    ImageView imgLogisticsCopy;
    @BindView(R.id.rv_plan_recyclerview)
    RecyclerView rvPlanRecyclerview;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_logistics);
    }

    @Override
    protected LogisticsPresenter createPresenter() {
        // ClassName comes from BaseActivity and is passed through the presenter into the
        // LogisticsModel constructor.
        return new LogisticsPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("物流信息");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // A missing extra yields null, which is sent unchanged as the request's refundId
        // parameter.
        String RefundId = getIntent().getStringExtra("RefundId");
        mPresenter.queryRefundOrderLogisticsInfo(RefundId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setQueryRefundOrderLogisticsInfo(RefundLogisticsListBean mGoodsListBean) {
        // Only the first data entry is displayed, so the method expects data to hold at least one
        // entry.
        RefundLogisticsListBean.DataBean dataBean = mGoodsListBean.getData().get(0);
        //第一部分商品信息列表
        rvMessageRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The goods list gets a new adapter on each callback, replacing any earlier one.
        ListOrderRefundLogisticsViewAdapter closedAdapter = new ListOrderRefundLogisticsViewAdapter(this);
        rvMessageRecyclerview.setAdapter(closedAdapter);
        closedAdapter.setNewData(dataBean.getItem());

        //第二部分物流进度列表
        rvPlanRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        RefundLogisticsScheduleAdapter scheduleAdapter = new RefundLogisticsScheduleAdapter();
        rvPlanRecyclerview.setAdapter(scheduleAdapter);
        // The timeline is filled only when the entry has at least one step; otherwise the schedule
        // adapter stays empty.
        if (dataBean.getList() != null && dataBean.getList().size() != 0) {
            List<RefundLogisticsListBean.DataBean.ListBean> list = dataBean.getList();
            // Only the first step is flagged as newest, and the server's order is kept as it is.
            list.get(0).setNewest(true);
            scheduleAdapter.setNewData(list);
        }
        // For example, the type name "Carrier" and the number "12345" give "Carrier:12345"; a null
        // part is concatenated as "null".
        tvLogistics.setText(dataBean.getDeliveryTypeName() + ":" + dataBean.getExpressNo());
        // The listener captures this dataBean, so a later callback replaces it with the newer
        // entry.
        imgLogisticsCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy is tried only for a non-empty number, so an empty number goes straight
                // to the failure message.
                boolean isCopy = false;
                if (!TextUtils.isEmpty(dataBean.getExpressNo())) {
                    isCopy = AppTools.copy(dataBean.getExpressNo());
                }
                if (isCopy) {
                    showMsg("复制成功");
                } else {
                    showMsg("复制失败");
                }
            }
        });
    }

    /**
     * No events are wired here, because the copy listener needs the loaded data and is attached in
     * the result callback.
     */
    @Override
    protected void initEvents() {

    }
}
