/*
 * Hosts a tabbed pager of smart-service pages. onCreateView inflates the layout, binds views
 * through ButterKnife, applies the status-bar setup using the Activity captured in onAttach, and
 * then builds the pages. Each page is a child fragment paired by index with a tab title and handed
 * to a pager adapter. The TabLayout is then wired to the ViewPager so that tabs and pages select
 * together. The door page instance is kept in a field, and the index of each selected page is
 * recorded.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_door_new.MainSmartDoorNewFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_meter.MainSmartMeterFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_monitoring.MainSmartMonitoringNewFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_park.MainSmartParkFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_recharge.MainSmartRechargeFragment;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart_talkback.MainSmartTalkBackFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainSmartFragment extends BaseFragment<MainSmartContract.View, MainSmartPresenter> implements MainSmartContract.View {

    /**
     * Bundle key under which newInstance stores its type string.
     */
    public static final String TYPE = "type";

    private View parentView;
    @BindView(R.id.tab_main_hw)
    TabLayout tabLayout;
    @BindView(R.id.view_pager_main_hw)
    ViewPager viewPagerMainHw;
    @BindView(R.id.SysStatusBar)
    View mSysStatusBar;
    private List<Fragment> fragments;
    private List<String> titles;
    private Activity mActivity;

    /**
     * Index of the most recently selected pager page, updated by the page-change listener; it
     * stays 0 until the user changes page.
     */
    private int viewPagerPosition = 0;
    private MainSmartDoorNewFragment smartDoorFragment;

    public MainSmartFragment() {
    }

    /**
     * The type goes into an arguments Bundle rather than a constructor, so the system can rebuild
     * the fragment with the same value after recreation.
     */
    public static MainSmartFragment newInstance(String type) {
        MainSmartFragment fragment = new MainSmartFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_main_hardware, container, false);
        ButterKnife.bind(this, parentView);
        // mActivity is already set here, because onAttach runs before onCreateView.
        setStatusbar(parentView, mActivity);
        initViews();
        initEvents();
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initViews() {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // fragments and titles are parallel lists: titles entry i labels page i, so both lists
        // must be appended in the same order.
        fragments = new ArrayList<>();
        smartDoorFragment = MainSmartDoorNewFragment.newInstance("云门禁");
        fragments.add(smartDoorFragment);
        fragments.add(MainSmartTalkBackFragment.newInstance("云对讲"));
        fragments.add(MainSmartParkFragment.newInstance("云停车"));
        fragments.add(MainSmartRechargeFragment.newInstance());
        fragments.add(MainSmartMonitoringNewFragment.newInstance("云监控"));
        titles = new ArrayList<>();
        titles.add("云门禁");
        titles.add("云对讲");
        titles.add("云停车");
        titles.add("云充电");
        titles.add("云监控");
        // The meter page is optional and appended last, so the first five indexes stay fixed:
        // there are five pages without a meter and six with one.
        if (BaseApplication.isHasMeter()) {
            fragments.add(MainSmartMeterFragment.newInstance("水电表"));
            titles.add("水电表");
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        PagerHasTitleFragmentAdapter smartFragmentAdapter = new PagerHasTitleFragmentAdapter(getChildFragmentManager(), fragments, titles);
        viewPagerMainHw.setAdapter(smartFragmentAdapter);
        viewPagerMainHw.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                viewPagerPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // This runs after the adapter is set, so the TabLayout can build one tab per adapter page.
        tabLayout.setupWithViewPager(viewPagerMainHw);
    }

    @Override
    protected void initEvents() {


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws a ClassCastException.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected MainSmartPresenter createPresenter() {
        // ClassName is an inherited field, passed through to the presenter and on to its model.
        return new MainSmartPresenter(ClassName);
    }
}
