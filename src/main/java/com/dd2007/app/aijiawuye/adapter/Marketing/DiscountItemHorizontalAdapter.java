/*
 * Fills each row of a horizontal product list from a product DataBean: title, an optional coupon
 * label with the matching price, and a large product image loaded with Glide. The constructor
 * passes the row layout and no initial list, so rows appear only after data is given to the base
 * adapter, which then calls convert once per bound row.
 */
package com.dd2007.app.aijiawuye.adapter.Marketing;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.market.TbItemResponse;

/**
 * 爱家淘 折扣时段 --- 横向Adapter
 */
public class DiscountItemHorizontalAdapter extends BaseQuickAdapter<TbItemResponse.DataBean, BaseViewHolder> {

    public DiscountItemHorizontalAdapter(){
        super(R.layout.listitem_discountitem_horizontal,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TbItemResponse.DataBean item) {
        Context context = helper.itemView.getContext();
        //商品标题
        helper.setText(R.id.tv_title,item.getItemTitle());

        TextView tv_couponInfo = helper.getView(R.id.tv_couponInfo);
        // Only a coupon state of exactly 1 shows the coupon label and the final price; any other
        // value hides the label with GONE so it takes no space, and shows the base price. Both
        // branches set visibility because a recycled row keeps whatever the previous item left,
        // e.g. a row that showed "5元券" would keep it.
        if (item.getCouponState()==1){
            //有优惠券
            tv_couponInfo.setVisibility(View.VISIBLE);
            tv_couponInfo.setText(item.getCouponMoney()+"元券");//优惠券信息
            helper.setText(R.id.tv_reserve_price,"¥"+item.getItemFinalPrice());//价格
        }else {
            tv_couponInfo.setVisibility(View.GONE);
            helper.setText(R.id.tv_reserve_price,"¥"+item.getItemPrice());//价格
        }

        ImageView iv_pict_url = helper.getView(R.id.iv_pict_url);//商品图片
        // Only an error drawable is set, shown when the image load fails; no placeholder is given.
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);
        Glide.with(context).load(item.getItemLargeImgUrl()).apply(options).into(iv_pict_url);

    }
}
