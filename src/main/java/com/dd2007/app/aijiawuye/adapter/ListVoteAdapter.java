/*
 * Lists votes or surveys with title, end time, scope and number of participants. A status label is
 * taken from a separate list of type codes, matched to the votes by position. setTypes must be
 * called with one entry per row before rows are bound.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.VoteResponse;

import java.util.List;

public class ListVoteAdapter extends BaseQuickAdapter<VoteResponse, BaseViewHolder> {

    private Context context;
    /**
     * Parallel to the adapter data, indexed by adapter position. A null list or a shorter list
     * fails when a row is bound.
     */
    private List<Integer> types ;

    public void setTypes(List<Integer> types) {
        this.types = types;
    }

    public ListVoteAdapter(Context context) {
        super(R.layout.listitem_vote, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VoteResponse item) {
        // Getting this by adapter position assumes the adapter has no header rows.
        int type = types.get(helper.getAdapterPosition());
        // Keeps the first 16 characters, so a "yyyy-MM-dd HH:mm:ss" value loses its seconds.
        // Shorter strings throw.
        String endTime = item.getEndTime().substring(0, 16);
        helper.setText(R.id.tv_vote_title, item.getName())
                .setText(R.id.tv_vote_time, "结束时间:" + endTime)
                .setText(R.id.tv_vote_scope, "调查范围:" + item.getHouse() + item.getBuild() + "所有业主")
                .setText(R.id.tv_vote_num, "已有" + item.getNum() + "人参与");
        // Code 1 is shown as in progress (green) and 4 as already joined (orange). Every other
        // code is shown as ended (red).
        if (type == 1) {
            helper.setText(R.id.tv_vote_type, "进行中");
            helper.setTextColor(R.id.tv_vote_type, context.getResources().getColor(R.color.themeGreen));
        } else if (type == 4) {
            helper.setText(R.id.tv_vote_type, "已参与");
            helper.setTextColor(R.id.tv_vote_type, context.getResources().getColor(R.color.themeOrange));
        } else {
            helper.setText(R.id.tv_vote_type, "已结束");
            helper.setTextColor(R.id.tv_vote_type, context.getResources().getColor(R.color.themeRed));
        }
    }
}
