/*
 * Shows the user's orders as five tabbed lists in a ViewPager, opens the tab named by the
 * launching intent, and reacts to payment results that arrive over EventBus. handleIntent runs
 * from both onCreate and onNewIntent, so a reused instance still switches tab and may open the
 * red-package screen again. A successful payment opens the result screen and marks the lists for
 * refresh on the next onResume. A broadcast with the action "finish" closes the activity, and
 * onDestroy releases both the EventBus registration and that receiver.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shop.order_type_new;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.activity.RedPachage.RedPackage;
import com.dd2007.app.aijiawuye.MVP.activity.shop.cosPayResult.CosPayResultActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.order_list_new.OrderListNewFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.PagerHasTitleFragmentAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.CosOrderListResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTypeNewActivity extends BaseActivity<OrderTypeNewContract.View, OrderTypeNewPresenter>
        implements OrderTypeNewContract.View {
    /**
     * Intent extra holding the tab index to open. The default 0 is the first tab, and valid values
     * run from 0 to 4 to match the five fragments built in initViews.
     */
    public static final String SHOW_NUM = "show_num";
    @BindView(R.id.tab_order_type)
    TabLayout tabLayout;
    @BindView(R.id.vp_order_type)
    ViewPager viewPager;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_order_type);
        // EventBus rejects registering the same subscriber twice, so registration happens only
        // when this instance is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        handleIntent(getIntent());
        // Any broadcast with the action "finish" reaches Receiver and closes this screen. The
        // receiver object is kept in a field so onDestroy can unregister it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("finish");
        receiver = new Receiver();
        registerReceiver(receiver, intentFilter);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }
    /**
     * Last requested tab index, kept so initViews can also select it when it sets up the pager.
     */
    private int toPos;
    private List<Fragment> fragments;
    private List<String> titles;
    public class Receiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    }
    private String crashMoney;
    private Receiver receiver;
    /**
     * Set only by a successful payment event and never cleared here, so every resume after that
     * refreshes all five lists.
     */
    boolean isRefrsh =false;
    @Override
    public void onResume() {
        super.onResume();
        if(isRefrsh){
            for(int i=0;i<fragments.size();i++){
                // The cast holds because initViews fills the list with OrderListNewFragment
                // instances only.
                OrderListNewFragment fragment = (OrderListNewFragment) fragments.get(i);
                if(fragment!=null){
                    fragment.refreshOrdersList();
                }
            }

        }
    }

    private void handleIntent(Intent intent){
        if(intent!=null){
            toPos = intent.getIntExtra(SHOW_NUM, 0);
            // The null check skips selection while the pager is not bound; initViews selects toPos
            // when it builds the pager.
            if(viewPager!=null){
                viewPager.setCurrentItem(toPos);
            }
            // When present, the "CrashMoney" extra may open the red-package screen (see
            // startRedPackage).
            crashMoney = intent.getStringExtra("CrashMoney");
            startRedPackage(crashMoney);
        }
    }


    /**
     * Runs on the main thread because it starts activities and shows messages. On success it sets
     * the refresh flag and opens the result page; on failure it shows the event's state as an
     * error.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AppPayResult(AppPayResultEvent resultEvent) {
        if (resultEvent.isSuccess()) {
            isRefrsh = true;
            startSuccessPage(resultEvent.isSuccess(),resultEvent.getRecordId(),resultEvent.getMoney());
        } else {
            showErrorMsg(resultEvent.getState());
        }
    }

    private void startSuccessPage(boolean isSuccess, String recordId, String money) {
        // Posts a newly constructed DataBean to any EventBus subscribers of that type before the
        // result page opens.
        EventBus.getDefault().post(new CosOrderListResponse.DataBean());
        Bundle bundle = new Bundle();
        bundle.putBoolean("pay_result", isSuccess);
        bundle.putString("money", money);
        bundle.putString("recordId", recordId);
        startActivity(CosPayResultActivity.class, bundle);
    }

    /**
     * Opens RedPackage only for a non-empty amount above zero. For example, "5.5" is passed on as
     * "data_string", while "0" or "" does nothing.
     */
    private void startRedPackage(String crashMoney) {
        if(!TextUtils.isEmpty(crashMoney)){
            if(Double.parseDouble(crashMoney)>0){
                Intent intent = new Intent(this,RedPackage.class);
                intent.putExtra("data_string",crashMoney);
                startActivity(intent);
            }
        }
    }

    @Override
    protected OrderTypeNewPresenter createPresenter() {
        return new OrderTypeNewPresenter();
    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setTopTitle("我的订单");
        setLeftButtonImage(R.mipmap.ic_back_black);
        // Fragment order and title order must stay in step: index i pairs the fragment built with
        // the i-th type code with the i-th tab title ("全部", meaning all, then pending payment,
        // receipt, service and review). SHOW_NUM indexes this same order.
        fragments =new ArrayList<>();
        fragments.add(OrderListNewFragment.newInstance(""));
        fragments.add(OrderListNewFragment.newInstance("0"));
        fragments.add(OrderListNewFragment.newInstance("3"));
        fragments.add(OrderListNewFragment.newInstance("2"));
        fragments.add(OrderListNewFragment.newInstance("4"));
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待收货");
        titles.add("待服务");
        titles.add("待评价");
        PagerHasTitleFragmentAdapter fragmentAdapter = new PagerHasTitleFragmentAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(fragmentAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Applies the tab index stored by handleIntent, if that has already run.
        viewPager.setCurrentItem(toPos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onCreate, so neither EventBus nor the system keeps a
        // reference to the finished activity.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
    }

    @Override
    protected void initEvents() {
    }
}
