/*
 * Shows group members' avatars in a grid, loading each head-image URL with Glide into the row's
 * image view.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

public class GridShowGroupHeadAdapter extends BaseQuickAdapter<CosOrderInfoBean.UserHead, BaseViewHolder> {

    public GridShowGroupHeadAdapter() {
        super(R.layout.griditem_show_group_head, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean.UserHead item) {
        ImageView ivUserIcon = helper.getView(R.id.iv_user_icon);
        // The default head image is used as both placeholder and error image, so a missing or
        // failing URL still shows an avatar.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);
        options.placeholder(R.mipmap.main_user_head);
        Glide.with(mContext).load(item.getHeadImgUrl()).apply(options).into(ivUserIcon);
    }
}
