/*
 * Binds ShopItem rows of list_item_shops with name, price and an image loaded through the
 * constructor's context, and reports taps on the addCart view through the adapter's child-click
 * listener.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;

public class ShopListAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    private Context mContext;

    public ShopListAdapter(Context mContext) {
        super(R.layout.list_item_shops);
        // Kept for Glide, so image requests follow this context's lifecycle instead of the row
        // view's.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item){
        helper.addOnClickListener(R.id.addCart);
        helper.setText(R.id.shopIntro, item.getItemName());
        helper.setText(R.id.shopPrice, "¥"+item.getPrice());
        ImageView shopImage = (ImageView) helper.getView(R.id.shopImage);

        RequestOptions options = new RequestOptions();
        // Error and placeholder both use site; the order of these two calls does not matter.
        options.error(R.mipmap.site);
        options.placeholder(R.mipmap.site);
        Glide.with(mContext).load(item.getImagePath()).apply(options).into(shopImage);
    }
}
