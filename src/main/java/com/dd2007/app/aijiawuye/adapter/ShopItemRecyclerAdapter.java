/*
 * Binds ShopItem rows of item_shops_list with picture, price, sales count, an optional activity
 * badge and an intro line. The intro gets a styled source prefix unless the source is "02".
 */
package com.dd2007.app.aijiawuye.adapter;

import android.text.Spannable;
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

public class ShopItemRecyclerAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {
    public ShopItemRecyclerAdapter() {
        super(R.layout.item_shops_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item) {
        ImageView shopPic = (ImageView) helper.getView(R.id.shop_pic);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site)
                .error(R.mipmap.site);
        // Loads through the application context, so each request is tied to the application's
        // lifecycle rather than to the screen's.
        Glide.with(BaseApplication.getContext())
                .load(item.getImagePath())
                .apply(options)
                .into(shopPic);
        helper.setText(R.id.price, "¥"+item.getPrice())
                .setText(R.id.tv_monthSales, "销量:"+item.getMonthSales());
                TextView activityType= (TextView) helper.getView(R.id.activity_Type);
        String activityTypeName = item.getActivityTypeName();
        // Both branches set visibility because a recycled row would otherwise keep the badge state
        // of the item it last showed.
        if(!TextUtils.isEmpty(activityTypeName)){
            activityType.setVisibility(View.VISIBLE);
            activityType.setText(activityTypeName);
        }else{
            activityType.setVisibility(View.GONE);
        }
                // The comparisons are written as "02".equals(source), so a null source matches
                // none of them and gets the empty prefix.
                String source = item.getSource();
        TextView shopIntro = (TextView) helper.getView(R.id.shopIntro);
        if ("02".equals(source)) {
            if (!TextUtils.isEmpty(source)) {
                shopIntro.setText(item.getItemName());
            }
        } else {
            String sourceTemp = "";
            if ("01".equals(source)) {
                sourceTemp = "京东优选";
            } else if ("03".equals(source)) {
                sourceTemp = "淘宝优选";
            }
            // Example: source "01" puts the 4-character prefix first and styles indices 0 to 4 in
            // red at 30 px; an unknown source styles nothing and shows the plain name.
            SpannableString spannableStringTemp = new SpannableString(sourceTemp + item.getItemName());
            spannableStringTemp.setSpan(new RoundBackgroundColorSpan(
                    BaseApplication.getContext().getResources().getColor(R.color.themeRed),
                    BaseApplication.getContext().getResources().getColor(R.color.white)),
                    0,
                    sourceTemp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTemp.setSpan(new AbsoluteSizeSpan(30),
                    0,
                    sourceTemp.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopIntro.setText(spannableStringTemp);
        }

    }
}
