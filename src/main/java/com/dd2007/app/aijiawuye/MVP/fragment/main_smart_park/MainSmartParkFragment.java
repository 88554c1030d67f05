/*
 * Shows a smart-parking screen whose two text banners cycle the user's monthly-card plate numbers
 * and remaining days, and whose three entries open card recharge, temporary payment and parking
 * records. The root view is inflated once and reused across onCreateView calls, and each of those
 * calls also rebuilds a comma-joined list of the user's distinct property-company URLs from stored
 * homes. The card list is queried through the presenter whenever the view is created. After a
 * successful payment event sets isRefresh, it is queried again on the next resume or visibility
 * change. Entry clicks are checked first for a selected home, then for a non-empty URL list.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_park;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.QueryRecord.QueryRecordActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.vipCard.vipCardList.VipCardList;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.eventbus.AppPayResultEvent;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.CarCloudCardResponse;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.view.popupwindow.NewUserPopup.AuthenticationPopups;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartParkFragment extends BaseFragment<MainSmartParkContract.View, MainSmartParkPresenter> implements MainSmartParkContract.View {


    private static final String TAG = "SmartParkFragment";
    @BindView(R.id.tv_banner1)
    TextBannerView tvBanner1;
    @BindView(R.id.tv_banner2)
    TextBannerView tvBanner2;

    /**
     * Remembers whether visibility was last reported as visible, so a hidden notification only
     * follows a visible one.
     */
    private boolean isFragmentVisible;
    /**
     * Becomes true on the first setUserVisibleHint call after the view exists; onViewCreated
     * reports initial visibility only while it is still false.
     */
    private boolean isHaveCreatView;
    @BindView(R.id.ll_container_rechargeOnline)
    TextView ll_onlineRecharge;
    @BindView(R.id.ll_park_temporary)
    FrameLayout ll_parkTemporary;
    @BindView(R.id.ll_parkRecord)
    TextView ll_parkRecord;

    /**
     * Root view kept across onCreateView calls so the inflated layout is reused rather than
     * inflated again.
     */
    private View parentView;
    private Activity mActivity;
    /**
     * Set by a successful payment event and reset by whichever of onResume or setUserVisibleHint
     * runs next, so several payments between refreshes cause a single extra query.
     */
    private boolean isRefresh = false;
    /**
     * Distinct property-company URLs, each ending in "/" and each followed by a comma; empty when
     * no stored home has a URL, which blocks every entry click.
     */
    private String wyHouseURL;

    public static MainSmartParkFragment newInstance(String type) {
        MainSmartParkFragment fragment = new MainSmartParkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; mActivity is later used as the Intent
        // context for the recharge screen.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (parentView == null) {
            parentView = inflater.inflate(R.layout.fragment_main_hw_park, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) parentView.getParent();
        if (parent != null) {
            parent.removeView(parentView);
        }
        // Binding runs on every onCreateView, including when parentView was reused, so the fields
        // point at the same cached views.
        ButterKnife.bind(this, parentView);
        // Recomputed on each view creation, so homes stored since the previous creation are picked
        // up.
        getHouseWyUrl();
        //EventBus注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check matters because onCreateView can run several times on one
            // instance, and EventBus throws when a subscriber registers twice.
            EventBus.getDefault().register(this);
        }
        return parentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banners animate only between onResume and onStop, so they pause while the screen is
        // not shown.
        tvBanner1.startViewAnimator();
        tvBanner2.startViewAnimator();
        // A payment that succeeded while another screen was on top causes one reload when this
        // fragment returns.
        if(isRefresh){
            mPresenter.queryCloudCardMains();
            isRefresh = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        tvBanner1.stopViewAnimator();
        tvBanner2.stopViewAnimator();
    }

    @Override
    public void onDestroy() {
        // Unregistering in onDestroy rather than onDestroyView means events still arrive while the
        // view is detached; they only set the flag.
        super.onDestroy();
        //EventBus取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. It only flags a reload instead of querying, so the query runs
     * when the fragment is next resumed or made visible, and failed payments are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void chairRefresh(AppPayResultEvent event) {
        if (event.isSuccess()) {
            isRefresh = true;
        }
    }


    //处理业主地址
    private void getHouseWyUrl() {
        List<UserHomeBean.DataBean> homeList = ORMUtils.getHomeList();
        StringBuilder stringBuilder = new StringBuilder();
        // wycompanyUrl判重
        List<String> urlCheckingList = new ArrayList();
        for (UserHomeBean.DataBean dataBean : homeList) {
            String wycompanyUrl = dataBean.getWycompanyUrl();
            if (!TextUtils.isEmpty(wycompanyUrl)) {
                if (!wycompanyUrl.endsWith("/")) {
                    wycompanyUrl = wycompanyUrl + "/";
                }
                // Example: homes with URLs "a", "a/" and "b" give "a/,b/,". "a" gets a slash and
                // is added, "a/" then matches it and is skipped, and empty URLs never reach this
                // check.
                if (!urlCheckingList.contains(wycompanyUrl)) {
                    stringBuilder.append(wycompanyUrl);
                    stringBuilder.append(",");
                    urlCheckingList.add(wycompanyUrl);
                }
            }
        }
        LogUtils.e(TAG + "     WYHouseURL" + "-stringBuilder" + stringBuilder.toString());
        wyHouseURL = stringBuilder.toString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets both visibility flags before any view exists.
        initVarible();
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 如果是第一个fragment
        if (!isHaveCreatView && getUserVisibleHint()) {
            onFragmentVisiableChange(true);
            //此时view已经加载完毕
            isFragmentVisible = true;
        }
        // The card query runs on every view creation, whether or not the fragment is visible.
        mPresenter.queryCloudCardMains();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 如果此fragment没有创建view实例，直接返回
        if (parentView == null) {
            // setUserVisibleHint can arrive before onCreateView, while parentView is still null,
            // and then nothing is done.
            return;
        }
        // The pending refresh is consumed on any visibility change, to visible or to hidden.
        if(isRefresh){
            mPresenter.queryCloudCardMains();
            isRefresh = false;
        }
        // 标志此fragment已经初始化过
        isHaveCreatView = true;
        // 判断此fragment是否对用户可见
        if (isVisibleToUser) {
            onFragmentVisiableChange(true);
            isFragmentVisible = true;
            return;
        }
        // Repeated hide calls do nothing once the hidden state has been reported.
        if (isFragmentVisible) {
            onFragmentVisiableChange(false);
            isFragmentVisible = false;
        }
    }

    private void initVarible() {
        isFragmentVisible = false;
        isHaveCreatView = false;
    }

    @Override
    protected void initViews() {
    }

    /**
     * 检查是不是游客
     */
    private boolean checkIsVistor() {
        // A user with no selected home counts as a visitor and gets the authentication popup on
        // every entry click.
        return ORMUtils.getSelectedHomeInfo() == null;
    }

    @Override
    protected void initEvents() {

    }



    @Override
    public void onPause() {
        super.onPause();
        // Clears any progress indicator still showing for a pending query when the fragment leaves
        // the foreground.
        this.hideProgressBar();
    }

    @Override
    protected MainSmartParkPresenter createPresenter() {
        // The name is passed through the presenter to the model's base constructor.
        return new MainSmartParkPresenter(ClassName);
    }

    @OnClick({R.id.ll_container_rechargeOnline, R.id.ll_park_temporary, R.id.ll_parkRecord})
    public void onClick(View view) {
        // Checks run in order: selected home first, then the URL list, and the identity check
        // applies only to recharge.
        if(checkIsVistor()){
            attestation();
            return;
        }
        if(TextUtils.isEmpty(wyHouseURL)){
            ToastUtils.showShort("当前物业公司地址获取错误，请退出重新登陆");
            return;
        }
        switch (view.getId()) {
            //在线充值
            case R.id.ll_container_rechargeOnline:
                // A user with a selected home can still have identity "visitor"; such users may
                // open temporary payment and records but not recharge.
                if ("visitor".equals(BaseApplication.getIdentity())) {
                    showErrorMsg("游客无法使用此功能");
                    return;
                }
                // Only recharge receives the whole comma-joined URL string, under the key
                // "wyHouseURLArray"; the other two screens start without it.
                startActivity(new Intent(mActivity, VipCardList.class).putExtra("wyHouseURLArray", wyHouseURL));
                break;
            //临时缴费
            case R.id.ll_park_temporary:
                startActivity(TempPayNewActivity.class);
                break;
            //停车记录
            case R.id.ll_parkRecord:
                startActivity(QueryRecordActivity.class);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showCloudCardMains(List<CarCloudCardResponse.DataBean> data) {
        // Each card adds its plate and its day count with the 天 suffix at the same index, so both
        // banners hold matching entries at each position; for example, 30 days becomes "30天".
        List<String> plateNumbers = new ArrayList<>();
        List<String> dayCounts = new ArrayList<>();
        for(int i=0;i<data.size();i++){
            CarCloudCardResponse.DataBean dataBean = data.get(i);
            plateNumbers.add(dataBean.getVehicleNo());
            dayCounts.add(dataBean.getDays()+"天");
        }
        tvBanner1.setDatas(plateNumbers);
        tvBanner2.setDatas(dayCounts);

    }

    private void onFragmentVisiableChange(boolean isVisible) {

    }

    private void attestation(){
        AuthenticationPopups authenticationPopups = new AuthenticationPopups(getContext());
        // With clipping off the popup may extend past the screen edges; it is centred on the
        // activity's decor view.
        authenticationPopups.setClippingEnabled(false);
        authenticationPopups.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        authenticationPopups.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }
}
