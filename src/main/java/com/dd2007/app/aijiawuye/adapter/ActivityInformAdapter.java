/*
 * Binds each activity-notice entry into one item_activity_lnform row: the name and details go into
 * two text views, and Glide loads the entry's image address into the row's image view in the
 * background.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformBean;

public class ActivityInformAdapter extends BaseQuickAdapter<ActivityInformBean.DataBean,BaseViewHolder>{

    public ActivityInformAdapter() {
        super(R.layout.item_activity_lnform);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInformBean.DataBean item) {
        helper.setText(R.id.tv_activityName,item.getActivityName())
                .setText(R.id.tv_details,item.getDetails());
        ImageView imgUrl = helper.getView(R.id.img_sysOssUrl);
        // Glide.with(view) ties the load to the screen holding that view, and loading into a
        // recycled view replaces its earlier request.
        Glide.with(imgUrl).load(item.getSysOssUrl()).into(imgUrl);
    }

}
