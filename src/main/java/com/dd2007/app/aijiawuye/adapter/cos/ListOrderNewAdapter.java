package com.dd2007.app.aijiawuye.adapter.cos;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.details_orders.OrderDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;

import java.util.List;

//订单列表
public class ListOrderNewAdapter extends BaseQuickAdapter<CosOrderListResponse.DataBean, BaseViewHolder> {

    public ListOrderNewAdapter() {
        super(R.layout.listitem_order_new, null);
    }

    /**
     * Binds one order card: totals, status label and colour, which action buttons show, and a
     * nested list of its items.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CosOrderListResponse.DataBean item) {
        final Context context = helper.itemView.getContext();

        //默认是显示一个店铺的所有信息
        final CosOrderInfoBean shopItem = (CosOrderInfoBean) item.getShopList().get(0);

        // Only the first shop is used, so the shop list must be non-empty. The count sums
        // quantities: 2 of one item plus 3 of another shows 共5件商品.
        List<CosOrderInfoBean.ItemsBean> items = shopItem.getItems();
        int itemNumSum = 0;
        for (int i = 0; i < items.size(); i++) {
            itemNumSum += items.get(i).getItemNum();
        }
        // No points value means cash only. Any value other than "0" puts points before the cash
        // price, and "0" falls back to cash only. The freight text is the same in all three
        // branches.
        if (TextUtils.isEmpty(item.getExchangeIntegral())) {
            helper.setText(R.id.tv_shop_name, shopItem.getShopName())
                    .setText(R.id.tv_order_total, "合计：¥" + item.getRecordPayPrice())
                    .setText(R.id.tv_vice_num, "共" + itemNumSum + "件商品")
                    .setText(R.id.tv_record_freight, "(含运费¥" + item.getRecordFreight() + ")");
        } else if (!item.getExchangeIntegral().equals("0")) {
            helper.setText(R.id.tv_shop_name, shopItem.getShopName())
                    .setText(R.id.tv_order_total, "合计：" + item.getExchangeIntegral() + "积分+￥" + item.getRecordPayPrice())
                    .setText(R.id.tv_vice_num, "共" + itemNumSum + "件商品")
                    .setText(R.id.tv_record_freight, "(含运费¥" + item.getRecordFreight() + ")");
        } else {
            helper.setText(R.id.tv_shop_name, shopItem.getShopName())
                    .setText(R.id.tv_order_total, "合计：¥" + item.getRecordPayPrice())
                    .setText(R.id.tv_vice_num, "共" + itemNumSum + "件商品")
                    .setText(R.id.tv_record_freight, "(含运费¥" + item.getRecordFreight() + ")");
        }

        LinearLayout ll_btns = helper.getView(R.id.ll_btns);
        final TextView tv_orderType = helper.getView(R.id.tv_orderType);
        final TextView tv_kefu = helper.getView(R.id.tv_kefu);
        final TextView tv_wuliu = helper.getView(R.id.tv_wuliu);
        final TextView tv_pingjia = helper.getView(R.id.tv_pingjia);
        final TextView tv_shouhuo = helper.getView(R.id.tv_shouhuo);
        final TextView tv_dingdan = helper.getView(R.id.tv_dingdan);
        final TextView tv_xiaofeima = helper.getView(R.id.tv_xiaofeima);
        final TextView tv_fukuan = helper.getView(R.id.tv_fukuan);
        // Rows are recycled, so every button is reset here and the state switch below turns on
        // only the ones that apply. Customer service stays visible in every state.
        tv_kefu.setVisibility(View.VISIBLE);
        tv_wuliu.setVisibility(View.GONE);
        tv_pingjia.setVisibility(View.GONE);
        tv_shouhuo.setVisibility(View.GONE);
        tv_dingdan.setVisibility(View.GONE);
        tv_xiaofeima.setVisibility(View.GONE);
        tv_fukuan.setVisibility(View.GONE);

        String orderType_text = "";
        // Group-buy tag. Any other order type leaves it empty, and the tag is then hidden.
        if (item.getOrderType() == 1) {
            orderType_text = "拼团中";
        } else if (item.getOrderType() == 2) {
            orderType_text = "拼团成功";
        } else if (item.getOrderType() == 3) {
            orderType_text = "拼团失败";
        }

        String typeText = "";
        // Orange unless the trade succeeded.
        int typeColor = R.color.themeOrange;
        switch (item.getOrderState()) {
            case 0:    //待付款
                typeText = "待付款";
                tv_fukuan.setVisibility(View.VISIBLE);
                break;
            case 1:    //待发货
                typeText = "待发货";
                break;
            case 2:    //待接单
                // State 2 splits on the shop's order-taking flag. A value outside 0 to 2 leaves
                // the label empty and adds no button.
                if (shopItem.getWhetherToOrder() == 0) {   //0:待接单
                    typeText = "待接单";
                } else if (shopItem.getWhetherToOrder() == 1) { //1：已接单
                    typeText = "已接单";
                    tv_dingdan.setVisibility(View.VISIBLE);
                } else if (shopItem.getWhetherToOrder() == 2) {    //2：待消费
                    typeText = "待消费";
                    tv_xiaofeima.setVisibility(View.VISIBLE);
                }
                break;
            case 3:    //待收货
                typeText = "待收货";
                tv_wuliu.setVisibility(View.VISIBLE);
                tv_shouhuo.setVisibility(View.VISIBLE);
                break;
            case 4:    //交易成功
                typeText = "交易成功";
                typeColor = R.color.themeGreen;
                // After completion, logistics stays available only for express delivery, type "1".
                if (!TextUtils.isEmpty(shopItem.getDistributionType()) && shopItem.getDistributionType().equals("1")) {
                    tv_wuliu.setVisibility(View.VISIBLE);
                }
                break;
            case 5:    //已关闭
                typeText = "已关闭";
                break;
            case 6:    //售后/退款
                typeText = "售后/退款";
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(orderType_text)) {
            tv_orderType.setVisibility(View.GONE);
        } else {
            tv_orderType.setVisibility(View.VISIBLE);
            tv_orderType.setText(orderType_text);
        }

        // A missing or unknown delivery type falls back to the shop icon, the same as type "2".
        int distrubuteImg = R.mipmap.ic_shop_details_shop;
        if (!TextUtils.isEmpty(shopItem.getDistributionType())) {
            switch (shopItem.getDistributionType()) {
                case "1":   //快递
                    distrubuteImg = R.mipmap.ic_shop_details_kuaidi;
                    break;
                case "2":   //商家配送
                    distrubuteImg = R.mipmap.ic_shop_details_shop;
                    break;
                case "3":   //上门自提
                    distrubuteImg = R.mipmap.ic_shop_details_shangmen;
                    break;
            }
        }
        helper.setText(R.id.tv_order_type, typeText).setImageResource(R.id.iv_distributionType, distrubuteImg);
        TextView tv_order_type = helper.getView(R.id.tv_order_type);
        tv_order_type.setTextColor(mContext.getResources().getColor(typeColor));

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The child adapter keeps this card's position so clicks inside it can be traced to the
        // order. Tapping any item opens the details of the whole order.
        ListOrderViceNewAdapter adapter = new ListOrderViceNewAdapter(context);
        adapter.setParentPosition(helper.getAdapterPosition());
        recyclerView.setAdapter(adapter);
        adapter.setNewData(shopItem.getItems());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtra("orderInfoBean", item);
                mContext.startActivity(intent);
            }
        });

        helper.addOnClickListener(R.id.tv_kefu)
                .addOnClickListener(R.id.tv_wuliu)
                .addOnClickListener(R.id.tv_pingjia)
                .addOnClickListener(R.id.tv_shouhuo)
                .addOnClickListener(R.id.tv_dingdan)
                .addOnClickListener(R.id.tv_xiaofeima)
                .addOnClickListener(R.id.tv_fukuan);

        // Set after the listeners are attached, so this decides whether the receive and order
        // buttons respond. Only operationState 0 enables them.
        if (item.getOperationState() == 0) {
            tv_shouhuo.setClickable(true);
            tv_dingdan.setClickable(true);
        } else {
            tv_shouhuo.setClickable(false);
            tv_dingdan.setClickable(false);
        }
    }
}
