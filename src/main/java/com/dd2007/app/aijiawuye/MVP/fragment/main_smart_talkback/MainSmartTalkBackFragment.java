/*
 * Shows the intercom entry screen and opens a door with the user's intercom keys. Once the view is
 * created, initViews asks the presenter for the intercom list, and setIntercomInfoList wraps each
 * returned entry in a TalkBackDeviceBean and adds it to allTalkBackDevices. Tapping the keys area
 * opens the door at once when there is exactly one device, or shows a selection popup when there
 * are several. openDoor then asks the presenter to open the chosen ZZW key. The other two buttons
 * start the call-record and my-intercom screens.
 */
package com.dd2007.app.aijiawuye.MVP.fragment.main_smart_talkback;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.MyTalkBack.MyTalkBackActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.QueryRecord.QueryRecordActivity;
import com.dd2007.app.aijiawuye.MVP.fragment.main_smart.MainSmartFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseFragment;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.TalkBackDeviceBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyTalkBackZZWResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.view.popupwindow.DouDuSelectKeysPopup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import pub.devrel.easypermissions.EasyPermissions;

public class MainSmartTalkBackFragment extends BaseFragment<MainSmartTalkBackContract.View, MainSmartTalkBackPresenter>
        implements MainSmartTalkBackContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Argument key under which newInstance stores the type string.
     */
    public static final String TYPE = "type";
    private View parentView;
    private MainSmartFragment mParentFragment;
    WifiManager mWifiManager;
    private DouDuSelectKeysPopup douDuSelectKeysPopup;
    /**
     * Filled only by setIntercomInfoList. It is created in initViews, so it is null until the view
     * exists, and the click handler checks for that.
     */
    private Set<TalkBackDeviceBean> allTalkBackDevices;

    /**
     * Location permissions that applyForPermiss requests under REQUEST_CODE.
     */
    private String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private Activity mActivity;

    /** 获取权限的返回码 */
    private static final int REQUEST_CODE = 1001;


    public static MainSmartTalkBackFragment newInstance(String type) {
        MainSmartTalkBackFragment fragment = new MainSmartTalkBackFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_main_hw_talkback, container, false);
        ButterKnife.bind(this, parentView);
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
        // initViews runs from onViewCreated, so the set exists before the list request that fills
        // it is sent.
        mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        allTalkBackDevices = new HashSet<>();
        mPresenter.queryIntercomInfo();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
        // The cast requires the parent fragment, if there is one, to be a MainSmartFragment;
        // otherwise a ClassCastException is thrown here.
        mParentFragment = (MainSmartFragment) getParentFragment();
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected MainSmartTalkBackPresenter createPresenter() {
        return new MainSmartTalkBackPresenter(ClassName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.ll_call_record, R.id.ll_my_talkback, R.id.rl_keys_home})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            // 通话记录
            case R.id.ll_call_record:
                startActivity(QueryRecordActivity.class);
                break;
            // 我的对讲
            case R.id.ll_my_talkback:
                startActivity(MyTalkBackActivity.class);
                break;

            case R.id.rl_keys_home:
                // With no known devices the user gets a no-permission message, and searchWifi is
                // not reached.
                if(allTalkBackDevices == null || allTalkBackDevices.isEmpty()){
                    showErrorMsg("您没有开门权限");
                    return;
                }
                searchWifi();
                break;
        }
    }

    /**
     * Hides the progress bar, then stores the current device set as JSON through DDSP.
     */
    private void conformityKeyList() {
        hideProgressBar();
        DDSP.setDuoduOpenDoorBean(GsonUtils.getInstance().toJson(allTalkBackDevices));
    }

    private void applyForPermiss() {
        EasyPermissions.requestPermissions(
                getActivity(), getResources().getString(R.string.wifi_permiss), REQUEST_CODE, perms);
    }


    /**
     * Chooses by the number of known devices. A single device, for example from a single returned
     * intercom entry, is opened without asking. Two or more show the popup centred over the
     * window, with the background dimmed to 0.5 alpha. The popup is built once and reused until
     * setIntercomInfoList clears it.
     */
    private void searchWifi() {
        if (allTalkBackDevices.size() == 0){
            hideProgressBar();
            showErrorMsg("您没有对讲设备");
            mWifiManager.startScan();
        }else if(allTalkBackDevices.size() == 1){
            openDoor(allTalkBackDevices.iterator().next());
        } else {
            hideProgressBar();
            if (douDuSelectKeysPopup == null){
                douDuSelectKeysPopup = new DouDuSelectKeysPopup(getContext(),
                        new ArrayList<>(allTalkBackDevices),this);
            }
            douDuSelectKeysPopup.setBackgroundAlpha(0.5f);
            douDuSelectKeysPopup.showAtLocation(getActivity().getWindow().getDecorView(),
                    Gravity.CENTER, 0, 0);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        searchWifi();
    }

    /**
     * Asks for the location permissions again. If any of them was permanently denied, it also
     * opens this app's system settings page with REQUEST_CODE.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        applyForPermiss();
        if (EasyPermissions.somePermissionPermanentlyDenied(getActivity(), perms)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getContext().getPackageName(), null));
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * 直接开门
     *
     * @param bean
     */
    @Override
    public void openDoor(TalkBackDeviceBean bean) {
        // Progress state 0 is shown before the request, and the presenter later replaces it with
        // state 1 or 2. A request is sent only for devices that carry ZZW keys, using the key id
        // and an empty serial number.
        showOpenDoorProgressBar(0);
        if (bean.getZzwKeys() != null) {
            MyTalkBackZZWResponse.DataBean keys = bean.getZzwKeys();
            mPresenter.openZZWDevice(keys.getId(), "");
        }
    }

    /**
     * 设置获得的对讲设备
     */
    @Override
    public void setIntercomInfoList(List<MyTalkBackZZWResponse.DataBean> responseBeans) {
        // Entries are added to the existing set without clearing it, and a null or empty list
        // changes nothing. The popup is dropped so that the next tap with several devices rebuilds
        // it from the updated set.
        if (responseBeans != null && responseBeans.size() > 0){
            douDuSelectKeysPopup = null;

            for (MyTalkBackZZWResponse.DataBean responseBean : responseBeans) {
                TalkBackDeviceBean talkBackDeviceBean = new TalkBackDeviceBean();
                talkBackDeviceBean.setZzwKeys(responseBean);
                allTalkBackDevices.add(talkBackDeviceBean);

            }
        }

    }

}
