/*
 * Shows a grid of image URLs with Glide. It differs from the 100dp grid adapter only in its item
 * layout.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;

public class GridShowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GridShowImageAdapter() {
        super(R.layout.griditem_show_image, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivShowImg = helper.getView(R.id.iv_show_img);
        RequestOptions options = new RequestOptions();
        // A failed load fills the image with the divider line colour instead of an error picture.
        options.error(R.color.dividerLine_color);
        Glide.with(mContext).load(item).apply(options).into(ivShowImg);
    }
}
