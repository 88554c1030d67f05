/*
 * Binds redeemable points goods to list rows, choosing the name and price text by activity type
 * and always loading the goods image with Glide.
 */
package com.dd2007.app.aijiawuye.adapter.shopIntegral;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.IntegralAueryItemsPreferentialBean;

public class IntegralGoodsListAdapter extends BaseQuickAdapter<IntegralAueryItemsPreferentialBean.DataBean, BaseViewHolder> {
    public IntegralGoodsListAdapter() {
        super(R.layout.integral_goods_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralAueryItemsPreferentialBean.DataBean item) {
        // Type 7 shows the preferential name and points only, so 500 gives "500积分". Type 6 shows
        // the product name and points plus a cash price, so 500 and 9.9 give "500积分+￥9.9". Any
        // other type sets no text, and the fields keep whatever the recycled view last held.
        if(item.getActivityType()==7) {
            helper.setText(R.id.tv_goods_name, item.getPreferentialName())
                    .setText(R.id.tv_goods_award, item.getExchangeIntegrals() + "积分");
        }else if(item.getActivityType()==6){
            helper.setText(R.id.tv_goods_name, item.getItemSpuName())
                    .setText(R.id.tv_goods_award, item.getExchangeIntegrals() + "积分+￥"+item.getActivityPrices());
        }
        // The image is loaded for every activity type, outside the branches.
        ImageView view = helper.getView(R.id.img_goods_imgae);
        Glide.with(BaseApplication.getContext())
                .load(item.getImagePath())
                .into(view);
    }
}
