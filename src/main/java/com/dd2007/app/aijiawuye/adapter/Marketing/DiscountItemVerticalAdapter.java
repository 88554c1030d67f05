/*
 * Fills each row of a vertical product list from a product DataBean: title, coupon label, price,
 * an action button caption and a Glide-loaded image. The constructor passes the row layout and no
 * initial list, so rows appear only once data is set on the base adapter, which calls convert per
 * row. Button taps are not handled here but reported through the base adapter's child click
 * callback.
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
 * 爱家淘 折扣时段 --- 竖向Adapter
 */
public class DiscountItemVerticalAdapter extends BaseQuickAdapter<TbItemResponse.DataBean, BaseViewHolder> {

    public DiscountItemVerticalAdapter() {
        super(R.layout.listitem_discountitem_vertical, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TbItemResponse.DataBean item) {
        Context context = helper.itemView.getContext();
        //商品标题
        helper.setText(R.id.tv_title, item.getItemTitle());

        TextView tv_couponInfo = helper.getView(R.id.tv_couponInfo);
        // A coupon state of 1 pairs the coupon label with the final price and the caption "领券购买";
        // any other state hides the label and pairs the base price with "立即购买". Each branch sets
        // every changed view so recycled rows never keep the other state's text.
        if (item.getCouponState() == 1) {
            //有优惠券
            tv_couponInfo.setVisibility(View.VISIBLE);
            tv_couponInfo.setText(item.getCouponMoney() + "元券");//优惠券信息
            helper.setText(R.id.tv_reserve_price, "¥" + item.getItemFinalPrice())//折后价格
                    .setText(R.id.tv_btn, "领券购买");//按钮
        } else {
            tv_couponInfo.setVisibility(View.GONE);
            helper.setText(R.id.tv_reserve_price, "¥" + item.getItemPrice())//原价价格
                    .setText(R.id.tv_btn, "立即购买");//按钮
        }

        ImageView iv_pict_url = helper.getView(R.id.iv_pict_url);//商品图片
        RequestOptions options = new RequestOptions();
        options.error(R.mipmap.main_user_head);
        Glide.with(context).load(item.getItemLargeImgUrl()).apply(options).into(iv_pict_url);

        // Registering the button id sends its taps to the host's child click listener, which
        // receives the position and must read the item itself to decide what to do.
        helper.addOnClickListener(R.id.tv_btn);

    }
}
