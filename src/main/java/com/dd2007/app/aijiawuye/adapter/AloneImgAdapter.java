/*
 * Shows a list of images, one item_image row per string, and each string is handed to Glide as the
 * image to load into that row.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;

public class AloneImgAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public AloneImgAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.img_image);
        // Using the application context means the load follows the app's lifecycle rather than a
        // screen's, so it is not paused when a screen stops.
        Glide.with(BaseApplication.getContext()).load(item).into(image);
    }

}
