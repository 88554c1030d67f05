/*
 * Drives a charging screen for one card at one charging station. It reads the card, socket and
 * device ids from the launching bundle, shows the balance and socket numbers, and asks the
 * presenter for station data. The presenter answers through the view callbacks
 * (`setAccountingRulesResponse`, `getRechargeClubLimitBean`, `setCardInfo`,
 * `getScanResultSuccess`). Buying a package goes item tap → `PayWayBoard` result 9002 → a request
 * map sent to `PayAliWx`. EventBus events then open the result page and reload the card. The start
 * button sends a charge operation, and the presenter can then schedule delayed socket polls
 * through `operationQuerySocketInfo`.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.InputPassWord.InputPwdActivity;
import com.dd2007.app.aijiawuye.MVP.activity.PayAliWx.PayAliWx;
import com.dd2007.app.aijiawuye.MVP.activity.PayWayBoard.PayWayBoard;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.PayResultActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.chair.ListSmartChairActivityAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.ChairDoSuccess;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventRechargeRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.CreateRechargeActiveDealRecordRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.ChairClubLimitActivityBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.AccountingRulesResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeSocketBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.view.popupwindow.RechargeAccountingRulesPopup;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：新充电首页
 **/
public class RechargeHomeNewActivity extends BaseActivity<RechargeHomeContract.View, RechargeHomePresenter> implements RechargeHomeContract.View {

    /**
     * Keys read from the bundle stored under `BUNDLE_DATA` in `initViews`. `CLUB_ID` maps to the
     * key "cardId", and the two bean keys carry Serializable card and socket objects.
     */
    public static String SOCKET_ID = "SocketId";
    public static String STAKE_ID = "stakeId";
    public static String CLUB_ID = "cardId";
    public static String CARDINFO_BEAN = "CardInfoBean";
    public static String SOCKET_BEAN = "SocketBean";

    private static final int SDK_PAY_FLAG = 1;
    private static final int TIMING_1S = 10001;
    private static final int TIMING_10S = 10010;
    private static final int TIMING_60S = 10060;

    public static String DATA_BEAN = "databean";

    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_box_num)
    TextView tvBoxNum;
    @BindView(R.id.tv_socket_num)
    TextView tvSocketNum;
    @BindView(R.id.tv_card_money)
    TextView tvCardMoney;
    @BindView(R.id.rv_activity_list)
    RecyclerView rvActivityList;
    @BindView(R.id.tv_explain)
    TextView tvExplain;//计费规则

    /**
     * Details of the package tapped last, filled in the list click listener and read when the
     * payment way comes back. `activityNumber` is sent as "packageMoney" and `activityMoney` as
     * "payMoney".
     */
    private String activityMoney = "";
    private String activityName = "";
    private String activityId = "";
    private String activityNumber = "";
    private IWXAPI api;
    public static final String BUNDLE_DATA = "bundle_data";

    /**
     * Set by `AppPayResult` on a successful payment event; `onResume` reloads the card once and
     * clears it, so the reload happens when the user returns to this screen.
     */
    private boolean isRefresh = false;

    //计费规则弹窗
    private RechargeAccountingRulesPopup rechargeAccountingRulesPopup;

    /**
     * `stakeId` is sent as "deviceId" and `cardId` as "cardId" in the package payment map;
     * `socketId` goes into every socket poll request.
     */
    private String socketId;
    private String stakeId;
    private String cardId;
    private CreateRechargeActiveDealRecordRequest request;

    /**
     * `cardInfo` is replaced whenever the presenter returns fresh card data. `socketBean` may be
     * null: station numbers then come from `cardInfo`, and the start button does nothing.
     */
    RechargeCardInfoBean cardInfo;
    RechargeSocketBean socketBean;
    /**
     * Request map of the most recent package payment, kept so `chairDoState` can show its pay
     * type, amount and package name on the result page; null until a payment way is chosen.
     */
    HashMap<String, String> hashMap;
    /**
     * Filled from the accounting rules response and sent as "deviceAddress"; stays null if a
     * payment is started before that response arrives.
     */
    private String stationAddress;
    public static final int REQUEST_PWD = 1001;
    private ListSmartChairActivityAdapter activityAdapter;
    private ChairClubLimitActivityBean.DataBean activityItem;

    /**
     * Becomes true once the start button is pressed with a socket present.
     */
    private boolean isStartRecharge = false;

    /**
     * Handler used to post the delayed socket polls. It holds the activity only through a
     * `WeakReference`. `handleMessage` shows a retry toast when the activity has been collected
     * and otherwise does nothing with the message.
     */
    private MHandler mHandler = new MHandler(this);
    private static class MHandler extends Handler {

        private WeakReference<Activity> mReference;
        private RechargeHomeNewActivity mActivity;

        public MHandler(Activity activity) {
            mReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (RechargeHomeNewActivity) mReference.get();
            if (mActivity == null) {
                ToastUtils.showShort("请重试");
                return;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The `isRegistered` check matters because EventBus throws if the same subscriber
        // registers twice; `onDestroy` unregisters.
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_recharge_home_new);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        // Runs after returning from a payment flow; clearing the flag keeps later resumes from
        // reloading again.
        super.onResume();
        if (isRefresh) {
            mPresenter.queryCardInfo(cardInfo.getCardno());//刷新会员信息
            isRefresh = false;
        }
    }

    @Override
    protected RechargeHomePresenter createPresenter() {
        return new RechargeHomePresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        // Removing all callbacks drops pending delayed polls, so they cannot fire after the screen
        // is gone and call into the presenter.
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initViews() {
        setTopTitle("充电");
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);

        // When the bundle is present, the fields are read first so that `setData` and the
        // device-name title can use them. `initViews` uses `cardInfo` further down without a null
        // check, so the caller must supply the card bean.
        Bundle data = getIntent().getBundleExtra(RechargeHomeNewActivity.BUNDLE_DATA);
        if (data != null) {
            socketId = data.getString(RechargeHomeNewActivity.SOCKET_ID);
            stakeId = data.getString(RechargeHomeNewActivity.STAKE_ID);
            cardId = data.getString(RechargeHomeNewActivity.CLUB_ID);
            cardInfo = (RechargeCardInfoBean) data.getSerializable(RechargeHomeNewActivity.CARDINFO_BEAN);
            socketBean = (RechargeSocketBean) data.getSerializable(RechargeHomeNewActivity.SOCKET_BEAN);
            setData();
            setTopTitle(cardInfo.getDeviceName());
        }
        rvActivityList.setLayoutManager(new LinearLayoutManager(this));
        activityAdapter = new ListSmartChairActivityAdapter(this, false);
        rvActivityList.setAdapter(activityAdapter);

        // Requests station data with command "A009" for this card. The socket's station number is
        // preferred when a socket was passed, otherwise the card's own station number is used.
        RechargeHomeRequest request1 = new RechargeHomeRequest();
        request1.setCardNo(cardInfo.getCardno());
        request1.setCommand("A009");
        if (socketBean == null) {
            request1.setStationno(cardInfo.getStationno());
        } else {
            request1.setStationno(socketBean.getStationno());
        }
        mPresenter.zscanServsfkjPowerapp(request1);

    }

    @Override
    protected void initEvents() {
        // Tapping a package stores its fields, then opens `PayWayBoard` with the package money
        // under request code 9002. The chosen way comes back in `onActivityResult`.
        activityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                activityItem = (ChairClubLimitActivityBean.DataBean) adapter.getData().get(position);
                activityMoney = activityItem.getMoney();
                activityName = activityItem.getActiveName();
                activityId = activityItem.getId();
                activityNumber = activityItem.getNum();

                Intent it = new Intent(RechargeHomeNewActivity.this
                        , PayWayBoard.class);
                it.putExtra("board_money", activityItem.getMoney());
                startActivityForResult(it, 9002);
            }
        });
    }

    /**
     * Hides any progress bar first, since this is also the landing point after a card reload.
     * Station and socket labels and the "开始充电" button text are set only when a socket is known.
     * The balance is always shown, e.g. accmoney "12.5" gives "余额：12.5元".
     */
    private void setData() {
        hideProgressBar();
        if(socketBean!=null) {
            tvBoxNum.setText("电站编号：" + socketBean.getStationno());
            tvSocketNum.setText("插座编号：" + socketBean.getMacid());
            btnRecharge.setText("开始充电");
        }
        tvCardMoney.setText("余额：" + cardInfo.getAccmoney() + "元");
    }

    /**
     * 充值结果
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent event) {
        // Only a successful payment marks the card for reload; failures leave the screen
        // unchanged.
        if (event.isSuccess()) {
            isRefresh = true;
        }
    }


    @OnClick({R.id.btn_recharge, R.id.tv_card_home_pay_renew, R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_card_home_pay_renew:
                // Opens the balance top-up screen with card type "0" and the operator and house
                // ids stored in DDSP. `Double.valueOf` throws `NumberFormatException` if accmoney
                // is not numeric.
                startActivity(new Intent(this, BalanceActivity.class)
                        .putExtra("card_no", cardInfo.getCardno())
                        .putExtra("card_type", "0")
                        .putExtra("operator_id", DDSP.getSmartOperatorId())
                        .putExtra("house_id", DDSP.getSmartHouseId())
                        .putExtra("card_balance", Double.valueOf(cardInfo.getAccmoney())));
                break;
            case R.id.btn_recharge:
                if (socketBean == null) {
                    return;
                } else {
                    // The two balance checks are independent. A balance of 0.5 shows the warning
                    // and still sends the start request; 0 only warns; 3 sends without a warning.
                    isStartRecharge = true;
                    Double balance = Double.valueOf(cardInfo.getAccmoney());
                    if (balance < 1) {
                        showMsg("当前余额小于1元，请及时充值");
                    }
                    if (balance > 0) {
                        showProgressBar();
                        // Operation "1" is the start command that the presenter's follow-up polls
                        // also use. The mac id is turned into a string by concatenating it onto
                        // "".
                        RechargeHomeRequest request = new RechargeHomeRequest();
                        request.setStationno(socketBean.getStationno());
                        request.setMacid("" + socketBean.getMacid());
                        request.setCardNo(cardInfo.getCardno());
                        request.setOperation("1");
                        mPresenter.chargeOperation(request);
                    }
                }
                break;
            case R.id.tv_rule:
                // The popup exists only after `setAccountingRulesResponse` has run. Showing it
                // dims the window to 0.7, and the popup's dismiss listener restores 1.
                if (rechargeAccountingRulesPopup != null) {
                    rechargeAccountingRulesPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                    AppTools.setWindowAttributes(this, 0.7f);
                } else {
                    showMsg("未设置计费规则");
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only `RESULT_OK` results are handled, so backing out of the payment-way screen leaves
        // everything as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 支付方式选择回调
                case 9002:
                    if (data == null) {
                        ToastUtils.showShort("data is null");
                    } else {
                        String pay_way = data.getStringExtra("pay_way");
                        MapBean bean = new MapBean();
                        // Builds the deal-record request on top of `MapBean`'s base map and hands
                        // it to `PayAliWx`. The same map object is kept in `hashMap` for the later
                        // result event.
                        bean.setURL(UrlStore.Smart.RechargeNew.createActiveServiceDealRecord);
                        hashMap = bean.getBaseHashMap();
                        hashMap.put("cardId", cardId);
                        hashMap.put("packageId", activityId);
                        hashMap.put("packageName", activityName);
                        hashMap.put("packageMoney", activityNumber);
                        hashMap.put("payMoney", activityMoney);
                        hashMap.put("deviceId", stakeId);
                        if (socketBean == null) {
                            hashMap.put("deviceNo", cardInfo.getStationno());
                        } else {
                            hashMap.put("deviceNo", socketBean.getStationno());
                        }
                        hashMap.put("deviceType", "0");
                        hashMap.put("deviceAddress", stationAddress);
                        hashMap.put("houseId", DDSP.getSmartHouseId());
                        hashMap.put("operatorId", DDSP.getSmartOperatorId());
                        hashMap.put("payType", pay_way);
                        hashMap.put("appType", "1");
                        hashMap.put("appPackage", AppUtils.getAppPackageName());
                        // The payment way chooses the "payUse" and "appPayType" values. Pay ways
                        // other than "0", "1" and "2" leave both keys out of the map.
                        switch (pay_way) {
                            case "0":
                                hashMap.put("payUse", "5");
                                hashMap.put("appPayType", "yuE");
                                break;
                            case "1":
                                hashMap.put("payUse", "12");
                                hashMap.put("appPayType", "aliPay");
                                break;
                            case "2":
                                hashMap.put("payUse", "4");
                                hashMap.put("appPayType", "wxPay");
                                break;
                        }
                        bean.setMap(hashMap);
                        Intent intent = new Intent(this, PayAliWx.class);
                        intent.putExtra("map_bean", bean);
                        startActivity(intent);
                    }
                    break;
            }
        }
    }

    @Override
    public void operationQuerySocketInfo(String operation) {
        // Waits 5000 ms on `mHandler` before asking for socket info. Operations "1" and "3" use
        // the socket's mac and station numbers with a matching type, so `socketBean` must be
        // non-null. Any other operation uses the card's mac and station with type "2" and the
        // card's powermoney as usemoney.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(operation, "1")) {
                    RechargeHomeRequest request = new RechargeHomeRequest();
                    request.setCardNo(cardInfo.getCardno());
                    request.setMacid("" + socketBean.getMacid());
                    request.setStationno(socketBean.getStationno());
                    request.setSocketId(socketId);
                    request.setType("1");
                    mPresenter.getSocketInfo(request);
                } else if (TextUtils.equals(operation, "3")) {
                    RechargeHomeRequest request = new RechargeHomeRequest();
                    request.setCardNo(cardInfo.getCardno());
                    request.setMacid("" + socketBean.getMacid());
                    request.setStationno(socketBean.getStationno());
                    request.setSocketId(socketId);
                    request.setType("3");
                    mPresenter.getSocketInfo(request);
                } else {
                    RechargeHomeRequest request = new RechargeHomeRequest();
                    request.setCardNo(cardInfo.getCardno());
                    request.setMacid("" + cardInfo.getMacid());
                    request.setStationno(cardInfo.getStationno());
                    request.setSocketId(socketId);
                    request.setType("2");
                    request.setUsemoney(cardInfo.getPowermoney());
                    mPresenter.getSocketInfo(request);
                }
            }
        }, 5000);
    }

    @Override
    public void operationQuerySocketInfo(String operation, int millis) {
        // Same three request shapes as the five-second variant, but the caller picks the delay in
        // milliseconds.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(operation, "1")) {
                    RechargeHomeRequest request = new RechargeHomeRequest();
                    request.setCardNo(cardInfo.getCardno());
                    request.setMacid("" + socketBean.getMacid());
                    request.setStationno(socketBean.getStationno());
                    request.setSocketId(socketId);
                    request.setType("1");
                    mPresenter.getSocketInfo(request);
                } else if (TextUtils.equals(operation, "3")) {
                    RechargeHomeRequest request = new RechargeHomeRequest();
                    request.setCardNo(cardInfo.getCardno());
                    request.setMacid("" + socketBean.getMacid());
                    request.setStationno(socketBean.getStationno());
                    request.setSocketId(socketId);
                    request.setType("3");
                    mPresenter.getSocketInfo(request);
                } else {
                    RechargeHomeRequest request = new RechargeHomeRequest();
                    request.setCardNo(cardInfo.getCardno());
                    request.setMacid("" + cardInfo.getMacid());
                    request.setStationno(cardInfo.getStationno());
                    request.setSocketId(socketId);
                    request.setType("2");
                    request.setUsemoney(cardInfo.getPowermoney());
                    mPresenter.getSocketInfo(request);
                }
            }
        }, millis);
    }

    @Override
    public void getScanResultSuccess(RechargeSocketInfo.DataBean bean) {
        // These locals shadow the `cardInfo` field, so the field is not updated here. Card state 0
        // with socket state 1 shows "开电失败" and keeps the screen open. Card state 0 with another
        // socket state, or card state 1, posts a refresh event and closes the screen. Any other
        // card state does nothing.
        RechargeCardInfoBean cardInfo = bean.getCardInfo();
        RechargeSocketBean socketInfo = bean.getSocket();
        if (cardInfo.getCardState() == 0) {//充电中
            if (socketInfo.getStateX() == 1) {
                showErrorMsg("开电失败");
            } else {
                EventBus.getDefault().post(new EventRechargeRefresh(true));
                finish();
            }
        } else if (cardInfo.getCardState() == 1) {//未充电，即充电完成
            EventBus.getDefault().post(new EventRechargeRefresh(true));
            finish();
        }
    }

    @Override
    public void setCardInfo(RechargeCardInfoBean response) {
        // Replaces the stored card and re-renders; `setData` also hides the progress bar left by a
        // start request.
        cardInfo = response;
        setData();
    }

    /**
     * 根据返回值设置界面
     *
     * @param response
     */
    @Override
    public void setAccountingRulesResponse(AccountingRulesResponse response) {
        // The rules text uses only the first price group's hours. For example, groupHour "4" gives
        // "最低计费一块钱充电4小时。" followed by the fixed notes. A new popup is built on every response,
        // replacing the previous one and its dismiss listener.
        stationAddress = response.getStationPos();
        String degreePrices = "";
        if (response.getDegreePrices() == null || response.getDegreePrices().isEmpty()) {
            degreePrices = "未设置计费规则";
        } else {
            degreePrices = "1、按秒计费，最低计费一块钱充电"
                    + response.getDegreePrices().get(0).getGroupHour()
                    + "小时。\n2、系统检测到充电完成后，自动断电结束计费。\n3、拔掉插头或手机端结束充电，断电结束计费。\n4、避免影响您的出行，请确认正常充电后再离开。";
        }
        tvExplain.setText(degreePrices);
        rechargeAccountingRulesPopup = new RechargeAccountingRulesPopup(this, response);
        rechargeAccountingRulesPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppTools.setWindowAttributes(RechargeHomeNewActivity.this, 1f);
            }
        });
    }

    @Override
    public void getRechargeClubLimitBean(List<ChairClubLimitActivityBean.DataBean> rechargeClubLimitBean) {
        // A null or empty list leaves the adapter's current items in place rather than clearing
        // them.
        if (rechargeClubLimitBean == null || rechargeClubLimitBean.size() == 0) {
            return;
        }
        activityAdapter.setNewData(rechargeClubLimitBean);
    }


    /**
     * h5跳转交易结果处理
     *
     * @param success
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairDoState(ChairDoSuccess success) {
        // The result page is opened only when a payment map exists, using its payType, payMoney
        // and packageName with an empty duration. The card reload on success runs whether or not a
        // map exists.
        if (hashMap != null) {
            boolean isSuccess = success.isSuccess();
            String pay_type;
            String money;
            String project;
            pay_type = hashMap.get("payType");
            money = hashMap.get("payMoney");
            project = hashMap.get("packageName");
            startSuccessPage(isSuccess, pay_type, money, project, "");
        }
        if (success.isSuccess()) {
            mPresenter.queryCardInfo(cardInfo.getCardno());//刷新会员信息
        }
    }


    /**
     * 跳转到支付成功页面
     *
     * @param isSuccess 是否成功 true，false
     * @param payType   支付类型 0余额支付 1支付宝 2微信
     * @param money     充值金额
     * @param project   项目
     * @param time      充电时长
     */
    private void startSuccessPage(boolean isSuccess, String payType, String money, String project, String time) {
        // Packs the result under the keys `PayResultActivity` reads: pay_result, money, time,
        // pay_type and project.
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", money);
        bundle.putString("time", time);
        bundle.putString("pay_type", payType);
        bundle.putString("project", project);
        startActivity(PayResultActivity.class, bundle);
    }

    public void startInputPwd() {
        // Opens the password entry screen with request code `REQUEST_PWD` (1001).
        startActivityForResult(new Intent(this, InputPwdActivity.class), REQUEST_PWD);
    }
}
