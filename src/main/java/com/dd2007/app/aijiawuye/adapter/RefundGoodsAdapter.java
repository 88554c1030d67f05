/*
 * Shows the read-only goods list of a refund request: name, spec, quantity, and getItemPrice() in
 * both the money and price fields, plus a picture. Glide uses the application context, so loads
 * are not tied to the screen's lifecycle.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;

/**
 * 申请退款的商品列表
 */
public class RefundGoodsAdapter extends BaseQuickAdapter<CosOrderInfoBean.ItemsBean, BaseViewHolder> {


    public RefundGoodsAdapter() {
        super(R.layout.item_refund_goods, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean.ItemsBean item) {

        helper.setText(R.id.tv_product_name, item.getItemInfo())
                .setText(R.id.tv_product_size, "规格：" + item.getItemType())
                .setText(R.id.tv_product_num, "x" + item.getItemNum())
                .setText(R.id.tv_product_money, "￥" + item.getItemPrice())
                .setText(R.id.tv_product_price, "￥" + item.getItemPrice());


        ImageView iv_goods_icon = helper.getView(R.id.iv_goods_icon);
        Glide.with(BaseApplication.getContext()).load(item.getItemPath()).into(iv_goods_icon);

    }
}
