/*
 * Shows one card per camera with a snapshot image loaded by Glide and the camera name. Two child
 * views per row are registered for clicks, which the owning fragment handles through
 * BaseQuickAdapter's child-click listener.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.MonitoringBean;

public class ListSmartMonitoringNewAdapter extends BaseQuickAdapter<MonitoringBean,BaseViewHolder> {

    /**
     * A Fragment rather than a Context, so Glide ties each image request to that fragment's
     * lifecycle.
     */
    private Fragment mContext;

    public ListSmartMonitoringNewAdapter(Fragment mContext) {
        super(R.layout.listitem_smart_monitoring_new,null);
        this.mContext = mContext;
    }


    @Override
    protected void convert(BaseViewHolder helper, MonitoringBean item) {
        // The snapshot path is built from the stream's app name and stream name. For example, app
        // "a" and stream "s" give ".../picture/a/s.jpg".
        String iv_camera_url = "http://media.example/vedioFilter/ossfs/vedio/picture/" +
                item.getAppName() + "/" +
                item.getStreamName() + ".jpg";

        ImageView iv_camera_bg = helper.getView(R.id.iv_camera_bg);

        // Disk caching is off, so each bind fetches the snapshot again instead of showing a stored
        // copy. A failed load shows the gray shape.
        RequestOptions options = new RequestOptions();
        options.error(R.drawable.shape_solid_gray)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(mContext).load(iv_camera_url).apply(options).into(iv_camera_bg);

        helper.setText(R.id.tv_camera_name, item.getName());

        // Both entries, ll_goto_zb and ll_goto_db, are reported to the owner's child-click
        // listener together with the row position.
        helper.addOnClickListener(R.id.ll_goto_zb)
                .addOnClickListener(R.id.ll_goto_db);
    }
}
