/*
 * Shows one electric meter and lets the user pick a recharge amount and pay for it. The meter list
 * comes in as JSON in the fragment arguments, and the first meter is shown first. Data then flows
 * in a chain: the meter's property id drives a local home lookup, setHomeBean shows the address
 * and starts the recharge-options request, and setMeterEleRecharge fills a three-column grid with
 * the first amount preselected. Grid taps move the selection. The pay button turns the shared
 * state (current meter, home record and chosen amount) into a parameter map and hands it to the
 * payment screen.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.meterChargeElectric;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dd2007.app.aijiawuye.adapter.smart.meter.GridElectricRateAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.PayMapBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterEleRechargeResponse;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeterChargeElectricFragment extends BaseFragment<MeterChargeElectricContract.View, MeterChargeElectricPresenter> implements MeterChargeElectricContract.View {
    /**
     * Copied from the recharge response only while the host activity is attached, so it can still
     * be null when sent in the pay map.
     */
    private String goodsDestial;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_electric_code)
    TextView tvElectricCode;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_electric_deviceBalance)
    TextView tvElectricDeviceBalance;
    @BindView(R.id.iv_gometers)
    ImageView ivGometers;
    private Unbinder unbinder;
    private GridElectricRateAdapter rateAdapter;
    /**
     * Parsed once from the arguments; entry 0 is the meter shown at start, and the size decides
     * whether the meter picker can open.
     */
    List<MeterDetailBean> electricMeters;
    /**
     * Stays null until the first non-empty recharge response arrives; the grid click listener
     * reads it by index.
     */
    List<MeterEleRechargeResponse.DataBeanX.DataBean> moneyItems;
    private MeterDetailBean detailBean;
    private UserHomeBean.DataBean homeBean;
    public static final String ELECTRIC_DATAS = "electricDatas";
    /**
     * The amount the pay button charges; while it is null the pay tap does nothing.
     */
    private MeterEleRechargeResponse.DataBeanX.DataBean rechargeBean;
    /**
     * Index of the chosen grid item; it is reset to 0 whenever a new amount list is shown, so the
     * listener clears the right flag.
     */
    private int oldPosition = 0;
    /**
     * Set in onAttach by casting the context, so the host must be a ChargeActivity or attaching
     * throws ClassCastException.
     */
    ChargeActivity mActivity;

    /**
     * The argument must be a JSON array of meter details with at least one entry, because
     * initViews takes element 0 without a check.
     */
    public static MeterChargeElectricFragment newInstance(@NonNull String electricDatas) {
        MeterChargeElectricFragment fragment = new MeterChargeElectricFragment();
        Bundle args = new Bundle();
        args.putString(ELECTRIC_DATAS, electricDatas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_meter_charge_electric, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initEvents();
    }

    @Override
    protected void initViews() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rateAdapter = new GridElectricRateAdapter();
        mRecyclerView.setAdapter(rateAdapter);
        // If the JSON parses to null or an empty list, the get(0) below throws.
        electricMeters = GsonUtils.getInstance().fromJson(getArguments().getString(ELECTRIC_DATAS), new TypeToken<List<MeterDetailBean>>() {
        }.getType());
        detailBean = electricMeters.get(0);
        tvElectricCode.setText(detailBean.getMeterNo());
        tvElectricDeviceBalance.setText(detailBean.getDeviceBalance() + "元");
        // The value passed is split on "==" by the presenter, so it must carry both the property
        // id and the company id.
        mPresenter.queryHomeBean(detailBean.getPropertyId());
        // The picker arrow is hidden for a single meter, matching the click handler, which ignores
        // the picker row unless there is more than one meter.
        if (electricMeters.size() == 1) {
            ivGometers.setVisibility(View.GONE);
        } else {
            ivGometers.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initEvents() {
        rateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with item 0 chosen, tapping item 2 clears item 0's flag, sets item 2's
                // flag and makes item 2 the amount to pay. Tapping the already chosen item only
                // redraws.
                if (position != oldPosition) {
                    moneyItems.get(oldPosition).setChoose(false);
                    moneyItems.get(position).setChoose(true);
                    rechargeBean = moneyItems.get(position);
                }
                // Recorded after the swap so that the next tap clears this item.
                oldPosition = position;
                rateAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected MeterChargeElectricPresenter createPresenter() {
        return new MeterChargeElectricPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Switches to another meter and reruns the home lookup chain, which ends in a fresh amount
     * list. Until that list arrives, the previously chosen amount is still held.
     */
    public void setData(MeterDetailBean detailBean) {
        this.detailBean = detailBean;
        tvElectricCode.setText(detailBean.getMeterNo());
        tvElectricDeviceBalance.setText(detailBean.getDeviceBalance() + "元");
        mPresenter.queryHomeBean(detailBean.getPropertyId());
    }

    @OnClick({R.id.ll_select_electric_meter, R.id.btn_pay})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_select_electric_meter:
                // The picker is started from the host activity, so its result with request code
                // 10001 reaches the activity's onActivityResult, not this fragment.
                if (electricMeters.size() > 1) {
                    intent.setClass(getActivity(), SelectMeterActivity.class);
                    intent.putExtra("meterDatas", getArguments().getString(ELECTRIC_DATAS));
                    intent.putExtra("meterType", 10001);
                    getActivity().startActivityForResult(intent, 10001);
                }
                break;
            case R.id.btn_pay:
                // The home record comes from the local lookup and the amount from the server
                // response; if either has not arrived, the tap is ignored.
                if (homeBean == null || rechargeBean == null) {
                    break;
                }
                PayMapBean bean = new PayMapBean();
                bean.setUrl(UrlStore.Smart.Meterplat.meterRecharge);
                Map<String, String> map = new HashMap<>();
                map.put("companyId", homeBean.getWycompanyId());
                map.put("payScence", "2");
                map.put("houseId", homeBean.getHouseId());
                map.put("typePay", "1");
                // The user id, name and phone in the map come from the application-wide user
                // returned here.
                UserBean user = BaseApplication.getUser_2();
                map.put("payMoney", rechargeBean.getActualMoney() + "");
                map.put("tradeType", "1");
                map.put("originalMoney", rechargeBean.getMoney() + "");
                // The discount is the list price minus the price paid; for example, a money of 100
                // with an actualMoney of 95 sends a discount of 5.
                map.put("yhMoney", (rechargeBean.getMoney() - rechargeBean.getActualMoney()) + "");
                map.put("userId", user.getUserId());
                map.put("userName", user.getUserName());
                map.put("phone", user.getPhone());
                map.put("propertyId", homeBean.getPropertyId());
                map.put("meterNo", detailBean.getMeterNo());
                map.put("meterId", detailBean.getMeterId());
                map.put("goodsDestial", goodsDestial);
                map.put("companyUrl", homeBean.getWycompanyUrl());
                // "0" matches the meterType the model sends when fetching electric recharge
                // options.
                map.put("meterType", "0");
                map.put("appType", "AJWY");
                bean.setMap(map);
                // Request code 20001 is also delivered to the host activity; the payMoney extra
                // repeats the actual amount placed in the map.
                getActivity().startActivityForResult(new Intent(getActivity(), AppPayAndPayTypePortalActivity.class).putExtra("map_bean", bean).putExtra("payMoney", "" + rechargeBean.getActualMoney()).putExtra("payState", "payElectricCost"), 20001);
                break;
        }
    }

    @Override
    public void setMeterEleRecharge(MeterEleRechargeResponse response) {
        // The goods description is stored only when the host activity is known; otherwise
        // goodsDestial keeps its old value.
        if (null != mActivity) {
            mActivity.setGoodsDestial(response.getData().getGoodsDestial());
            goodsDestial = response.getData().getGoodsDestial();
        }
        // The balance from the response replaces the device balance taken from the meter data.
        tvElectricDeviceBalance.setText(response.getData().getBalance() + "元");
        List<MeterEleRechargeResponse.DataBeanX.DataBean> items = response.getData().getData();
        // An empty or missing list leaves the grid, moneyItems and rechargeBean as they were.
        if (items == null || items.isEmpty()) {
            return;
        }
        // The first amount is preselected and becomes the amount to pay, so paying works without a
        // tap; oldPosition is reset to match it.
        items.get(0).setChoose(true);
        moneyItems = items;
        oldPosition = 0;
        rechargeBean = moneyItems.get(0);
        rateAdapter.setNewData(moneyItems);
    }

    @Override
    public void setHomeBean(UserHomeBean.DataBean homeBean) {
        this.homeBean = homeBean;
        // The address is the house, building, unit and property names joined in that order with no
        // separators.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(homeBean.getHouseName());
        stringBuilder.append(homeBean.getBuildingName());
        stringBuilder.append(homeBean.getUnitName());
        stringBuilder.append(homeBean.getPropertyName());
        tvHomeName.setText(stringBuilder.toString());
        // This is the only place the recharge-options request starts, so it runs only after a home
        // record is found.
        mPresenter.queryRechargeParam(detailBean, homeBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (null != context) {
            mActivity = (ChargeActivity) context;
        }
    }
}
