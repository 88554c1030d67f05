/*
 * Shows the recharge bills for one water meter and lets the user pick which ones to pay. The meter
 * list arrives as a JSON string in the arguments, and the first meter is shown. Its combined
 * property id goes to the presenter to find the stored home; setHomeBean then starts the bill
 * query, and the reply fills the adapter through setMeterWaterRecharge or
 * setMeterWaterRechargeEmpty. Item taps and the select-all box flip each bill's choose flag and
 * recompute sumWsAmount, which gates the pay button. Paying packs the chosen bill ids, home, user
 * and meter into a parameter map and starts the payment activity for a result.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeWater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dd2007.app.aijiawuye.MVP.activity.AppPayAndPayTypePortal.AppPayAndPayTypePortalActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.charge.ChargeActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.selectMeter.SelectMeterActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.meter.ListWaterRateAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterRechargeResponse;
import com.dd2007.app.aijiawuye.tools.Arith;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterChargeWaterFragment extends BaseFragment<MeterChargeWaterContract.View, MeterChargeWaterPresenter> implements MeterChargeWaterContract.View {

    /**
     * Argument key for the JSON array of meters; the same string is passed unchanged to the meter
     * picker.
     */
    public static final String WATER_DATAS = "waterDatas";
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_sumWsAmount)
    TextView tvSumWsAmount;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_water_code)
    TextView tvWaterCode;
    @BindView(R.id.iv_gometers)
    ImageView ivGometers;
    private Unbinder unbinder;
    private View parentView;
    /**
     * Parsed from the arguments in initViews; its size decides whether switching meters is
     * offered.
     */
    List<MeterDetailBean> waterMeters;
    private ListWaterRateAdapter adapter;
    ChargeActivity mActivity;
    private MeterDetailBean detailBean;
    private String goodsDestial;
    private UserHomeBean.DataBean homeBean;
    /**
     * Amount that is shown and sent as payMoney; the pay button does nothing while it is zero or
     * less.
     */
    private double sumWsAmount;
    /**
     * The same list is handed to adapter.setNewData, so item clicks toggle beans taken from the
     * adapter before the sum reads them from here.
     */
    List<MeterWaterRechargeResponse.DataBeanX.DataBean> waterMoneys;


    /**
     * The string must be a JSON array of MeterDetailBean with at least one entry, because
     * initViews reads element 0.
     */
    public static MeterChargeWaterFragment newInstance(@NonNull String waterDatas) {
        Bundle bundle = new Bundle();
        MeterChargeWaterFragment meterChargeWaterFragment = new MeterChargeWaterFragment();
        bundle.putString(WATER_DATAS, waterDatas);
        meterChargeWaterFragment.setArguments(bundle);
        return meterChargeWaterFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context != null) {
            // The host must be a ChargeActivity, since any other activity makes this cast throw
            // ClassCastException. mActivity receives goodsDestial when the bills load.
            mActivity = (ChargeActivity) context;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_meter_charge_water, container, false);
        unbinder = ButterKnife.bind(this, parentView);
        return parentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        waterMeters = GsonUtils.getInstance().fromJson(getArguments().getString(WATER_DATAS), new TypeToken<List<MeterDetailBean>>() {
        }.getType());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ListWaterRateAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Starts the chain setData, queryHomeBean, setHomeBean, queryRechargeParam. The adapter
        // must already be set, because the bill reply calls adapter.setNewData.
        setData(waterMeters.get(0));
        // The arrow hint shows only with two or more meters, which matches the size check that
        // gates opening the picker.
        if (waterMeters.size() == 1) {
            ivGometers.setVisibility(View.GONE);
        } else {
            ivGometers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MeterWaterRechargeResponse.DataBeanX.DataBean bean = (MeterWaterRechargeResponse.DataBeanX.DataBean) adapter.getData().get(position);
                // Toggles one bill, recomputes the total and the select-all state from the whole
                // list, then redraws only that row.
                bean.setChoose(!bean.isChoose());
                summationWaterMoney();
                adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected MeterChargeWaterPresenter createPresenter() {
        return new MeterChargeWaterPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Public so another meter can be shown. It replaces detailBean before the lookup, because
     * setHomeBean sends detailBean in the bill query.
     */
    public void setData(MeterDetailBean bean) {
        this.detailBean = bean;
        tvWaterCode.setText(bean.getMeterNo());
        // getPropertyId here carries the property and company ids joined by "==", which
        // queryHomeBean splits apart.
        mPresenter.queryHomeBean(bean.getPropertyId());
    }

    @OnClick({R.id.ll_select_water_meter, R.id.btn_pay, R.id.cb_all_select})
    public void onViewClicked(android.view.View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_select_water_meter:
                // With one meter, a click on this row does nothing. The picker is started from the
                // activity, so the result for request code 10002 goes to the activity and not to
                // this fragment.
                if (waterMeters.size() > 1) {
                    intent.setClass(getActivity(), SelectMeterActivity.class);
                    intent.putExtra("meterDatas", getArguments().getString(WATER_DATAS));
                    intent.putExtra("meterType", 10002);
                    getActivity().startActivityForResult(intent, 10002);
                }
                break;
            case R.id.btn_pay:// 开始缴费
                // A total of zero or less leaves the screen unchanged. That includes the default 0
                // before any bills have loaded.
                if (sumWsAmount <= 0) {
                    return;
                } else {
                    String billIds = "";
                    // Joins the chosen bill ids with a trailing comma, and the substring then
                    // drops the last character. For chosen ids a and b, the loop builds "a,b," and
                    // billingIds becomes "a,b".
                    for (int i = 0; i < waterMoneys.size(); i++) {
                        MeterWaterRechargeResponse.DataBeanX.DataBean bean = waterMoneys.get(i);
                        if (bean.isChoose()) {
                            billIds = billIds + bean.getBillId() + ",";
                        }
                    }
                    String billingIds = billIds.substring(0, billIds.length() - 1);
                    PayMapBean payMapBean = new PayMapBean();
                    payMapBean.setUrl(UrlStore.Smart.Meterplat.meterRecharge);
                    Map<String, String> params = new HashMap<>();
                    params.put("companyId", homeBean.getWycompanyId());
                    params.put("payScence", "2");
                    params.put("houseId", homeBean.getHouseId());
                    params.put("typePay", "1");
                    UserBean user = BaseApplication.getUser_2();
                    // The amount is the double turned into text, so 19.8 becomes "19.8" and a
                    // whole value such as 20 becomes "20.0".
                    params.put("payMoney", sumWsAmount + "");
                    params.put("tradeType", "1");
                    params.put("userId", user.getUserId());
                    params.put("userName", user.getUserName());
                    params.put("phone", user.getPhone());
                    params.put("propertyId", homeBean.getPropertyId());
                    params.put("meterNo", detailBean.getMeterNo());
                    params.put("meterId", detailBean.getMeterId());
                    params.put("goodsDestial", goodsDestial);
                    params.put("companyUrl", homeBean.getWycompanyUrl());
                    params.put("billingreceivablesId", billingIds);
                    params.put("meterType", "1");
                    params.put("appType", "AJWY");
                    payMapBean.setMap(params);
                    // Started from the activity with request code 20002, so the payment outcome is
                    // reported to the activity.
                    getActivity().startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class)
                                    .putExtra("map_bean", payMapBean)
                                    .putExtra("payMoney", sumWsAmount + "")
                                    .putExtra("payState", "payWaterCost"),
                            20002);
                }
                break;
            case R.id.cb_all_select://全选
                // The box has already flipped its checked state when the click arrives, so that
                // new state is copied to every bill. With no bills loaded, nothing else changes.
                boolean checked = cbAllSelect.isChecked();
                if (waterMoneys != null && !waterMoneys.isEmpty()) {
                    for (int i = 0; i < waterMoneys.size(); i++) {
                        waterMoneys.get(i).setChoose(checked);
                    }
                    adapter.notifyDataSetChanged();
                    summationWaterMoney();
                }
                break;
        }
    }

    @Override
    public void setMeterWaterRecharge(MeterWaterRechargeResponse.DataBeanX meterWaterRecharge) {
        // goodsDestial is kept only while the fragment is attached to its activity, and it is
        // later sent in the pay parameters.
        if (mActivity != null) {
            mActivity.setGoodsDestial(meterWaterRecharge.getGoodsDestial());
            goodsDestial = meterWaterRecharge.getGoodsDestial();
        }
        // The total is taken from the server as given, not from the choose flags. It is recomputed
        // from the flags only after a tap.
        sumWsAmount = meterWaterRecharge.getSumWsAmount();
        tvSumWsAmount.setText(meterWaterRecharge.getSumWsAmount() + "元");
        waterMoneys = meterWaterRecharge.getData();
        adapter.setNewData(waterMoneys);
    }

    @Override
    public void setMeterWaterRechargeEmpty() {
        // Puts in an empty list rather than null, so the select-all and sum loops can still run
        // over it.
        sumWsAmount = 0.0;
        tvSumWsAmount.setText("0元");
        waterMoneys = new ArrayList<>();
        adapter.setNewData(waterMoneys);
    }

    @Override
    public void setHomeBean(UserHomeBean.DataBean homeBean) {
        this.homeBean = homeBean;
        // The names are joined with no separator, in the order house, building, unit, property.
        tvHomeName.setText(homeBean.getHouseName() + homeBean.getBuildingName() + homeBean.getUnitName() + homeBean.getPropertyName());
        // The bill query is sent only now, because it needs the home's house and property ids as
        // well as the current meter.
        mPresenter.queryRechargeParam(detailBean, homeBean);
    }

    @Override
    public void summationWaterMoney() {
        double total = 0.0;
        boolean allChosen = true;
        // An empty list leaves allChosen true, so the select-all box shows as checked when there
        // are no bills.
        for (int i = 0; i < waterMoneys.size(); i++) {
            MeterWaterRechargeResponse.DataBeanX.DataBean bean = waterMoneys.get(i);
            if (bean.isChoose()) {
                total = total + bean.getWsAmount();
            } else {
                allChosen = false;
            }
        }
        // Summing doubles can leave tiny binary errors, so the total goes through Arith.round
        // before it is shown and sent. For example, chosen bills of 12.5 and 7.3 give 19.8.
        sumWsAmount = Arith.round(total);
        // Keeps the select-all box in step with the bills: it unchecks as soon as any bill is left
        // out.
        cbAllSelect.setChecked(allChosen);
        tvSumWsAmount.setText(sumWsAmount + "元");
    }
}
