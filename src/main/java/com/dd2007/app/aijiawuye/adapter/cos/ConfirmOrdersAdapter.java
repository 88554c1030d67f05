/*
 * Binds one shop block on the order confirmation screen: shop name, chosen discount text, a
 * discount picker and a nested list of the shop's goods. Choosing a discount writes its id and
 * coupon id into the shop bean, rebinds that row and asks the view to recount the order total.
 * Taps on nested goods open a details screen chosen by activity type, and taps on refund badges
 * open the refund flow or refund details. The fields context, preferentialList, id and
 * discountIndex are shared by all rows and overwritten on each bind, so click handlers use copies
 * taken at bind time.
 */
package com.dd2007.app.aijiawuye.adapter.cos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund.ApplyRefundActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.applyRefund.SelectRefundTypesActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.aftermarket.refundDetails.RefundDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders.ConfirmOrdersNewContract;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails.IntegralGoodsDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.view.popupwindow.BasePopupWindow;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectDiscountPopup;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrdersAdapter extends BaseQuickAdapter<CosOrderShopBean, BaseViewHolder> {
    /**
     * Its countOrderAmount is called after every discount change.
     */
    private ConfirmOrdersNewContract.View mView;
    private String noDiscountText = "不使用优惠卷";  //无优惠时显示的文字
    /**
     * Any value other than 1 shows the discount row whenever the shop has a discount list.
     */
    private int mode = 0;   // 为1时隐藏优惠方式
    private List<DiscountBaen.DataBean> data;
    private DiscountBaen.DataBean dataBean;


    /**
     * Preselected index handed to the discount popup. It is adapter-wide, not per row: every bind
     * overwrites it, and the click handler uses the value captured when its row was bound.
     */
    private int discountIndex;

    public ConfirmOrdersAdapter(final ConfirmOrdersNewContract.View view) {
        super(R.layout.item_confirm_orders_shop);
        mView = view;
    }

    /**
     * Same as the first constructor but also sets mode; the first constructor leaves mode at 0.
     */
    public ConfirmOrdersAdapter(final ConfirmOrdersNewContract.View view, int mode) {
        super(R.layout.item_confirm_orders_shop);
        mView = view;
        this.mode = mode;
    }


    @Override
    protected void convert(BaseViewHolder helper, CosOrderShopBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // Stored in a shared field for the popup. The later cast to Activity requires this view's
        // context to be an Activity.
        context = helper.itemView.getContext();
        helper.setText(R.id.storeName, item.getShopName());

        // 优惠方式按钮
        TextView tvDiscounts = helper.getView(R.id.tv_Discounts);
        String preferentialContent = item.getPreferentialContent();
        if (TextUtils.isEmpty(preferentialContent)) {
            tvDiscounts.setText(noDiscountText);
        } else {
            tvDiscounts.setText(preferentialContent);
        }

        // 不显示留言框
        EditText etClientMessage = helper.getView(R.id.et_ClientMessage);
        LinearLayout llClientMessage = helper.getView(R.id.ll_ClientMessage);
        llClientMessage.setVisibility(View.GONE);

        RecyclerView ordersRecycleView = helper.getView(R.id.ordersRecycleView);

        // A new layout manager on each bind replaces the one from the recycled row's previous
        // bind.
        ordersRecycleView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext()));
        LinearLayout llDiscountsWay = helper.getView(R.id.ll_DiscountsWay);
        // The list is copied before a blank entry is appended, so only the copy grows and repeated
        // binds do not keep adding entries to the bean's list.
        preferentialList = item.getPreferentialList();
        if (preferentialList != null) {
            preferentialList = new ArrayList<>(preferentialList);
            llDiscountsWay.setVisibility(View.VISIBLE);
            PreferentialListBean build = new PreferentialListBean();
            preferentialList.add(build);
            id = item.getDiscountId();
            // Takes the index of the entry whose id equals the shop's discount id as the
            // preselection. For example, ids [a, b, blank] with discount id b give index 1. The
            // "-1" branch sets size-2, which is 2 for three offers plus the blank entry, and ends
            // the scan.
            for (int i = 0; i < preferentialList.size(); i++) {
                if (TextUtils.equals(id, preferentialList.get(i).getId())) {
                    discountIndex = i;
                } else if (id == "-1") {
                    discountIndex = preferentialList.size() - 2;
                    break;
                }
            }
        } else {
            llDiscountsWay.setVisibility(View.GONE);
        }
        // Opens the discount popup over the whole window with this row's list and index
        // preselected.
        final List<PreferentialListBean> rowPreferentialList = preferentialList;
        final int rowDiscountIndex = discountIndex;
        llDiscountsWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow popupWindow = new CosSelectDiscountPopup(context, rowPreferentialList, false, rowDiscountIndex);
                ((CosSelectDiscountPopup) popupWindow).setListener(new CosSelectDiscountPopup.SelectDiscountListener() {
                    @Override
                    public void onSelectedDiscount(PreferentialListBean preferentialListBean) {
                        // A null choice stores "-1" as both the discount id and the market
                        // discount id.
                        if (preferentialListBean != null) {
                            id = preferentialListBean.getId();
                            item.setDiscountId(preferentialListBean.getId());
                            item.setMarketDiscountId(preferentialListBean.getCouponId());
                        } else {
                            item.setDiscountId("-1");
                            item.setMarketDiscountId("-1");
                        }
                        // Rebinds only this shop row, at the position captured at bind time, and
                        // then has the view recompute the order amount.
                        notifyItemChanged(adapterPosition);
                        mView.countOrderAmount();
                        popupWindow.dismiss();
                    }
                });
                popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            }
        });

        // A fresh goods adapter is made on each bind. Its listeners close over this row's item, so
        // refund requests carry this shop's order number and state.
        ConfirmOrderItemsAdapter orderShopsItemAdapter = new ConfirmOrderItemsAdapter();
        ordersRecycleView.setAdapter(orderShopsItemAdapter);
        orderShopsItemAdapter.setNewData(item.getItems());
        orderShopsItemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosOrderShopItemsBean bean = orderShopsItemAdapter.getData().get(position);
                // Activity type 6 opens integral goods details and 4 opens group-booking details;
                // any other value opens ordinary goods details. Each passes itemId, and equals
                // requires a non-null activity type.
                if (bean.getActivityType().equals("6")) {
                    Intent intent = new Intent(mContext, IntegralGoodsDetailsActivity.class);
                    intent.putExtra("itemId", bean.getItemId());
                    mContext.startActivity(intent);
                } else if (bean.getActivityType().equals("4")) {
                    Intent intent = new Intent(mContext, GroupBookingDetailsActivity.class);
                    intent.putExtra("itemId", bean.getItemId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                    intent.putExtra("itemId", bean.getItemId());
                    mContext.startActivity(intent);
                }
            }
        });
        orderShopsItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_refund_state) {
                    //申请退款
                    CosOrderShopItemsBean itemsBean = orderShopsItemAdapter.getData().get(position);
                    // Order-level fields are copied onto the goods bean because the refund intents
                    // carry only that bean.
                    itemsBean.setOrderNo(item.getOrderNo());
                    itemsBean.setOrderState(item.getOrderState());
                    itemsBean.setWhetherToOrder(item.getWhetherToOrder());
                    // -1 means a refund is allowed and none has been filed. An order in state 3
                    // first picks the after-sales type; other states go straight to the
                    // application. Any other refund state opens the details screen.
                    if (itemsBean.getRefundState() == -1) {
                        // 申请退款
                        if (item.getOrderState() == 3) {
                            //订单状态为3时先选择售后类型
                            Intent intent = new Intent(mContext, SelectRefundTypesActivity.class);
                            intent.putExtra("itemsBean", itemsBean);
                            ActivityUtils.startActivity(intent);
                        } else {
                            //直接进入申请退款界面
                            Intent intent = new Intent(mContext, ApplyRefundActivity.class);
                            intent.putExtra("itemsBean", itemsBean);
                            ActivityUtils.startActivity(intent);
                        }
                    } else {
                        // 退款详情
                        Intent intent = new Intent(mContext, RefundDetailsActivity.class);
                        intent.putExtra("refundId", itemsBean.getRefundId());
                        intent.putExtra("orderNo", item.getOrderNo());
                        intent.putExtra("itemId", itemsBean.getItemId());
                        ActivityUtils.startActivity(intent);
                    }
                }
            }
        });
        //mode为1时不显示优惠方式
        if (mode == 1) {
            llDiscountsWay.setVisibility(View.GONE);
        } else {
            llDiscountsWay.setVisibility(preferentialList != null ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shared by all rows and rewritten on every bind.
     */
    Context context;
    private List<PreferentialListBean> preferentialList;
    /**
     * Also rewritten by a popup choice, so it holds the id from whichever row last picked a
     * discount.
     */
    private String id;
}
