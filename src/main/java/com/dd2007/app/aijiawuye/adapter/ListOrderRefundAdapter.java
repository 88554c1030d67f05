/*
 * Binds refund records for a shop order list. Each row shows the shop, refund amount, refund kind,
 * refund state and a delivery icon. It then builds a nested vertical list of refunded goods whose
 * taps open ShopDetailsActivity. Buttons in the row are registered as child views, so the screen
 * that owns this adapter handles them.
 */
package com.dd2007.app.aijiawuye.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.OrderRefundListBean;

import java.util.List;

public class ListOrderRefundAdapter extends BaseQuickAdapter<OrderRefundListBean.DataBean, BaseViewHolder> {

    public ListOrderRefundAdapter() {
        super(R.layout.listitem_order_refund, null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, OrderRefundListBean.DataBean item) {
        final Context context = helper.itemView.getContext();

        // Sums each item's count string, e.g. "2" and "3" give 5; a null or non-numeric count
        // makes parseInt throw and stops binding this row.
        int number = 0;
        List<OrderRefundListBean.DataBean.ItemsBean> items = item.getItems();
        for (int i = 0; i < items.size(); i++) {
            String itemNum = items.get(i).getItemNum();
            number += Integer.parseInt(itemNum);
        }

        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_order_total, "退款金额 ￥")
                .setText(R.id.tv_vice_num, "")
                .setText(R.id.tv_record_freight, item.getRefundAmount() + "")

        ;

        ImageView imgState = helper.getView(R.id.img_refund_type);
        TextView tvState = helper.getView(R.id.tv_refund_type);
        // refundType 0 is refund only and 1 is return and refund; other values leave the label and
        // icon from the view's last binding.
        if (item.getRefundType() == 0) {
            tvState.setText("仅退款");
            imgState.setImageResource(R.mipmap.ic_refund_list_jintuikuan);
        } else if (item.getRefundType() == 1) {
            tvState.setText("退货退款");
            imgState.setImageResource(R.mipmap.ic_refund_list_tuihuotuikuan);
        }

        // Codes 0 to 5 map to the texts below; any other refundState leaves the text already in
        // the view.
        switch (item.getRefundState()) {
            case 0:
                //退款中
                helper.setText(R.id.tv_order_type, "退款中");
                break;
            case 1:
                helper.setText(R.id.tv_order_type, "退款成功");
                break;
            case 2:
                helper.setText(R.id.tv_order_type, "退款关闭");
                break;
            case 3:
                helper.setText(R.id.tv_order_type, "等待商家处理");
                break;
            case 4:
                helper.setText(R.id.tv_order_type, "等待买家发货");
                break;
            case 5:
                helper.setText(R.id.tv_order_type, "买家已发货");
                break;
        }

        // An empty or null distributionType, "2" and any unknown value all get the same shop icon;
        // only "1" and "3" pick other icons.
        if (TextUtils.isEmpty(item.getDistributionType())) {
            helper.setImageResource(R.id.iv_distributionType, R.mipmap.ic_shop_details_shop);
        } else {
            switch (item.getDistributionType()) {
                case "1":
                    helper.setImageResource(R.id.iv_distributionType, R.mipmap.ic_shop_details_kuaidi);
                    break;
                case "2":
                    helper.setImageResource(R.id.iv_distributionType, R.mipmap.ic_shop_details_shop);
                    break;
                case "3":
                    helper.setImageResource(R.id.iv_distributionType, R.mipmap.ic_shop_details_shangmen);
                    break;
                default:
                    helper.setImageResource(R.id.iv_distributionType, R.mipmap.ic_shop_details_shop);
                    break;
            }
        }

        // mContext is not declared in this class, so it is the base adapter's own context field;
        // the state text is always orange.
        helper.setTextColor(R.id.tv_order_type, mContext.getResources().getColor(R.color.themeOrange));

        // A new layout manager and child adapter are made on every bind, so the nested list never
        // shows goods from a row this view held before.
        RecyclerView viceView = helper.getView(R.id.recyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        viceView.setLayoutManager(mLayoutManager);
        viceView.setHasFixedSize(true);
        final ListOrderRefundViceNewAdapter viceAdapter = new ListOrderRefundViceNewAdapter(context);
        // Stores this row's position in the child adapter so code holding a child adapter can find
        // its parent row. The value is captured at bind time and is not updated if rows move
        // later.
        viceAdapter.setParentPosition(helper.getAdapterPosition());
        viceView.setAdapter(viceAdapter);
        viceAdapter.setNewData(item.getItems());
        viceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the shop detail page for the tapped goods, identified by its itemId.
                OrderRefundListBean.DataBean.ItemsBean bean = viceAdapter.getData().get(position);
                Intent shopIntent = new Intent(mContext, ShopDetailsActivity.class);
                Intent vipIntent = new Intent(mContext, GroupBookingDetailsActivity.class);

                shopIntent.putExtra("itemId", bean.getItemId());
                vipIntent.putExtra("itemId", bean.getItemId());

                mContext.startActivity(shopIntent);
            }
        });

        // Taps on these views go to the child click listener set on this adapter, which receives
        // the view and the row position.
        helper.addOnClickListener(R.id.tv_kefu)
                .addOnClickListener(R.id.tv_wuliu)
                .addOnClickListener(R.id.tv_pingjia)
                .addOnClickListener(R.id.tv_shouhuo)
                .addOnClickListener(R.id.tv_dingdan)
                .addOnClickListener(R.id.tv_xiaofeima)
                .addOnClickListener(R.id.tv_details)
                .addOnClickListener(R.id.tv_fukuan);
    }
}
