/*
 * Confirms a shop order: it shows the items passed in, totals them, takes a delivery address,
 * submits the order and hands off to payment. setOrderInfoList fills the adapter from the intent's
 * shop list. An address from the intent or the presenter then goes to setUserAddress, which asks
 * the presenter for server amounts that setOrderAmount shows. The pay button needs that address
 * and sends item JSON through the presenter, and the setOrderId callback opens the payment screen.
 * The payment result comes back as an EventBus event, so the activity stays registered from
 * onCreate to onDestroy.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirmOrders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.dd2007.app.aijiawuye.adapter.cos.ConfirmOrdersAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.AddOrderItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.CosOrderShopItemsBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CountOrderAmountResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.UserAddressResponse;
import com.dd2007.app.aijiawuye.tools.Arith;
import com.dd2007.app.aijiawuye.tools.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrdersNewActicvity extends BaseActivity<ConfirmOrdersNewContract.View, ConfirmOrdersNewPresenter>
        implements ConfirmOrdersNewContract.View {


    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_receiveNumber)
    TextView tvReceiveNumber;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.ll_receiveAddress)
    LinearLayout llReceiveAddress;
    @BindView(R.id.ordersView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.tv_commodityMoney)
    TextView tvCommodityMoney;
    @BindView(R.id.tv_recordFreight)
    TextView tvRecordFreight;
    @BindView(R.id.tv_recordDiscountPrice)
    TextView tvRecordDiscountPrice;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.iv_selectAddress)
    ImageView ivSelectAddress;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Request code for the address picker; onActivityResult does not check it and reacts to the
     * returned extras instead.
     */
    private static final int SELECT_ADDRESS = 10001;
    /**
     * Chosen delivery address; null means none, which makes the pay button stop with a prompt. It
     * is set through setUserAddress and cleared in onActivityResult.
     */
    private UserAddressResponse.DataBean userAddress;

    ConfirmOrdersAdapter ordersItemAdapter;
    List<CosOrderShopBean> cartShopList;
    /**
     * Cart ids of the ordered items joined into one string; setUserAddress resets it to empty, and
     * the pay button only checks whether it is empty to choose between cartSubmitOrder and
     * addOrder.
     */
    String cartIds;
    /**
     * JSON of the item list built last; setUserAddress, countOrderAmount and the pay button each
     * rebuild it before calling the presenter.
     */
    String items;
    /**
     * Payable amount as text; setOrderAmount stores the server figure here, and setOrderId
     * replaces it with its own argument before passing it to the payment screen.
     */
    String recordPayPriceStr="0";
    /**
     * Main-thread handler used to close the screen a short time after a payment result.
     */
    Handler handler = new Handler();
    /**
     * Activity type from the intent; it defaults to empty so the equals checks work when the extra
     * is absent.
     */
    String activityType = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_confirm_orders);
        // Registration is guarded because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so the bus no longer holds this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected ConfirmOrdersNewPresenter createPresenter() {
        return new ConfirmOrdersNewPresenter(ClassName);
    }


    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("确认订单");
        setLeftButtonImage(R.mipmap.ic_back_black);

        // Type "6" shows the extra hint text. The same type switches the total to points plus cash
        // in setOrderAmount and hides the discount row.
        if (getIntent().hasExtra("activityType")){
            activityType = getIntent().getStringExtra("activityType");
            switch (activityType){
                case "6":
                    tvHint.setVisibility(View.VISIBLE);
                    break;
            }

        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Type "6" builds the adapter with the extra argument 1; every other type uses the default
        // constructor.
        if (activityType.equals("6")){
            ordersItemAdapter = new ConfirmOrdersAdapter(this, 1);

        }else{
            ordersItemAdapter = new ConfirmOrdersAdapter(this);
        }
        mRecyclerView.setAdapter(ordersItemAdapter);

        // Without a shopList extra the list stays empty, the address row keeps its layout state,
        // and no address is fetched, because that only happens inside setOrderInfoList.
        if (getIntent().hasExtra("shopList")) {
            cartShopList = (List<CosOrderShopBean>) getIntent().getSerializableExtra("shopList");
            setOrderInfoList(cartShopList);
            llReceiveAddress.setEnabled(true);
            ivSelectAddress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {

    }


    /**
     * Runs on the main thread for each payment result posted on the bus. Success opens the result
     * page with the record id and amount. Failure shows the state message and opens the order list
     * with show_num 0. In both cases the screen closes 800 ms later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        if (event.isSuccess()) {
            startSuccessPage(event.isSuccess(), event.getRecordId(), event.getMoney());
        } else {
            showErrorMsg(event.getState());
            Bundle b = new Bundle();
            b.putInt("show_num", 0);
            startActivity(OrderTypeNewActivity.class, b);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);

    }

    private void startSuccessPage(boolean paySuccess, String recordId, String money) {
        Bundle b = new Bundle();
        b.putBoolean("pay_result", paySuccess);
        b.putString("money", money);
        b.putString("recordId", recordId);
        startActivity(CosPayResultActivity.class, b);
    }


    /**
     * Both bound views route here, so the view id decides the action: the address row opens the
     * picker for a result, and the pay button submits the order.
     */
    @OnClick({R.id.ll_receiveAddress, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_receiveAddress:
                startActivityForResult(new Intent(this, ReceivingAddressActivity.class), SELECT_ADDRESS);
                break;
            case R.id.btn_pay:
                //添加订单
                if (userAddress == null) {
                    showMsg("请选择收货地址");
                    return;
                }
                List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
                List<CosOrderShopBean> adapterShopItems = ordersItemAdapter.getData();
                String msg = "";
                // Walks every item of every shop in the adapter. Items with a non-empty msgX are
                // left out and their message is kept. For example, if a shop holds item A with no
                // message and item B with message "x", only A is sent.
                for (int i = 0; i < adapterShopItems.size(); i++) {
                    CosOrderShopBean shopBean = adapterShopItems.get(i);
                    List<CosOrderShopItemsBean> items = adapterShopItems.get(i).getItems();
                    for (int j = 0; j < items.size(); j++) {
                        CosOrderShopItemsBean adapterShopItemsBean = items.get(j);
                        if (TextUtils.isEmpty(adapterShopItemsBean.getMsgX())) {
                            AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
                            addOrderItemsBean.setItemNum(adapterShopItemsBean.getItemNum() + "");
                            addOrderItemsBean.setItemId(adapterShopItemsBean.getItemId());
                            addOrderItemsBean.setDistributionType(adapterShopItemsBean.getDelivery());
                            // Discount ids come from the shop, not the item, so all items of one
                            // shop carry the same ones.
                            addOrderItemsBean.setDiscountId(shopBean.getDiscountId());
                            addOrderItemsBean.setMarketDiscountId(shopBean.getMarketDiscountId());
                            //购物车id
                            if (!TextUtils.isEmpty(adapterShopItemsBean.getId())) {
                                // Ids are appended to each other with no separator; below, the
                                // result only serves as an empty or non-empty flag.
                                cartIds += adapterShopItemsBean.getId();
                                addOrderItemsBean.setCartId(adapterShopItemsBean.getId());
                            }
                            // When the intent carries a non-null JoinAssembleId, it is attached to
                            // every item.
                            if (getIntent().hasExtra("JoinAssembleId")) {
                                //拼团id
                                String joinAssembleId = getIntent().getStringExtra("JoinAssembleId");
                                if (joinAssembleId != null) {
                                    addOrderItemsBean.setJoinAssembleId(joinAssembleId);
                                }
                            }
                            addOrderItemsBean.setActivityType(adapterShopItemsBean.getActivityType());
                            addOrderItemsBeans.add(addOrderItemsBean);
                        } else {
                            msg = adapterShopItemsBean.getMsgX();
                        }
                    }
                }
                // Nothing to send, so it shows the message of the last item left out; that message
                // is empty when the adapter holds no items.
                if(addOrderItemsBeans.isEmpty()){
                    showMsg(msg);
                    return;
                }
                items = GsonUtils.getInstance().toJson(addOrderItemsBeans);
                // Any cart id sends the order through cartSubmitOrder with an empty cart-id
                // argument, while the ids travel inside the item JSON as cartId. No cart id sends
                // it through addOrder.
                if (TextUtils.isEmpty(cartIds)) {
                    mPresenter.addOrder(items, userAddress.getId());
                } else {
                    mPresenter.cartSubmitOrder("", userAddress.getId(), items);
                }
                break;
        }
    }

    /**
     * Receives the payable amount and the main order ids, then opens the payment portal with
     * request code 20001. The map always carries payScence "2", typePay "3" and the order ids.
     * When the app has a home record, it adds house, property and company details with userType
     * "0"; without one it adds only userType "1".
     */
    @Override
    public void setOrderId(String recordPayPriceStr,String mainIds) {
        //跳转支付
        this.recordPayPriceStr = recordPayPriceStr;
        //跳转支付
        PayMapBean payMapBean = new PayMapBean();
        payMapBean.setUrl(UrlStore.Cos.payMentOrder);

        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("payScence", "2");
        stringMap.put("typePay", "3");
        stringMap.put("mainIds", mainIds);
        UserHomeBean.DataBean mHomeBean = BaseApplication.getHomeDetailBean();
        if (mHomeBean != null) {
            // propertyName is sent as the house, building, unit and property names joined with no
            // separator, so "A", "B1", "U2", "P" give "AB1U2P"; a null part appears as "null".
            String address = mHomeBean.getHouseName() +
                    mHomeBean.getBuildingName() +
                    mHomeBean.getUnitName() +
                    mHomeBean.getPropertyName();
            stringMap.put("houseId", mHomeBean.getHouseId());   //房屋id
            stringMap.put("houseName", mHomeBean.getHouseName());   //房屋名称
            stringMap.put("propertyId", mHomeBean.getPropertyId());   //物业id
            stringMap.put("propertyName", address);   //物业名称
            stringMap.put("companyId", mHomeBean.getWycompanyId());   //公司id
            stringMap.put("companyName", mHomeBean.getWycompanyName());   //公司名称
            stringMap.put("userType", "0");
            stringMap.put("branchCompanyId", mHomeBean.getBranchCompanyId());

        } else {
            stringMap.put("userType", "1");
        }
        payMapBean.setMap(stringMap);
        // The payment screen gets the amount just received as an argument, not the last server
        // calculation.
        startActivityForResult(new Intent(this, AppPayAndPayTypePortalActivity.class)
                        .putExtra("map_bean", payMapBean)
                        .putExtra("payMoney", this.recordPayPriceStr)
                        .putExtra("payState", "payElectricCost")
                , 20001);
    }

    /**
     * Shows a local first estimate before any server figure arrives. The total is the sum of
     * quantity times unit price, and the count is the sum of quantities: 2 at 9.9 and 1 at 5 give
     * 24.8 and 3. Double.valueOf throws if a price string is not a number. After filling the
     * adapter it starts the address step, which leads to the server recalculation.
     */
    private void setOrderInfoList(List<CosOrderShopBean> orderInfoList) {
        double total = 0;
        int count = 0;
        for (int i = 0; i < orderInfoList.size(); i++) {
            List<CosOrderShopItemsBean> items = orderInfoList.get(i).getItems();
            for (int j = 0; j < items.size(); j++) {
                CosOrderShopItemsBean shopItemsBean = items.get(j);
                total = Arith.add(total, Arith.mul(shopItemsBean.getItemNum(), Double.valueOf(shopItemsBean.getItemPrice())));
                count += shopItemsBean.getItemNum();
            }
        }
        tvTotalCount.setText("共" + count + "件");
        tvCommodityMoney.setText("¥" + Arith.roundStr(total));
        tvTotalMoney.setText("¥" + Arith.roundStr(total));
        ordersItemAdapter.setNewData(orderInfoList);
        // A default address from the caller skips the network fetch; setUserAddress is called
        // directly, so the same recalculation follows.
        if (getIntent().hasExtra("defaultAddresses")) {
            userAddress = (UserAddressResponse.DataBean) getIntent().getSerializableExtra("defaultAddresses");
            setUserAddress(userAddress);
        } else {
            mPresenter.getUserAddress();
        }
    }

    @Override
    public void setUserAddress(UserAddressResponse.DataBean dataBean) {
        // Shows the address and resets cartIds and items, then sends the whole adapter list with
        // this address id for a server amount. Unlike the pay button, it includes every item
        // whatever its msgX, and it sets no market discount id or JoinAssembleId.
        userAddress = dataBean;
        tvReceiveName.setText(userAddress.getName());
        tvReceiveNumber.setText(userAddress.getMobile());
        tvReceiveAddress.setVisibility(View.VISIBLE);
        tvReceiveAddress.setText(userAddress.getDetialAddress());

        cartIds = "";
        items = "";

        List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
        List<CosOrderShopBean> adapterShopItems = ordersItemAdapter.getData();
        for (int i = 0; i < adapterShopItems.size(); i++) {
            CosOrderShopBean shopBean = adapterShopItems.get(i);
            List<CosOrderShopItemsBean> items = shopBean.getItems();
            for (int j = 0; j < items.size(); j++) {
                CosOrderShopItemsBean shopItemsBean = items.get(j);
                AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
                addOrderItemsBean.setItemNum(shopItemsBean.getItemNum() + "");
                addOrderItemsBean.setItemId(shopItemsBean.getItemId());
                addOrderItemsBean.setDistributionType(shopItemsBean.getDelivery());
                addOrderItemsBean.setActivityType(shopItemsBean.getActivityType()+"");
                addOrderItemsBean.setDiscountId(shopBean.getDiscountId());
                if (!TextUtils.isEmpty(shopItemsBean.getId())) {
                    addOrderItemsBean.setCartId(shopItemsBean.getId());
                }
                addOrderItemsBeans.add(addOrderItemsBean);
            }
        }
        items = GsonUtils.getInstance().toJson(addOrderItemsBeans);
        mPresenter.countOrderAmount(items, userAddress.getId());
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setOrderAmount(CountOrderAmountResponse countOrderAmountResponse) {
        // A response with no data leaves the screen unchanged.
        if (countOrderAmountResponse.getData() != null) {
            CountOrderAmountResponse.DataBean amountBean = countOrderAmountResponse.getData();
            List<CosOrderShopBean> oldShopList = ordersItemAdapter.getData();
            List<CosOrderShopBean> shopList = amountBean.getShopList();

            int count = 0;
            // The server list replaces the adapter data, so cart ids are copied from the old items
            // by position. This depends on the returned shops and items matching the current ones
            // in order and count; a longer returned list makes get(i) or get(j) throw.
            for (int i = 0; i < shopList.size(); i++) {
                CosOrderShopBean cosOrderShopBean = shopList.get(i);
                CosOrderShopBean cosOrderShopBean1 = oldShopList.get(i);
                List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
                List<CosOrderShopItemsBean> oldItems = cosOrderShopBean1.getItems();
                for (int j = 0; j < items.size(); j++) {
                    CosOrderShopItemsBean shopItemsBean = items.get(j);
                    CosOrderShopItemsBean oldShopItemsBean = oldItems.get(j);
                    count += shopItemsBean.getItemNum();
                    if (!TextUtils.isEmpty(oldShopItemsBean.getId())) {
                        shopItemsBean.setId(oldShopItemsBean.getId());
                    }
                }
            }
            ordersItemAdapter.setNewData(shopList);
            tvTotalCount.setText("共" + count + "件");
            tvRecordFreight.setText("+¥" + amountBean.getRecordFreight());
            tvRecordDiscountPrice.setText("-¥" + amountBean.getRecordDiscountPrice());
            tvCommodityMoney.setText("¥" + amountBean.getRecordItemTotal());
            // Type "6" shows the exchange points followed by the cash amount, for example 200
            // points and 5 read as "200积分+￥5"; other types show cash only.
            if (activityType.equals("6")){
                tvTotalMoney.setText(amountBean.getExchangeIntegral()+"积分+￥"+amountBean.getRecordPayPrice());
            }else{
                tvTotalMoney.setText("¥" + amountBean.getRecordPayPrice());
            }
            // Kept so that the payable amount matches the figure on screen.
            recordPayPriceStr = String.valueOf(amountBean.getRecordPayPrice());

        }

    }

    @Override
    public void countOrderAmount() {
        List<AddOrderItemsBean> addOrderItemsBeans = new ArrayList<>();
        List<CosOrderShopBean> adapterShopItems = ordersItemAdapter.getData();
        for (int i = 0; i < adapterShopItems.size(); i++) {
            CosOrderShopBean cosOrderShopBean = adapterShopItems.get(i);
            List<CosOrderShopItemsBean> items = cosOrderShopBean.getItems();
            for (int j = 0; j < items.size(); j++) {
                CosOrderShopItemsBean shopItemsBean = items.get(j);
                AddOrderItemsBean addOrderItemsBean = new AddOrderItemsBean();
                addOrderItemsBean.setItemNum(shopItemsBean.getItemNum() + "");
                addOrderItemsBean.setItemId(shopItemsBean.getItemId());
                addOrderItemsBean.setDistributionType(shopItemsBean.getDelivery());
                addOrderItemsBean.setDiscountId(cosOrderShopBean.getDiscountId());
                addOrderItemsBean.setActivityType(shopItemsBean.getActivityType());
                //购物车id
                if (!TextUtils.isEmpty(shopItemsBean.getId())) {
                    addOrderItemsBean.setCartId(shopItemsBean.getId());
                }
                addOrderItemsBeans.add(addOrderItemsBean);
            }
        }
        items = GsonUtils.getInstance().toJson(addOrderItemsBeans);
        if (userAddress != null) {
            mPresenter.countOrderAmount(items, userAddress.getId());
        }
    }

    /**
     * Handles every result that has data and RESULT_OK, whatever the request code. A single chosen
     * address is applied and triggers recalculation. An address list that is null or empty clears
     * the selection and shows the no-address prompt, so paying is blocked until one is added. A
     * non-empty list keeps the current address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && resultCode == RESULT_OK) {
            if (data.hasExtra("userAddress")) {
                UserAddressResponse.DataBean datasBean = (UserAddressResponse.DataBean) data.getSerializableExtra("userAddress");
                setUserAddress(datasBean);
            } else if (data.hasExtra("addresses")) {
                List<UserAddressResponse.DataBean> datasBeans = (List<UserAddressResponse.DataBean>) data.getSerializableExtra("addresses");
                if (datasBeans == null) {
                    userAddress = null;
                    tvReceiveName.setText("暂无收货地址，请添加收货地址");
                    tvReceiveNumber.setText("");
                    tvReceiveAddress.setText("");
                    tvReceiveAddress.setVisibility(View.GONE);

                } else if (datasBeans.isEmpty()) {
                    userAddress = null;
                    tvReceiveName.setText("暂无收货地址，请添加收货地址");
                    tvReceiveNumber.setText("");
                    tvReceiveAddress.setText("");
                    tvReceiveAddress.setVisibility(View.GONE);
                }
            }
        }
    }


}
