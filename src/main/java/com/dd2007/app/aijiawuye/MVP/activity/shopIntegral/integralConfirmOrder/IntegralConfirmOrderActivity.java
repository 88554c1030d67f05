/*
 * Shows the points-mall order confirmation page and takes it from cart items to payment. The cart
 * list passed in the launching intent is first totalled locally. Choosing a delivery address,
 * whether from the intent, the presenter or the address picker, then asks the server to
 * recalculate, and its answer replaces the list and totals. Tapping pay serializes the line items
 * to JSON and asks the presenter to create the order. Once an order id is stored, later taps go
 * straight to the payment portal with the last recorded cash price. A payment result event opens
 * the result page or the order list and closes this page 800 ms later.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new.OrderTypeNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.shop.receiving_address.ReceivingAddressActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.OrdersItemAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderInfoResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.aijiawuye.tools.Arith;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分商城确认订单页
 */
public class IntegralConfirmOrderActivity extends BaseActivity<com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder.IntegralConfirmOrderContract.View, com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder.IntegralConfirmOrderPresenter> implements com.dd2007.app.aijiawuye.MVP.activity.shopIntegral.integralConfirmOrder.IntegralConfirmOrderContract.View {

    @BindView(R.id.ordersView)
    RecyclerView ordersView;
    @BindView(R.id.iv_selectAddress)
    ImageView ivSelectAddress;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_receiveNumber)
    TextView tvReceiveNumber;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_receiveAddress)
    LinearLayout llReceiveAddress;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_commodityMoney)
    TextView tvCommodityMoney;
    @BindView(R.id.tv_recordFreight)
    TextView tvRecordFreight;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    OrdersItemAdapter ordersItemAdapter;
    /**
     * Holds the JSON line-item list last built for the recalculation or create-order requests; it
     * is rebuilt before each request.
     */
    String items;     //添加订单参数
    /**
     * The chosen delivery address; while it is null, pay is refused and countOrderAmount() sends
     * nothing.
     */
    UserAddressResponse.DataBean userAddress;
    /**
     * Empty until addOrderId(payAll, mainIds) stores an id; after that, pay skips order creation
     * and reuses it.
     */
    private String orderId;
    List<CosOrderInfoBean> cartShopList;
    /**
     * Cash amount handed to the payment portal; starts at "0" and is overwritten by each server
     * total or by addOrderId.
     */
    String recordPayPriceStr = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_integral_confirm_order);
    }

    /**
     * Used only to delay finishing the page after a payment result.
     */
    Handler handler = new Handler();
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops pay-result events from reaching a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected IntegralConfirmOrderPresenter createPresenter() {
        return new IntegralConfirmOrderPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("确认订单");
        setLeftButtonImage(R.mipmap.ic_back_black);

        ordersView.setLayoutManager(new LinearLayoutManager(this));
        // The single adapter's data is the source every later line-item list is built from.
        ordersItemAdapter = new OrdersItemAdapter(true, this, 1);
        ordersView.setAdapter(ordersItemAdapter);

        //列表过来的订单

        if (getIntent().hasExtra("shopList")) {

            // Without the "shopList" extra, the list stays empty and no totals or address are
            // loaded.
            cartShopList = (List<CosOrderInfoBean>) getIntent().getSerializableExtra("shopList");
            setOrderInfoList(cartShopList);
            // The address row is made tappable only when a cart list arrived, so the picker can be
            // opened only in that case.
            llReceiveAddress.setEnabled(true);
            ivSelectAddress.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Delivered on the main thread, so the views and startActivity can be used directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {

        if (event.isSuccess()) {
            // The same success flag, record id and money from the event are forwarded to the
            // result page.
            startSuccessPage(event.isSuccess(), event.getRecordId(), event.getMoney());
        } else {
            // On failure the order list opens on its first tab ("show_num" 0), since an order may
            // already exist.
            showErrorMsg(event.getState());
            Bundle bundle = new Bundle();
            bundle.putInt("show_num", 0);
            startActivity(OrderTypeNewActivity.class, bundle);
        }

        // Finishing 800 ms later, whatever the outcome, lets the next page open before this one
        // closes.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                IntegralConfirmOrderActivity.this.finish();
            }
        }, 800);

    }

    private void startSuccessPage(boolean result, String recordId, String payPrice) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", result);
        bundle.putString("money", payPrice);
        bundle.putString("recordId", recordId);
        startActivity(CosPayResultActivity.class, bundle);
    }

    @Override
    protected void initEvents() {

    }

    @OnClick({R.id.ll_receiveAddress, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_receiveAddress:
                // Request code 10001 opens the address picker; its result is read in
                // onActivityResult.
                startActivityForResult(new Intent(this, ReceivingAddressActivity.class), 10001);
                break;
            case R.id.btn_pay:
                // With no stored order id, a new order is created, and only when no order info
                // from addOrder is held yet.
                if (TextUtils.isEmpty(orderId)) {
                    if (orderInfo == null) {
                        if (userAddress == null) {
                            showMsg("请选择收货地址");
                            return;
                        }
                        List<AddOrderItemsBean> beanList = new ArrayList<>();
                        List<CosOrderInfoBean> data = ordersItemAdapter.getData();
                        for (int i = 0; i < data.size(); i++) {
                            CosOrderInfoBean infoBean = data.get(i);  //店铺
                            List<CosOrderInfoBean.ItemsBean> itemsList = data.get(i).getItems();
                            for (int j = 0; j < itemsList.size(); j++) {
                                CosOrderInfoBean.ItemsBean itemsBean = itemsList.get(j); //商品
                                // Items carrying a message are left out, so the created order can
                                // hold fewer lines than the list shows.
                                if (TextUtils.isEmpty(itemsBean.getMsg())) {
                                    //带提示信息的商品不添加到生成的订单
                                    AddOrderItemsBean bean = new AddOrderItemsBean();
                                    bean.setItemNum(itemsBean.getItemNum() + "");
                                    bean.setItemId(itemsBean.getItemId());
                                    // Delivery type, discount ids and activity type come from the
                                    // shop row and repeat for each item of that shop; cart ids are
                                    // not sent here.
                                    bean.setDistributionType(infoBean.getSelectDistributionType());
                                    bean.setDiscountId(infoBean.getDiscountId());
                                    bean.setMarketDiscountId(infoBean.getMarketDiscountId());
                                    bean.setJoinAssembleId("");
                                    bean.setActivityType(infoBean.getActivityType());
                                    beanList.add(bean);
                                }
                            }

                        }
                        items = GsonUtils.getInstance().toJson(beanList);
                        Log.d("AAAAA", items + ":添加订单的参数集合");
                        // Order creation needs both the JSON items and the address id, which is
                        // why a null address returns early above.
                        mPresenter.addOrder(items, userAddress.getId());
                    }
                } else {
                    // Reuses the stored id with the current recordPayPriceStr through the
                    // one-argument overload.
                    addOrderId(orderId);
                }
                break;
        }
    }

    @Override
    public void addOrderId(String orderId) {
        // Pays an existing order with the last cash price recorded by a server total or an earlier
        // call.
        addOrderId(recordPayPriceStr, orderId);
    }


    @Override
    public void addOrderId(String payAll, String mainIds) {
        // Storing the id here makes later pay taps skip order creation.
        this.orderId = mainIds;
        this.recordPayPriceStr = payAll;
        PayMapBean payMapBean = new PayMapBean();
        payMapBean.setUrl(UrlStore.Cos.payMentOrder);
        HashMap<String, String> map = new HashMap<>();
        map.put("payScence", "2");//支付场景
        map.put("typePay", "3");//支付类型
        map.put("mainIds", orderId);//订单编号
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean != null) {
            // The property name is the house, building, unit and property names joined with no
            // separator.
            String propertyName = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName()
                    + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
            map.put("houseId", homeDetailBean.getHouseId());//房屋id
            map.put("houseName", homeDetailBean.getHouseName());//房屋名称
            map.put("propertyId", homeDetailBean.getPropertyId());//地产id
            map.put("propertyName", propertyName);//地产名称
            map.put("companyId", homeDetailBean.getWycompanyId());//所属公司
            map.put("companyName", homeDetailBean.getWycompanyName());//公司名称
            // User type "0" goes with the house and company fields; without home details only user
            // type "1" is sent.
            map.put("userType", "0");//用户类型
            map.put("branchCompanyId", homeDetailBean.getBranchCompanyId());//分公司
        } else {
            map.put("userType", "1");//用户类型
        }

        payMapBean.setMap(map);
        // Request code 20001 opens the payment portal with the built map bean and the cash amount
        // as strings.
        startActivityForResult(new Intent(this, AppPayAndPayTypePortalActivity.class)
                .putExtra("map_bean", payMapBean)
                .putExtra("payMoney", recordPayPriceStr)
                .putExtra("payState", "payElectricCost"), 20001);
    }

    private CosOrderListResponse.DataBean orderInfo;

    @Override
    @SuppressLint("SetTextI18n")
    public void addOrder(CosOrderListResponse.DataBean orderInfo) {
        // Holding this info makes a later pay tap with no order id skip creating another order.
        this.orderInfo = orderInfo;
        ordersItemAdapter.setNewData(orderInfo.getShopList());
        tvCommodityMoney.setText("￥" + orderInfo.getRecordItemTotal());
        tvRecordFreight.setText("+¥" + orderInfo.getRecordFreight());
        tvTotalMoney.setText(orderInfo.getExchangeIntegral() + "积分+￥" + orderInfo.getRecordPayPrice());
        // Keeps the cash price so a later addOrderId(orderId) pays this amount.
        this.recordPayPriceStr = String.valueOf(orderInfo.getRecordPayPrice());
        //统计商品总件数
        int count = 0;
        for (int i = 0; i < orderInfo.getShopList().size(); i++) {
            List<CosOrderInfoBean.ItemsBean> items = orderInfo.getShopList().get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                // This count includes every item, message or not, unlike the count in
                // setOrderAmount.
                count += items.get(j).getItemNum();
            }
        }
        tvTotalCount.setText("共" + count + "件");

        // Receiver name, phone and address are shown from the order info, not from userAddress.
        tvReceiveName.setText(orderInfo.getUserName());
        tvReceiveNumber.setText(orderInfo.getMobile());
        tvReceiveAddress.setVisibility(View.VISIBLE);
        tvReceiveAddress.setText(orderInfo.getAddress());
    }

    @SuppressLint("SetTextI18n")
    private void setOrderInfoList(List<CosOrderInfoBean> shopList) {
        double money = 0;
        int count = 0;
        String exchangeIntegral = "";
        double integral = 0;
        for (int i = 0; i < shopList.size(); i++) {
            CosOrderInfoBean infoBean = shopList.get(i);
            List<CosOrderInfoBean.ItemsBean> items = infoBean.getItems();
            for (int j = 0; j < items.size(); j++) {
                CosOrderInfoBean.ItemsBean itemsBean = items.get(j); //商品
                count += itemsBean.getItemNum();
                // Money is the sum of price times quantity. For example, items at "12.5" x 2 and
                // "3" x 1 give 28.0.
                money = Arith.add(money, Arith.mul(Double.valueOf(itemsBean.getItemPrice()), itemsBean.getItemNum()));
                // Each item's exchangeIntegral is multiplied by its quantity and summed.
                if (!TextUtils.isEmpty(itemsBean.getExchangeIntegral())) {
                    // Items with an empty exchangeIntegral add no points; the value must parse as
                    // a number or Double.valueOf throws.
                    integral = Arith.add(integral, Arith.mul(Double.valueOf(itemsBean.getExchangeIntegral()), itemsBean.getItemNum()));
                }
            }
            Log.d("AAAAA", infoBean.getMarketDiscountId() + "_____"+ infoBean.getActivityType() +"____"+infoBean.getDiscountId());
        }
        // Whole totals print without a decimal part, so 200.0 shows as "200" while 150.5 stays
        // "150.5".
        exchangeIntegral = integral == (long) integral ? String.valueOf((long) integral) : String.valueOf(integral);
        tvTotalCount.setText("共" + count + "件");
        tvCommodityMoney.setText("￥" + Arith.roundStr(money));
        // The local total shows points plus cash; freight is not set here and comes later from
        // setOrderAmount.
        tvTotalMoney.setText(exchangeIntegral + "积分+￥" + Arith.roundStr(money));
        ordersItemAdapter.setNewData(shopList);
        if (getIntent().hasExtra("defaultAddresses")) {
            // An address passed in the intent is used directly; setUserAddress then requests the
            // server total.
            userAddress = (UserAddressResponse.DataBean) getIntent().getSerializableExtra("defaultAddresses");
            setUserAddress(userAddress);
        } else {
            //设置默认地址
            mPresenter.getUserAddress();
        }

    }

    @Override
    public void setUserAddress(UserAddressResponse.DataBean addresses) {
        // Every address change re-fills the receiver views and asks the server to recalculate
        // prices for that address.
        this.userAddress = addresses;
        tvReceiveName.setText(addresses.getName());
        tvReceiveNumber.setText(addresses.getMobile());
        tvReceiveAddress.setVisibility(View.VISIBLE);
        tvReceiveAddress.setText(addresses.getDetialAddress());
        items = "";
        List<AddOrderItemsBean> beanList = new ArrayList<>();
        List<CosOrderInfoBean> data = ordersItemAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CosOrderInfoBean infoBean = data.get(i);  //店铺
            List<CosOrderInfoBean.ItemsBean> itemsList = data.get(i).getItems();
            for (int j = 0; j < itemsList.size(); j++) {
                // Unlike pay, this list includes items with messages and adds the cart id when the
                // item has one.
                CosOrderInfoBean.ItemsBean itemsBean = itemsList.get(j); //商品
                AddOrderItemsBean bean = new AddOrderItemsBean();
                bean.setItemNum(itemsBean.getItemNum() + "");
                bean.setItemId(itemsBean.getItemId());
                bean.setDistributionType(infoBean.getSelectDistributionType());
                // Activity type is turned into a string here by concatenation, while
                // countOrderAmount() passes it as it stands.
                bean.setActivityType(infoBean.getActivityType() + "");
                bean.setDiscountId(infoBean.getDiscountId());
                if (!TextUtils.isEmpty(itemsBean.getId())) {
                    bean.setCartId(itemsBean.getId());
                }
                beanList.add(bean);
            }
        }
        items = GsonUtils.getInstance().toJson(beanList);
        Log.d("AAAAA", items + ":结算：");
        // The reply is expected to come back through setOrderAmount, which replaces the list and
        // totals.
        mPresenter.countOrderAmount(items, addresses.getId());

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void setOrderAmount(CosOrderInfoResponse cosOrderInfo) {
        // A reply without data leaves the current list and totals unchanged.
        if (cosOrderInfo.getData() != null) {
            CosOrderInfoResponse.DataBean orderInfo = cosOrderInfo.getData();
            List<CosOrderInfoBean> shopList = orderInfo.getShopList();
            List<CosOrderInfoBean> data = ordersItemAdapter.getData();
            int count = 0;
            for (int i = 0; i < data.size(); i++) {
                CosOrderInfoBean oldInfo = data.get(i);
                // Old and new shops are paired by position, so the reply's shop list needs at
                // least as many entries as the current list.
                CosOrderInfoBean cosOrderInfoBean = shopList.get(i);
                // Source and activity type exist only on the local rows, so they are copied onto
                // the server's rows before those replace them.
                cosOrderInfoBean.setSource(oldInfo.getSource());
                cosOrderInfoBean.setActivityType(oldInfo.getActivityType());
                if (!TextUtils.isEmpty(oldInfo.getDistributionType())) {
                    String[] split = oldInfo.getDistributionType().split(",");
                    if (TextUtils.isEmpty(oldInfo.getSelectDistributionType())) {
                        // With no chosen delivery type, the first comma-separated option is
                        // chosen; "1,2" selects "1".
                        oldInfo.setSelectDistributionType(split[0]);
                    }
                    cosOrderInfoBean.setSelectDistributionType(oldInfo.getSelectDistributionType());
                }
                List<CosOrderInfoBean.ItemsBean> itemsList = cosOrderInfoBean.getItems();
                for (int j = 0; j < itemsList.size(); j++) {
                    CosOrderInfoBean.ItemsBean itemsBean = itemsList.get(j); //商品
                    // Items with a message are not counted, matching the items the pay button
                    // leaves out.
                    if (TextUtils.isEmpty(itemsBean.getMsg())) {
                        //带提示信息的商品不计入件数
                        count += itemsBean.getItemNum();
                    }
                }
            }
            // Replaces the adapter data, so later line-item lists are built from the server's
            // rows.
            ordersItemAdapter.setNewData(shopList);
            shopList.get(0).getItems().get(0).getMsg();
            Log.d("AAAAA",  shopList.get(0) +"确认订单的结算返回数据");
            tvTotalCount.setText("共" + count + "件");
            tvRecordFreight.setText("+¥" + orderInfo.getRecordFreight());
            tvCommodityMoney.setText("￥" + orderInfo.getRecordItemTotal());
            tvTotalMoney.setText(orderInfo.getExchangeIntegral() + "积分+￥" + orderInfo.getRecordPayPrice());
            // This cash price is what a later pay of the stored order sends.
            recordPayPriceStr = String.valueOf(orderInfo.getRecordPayPrice());
        }

    }


    @Override
    public void countOrderAmount() {
        List<AddOrderItemsBean> beanList = new ArrayList<>();
        List<CosOrderInfoBean> data = ordersItemAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            CosOrderInfoBean infoBean = data.get(i);  //店铺
            List<CosOrderInfoBean.ItemsBean> itemsList = data.get(i).getItems();
            for (int j = 0; j < itemsList.size(); j++) {
                CosOrderInfoBean.ItemsBean itemsBean = itemsList.get(j); //商品
                AddOrderItemsBean bean = new AddOrderItemsBean();
                bean.setItemNum(itemsBean.getItemNum() + "");
                bean.setItemId(itemsBean.getItemId());
                bean.setDistributionType(infoBean.getSelectDistributionType());
                bean.setDiscountId(infoBean.getDiscountId());
                bean.setActivityType(infoBean.getActivityType());

                if (!TextUtils.isEmpty(itemsBean.getId())) {
                    bean.setCartId(itemsBean.getId());
                }
                beanList.add(bean);
            }
        }
        items = GsonUtils.getInstance().toJson(beanList);
        if (userAddress != null) {
            // With no address yet, the JSON is still stored in items but no request is made.
            mPresenter.countOrderAmount(items, userAddress.getId());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or portal returns no data, so nothing changes.
        if (data == null) {
            return;
        }
        // The request code is not checked; any OK result carrying these extras is handled the same
        // way.
        if (resultCode == RESULT_OK) {
            if (data.hasExtra("userAddress")) {
                UserAddressResponse.DataBean address = (UserAddressResponse.DataBean) data.getSerializableExtra("userAddress");
                // A picked address triggers a fresh server total for that address.
                setUserAddress(address);
            } else if (data.hasExtra("addresses")) {
                List<UserAddressResponse.DataBean> addresses = (List<UserAddressResponse.DataBean>) data.getSerializableExtra("addresses");
                // A null or empty list clears the address so pay is refused, and shows the
                // add-address prompt.
                if (addresses == null) {
                    this.userAddress = null;
                    tvReceiveName.setText("暂无收货地址，请添加收货地址");
                    tvReceiveNumber.setText("");
                    tvReceiveAddress.setText("");
                    tvReceiveAddress.setVisibility(View.GONE);
                } else if (addresses.isEmpty()) {
                    this.userAddress = null;
                    tvReceiveName.setText("暂无收货地址，请添加收货地址");
                    tvReceiveNumber.setText("");
                    tvReceiveAddress.setText("");
                    tvReceiveAddress.setVisibility(View.GONE);
                }

            }

        }
    }
}
