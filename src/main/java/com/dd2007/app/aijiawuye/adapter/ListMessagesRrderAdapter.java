/*
 * Binds order messages. Each row shows the send time and the shop, goods name, goods type and
 * state from the message's additional data. A Glide-loaded goods image and a red marker for unread
 * messages are also set.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserMessagesResponse;

public class ListMessagesRrderAdapter extends BaseQuickAdapter<UserMessagesResponse.DataBean, BaseViewHolder> {

    private Context context;

    public ListMessagesRrderAdapter(Context context) {
        super(R.layout.listitem_messages_order, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserMessagesResponse.DataBean item) {

        helper.setText(R.id.tv_time, item.getSendTime());
        item.getAdditionalData();

        // Every field here comes from getAdditionalData(), so if it returns null this line throws
        // a NullPointerException.
        helper.setText(R.id.tv_shop_name, item.getAdditionalData().getShopName())
                .setText(R.id.tv_goods_name, item.getAdditionalData().getItemName())
                .setText(R.id.tv_goods_type, item.getAdditionalData().getItemType())
                .setText(R.id.tv_order_type, item.getAdditionalData().getState());

        ImageView goods_img = helper.getView(R.id.igm_goods_img);
        Glide.with(context).load(item.getAdditionalData().getItemPath()).into(goods_img);

        TextView tv_red = helper.getView(R.id.tv_red);
        if (item.getReadState() == 0) {
            tv_red.setVisibility(View.VISIBLE);
        } else if (item.getReadState() == 1) {
            tv_red.setVisibility(View.GONE);
        }

    }
}
