/*
 * Binds one shop's products inside a row of ListMainHomeShopAdapter, showing each
 * LikeInfoResponse.DataBean.ProductInfoBean's name, price, sales count and picture. The parent
 * sets parentPosition so that its click listener can tell which shop this nested list belongs to.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.ApiConstants;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.LikeInfoResponse;

public class ListMainHomeShopGoodsAdapter extends BaseQuickAdapter {
    private final Context context;
    /**
     * Stays 0 until setParentPosition is called; the parent uses it as an index into its own data.
     */
    public int parentPosition = 0;

    public ListMainHomeShopGoodsAdapter(Context context) {
        super(R.layout.listitem_main_home_shop_goods, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertProduct(helper, (LikeInfoResponse.DataBean.ProductInfoBean) item);
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }


    protected void convertProduct(BaseViewHolder helper, LikeInfoResponse.DataBean.ProductInfoBean item) {
        // Price and sales are shown as prefixed text, so values "12.5" and "30" read ¥12.5 and
        // 已售30. The picture loads from FILE_URL plus the file path and falls back to img_is_none
        // on error.
        helper.setText(R.id.tv_product_name, item.getProductName())
                .setText(R.id.tv_product_money, "¥" + item.getProductMoney())
                .setText(R.id.tv_product_num, "已售" + item.getProductNum());
        ImageView imageView = helper.getView(R.id.iv_goods_icon);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.error(R.mipmap.img_is_none);
        Glide.with(context).load(ApiConstants.ServerUrls.FILE_URL + item.getFilePath()).apply(mRequestOptions).into(imageView);
    }
}
