/*
 * Shows electric and water meter summaries for the selected home and opens the related screens.
 * Becoming visible calls autoRefresh, which leads to onRefresh and
 * presenter.queryMeterViewData(true); a SelectHomeEvent queries with false. The presenter answers
 * with showMeterData or showMeterDataEmpty, and with onRefreshFinish to stop the refresh
 * animation. The meter lists stored by the show methods are turned into JSON and passed in bundles
 * when the user taps through to recharge, meter lists or rankings. Visibility is tracked through
 * setUserVisibleHint and two flags, so the first refresh fires once however the fragment becomes
 * visible.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_meter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.ElectricMeters.ElectricMetersActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank.EmployRankActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank.PayRankActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.SelectHomeEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterViewDataResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.view.ElectricityMeterView;
import com.dd2007.app.aijiawuye.view.dialog.SmartMeterSwitchDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartMeterFragment extends BaseFragment<MainSmartMeterContract.View, MainSmartMeterPresenter>
        implements MainSmartMeterContract.View, SmartMeterSwitchDialog.OnDialogSelectClickListener, OnRefreshListener {

    @BindView(R.id.tv_water_meters)
    TextView tvWaterMeters;
    @BindView(R.id.ll_water_home)
    LinearLayout llWaterHome;
    @BindView(R.id.m_view_meter)
    ElectricityMeterView mViewMeter;
    @BindView(R.id.tv_electric_meters)
    TextView tvElectricMeters;
    @BindView(R.id.ll_electric_home)
    LinearLayout llElectricHome;
    @BindView(R.id.ll_empty_data)
    LinearLayout llEmptyData;
    @BindView(R.id.tv_electric_today)
    TextView tvElectricToday;
    @BindView(R.id.tv_electric_month)
    TextView tvElectricMonth;
    @BindView(R.id.tv_water_today)
    TextView tvWaterToday;
    @BindView(R.id.tv_water_month)
    TextView tvWaterMonth;
    @BindView(R.id.tv_water_themargin)
    TextView tvWaterThemargin;
    @BindView(R.id.tv_water_thebalance)
    TextView tvWaterThebalance;
    @BindView(R.id.tv_electric_time)
    TextView tvElectricTime;
    @BindView(R.id.tv_water_time)
    TextView tvWaterTime;
    @BindView(R.id.ll_btnhome)
    LinearLayout llBtnhome;
    @BindView(R.id.tv_electric_status)
    TextView tvElectricStatus;
    @BindView(R.id.tv_water_status)
    TextView tvWaterStatus;
    @BindView(R.id.tv_electric_thebalance)
    TextView tvElectricThebalance;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    /**
     * Holds the ButterKnife binding and is released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Null before onCreateView and after onDestroyView; setUserVisibleHint uses this to ignore
     * hints while no views are bound.
     */
    private View parentView;
    /**
     * Records whether visibility was last reported as shown, so a hidden change is reported only
     * once after the fragment was visible.
     */
    private boolean isFragmentVisible;
    /**
     * Set when a visibility hint arrives while the view exists. While it is true, onViewCreated
     * does not start its own first refresh.
     */
    private boolean isHaveCreatView;
    /**
     * Flips each time the switch dialog is confirmed.
     */
    boolean switchType = true;
    SmartMeterSwitchDialog dialog;
    /**
     * Replaced by the response's detail list in showElectricMeterData and read by the click
     * handlers; waterMeters works the same way for water meters.
     */
    List<MeterDetailBean> electricMeters = new ArrayList<>();
    List<MeterDetailBean> waterMeters = new ArrayList<>();
    /**
     * TYPE is the argument key used by newInstance; the other two keys name the JSON extras sent
     * to the meter screens.
     */
    public static final String TYPE = "type";
    public static final String ELECTRIC_METERS = "electricMeters";
    public static final String WATER_METERS = "waterMeters";

    public static MainSmartMeterFragment newInstance(String smartType) {
        MainSmartMeterFragment fragment = new MainSmartMeterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, smartType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected MainSmartMeterPresenter createPresenter() {
        return new MainSmartMeterPresenter(ClassName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets both visibility flags before any view exists.
        initVarible();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_main_hw_meter, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        // Refresh is driven only by pulling or by autoRefresh; load-more is turned off because the
        // screen shows one summary.
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setEnableLoadMore(false);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers a fragment that is already visible when its view is created and has had no hint
        // since, so the first refresh is not missed.
        if (!isHaveCreatView && getUserVisibleHint()) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
        }
        // The check stops a second registration, since onViewCreated can run again after
        // onDestroyView has unregistered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        initEvents();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints that arrive before the view exists are ignored, because mSmartRefresh is not yet
        // bound.
        if (parentView == null) {
            return;
        }
        // From here on, onViewCreated will not trigger a refresh until onDestroyView resets this
        // flag.
        isHaveCreatView = true;
        // Every visible hint refreshes again, even when the fragment was already visible.
        if (isVisibleToUser) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
            return;
        }
        if (isFragmentVisible) {
            onFragmentVisiableChange(false);
            isFragmentVisible = false;
        }
    }

    private void initVarible() {
        isFragmentVisible = false;
        isHaveCreatView = false;
    }

    private void onFragmentVisiableChange(boolean isVisible) {
        if (isVisible) {
            // autoRefresh shows the refresh header and invokes the listener, which leads to
            // onRefresh and a query with true.
            mSmartRefresh.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(SelectHomeEvent event) {
        // Changing the selected home reloads the meters with false, unlike onRefresh, which passes
        // true.
        mPresenter.queryMeterViewData(false);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting parentView to null makes later hints be ignored. Resetting isHaveCreatView lets
        // the next onViewCreated start a first refresh again.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        parentView = null;
        isHaveCreatView = false;
    }

    @OnClick({R.id.rl_pay, R.id.tv_electric_meters, R.id.tv_water_meters, R.id.tv_employ_rank, R.id.tv_pay_rank})
    public void onViewClicked(View view) {
        // A new bundle is built for each tap, so extras from one tap never carry over to the next.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //充值
            case R.id.rl_pay:
                // The recharge and ranking screens get only the lists that are non-empty; an empty
                // list leaves its key out of the bundle.
                if (!electricMeters.isEmpty()) {
                    bundle.putString(ELECTRIC_METERS, GsonUtils.getInstance().toJson(electricMeters));
                }
                if (!waterMeters.isEmpty()) {
                    bundle.putString(WATER_METERS, GsonUtils.getInstance().toJson(waterMeters));
                }
                startActivity(ChargeActivity.class, bundle);
                break;
            //电表列表
            case R.id.tv_electric_meters:
                // The electric list is always put, even when empty, in which case it is sent as
                // "[]".
                bundle.putString(ELECTRIC_METERS, GsonUtils.getInstance().toJson(electricMeters));
                startActivity(ElectricMetersActivity.class, bundle);
                break;
            //节能榜
            case R.id.tv_employ_rank:
                if (!electricMeters.isEmpty()) {
                    bundle.putString(ELECTRIC_METERS, GsonUtils.getInstance().toJson(electricMeters));
                }
                if (!waterMeters.isEmpty()) {
                    bundle.putString(WATER_METERS, GsonUtils.getInstance().toJson(waterMeters));
                }
                startActivity(EmployRankActivity.class, bundle);
                break;
            //缴费榜
            case R.id.tv_pay_rank:
                if (!electricMeters.isEmpty()) {
                    bundle.putString(ELECTRIC_METERS, GsonUtils.getInstance().toJson(electricMeters));
                }
                if (!waterMeters.isEmpty()) {
                    bundle.putString(WATER_METERS, GsonUtils.getInstance().toJson(waterMeters));
                }
                startActivity(PayRankActivity.class, bundle);
                break;
            //水表列表
            case R.id.tv_water_meters:
                // Water meters open the same ElectricMetersActivity, told apart only by the
                // WATER_METERS key.
                bundle.putString(WATER_METERS, GsonUtils.getInstance().toJson(waterMeters));
                startActivity(ElectricMetersActivity.class, bundle);
                break;
        }
    }

    @Override
    public void dialogSelect(boolean type) {
        // Only a confirm (true) flips switchType; a cancel leaves it as it was.
        if (type) {   //确定
            switchType = !switchType;
        }
    }

    @Override
    public void showMeterData(MeterViewDataResponse meterViewDataResponse) {
        // The lists are cleared first, so a meter type missing from this response leaves no stale
        // meters behind for the click handlers.
        electricMeters.clear();
        waterMeters.clear();
        // Both panels start hidden, and each show method makes its panel visible again only when
        // meterNum is above zero.
        llElectricHome.setVisibility(View.GONE);
        llWaterHome.setVisibility(View.GONE);
        List<MeterViewDataResponse.DataBean> data = meterViewDataResponse.getData();
        for (int i = 0; i < data.size(); i++) {
            MeterViewDataResponse.DataBean dataBean = data.get(i);
            // meterType 0 is electric and 1 is water; other values are skipped. If a type appears
            // twice, the later entry's display and list win.
            if (dataBean.getMeterType() == 0) {
                showElectricMeterData(dataBean);
            } else if (dataBean.getMeterType() == 1) {
                showWaterMeterData(dataBean);
            }
        }
        // Panel visibility is checked after the loop. A meter type missing from this response
        // has its panel hidden. The button row is shown here and
        // hidden only in showMeterDataEmpty.
        if (llElectricHome.getVisibility() == View.GONE && llWaterHome.getVisibility() == View.GONE) {
            llEmptyData.setVisibility(View.VISIBLE);
        } else {
            llEmptyData.setVisibility(View.GONE);
            llBtnhome.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMeterDataEmpty() {
        // Every panel and the button row are hidden, and the lists are emptied, so later taps send
        // no meters.
        electricMeters.clear();
        waterMeters.clear();
        llElectricHome.setVisibility(View.GONE);
        llWaterHome.setVisibility(View.GONE);
        llEmptyData.setVisibility(View.VISIBLE);
        llBtnhome.setVisibility(View.GONE);
    }

    @Override
    public void onRefreshFinish() {
        mSmartRefresh.finishRefresh();
    }

    private void showElectricMeterData(MeterViewDataResponse.DataBean dataBean) {
        // A count of zero keeps the panel hidden and leaves electricMeters as cleared.
        if (dataBean.getMeterNum() == 0) {
            llElectricHome.setVisibility(View.GONE);
        } else {
            llElectricHome.setVisibility(View.VISIBLE);
            // This replaces the list reference that the click handlers serialize.
            electricMeters = dataBean.getDetailList();
            //只有一块电表
            if (dataBean.getMeterNum() == 1) {
                tvElectricMeters.setVisibility(View.GONE);
                tvElectricStatus.setVisibility(View.VISIBLE);
                MeterDetailBean detailBean = dataBean.getDetailList().get(0);
                //电表状态
                if (detailBean.getUseState() == 1) {    //物业禁用
                    tvElectricStatus.setText("物业禁用");
                    tvElectricStatus.setTextColor(getResources().getColor(R.color.themeRed));
                } else if (detailBean.getMeterStatus() == 1) {   //在线
                    // An online electric meter also shows capacityFactor in watts.
                    tvElectricStatus.setText("在线（" + detailBean.getCapacityFactor() + "W）");
                    tvElectricStatus.setTextColor(getResources().getColor(R.color.themeGreen));
                } else {
                    tvElectricStatus.setText("离线");
                    tvElectricStatus.setTextColor(getResources().getColor(R.color.themeRed));
                }
            } else {
                tvElectricMeters.setVisibility(View.VISIBLE);
                tvElectricStatus.setVisibility(View.GONE);
                tvElectricMeters.setText("共" + dataBean.getMeterNum() + "块电表>>");
            }

            tvElectricTime.setText(dataBean.getReadTime());

            tvElectricThebalance.setText("（" + AppTools.double0Retain(dataBean.getTheBalance()) + "元）");
            tvElectricToday.setText(AppTools.double0Retain(dataBean.getTodayDosage()) + "度(" + AppTools.double0Retain(dataBean.getTodayMoney()) + "元)");
            tvElectricMonth.setText(AppTools.double0Retain(dataBean.getMonthDosage()) + "度(" + AppTools.double0Retain(dataBean.getMonthMoney()) + "元)");

            // The margin becomes an integer code: 12.345 becomes the string "12.345",
            // movePointRight(2) gives 1234.5, and intValue truncates that to 1234, so the code is
            // "1234". Going through the string avoids the long binary expansion that new
            // BigDecimal(double) would give.
            String code = new BigDecimal(String.valueOf(dataBean.getTheMargin())).movePointRight(2).intValue() + "";
            mViewMeter.setMeterCode(code);
        }
    }

    private void showWaterMeterData(MeterViewDataResponse.DataBean dataBean) {
        if (dataBean.getMeterNum() == 0) {
            llWaterHome.setVisibility(View.GONE);
        } else {
            llWaterHome.setVisibility(View.VISIBLE);
            waterMeters = dataBean.getDetailList();
            //只有一块水表
            if (dataBean.getMeterNum() == 1) {
                tvWaterMeters.setVisibility(View.GONE);
                tvWaterStatus.setVisibility(View.VISIBLE);
                MeterDetailBean detailBean = dataBean.getDetailList().get(0);
                //水表状态
                if (detailBean.getUseState() == 1) {    //物业禁用
                    tvWaterStatus.setText("物业禁用");
                    tvWaterStatus.setTextColor(getResources().getColor(R.color.themeRed));
                } else if (detailBean.getMeterStatus() == 1) {   //在线
                    tvWaterStatus.setText("在线");
                    tvWaterStatus.setTextColor(getResources().getColor(R.color.themeGreen));
                } else {
                    tvWaterStatus.setText("离线");
                    tvWaterStatus.setTextColor(getResources().getColor(R.color.themeRed));
                }
            } else {
                tvWaterMeters.setVisibility(View.VISIBLE);
                tvWaterStatus.setVisibility(View.GONE);
                tvWaterMeters.setText("共" + dataBean.getMeterNum() + "块水表>>");
            }
            tvWaterTime.setText(dataBean.getReadTime());
            // The water margin is truncated to an int, so 7.9 is shown as "7".
            tvWaterThemargin.setText((int) dataBean.getTheMargin() + "");

            // When showSumMoney is 0, the balance and money amounts are shown. Any other value
            // hides the balance and shows only volumes.
            if (dataBean.getShowSumMoney() == 0) {
                double theBalance = dataBean.getTheBalance();
                String balance = AppTools.double0Retain(dataBean.getTheBalance());
                // Balances above 1000 lose their decimals by truncation, so 1234.56 shows as
                // "1234"; smaller balances use double0Retain.
                if (theBalance > 1000) {
                    balance = ((int) theBalance) + "";
                }
                tvWaterThebalance.setVisibility(View.VISIBLE);
                tvWaterThebalance.setText(balance + "元");
                tvWaterToday.setText(AppTools.double0Retain(dataBean.getTodayDosage()) + "m³(" + AppTools.double0Retain(dataBean.getTodayMoney()) + "元)");
                tvWaterMonth.setText(AppTools.double0Retain(dataBean.getMonthDosage()) + "m³(" + AppTools.double0Retain(dataBean.getMonthMoney()) + "元)");
            } else {
                tvWaterThebalance.setVisibility(View.GONE);
                tvWaterToday.setText(AppTools.double0Retain(dataBean.getTodayDosage()) + "m³");
                tvWaterMonth.setText(AppTools.double0Retain(dataBean.getMonthDosage()) + "m³");
            }

        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Both a user pull and autoRefresh arrive here, and both query with true.
        mPresenter.queryMeterViewData(true);
    }
}
