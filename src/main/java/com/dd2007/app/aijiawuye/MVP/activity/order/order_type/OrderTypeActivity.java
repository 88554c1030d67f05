/*
 * Hosts the order list as five tabs, each an OrderListFragment for one status filter, and can open
 * a red packet screen on arrival. The launching Intent supplies the tab to select ("show_num") and
 * an optional amount ("CrashMoney"). handleIntent reads both in onCreate and again in onNewIntent
 * when the activity is reused. The chosen tab is kept in selectedTab so initView can apply it once
 * the pager exists. The activity registers with the default EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.dd2007.app.aijiawuye.MVP.activity.order.order_type;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.activity.RedPachage.RedPackage;
import com.dd2007.app.aijiawuye.MVP.fragment.order_list.OrderListFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.OrderTypePagerAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderTypeActivity extends BaseActivity implements OrderTypeContract {

    @BindView(R.id.tab_order_type)
    TabLayout tabLayout;
    @BindView(R.id.vp_order_type)
    ViewPager viewPager;
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Tab index from the latest Intent, 0 when absent; applied by initView, or by handleIntent
     * once the pager is set.
     */
    private int selectedTab;

    @Override
    protected BasePresenter newPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_order_type);

        // Skips registering when already registered, since the default EventBus rejects a second
        // registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            selectedTab = intent.getIntExtra("show_num", 0);
            // On a fresh start initView applies selectedTab instead; this branch moves the pager
            // when a new Intent reaches a screen that already exists.
            if (viewPager != null) {
                viewPager.setCurrentItem(selectedTab);
            }
            showRedPackage(intent.getStringExtra("CrashMoney"));
        }
    }

    private void showRedPackage(String dataString) {
        // Opens the red packet screen only for a non-empty string whose value is above zero, so
        // "0" or "0.00" show nothing. Text that is not a number makes parseDouble throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(dataString) && (Double.parseDouble(dataString) > 0)) {
            Intent intent = new Intent(this, RedPackage.class);
            intent.putExtra("data_string", dataString);
            startActivity(intent);
        }
    }

    protected OrderTypePresenter createPresenter() {
        return new OrderTypePresenter();
    }

    @Override
    protected void initView() {
        initTitleBar(this);
        setTopTitle("我的订单");

        setLeftButtonImage(R.mipmap.ic_back_black);

        fragments = new ArrayList<>();
        // Fragment order pairs with the titles below by index: "all" first, then filters "0" to
        // "3". For example, index 2 pairs filter "1" with the third title.
        fragments.add(OrderListFragment.newInstance("all"));
        fragments.add(OrderListFragment.newInstance("0"));
        fragments.add(OrderListFragment.newInstance("1"));
        fragments.add(OrderListFragment.newInstance("2"));
        fragments.add(OrderListFragment.newInstance("3"));


        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待支付");
        titles.add("待接单");
        titles.add("待服务");
        titles.add("待评价");

        OrderTypePagerAdapter adapter = new OrderTypePagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // setupWithViewPager builds the tabs from the adapter's page titles; setCurrentItem then
        // selects the requested one, so a show_num of 3 opens the fourth page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(selectedTab);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initEvent() {

    }
}
