/*
 * Lists property events with a banner, title, time, and the number of people who have signed up.
 * It marks each event open or closed by comparing sign-ups with capacity and the start time with
 * the current time. Sign-up counts come from numList, matched to the events by adapter position.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.WYEventResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ListWYEventAdapter extends BaseQuickAdapter<WYEventResponse, BaseViewHolder> {

    private final Context context;
    /**
     * One sign-up count per row, in the same order as the data. The list is read, never changed,
     * here.
     */
    private final List<Integer> numList;

    public ListWYEventAdapter(List<Integer> numList, Context context) {
        super(R.layout.listitem_wy_event, null);
        this.numList = numList;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WYEventResponse item) {
        int curNum = numList.get(helper.getAdapterPosition());
        helper.setText(R.id.tv_event_title, item.getHouse())
                .setText(R.id.tv_event_time, item.getQJtime())
                .setText(R.id.tv_event_name, item.getTitil())
                .setText(R.id.tv_event_num, "已有" + curNum + "人报名");

        TextView tvApply = helper.getView(R.id.tv_apply);
        ImageView ivEventBanner = helper.getView(R.id.iv_event_banner);

        // Double slashes in the stored image path are reduced to one before it is added to the
        // server base URL.
        String imgname = item.getImgname().replaceAll("//", "/");
        Glide.with(context).load(BaseApplication.getWYUrl() + imgname).apply(AppTools.getOptions()).into(ivEventBanner);

        // If parsing fails, both times stay 0, so curTime < startTime is false and the event shows
        // as stopped.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long startTime = 0, curTime = 0;
        try {
            Date d1 = sdf.parse(item.getTime());
            startTime = d1.getTime();
            curTime = System.currentTimeMillis();
        } catch (ParseException e) {
        }
        // Hidden first on every bind, so a reused row cannot keep the button visible from an
        // earlier event.
        tvApply.setVisibility(View.GONE);
        // An event is open only when it is below capacity and has not started yet. For example, 5
        // of 10 places with a start time tomorrow shows the start icon. The apply button is shown
        // additionally only when isornot is "1".
        if (curNum < item.getPeopleNumber() && curTime < startTime) {
            if (TextUtils.equals(item.getIsornot(), "1")) {
                tvApply.setVisibility(View.VISIBLE);
            }
            helper.setImageResource(R.id.iv_event_type, R.mipmap.wyevent_start);
        } else {
            helper.setImageResource(R.id.iv_event_type, R.mipmap.wyevent_stop);
        }
    }
}
