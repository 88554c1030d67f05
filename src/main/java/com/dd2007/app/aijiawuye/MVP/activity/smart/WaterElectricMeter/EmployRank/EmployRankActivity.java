/*
 * Shows a two-tab usage-record screen for electricity and water meters. initViews reads optional
 * JSON strings from the intent extras "electricMeters" and "waterMeters" and wraps each in an
 * EmployRankFragment with type "0" or "1". It hands those fragments and their titles to a pager
 * adapter. The tab layout is then tied to the ViewPager in both directions, so swipes and tab taps
 * stay in step.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.WaterElectricMeter.EmployRank;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;
import com.dd2007.app.aijiawuye.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EmployRankActivity extends BaseActivity<EmployRankContract.View, EmployRankPresenter> implements EmployRankContract.View {

    @BindView(R.id.enhance_tab_layout)
    EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.view_pager_meter)
    ViewPager viewPagerMeter;

    /**
     * Fragments and titles are filled in the same order, electricity first and water second. The
     * adapter pairs them by index, so both lists must keep the same length and order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_meter_tab_viewpager);
    }

    @Override
    protected EmployRankPresenter createPresenter() {
        return new EmployRankPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        setStatusbar(this);

        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("使用记录");

        // A fragment is added even when the extra is missing; it gets an empty string and then
        // skips its network query, so the screen always has exactly two pages.
        if (getIntent().hasExtra("electricMeters")){
            fragments.add(EmployRankFragment.newInstance("0",getIntent().getStringExtra("electricMeters")));
        }else {
            fragments.add(EmployRankFragment.newInstance("0",""));
        }

        if (getIntent().hasExtra("waterMeters")){
            fragments.add(EmployRankFragment.newInstance("1",getIntent().getStringExtra("waterMeters")));
        }else {
            fragments.add(EmployRankFragment.newInstance("1",""));
        }

        titles.add("电表");
        titles.add("水表");
        PagerHasTitleFragmentAdapter adapter = new PagerHasTitleFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerMeter.setAdapter(adapter);
        for (int i = 0; i < titles.size(); i++) {
            mEnhanceTabLayout.addTab(titles.get(i));
        }
        mEnhanceTabLayout.setupWithViewPager(viewPagerMeter);

        //引用 TabLayout 的 监听实现
        viewPagerMeter.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mEnhanceTabLayout.getTabLayout()));
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void showWaterEmploy(MeterWaterEmployResponse response) {
    }
}
