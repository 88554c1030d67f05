/*
 * Renders the line items inside one order row of the order list, with the same fields and image
 * loading as the detail adapter. It also holds the index of the enclosing order row, which
 * ListOrderAdapter sets at bind time and reads back in its item-click listener to look up the
 * whole order.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.ApiConstants;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;
import com.dd2007.app.aijiawuye.tools.BitmapUtils;

public class ListOrderViceAdapter extends BaseQuickAdapter<OrderInfoData.VicesBean, BaseViewHolder> {

    private final Context context;
    /**
     * Index of the enclosing order row in ListOrderAdapter's data; it stays 0 until setPosition is
     * called.
     */
    private int position;

    public ListOrderViceAdapter(Context context) {
        super(R.layout.listitem_order_vice, null);
        this.context = context;
    }

    /**
     * Must be called before items are clicked, otherwise the click resolves to order 0.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoData.VicesBean item) {
        bindVice(helper, item);
    }

    protected void bindVice(BaseViewHolder helper, OrderInfoData.VicesBean vice) {
        helper.setText(R.id.tv_product_name, vice.getProductName())
                .setText(R.id.tv_product_money, "¥" + vice.getProductMoney())
                .setText(R.id.tv_product_num, "x" + vice.getProductNum())
                .setText(R.id.tv_product_size, "规格：" + vice.getProductSize());

        ImageView iv_goods_icon = helper.getView(R.id.iv_goods_icon);
        // The image path is appended to the server base URL and loaded with the shared BitmapUtils
        // options.
        Glide.with(context)
                .load(ApiConstants.ServerUrls.baseUrl + vice.getProductPicture())
                .apply(BitmapUtils.requestOptions())
                .into(iv_goods_icon);
    }
}
