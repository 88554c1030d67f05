/*
 * Runs the order-confirmation screen from the item list to the hand-off to payment. The screen
 * reads a serialized shop list from the intent and shows local totals, then gets an address from
 * the intent or the presenter. It sends the items as JSON so the presenter can recompute amounts,
 * and setOrderAmount swaps in the returned shops and totals. The pay button creates an order
 * through the presenter, and setOrderId then opens the payment page with a parameter map. A pay
 * result posted on EventBus picks the next page and closes this one, while orderId, userAddress,
 * cartIds, items and recordPayPriceStr carry state between these steps.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.confirm_orders;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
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
 * @desc 确认订单
 */
public class ConfirmOrdersActicvity extends BaseActivity<ConfirmOrdersContract.View, ConfirmOrdersPresenter>
        implements ConfirmOrdersContract.View {

    @BindView(R.id.iv_selectAddress)
    ImageView ivSelectAddress;
    @BindView(R.id.ll_receiveAddress)
    LinearLayout llReceiveAddress;
    @BindView(R.id.tv_commodityMoney)
    TextView tvCommodityMoney;
    @BindView(R.id.tv_recordFreight)
    TextView tvRecordFreight;
    @BindView(R.id.tv_recordDiscountPrice) TextView tvRecordDiscountPrice;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    /**
     * Request code for the address picker; onActivityResult branches on the returned extras rather
     * than on this code.
     */
    private static final int SELECT_ADDRESS = 10001;
    @BindView(R.id.ordersView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_totalCount)
    TextView tvTotalCount;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.tv_receiveNumber)
    TextView tvReceiveNumber;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    OrdersItemAdapter ordersItemAdapter;
    /**
     * Payable amount as text, starting at "0"; setOrderInfo, setOrderAmount and the two-argument
     * setOrderId overwrite it, and it is sent as payMoney to the payment page.
     */
    String recordPayPriceStr = "0";
    /**
     * Set only by setOrderInfo; while it is non-null and orderId is empty, the pay button does
     * nothing.
     */
    private CosOrderListResponse.DataBean orderInfo;
    /**
     * Once set, the pay button reopens payment for this order instead of creating another.
     */
    private String orderId;
    /**
     * Comma-terminated cart ids built from items that carry an id; whether it is empty decides
     * between addOrder and cartSubmitOrder when paying.
     */
    String cartIds ;
    /**
     * JSON array of AddOrderItemsBean, rebuilt before each presenter call that sends items.
     */
    String items;
    /**
     * Distribution types collected alongside cartIds, one entry per item added.
     */
    String deliverys;
    /**
     * Null until an address arrives; paying is refused and recalculation is skipped while it is
     * null.
     */
    private  UserAddressResponse.DataBean userAddress;
    /**
     * Overwritten per shop in countOrderAmount, so after the loop it holds the last shop's value;
     * marketDiscountId below behaves the same way.
     */
    private  String discountId;
    private  String marketDiscountId;
    /**
     * Created with the activity on the main thread, so the delayed finish in AppPayResult runs
     * there.
     */
    Handler  handler =  new Handler();

    /**
     * Shop list passed in under "shopList"; setSelectUserAddress builds its items from this list,
     * not from the adapter.
     */
    List<CosOrderInfoBean> cartShopList;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_confirm_orders);
                //注册订阅者
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销订阅者
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected ConfirmOrdersPresenter createPresenter() {
        return new ConfirmOrdersPresenter(ClassName);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("确认订单");
        setLeftButtonImage(R.mipmap.ic_back_black);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ordersItemAdapter = new OrdersItemAdapter(true,this);
        mRecyclerView.setAdapter(ordersItemAdapter);

        // The address row is enabled and its arrow shown only when a shop list was passed;
        // otherwise both keep their layout state.
        if(getIntent().hasExtra("shopList")){
            cartShopList = (List<CosOrderInfoBean>) getIntent().getSerializableExtra("shopList");
            setOrderInfoList(cartShopList);
            llReceiveAddress.setEnabled(true);
            ivSelectAddress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 支付结果回调：成功进入结果页，失败进入订单列表，随后关闭本页面
     */
    //  启用主线程
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void  AppPayResult(AppPayResultEvent event){

        // The success flag passed on is always true here, since this branch only runs on success.
        if (event.isSuccess()){
            startSuccessPage(event.isSuccess(),event.getRecordId(),event.getMoney());

        }else {
            // Failure shows the event state as the message and opens the order list with show_num
            // 0.
            showErrorMsg(event.getState());
            Bundle bundle = new Bundle();
            bundle.putInt("show_num",0);
            startActivity(OrderTypeNewActivity.class,bundle);
        }
        // Both branches close this page 800 ms after the next page has been started.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },800);
    }

    /**
     * Packs the result flag, amount and record id under the keys the result page is started with.
     */
    private void startSuccessPage(boolean success,String recordId,String money){

        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result",success);
        bundle.putString("money",money);
        bundle.putString("recordId",recordId);
        startActivity(CosPayResultActivity.class,bundle);
    }

    @OnClick({R.id.ll_receiveAddress, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_receiveAddress:
                startActivityForResult(new Intent(this,ReceivingAddressActivity.class),SELECT_ADDRESS);
                break;
            case R.id.btn_pay:
                // Three cases: an existing orderId reopens payment, a loaded orderInfo without an
                // orderId does nothing, and otherwise a new order is built from the adapter data.
                if (TextUtils.isEmpty(orderId)){
                    if(orderInfo == null){
                        if (userAddress == null){
                            showMsg("请选择收货地址");
                            return;
                        }
                        // Only deliverys is cleared here; cartIds keeps what setUserAddress built,
                        // so any cart id seen there already makes it non-empty.
                        deliverys="";
                        List<AddOrderItemsBean> list = new ArrayList<>();
                        List<CosOrderInfoBean> infoList = ordersItemAdapter.getData();
                        for (int i = 0; i < infoList.size(); i++) {
                            CosOrderInfoBean infoBean = infoList.get(i);
                            List<CosOrderInfoBean.ItemsBean> itemList = infoList.get(i).getItems();
                            for (int j = 0; j < itemList.size(); j++) {
                               CosOrderInfoBean.ItemsBean model = itemList.get(j);
                                // Items with a non-empty msg are left out of the order; e.g. a
                                // shop with two items, one carrying a msg, contributes one bean.
                                if(TextUtils.isEmpty(model.getMsg())){
                                    if(!TextUtils.isEmpty(model.getId())){
                                        cartIds = cartIds + model.getId();
                                    }
                                    deliverys = deliverys + infoBean.getSelectDistributionType() +",";
                                    AddOrderItemsBean bean = new AddOrderItemsBean();
                                    bean.setItemNum(model.getItemNum()+"");
                                    bean.setItemId(model.getItemId());
                                    bean.setCartId(model.getId());
                                    bean.setDistributionType(infoBean.getSelectDistributionType());
                                    bean.setDiscountId(infoBean.getDiscountId());
                                    bean.setMarketDiscountId(infoBean.getMarketDiscountId());
                                    // The same JoinAssembleId from the intent is set on every bean
                                    // when the extra exists and is non-null.
                                    if(getIntent().hasExtra("JoinAssembleId")){
                                        String JoinAssembleId = getIntent().getStringExtra("JoinAssembleId");
                                        if (JoinAssembleId != null) {
                                            bean.setJoinAssembleId(JoinAssembleId);
                                        }
                                    }
                                    bean.setActivityType(infoBean.getActivityType());
                                    list.add(bean);
                                }
                            }
                        }
                        items=GsonUtils.getInstance().toJson(list);
                        // With no cart ids the items go to addOrder; otherwise they go to
                        // cartSubmitOrder with an empty first argument.
                        if(TextUtils.isEmpty(cartIds)){
                            Log.d("AAAAA",items + ":添加订单的参数集合");
                            mPresenter.addOrder(items, userAddress.getId());
                        }else {
                            mPresenter.cartSubmitOrder("", userAddress.getId(), items);
                            Log.d("AAAAA",items + "：购物车添加订单的参数集合");
                        }
                    }
                }else {
                    // Goes through the one-argument overload, so the last computed
                    // recordPayPriceStr is reused as the amount.
                    setOrderId(orderId);
                }

                break;
        }
    }

    @Override
    public void setOrderId(String response) {
        // Delegates with the current payable amount, so the amount shown on the payment page is
        // whatever was last computed.
        this.setOrderId(recordPayPriceStr,response);
    }

    @Override
    public void setOrderId(String money,String response) {
        // Storing the id first means a later pay tap goes straight back to payment for this order.
        orderId = response;
        recordPayPriceStr = money;
            //调起支付页面
            PayMapBean payMapBean = new PayMapBean();
            payMapBean.setUrl(UrlStore.Cos.payMentOrder);
            HashMap<String,String> map = new HashMap<>();
            // payScence and typePay are fixed values, and mainIds carries the single order id.
            map.put("payScence","2");
            map.put("typePay","3");
            map.put("mainIds",orderId);

            UserHomeBean.DataBean dataBean = BaseApplication.getHomeDetailBean();

            // With home details present, the house, property and company fields are added with
            // userType "0"; without them only userType "1" is sent.
            if (dataBean != null){
                // Names are joined with no separator; e.g. house "A", building "B1", unit "U2",
                // property "P" give "AB1U2P".
                String profertryNameStr=dataBean.getHouseName()+dataBean.getBuildingName()+dataBean.getUnitName()+dataBean.getPropertyName();
                map.put("houseId",dataBean.getHouseId());
                map.put("houseName",dataBean.getHouseName());
                map.put("propertyId",dataBean.getPropertyId());
                map.put("propertyName",profertryNameStr);
                map.put("companyId",dataBean.getWycompanyId());
                map.put("companyName",dataBean.getWycompanyName());
                map.put("userType","0");
                map.put("branchCompanyId",dataBean.getBranchCompanyId());
            }else{
                map.put("userType","1");
            }
            payMapBean.setMap(map);
            // The map travels as a serializable extra and the amount as a string; the 20001 result
            // is not told apart in onActivityResult.
            startActivityForResult(new Intent(this,AppPayAndPayTypePortalActivity.class)
                            .putExtra("map_bean",payMapBean)
                            .putExtra("payMoney",recordPayPriceStr)
                            .putExtra("payState","payElectricCost"),20001);
    }

    /**
     * Shows an already existing order: adapter data, money lines, item count and recipient all
     * come from the response, and orderInfo is kept so paying will not create a new order.
     */
    @Override
    public void setOrderInfo(CosOrderListResponse.DataBean response) {
        orderInfo = response;
        ordersItemAdapter.setNewData(response.getShopList());
        tvCommodityMoney.setText("¥" + response.getRecordItemTotal());
        tvRecordFreight.setText("+¥" + response.getRecordFreight());
        tvRecordDiscountPrice.setText("-¥" + response.getRecordDiscountPrice());
        tvTotalMoney.setText("¥" + response.getRecordPayPrice());
        recordPayPriceStr = String.valueOf(response.getRecordPayPrice());
        // Sums itemNum across every shop; e.g. items of 2 and 1 in one shop and 3 in another give
        // "共6件".
        int totalNum = 0;
        for (int i = 0; i < response.getShopList().size(); i++) {
            List<CosOrderInfoBean.ItemsBean> itemsBeanList = response.getShopList().get(i).getItems();
            for (int j = 0; j < itemsBeanList.size(); j++) {
                totalNum += itemsBeanList.get(j).getItemNum();
            }
        }
        tvTotalCount.setText("共" + totalNum + "件");
        tvReceiveName.setText(response.getUserName());
        tvReceiveNumber.setText(response.getMobile());
        tvReceiveAddress.setVisibility(View.VISIBLE);
        tvReceiveAddress.setText(response.getAddress());
    }
    /**
     * Computes local totals before the server amount arrives: count and price×quantity summed with
     * Arith, rounded by roundStr, leaving freight and discount unchanged. It then loads an address
     * from the intent or asks the presenter for one.
     */
    private void setOrderInfoList(List<CosOrderInfoBean> response) {
        int totalNum = 0;
        double totalTotal = 0;
        for (int i = 0; i < response.size(); i++) {
            CosOrderInfoBean infoBean =response.get(i);
            List<CosOrderInfoBean.ItemsBean> itemsBeanList =  response.get(i).getItems();
            for (int j = 0; j < itemsBeanList.size(); j++) {

                CosOrderInfoBean.ItemsBean  item = itemsBeanList.get(j);
                totalNum += item.getItemNum();
                // e.g. price "12.5"×2 plus "3"×1 gives 28.0; Double.valueOf throws
                // NumberFormatException if a price is not numeric.
                totalTotal = Arith.add(totalTotal, Arith.mul(Double.valueOf(item.getItemPrice()),item.getItemNum()));             }
            Log.d("AAAAA",infoBean.getMarketDiscountId() + "_____" + infoBean.getActivityType() + "____" +infoBean.getDiscountId());
        }
        tvTotalCount.setText("共" + totalNum + "件");
        tvCommodityMoney.setText("¥" + Arith.roundStr(totalTotal));
        tvTotalMoney.setText("¥" + Arith.roundStr(totalTotal));
        ordersItemAdapter.setNewData(response);
        // A default address passed in is applied directly, which also starts the amount
        // recalculation through setUserAddress.
        if(getIntent().hasExtra("defaultAddresses")){
            UserAddressResponse.DataBean responseDataBean = (UserAddressResponse.DataBean) getIntent().getSerializableExtra("defaultAddresses");
            setUserAddress(responseDataBean);
        }else {
            mPresenter.getUserAddress();
        }
    }

    /**
     * Applies an address and rebuilds the request state from the adapter. cartIds, items and
     * deliverys are cleared first, and every item is included whatever its msg. The result is sent
     * to countOrderAmount, whose response arrives in setOrderAmount.
     */
    @Override
    public void setUserAddress(UserAddressResponse.DataBean response) {
        this.userAddress = response;
        tvReceiveName.setText(response.getName());
        tvReceiveNumber.setText(response.getMobile());
        tvReceiveAddress.setVisibility(View.VISIBLE);
        tvReceiveAddress.setText(response.getDetialAddress());
        cartIds= "";
        items = "";
        deliverys = "";
        List<AddOrderItemsBean> list = new ArrayList<>();
        List<CosOrderInfoBean> infoList = ordersItemAdapter.getData();
        for (int i = 0; i < infoList.size(); i++) {
            CosOrderInfoBean infoBean = infoList.get(i);
            List<CosOrderInfoBean.ItemsBean> itemList =  infoList.get(i).getItems();
            for (int j = 0; j < itemList.size(); j++) {
                CosOrderInfoBean.ItemsBean item=  itemList.get(j);
                if(!TextUtils.isEmpty(item.getId())){
                    // Each id gets a trailing comma; e.g. ids "a" and "b" give "a,b,".
                    cartIds = cartIds + item.getId() + ",";
                    deliverys = deliverys + infoBean.getSelectDistributionType() +",";
                }
                AddOrderItemsBean bean = new AddOrderItemsBean();
                bean.setItemNum(item.getItemNum()+"");
                bean.setItemId(item.getItemId());
                bean.setDistributionType(infoBean.getSelectDistributionType());
                bean.setActivityType(infoBean.getActivityType() + "");
                bean.setDiscountId( infoBean.getDiscountId());
                // Only items that came from the cart carry a cart id in the request.
                if(!TextUtils.isEmpty(item.getId())){
                    bean.setCartId(item.getId());
                }
                list.add(bean);

            }
        }
        items=GsonUtils.getInstance().toJson(list);
        Log.d("AAA",items + ":结算：");
        mPresenter.countOrderAmount(items,response.getId());
    }

    /**
     * Like setUserAddress but reads cartShopList, sends an empty distribution type, and appends to
     * the existing cartIds and deliverys without clearing them.
     */
    public void setSelectUserAddress(UserAddressResponse.DataBean response) {
        this.userAddress = response;
        tvReceiveName.setText(response.getName());
        tvReceiveNumber.setText(response.getMobile());
        tvReceiveAddress.setVisibility(View.VISIBLE);
        tvReceiveAddress.setText(response.getDetialAddress());

        List<AddOrderItemsBean> list = new ArrayList<>();
        for (int i = 0; i < cartShopList.size(); i++) {
            CosOrderInfoBean infoBean = cartShopList.get(i);
            List<CosOrderInfoBean.ItemsBean> itemList =  cartShopList.get(i).getItems();
            for (int j = 0; j < itemList.size(); j++) {
                CosOrderInfoBean.ItemsBean item=  itemList.get(j);
                if(!TextUtils.isEmpty(item.getId())){
                    cartIds = cartIds + item.getId() + ",";
                    deliverys = deliverys + infoBean.getSelectDistributionType() +",";
                }
                AddOrderItemsBean bean = new AddOrderItemsBean();
                bean.setItemNum(item.getItemNum()+"");
                bean.setItemId(item.getItemId());
                bean.setDistributionType("");
                if(!TextUtils.isEmpty(item.getId())){
                    bean.setCartId(item.getId());
                }
                list.add(bean);

            }
        }
        items=GsonUtils.getInstance().toJson(list);
        mPresenter.countOrderAmount(items,response.getId());
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void setOrderAmount(CosOrderInfoResponse response) {
        // A response without data leaves the screen unchanged.
        if(response.getData() != null){
            CosOrderInfoResponse.DataBean data= response.getData();
            List<CosOrderInfoBean> infoList = data.getShopList();
            List<CosOrderInfoBean> oldList = ordersItemAdapter.getData();
            int totalNum = 0;
            // Walks the old adapter list by index and copies client-side choices onto the returned
            // shop at the same index, so the two lists are expected to line up.
            for (int i = 0; i < oldList.size(); i++) {
                CosOrderInfoBean old = oldList.get(i);
                CosOrderInfoBean newInfo = infoList.get(i);
                newInfo.setSource(old.getSource());
                newInfo.setActivityType(old.getActivityType());
                // With no selection yet, the first of the comma-separated types becomes the
                // default; e.g. "1,2" selects "1", stored on the old shop and copied to the new
                // one.
                if(!TextUtils.isEmpty(old.getDistributionType())){
                    String[] split = old.getDistributionType().split(",");
                    if(TextUtils.isEmpty(old.getSelectDistributionType())){
                        old.setSelectDistributionType(split[0]);
                    }
                    newInfo.setSelectDistributionType(old.getSelectDistributionType());
                }
                List<CosOrderInfoBean.ItemsBean> itemsList = newInfo.getItems();
                for (int j = 0; j < itemsList.size(); j++) {
                    CosOrderInfoBean.ItemsBean model = itemsList.get(j);
                    // Items flagged with a msg are left out of the count, matching the pay path
                    // that skips them.
                    if(TextUtils.isEmpty(model.getMsg())){
                        totalNum += model.getItemNum();
                    }
                }
            }

            // The merged server list replaces the adapter data, so later rebuilds read the server
            // items with the carried-over selections.
            ordersItemAdapter.setNewData(infoList);
            String msg = infoList.get(0).getItems().get(0).getMsg();
            Log.d("AAAAA",infoList.get(0)+"确认订单的结算返回数据");

            tvTotalCount.setText("共" + totalNum + "件");
            tvRecordFreight.setText("+¥" + data.getRecordFreight());
            tvRecordDiscountPrice.setText("-¥" + data.getRecordDiscountPrice());
            tvCommodityMoney.setText("¥" + data.getRecordItemTotal());
            tvTotalMoney.setText("¥" + data.getRecordPayPrice());

            // Saved so the next setOrderId call sends the server-computed amount.
            recordPayPriceStr = String.valueOf(data.getRecordPayPrice());
        }
    }

    /**
     * Rebuilds items from the current adapter data for a new amount calculation without touching
     * cartIds or deliverys. No request is sent until an address is known.
     */
    @Override
    public void countOrderAmount() {
        List<AddOrderItemsBean> list = new ArrayList<>();
        List<CosOrderInfoBean> infoList = ordersItemAdapter.getData();
        for (int i = 0; i < infoList.size(); i++) {
            CosOrderInfoBean infoBean = infoList.get(i);
            discountId = infoBean.getDiscountId();
            marketDiscountId = infoBean.getMarketDiscountId();
            List<CosOrderInfoBean.ItemsBean> itemList =  infoBean.getItems();
            for (int j = 0; j < itemList.size(); j++) {
                CosOrderInfoBean.ItemsBean item=  itemList.get(j);
                AddOrderItemsBean bean = new AddOrderItemsBean();
                bean.setItemNum(item.getItemNum()+"");
                bean.setItemId(item.getItemId());
                bean.setDistributionType(infoBean.getSelectDistributionType());
                bean.setDiscountId( infoBean.getDiscountId());
                bean.setActivityType(infoBean.getActivityType());
                if(!TextUtils.isEmpty(item.getId())){
                    bean.setCartId(item.getId());
                }
                list.add(bean);

            }
        }
        items=GsonUtils.getInstance().toJson(list);
        if (userAddress != null) {
            mPresenter.countOrderAmount(items,userAddress.getId());
        }
    }

    /**
     * Ignores requestCode and acts only on an OK result with data. A "userAddress" extra applies
     * that address and recalculates. An "addresses" extra that is null or empty clears the address
     * and shows the add-address prompt, while a non-empty list leaves the current address as it
     * is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data != null){
            if(resultCode == RESULT_OK){
                if (data.hasExtra("userAddress")) {
                    UserAddressResponse.DataBean res = (UserAddressResponse.DataBean) data.getSerializableExtra("userAddress");
                    setUserAddress(res);
                }else  if (data.hasExtra("addresses")){
                    List<?> addresses = (List<?>) data.getSerializableExtra("addresses");
                    if (addresses == null){
                        userAddress = null;
                        tvReceiveName.setText("暂无收货地址，请添加收货地址");
                        tvReceiveNumber.setText("");
                        tvReceiveAddress.setText("");
                        tvReceiveAddress.setVisibility(View.GONE);
                    }else if (addresses.isEmpty()){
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
}
