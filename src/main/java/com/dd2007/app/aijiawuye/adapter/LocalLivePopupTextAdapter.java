/*
 * Lists shop categories for a popup, one name per row. A selected item gets the text color #00be00
 * and a visible img_select image; others get R.color.black and hide the image. Selection is read
 * from the data item on each bind, so changing it takes effect only after the row is rebound.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.ShopCategoryBean;

/**
 * Describe: 本地生活弹窗文本
 */
public class LocalLivePopupTextAdapter extends BaseQuickAdapter<ShopCategoryBean.DataBean, BaseViewHolder>{

    public LocalLivePopupTextAdapter() {
        super(R.layout.popup_local_live_list_item);
    }

    @Override
    @SuppressLint("ResourceAsColor")
    protected void convert(BaseViewHolder helper, ShopCategoryBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getCategory_name());

        ImageView imgView = helper.getView(R.id.img_select);
        TextView textView = helper.getView(R.id.tv_name);
        // Both branches set color and visibility so a reused row does not keep the previous item's
        // look.
        if (item.isSelected()) {
            textView.setTextColor(Color.parseColor("#00be00"));
            imgView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.black));

            imgView.setVisibility(View.GONE);
        }

    }
}
