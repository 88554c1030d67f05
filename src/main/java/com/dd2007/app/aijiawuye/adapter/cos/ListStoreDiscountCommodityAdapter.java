/*
 * Binds discount-product rows: it loads the product image through Glide, then shows the price,
 * name, monthly sales and an activity-type tag. It registers child clicks on the row area, the
 * image and the add-to-cart button, so the hosting screen handles them through the adapter's child
 * click listener. The name is set twice, and the second assignment wins: it is a styled string
 * whose prefix is a source label drawn as a rounded badge.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopItem;
import com.dd2007.app.aijiawuye.tools.RoundBackgroundColorSpan;

public class ListStoreDiscountCommodityAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {


    public ListStoreDiscountCommodityAdapter() {
        super(R.layout.listitem_discount_commodity, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        Context context = helper.itemView.getContext();
        //商品图片
        ImageView imgPath = helper.getView(R.id.shopImage);
        // The same placeholder is used while loading and on failure, so the image view always
        // shows a picture.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site);
        options.error(R.mipmap.site);
        Glide.with(context).load(item.getImagePath()).apply(options).into(imgPath);
        //添加子View的点击事件
        helper.addOnClickListener(R.id.ll_click_home)
                .addOnClickListener(R.id.shopImage)
                .addOnClickListener(R.id.addCart);

        /**商品现价*/
        helper.setText(R.id.unitPrice, "¥" + item.getPrice())
                //商品名称
                .setText(R.id.shopName, item.getItemName());

        //商品类型
        String activityType = item.getActivityType();
        TextView tvType = helper.getView(R.id.shop_goods_type);
        // The tag is visible only when the activity type is not "0"; type "0" hides it with GONE,
        // so it takes up no space.
        if (!activityType.equals("0")) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(item.getActivityTypeName());
        } else {
            tvType.setVisibility(View.GONE);
        }

        //已售
        helper.setText(R.id.txt_sold_out, "已售：" + item.getMonthSales());

        /**商品名称*/
        String source = item.getSource() == null ? "" : item.getSource();
        TextView tvHspName = helper.getView(R.id.shopName);
        // Source "02" gets the plain name, and "01" and "03" get a badge label as a prefix. Any
        // other source gets an empty prefix, so both spans cover zero characters and the name
        // looks plain.
        if (TextUtils.isEmpty(source) || !source.equals("02")) {
            String resource = "";
            if ("01".equals(source)) {
                resource = "京东优选";
            } else if ("03".equals(source)) {
                resource = "淘宝优选";
            }
            // Both spans cover characters 0 to resource.length(), which is only the label. A
            // four-character label styles indices 0–3 with the red and white theme colors at a
            // size of 30 pixels, and the product name stays untouched.
            SpannableString ss = new SpannableString(resource + item.getItemName());
            ss.setSpan(new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed), BaseApplication.getContext().getResources().getColor(R.color.white)), 0, resource.length(), ss.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(30), 0, resource.length(), ss.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvHspName.setText(ss);
        } else {
            tvHspName.setText(item.getItemName());
        }

    }
}
