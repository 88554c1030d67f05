/*
 * Shows a charging card's number and balance, lists recharge packages in a three-column grid, and
 * opens the payment, balance-detail and transfer screens. The intent extras read in onCreate fill
 * the fields that initViews, startCharge and the balance refresh depend on. initViews asks the
 * presenter for the package menu and the transferable cards, and the answers come back through
 * showChargeSetMenu and showAllChargeCard. Tapping a package builds a payment map in startCharge
 * and opens the pay portal. A successful AppPayResultEvent then posts a refresh event and opens
 * the result page. When isRefresh is set, onResume reloads the balance, and setCardBalance stores
 * and displays it.
 */
package com.dd2007.app.aijiawuye.MVP.activity.one_card.balance;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_detailed.BalanceRecordListCommonActivity;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance_turn_out.BalanceTurnOutActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.GridSmartNewRechargeClubCardRechargeAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChargeSetMenuResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AllChargeCardResponse;
import com.dd2007.app.aijiawuye.tools.CostomItemDecoration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceActivity extends BaseActivity<BalanceContract.View, BalancePresenter> implements BalanceContract.View {
    @BindView(R.id.cardNumber)
    TextView cardNumber;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.recharge)
    RecyclerView recharge;
    private GridSmartNewRechargeClubCardRechargeAdapter rechargeAdapter;
    @BindView(R.id.btn_turn_out)
    TextView btn_turn_out;

    private String houseId, operatorId;
    private String cardNo;
    private String cardType;
    /**
     * Starts from the "card_balance" extra, is replaced by setCardBalance, and is handed to the
     * transfer screen as the amount available.
     */
    private double cardBalance;
    /**
     * Stays null until showAllChargeCard runs, so the transfer button checks for both null and an
     * empty list.
     */
    private List<AllChargeCardResponse.DataBean> dataBeans;
    /**
     * Set only by the EventOneCardRefresh handler; onResume uses it once and then clears it.
     */
    private boolean isRefresh = false;
    /**
     * A new map is created on each startCharge. The payment handler reads "payMoney" from it and
     * skips the result page while it is still null.
     */
    private HashMap<String, String> hashMap;//保存充值信息
    private String companyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取参数
        Intent intent = getIntent();
        cardNo = intent.getStringExtra("card_no");
        // Falls back to 0.0 when the extra is missing, so the first display reads "0.0元".
        cardBalance = intent.getDoubleExtra("card_balance", 0.0D);
        houseId = intent.getStringExtra("house_id");
        companyId = intent.getStringExtra("company_id");
        operatorId = intent.getStringExtra("operator_id");
        cardType = intent.getStringExtra("card_type");
        setView(R.layout.activity_balance);
        // EventBus throws if the same subscriber registers twice, so registration happens only
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            // For card type "0" the balance comes from queryCardInfo (accmoney); any other type,
            // including null, uses queryCardInfoByNo (chargeBalance).
            if ("0".equals(cardType)) {
                mPresenter.queryCardInfo(cardNo);
            } else {
                mPresenter.queryCardInfoByNo(cardNo);
            }
            isRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity stops receiving
        // payment events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the payment handler below runs on the main thread, the EventOneCardRefresh it posts
     * is delivered here straight away, before its own finish call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(EventOneCardRefresh event) {
        finish();
        isRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        // Failed payments are ignored and the screen stays open.
        if (event.isSuccess()) {
            // A null map means no package was started from this instance, so the only step is to
            // close the screen.
            if (hashMap != null) {
                EventBus.getDefault().post(new EventOneCardRefresh());//通知一卡通页面刷新
                // The pay type and time come from the event. The amount comes from the map that
                // was saved when the package was chosen.
                startSuccessPage(event.isSuccess(), event.getPayType(), hashMap.get("payMoney"), "充电桩充值", event.getTime());
            }
            finish();
        }
    }

    /**
     * Packs the payment outcome under the keys that PayResultActivity reads.
     */
    private void startSuccessPage(boolean state, String payType, String payMoney, String goodsDestial, String time) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", state);
        bundle.putString("money", payMoney);
        bundle.putString("time", time);
        bundle.putString("pay_type", payType);
        bundle.putString("project", goodsDestial);
        startActivity(PayResultActivity.class, bundle);
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("充电余额");
        setLeftButtonImage(R.mipmap.ic_back_black);
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        setRightButtonText("余额明细");

        // Visibility is changed only for card type "1". The transfer button is shown only when the
        // current home's houseId equals the card's house. Other types keep the layout's default.
        if ("1".equals(cardType)) {
            if (homeDetailBean.getHouseId().equals(houseId)) {
                btn_turn_out.setVisibility(View.VISIBLE);
            } else {
                btn_turn_out.setVisibility(View.GONE);
            }
        }

        cardNumber.setText(cardNo);
        // A balance of 12.5 is shown as "12.5元".
        balance.setText("" + cardBalance + "元");
        recharge.setLayoutManager(new GridLayoutManager(this, 3));
        rechargeAdapter = new GridSmartNewRechargeClubCardRechargeAdapter(this);
        recharge.addItemDecoration(new CostomItemDecoration(5, this));
        recharge.setAdapter(rechargeAdapter);
        // Both requests start together, and their results arrive separately through
        // showChargeSetMenu and showAllChargeCard.
        mPresenter.requestChargeSetMenu(houseId);
        mPresenter.queryAllChargeCard(cardNo,houseId);
    }

    @Override
    protected void initEvents() {
        rechargeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the package list that was last set on the adapter.
                ChargeSetMenuResponse.DataBean item = rechargeAdapter.getData().get(position);
                startCharge(item);
            }
        });
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        Bundle bundle = new Bundle();
        bundle.putString("card_no", cardNo);
        startActivity(BalanceRecordListCommonActivity.class, bundle);
    }

    @OnClick({R.id.balance, R.id.btn_turn_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.balance:
                break;
            case R.id.btn_turn_out:
                // The transferable-card list is filled only by a successful queryAllChargeCard
                // response.
                if (dataBeans != null && dataBeans.size() > 0) {
                    Intent intent = new Intent(this, BalanceTurnOutActivity.class);
                    // Passes the target cards, the current balance and the source card number to
                    // the transfer screen.
                    intent.putExtra("card_list", (Serializable) dataBeans);
                    intent.putExtra("card_balance", cardBalance);
                    intent.putExtra("card_no", cardNo);
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("无被转卡片");
                }
                break;
        }
    }

    @Override
    public void showChargeSetMenu(List<ChargeSetMenuResponse.DataBean> menus) {
        rechargeAdapter.setNewData(menus);
    }

    @Override
    public void showAllChargeCard(List<AllChargeCardResponse.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
    }

    @Override
    public void setCardBalance(String chargeBalance) {
        // A non-numeric string throws NumberFormatException before the text is updated, so the
        // field and the label change together or not at all.
        cardBalance = Double.valueOf(chargeBalance);
        balance.setText(chargeBalance + "元");
    }

    private void startCharge(ChargeSetMenuResponse.DataBean item) {
        PayMapBean payMapBean = new PayMapBean();
        payMapBean.setUrl(UrlStore.Smart.RechargeNew.createServiceDealRecordNew);
        // The capacity of 13 matches the twelve fixed entries plus the optional operatorId.
        hashMap = new HashMap<>(13);
        hashMap.put("payScence", "2");
        hashMap.put("houseId", houseId);
        hashMap.put("typePay", "0");
        hashMap.put("appType", "AJWY");
        UserBean userBean = BaseApplication.getUser_2();
        hashMap.put("userId", userBean.getUserId());
        hashMap.put("userName", userBean.getUserName());
        hashMap.put("cardNo", cardNo);
        hashMap.put("packageId", item.getId());
        hashMap.put("goodsDestial", "充电桩充值");
        // payMoney is the package price as a string, e.g. "50.0" for a price of 50.0. totalMoney
        // is taken from the package's number field.
        hashMap.put("payMoney", "" + item.getPackageMoney());
        hashMap.put("totalMoney", item.getNumber());
        hashMap.put("appPackage", AppUtils.getAppPackageName());
        // operatorId is sent only when the extra was present and non-empty.
        if (!TextUtils.isEmpty(operatorId)) {
            hashMap.put("operatorId", operatorId);
        }
        payMapBean.setMap(hashMap);
        Intent intent = new Intent(this, AppPayAndPayTypePortalActivity.class);
        intent.putExtra("map_bean", payMapBean);
        intent.putExtra("payMoney", String.valueOf(item.getPackageMoney()));
        intent.putExtra("payState", "payElectricCost");
        // The outcome of the payment reaches this screen through AppPayResultEvent.
        startActivityForResult(intent, 20001);
    }
}
