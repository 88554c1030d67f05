/*
 * Binds each order into a list row showing the shop name, the total, the item count, a nested list
 * of up to two line items, and a bar of action buttons chosen from the order's refund, merchant
 * and user state codes. convert hands each row to bindOrder, which builds a fresh
 * ListOrderViceAdapter per row and stores the row index in it. When a line item is tapped, that
 * index picks the whole order out of this adapter's data and sends it to OrderInfoActivity.
 * Buttons are registered as child clicks, so the hosting screen handles them through the base
 * adapter's item-child click listener. Every button is first hidden and reset to grey, and the
 * state branches then re-enable the ones that apply, so a recycled row never keeps an earlier
 * order's buttons.
 */
package com.dd2007.app.aijiawuye.adapter;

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
import com.dd2007.app.aijiawuye.MVP.activity.order.order_info.OrderInfoActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.OrderInfoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListOrderAdapter extends BaseQuickAdapter<OrderInfoData, BaseViewHolder> {

    /**
     * Used to build layout managers, resolve colours and start OrderInfoActivity.
     */
    private final Context context;

    public ListOrderAdapter(Context context) {
        // No initial data is passed, so the list starts empty until data is supplied through the
        // base adapter.
        super(R.layout.listitem_order, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoData item) {
        bindOrder(helper, item);
    }

    /**
     * The status text starts as 交易关闭 and keeps that value when no state branch below matches, for
     * example sjState 0 with yhState 2, or sjState 3.
     */
    protected void bindOrder(BaseViewHolder helper, final OrderInfoData order) {
        // 设置商家名称、金额、状态和商品件数
        helper.setText(R.id.tv_shop_name, order.getShopName())
                .setText(R.id.tv_order_total, "¥" + order.getIndentMoney())
                .setText(R.id.tv_order_type, "交易关闭")
                .setText(R.id.tv_vice_num, "共" + order.getVices().size() + "件");

        // A new layout manager and adapter are created on every bind, so a recycled row's nested
        // list is rebuilt from this order's items only.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        ListOrderViceAdapter orderViceAdapter = new ListOrderViceAdapter(context);
        // The outer row index is stored on the nested adapter because its item clicks only report
        // the tapped line item's position, not which order it belongs to.
        orderViceAdapter.setPosition(helper.getPosition());
        recyclerView.setAdapter(orderViceAdapter);
        List<OrderInfoData.VicesBean> viceList = order.getVices();

        // 最多显示前两件商品
        List<OrderInfoData.VicesBean> viceList_2 = new ArrayList<>();
        // With 5 items only the first two are shown while tv_vice_num still reads 共5件; with 2 or
        // fewer the full list is used directly.
        if (viceList.size() > 2) {
            viceList_2.add(viceList.get(0));
            viceList_2.add(viceList.get(1));
            orderViceAdapter.setNewData(viceList_2);
        } else {
            orderViceAdapter.setNewData(viceList);
        }

        // 商品详情点击监听
        orderViceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter passed in is the nested one, cast back to read the order row index
                // stored at bind time.
                ListOrderViceAdapter listOrderViceAdapter = (ListOrderViceAdapter) adapter;
                Intent intent = new Intent(context, OrderInfoActivity.class);
                intent.putExtra("order_pos", listOrderViceAdapter.getPosition());
                // getData() resolves to this outer adapter, so the whole order is passed
                // regardless of which line item was tapped, and OrderInfoData must be Serializable
                // for the cast to succeed.
                intent.putExtra("order_bean", (Serializable) getData().get(listOrderViceAdapter.getPosition()));
                context.startActivity(intent);
            }
        });

        TextView tv_look = helper.getView(R.id.tv_look);
        TextView tv_vice_num = helper.getView(R.id.tv_vice_num);
        // The look link and the item count appear only for orders with two or more items;
        // single-item orders hide both.
        if (order.getVices().size() > 1) {
            tv_look.setVisibility(View.VISIBLE);
            tv_vice_num.setVisibility(View.VISIBLE);
        } else {
            tv_look.setVisibility(View.GONE);
            tv_vice_num.setVisibility(View.GONE);
        }

        // 取消点击事件
        helper.addOnClickListener(R.id.tv_quxiao);
        // 接单点击事件
        helper.addOnClickListener(R.id.tv_jiedan);
        // 拨号点击事件
        helper.addOnClickListener(R.id.tv_bohao);
        // 退款点击事件
        helper.addOnClickListener(R.id.tv_tuikuan);
        // 消费码点击事件
        helper.addOnClickListener(R.id.tv_xiaofeima);
        // 二次付款点击事件
        helper.addOnClickListener(R.id.tv_erci);
        // 评价点击事件
        helper.addOnClickListener(R.id.tv_pingjia);
        // 付款点击事件
        helper.addOnClickListener(R.id.tv_fukuan);
        // Shop name and the look link are child clicks as well, so the hosting screen can tell
        // them apart by view id.
        helper.addOnClickListener(R.id.tv_shop_name);
        helper.addOnClickListener(R.id.tv_look);


        LinearLayout ll_btns = helper.getView(R.id.ll_btns);

        TextView tv_quxiao = helper.getView(R.id.tv_quxiao);
        TextView tv_jiedan = helper.getView(R.id.tv_jiedan);
        TextView tv_bohao = helper.getView(R.id.tv_bohao);
        TextView tv_tuikuan = helper.getView(R.id.tv_tuikuan);
        TextView tv_xiaofeima = helper.getView(R.id.tv_xiaofeima);
        TextView tv_erci = helper.getView(R.id.tv_erci);
        TextView tv_pingjia = helper.getView(R.id.tv_pingjia);
        TextView tv_fukuan = helper.getView(R.id.tv_fukuan);

        // The state codes below drive every branch that follows; isRefund is checked first and
        // overrides all the others.
        int isRefund = order.getIsRefund();
        int sjState = order.getSjState();
        int yhState = order.getYhState();
        int payPattern = order.getPayPattern();
        int twoPayMoneyState = order.getTwoPayMoneyState();
        double bargainMoney = order.getBargainMoney();
        int isEvaluation = order.getIsEvaluation();

        // Everything starts hidden so that only the branch matching this order decides what is
        // visible in a reused row.
        tv_quxiao.setVisibility(View.GONE);
        tv_jiedan.setVisibility(View.GONE);
        tv_bohao.setVisibility(View.GONE);
        tv_tuikuan.setVisibility(View.GONE);
        tv_xiaofeima.setVisibility(View.GONE);
        tv_erci.setVisibility(View.GONE);
        tv_pingjia.setVisibility(View.GONE);
        tv_fukuan.setVisibility(View.GONE);

        // All buttons are reset to the grey stroke and dark text; each branch then recolours at
        // most one primary button green.
        tv_quxiao.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_quxiao.setTextColor(context.getResources().getColor(R.color.labelText282828));
        tv_jiedan.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_jiedan.setTextColor(context.getResources().getColor(R.color.labelText282828));
        tv_bohao.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_bohao.setTextColor(context.getResources().getColor(R.color.labelText282828));
        tv_tuikuan.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_tuikuan.setTextColor(context.getResources().getColor(R.color.labelText282828));
        tv_xiaofeima.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_xiaofeima.setTextColor(context.getResources().getColor(R.color.labelText282828));
        tv_erci.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_erci.setTextColor(context.getResources().getColor(R.color.labelText282828));
        tv_pingjia.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_pingjia.setTextColor(context.getResources().getColor(R.color.labelText282828));
        tv_fukuan.setBackgroundResource(R.drawable.shape_dot_text_stroke_gray);
        tv_fukuan.setTextColor(context.getResources().getColor(R.color.labelText282828));

        // The bar stays hidden for refunding, completed and unmatched states, because only
        // branches that show buttons make it visible.
        ll_btns.setVisibility(View.GONE);
        if (isRefund == 1) {    // 退款中
            helper.setText(R.id.tv_order_type, "退款中");

        } else {
            // With sjState 0, yhState 0 shows cancel and pay with pay highlighted, and yhState 1
            // shows cancel, accept and call with call highlighted; any other yhState shows no
            // buttons and keeps the default text.
            if (sjState == 0) {
                if (yhState == 0) {     // 待付款
                    helper.setText(R.id.tv_order_type, "待付款");

                    ll_btns.setVisibility(View.VISIBLE);
                    tv_quxiao.setVisibility(View.VISIBLE);
                    tv_fukuan.setVisibility(View.VISIBLE);
                    tv_fukuan.setTextColor(context.getResources().getColor(R.color.themeGreen));
                    helper.setBackgroundRes(R.id.tv_fukuan, R.drawable.shape_dot_text_stroke_green);
                } else if (yhState == 1) {  // 待接单
                    helper.setText(R.id.tv_order_type, "待接单");

                    ll_btns.setVisibility(View.VISIBLE);
                    tv_quxiao.setVisibility(View.VISIBLE);
                    tv_jiedan.setVisibility(View.VISIBLE);
                    tv_bohao.setVisibility(View.VISIBLE);
                    tv_bohao.setTextColor(context.getResources().getColor(R.color.themeGreen));
                    helper.setBackgroundRes(R.id.tv_bohao, R.drawable.shape_dot_text_stroke_green);
                }

            } else if (sjState == 1) {
                // Branches are checked in order: payPattern 0, or payPattern 1 with
                // twoPayMoneyState 1, shows the consumption code; payPattern 1 with
                // twoPayMoneyState 0 and a non-zero bargainMoney shows second payment. Anything
                // else, such as yhState 1, payPattern 1, twoPayMoneyState 0 and bargainMoney 0.0,
                // falls through to 等待商家议价.
                if (yhState == 1 && payPattern == 0) {  // 待服务
                    helper.setText(R.id.tv_order_type, "待服务");

                    ll_btns.setVisibility(View.VISIBLE);
                    tv_bohao.setVisibility(View.VISIBLE);
                    tv_tuikuan.setVisibility(View.VISIBLE);
                    tv_xiaofeima.setVisibility(View.VISIBLE);
                    tv_xiaofeima.setTextColor(context.getResources().getColor(R.color.themeGreen));
                    helper.setBackgroundRes(R.id.tv_xiaofeima, R.drawable.shape_dot_text_stroke_green);

                } else if (yhState == 1 && payPattern == 1 && twoPayMoneyState == 1) {   // 待服务
                    helper.setText(R.id.tv_order_type, "待服务");

                    ll_btns.setVisibility(View.VISIBLE);
                    tv_bohao.setVisibility(View.VISIBLE);
                    tv_tuikuan.setVisibility(View.VISIBLE);
                    tv_xiaofeima.setVisibility(View.VISIBLE);
                    tv_xiaofeima.setTextColor(context.getResources().getColor(R.color.themeGreen));
                    helper.setBackgroundRes(R.id.tv_xiaofeima, R.drawable.shape_dot_text_stroke_green);

                } else if (yhState == 1 && payPattern == 1 && twoPayMoneyState == 0 && bargainMoney != 0.0) {  // 待服务，显示二次付款按钮
                    helper.setText(R.id.tv_order_type, "待服务");

                    ll_btns.setVisibility(View.VISIBLE);
                    tv_bohao.setVisibility(View.VISIBLE);
                    tv_tuikuan.setVisibility(View.VISIBLE);
                    tv_erci.setVisibility(View.VISIBLE);
                    tv_erci.setTextColor(context.getResources().getColor(R.color.themeGreen));
                    helper.setBackgroundRes(R.id.tv_erci, R.drawable.shape_dot_text_stroke_green);

                } else {    // 等待商家议价
                    helper.setText(R.id.tv_order_type, "等待商家议价");

                    ll_btns.setVisibility(View.VISIBLE);
                    tv_bohao.setVisibility(View.VISIBLE);
                    tv_tuikuan.setVisibility(View.VISIBLE);
                    tv_tuikuan.setTextColor(context.getResources().getColor(R.color.themeGreen));
                    helper.setBackgroundRes(R.id.tv_tuikuan, R.drawable.shape_dot_text_stroke_green);
                }

            } else if (sjState == 2) {
                // An order counts as awaiting review only when yhState is 2, isEvaluation is 0 and
                // there is at least one item. The first item's productId then decides it: a
                // non-empty id shows call and review buttons, an empty one shows 交易成功 with no
                // buttons.
                if (yhState == 2 && isEvaluation == 0 && order.getVices() != null && !order.getVices().isEmpty()) {   // 没有评价
                    if (!TextUtils.isEmpty(order.getVices().get(0).getProductId())) {   // 商品
                        helper.setText(R.id.tv_order_type, "待评价");

                        ll_btns.setVisibility(View.VISIBLE);
                        tv_bohao.setVisibility(View.VISIBLE);
                        tv_pingjia.setVisibility(View.VISIBLE);
                        tv_pingjia.setTextColor(context.getResources().getColor(R.color.themeGreen));
                        helper.setBackgroundRes(R.id.tv_pingjia, R.drawable.shape_dot_text_stroke_green);
                    } else {
                        helper.setText(R.id.tv_order_type, "交易成功");
                    }

                } else {
                    helper.setText(R.id.tv_order_type, "交易成功");
                }

            } else if (sjState == 5 && yhState == 5) {  // 待服务(买单)
                // Only the pair sjState 5 and yhState 5 reaches this branch; sjState 5 with any
                // other yhState keeps 交易关闭 and no buttons.
                helper.setText(R.id.tv_order_type, "待服务(买单)");

                ll_btns.setVisibility(View.VISIBLE);
                tv_bohao.setVisibility(View.VISIBLE);
                tv_quxiao.setVisibility(View.VISIBLE);
                tv_xiaofeima.setVisibility(View.VISIBLE);
                tv_xiaofeima.setTextColor(context.getResources().getColor(R.color.themeGreen));
                helper.setBackgroundRes(R.id.tv_xiaofeima, R.drawable.shape_dot_text_stroke_green);
            }
        }
    }


}
