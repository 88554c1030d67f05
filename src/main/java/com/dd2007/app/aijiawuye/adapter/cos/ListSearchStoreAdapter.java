package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosStoreListResponse;

//搜索店铺
public class ListSearchStoreAdapter extends BaseQuickAdapter<CosStoreListResponse.DataBean, BaseViewHolder> {

    /**
     * The list starts empty.
     */
    public ListSearchStoreAdapter() {
        super(R.layout.listitem_search_store, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CosStoreListResponse.DataBean item) {
        Context mContext = helper.itemView.getContext();
        //主标题
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_categoryName, item.getCategoryName());

        ImageView iv_icon = helper.getView(R.id.iv_store_logo);
        // The empty-shop image is both placeholder and error, so a store without a logo still
        // shows an icon.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.ic_shop_empty);
        options.placeholder(R.mipmap.ic_shop_empty);
        Glide.with(mContext)
                .load(item.getShopLogo())
                .apply(options)
                .into(iv_icon);

        // Only the enter-store button reports through the child-click listener. Row clicks are
        // handled separately.
        helper.addOnClickListener(R.id.tv_start_store);
    }
}
