/*
 * Shows a grid of image URLs in the 100dp item layout, loading each with Glide into the row's
 * image view.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class GridShowImage100dpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridShowImage100dpAdapter() {
        super(R.layout.griditem_show_image_100dp, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivShowImg = helper.getView(R.id.iv_show_img);
        RequestOptions options = new RequestOptions();
        // A failed load fills the view with the divider line colour; no placeholder is set.
        options.error(R.color.dividerLine_color);
        Glide.with(mContext).load(item).apply(options).into(ivShowImg);
    }
}
