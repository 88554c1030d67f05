/*
 * Binds activity goods rows with the name, the market price, a struck-through second price and an
 * image.
 */
package com.dd2007.app.aijiawuye.adapter.smart;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ActivityInformGoodsBean;

public class ActivityInformGoodsAdapter extends BaseQuickAdapter<ActivityInformGoodsBean.DataBean, BaseViewHolder> {
    public ActivityInformGoodsAdapter() {
        super(R.layout.listitem_activity_inform_goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityInformGoodsBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getItemSpuName())
                .setText(R.id.tv_price, "￥" + item.getMarketPrice())
                .setText(R.id.tv_price2, "￥" + item.getPrice());
        TextView view = helper.getView(R.id.tv_price2);
        // setFlags replaces the paint's whole flag set, so after this the strike-through is the
        // only paint flag on this view.
        view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置中间的横向删除线
        ImageView imgGoods = helper.getView(R.id.img_goods);
        // Glide.with(view) ties the load to the view, and loading into a reused view replaces its
        // earlier request.
        Glide.with(imgGoods).load(item.getImagePath()).into(imgGoods);

    }
}
