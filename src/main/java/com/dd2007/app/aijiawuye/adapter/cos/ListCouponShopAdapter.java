package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;

//我的优惠券
public class ListCouponShopAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    /**
     * Same row layout as the commodity picker; the list starts empty.
     */
    public ListCouponShopAdapter() {
        super(R.layout.listitem_coupon_shop, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        Context mContext = helper.itemView.getContext();
        final ImageView img = (ImageView)helper.getView(R.id.iv_imagePath);

        // One image serves as both placeholder and error fallback, so a missing or failed path
        // still fills the slot.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.site);
        options.placeholder(R.mipmap.site);
        Glide.with(mContext).load(item.getImagePath())
                .apply(options)
                .into(img);
        // The price is shown after a ¥ prefix as received, with no formatting.
        helper.setText(R.id.tv_itemName, item.getItemName())
                .setText(R.id.tv_price, "¥" + item.getPrice());
    }

}
