/*
 * Lists the user's door keys and opens the door a key belongs to. initViews asks the presenter for
 * the key list, and setMyLocksNewData copies each house's fields onto its guard entries before
 * handing the list to the adapter. openDoor first moves the stored popup-ad index on by one, then
 * chooses a route by device class and type: the presenter's super-guard call, a floor picker, the
 * Bluetooth OpenDoor screen, or a WiFi open with an optional building choice. The guardBean and
 * userFloor fields hold the last key and its floors, which the later popup and dialog callbacks
 * read. Open records arrive as EventBus events and are forwarded to the presenter.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.MyKeysList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.adapter.smart.MyKeys.ListMyLocksAdapter;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.AdListResponse;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.GsonUtils;
import com.dd2007.app.aijiawuye.tools.PlayerRaw;
import com.dd2007.app.aijiawuye.view.dialog.OpenDoorHintDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.DianDuSelectFloorKeyListPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 描述 我的钥匙列表activity
 */
public class MyKeysListNewActivity extends BaseActivity<MyKeysListContract.View, MyKeysListPresenter> implements MyKeysListContract.View, OpenDoorHintDialog.AnDialogItemClick, PopupWindow.OnDismissListener {
    public static final String MyLocksNewBeanStr = "MyLocksNewBean";

    @BindView(R.id.rv_mykeys)
    RecyclerView recyclerView;
    private ListMyLocksAdapter adapter;

    /**
     * One popup field serves both the WiFi building picker and the super-guard floor picker, and
     * it is replaced each time either one is shown.
     */
    DianDuSelectFloorKeyListPopup selectFloorsPopup;
    /**
     * Building name chosen for the WiFi open, reset to "" at the start of each online WiFi
     * attempt.
     */
    private String selectPropertyName;

    /**
     * Guard entry of the most recent open attempt. setwifiSelectFloor, anDialogComfirm and
     * openSuperGuardFloor(int) act on this field, so openDoor or wifiOpenState must have set it
     * before those callbacks fire.
     */
    private MyLocksNewBean.GuardListBean guardBean;

    /**
     * Floors of the last class-3 guard, kept so the position returned by the floor popup can be
     * mapped back to a floor bean.
     */
    List<MyLocksNewBean.UserFloorBean> userFloor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_my_keys);
        // The check avoids registering twice, since EventBus throws when a subscriber that is
        // already registered is registered again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the stored popup-ad item that openDoor saved.
        DDSP.saveAdsensePositionPopup("");
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    protected MyKeysListPresenter createPresenter() {
        return new MyKeysListPresenter(ClassName);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initViews() {
        setStatusbar(this);
        setLeftButtonImage(R.mipmap.ic_back_black);
        setTopTitle("我的钥匙");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts the key-list request; the result comes back through setMyLocksNewData.
        mPresenter.appQueryGuard();
    }


    @Override
    public void setMyLocksNewData(List<MyLocksNewBean> MyLocksNewBeanList) {
        // Copies house-level data onto each guard so that one guard entry later carries everything
        // the presenter's addOpenRecord needs. For example, a house with isUser 1 and two guards
        // gives both guards only houseId, isUser and houseName.
        for (int i = 0; i < MyLocksNewBeanList.size(); i++) {
            MyLocksNewBean bean = MyLocksNewBeanList.get(i);
            String houseId = bean.getHouseId();  //钥匙所属小区
            String houseName = bean.getHouseName();
            int isUser = bean.getIsUser();   // 权限标识 1-主用户权限，2-副用户权限
            String userId = bean.getUserId();
            String userName = bean.getUserName();
            String userPhone = bean.getUserPhone();
            String startTime = bean.getStartTime();
            String shareRecordId = bean.getShareRecordId();
            String visiterPhone = bean.getVisiterPhone();
            List<MyLocksNewBean.GuardListBean> guardList = bean.getGuardList();
            for (int j = 0; j < guardList.size(); j++) {
                MyLocksNewBean.GuardListBean guardListBean = guardList.get(j);
                guardListBean.setHouseId(houseId);
                guardListBean.setIsUser(isUser);
                guardListBean.setHouseName(houseName);
                // Only sub-user entries (isUser 2) receive the sharer's id, name, phone, start
                // time, share record id and visitor phone. The presenter reads these fields for
                // any isUser other than 1.
                if (isUser == 2) {
                    guardListBean.setPropertyId(userId);
                    guardListBean.setName(userName);
                    guardListBean.setMobile(userPhone);
                    guardListBean.setStartTime(startTime);
                    guardListBean.setShareRecordId(shareRecordId);
                    guardListBean.setVisiterPhone(visiterPhone);
                }
            }
        }

        // A new adapter is built on every load with the whole list, and this activity is passed in
        // as its callback.
        adapter = new ListMyLocksAdapter(MyLocksNewBeanList, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called with the guard to open. The guard is stored before any branch runs, because the
     * asynchronous callbacks below rely on the field.
     */
    @Override
    public void openDoor(MyLocksNewBean.GuardListBean guardBean) {
        this.guardBean = guardBean;
        String adsensePositionPopup = DDSP.getHomeAdsenseData();
        // Rotates the popup ad on each open attempt. The stored index is advanced and wraps
        // around: with 3 items and a stored index of 2, the new index is 3, which is ≥ 3, so it
        // becomes 0. The new index is written back so the next open picks the following item. The
        // chosen item is saved separately, and an item of upSaleType 3 also reports a play to the
        // server.
        if (!TextUtils.isEmpty(adsensePositionPopup)) {
            AdListResponse result = BaseResult.parseToT(adsensePositionPopup, AdListResponse.class);
            AdListResponse.DataBean data = result.getData();
            if (data != null) {
                List<AdListResponse.DataBean.AdsenseItemBean> itemBeans = data.getAdsensePositionPopup();
                if (itemBeans != null && !itemBeans.isEmpty()) {
                    int popupIndex = data.getPopupIndex() + 1;
                    if (popupIndex >= itemBeans.size()) {
                        popupIndex = 0;
                    }
                    data.setPopupIndex(popupIndex);
                    result.setData(data);
                    DDSP.saveHomeAdsenseData(GsonUtils.getInstance().toJson(result));//保存开始的下标
                    AdListResponse.DataBean.AdsenseItemBean itemBean = itemBeans.get(popupIndex);
                    DDSP.saveAdsensePositionPopup(GsonUtils.getInstance().toJson(itemBean));
                    if (itemBean.getAdsenseUpType() == 3) {
                        mPresenter.addPalyAndConsumptionByApp(itemBean.getPutofrecord(), "2");
                    }
                } else {
                    // An empty or missing item list stores the literal text "null" rather than an
                    // empty string.
                    DDSP.saveAdsensePositionPopup("null");
                }
            }

        }

        // Device class 2 opens straight through the presenter, and class 3 needs a floor first.
        // Every other class is routed by its type string.
        if (guardBean.getDeviceClass() == 2) {
            mPresenter.openSuperGuard(guardBean);
        } else if (guardBean.getDeviceClass() == 3) {
            openSuperGuardFloor(guardBean);
        } else {
            String guardType = guardBean.getType();
            // guardType3 and guardType2 always go to the Bluetooth screen, whatever their online
            // state.
            if (guardType.equals("guardType3") || guardType.equals("guardType2")) {
                //本地连接蓝牙开门
                openBleDoor(guardBean);
            } else {
                String propertyName = guardBean.getPropertyName();
                selectPropertyName = "";
                // Other types go to Bluetooth when the guard is offline and over WiFi when it is
                // online.
                if (!guardBean.isOnline()) {
                    openBleDoor(guardBean);
                    return;
                }
                if (TextUtils.isEmpty(propertyName)) {
                    mPresenter.openGuard(guardBean, "");
                } else {
                    // The property name is a comma-separated list. For "A,B" the user picks A or B
                    // in the popup, and setwifiSelectFloor then opens the door. For "A" the door
                    // opens with "A" at once, and an empty name opens with "".
                    String[] split = propertyName.split(",");
                    if (split.length > 1) {
                        showSingleChoiceDialog(Arrays.asList(split), OpenDoor.wifiTargetId);
                    } else {
                        selectPropertyName = split[0];
                        mPresenter.openGuard(guardBean, selectPropertyName);
                    }
                }
            }
        }
    }

    /**
     * Wifi门禁选择楼栋弹框
     */
    private void showSingleChoiceDialog(List<String> floorList, int type) {
        // The progress bar is hidden so it does not cover the picker. The window attribute is set
        // to 0.6f here and restored to 1f in onDismiss.
        hideProgressBar();
        AppTools.setWindowAttributes(this, 0.6f);
        selectFloorsPopup = new DianDuSelectFloorKeyListPopup(getContext(), type, floorList, this);
        selectFloorsPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        selectFloorsPopup.setOnDismissListener(this);
    }


    /**
     * Building picker callback. It opens over WiFi with the guard that openDoor stored.
     */
    @Override
    public void setwifiSelectFloor(String floorName) {
        this.selectPropertyName = floorName;
        mPresenter.openGuard(guardBean, selectPropertyName);

    }

    /**
     * Result of a WiFi open. On success, the door sound plays if the "doorVoice" setting is on,
     * and the view shows state 1. On failure, an empty message becomes "开门失败". guardType0 shows
     * state 2, and every other type gets a dialog whose confirm button switches to Bluetooth
     * through anDialogComfirm.
     */
    @Override
    public void wifiOpenState(boolean state, String msg, MyLocksNewBean.GuardListBean guardBean) {
        this.guardBean = guardBean;
        if (state) {
            if (DDSP.getSettingSPBooleanValue("doorVoice")) {
                PlayerRaw.getInstance(this, R.raw.open_door_success).playerRaw();//播放开门声音
            }
            showOpenDoorProgressBar(1);
        } else {
            if (TextUtils.isEmpty(msg)) {
                msg = "开门失败";
            }
            if (guardBean.getType().equals("guardType0")) {
                showOpenDoorProgressBar(2);
            } else {
                new OpenDoorHintDialog.Builder(getContext())
                        .setHint(msg)
                        .setTargetId(0)
                        .setItemClickListener(this)
                        .setTvConfirmHint("切换到蓝牙")
                        .build().show();
            }
        }
    }

    /**
     * Passes the guard together with an activity_type marker. addOpenRecord below only forwards
     * events whose activity type equals this same text.
     */
    public void openBleDoor(MyLocksNewBean.GuardListBean guardBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("OpenBleDoorBean", guardBean);
        bundle.putString("activity_type", "MyKeysListActivity");
        startActivity(OpenDoor.class, bundle);
    }


    /**
     * 添加开门记录
     * 调用addOpenRecord接口
     *
     * @param guardBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addOpenRecord(MyLocksNewBean.GuardListBean guardBean) {
        // This filter makes sure that only records for opens started from this screen are posted
        // through this presenter.
        if (guardBean.getActivityType().equals("MyKeysListActivity")) {
            mPresenter.addOpenRecord(guardBean);
        }
    }

    @Override
    public void anDialogComfirm(int targetId) {
        // Confirm button of the "switch to Bluetooth" dialog, which retries the stored guard over
        // Bluetooth.
        openBleDoor(guardBean);
    }

    @Override
    public void anDialogComfirm(int targetId, String msg) {

    }

    @Override
    public void anDialogCancle(int targetId) {

    }

    @Override
    public void onDismiss() {
        // Restores the window attribute after either popup closes.
        AppTools.setWindowAttributes(this, 1f);
    }

    /**
     * 超级门禁开门
     *
     * @param guardBean
     */
    private void openSuperGuardFloor(MyLocksNewBean.GuardListBean guardBean) {
        // No floors shows a message and stops. A single floor opens at once. With several floors,
        // the names go into the popup in the same order as userFloor, so the chosen position
        // indexes back into that list.
        userFloor = guardBean.getUserFloor();
        if (userFloor == null || userFloor.isEmpty()) {
            showMsg("未查询到楼层信息");
            return;
        }
        if (userFloor.size() == 1) {
            mPresenter.openSuperGuard(guardBean, userFloor.get(0));
        } else {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < userFloor.size(); i++) {
                list.add(userFloor.get(i).getFloorName());
            }
            showSuperGuardFloorDialog(list);
        }
    }

    @Override
    public void openSuperGuardFloor(int position) {
        // Floor popup callback, which indexes userFloor as stored by the last class-3 openDoor.
        mPresenter.openSuperGuard(guardBean, userFloor.get(position));
    }

    /**
     * 电度选择楼层
     */
    private void showSuperGuardFloorDialog(List<String> floorList) {
        hideProgressBar();
        AppTools.setWindowAttributes(this, 0.6f);
        // Passes -1 as the type here, whereas the WiFi building picker passes
        // OpenDoor.wifiTargetId.
        selectFloorsPopup = new DianDuSelectFloorKeyListPopup(getContext(), -1, floorList, this);
        selectFloorsPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        selectFloorsPopup.setOnDismissListener(this);
    }
}
