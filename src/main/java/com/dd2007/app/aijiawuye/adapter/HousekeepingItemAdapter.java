/*
 * Fills each cell of the goods grid nested inside a shop row. Glide loads the image path, and the
 * name and price are shown, with a price of 25 appearing as "￥25". The Glide load is scoped to the
 * context passed to the constructor.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.QueryShopListBean;

public class HousekeepingItemAdapter extends BaseQuickAdapter<QueryShopListBean.DataBean.MaxItemsBean,BaseViewHolder>{

    private Context context;

    public HousekeepingItemAdapter(Context context) {
        super(R.layout.listitem_housekeeping_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, QueryShopListBean.DataBean.MaxItemsBean item) {
        ImageView image = helper.getView(R.id.img_imgar);
        Glide.with(context).load(item.getImagePath()).into(image);
        helper.setText(R.id.tv_name,item.getSku_name())
                .setText(R.id.tv_price,"￥"+item.getPrice());
    }

}
