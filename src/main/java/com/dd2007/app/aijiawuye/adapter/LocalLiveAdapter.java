/*
 * Binds each local shop to a listitem_local_live row: name, main category, sales and address, then
 * the optional parts. These are a distance, an operating-state badge, the logo through Glide and
 * up to two offer labels from getMaxPreferential. Each optional part is shown or hidden by a check
 * on the record, since list rows are reused for other shops.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;

import java.util.List;

/**
 * Describe:本地生活
 */
public class LocalLiveAdapter extends BaseQuickAdapter<QueryShopListBean.DataBean,BaseViewHolder> {

    /**
     * Context used only for Glide.with when loading shop logos.
     */
    private Context context;

    public LocalLiveAdapter(Context context) {
        super(R.layout.listitem_local_live);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryShopListBean.DataBean item) {

        helper.setText(R.id.tv_shop_name,item.getShopName())
              .setText(R.id.tv_shop_type,item.getMainCategoryName())
              .setText(R.id.tv_shop_sales,"销量："+item.getItemVentes())
              .setText(R.id.tv_shop_address,item.getShopAddress());
        // A distance such as "1.2" is shown as "1.2km"; null or empty hides the view.
        if (!TextUtils.isEmpty(item.getDistance())){
            helper.setText(R.id.tv_shop_distance,item.getDistance()+"km");
            helper.getView(R.id.tv_shop_distance).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_shop_distance).setVisibility(View.GONE);
        }
        // Empty operate type hides both badges, "0" shows yingyezhong and "1" shows yidayang. Any
        // other value changes neither badge.
        if (TextUtils.isEmpty(item.getOperateType())){
            helper.getView(R.id.img_shop_type_yidayang).setVisibility(View.GONE);
            helper.getView(R.id.img_shop_type_yingyezhong).setVisibility(View.GONE);
        }else if (item.getOperateType().equals("0")){
            helper.getView(R.id.img_shop_type_yidayang).setVisibility(View.GONE);
            helper.getView(R.id.img_shop_type_yingyezhong).setVisibility(View.VISIBLE);
        }else if (item.getOperateType().equals("1")){
            helper.getView(R.id.img_shop_type_yidayang).setVisibility(View.VISIBLE);
            helper.getView(R.id.img_shop_type_yingyezhong).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getShopLogo())) {
            ImageView shopLogo = helper.getView(R.id.img_shopLogo);
            Glide.with(context).load(item.getShopLogo()).into(shopLogo);
        } else {
            ImageView shopLogo = helper.getView(R.id.img_shopLogo);
            // A null model is still sent to Glide rather than skipping the call, so the request on
            // this reused ImageView is replaced instead of left from an earlier row.
            Glide.with(context).load((String) null).into(shopLogo);
        }
        // The offer list must be non-null because size() is called on it. Entry 0 fills the hui
        // labels, and entry 1 fills the jian labels only when the list has exactly two entries;
        // with three or more, ll_jian is hidden.
        if (item.getMaxPreferential().size()!=0){
            List<QueryShopListBean.DataBean.MaxPreferentialBean> maxPreferential = item.getMaxPreferential();
            helper.getView(R.id.ll_hui).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_hui,maxPreferential.get(0).getYhType())
                  .setText(R.id.tv_price_goods, maxPreferential.get(0).getName());
            // Color.parseColor throws IllegalArgumentException when getColorType is not a color
            // string it understands, such as "#RRGGBB".
            helper.getView(R.id.tv_hui).setBackgroundColor(Color.parseColor(maxPreferential.get(0).getColorType()));

            if (item.getMaxPreferential().size()==2){
                helper.getView(R.id.ll_jian).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_jian, maxPreferential.get(1).getYhType())
                      .setText(R.id.tv_goods_coupon,maxPreferential.get(1).getName());
                helper.getView(R.id.tv_jian).setBackgroundColor(Color.parseColor(maxPreferential.get(1).getColorType()));
            }else {
                helper.getView(R.id.ll_jian).setVisibility(View.GONE);
            }
        }else {
            helper.getView(R.id.ll_hui).setVisibility(View.GONE);
            helper.getView(R.id.ll_jian).setVisibility(View.GONE);
        }
    }
}
