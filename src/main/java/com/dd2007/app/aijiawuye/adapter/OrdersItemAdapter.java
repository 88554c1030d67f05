/*
 * Binds one block per shop order: shop name, discount text, a nested goods list through
 * OrderShopsItemAdapter, and either selectable delivery and coupon rows (isSelect true) or a
 * read-only delivery icon. In selectable mode, choices from CosSelectSendWayPopup and
 * CosSelectDiscountPopup are written back to the bean. The row is then rebound with
 * notifyItemChanged and totals are recomputed with countOrderAmount: delivery changes call
 * integralView when type is 1 and mView otherwise, while coupon changes call mView. Goods taps
 * open a details screen picked by activity type. Refund-label taps open the refund application or
 * refund details screens. The fields id, preferentialList and selectedPosition are shared by all
 * rows and overwritten on each bind, so click handlers capture per-row copies.
 */
package com.dd2007.app.aijiawuye.adapter;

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
import com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders.ConfirmOrdersContract;
import com.dd2007.app.aijiawuye.MVP.activity.shop.shop_details.ShopDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder.IntegralConfirmOrderContract;
import com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralGoodsDetails.IntegralGoodsDetailsActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shopMarket.groupBookingDetails.GroupBookingDetailsActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.DiscountBaen;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PreferentialListBean;
import com.dd2007.app.aijiawuye.view.popupwindow.BasePopupWindow;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectDiscountPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.CosSelectSendWayPopup;

import java.util.ArrayList;
import java.util.List;

public class OrdersItemAdapter extends BaseQuickAdapter<CosOrderInfoBean, BaseViewHolder> {

    private List<DiscountBaen.DataBean> data;
    /**
     * Rebuilt on each selectable bind as a copy of the bound item's list plus one trailing empty
     * bean.
     */
    private List<PreferentialListBean> preferentialList;
    private DiscountBaen.DataBean dataBean;
    /**
     * Holds the discount id read on the latest bind, or the id most recently picked in the coupon
     * popup.
     */
    private String id;
    /**
     * Shown when the item's preferential content is null or empty.
     */
    private String noDiscountText = "不使用优惠卷";
    /**
     * Replaced with the bound row's context on every bind; the popups cast it to Activity, so rows
     * must sit in an Activity.
     */
    Context context;
    private ConfirmOrdersContract.View mView;
    private IntegralConfirmOrderContract.View integralView;
    private boolean isSelect = false;
    /**
     * Index of the current coupon in preferentialList. When no entry matches on a bind, it keeps
     * the value the previous bind left.
     */
    private int selectedPosition;
    /**
     * 1 selects the IntegralConfirmOrderContract view (integralView) for recalculating totals. Any other
     * value uses mView.
     */
    private int type = 0;
    /**
     * Assigned only by the Context constructor; the refund-screen Intents are built from it.
     */
    private Context con;

    /**
     * Leaves isSelect false, so rows are read-only and show the delivery icon instead of the
     * selectable rows.
     */
    public OrdersItemAdapter(Context context) {
        super(R.layout.item_orders);
        this.con = context;
    }

    /**
     * For the confirm-order screen: isSelect enables the delivery and coupon rows, and mView
     * recomputes totals.
     */
    public OrdersItemAdapter(boolean isSelect, ConfirmOrdersContract.View mView) {
        super(R.layout.item_orders);
        this.isSelect = isSelect;
        this.mView = mView;
    }

    /**
     * With type 1, delivery changes recompute through integralView and the coupon row is always
     * hidden.
     */
    public OrdersItemAdapter(boolean isSelect, IntegralConfirmOrderContract.View mView, int type) {
        super(R.layout.item_orders);
        this.isSelect = isSelect;
        this.integralView = mView;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, CosOrderInfoBean item) {
        // Taken at bind time; listeners created below use this value for notifyItemChanged.
        int adapterPosition = helper.getAdapterPosition();
        context = helper.itemView.getContext();

        //店铺名
        helper.setText(R.id.storeName, item.getShopName());

        //优惠
        TextView tvDiscounts = helper.getView(R.id.tv_Discounts);
        String preferentialContent = item.getPreferentialContent();
        if (TextUtils.isEmpty(preferentialContent)) {
            tvDiscounts.setText(noDiscountText);
        } else {
            tvDiscounts.setText(preferentialContent);
        }


        EditText etClientMessage = helper.getView(R.id.et_ClientMessage);
        //隐藏买家留言
        LinearLayout llClientMessage = helper.getView(R.id.ll_ClientMessage);
        // The buyer message row is hidden on every bind, in both modes.
        llClientMessage.setVisibility(View.GONE);

        //商品列表
        RecyclerView rvOrdersRecycleView = helper.getView(R.id.ordersRecycleView);
        // Each bind gives the nested list a fresh vertical LinearLayoutManager before its adapter
        // is set.
        rvOrdersRecycleView.setLayoutManager(new LinearLayoutManager(BaseApplication.getContext()));

        //配送方式
        LinearLayout llSendWay = helper.getView(R.id.ll_sendWay);
        //优惠
        LinearLayout llDiscountsWay = helper.getView(R.id.ll_DiscountsWay);
        if (isSelect) {

            // isEmpty runs first, so a null source hides the row instead of reaching equals.
            if (TextUtils.isEmpty(item.getSource()) || item.getSource().equals("01")) {
                //隐藏配送方式
                llSendWay.setVisibility(View.GONE);
            } else {

                String distributionType = "请选择配送方式";
                int selectDistributionType = -1;
                // A String switch throws NullPointerException on null, so
                // getSelectDistributionType() must be non-null here. Values other than "1" to "3"
                // leave -1 and the prompt text.
                switch (item.getSelectDistributionType()) {
                    case "1":
                        selectDistributionType = 0;
                        break;
                    case "2":
                        selectDistributionType = 1;
                        break;
                    case "3":
                        selectDistributionType = 2;
                        break;
                }

                // Maps the index to a label, for example "2" gives 1, which gives "到店".
                switch (selectDistributionType) {
                    case 0:
                        distributionType = "快递";
                        break;
                    case 1:
                        distributionType = "到店";
                        break;
                    case 2:
                        distributionType = "上门";
                        break;
                }
                helper.setText(R.id.tv_distribution, distributionType);
                //显示配送方式
                llSendWay.setVisibility(View.VISIBLE);
                llSendWay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The popup receives the types this shop allows plus the current
                            // selection, and reports the chosen code back as a String.
                            CosSelectSendWayPopup popup = new CosSelectSendWayPopup(context, item.getDistributionType(), item.getSelectDistributionType());
                            popup.setOnDistributionSelectListener(new CosSelectSendWayPopup.OnDistributionSelectListener() {
                                @Override
                                public void onDistributionSelect(String select) {
                                    // Storing the choice on the bean before rebinding lets the
                                    // rebind and the total recount both see the new type.
                                    item.setSelectDistributionType(select);
                                    notifyItemChanged(adapterPosition);
                                    //重新计算总价格
                                   if (type == 1){
                                       integralView.countOrderAmount();
                                   }else {
                                       mView.countOrderAmount();
                                   }

                                }
                            });
                            // Shown centered over the window's decor view; this cast needs context
                            // to be an Activity.
                            popup.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);


                    }
                });

            }

            preferentialList = item.getPreferentialList();
            if (preferentialList != null) {
                // Copying keeps the appended entry out of the bean's own list, so repeated binds
                // do not keep growing it.
                preferentialList = new ArrayList<>(preferentialList);
                llDiscountsWay.setVisibility(View.VISIBLE);
                // One empty bean becomes the last popup entry, so the list holds n + 1 entries for
                // n coupons.
                PreferentialListBean bean = new PreferentialListBean();
                preferentialList.add(bean);

                id = item.getDiscountId();
                // An exact id match picks that index. If id is "-1", the first non-matching entry
                // stops the loop and picks size - 2, the last of the item's own coupons; for
                // example, 3 coupons give size 4 and index 2.
                for (int i = 0; i < preferentialList.size(); i++) {
                    if (TextUtils.equals(id, preferentialList.get(i).getId())) {
                        selectedPosition = i;
                    } else if ("-1".equals(id)) {
                        selectedPosition = preferentialList.size() - 2;
                        break;
                    }
                }
            } else {
                llDiscountsWay.setVisibility(View.GONE);
            }

            /**
             * 优惠卷
             */
            final List<PreferentialListBean> rowPreferentialList = preferentialList;
            // Final copies pin this row's list and index, because later binds overwrite the shared
            // fields before any click.
            final int rowSelectedPosition = selectedPosition;
            llDiscountsWay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePopupWindow popupWindow = new CosSelectDiscountPopup(context,rowPreferentialList, false, rowSelectedPosition);
                    ((CosSelectDiscountPopup) popupWindow).setListener(new CosSelectDiscountPopup.SelectDiscountListener() {
                        @Override
                        public void onSelectedDiscount(PreferentialListBean bean) {

                            //设置到实体对象中
                            if (bean != null) {
                                id = bean.getId();
                                item.setDiscountId(bean.getId());
                                item.setMarketDiscountId(bean.getCouponId());
                            } else {
                                item.setDiscountId("-1");
                                item.setMarketDiscountId("-1");
                            }
                            notifyItemChanged(adapterPosition);
                          // The coupon path recounts through mView whatever type is set.
                          mView.countOrderAmount();
                            popupWindow.dismiss();
                        }
                    });

                    popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            });
        } else {

            //隐藏配送方式
            llSendWay.setVisibility(View.GONE);
            //隐藏优惠
            llDiscountsWay.setVisibility(View.GONE);
            // Default is the shop icon; "1" shows the courier icon, "3" the door-to-door icon, and
            // any other value, "2" included, keeps the default.
            int imageId = R.mipmap.ic_shop_details_shop;
            if (!TextUtils.isEmpty(item.getDistributionType())){
                switch (item.getDistributionType()) {
                    case "1":
                        imageId = R.mipmap.ic_shop_details_kuaidi;
                        break;
                    case "3":
                        imageId = R.mipmap.ic_shop_details_shangmen;
                        break;
                }
            }

            helper.setImageResource(R.id.iv_distributionType, imageId);
        }
        //订单商品adapter
        OrderShopsItemAdapter orderShopsItemAdapter = new OrderShopsItemAdapter();
        rvOrdersRecycleView.setAdapter(orderShopsItemAdapter);
        orderShopsItemAdapter.setNewData(item.getItems());
        orderShopsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CosOrderInfoBean.ItemsBean itemsBean = orderShopsItemAdapter.getData().get(position);
                // getActivityType() must be non-null. "6" opens integral goods details, "4" opens
                // group-booking details, and any other value opens shop details; each passes
                // itemId.
                if (itemsBean.getActivityType().equals("6")) {
                    Intent integralGoods = new Intent(mContext, IntegralGoodsDetailsActivity.class);
                    integralGoods.putExtra("itemId", itemsBean.getItemId());
                    mContext.startActivity(integralGoods);
                } else if (itemsBean.getActivityType().equals("4")) {
                    Intent groupGoods = new Intent(mContext, GroupBookingDetailsActivity.class);
                    groupGoods.putExtra("itemId", itemsBean.getItemId());
                    mContext.startActivity(groupGoods);
                } else {
                    Intent shopDetail = new Intent(mContext, ShopDetailsActivity.class);
                    shopDetail.putExtra("itemId", itemsBean.getItemId());
                    mContext.startActivity(shopDetail);
                }

            }
        });

        orderShopsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_refund_state:{
                        CosOrderInfoBean.ItemsBean itemsBean = orderShopsItemAdapter.getData().get(position);
                        // Copies the parent order's number, state and whether-to-order flag onto
                        // the goods bean, so the screen receiving it as an extra has the order
                        // context.
                        itemsBean.setOrderNo(item.getOrderNo());
                        itemsBean.setOrderState(item.getOrderState());
                        itemsBean.setWhetherToOrder(item.getWhetherToOrder());
                        // State -1 starts an application: SelectRefundTypesActivity when the order
                        // state is 3, ApplyRefundActivity otherwise. Any other state opens refund
                        // details with refundId, orderNo and itemId.
                        if (itemsBean.getRefundState()==-1){
                            //申请退款
                            if (item.getOrderState() == 3){
                                Intent selectRefundTypes = new Intent(con, SelectRefundTypesActivity.class);
                                selectRefundTypes.putExtra("itemsBean",itemsBean);
                                ActivityUtils.startActivity(selectRefundTypes);
                            }else {
                                Intent intent = new Intent(con, ApplyRefundActivity.class);
                                intent.putExtra("itemsBean",itemsBean);
                                ActivityUtils.startActivity(intent);
                            }
                            // Runs only after an application screen starts, and only if a callback
                            // was set.
                            if (finish!=null){
                                finish.finishs();
                            }
                        }else {
                            //退款详情
                            Intent refundDetails = new Intent(con, RefundDetailsActivity.class);
                            refundDetails.putExtra("refundId",itemsBean.getRefundId());
                            refundDetails.putExtra("orderNo",item.getOrderNo());
                            refundDetails.putExtra("itemId",itemsBean.getItemId());
                            ActivityUtils.startActivity(refundDetails);
                        }
                    }
                    break;
                }

            }
        });

        //隐藏
        if (type == 1) {
            // Runs last, so type 1 hides the coupon row even in selectable mode; otherwise it is
            // shown again when selectable with a non-null list.
            llDiscountsWay.setVisibility(View.GONE);
        } else if (isSelect && item.getPreferentialList() != null) {
            llDiscountsWay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Callback run after a refund application screen is started from a goods row.
     */
    public interface onFinish{
        void finishs();
    }

    public onFinish finish;

    public void setFinish(onFinish finish){
        this.finish = finish;
    }
}
