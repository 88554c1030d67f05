/*
 * Screen for timed flash sales. initViews asks VieBuyingPresenter for the sale sessions, and the
 * reply comes back in setVieBuyingScreening. That method builds one VieBuyingListFragment per
 * session inside a ViewPager tied to a TabLayout. Each fragment gets its session's start, end and
 * state as arguments, and each tab shows the session's limit time above a state label. The first
 * session's start and the last session's end are kept so the search button can pass that window to
 * SearchActivity. Until a reply with sessions arrives, both are null.
 */
package com.dd2007.app.aijiawuye.MVP.activity.shopMarket.vieBuying;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.activity.search.SearchActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.marketing.vie_buying_list.VieBuyingListFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.Marketing.VirBuyingPagerAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingListBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.VieBuyingSessionBean;

import java.util.ArrayList;
import java.util.List;

public class VieBuyingActivity extends BaseActivity<VieBuyingContract.View,VieBuyingPresenter> implements VieBuyingContract.View {
    @BindView(R.id.vie_buying_tablayout)
    TabLayout viebuyingTablayout;
    @BindView(R.id.vie_buying_viewPager)
    ViewPager viebuying_viewPager;
    /**
     * One fragment per session, rebuilt from scratch on every call to setVieBuyingScreening.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Start time of the first session in a reply; stays null until a reply with at least one
     * session arrives.
     */
    private String startTimeAll;
    private String endTimeAll;
    /**
     * Session list of the reply being processed; the tab-label loop reads it after the fragments
     * are built.
     */
    private List<VieBuyingSessionBean.DataBean> datas;
    /**
     * Holds only the latest reply, so loops over it run once.
     */
    private ArrayList<VieBuyingSessionBean> vieBuyingSessionBeans;
    private ArrayList<VieBuyingListBean.DataBean> dataBeans;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackNet(false);
        setView(R.layout.activity_viebuying);
    }

    @Override
    protected VieBuyingPresenter createPresenter() {
        return new VieBuyingPresenter(ClassName);
    }

    @Override
    protected void initViews() {

        setStatusbar(this);
        setTopTitle("限时抢购");
        setTitleColor(R.color.white);
        setStatusColor(R.color.red_F9526C);
        setLeftButtonImage(R.mipmap.ic_back_white);
        setRightButtonImage(R.mipmap.ic_cos_search_white);

        viebuying_viewPager = (ViewPager) findViewById(R.id.vie_buying_viewPager);
        viebuyingTablayout = (TabLayout) findViewById(R.id.vie_buying_tablayout);
        // The reply arrives later in setVieBuyingScreening; pages and tabs stay empty until then.
        mPresenter.getVieBuyingScreening();
    }

    @Override
    public void onRightButtonClick(View v) {
        super.onRightButtonClick(v);
        // The search screen gets shopType "VieBuying" plus the sale window; both times are null if
        // the button is pressed before sessions arrive.
        Bundle bundle = new Bundle();
        bundle.putString("shopType", "VieBuying");
        bundle.putString("startTimeAll", startTimeAll);
        bundle.putString("endTimeAll", endTimeAll);
        startActivity(SearchActivity.class, bundle);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setVieBuyingScreening(VieBuyingSessionBean vieBuyingSessionBean) {
        vieBuyingSessionBeans = new ArrayList<>();
        vieBuyingSessionBeans.add(vieBuyingSessionBean);
        List<VieBuyingSessionBean.DataBean> dataBeans = vieBuyingSessionBean.getData();
            if (dataBeans != null&&!dataBeans.isEmpty()) {
                // Example: sessions 10:00–12:00 and 14:00–16:00 give startTimeAll 10:00 and
                // endTimeAll 16:00. The first and last entries are taken in list order, so this is
                // the overall window only when the list is sorted by time. An empty list keeps the
                // previous values.
                startTimeAll=dataBeans.get(0).getStartTime();//限时抢购最早开始时间
                 endTimeAll=dataBeans.get(dataBeans.size()-1).getEndTime();//限时抢购最晚结束时间
        }

        fragments = new ArrayList<>();
        for (int k = 0; k < vieBuyingSessionBeans.size(); k++) {
            vieBuyingSessionBeans.get(k).getTime();
            datas = vieBuyingSessionBeans.get(k).getData();
            // A null session list becomes empty, so no fragments are built and the tab loop below
            // runs zero times.
            if (datas == null) {
                datas = new ArrayList<>();
            }
            for (int i = 0; i < datas.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString("Start", datas.get(i).getStartTime());
                bundle.putString("End", datas.get(i).getEndTime());
                bundle.putInt("State", datas.get(i).getState());
                VieBuyingListFragment vieBuyingFragment = new VieBuyingListFragment();
                vieBuyingFragment.setArguments(bundle);
                fragments.add(vieBuyingFragment);
            }
        }
        // Pages and tabs share positions: fragment i and tab i both come from session i.
        VirBuyingPagerAdapter virBuyingPagerAdapter = new VirBuyingPagerAdapter(getSupportFragmentManager(), this, fragments);
        viebuying_viewPager.setAdapter(virBuyingPagerAdapter);
        viebuyingTablayout.setupWithViewPager(viebuying_viewPager);

        // datas still holds the sessions the fragments were built from, so getTabAt(i) matches
        // each page.
        for (int i = 0; i < datas.size(); i++) {
            int state = datas.get(i).getState();
            // State 0 is labelled as already opened, 1 as in progress and also selected, and 2 as
            // coming soon. Any other state keeps the text the adapter gave the tab. If several
            // sessions are in progress, the last one stays selected.
            if (state == 0) {
               viebuyingTablayout.getTabAt(i).setText(datas.get(i).getLimitTime()+"\n已开抢");
            } else if (state == 1) {
                viebuyingTablayout.getTabAt(i).setText(datas.get(i).getLimitTime()+"\n抢购中");
                viebuyingTablayout.getTabAt(i).select();
            } else if (state == 2) {
                viebuyingTablayout.getTabAt(i).setText(datas.get(i).getLimitTime()+"\n即将开抢");
            }

        }
    }
}
