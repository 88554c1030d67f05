/*
 * Lists open group-buy offers, each with the starter's avatar, a masked name, the number of people
 * still missing and a live countdown to its end time, plus a join button. convert binds a row and
 * registers its countdown TextView in a shared set; a main-thread Handler then refreshes every
 * attached countdown once a second by reading the end time stored in each view's tag. Join taps
 * are passed with the row's item to an OnClickListener set through setListener.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.InGroupBean;
import com.dd2007.app.aijiawuye.tools.DateUtils;
import com.dd2007.app.aijiawuye.tools.CountdownAttachListener;

import java.util.HashSet;
import java.util.Set;

public class InGroupAdapter extends BaseQuickAdapter<InGroupBean.DataBean, BaseViewHolder> {

    /**
     * Optional; join taps do nothing while it is null.
     */
    private OnClickListener listener;
    /**
     * endTime and itemTime only hold values from the most recent bind; the ticks read each view's
     * tag instead.
     */
    private String endTime;
    private TextView itemTime;
    /**
     * Grows by one entry per distinct TextView bound; recycled views are already present and are
     * not added twice.
     */
    private final Set<TextView> mTimeViews = new HashSet<>();

    public InGroupAdapter() {
        super(R.layout.item_ingroup);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final InGroupBean.DataBean item) {
        if (item!=null){
            //用户头像
            ImageView itemIcon = helper.getView(R.id.inGroup_item_user_icon);
            // The name is masked to its first character plus "**", e.g. "Wang" becomes "W**", on
            // the next code line.
            Glide.with(BaseApplication.getContext()).load(item.getHeadImgUrl()).into(itemIcon);
            //拼团用户名字
            helper.setText(R.id.inGroup_item_user_name,item.getOriginatorName().charAt(0)+"**");
            //拼团
            helper.setText(R.id.inGroup_item_user_count,"还差"+item.getBadSeveralPeople()+"人成团");

            // Each row's view keeps its own end time in its tag, and the handler ticks refresh
            // every attached row.
            itemTime = helper.getView(R.id.inGroup_item_user_Timewait);
            endTime = item.getEndTime();
            itemTime.setTag(endTime);
            // Set.add returns true only the first time a view is seen, so the attach listener is
            // added once per view, not once per bind.
            if (mTimeViews.add(itemTime)) {
                itemTime.addOnAttachStateChangeListener(new CountdownAttachListener(mHandler, 1001));
            }
            // Fills the text right away so the row is correct before the first tick arrives.
            String fitTimeSpanByNow = DateUtils.getFitTimeSpanByNow(endTime);
            itemTime.setText("剩余"+fitTimeSpanByNow);
            // Only one message 1001 is kept queued, and it reposts itself.
            mHandler.removeMessages(1001);
            // Each bind pushes the next tick to one second from now.
            mHandler.sendEmptyMessageDelayed(1001,1000);

            //参团
            TextView attend  = helper.getView(R.id.inGroup_item_attend);
            // The click captures this bind's item, so a tap reports the item currently shown in
            // the row.
            attend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.OnItemClick(item);
                    }
                }
            });

        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that creates the adapter. Message 1001
     * reschedules itself every 1000 ms while any row is attached to a window.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes are ignored.
            if (msg.what == 1001) {

                boolean anyAttached = false;
                for (TextView view : mTimeViews) {
                    // A null window token means the view is detached, such as a scrolled-off
                    // recycled row; it stays in the set but is skipped.
                    if (view.getWindowToken() != null) {
                        anyAttached = true;
                        String fitTimeSpanByNow = DateUtils.getFitTimeSpanByNow((String) view.getTag());
                        view.setText("还剩"+fitTimeSpanByNow);
                    }
                }
                // When no row is attached the tick is not reposted, so the countdown stops until
                // something schedules 1001 again, such as the next bind.
                if (anyAttached) {
                    mHandler.sendEmptyMessageDelayed(1001, 1000);
                }
            }
        }
    };

    /**
     * Called with the bound item when its join button is tapped.
     */
    public interface OnClickListener {
        void OnItemClick(InGroupBean.DataBean item);
    }
    
}
