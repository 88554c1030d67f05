/*
 * Hosts two recharge-record tabs, electricity first and water second, each a PayRankFragment in a
 * ViewPager. initViews decides what each fragment receives from the Intent. With meterType
 * present, a single meterId goes to the tab it names. Otherwise each tab gets a JSON meter list
 * from electricMeters or waterMeters, and payState chooses the starting tab. Tabs, fragments and
 * the pager listener are built only while the fragment list is null; onDestroy sets it back to
 * null. Each fragment loads its own data, so the activity's own view callbacks do nothing.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.PayRank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleFragmentDestroyAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterRechargeRecordResponse;
import com.dd2007.app.aijiawuye.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值记录
 */
public class PayRankActivity extends BaseActivity<PayRankContract.View, PayRankPresenter> implements PayRankContract.View {

    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.view_pager_meter)
    ViewPager viewPagerMeter;
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Intent extra keys. meterType selects single-meter mode and meterId names the meter handed to
     * one tab.
     */
    public static final String meterId = "meterId";
    public static final String meterType = "meterType";
    public static final String propertyId = "propertyId";
    public static final String houseId = "houseId";
    public static final String meterNo = "meterNo";

    @Override
    protected PayRankPresenter createPresenter() {
        return new PayRankPresenter(ClassName);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_meter_tab_viewpager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments = null;
        titles = null;
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("充值记录");
        // A non-null list means the tabs are already built, so a repeated initViews on the same
        // instance does nothing.
        if (fragments == null) {
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
            // Starting tab: 0 is electricity and 1 is water.
            int index = 0;
            if (getIntent().hasExtra(meterType)) {
                //电表为 "0"，水表为 "1"
                //没有该表数据时传空String即可
                //默认显示电表时 index 为 0，否则为 1
                if (getIntent().getStringExtra(meterType).equals("0")) {
                    // meterType "0" gives the meter id to the electricity tab and an empty id to
                    // the water tab. The water tab then makes no request and shows its empty view.
                    fragments.add(PayRankFragment.newInstanceForMeter("0", getIntent().getStringExtra(meterId)));
                    fragments.add(PayRankFragment.newInstanceForMeter("1", ""));
                } else {
                    fragments.add(PayRankFragment.newInstanceForMeter("0", ""));
                    fragments.add(PayRankFragment.newInstanceForMeter("1", getIntent().getStringExtra(meterId)));
                    index = 1;
                }
            } else {
                // Without meterType, each tab gets the JSON list from its own extra, or an empty
                // string when that extra is absent.
                if (getIntent().hasExtra("electricMeters")) {
                    fragments.add(PayRankFragment.newInstance("0", getIntent().getStringExtra("electricMeters")));
                } else {
                    fragments.add(PayRankFragment.newInstance("0", ""));
                }
                if (getIntent().hasExtra("waterMeters")) {
                    fragments.add(PayRankFragment.newInstance("1", getIntent().getStringExtra("waterMeters")));
                } else {
                    fragments.add(PayRankFragment.newInstance("1", ""));
                }
                if (getIntent().hasExtra("payState")) {
                    String tab = getIntent().getStringExtra("payState");
                    // "payWaterCost" opens the water tab. "payElectricCost" and any other value
                    // keep the electricity tab.
                    switch (tab) {
                        case "payWaterCost":
                            index = 1;
                            break;
                        case "payElectricCost":
                            index = 0;
                            break;
                        default:
                            index = 0;
                            break;
                    }
                }
            }
            // Titles are added in the same order as the fragments, so position 0 means electricity
            // and position 1 means water in both lists.
            titles.add("电表");
            titles.add("水表");
            for (int i = 0; i < titles.size(); i++) {
                mEnhanceTabLayout.addTab(titles.get(i));
            }
            mEnhanceTabLayout.setupWithViewPager(viewPagerMeter);
            PagerHasTitleFragmentDestroyAdapter fragmentAdapter =
                    new PagerHasTitleFragmentDestroyAdapter(getSupportFragmentManager(), fragments, titles);
            viewPagerMeter.setAdapter(fragmentAdapter);
            // Swiping pages moves the selection on the inner TabLayout.
            viewPagerMeter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
            // Set after the adapter, so the index refers to an existing page. For example, index 1
            // opens the water tab.
            viewPagerMeter.setCurrentItem(index);
        }
    }

    @Override
    protected void initEvents() {

    }

    /**
     * Left empty because each PayRankFragment loads and shows its own records.
     */
    @Override
    public void showRechargeRecordData(MeterRechargeRecordResponse response) {

    }

    @Override
    public void onRefreshFinish() {

    }
}
