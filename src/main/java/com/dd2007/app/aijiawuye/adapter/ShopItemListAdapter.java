/*
 * Binds ShopItem rows of item_shopping_list with image, price, month sales, three clickable
 * children and a title that carries a styled source prefix for sources "01" and "03".
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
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

public class ShopItemListAdapter extends BaseQuickAdapter<ShopItem, BaseViewHolder> {

    /**
     * Single-layout adapter; every row inflates item_shopping_list.
     */
    public ShopItemListAdapter() {
        super(R.layout.item_shopping_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopItem item){
        Context context = helper.itemView.getContext();
        ImageView imageView = helper.getView(R.id.shopImage);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.site).error(R.mipmap.site);
        // Placeholder and error both use site, so a slow load and a failed load show the same
        // image.
        Glide.with(context).load(item.getImagePath()).apply(options).into(imageView);
        // Taps on these three child views reach the adapter's child-click listener, separately
        // from a whole-row click.
        helper.addOnClickListener(R.id.ll_click_home)
                .addOnClickListener(R.id.shopImage)
                .addOnClickListener(R.id.addCart);
        helper.setText(R.id.unitPrice, "¥" + item.getPrice())
                .setText(R.id.shopName, item.getItemName())
                .setText(R.id.tv_monthSales, "已售：" + item.getMonthSales());
        // A null source is treated as "", falls to the prefix branch with an empty prefix, and
        // shows the plain name.
        String source = item.getSource() == null ? "" : item.getSource();
        TextView shopName=helper.getView(R.id.shopName);
        // Every path below sets shopName again, so the name set above is replaced by the plain or
        // prefixed form.
        if (source.equals("02")) {
            if (!TextUtils.isEmpty(source)) {
                shopName.setText(item.getItemName());
            }
        } else {
            String sourceTemp = "";
            if (source.equals("01")) {
                sourceTemp = "京东优选";
            } else if (source.equals("03")) {
                sourceTemp = "淘宝优选";
            }
            // For "03" the prefix is 4 characters, so the red rounded background and the 30-pixel
            // size cover indices 0 to 4 only.
            SpannableString spannableStringTemp = new SpannableString(sourceTemp + item.getItemName());
            spannableStringTemp.setSpan(new RoundBackgroundColorSpan(BaseApplication.getContext().getResources().getColor(R.color.themeRed),
                    BaseApplication.getContext().getResources().getColor(R.color.white)), 0, sourceTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringTemp.setSpan(new AbsoluteSizeSpan(30), 0, sourceTemp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shopName.setText(spannableStringTemp);
        }
    }
}
