/*
 * Binds shop entries into listitem_housekeeping rows: name, category, sales count, an optional
 * distance, an open or closed badge, a logo, the first coupon and a nested three-column grid of
 * the shop's goods. Each optional part sets visibility in both directions, because rows are
 * recycled and would otherwise show a previous shop's badge, coupon or distance.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;

public class HousekeepingAdapter extends BaseQuickAdapter<QueryShopListBean.DataBean,BaseViewHolder> {

    private Context context;

    public HousekeepingAdapter(Context context) {
        super(R.layout.listitem_housekeeping);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryShopListBean.DataBean item) {
        helper.setText(R.id.tv_shop_name,item.getShopName())
                .setText(R.id.tv_shop_type,item.getMainCategoryName())
                .setText(R.id.tv_shop_sales,"销量："+item.getItemVentes());
        //判断距离
        if (!TextUtils.isEmpty(item.getDistance())){
            helper.setText(R.id.tv_shop_distance,item.getDistance()+"km");
            helper.getView(R.id.tv_shop_distance).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_shop_distance).setVisibility(View.GONE);
        }
        //判断属于已打烊还是营业中的店铺
        if (TextUtils.isEmpty(item.getOperateType())){
            helper.getView(R.id.img_shop_type_yingyezhong).setVisibility(View.GONE);
            helper.getView(R.id.img_shop_type_yidayang).setVisibility(View.GONE);
        } else if (item.getOperateType().equals("0")){
            helper.getView(R.id.img_shop_type_yingyezhong).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_shop_type_yidayang).setVisibility(View.GONE);
        } else if (item.getOperateType().equals("1")){
            helper.getView(R.id.img_shop_type_yingyezhong).setVisibility(View.GONE);
            helper.getView(R.id.img_shop_type_yidayang).setVisibility(View.VISIBLE);
        }
        //店铺logo
        if (!TextUtils.isEmpty(item.getShopLogo())){
            ImageView imgShopLogo = helper.getView(R.id.img_shopLogo);
            Glide.with(context).load(item.getShopLogo()).into(imgShopLogo);
        } else {
            ImageView imgShopLogo = helper.getView(R.id.img_shopLogo);
            // Loading a null model clears whatever image a recycled row was showing.
            Glide.with(context).load((String) null).into(imgShopLogo);
        }
        //店铺优惠卷
        if (item.getMaxPreferential().size() != 0){
            QueryShopListBean.DataBean.MaxPreferentialBean maxPreferentialBean = item.getMaxPreferential().get(0);
            helper.setText(R.id.tv_jian,maxPreferentialBean.getYhType())
                    .setText(R.id.tv_goods_coupon,maxPreferentialBean.getName());
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on a value it cannot parse.
            helper.getView(R.id.tv_jian).setBackgroundColor(Color.parseColor(maxPreferentialBean.getColorType()));
            helper.getView(R.id.tv_jian).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_goods_coupon).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_jian).setVisibility(View.GONE);
            helper.getView(R.id.tv_goods_coupon).setVisibility(View.GONE);
        }
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and a new item adapter are created on every bind, and the shop's
        // goods are handed over through setNewData.
        GridLayoutManager layoutManager = new GridLayoutManager(context,3);
        recyclerView.setLayoutManager(layoutManager);
        HousekeepingItemAdapter adapter = new HousekeepingItemAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(item.getMaxItems());
    }

}
