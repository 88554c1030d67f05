/*
 * Shows the user's charging card on a pull-to-refresh screen: it asks the presenter for card data,
 * gets results back through the View callbacks, and drives a Handler that updates the
 * elapsed-charging label and queries the card again. setCardInfo is the hub: it stores the bean
 * that clicks, EventBus events and delayed queries all read, and it uses the state field so timers
 * start only once per charging session. Every timer and delayed query runs on the one handler, so
 * clearing it on view destruction, on confirming a stop, or on a non-charging result cancels them
 * all.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_recharge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.dd2007.app.aijiawuye.MVP.activity.one_card.balance.BalanceActivity;
import com.dd2007.app.aijiawuye.MVP.activity.scan.ScanActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.chargemoney_history.ChargeMoneyHistoryActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_history.RechargeHistoryActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventOneCardRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.EventRechargeRefresh;
import com.dd2007.app.aijiawuye.okhttp3.entity.requestBody.RechargeHomeRequest;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.view.dialog.DDTextDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartRechargeFragment extends BaseFragment<MainSmartRechargeContract.View, MainSmartRechargePresenter>
        implements MainSmartRechargeContract.View , OnRefreshListener, DDTextDialog.DialogTextClickListener{
    @BindView(R.id.state_recharge)
    TextView tv_state;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R.id.tv_recharge_balance)
    TextView tvRechargeBalance;
    @BindView(R.id.tv_recharge_time)
    TextView tvRechargeTime;
    @BindView(R.id.ll_recharge_time)
    LinearLayout llRechargeTime;
    // 1 表示正在充电
    private int state = 0;
    /**
     * Charging start time, read by the timer messages to work out elapsed time; it is only updated
     * when a result with card state 1 arrives.
     */
    private String powertime;
    private MainSmartFragment parentFragment;
    private Intent mIntent = null;
    private Activity mActivity;
    /**
     * Last card result; null until the first setCardInfo call, and never null after it, because
     * that method swaps a null result for an empty bean.
     */
    private RechargeCardInfoBean bean;
    private boolean isHaveCreatView;   // 是否加载过布局
    private boolean isFragmentVisible; // 是否可见
    /**
     * Kept across view recreation so the layout is inflated only once per fragment instance.
     */
    private View parentView;
    private Unbinder bind;
    //运营商ID、房屋ID
    private String operatorId;
    private String houseId;
    /**
     * Set by a successful payment event and used once in onResume to query the card again.
     */
    private boolean isRefresh = false;

    public static MainSmartRechargeFragment newInstance() {
        return new MainSmartRechargeFragment();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideProgressBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (parentView == null) {
            return;
        }
        isHaveCreatView = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initVarible();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.fragment_main_hw_recharge, container, false);
        }
        // The cached view may still be attached to the container from an earlier onCreateView, and
        // a view can have only one parent, so it is detached before being returned again.
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        // Bound on every onCreateView because onDestroyView unbinds; the returned Unbinder is kept
        // for that call.
        bind = ButterKnife.bind(this, parentView);
        mSmartRefresh.setEnableLoadMore(false);
        mSmartRefresh.setOnRefreshListener(this);
        mIntent = new Intent(mActivity, ScanActivity.class);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts with a fresh operator and card load.
        onFragmentVisiableChange(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs a card to query; without a bean the flag stays set until a later resume after a
        // card has loaded.
        if (isRefresh && bean != null) {
            mPresenter.queryCardInfo(bean.getCardno());
            isRefresh = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgressBar();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 控制刷新
    private void onFragmentVisiableChange(boolean visible) {
        // Cancels pending ticks and delayed queries before reloading; resetting state to 0 makes
        // the next charging result rebuild the timer display instead of being treated as already
        // running.
        handler.removeCallbacksAndMessages(null);
        if (visible) {
            mPresenter.findCardById();
            state = 0;
        }
    }

    /**
     * These are only message codes for the handler and must stay distinct.
     */
    private static final int TIMING_1S = 10001;//精确到1s
    private static final int TIMING_5S = 10005;//精确到5s订单查询
    private static final int TIMING_60S = 10060;//精确到分钟倒计时显示

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment, so its
     * messages and runnables update views on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIMING_1S://计时精确到1s
                    // Formats the span from powertime to now down to seconds and then reschedules
                    // itself every 1000 ms, so it runs until the handler is cleared.
                    String fitTimeSpan1s = TimeUtils.getFitTimeSpan(powertime, TimeUtils.getNowString(), 4);
                    tvRechargeTime.setText(fitTimeSpan1s);
                    LogUtils.i(ClassName + "--", "TIMING_1S");
                    handler.sendEmptyMessageDelayed(TIMING_1S, 1000);
                    break;
                case TIMING_5S://查询订单
                    LogUtils.i(ClassName + "--", "TIMING_10S");
                    // Sends a single card query; this handler does not reschedule it.
                    mPresenter.queryCardInfo(bean.getCardno());
                    break;
                case TIMING_60S://计时精确到分钟
                    // Same as the 1 s tick but to minute precision; an empty result leaves the
                    // previous label text in place.
                    String fitTimeSpan60s = TimeUtils.getFitTimeSpan(powertime, TimeUtils.getNowString(), 3);
                    if (!TextUtils.isEmpty(fitTimeSpan60s)){
                        tvRechargeTime.setText(fitTimeSpan60s);
                    }
                    LogUtils.i(ClassName + "--", "TIMING_60S");
                    // Reschedules every 60000 ms; only removeCallbacksAndMessages stops the loop.
                    handler.sendEmptyMessageDelayed(TIMING_60S, 60000);
                    break;
            }
        }
    };


    /**
     * 刷新充电卡信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecharingCardInfo(EventRechargeRefresh eventRechargeRefresh) {
        // Ignored until a card has loaded, since the query needs its card number.
        if (eventRechargeRefresh.isState() && bean != null){
            mPresenter.queryCardInfo(bean.getCardno());
        }
    }

    /**
     * APP支付成功后在恢复时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecharingCardInfo(AppPayResultEvent event) {
        if(event.isSuccess()) {
            // The query is deferred to onResume instead of running now, while the payment screen
            // is still in front.
            isRefresh = true;
        }
    }

    /**
     * 获取APP支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(EventOneCardRefresh refresh) {
        // Starts the pull-to-refresh animation, which calls onRefresh and reloads the operator and
        // card data.
        mSmartRefresh.autoRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException if the fragment is hosted by a non-Activity context
        // or a parent other than MainSmartFragment.
        mActivity = (Activity) context;
        parentFragment = (MainSmartFragment) getParentFragment();
    }

    private void initVarible() {
        isFragmentVisible = false;
        isHaveCreatView = false;
    }

    @Override
    protected MainSmartRechargePresenter createPresenter() {
        // ClassName is passed on as the tag for the presenter and its requests.
        return new MainSmartRechargePresenter(ClassName);
    }

    @OnClick({R.id.ll_recharge, R.id.ll_rechargeHistory, R.id.ll_container_recharge, R.id.ll_blance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_recharge:
                // Both history screens get the card number under the key Cardno; with no card
                // loaded the user is told to scan a socket code first.
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Cardno", bean.getCardno());
                    startActivity(ChargeMoneyHistoryActivity.class, bundle);
                } else {
                    showMsg("请先扫描插座码绑定运营商");
                }
                break;
            case R.id.ll_rechargeHistory:
                if (bean != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Cardno", bean.getCardno());
                    startActivity(RechargeHistoryActivity.class, bundle);
                } else {
                    showMsg("请先扫描插座码绑定运营商");
                }
                break;
            case R.id.ll_container_recharge:
                // With no card, or a card not in state 1, the start button opens the scanner in
                // recharge mode; while charging it asks to confirm stopping.
                if (bean == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("scan_type", "recharge");
                    mIntent = new Intent(mActivity, ScanActivity.class);
                    startActivity(mIntent.putExtras(bundle));
                } else {
                    if (bean.getCardState() == 1) {
                        showFinishChargeDialog();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("scan_type", "recharge");
                        mIntent = new Intent(mActivity, ScanActivity.class);
                        startActivity(mIntent.putExtras(bundle));
                    }
                }
                break;
            case R.id.ll_blance:
                // Double.valueOf throws NumberFormatException if accmoney is not numeric;
                // operatorId and houseId are whatever setOperatorInfo last stored and may be null.
                if (bean != null && bean.getAccmoney() != null) {
                    startActivity(new Intent(getContext(), BalanceActivity.class)
                            .putExtra("card_no", bean.getCardno()).putExtra("card_type", "0")
                            .putExtra("operator_id", operatorId).putExtra("house_id", houseId)
                            .putExtra("card_balance", Double.valueOf(bean.getAccmoney())));
                } else {
                    showMsg("请先扫描插座码绑定运营商");
                }
                break;
        }
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void setCardInfo(RechargeCardInfoBean bean) {
        mSmartRefresh.finishRefresh();
        // After this the field is never null, so the bean != null checks in clicks, events and
        // onResume pass once any reply has arrived, even if it had no data.
        this.bean = bean;
        if (this.bean == null) {
            this.bean = new RechargeCardInfoBean();
        }
        if (bean != null) {
            tvRechargeBalance.setText(bean.getAccmoney());
            // Example: the first reply with state 1 while state is 0 sets the button text, shows
            // 0分钟, sends the 60 s tick now and a card query after 5000 ms, then sets state to 1;
            // later replies with state 1 only refresh powertime and the balance, so no duplicate
            // timers start.
            if (bean.getCardState()==1) {
                powertime = bean.getPowertime();
                if (state != 1) {
                    tv_state.setText("结束充电");
                    tvRechargeTime.setText("0分钟");
                    llRechargeTime.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessage(TIMING_60S);
                     handler.sendEmptyMessageDelayed(TIMING_5S, 5000);
                    state = 1;
                }
            } else if (bean.getCardState() == -1){
                // A disabled card hides the time row but leaves any pending handler messages in
                // place.
                state = 0;
                tv_state.setText("会员卡禁用");
                llRechargeTime.setVisibility(View.INVISIBLE);
            }else {
                state = 0;
                tv_state.setText("开始充电");
                llRechargeTime.setVisibility(View.INVISIBLE);
                // Not charging, so every tick and delayed query is cancelled.
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    @Override
    public void setOperatorInfo(String operatorId, String houseId) {
        this.operatorId = operatorId;
        this.houseId = houseId;
        // Kept in fields for the balance screen extras and also saved through DDSP.
        DDSP.saveSmartHouseId(houseId);
        DDSP.saveSmartOperatorId(operatorId);
    }

    @Override
    public void onRefreshError() {
        // Only stops the refresh spinner; the last shown card data stays.
        mSmartRefresh.finishRefresh();
    }

    @Override
    public void operationQuerySocketInfo(final String cardNo) {
        // Runs on the same handler as the timers, so removeCallbacksAndMessages also cancels it;
        // it queries with the stored bean's card number.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.queryCardInfo(bean.getCardno());
            }
        }, 5000);
    }

    @Override
    public void operationQuerySocketInfo(final String cardNo, int time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.queryCardInfo(bean.getCardno());
            }
        }, time);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from the operator lookup, the same call made when the view is
        // created.
        mPresenter.findCardById();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbinding so no queued tick writes to a view field that unbind has set to
        // null.
        handler.removeCallbacksAndMessages(null);
        bind.unbind();
    }

    private void showFinishChargeDialog() {
        new DDTextDialog.Builder(getContext())
                .setContent("您确定要结束充电吗？")
                .setClickListener(this)
                .create()
                .show();
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onConfirmClick() {
        // Operation -1 is sent with the current card's station, device and card number; macid is
        // turned into a string by concatenation.
        RechargeHomeRequest request = new RechargeHomeRequest();
        request.setStationno(bean.getStationno());
        request.setMacid(bean.getMacid()+"");
        request.setCardNo(bean.getCardno());
        request.setOperation("-1");
        mPresenter.chargeOperation(request);
        showProgressBar();
        // Stops the charging timers and queued queries at once, without waiting for the stop
        // reply.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfirmClick(int source) {
    }
}
