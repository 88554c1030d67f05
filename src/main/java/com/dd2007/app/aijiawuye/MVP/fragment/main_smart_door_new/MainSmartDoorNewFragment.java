/*
 * Door page inside the smart tab. It keeps the lock list as a raw string, taken from the DDSP
 * cache when present or otherwise requested through the presenter, and hands that string to the
 * key-list and door-opening screens. Each tap on the home key also advances a stored popup-ad
 * index and saves the chosen ad for the opening screen. Open events arriving on EventBus are
 * forwarded to the presenter only when they carry this fragment's activity-type tag, which is the
 * same tag it passes to the opening screen.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_door_new;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList.MyKeysListNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.QueryRecord.QueryRecordNewActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainSmartDoorNewFragment extends BaseFragment<MainSmartDoorNewContract.View, MainSmartDoorNewPresenter> implements MainSmartDoorNewContract.View {

    /**
     * Bundle key under which newInstance stores its type argument.
     */
    public static final String TYPE = "type";
    private Activity mActivity;
    private View parentView;

    public MainSmartDoorNewFragment() {
    }

    public static MainSmartDoorNewFragment newInstance(String type) {
        MainSmartDoorNewFragment fragment = new MainSmartDoorNewFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onAttach from getParentFragment; it is null when this fragment is not nested in
     * another fragment.
     */
    private MainSmartFragment mParentFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_main_hw_door_new, container, false);
        ButterKnife.bind(this, parentView);
        // The check is needed because EventBus throws when an already-registered subscriber
        // registers again, which can happen if the view is created more than once. The matching
        // unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        // An empty or null cache triggers a network query; otherwise the cached string is used
        // directly, and no request is made here.
        String smartDoorData = DDSP.getSmartDoorData();
        if (TextUtils.isEmpty(smartDoorData)) {
            mPresenter.appQueryGuard();
        } else {
            setMyLocksNewData(DDSP.getSmartDoorData());
        }
    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtils.i("MainSmartDoorNewFragment", "isVisibleToUser:" + isVisibleToUser);
        // The ViewPager may call this before onCreateView, when the view and presenter data are
        // not ready, so nothing is requested at that point.
        if (parentView == null) {
            return;
        }
        // The lock list is queried again each time the page becomes visible, even if cached data
        // was already applied.
        if (isVisibleToUser) {
            mPresenter.appQueryGuard();
        }
    }

    /**
     * True between onResume and onPause.
     */
    boolean isLook = true;

    @Override
    public void onResume() {
        isLook = true;
        LogUtils.i("MainSmartDoorNewFragment", "onResume:" + isLook);
        super.onResume();
    }

    @Override
    public void onPause() {
        isLook = false;
        LogUtils.i("MainSmartDoorNewFragment", "onPause:" + isLook);
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        mParentFragment = (MainSmartFragment) getParentFragment();
    }

    @Override
    protected MainSmartDoorNewPresenter createPresenter() {
        return new MainSmartDoorNewPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @OnClick({R.id.ll_query_record, R.id.ll_my_keys,R.id.rl_keys_home})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_query_record://查询记录
                startActivity(QueryRecordNewActivity.class, bundle);
                break;
            case R.id.ll_my_keys://我的钥匙
                // Passes the current raw lock list, which is null if nothing has been stored yet.
                bundle.putString("MyLocksNewBean", response);
                startActivity(MyKeysListNewActivity.class, bundle);
                break;
            case R.id.rl_keys_home://首页钥匙
                // Without a lock list, the door screen is not opened and no ad index is advanced.
                if (TextUtils.isEmpty(response)) {
                    showErrorMsg("未找到钥匙列表");
                    return;
                }
                String homeAdsenseData = DDSP.getHomeAdsenseData();
                if (!TextUtils.isEmpty(homeAdsenseData)) {
                    AdListResponse baseResult = BaseResult.parseToT(homeAdsenseData, AdListResponse.class);
                    AdListResponse.DataBean data = baseResult.getData();
                    if (data != null) {
                        List<AdListResponse.DataBean.AdsenseItemBean> adsensePositionPopup = data.getAdsensePositionPopup();
                        //为空 - 默认内部处理
                        if (adsensePositionPopup == null || adsensePositionPopup.isEmpty()) {
                            // The literal string "null" is saved whenever there is no popup ad to
                            // show.
                            DDSP.saveAdsensePositionPopup("null");
                        } else {
                            // Rotates to the next ad. With three ads and a stored index of 2, the
                            // index becomes 3, reaches the size and wraps to 0. The new index is
                            // written back into the saved ad data, so the next tap continues from
                            // there.
                            int popupIndex = data.getPopupIndex();
                            popupIndex++;
                            if (popupIndex >= adsensePositionPopup.size()) {
                                popupIndex = 0;
                            }
                            data.setPopupIndex(popupIndex);
                            baseResult.setData(data);
                            DDSP.saveHomeAdsenseData(GsonUtils.getInstance().toJson(baseResult));
                            AdListResponse.DataBean.AdsenseItemBean adsenseItemBean = adsensePositionPopup.get(popupIndex);
                            DDSP.saveAdsensePositionPopup(GsonUtils.getInstance().toJson(adsenseItemBean));
                            int adsenseUpType = adsenseItemBean.getAdsenseUpType();
                            // Only ads with up-type 3 are reported, with type "2", through the
                            // presenter.
                            if (adsenseUpType == 3) {
                                String putofrecord = adsenseItemBean.getPutofrecord();
                                mPresenter.addPalyAndConsumptionByApp(putofrecord, "2");
                            }
                        }
                    } else {
                        DDSP.saveAdsensePositionPopup("null");
                    }
                } else {
                    DDSP.saveAdsensePositionPopup("null");
                }
                bundle.putString("OpenDoorBean", response);
                // This tag must match the string checked in addOpenRecord, or the resulting open
                // event is not handled here.
                bundle.putString("activity_type", "MainSmartDoorNewFragment");//activity类型
                startActivity(OpenDoor.class, bundle);//启动开门界面
                break;
        }
    }

    /**
     * Raw lock-list response; it is assigned only through setMyLocksNewData.
     */
    private String response;

    @Override
    public void setMyLocksNewData(String response) {
        this.response = response;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOpenRecord(MyLocksNewBean.GuardListBean guardListBean) {
        String activityType = guardListBean.getActivityType();
        if (activityType.equals("MainSmartDoorNewFragment")) {
            mPresenter.addOpenRecord(guardListBean);
        }
    }
}
