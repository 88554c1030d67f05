/*
 * Shows the items of a refund order as image tiles, each with its price and a selection mark.
 * Images load through the application context. The price view is always made visible, with a ￥
 * prefix. The mark follows the item's own selected flag, so toggling that flag and rebinding
 * updates the tile.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;

public class SendBackImgaeAdapter extends BaseQuickAdapter<OrderRefundListBean.DataBean.ItemsBean , BaseViewHolder> {

    public SendBackImgaeAdapter() {
        super(R.layout.item_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundListBean.DataBean.ItemsBean item) {
        ImageView img_image = helper.getView( R.id.img_image );
        // No placeholder or error image is set, so a recycled tile can briefly show its previous
        // image until the new load completes.
        Glide.with( BaseApplication.getContext()).load( item.getItemPath() ).into( img_image );

        TextView price = helper.getView( R.id.tv_price );
        price.setVisibility( View.VISIBLE );
        price.setText("￥"+ item.getItemPrice());

        // Both branches set visibility, so a tile reused from a selected item does not keep its
        // mark.
        if (item.isImg_selected()){
            helper.getView( R.id.img_selected ).setVisibility( View.VISIBLE );
        }else {
            helper.getView( R.id.img_selected ).setVisibility( View.GONE );
        }
    }

}
