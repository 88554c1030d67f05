/*
 * Lists property service records. Each row shows the record's type, date, number and description,
 * plus an evaluate button whose look depends on the record state. A nested list of the record's
 * work steps is shown only when the state is not "0". Taps on the call and evaluate buttons are
 * passed to the owner through BaseQuickAdapter's child-click mechanism. The nested rows are drawn
 * by ListServiceRecordWorkAdapter.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ServiceRecordResponse;

/**
 * 物业-服务记录
 */
public class ListServiceRecordAdapter extends BaseQuickAdapter<ServiceRecordResponse, BaseViewHolder> {

    private Context mContext;

    public ListServiceRecordAdapter(Context mContext) {
        // Starts with no data; the list is supplied later by the owning screen.
        super(R.layout.listitem_service_record_0, null);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceRecordResponse item) {
        helper.setText(R.id.tv_service_title, item.getContenttype())
                .setText(R.id.tv_service_time, item.getMakedDate())
                .setText(R.id.tv_service_no, item.getContentno())
                .setText(R.id.tv_service_content, "问题描述：" + item.getContent());
        TextView tvServiceEvaluate = helper.getView(R.id.tv_service_evaluate);
        // State is compared as a string and must not be null. State "0" hides the evaluate button
        // and skips building the work list.
        if (item.getState().equals("0")) {
            tvServiceEvaluate.setVisibility(View.GONE);
        } else {
            // Only state "2" shows the evaluate button. hfState "2" shows it as "已评价" in green;
            // any other value shows "评价" in red.
            if (item.getState().equals("2")) {
                tvServiceEvaluate.setVisibility(View.VISIBLE);
                if (item.getHfState().equals("2")) {
                    tvServiceEvaluate.setText("已评价");
                    helper.setBackgroundRes(R.id.tv_service_evaluate, R.drawable.shape_stroke_green_radius4);
                    helper.setTextColor(R.id.tv_service_evaluate, mContext.getResources().getColor(R.color.themeGreen));
                } else {
                    tvServiceEvaluate.setText("评价");
                    helper.setBackgroundRes(R.id.tv_service_evaluate, R.drawable.shape_stroke_red_radius4);
                    helper.setTextColor(R.id.tv_service_evaluate, mContext.getResources().getColor(R.color.themeRed));
                }
            } else {
                tvServiceEvaluate.setVisibility(View.GONE);
            }
            // A fresh work adapter and layout manager are created on every bind, so a reused row
            // never shows another record's steps.
            RecyclerView rvWork = helper.getView(R.id.rv_work);
            rvWork.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
            rvWork.setHasFixedSize(true);
            ListServiceRecordWorkAdapter adapter = new ListServiceRecordWorkAdapter();
            rvWork.setAdapter(adapter);
            adapter.setNewData(item.getData());
        }
        // These ids are registered for every state, including state "0" where the evaluate button
        // is hidden.
        helper.addOnClickListener(R.id.tv_service_call)
                .addOnClickListener(R.id.tv_service_evaluate);
    }
}
