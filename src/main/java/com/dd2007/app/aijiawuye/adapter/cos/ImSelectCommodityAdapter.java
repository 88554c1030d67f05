package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ImItemsResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;

//选择商品
public class ImSelectCommodityAdapter extends BaseQuickAdapter<ImItemsResponse.DataBean, BaseViewHolder> {

    /**
     * Reuses the coupon-shop row layout; null starts the list empty until data is set.
     */
    public ImSelectCommodityAdapter() {
        super(R.layout.listitem_coupon_shop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImItemsResponse.DataBean item) {
        Context mContext = helper.itemView.getContext();
        helper.setText(R.id.tv_itemName, item.getItemInfo())
                .setText(R.id.tv_price, "¥" + item.getPrice());
        final ImageView img = helper.getView(R.id.iv_imagePath);

        // Loading into a recycled ImageView makes Glide cancel that view's previous request, so an
        // old image can't land on a new row.
        Glide.with(mContext).load(item.getImagePath())
                .apply(AppTools.getOptions())
                .into(img);
    }

}
