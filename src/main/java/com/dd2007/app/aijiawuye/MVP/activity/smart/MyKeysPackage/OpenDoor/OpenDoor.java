/*
 * Opens one door from a set of door keys passed in the intent, either by WiFi through the
 * presenter or by a Bluetooth LE GATT exchange run directly with the door. initViews flattens the
 * keys and screenGuard sorts them into WiFi, Bluetooth and super lists. The method that last
 * succeeded, stored through DDSP, decides whether a WiFi scan or a Bluetooth search runs first.
 * Scan or search results are matched against key MAC addresses: one match opens at once, several
 * show a key picker, and none offers the other method once before the failure screen. GATT
 * callbacks report back through MHandler, and a success plays an optional sound, records the
 * method and posts the key on EventBus.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.priverio.bledoor.sdk.AppUserWX;
import com.priverio.bledoor.sdk.BLETools;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseResult;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.MyLocksNewResponse;
import com.dd2007.app.aijiawuye.tools.AppTools;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.tools.PlayerRaw;
import com.dd2007.app.aijiawuye.tools.bluetooth.ClientManager;
import com.dd2007.app.aijiawuye.view.MyToast;
import com.dd2007.app.aijiawuye.view.dialog.OpenDoorHintDialog;
import com.dd2007.app.aijiawuye.view.popupwindow.DianDuSelectFloorPopup;
import com.dd2007.app.aijiawuye.view.popupwindow.DianDuSelectKeysPopup;
import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.inuker.bluetooth.library.utils.BluetoothLog;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Dialogs and popups built here receive this activity and report back through anDialogComfirm and
 * anDialogCancle. The overridden openWIFIGuard, openBLEGuard, openSuperGuard, setwifiSelectFloor
 * and setbleSelectFloor are entry points that callers outside this class can also use.
 */
public class OpenDoor extends BaseActivity<OpenDoorContract.View, OpenDoorPresenter>
        implements OpenDoorContract.View, OpenDoorHintDialog.AnDialogItemClick {

    public final static String ACTIVITY_TYPE = "activity_type";
    /**
     * Holds a JSON string that initViews parses as MyLocksNewResponse, a list of houses that each
     * carry their own keys.
     */
    public static final String OPENDOORBEAN = "OpenDoorBean";
    /**
     * Holds one serialized GuardListBean. That key skips classification and goes straight to the
     * Bluetooth search.
     */
    public static final String OPENBLEDOORBEAN = "OpenBleDoorBean";
    /**
     * Starts as eight zero bytes. initMacByte replaces it with the presenter's floor bytes, and
     * the third BSK write sends it.
     */
    private byte[] bskByte = new byte[8];
    /**
     * These request codes tell the two startActivityForResult returns apart in onActivityResult.
     */
    private static final int REQUEST_BLUETOOTH = 1;
    private static final int REQUEST_OPENGPS = 10;
    /**
     * These ids name the flow behind each dialog or popup and come back in anDialogComfirm.
     * wifiTargetId and bleTargetId are also stored through DDSP as the method that last opened a
     * door. Note that bleTargetId is used to offer Bluetooth after WiFi fails, and wifiTargetId to
     * offer WiFi after Bluetooth fails.
     */
    public static int wifiTargetId = 10001;// wifi开门提示框
    public static int wifiAnewTargetId = 10002;// wifi开门提示框
    public static int bleTargetId = 20001;// 蓝牙开门提示框
    public static int superTargetId = 30001;// 超级开门
    public static int bleAnewTargetId = 20002;// 蓝牙开门提示框
    private static final String TAG = "OpenDoor-log";
    /**
     * Only set when the OPENDOORBEAN extra is present. Every WiFi path reads it.
     */
    private WifiManager mWifiManager;
    private List<ScanResult> mListScanResult;
    /**
     * Keys of types FRTC_DOOR_2, FRTC_DOOR_3 and FRTC_DOOR_4 go into both the WiFi and the
     * Bluetooth list, so either method can reach them.
     */
    private List<MyLocksNewBean.GuardListBean> wifiGuardList;
    private List<MyLocksNewBean.GuardListBean> bleGuardList;
    private List<MyLocksNewBean.GuardListBean> superGuardList;
    /**
     * Non-null only when the activity was started with OPENBLEDOORBEAN. While it is set,
     * showSwitchMannerDialog(int) and connectBluetoothFail go to the failure screen instead of
     * offering a switch or retry.
     */
    private MyLocksNewBean.GuardListBean bleGuardBean;
    /**
     * The key currently being opened. openWIFIGuard sets it for online keys and openBLEGuard sets
     * it always. setwifiSelectFloor and connectBluetoothSuccess read it.
     */
    private MyLocksNewBean.GuardListBean guardBean;
    /**
     * Replaced in initViews by the intent extra, which may be absent and leave this null. It is
     * attached to the key before the key is posted.
     */
    private String activityType = "";


    /**蓝牙开门所需字段*/
    private String initMac, deviceAddressCode;
    /**
     * Built once in bluetoothOpenStream and reused for every connection, so its SendIndex carries
     * over between sessions.
     */
    private BleGattCallback mBleGattCallback;
    /**
     * At most one connection is kept. Each connect, failure and release disconnects and closes the
     * previous one first.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Resolved in openBLEGuard. BSK types use the key's MAC; the other types use the scanned
     * address that matchingBluetoothDoor stored as frtkMac.
     */
    private BluetoothDevice mBluetoothDevice;
    /**
     * The first packet written after service discovery. initMacByte returns null when the MAC
     * cannot be parsed.
     */
    private byte[] macByte;
    /**
     * Picks the command layout in initMacByte, the service and characteristic pair, and how
     * notifications are read.
     */
    private String door_type;
    /**
     * Values compared with the key's getType. screenGuard sends FRTC_DOOR_1 to WiFi only, the BSK
     * types to Bluetooth only, and FRTC_DOOR_2, 3 and 4 to both. Any other type is dropped unless
     * its deviceClass is 2.
     */
    public static class DOORTYPE {
        /** 蓝牙门禁FRTC */
        public final static String FRTC_DOOR_1 = "guardType0";
        public final static String FRTC_DOOR_2 = "guardType1";
        public final static String FRTC_DOOR_3 = "guardType4";
        public final static String FRTC_DOOR_4 = "guardType5";
        /** 博思凯门禁 */
        public final static String BSK_DOOR_1 = "guardType3";
        public final static String BSK_DOOR_2 = "guardType2";
    }

    /**
     * A scanned device whose name contains either string has its match address read from the scan
     * record instead of its Bluetooth address.
     */
    private final static String DOOR_NAME = "FRTC";
    private final static String DOOR_NAME2 = "DINDO";

    /**
     * Case-sensitive substring that marks a scanned network as a door's WiFi.
     */
    private final static String DOOR_WIFI_SSID = "DinDo";

    /**
     * The key's start-control value. initMacByte passes it with the floor to GetBskDoorFRTK for
     * FRTC_DOOR_4. openBLEGuard clears it for each key.
     */
    private String splitStartStr;

    /**
     * Asked for before a WiFi scan. The request result is handled under code 9001.
     */
    private static final String OP_LOCATION = Manifest.permission.ACCESS_COARSE_LOCATION;

    private String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Anchor view for the key picker popup.
     */
    @BindView(R.id.fl_home)
    FrameLayout flHome;
    /**
     * Floor or building chosen for the open. Empty means none. For Bluetooth, a lone "00" entry
     * becomes "02" in openBLEGuard.
     */
    private String selectPropertyName;
    /**
     * Devices found by the current search, without duplicates. onSearchStarted clears it.
     */
    private List<SearchResult> mDevices;
    /**
     * The floor popup is built again on each use, while the key popup is built once and refilled.
     */
    DianDuSelectFloorPopup selectFloorsPopup;
    private DianDuSelectKeysPopup selectKeysPopup;
    /**
     * True until the first offer to switch method is shown. After that, another switch-type
     * failure shows the failure screen. While it stays true, openBLEGuard sends online keys to
     * WiFi.
     */
    private boolean isCirculationState = true;

    /**
     * Moves GATT callback results onto the handler's looper before any UI work.
     */
    private MHandler mHandler;
    private final static int MSG_CONNECT_SUCCESS = 1000003;// 蓝牙连接成功
    private final static int MSG_CONNECT_FAIL = 1000004;  // 蓝牙连接失败
    private final static int MSG_CONNECT_ANEW = 1000005;  // 蓝牙重连

    /**
     * Holds the activity weakly, so queued messages do not keep a closed screen alive; messages
     * that arrive after it is gone are dropped. Every message first hides the progress view and
     * then runs the matching step.
     */
    private static class MHandler extends Handler {

        private WeakReference<Activity> mReference;
        private OpenDoor mActivity;

        public MHandler(Activity activity) {
            mReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (OpenDoor) mReference.get();
            if (mActivity == null) {
                return;
            }
            mActivity.hideOpenDoorProgressBar(false);

            switch (msg.what) {
                case MSG_CONNECT_SUCCESS:
                    mActivity.connectBluetoothSuccess();
                    break;

                case MSG_CONNECT_FAIL:
                    // Resets the failure count so that a later retry from the dialog gets a fresh
                    // retry budget.
                    mActivity.connectioNum = 0;
                    mActivity.connectBluetoothFail();
                    break;

                case MSG_CONNECT_ANEW:
                    mActivity.connectBluetoothAnew();
                    break;
            }
        }
    }

    /**
     * Drops queued connection outcomes. It runs on success and after service discovery, so that a
     * retry or failure message queued from an earlier state change cannot act after the exchange
     * has moved on.
     */
    private void relaseHandler() {
        if (null == mHandler)
            return;
        if (mHandler.hasMessages(MSG_CONNECT_SUCCESS))
            mHandler.removeMessages(MSG_CONNECT_SUCCESS);
        if (mHandler.hasMessages(MSG_CONNECT_FAIL))
            mHandler.removeMessages(MSG_CONNECT_FAIL);
        if (mHandler.hasMessages(MSG_CONNECT_ANEW))
            mHandler.removeMessages(MSG_CONNECT_ANEW);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setView(R.layout.half_black_bg);
        // A new screen may offer a switch of method once again.
        isCirculationState = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        DDSP.saveAdsensePositionPopup("");
        // Pausing ends any search and connection and unregisters the Bluetooth state listener, so
        // an attempt in progress does not continue in the background.
        relaseBluetooth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Delayed steps (the key picker, reading WiFi results) start nothing once the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * While the key picker is showing, touches to the activity window are dropped, so only the
     * popup takes input.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        //如果我的弹窗在显示，那么不响应系统点击事件
        if(selectKeysPopup!=null&& selectKeysPopup.isShowing()){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while the key picker is showing; a key must be chosen there, or the
        // picker closed.
        if(selectKeysPopup!=null&& selectKeysPopup.isShowing()){
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected OpenDoorPresenter createPresenter() {
        return new OpenDoorPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
        activityType = getIntent().getStringExtra(ACTIVITY_TYPE);
        // Must exist before screenGuard and the WiFi paths post delayed work onto it.
        mHandler = new MHandler(this);
        if (getIntent().hasExtra(OPENDOORBEAN)) {
            String openDoorZongResponse = getIntent().getStringExtra(OPENDOORBEAN);
            // Taken from the application context instead of the activity.
            mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(WIFI_SERVICE);

            List<MyLocksNewBean> openDoorZongList = BaseResult.parseToT(openDoorZongResponse, MyLocksNewResponse.class).getData();

            List<MyLocksNewBean.GuardListBean> openDoorList = new ArrayList<>();

            // Flattens houses into one key list. Each key gets its house's id, name and isUser.
            // When isUser is 2, the user fields are copied too. For example, a house with isUser 2
            // and two keys yields two beans that both carry that house's userId as propertyId, so
            // openGuard later sees per-house values.
            for (int k = 0; k < openDoorZongList.size(); k++) {

                MyLocksNewBean bean = openDoorZongList.get(k);
                // 开门通用数据
                String scPropertyId = bean.getHouseId();
                String scPropertyName = bean.getHouseName();
                int isUser = bean.getIsUser();
                String userId = bean.getUserId();
                String userName = bean.getUserName();
                String userPhone = bean.getUserPhone();
                String startTime = bean.getStartTime();
                String shareRecordId = bean.getShareRecordId();
                String visiterPhone = bean.getVisiterPhone();

                List<MyLocksNewBean.GuardListBean> guardList = bean.getGuardList();

                for (int i = 0; i < guardList.size(); i++) {

                    MyLocksNewBean.GuardListBean guardBean = guardList.get(i);

                    guardBean.setHouseId(scPropertyId);
                    guardBean.setIsUser(isUser);
                    guardBean.setHouseName(scPropertyName);

                    if (isUser == 2) {
                        guardBean.setPropertyId(userId);
                        guardBean.setName(userName);
                        guardBean.setMobile(userPhone);
                        guardBean.setStartTime(startTime);
                        guardBean.setShareRecordId(shareRecordId);
                        guardBean.setVisiterPhone(visiterPhone);
                    }
                    openDoorList.add(guardBean);

                }

            }

            screenGuard(openDoorList);
        }

        // If both extras are present, this replaces the Bluetooth list built above with the single
        // passed key.
        if (getIntent().hasExtra(OPENBLEDOORBEAN)) {
            bleGuardList = new ArrayList<>();
            bleGuardBean = (MyLocksNewBean.GuardListBean) getIntent().getSerializableExtra(OPENBLEDOORBEAN);
            bleGuardList.add(bleGuardBean);
            bluetoothOpenStream();
        }
    }

    /**
     * 筛选门禁类型进行开门
     */
    private void screenGuard(List<MyLocksNewBean.GuardListBean> guardList) {
        wifiGuardList = new ArrayList<>();
        bleGuardList = new ArrayList<>();
        superGuardList = new ArrayList<>();
        for (int j = 0; j < guardList.size(); j++) {
            MyLocksNewBean.GuardListBean guardBean = guardList.get(j);
            String doorType = guardBean.getType();
            if (guardBean.getDeviceClass() == 2) {
                superGuardList.add(guardBean);
            } else {
                if (doorType.equals(DOORTYPE.FRTC_DOOR_1)) {
                    wifiGuardList.add(guardBean);
                } else if (doorType.equals(DOORTYPE.BSK_DOOR_1) || doorType.equals(DOORTYPE.BSK_DOOR_2)) {
                    bleGuardList.add(guardBean);
                } else if (doorType.equals(DOORTYPE.FRTC_DOOR_3) || doorType.equals(DOORTYPE.FRTC_DOOR_2) || doorType.equals(DOORTYPE.FRTC_DOOR_4)) {
                    wifiGuardList.add(guardBean);
                    bleGuardList.add(guardBean);
                }

            }
        }

        if (wifiGuardList.isEmpty() && bleGuardList.isEmpty()) {
            if (!superGuardList.isEmpty()) {
                // 超级开门
                showOpenDoorProgressBar(0);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSelectKeysPopup(superGuardList, superTargetId);
                    }
                }, 2 * 1000);
            }
        } else {
            if (DDSP.getOpenDoorState() == wifiTargetId) {
                registerPermission();
            } else {
                bluetoothOpenStream();
            }
        }

    }

    /**
     * 多个key列表选择弹窗
     * @param superGuardList
     * @param superTargetId
     */
    private void showSelectKeysPopup(List<MyLocksNewBean.GuardListBean> superGuardList, int superTargetId) {
        hideOpenDoorProgressBar(false);
        if(selectKeysPopup==null){
            selectKeysPopup = new DianDuSelectKeysPopup(this,superTargetId, superGuardList,this);
        }else{
            selectKeysPopup.setKaysList(superGuardList,superTargetId);
        }

        selectKeysPopup.showAtLocation(flHome,
                Gravity.CENTER, 0, 0);
    }

    /**
     * 多楼号选择弹窗
     */
    private void showSingleChoiceDialog(List<String> floorNameList, int wifiTargetId) {
        hideOpenDoorProgressBar(false);
        selectFloorsPopup = new DianDuSelectFloorPopup(getContext(),wifiTargetId, floorNameList,this);
        selectFloorsPopup.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

    @Override
    public void wifiOpenState(boolean isSuccess, String msg, String userType) {
        hideOpenDoorProgressBar(false);
        if (isSuccess) {
            DDSP.setOpenDoorState(wifiTargetId);
            if (DDSP.getSettingSPBooleanValue("doorVoice")) {
                PlayerRaw.getInstance(this, R.raw.open_door_success).playerRaw();
            }
            // In this class, callers pass 0 while work runs, 1 after a door opens and 2 for the
            // failure screen.
            showOpenDoorProgressBar(1);
        } else {
            if (TextUtils.isEmpty(msg)) {
                showSwitchMannerDialog(bleTargetId, "开门失败");
            } else {
                showSwitchMannerDialog(bleTargetId, msg);
            }

        }
    }


    /**
     * Releases the connection and queued messages first, so no retry or failure message can
     * override this success. It then records Bluetooth as the preferred method, attaches the floor
     * and activity type to the key, and posts the key on EventBus.
     */
    private void connectBluetoothSuccess() {
        relaseBluetooth();
        relaseHandler();

        if (DDSP.getSettingSPBooleanValue("doorVoice")) {
            PlayerRaw.getInstance(this, R.raw.open_door_success).playerRaw();
        }

        DDSP.setOpenDoorState(bleTargetId);

        guardBean.setSelectPropertyName(selectPropertyName);
        guardBean.setActivityType(activityType);
        EventBus.getDefault().post(guardBean);
        hideOpenDoorProgressBar(false);
        showOpenDoorProgressBar(1);
    }

    @Override
    public void showErrorMsg(String msg) {
        // The success text is shown as a short toast; every other message goes to the base
        // handling.
        if("开门成功".equals(msg)){
            MyToast.show(getContext(),msg,Toast.LENGTH_SHORT).show();
        }else{
            super.showErrorMsg(msg);
        }

    }

    /**
     * Closes the connection. A key passed in alone ends on the failure screen. Otherwise the user
     * is offered a Bluetooth retry, which reconnects to the same device without searching again.
     */
    private void connectBluetoothFail() {
        if (null != mBluetoothGatt) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        mBluetoothGatt = null;
        hideOpenDoorProgressBar(false);
        if (bleGuardBean != null) {
            matchingFalse();
        } else {
            showSwitchMannerDialog(bleAnewTargetId);
        }

    }

    /**
     * With a single passed key, every outcome goes to the failure screen through
     * connectBluetoothFail. A dialog is shown only when ActivityUtils reports this activity class
     * in the app package. Example: a WiFi scan finds no door, so bleTargetId arrives, the flag is
     * still true and Bluetooth is offered. If that search also fails, wifiTargetId arrives with
     * the flag false and the failure screen shows. The Anew ids show a retry dialog every time.
     */
    private void showSwitchMannerDialog(int targetId) {
        if(bleGuardBean!=null){
            connectBluetoothFail();
            return;
        }
        hideOpenDoorProgressBar(false);
        if (!ActivityUtils.isActivityExists(AppUtils.getAppPackageName(), OpenDoor.class.getName())) {
            return;
        }

        if (targetId == this.bleTargetId) {
            if (isCirculationState) {
                isCirculationState = false;
                // 弹出提示开门失败Dialog
                new OpenDoorHintDialog.Builder(OpenDoor.this)
                        .setHint("未搜索到有效设备,切换到蓝牙重新尝试？")
                        .setTargetId(this.bleTargetId)
                        .setItemClickListener(this)
                        .setTvConfirmHint("切换到蓝牙")
                        .build().show();
            } else {
                matchingFalse();
            }
        } else if(targetId == this.bleAnewTargetId) {
            // 弹出提示开门失败Dialog
            new OpenDoorHintDialog.Builder(OpenDoor.this)
                    .setHint("蓝牙开门失败，点击重试")
                    .setTargetId(this.bleAnewTargetId)
                    .setItemClickListener(this)
                    .setTvConfirmHint("重试")
                    .build().show();
        } else if(targetId == this.wifiTargetId) {
            if (isCirculationState) {
                isCirculationState = false;
                new OpenDoorHintDialog.Builder(OpenDoor.this)
                        .setHint("未搜索到有效设备，切换到WIFI重新尝试？")
                        .setTargetId(this.wifiTargetId)
                        .setItemClickListener(this)
                        .setTvConfirmHint("切换到WIFI")
                        .build().show();
            } else {
                matchingFalse();
            }
        }else if(targetId == this.wifiAnewTargetId) {
            // 弹出提示开门失败Dialog
            new OpenDoorHintDialog.Builder(OpenDoor.this)
                    .setHint("WIFI开门失败，点击重试")
                    .setTargetId(this.wifiAnewTargetId)
                    .setItemClickListener(this)
                    .setTvConfirmHint("重试")
                    .build().show();
        }
    }


    /**
     * Same dialogs as the one-argument form, but with the given message and without the single-key
     * redirect.
     */
    private void showSwitchMannerDialog(int targetId, String msg) {
        hideOpenDoorProgressBar(false);
        if (!ActivityUtils.isActivityExists(AppUtils.getAppPackageName(), OpenDoor.class.getName())) {
            return;
        }
        if (targetId == this.bleTargetId) {
            if (isCirculationState) {
                isCirculationState = false;
                // 弹出提示开门失败Dialog
                new OpenDoorHintDialog.Builder(OpenDoor.this)
                        .setHint(msg)
                        .setTargetId(this.bleTargetId)
                        .setItemClickListener(this)
                        .setTvConfirmHint("切换到蓝牙")
                        .build().show();
            } else {
                matchingFalse();
            }
        } else if(targetId == this.bleAnewTargetId) {
            // 弹出提示开门失败Dialog
            new OpenDoorHintDialog.Builder(OpenDoor.this)
                    .setHint(msg)
                    .setTargetId(this.bleAnewTargetId)
                    .setItemClickListener(this)
                    .setTvConfirmHint("重试")
                    .build().show();
        } else if(targetId == this.wifiTargetId) {
            if (isCirculationState) {
                isCirculationState = false;
                new OpenDoorHintDialog.Builder(OpenDoor.this)
                        .setHint(msg)
                        .setTargetId(this.wifiTargetId)
                        .setItemClickListener(this)
                        .setTvConfirmHint("切换到WIFI")
                        .build().show();
            } else {
                matchingFalse();
            }
        }else if(targetId == this.wifiAnewTargetId) {
            // 弹出提示开门失败Dialog
            new OpenDoorHintDialog.Builder(OpenDoor.this)
                    .setHint(msg)
                    .setTargetId(this.wifiAnewTargetId)
                    .setItemClickListener(this)
                    .setTvConfirmHint("重试")
                    .build().show();
        }
    }

    /**
     * 匹配失败
     */
    private void matchingFalse() {
        hideOpenDoorProgressBar(false);
        showOpenDoorProgressBar(2);
    }


    /**
     * GATT callbacks do not run on the UI thread, so they pass outcomes as messages. Nothing is
     * sent before initViews creates the handler.
     */
    private void HandlerSendMsg(int messageWhat) {
        if(mHandler!=null){
            mHandler.sendEmptyMessage(messageWhat);
        }
    }

    @Override
    public void anDialogCancle(int targetId) {
        finish();
    }

    @Override
    public void anDialogComfirm(int targetId, String selectPropertyName) {

    }

    @Override
    public void anDialogComfirm(int targetId) {
        if (targetId == wifiTargetId) {
            if (wifiGuardList.size() == 0) {
                showErrorMsg("您没有wifi门禁权限");
                finish();
                return;
            }
            if (!mWifiManager.isWifiEnabled()) {
                mWifiManager.setWifiEnabled(true);
            }
            showOpenDoorProgressBar(0);
            mWifiManager.startScan();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wifiOpenStream();
                }
            }, 1000);
        } else if (targetId == wifiAnewTargetId) {
            if (wifiGuardList.size() == 0) {
                showErrorMsg("您没有wifi门禁权限");
                finish();
                return;
            }
            wifiOpenStream();
        } else if (targetId == bleTargetId) {
            if (bleGuardList.size() == 0) {
                showErrorMsg("您没有蓝牙门禁权限");
                finish();
                return;
            }
            bluetoothOpenStream();
        } else if (targetId == bleAnewTargetId) {
            if (bleGuardList.size() == 0) {
                showErrorMsg("您没有蓝牙门禁权限");
                finish();
                return;
            }
            showOpenDoorProgressBar(0);
            connectBluetooth();
        }


    }

    /**
     * 注册权限
     */
    private void registerPermission() {
        // Below Android M, or when permission is already granted, the scan goes ahead directly.
        // Otherwise the result under 9001 continues to examineSwitch whether the user granted or
        // denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(OP_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            requestPermissions(new String[]{OP_LOCATION}, 9001);

        } else {
            examineSwitch();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 9001:
                examineSwitch();
                break;

        }
    }

    private void examineSwitch() {

        // Waits 100 ms when WiFi is already on, and 3000 ms after switching it on, before reading
        // scan results.
        int delayTime = 100;

        // With location services off, the user is sent to the location settings; the
        // REQUEST_OPENGPS result then continues the WiFi scan without checking again.
        if (!AppTools.isOpenGPS(getContext())) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, REQUEST_OPENGPS);

        } else {
            if (!mWifiManager.isWifiEnabled()) {
                mWifiManager.setWifiEnabled(true);
                delayTime = 3000;
            }
            showOpenDoorProgressBar(0);
            mWifiManager.startScan();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wifiOpenStream();
                }
            }, delayTime);
        }
    }


    /**
     * WIFI 匹配门禁、开门 Stream
     */
    private void wifiOpenStream() {
        LogUtils.i(TAG, "wifiOpenStream: start");
        showOpenDoorProgressBar(0);

        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }


        // 扫描结果中的门禁WIFI
        List<String> wifiList = new ArrayList<>();
        mListScanResult = mWifiManager.getScanResults();
        for (int i = 0; i < mListScanResult.size(); i++) {
            ScanResult scanResult = mListScanResult.get(i);
            if (scanResult.SSID.contains(DOOR_WIFI_SSID)) {
                wifiList.add(scanResult.SSID);
            }
        }


        if (wifiList.size() > 0) {

            List<MyLocksNewBean.GuardListBean> openList = new ArrayList<>();

            for (int j = 0; j < wifiList.size(); j++) {

                String wifiName = wifiList.get(j).toUpperCase();

                for (int i = 0; i < wifiGuardList.size(); i++) {
                    MyLocksNewBean.GuardListBean guardBean = wifiGuardList.get(i);
                    String[] guardMac = guardBean.getMac().split(":");

                    // MACs with two or fewer parts cannot give the three-octet form and are
                    // skipped.
                    if (guardMac.length <= 2)
                        continue;
                    String macOne = guardMac[guardMac.length - 2] + guardMac[guardMac.length - 1];
                    String macTwo = guardMac[guardMac.length - 3] + guardMac[guardMac.length - 2] + guardMac[guardMac.length - 1];

                    if (wifiName.contains(macOne.toUpperCase()) || wifiName.contains(macTwo.toUpperCase())) {
                        openList.add(guardBean);
                    }
                }
            }
            LogUtils.i(TAG, "openList.size(): " + openList.size());

            hideOpenDoorProgressBar(false);

            // One match opens at once, several go to the key picker, and none offers Bluetooth.
            if (openList.size() == 1) {
                openWIFIGuard(openList .get(0));
            } else if (openList.size() > 1) {
                // 提示选择门禁
                showSelectKeysPopup(openList, wifiTargetId);

            } else {
                // 弹出提示开门失败Dialog
                showSwitchMannerDialog(bleTargetId);
            }

        } else {
            // 弹出提示开门失败Dialog
            showSwitchMannerDialog(bleTargetId);
        }



        // Requests a new scan so that a retry, which reads results without scanning, sees newer
        // networks.
        mWifiManager.startScan();
    }

    @Override
    public void openWIFIGuard(MyLocksNewBean.GuardListBean guardBean) {
        if (!guardBean.isOnline()) {
            Log.e("OPEN_DOOR", "设备不在线，转蓝牙连接");
            // The Bluetooth search finds the door's device before openBLEGuard connects to it.
            // Clearing the flag makes a later failure show the failure screen instead of offering
            // WiFi.
            bluetoothOpenStream();
            isCirculationState=false;
            return;
        }

        String buildingName = guardBean.getPropertyName();
        this.guardBean = guardBean;
        selectPropertyName = "";
        if (TextUtils.isEmpty(buildingName)) {
            mPresenter.openGuard(guardBean.getIsUser()+"", guardBean, selectPropertyName);
        } else {
            String[] buildingsList = buildingName.split(",");
            if (buildingsList.length > 1) {
                showSingleChoiceDialog(Arrays.asList(buildingsList), wifiTargetId);
            } else {
                selectPropertyName = buildingsList[0];
                mPresenter.openGuard(guardBean.getIsUser()+"", guardBean, selectPropertyName);
            }
        }

    }

    @Override
    public void setwifiSelectFloor(String selectName) {
        selectPropertyName = selectName;
        mPresenter.openGuard(guardBean.getIsUser()+"", guardBean, selectPropertyName);
    }


    /**
     * 蓝牙连接Stream
     */
    private void bluetoothOpenStream() {

        LogUtils.i(TAG, "bluetoothOpenStream: start");
        mDevices = new ArrayList<>();
        if (null == mBleGattCallback)
            mBleGattCallback = new BleGattCallback();
        ClientManager.getClient().registerBluetoothStateListener(mBluetoothStateListener);

        if (!ClientManager.getClient().isBluetoothOpened()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, REQUEST_BLUETOOTH);
        } else {
            searchDevice();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_BLUETOOTH) {
            if (resultCode == Activity.RESULT_OK) {
                if (ClientManager.getClient().isBluetoothOpened()) {
                    searchDevice();
                } else {
                    back();
                }
            } else {
                back();
            }
        } else if (requestCode == REQUEST_OPENGPS) {
            int delayTime = 100;
            if (!mWifiManager.isWifiEnabled()) {
                mWifiManager.setWifiEnabled(true);
                delayTime = 3000;
            }
            showOpenDoorProgressBar(0);
            mWifiManager.startScan();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    wifiOpenStream();
                }
            }, delayTime);
        }
    }


    /**
     * One Bluetooth LE search of 1500 ms. Its progress and results arrive in mSearchResponse.
     */
    private void searchDevice() {
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(1500, 1)
                .build();
        ClientManager.getClient().search(request, mSearchResponse);
    }


    /**
     * 蓝牙状态监听
     */
    private final BluetoothStateListener mBluetoothStateListener = new BluetoothStateListener() {
        @Override
        public void onBluetoothStateChanged(boolean openOrClosed) {
            if (openOrClosed) {
                searchDevice();
            } else {
                back();
            }
        }
    };

    /**
     * 蓝牙搜索Callback
     */
    private final SearchResponse mSearchResponse = new SearchResponse() {
        @Override
        public void onSearchStarted() {
            BluetoothLog.w("MainActivity.onSearchStarted");
            showOpenDoorProgressBar(0);
            mDevices.clear();
        }

        @Override
        public void onDeviceFounded(SearchResult device) {
            if (!mDevices.contains(device)) {
                BluetoothLog.w("device mac: " + device.device.getAddress());
                BluetoothLog.w("device name: " + device.device.getName());
                mDevices.add(device);
            }
        }

        @Override
        public void onSearchStopped() {
            BluetoothLog.w("MainActivity.onSearchStopped");
            hideOpenDoorProgressBar(false);
            if (mDevices.size() > 0) {
                matchingBluetoothDoor();
            } else {
                showSwitchMannerDialog(wifiTargetId);
            }
        }


        @Override
        public void onSearchCanceled() {
            showErrorMsg("蓝牙搜索异常");
        }
    };


    /**
     * 匹配门禁
     */
    private void matchingBluetoothDoor() {
        List<MyLocksNewBean.GuardListBean> openList = new ArrayList<>();

        for (int j = 0; j < mDevices.size(); j++) {
            SearchResult bluetoothDevice = mDevices.get(j);
            String bleMac = bluetoothDevice.getAddress();


            String frtkMac = "";
            if (!TextUtils.isEmpty(bluetoothDevice.device.getName()) && (bluetoothDevice.device.getName().contains(DOOR_NAME) || bluetoothDevice.device.getName().contains(DOOR_NAME2))) {

                StringBuilder mStringBuilder = new StringBuilder();

                // A device without a scan record keeps frtkMac empty and falls to the
                // exact-address comparison.
                if (null!=bluetoothDevice.scanRecord) {
                    for (int i = 11; i < bluetoothDevice.scanRecord.length; i++) {
                        mStringBuilder.append((char) bluetoothDevice.scanRecord[i]);
                        if (i == 22)
                            break;
                    }
                    frtkMac = mStringBuilder.toString();
                    BluetoothLog.w("FRTC bleMac: " + bleMac);
                    BluetoothLog.w("FRTC frtkMac: " + frtkMac);
                }
            }

            for (int i = 0; i < bleGuardList.size(); i++) {
                MyLocksNewBean.GuardListBean guardBean = bleGuardList.get(i);
                if (!TextUtils.isEmpty(frtkMac)) {
                    if (checkDeviceMac(guardBean.getMac(), frtkMac)) {
                        guardBean.setFrtkMac(bleMac);
                        openList.add(guardBean);
                    }
                } else {
                    if (guardBean.getMac().equals(bleMac)) {
                        openList.add(guardBean);
                    }
                }
            }

        }

        BluetoothLog.w("matchingBluetoothDoor " + openList.size());

        if (openList.size() == 1) {
            openBLEGuard(openList.get(0));
        } else if (openList.size() > 1) {
            // 提示选择门禁
            showSelectKeysPopup(openList, bleTargetId);
        } else {
            // 弹出提示开门失败Dialog
            showSwitchMannerDialog(wifiTargetId);
        }


    }

    @Override
    public void openBLEGuard(MyLocksNewBean.GuardListBean guardBean) {
        if (isCirculationState && guardBean.isOnline()) {
            Log.e("OPEN_DOOR", "设备在线，转WIFI连接");
            openWIFIGuard(guardBean);
        } else {
            this.guardBean = guardBean;
            initMac = guardBean.getMac();
            door_type = guardBean.getType();
            deviceAddressCode = guardBean.getDeviceAddress();


            String buildingName = guardBean.getPropertyName();
            // BSK types connect by the key MAC and need an address code of exactly four
            // characters; otherwise a toast is shown and the screen closes. Other types connect by
            // the scanned address stored as frtkMac.
            if (door_type.equals(DOORTYPE.BSK_DOOR_1) || door_type.equals(DOORTYPE.BSK_DOOR_2)) {
                mBluetoothDevice = BluetoothUtils.getRemoteDevice(guardBean.getMac());

                if (TextUtils.isEmpty(deviceAddressCode))
                {
                    ToastUtils.showLong("当前设备的地址码或者设备密码为空，请检查CRM后台");
                    finish();
                    return;
                }

                if (deviceAddressCode.length() != 4) {
                    ToastUtils.showLong("设备地址长度有误，必须为4");
                    finish();
                    return;
                }
            } else {
                mBluetoothDevice = BluetoothUtils.getRemoteDevice(guardBean.getFrtkMac());
            }
            selectPropertyName = "";
            splitStartStr = "";
            // Example: "00" connects with no floor, while "00," splits to one entry "00", which is
            // sent as "02". A list such as "3,5" shows the floor picker, and the choice comes back
            // through setbleSelectFloor.
            if (TextUtils.isEmpty(buildingName) || buildingName.equals("00")) {
                connectBluetooth();
            } else {
                String[] buildingsList = buildingName.split(",");
                splitStartStr = guardBean.getStartControl();
                if (buildingsList.length == 1) {
                    if ("00".equals(buildingsList[0])) {
                        selectPropertyName = "02";
                    } else {
                        selectPropertyName = buildingsList[0];
                    }
                    connectBluetooth();
                } else if(buildingsList.length > 1) {
                    showSingleChoiceDialog(Arrays.asList(buildingsList), bleTargetId);
                }

            }
        }
    }

    @Override
    public void openSuperGuard(MyLocksNewBean.GuardListBean superGuardBean) {
        mPresenter.openSuperGuard(superGuardBean);
    }

    @Override
    public void setbleSelectFloor(String selectName) {
        selectPropertyName = selectName;
        connectBluetooth();
    }


    /**
     * Shared by both retry paths in BleGattCallback and reset only when MSG_CONNECT_FAIL is
     * handled. Example: three status 133 failures bring it to 3, and two disconnects then reach 5,
     * which triggers failure.
     */
    private int connectioNum = 0;// 连接失败次数

    /**
     * The command is built before connecting because it depends on the door type, floor and start
     * control that were set for this key. The old connection is closed first, and connectGatt runs
     * with autoConnect false.
     */
    public void connectBluetooth() {
        macByte = initMacByte(initMac);
        if(mBluetoothDevice == null || mBleGattCallback == null){
            showSwitchMannerDialog(bleAnewTargetId);
            return;
        }
        if (null != mBluetoothGatt) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        mBluetoothGatt = null;
        showOpenDoorProgressBar(0);
        mBluetoothGatt = mBluetoothDevice.connectGatt(this, false, mBleGattCallback);
    }

    /**
     * 重连蓝牙门禁
     */
    public void connectBluetoothAnew() {
        if(mBluetoothDevice == null || mBleGattCallback == null){
            showSwitchMannerDialog(bleAnewTargetId);
            return;
        }
        if (null != mBluetoothGatt) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        mBluetoothGatt = null;
        showOpenDoorProgressBar(0);
        mBluetoothGatt = mBluetoothDevice.connectGatt(this, false, mBleGattCallback);
    }

    /**
     * Undoes bluetoothOpenStream and connectBluetooth: stops the state listener and the search,
     * and closes any connection.
     */
    private void relaseBluetooth() {
        ClientManager.getClient().unregisterBluetoothStateListener(mBluetoothStateListener);
        if (null != mBluetoothGatt) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        mBluetoothGatt = null;
        ClientManager.getClient().stopSearch();

    }

    @Override
    protected void initEvents() {

    }


    /**
     * Runs on Bluetooth binder threads. It reads door_type, macByte, deviceAddressCode and bskByte
     * set on the UI thread before connecting, and it only reaches the UI through HandlerSendMsg.
     */
    private class BleGattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            LogUtils.i(TAG, "onConnectionStateChange: " + "newState: " + newState + "   status:  " + status);
            // A clean disconnect retries until the shared count reaches 5. A successful connect
            // goes on to service discovery. A failed status of 133 retries until the count reaches
            // 10, and any other failed status fails at once.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    connectioNum++;
                    if (connectioNum >= 5) {
                        HandlerSendMsg(MSG_CONNECT_FAIL);//1000004
                    } else {
                        HandlerSendMsg(MSG_CONNECT_ANEW);
                    }
                } else {
                    gatt.discoverServices();
                    LogUtils.i(TAG, "连接成功,正在获取设备信息");
                }
            } else {
                LogUtils.i(TAG, "连接失败:" + connectioNum);
                if (status == 133) {
                    connectioNum++;
                    if (connectioNum >= 10) {
                        HandlerSendMsg(MSG_CONNECT_FAIL);
                    } else {
                        HandlerSendMsg(MSG_CONNECT_ANEW);
                    }
                } else {
                    HandlerSendMsg(MSG_CONNECT_FAIL);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            LogUtils.i(TAG, "onServicesDiscovered: " + status);
            relaseHandler();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                LogUtils.i(TAG, "成功订阅设备");
                if (door_type.equals(DOORTYPE.FRTC_DOOR_2) || door_type.equals(DOORTYPE.FRTC_DOOR_3) || door_type.equals(DOORTYPE.FRTC_DOOR_4)) {
                    setNotication(gatt, "fff0", "fff7");
                    onWriteValue("fff0", "fff6", gatt, macByte);
                } else {
                    setNotication(gatt, "ffe0", "ffe4");
                    SendIndex = 1;
                    onWriteValue("ffe5", "ffe9", gatt, macByte);
                }

            } else {
                HandlerSendMsg(MSG_CONNECT_FAIL);
            }
        }



        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            LogUtils.i(TAG, "onCharacteristicWrite: " + "status:" + status);
            if (door_type.equals(DOORTYPE.FRTC_DOOR_2) || door_type.equals(DOORTYPE.FRTC_DOOR_3)) {
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    Log.e(TAG, "写入数据失败");
                    HandlerSendMsg(MSG_CONNECT_FAIL);
                }
            }

        }


        /**
         * SendIndex drives the four-step exchange with the BSK door types. Each notification from
         * the door triggers the next write, in this order: the initial packet from
         * connectBluetooth, then the auth bytes, the time bytes and the floor bytes. The fourth
         * notification reports success and resets the index to 1. The callback is created once and
         * reused for later connections, so each session's initial packet sets the index back to 1
         * as well.
         */
        private int SendIndex = 1;

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {

            if (door_type.equals(DOORTYPE.BSK_DOOR_1) || door_type.equals(DOORTYPE.BSK_DOOR_2)) {
                LogUtils.i(TAG, "博思凯门禁 ：onCharacteristicChanged:" + SendIndex);
                switch (SendIndex) {
                    case 1:
                        SendIndex = 2;
                        onWriteValue("ffe5", "ffe9", gatt, mPresenter.GetOpenDoorAuthBytes(deviceAddressCode));
                        break;
                    case 2:
                        SendIndex = 3;
                        onWriteValue("ffe5", "ffe9", gatt, mPresenter.GetOpenDoorTimeBytes());
                        break;
                    case 3:
                        SendIndex = 4;
                        onWriteValue("ffe5", "ffe9", gatt, mPresenter.GetOpenDoorFloorBytes(bskByte));
                        break;
                    default:
                        SendIndex = 1;
                        LogUtils.i(TAG, "onCharacteristicWrite:博思凯门禁写入 成功");

                        HandlerSendMsg(MSG_CONNECT_SUCCESS);
                        break;
                }
            } else {
                if (door_type.equals(DOORTYPE.FRTC_DOOR_2) || door_type.equals(DOORTYPE.FRTC_DOOR_3) || door_type.equals(DOORTYPE.FRTC_DOOR_4)) {
                    byte buffer[] = characteristic.getValue();
                    String response = "";
                    for (int i = 0; i < buffer.length; i++) {
                        int value = 0;
                        if (buffer[i] < 0)
                            value = 256 + buffer[i];
                        else
                            value = buffer[i];
                        response = response + Integer.toHexString(value);
                    }

                    LogUtils.i(TAG, "onCharacteristicChanged: 福锐泰克门禁 " + "response" + response);

                    if ("ef3030".equals(response)) {
                        HandlerSendMsg(MSG_CONNECT_SUCCESS);//1000003
                    } else {
                        HandlerSendMsg(MSG_CONNECT_FAIL);//1000004
                    }
                }
            }

        }


    }

    /**
     * 设备监听通知
     *
     * @param gatt
     * @param ServiceUUID
     * @param CharacteristicsUUID
     */
    private void setNotication(BluetoothGatt gatt, String ServiceUUID, String CharacteristicsUUID) {

        for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
            LogUtils.i(TAG, "Notication onWriteValue: " + "  serviceUUID: " + bluetoothGattService.getUuid().toString());
            if (bluetoothGattService.getUuid().toString().contains(ServiceUUID)) {
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                    LogUtils.i(TAG, "Notication onWriteValue: " + "  characteristicUUID: " + bluetoothGattCharacteristic.getUuid().toString());
                    if (bluetoothGattCharacteristic.getUuid().toString().contains(CharacteristicsUUID)) {
                        gatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
                        break;
                    }
                }
            }
        }

    }

    /**
     * 此方法用来写入
     */
    private void onWriteValue(String ServiceUUID, String CharacteristicsUUID, BluetoothGatt gatt, byte[] SendContent) {

        for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
            LogUtils.i(TAG, "onWriteValue: " + "  serviceUUID: " + bluetoothGattService.getUuid().toString());
            if (bluetoothGattService.getUuid().toString().contains(ServiceUUID)) {
                for (BluetoothGattCharacteristic bluetoothGattCharacteristic : bluetoothGattService.getCharacteristics()) {
                    LogUtils.i(TAG, "onWriteValue: " + "  characteristicUUID: " + bluetoothGattCharacteristic.getUuid().toString());
                    if (bluetoothGattCharacteristic.getUuid().toString().contains(CharacteristicsUUID)) {
                        bluetoothGattCharacteristic.setValue(SendContent);
                        gatt.writeCharacteristic(bluetoothGattCharacteristic);
                    }
                }
            }
        }
    }


    /**
     * 生成开门指令
     *
     * @param mac
     * @return
     */
    private byte[] initMacByte(String mac) {
        String macaddress = mac.toLowerCase().trim();
        String[] onemac = new String[6];
        if (macaddress.contains(":")) {
            onemac = macaddress.split(":");
        } else if (macaddress.contains("：")) {
            onemac = macaddress.split("：");
        } else {
            if (macaddress.length() == 12) {
                int j = 0;
                for (int i = 0; i < macaddress.length() / 2; i++) {
                    onemac[i] = macaddress.substring(j, j + 2);
                    j = j + 2;
                }
            } else {
                return null;
            }
        }
        byte[] maccode;
        if (door_type.equals(DOORTYPE.FRTC_DOOR_2) || door_type.equals(DOORTYPE.FRTC_DOOR_3)) {
            maccode = new byte[]{(byte) 0xff, (byte) 0x50, 0x00, 0x00, 0x00, 0x00, (byte) 0x9e, 0x34, 0x02, 0x01, 0x09, (byte) 0xfe};
        } else if (door_type.equals(DOORTYPE.FRTC_DOOR_4)) {
            // An 18-byte template for FRTC_DOOR_4. The octets go at positions 1 to 6 and the floor
            // bytes from position 9, so the presenter's result must be at most nine bytes.
            maccode = new byte[]{(byte) 0xff, (byte) 0x50, 0x00, 0x00, 0x00, 0x00, (byte) 0x9e, 0x08, 0x08, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, (byte) 0xfe};

            int i = 0;
            for (String value : onemac) {
                maccode[i + 1] = (byte) Integer.valueOf(value, 16).intValue();
                i++;
            }

            // 楼层数据从第9位开始写入
            bskByte = mPresenter.GetBskDoorFRTK(selectPropertyName, splitStartStr);
            for (int j = 0; j < bskByte.length; j++) {
                maccode[j + 9] = bskByte[j];
            }

            return maccode;
        } else  {
            // BSK types, and any type not named above, get a 17-byte packet. Bytes 5 to 8 come
            // from wx_rfid and bytes 9 to 14 from wx_blepwd. The last byte is the XOR of bytes 0
            // to 15, so changing any one of them changes it. bskByte is also set here for the
            // third BSK write.
            bskByte = mPresenter.GetBskDoor(selectPropertyName);

            byte[] Canal = new byte[17];

            Canal[0] = (byte) 0x10;

            Canal[1] = (byte) 0xFF;
            Canal[2] = (byte) 0xFF;
            Canal[3] = (byte) 0x00;
            Canal[4] = (byte) 0x18;

            byte[] RFIDBytes = BLETools.hexStringToBytes(AppUserWX.wx_rfid);
            Canal[5] = RFIDBytes[0];
            Canal[6] = RFIDBytes[1];
            Canal[7] = RFIDBytes[2];
            Canal[8] = RFIDBytes[3];

            byte[] PWDBytes = BLETools.hexStringToBytes(AppUserWX.wx_blepwd);
            Canal[9] = PWDBytes[0];
            Canal[10] = PWDBytes[1];
            Canal[11] = PWDBytes[2];
            Canal[12] = PWDBytes[3];
            Canal[13] = PWDBytes[4];
            Canal[14] = PWDBytes[5];

            Canal[15] = (byte) 0x00;

            Canal[16] = (byte) (Canal[0] ^ Canal[1] ^ Canal[2] ^ Canal[3] ^ Canal[4] ^ Canal[5] ^ Canal[6] ^ Canal[7] ^ Canal[8] ^ Canal[9] ^ Canal[10] ^ Canal[11] ^ Canal[12] ^ Canal[13] ^ Canal[14] ^ Canal[15]);


            return Canal;
        }

        // Only the FRTC_DOOR_2 and FRTC_DOOR_3 branch reaches this point, to fill its MAC octets.
        int i = 0;
        for (String value : onemac) {
            maccode[i + 1] = (byte) Integer.valueOf(value, 16).intValue();
            i++;
        }

        return maccode;
    }


    /**
     * 检查设备的蓝牙MAC地址
     *
     * @param guardMac  门禁绑定MAC地址
     * @param formerMac 设备MAC地址
     * @return
     */
    private boolean checkDeviceMac(String guardMac, String formerMac) {

        if (guardMac.contains(":")) {
            guardMac = guardMac.replace(":", "");
        } else if (guardMac.contains("：")) {
            guardMac = guardMac.replace("：", "");
        }

        if (TextUtils.isEmpty(guardMac)) {
            return false;
        }

        if (TextUtils.isEmpty(formerMac)) {
            return false;
        }


        formerMac = formerMac.toUpperCase().replace(":", "");
        guardMac = guardMac.toUpperCase();

        if (formerMac.equals(guardMac)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 显示超级开门列表
     */
    private void showSuperGuardList() {
        showSelectKeysPopup(superGuardList, superTargetId);
    }

}
