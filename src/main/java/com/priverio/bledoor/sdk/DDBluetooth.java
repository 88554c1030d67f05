/*
 * Runs a Bluetooth LE door-opening screen. It takes the lock parameters either from the launching
 * intent (click mode) or from the stored lock list (auto mode). It then asks for Bluetooth,
 * location permission and location services, scans for five seconds, connects to the matching
 * device and writes the door frames. Control runs onCreate → handleIntent → enable prompt →
 * onActivityResult → permission and location checks → startBLueScan → BleScanCallback →
 * stopScanConnect → MHandler → connectBluetooth → BleGattCallback. GATT callbacks post message
 * codes to MHandler, so the UI work and the retry decisions run on the main thread. The flags
 * isScaning, isConnecting and isSuccess, together with reConnectNum, are shared by every step, and
 * stopScanForDelayed reads them to retry, prompt for a retry or report success.
 */
package com.priverio.bledoor.sdk;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.UrlStore;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.MyLocksResponse;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.ORMUtils;
import com.dd2007.app.aijiawuye.tools.PlayerRaw;
import com.dd2007.app.aijiawuye.view.dialog.GuidePermsDialog;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 蓝牙开门界面
 */

public class DDBluetooth extends AppCompatActivity implements Animation.AnimationListener, EasyPermissions.PermissionCallbacks, View.OnClickListener {
    /**
     * 蓝牙开门，必要参数
     */
    public static final String DEVICE_ADDRESS_CODE = "设备地址码";
    /**
     * Intent extra keys. DEVICE_ADDRESS_CODE, DEVICE_PASSWORD, DOOR_TYPE, MAC, HOUSE_NAME and
     * LOCKID are read only in click mode; OPEN_TYPE is read on every launch.
     */
    public static final String DEVICE_PASSWORD = "设备密码";
    public static final String DOOR_TYPE = "door_type";
    /**
     * Request codes for startActivityForResult. REQUEST_LOCATION comes back from location
     * settings, REQUEST_CODE from app settings, and REQUEST_BLUETOOTH (below) from the enable
     * prompt. onActivityResult rescans for REQUEST_LOCATION on RESULT_OK, and for any code on
     * other results.
     */
    private static final int REQUEST_LOCATION = 1002;
    private static final int REQUEST_CODE = 1001;


    private static final String TAG = "DDBLUETOOTH";
    /**
     * Devices whose advertised name contains this text are matched against a MAC text taken from
     * bytes 11–22 of their scan record. Names containing "bledoor" are matched on the adapter
     * address instead.
     */
    private static final String DOOR_NAME = "FRTC";
    public static final String MAC = "device_mac";
    public static final String HOUSE_NAME = "house_name";
    public static final String LOCKID = "lockID";
    public static final String OPEN_TYPE = "open_type";
    private static final int REQUEST_BLUETOOTH = 1;
    @BindView(R.id.bluetooth_container)
    LinearLayout mBluetoothContainer;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.tv_bluetooth_house)
    TextView mTvBluetoothHouse;
    @BindView(R.id.tv_bluetooth_state)
    TextView mTvBluetoothState;
    @BindView(R.id.tv_bluetooth_redo)
    TextView mTvBluetoothRedo;
    @BindView(R.id.ll_bluetooth_redo)
    LinearLayout mLlBluetoothRedo;
    @BindView(R.id.rl_bottom)
    FrameLayout mRlBottom;
    /**
     * Shows the floor computed in GetBskDoor; it is set only for BSK_DOOR_2.
     */
    @BindView(R.id.tv_floor)
    TextView mTvFloor;

    /**
     * 扫描超时时间
     */
    private static final int BLUETOOTH_TIME = 5000;
    /**
     * Message codes handled by MHandler; relaseHandler removes any pending message of each code.
     * MSG_CONNECT_FAIL and MSG_RECINNNECT both restart through startScan.
     */
    private static final int MSG_STOP_SCAN = 100001;
    private static final int MSG_CONNECT = 1000002;
    private static final int MSG_CONNECT_SUCCESS = 1000003;
    private static final int MSG_CONNECT_FAIL = 1000004;
    private static final int MSG_RECINNNECT = 1000005;
    /**
     * door_type：门锁类型；openType：启动类型，点击开门或自动开门
     */
    private String door_type, openType;
    /**
     * 规定开门类型
     */
    public static class DOORTYPE {
        /**
         * door_type is compared with the first three values and openType with the last two, always
         * with equals on these strings.
         */
        public static final String FRTC_DOOR = "frtk_door";
        public static final String BSK_DOOR_1 = "bsk_door_menjin";
        public static final String BSK_DOOR_2 = "bsk_door_tikong";
        public static final String AOTU_OPEN = "open_door_byaotu";
        public static final String CLICK_OPEN = "click_open";
    }

    /**
     * Made in onCreate and set to null in onDestroy, so HandlerSendMsg becomes a no-op for GATT
     * callbacks that arrive late.
     */
    private MHandler mHandler;
    /**
     * True from startLeScan until the next stopScanForDelayed; while it is set, startBLueScan
     * returns early.
     */
    private boolean isScaning;
    /**
     * true；正在连接
     */
    private boolean isConnecting = false;
    /**
     * true：连接上蓝牙，并且发送开门指令完毕
     */
    private boolean isSuccess;
    /**
     * Used on API 23 and above to check that a location provider is enabled before scanning.
     */
    private LocationManager mLocationManager;
    /**
     * 锁的MAC地址
     */
    private String deviceMac;
    /**
     * 是否关闭当前界面
     */
    private boolean isFinishActivity;
    /**
     * 当前蓝牙设备
     */
    private BluetoothDevice mBluetoothDevice;
    /**
     * 设置当前房子的名称
     */
    private String deviceHouseName = "示例社区";
    /**
     * First frame written after service discovery, built by initMacByte for the current door_type:
     * 12 bytes for FRTC and 17 bytes for BSK. It is null when a MAC without separators is not 12
     * characters long.
     */
    private byte[] macByte;
    /**
     * connectBluetooth and relaseBluetooth disconnect and close the current connection before
     * replacing or dropping it, so at most one GATT connection is held.
     */
    private BluetoothGatt mBluetoothGatt;
    /**
     * Created once in initListenerEvents and reused for every connection.
     */
    private BleGattCallback mBleGattCallback;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Both location permissions must be held before scanning; onActivityResult checks them through
     * EasyPermissions.
     */
    private String[] perms = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Location-services prompt, built once in initSDKOAlertDialog and dismissed before each scan.
     */
    private AlertDialog mAlertDialog;

    /**
     * 设备地址码
     */
    private String deviceAddressCode;
    /**
     * 设备密码
     */
    private String devicePassword;
    /**
     * Lock id from the intent, used only for the open record.
     */
    private String lockID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.activity_bottom_hide, R.anim.activity_bottom_show);
        setContentView(R.layout.bluetooth);
        ButterKnife.bind(this);

        mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Created on the main thread, so every message posted from the scan and GATT callbacks is
        // handled on the main thread.
        mHandler = new MHandler(this);
        // getDefaultAdapter returns null on devices without Bluetooth; openBluetooth then shows
        // the unsupported message.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        handleIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // relaseBluetooth runs stopScanForDelayed, whose retry path stops at isFinishing. Pending
        // messages are removed afterwards and the handler is dropped, so later GATT callbacks post
        // nothing.
        relaseBluetooth();
        relaseHandler();
        if (deviceMap != null) {
            deviceMap.clear();
        }
        mHandler = null;
    }

    /**
     * 释放蓝牙操作
     */
    private void relaseBluetooth() {
        // Every release also settles the attempt: stopScanForDelayed shows success when isSuccess
        // is true, and otherwise rescans or asks the user to retry.
        stopScanForDelayed();
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
        }
        if (mBluetoothAdapter != null) {
            //关闭蓝牙扫描
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothGatt = null;

    }

    private void relaseHandler() {
        if (mHandler == null) return;
        if (mHandler.hasMessages(MSG_CONNECT_SUCCESS)) {
            mHandler.removeMessages(MSG_CONNECT_SUCCESS);
        }
        if (mHandler.hasMessages(MSG_RECINNNECT)) {
            mHandler.removeMessages(MSG_RECINNNECT);
        }
        if (mHandler.hasMessages(MSG_CONNECT)) {
            mHandler.removeMessages(MSG_CONNECT);
        }
        if (mHandler.hasMessages(MSG_CONNECT_FAIL)) {
            mHandler.removeMessages(MSG_CONNECT_FAIL);
        }
        if (mHandler.hasMessages(MSG_STOP_SCAN)) {
            mHandler.removeMessages(MSG_STOP_SCAN);
        }
    }

    /**
     * 停止扫描或连接
     */
    private void stopScanForDelayed() {
        if (mBluetoothAdapter != null && leScanCallback != null) {
            mBluetoothAdapter.stopLeScan(leScanCallback);
        }
        // Both flags are cleared before any retry, so the early returns in startBLueScan do not
        // block the next scan.
        isScaning = false;
        isConnecting = false;
        // No device was chosen, so the scan window closed without a match. This branch and the
        // failed-connection branch below share reConnectNum, and only when it reaches 3 do they
        // show the retry prompt instead of rescanning.
        if (mBluetoothDevice == null) {
            if (reConnectNum == 3) {
                reConnectNum = 0;
                mTvBluetoothState.setText("没有搜索到指定蓝牙设备，请点击重试");
                mTvBluetoothRedo.setText("重试");
                isConnecting = false;
            } else {
                reConnectBle();
            }
            isSuccess = false;
        } else {
            // A device was chosen but isSuccess is false, meaning the connection or a write
            // failed. An analytics failure event is logged before retrying or prompting.
            if (!isSuccess) {
                MobclickAgent.onEvent(getApplicationContext(), "openblue_fail");
                if (reConnectNum == 3) {
                    reConnectNum = 0;
                    mTvBluetoothState.setText("蓝牙连接失败，请点击重试");
                    mTvBluetoothRedo.setText("重试");
                    isConnecting = false;
                } else {
                    reConnectBle();
                }
            } else {
                // Reached through connectBluetoothSuccess after it sets isSuccess. Resetting the
                // counter gives a later manual retry three fresh automatic rescans.
                reConnectNum = 0;
                MobclickAgent.onEvent(getApplicationContext(), "openblue_success");
                mTvBluetoothState.setText("蓝牙开锁成功，未开请重试");
                mTvBluetoothRedo.setText("重试");
            }
        }
    }

    /**
     * 3次重连 当前操作失败
     */
    private int reConnectNum = 0;

    private void reConnectBle() {
        // Counts automatic retries. The initial attempt plus three retries run before the "retry"
        // prompt, and the counter goes back to 0 there or on success. A closing screen retries
        // no more.
        if (isFinishing()) return;
        reConnectNum++;
        mTvBluetoothState.setText("蓝牙操作失败，正在重新连接");
        // startScan goes back through the Bluetooth enable prompt, so the rescan itself starts in
        // onActivityResult.
        startScan();

    }

    /**
     * 请求开启蓝牙，结果在 onActivityResult 中继续扫描
     */
    private void startScan() {
        // Every result code leads on to the permission or location checks in onActivityResult.
        // This makes it the restart point for automatic retries, MSG_RECINNNECT and the retry
        // button.
        Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        startActivityForResult(enabler, REQUEST_BLUETOOTH);

    }

    /**
     * Locks loaded in auto mode; BleScanCallback checks a scanned device against the entries in
     * list order.
     */
    private List<MyLocksResponse.DataBean> userLockList;

    private void handleIntent(Intent intent) {
        // A missing intent or open type throws instead of showing an error.
        if (intent == null) throw new NullPointerException("get intent is null");
        openType = intent.getStringExtra(OPEN_TYPE);
        if (TextUtils.isEmpty(openType))
            throw new NullPointerException("start Ble OPenType is null");
        AnimTopShow(mBluetoothContainer);
        AnimBottomShow(mRlBottom);
        // Auto mode only checks that locks exist; door_type and the lock parameters are filled in
        // later, when a scanned device matches. Click mode reads them from the intent up front.
        if (openType.equals(DOORTYPE.AOTU_OPEN)) {
            openDoorByAotu();
        } else if (openType.equals(DOORTYPE.CLICK_OPEN)) {
            openDoorByClick(intent);
        }

        // Runs after the setup of either mode and starts the enable → permission → location → scan
        // chain.
        openBluetooth(mBluetoothAdapter);
    }

    //顶部窗口"显示"动画
    private void AnimTopShow(View view) {
        // Any running animation is cleared first so show and dismiss do not overlap. Fill-after
        // keeps the end frame, and this activity, as the listener, toggles visibility in
        // onAnimationEnd.
        if (view.getAnimation() != null) view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.layout_top_show);
        anim.setAnimationListener(this);
        anim.setFillAfter(true);
        anim.setDuration(350L);
        view.setAnimation(anim);
    }

    //底部门禁"显示"动画
    private void AnimBottomShow(View view) {
        if (view.getAnimation() != null) view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.layout_bottom_show);
        anim.setAnimationListener(this);
        anim.setFillAfter(true);
        anim.setDuration(500L);
        view.setAnimation(anim);
    }

    private void openBluetooth(BluetoothAdapter bluetoothAdapter) {
        // A null adapter means no Bluetooth: the retry row is hidden and nothing else starts.
        if (bluetoothAdapter == null) {
            ToastUtils.showShort("当前设备不支持蓝牙");
            mTvBluetoothState.setText("当前设备不支持蓝牙");
            mLlBluetoothRedo.setVisibility(View.GONE);
        } else {
            mTvBluetoothState.setText("蓝牙未开启...");
            // The enable prompt is launched whether or not Bluetooth is already on; the scan goes
            // on from onActivityResult.
            Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enabler, REQUEST_BLUETOOTH);
        }
    }

    private void openDoorByAotu() {
        userLockList = ORMUtils.getUserLock();
        /**
         * 检查用户的锁列表
         */
        if (userLockList == null) {
            // A null list and an empty list both get the same toast and close the screen.
            ToastUtils.showShort("用户没有锁信息，请重新登录");
            closeActivity();
            return;
        }
        if (userLockList.isEmpty()) {
            ToastUtils.showShort("用户没有锁信息，请重新登录");
            closeActivity();
            return;
        }
    }

    private void openDoorByClick(Intent intent) {
        //门锁类型
        door_type = intent.getStringExtra(DOOR_TYPE);
        // Click mode requires door_type because initMacByte and the GATT callbacks branch on it; a
        // missing value throws.
        if (TextUtils.isEmpty(door_type)) throw new NullPointerException("need " + DOOR_TYPE);
        //设备Mac地址
        deviceMac = intent.getStringExtra(MAC);
        //设置当前房子的名称
        deviceHouseName = intent.getStringExtra(HOUSE_NAME);
        //电子锁的地址码
        deviceAddressCode = intent.getStringExtra(DEVICE_ADDRESS_CODE);
        devicePassword = intent.getStringExtra(DEVICE_PASSWORD);
        lockID = intent.getStringExtra(LOCKID);
        // The address code must be present and exactly four characters, because
        // GetOpenDoorAuthBytes reads it as two two-digit decimal numbers, e.g. "0312" becomes 3
        // and 12.
        if (TextUtils.isEmpty(deviceAddressCode)) {
            ToastUtils.showLong("当前设备的地址码或者设备密码为空，请检查CRM后台");
            closeActivity();
            return;
        }
        if (deviceAddressCode.length() != 4) {
            ToastUtils.showLong("设备地址长度有误，必须为4");
            closeActivity();
            return;
        }
        // Falls back to a generic title when no house name was passed.
        mTvBluetoothHouse.setText(TextUtils.isEmpty(deviceHouseName) ? "蓝牙门禁梯控" : deviceHouseName);
        if (TextUtils.isEmpty(deviceMac)) {
            ToastUtils.showLong("当前设备的MAC地址为空,不能开门");
            closeActivity();
            return;
        } else {
            // door_type is already set at this point, which initMacByte needs to pick the frame
            // layout.
            macByte = initMacByte(deviceMac);
        }
        // The open record is sent as soon as the click-mode checks pass, before any scan or
        // connection.
        saveOPenRecord(lockID);
    }

    private void saveOPenRecord(String lockID) {
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean == null) return;
        // The address text is the four names joined with no separator.
        String userHouseAddress = homeDetailBean.getHouseName() + homeDetailBean.getBuildingName() + homeDetailBean.getUnitName() + homeDetailBean.getPropertyName();
        UserBean userInfo = ORMUtils.getUserInfo();
        if (userInfo == null) return;
        if (TextUtils.isEmpty(lockID)) return;
        // The open record is sent without waiting for a reply, and its result is ignored. Nothing
        // is sent without a stored home, saved user info or a lock id.
        BaseApplication
                .getInstance()
                .getOkHttpGet()
                .url(UrlStore.Smart.DoorNew.saveOpenRecord())
                .addParams("unitId", homeDetailBean.getUnintId())
                .addParams("projectId", homeDetailBean.getHouseId())
                .addParams("propertyId", userInfo.getUserId())
                .addParams("name", userInfo.getUserName())
                .addParams("userType", "1")
                .addParams("guardId", lockID)
                .addParams("openType", "2")
                .addParams("userHouseAddress", userHouseAddress)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }

    /**
     * 开启蓝牙 / 定位设置页面返回,requestCode请求码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK from the enable prompt checks permissions first, and from location settings
        // goes straight to the location check. RESULT_OK for REQUEST_CODE does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_BLUETOOTH) {
                if (!EasyPermissions.hasPermissions(this, perms)) {
                    initPermsDialog();
                } else {
                    scanWhenLocationOn();//判断当前手机版本，是否23以上（手动开启GPS）
                }
            } else if (requestCode == REQUEST_LOCATION) {
                scanWhenLocationOn();
            }
        } else {
            // Any other result, including a declined enable prompt, still checks permissions and
            // then location, so the scan attempt goes on.
            if (!EasyPermissions.hasPermissions(this, perms)) {
                initPermsDialog();//权限弹窗
            } else {
                scanWhenLocationOn();
            }
        }
    }

    /**
     * 权限弹窗
     */
    private void initPermsDialog() {
        // Looked up by tag so repeated calls reuse one dialog fragment instead of stacking new
        // ones. The listener is attached only when a new instance is made.
        GuidePermsDialog permsDialog = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (permsDialog == null) {
            permsDialog = GuidePermsDialog.getInstance("perms_lbs", "perms_store");
            permsDialog.setCancelable(false);
            permsDialog.setListener(new GuidePermsDialog.Onclick() {
                @Override
                public void onCLickNext() {
                    // The result arrives in onRequestPermissionsResult, which EasyPermissions
                    // turns into onPermissionsGranted or onPermissionsDenied.
                    EasyPermissions.requestPermissions(DDBluetooth.this, getResources().getString(R.string.lbs_permiss), REQUEST_CODE, perms);
                }
            });
        }
        if (!permsDialog.isAdded())
            permsDialog.show(getSupportFragmentManager(), "guide_prems");
    }

    /**
     * 判断当前手机版本，是否23以上（手动开启GPS）
     */
    private void scanWhenLocationOn() {
        //如果是6.0及以上，需要判断手机上GPS是否开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, BLE scanning needs location services on. Without a
            // LocationManager this branch does nothing.
            if (mLocationManager != null) {
                if (getGPSModeIncludeNetWork() == false) {
                    initSDKOAlertDialog();
                } else {
                    // A prompt left from an earlier check is dismissed before scanning.
                    if (mAlertDialog != null) {
                        mAlertDialog.dismiss();
                    }
                    startBLueScan();
                }
            }
        } else {
            if (mAlertDialog != null) {
                mAlertDialog.dismiss();
            }
            startBLueScan();
        }
    }

    /**
     * 检查定位服务（网络或GPS）是否打开
     */
    private boolean getGPSModeIncludeNetWork() {
        // getProviders(true) lists only enabled providers; the result is true when network or gps
        // is among them. Example: a list holding only "passive" gives false.
        List<String> providerList = mLocationManager.getProviders(true);
        if (providerList.isEmpty()) return false;
        for (String provider : providerList) {
            if ("network".equals(provider) || "gps".equals(provider)) {
                return true;
            }
        }
        return false;
    }

    private void initSDKOAlertDialog() {
        // Built once and kept. Both buttons route to this activity's onClick, and the dialog
        // cannot be dismissed with back or an outside touch.
        if (mAlertDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.alert_android_26_location, null);
            view.findViewById(R.id.tv_cancle).setOnClickListener(this);
            view.findViewById(R.id.tv_open).setOnClickListener(this);
            mAlertDialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
        }
        if (!mAlertDialog.isShowing()) {
            mAlertDialog.show();
        }
    }

    /**
     * Created and cleared at each scan start, and cleared again in onDestroy.
     */
    private Map<String, BluetoothDevice> deviceMap;

    private void startBLueScan() {
        if (deviceMap == null) deviceMap = new HashMap<>();
        deviceMap.clear();
        // Callbacks are created before the early returns, so stopLeScan always has a callback even
        // when this call scans nothing.
        initListenerEvents();
        // While a scan or a connection is in progress, this call does nothing beyond clearing
        // deviceMap.
        if (isScaning) return;
        if (isConnecting) return;
        mTvBluetoothRedo.setText("扫描中");
        mTvBluetoothState.setText("蓝牙设备扫描中...");
        isConnecting = false;
        // The success flag is reset so a new scan's outcome is not read as the previous success.
        isSuccess = false;
        // The permission guide is closed once scanning actually starts.
        dismissPermisDialog();
        Log.e(TAG, "startBLueScan");
        //如果正在发现就先取消
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
        Log.e(TAG, "startBLueScan: !isScaning");
        startBluetoothScan();

    }

    private BleScanCallback leScanCallback;
    private void initListenerEvents() {
        if (leScanCallback == null) leScanCallback = new BleScanCallback();
        if (mBleGattCallback == null) mBleGattCallback = new BleGattCallback();
    }

    private void dismissPermisDialog() {
        GuidePermsDialog permsDialog = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (permsDialog != null) permsDialog.dismiss();
    }

    private void startBluetoothScan() {
        // Uses the older LeScanCallback API; results arrive in BleScanCallback.onLeScan.
        mBluetoothAdapter.startLeScan(leScanCallback);
        isScaning = true;
        if (mHandler != null) {
            // After BLUETOOTH_TIME (5000 ms), stopScanForDelayed ends the scan window whatever
            // state the attempt is in. If a device was chosen, isSuccess then decides between the
            // success text and a retry.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopScanForDelayed();
                }
            }, BLUETOOTH_TIME);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reruns the whole setup on this same instance, including the open record and
        // the enable prompt.
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.e(TAG, "onRequestPermissionsResult");
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    /**
     * 连接蓝牙操作
     */
    public void connectBluetooth() {
        // No new connection is made once the close animation has started.
        if (isFinishActivity) return;
        if (mBluetoothDevice != null && mBleGattCallback != null) {
            if (mBluetoothGatt != null) {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
            }
            mBluetoothGatt = null;
            mTvBluetoothState.setText("蓝牙设备连接中,请稍等...如果长时间未反应请点击重试");
            mTvBluetoothRedo.setText("连接中");
            //创建gatt服务
            mBluetoothGatt = mBluetoothDevice.connectGatt(this, false, mBleGattCallback);
        } else {
            // Without a chosen device or callback, this counts as a failed attempt under the same
            // three-retry rule as stopScanForDelayed.
            if (reConnectNum == 3) {
                reConnectNum = 0;
                mTvBluetoothState.setText("蓝牙设备连接失败，请点击重试");
                mTvBluetoothRedo.setText("重试");
            } else {
                reConnectBle();
            }
            Log.e(TAG, "mBluetoothDevice is null");
        }
    }


    /**
     * 连接蓝牙设备成功
     */
    private void connectBluetoothSuccess() {
        // Pending messages are removed first, and the outcome is settled 800 ms later.
        relaseHandler();
        if (mHandler != null) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isConnecting = false;
                    isScaning = false;
                    // isSuccess must be true before relaseBluetooth, because stopScanForDelayed,
                    // which runs inside it, reads the flag to show the success text instead of
                    // retrying.
                    isSuccess = true;
                    //释放蓝牙连接
                    relaseBluetooth();
                    //是否开启声音
                    boolean doorVoice = DDSP.getSettingSPBooleanValue("doorVoice");
                    // The success sound plays only when the stored doorVoice setting is true.
                    if (doorVoice) {
                        //开锁成功播放声音
                        PlayerRaw.getInstance(DDBluetooth.this, R.raw.open_door_success).playerRaw();
                    }
                }
            }, 800L);
        }
    }

    @OnClick({R.id.img_close, R.id.ll_bluetooth_redo, R.id.rl_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom:
            case R.id.img_close:
                // Close and the bottom area only start the dismiss animations. The screen closes
                // in onAnimationEnd, because isFinishActivity is set.
                AnimTopDismiss(mBluetoothContainer);
                AnimBottomDismiss(mRlBottom);
                this.isFinishActivity = true;
                break;
            case R.id.ll_bluetooth_redo:
                MobclickAgent.onEvent(getApplicationContext(), "bluetooth_reconnect");
                // The retry button takes the same startScan path as automatic retries and leaves
                // reConnectNum unchanged.
                startScan();
                break;
        }
    }

    private void AnimTopDismiss(View view) {
        if (view.getAnimation() != null) view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.layout_top_dismiss);
        anim.setAnimationListener(this);
        anim.setFillAfter(true);
        anim.setDuration(350L);
        view.setAnimation(anim);
    }

    private void AnimBottomDismiss(View view) {
        if (view.getAnimation() != null) view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.layout_bottom_dismiss);
        anim.setAnimationListener(this);
        anim.setFillAfter(true);
        anim.setDuration(500L);
        view.setAnimation(anim);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Each finished animation flips both views between VISIBLE and INVISIBLE and leaves a GONE
        // view as it is.
        if (mBluetoothContainer.getVisibility() == View.INVISIBLE) {
            mBluetoothContainer.setVisibility(View.VISIBLE);
        } else if (mBluetoothContainer.getVisibility() == View.VISIBLE) {
            mBluetoothContainer.setVisibility(View.INVISIBLE);
        }

        if (mRlBottom.getVisibility() == View.INVISIBLE) {
            mRlBottom.setVisibility(View.VISIBLE);
        } else if (mRlBottom.getVisibility() == View.VISIBLE) {
            mRlBottom.setVisibility(View.INVISIBLE);
        }
        // The close requested by a click happens here, after the dismiss animation has played.
        if (isFinishActivity) {
            closeActivity();
        }
    }

    /**
     * Back does nothing, so the screen closes only through the close button, the bottom area or a
     * failed check.
     */
    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }

    private void closeActivity() {
        // finish comes first, so releasing the GATT connection starts no retry.
        // overridePendingTransition must follow finish to set the exit animation.
        finish();
        closeBluetooth();
        overridePendingTransition(R.anim.activity_bottom_show, R.anim.activity_bottom_hide);
    }

    private void closeBluetooth() {
        Log.e(TAG, "蓝牙已关闭");
        // Pending messages go first, so nothing queued runs against the connection being released.
        relaseHandler();
        relaseBluetooth();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Compares the click-mode deviceMac with the scan-record text, ignoring case. Only the first
     * separator kind found, ':' or full-width '：', is removed. Example: "A1:B2:C3:D4:E5:F6"
     * matches "a1b2c3d4e5f6".
     */
    private boolean checkDeviceMac(String mAddress) {
        String deviceMacTemp = deviceMac;
        if (deviceMac.contains(":")) {
            deviceMacTemp = deviceMac.replace(":", "");
        } else if (deviceMac.contains("：")) {
            deviceMacTemp = deviceMac.replace("：", "");
        }
        if (TextUtils.isEmpty(deviceMacTemp)) return false;
        if (TextUtils.isEmpty(mAddress)) return false;
        return mAddress.toLowerCase().equals(deviceMacTemp.toLowerCase());
    }

    /**
     * Auto-mode form: separators are removed from the stored lock MAC, ':' is removed from the
     * scanned value, and both are compared in upper case. Example: lock "a1b2c3d4e5f6" matches
     * address "A1:B2:C3:D4:E5:F6".
     */
    private boolean checkDeviceMac(String deviceMacTemp, String mAddress) {
        if (deviceMacTemp.contains(":")) {
            deviceMacTemp = deviceMacTemp.replace(":", "");
        } else if (deviceMacTemp.contains("：")) {
            deviceMacTemp = deviceMacTemp.replace("：", "");
        }
        if (TextUtils.isEmpty(deviceMacTemp)) return false;
        if (TextUtils.isEmpty(mAddress)) return false;
        return mAddress.toUpperCase().replace(":", "").equals(deviceMacTemp.toUpperCase());
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.e(TAG, "onPermissionsGranted");
        // Once the location permissions are granted, the flow goes straight to the
        // location-services check.
        scanWhenLocationOn();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.e(TAG, "onPermissionsDenied");
        // The guide dialog is shown again. If a permission was permanently denied, app settings
        // open as well, and returning from them lands in onActivityResult.
        initPermsDialog();
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //用户选择了不在询问
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                // Cancel only dismisses the prompt, so no scan starts until another check passes.
                if (mAlertDialog != null) mAlertDialog.dismiss();
                break;
            case R.id.tv_open:
                MobclickAgent.onEvent(getApplicationContext(), "androidO");
                Intent intent = new Intent();
                // This action string opens the system location page. On RESULT_OK with
                // REQUEST_LOCATION, onActivityResult checks the providers again.
                intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                startActivityForResult(intent, REQUEST_LOCATION);
                break;
        }
    }

    /**
     * 设备扫描回调
     */
    private class BleScanCallback implements BluetoothAdapter.LeScanCallback {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            /**
             * 蓝牙名称
             */
            if (TextUtils.isEmpty(device.getName())) return;
            // Both device kinds need |rssi| <= 80: −75 passes and −85 is ignored.
            if (device.getName().contains(DOOR_NAME) && Math.abs(rssi) <= 80) {
                Log.i("qqqq", "evice.getName():  " + device.getName());
                // Collects scan-record bytes 11 through 22 as characters, 12 at most and fewer for
                // a shorter record. This text is what gets compared with the lock MAC.
                StringBuilder sb = new StringBuilder();
                if (scanRecord != null) {
                    for (int i = 11; i < scanRecord.length; i++) {
                        sb.append((char) scanRecord[i]);
                        if (i == 22) break;
                    }
                }
                // In auto-open mode the first lock in userLockList whose MAC matches wins. The
                // return after the loop keeps auto mode from falling through to the single-lock
                // match below. door_type becomes FRTC only for a matched device.
                if (openType.equals(DOORTYPE.AOTU_OPEN) && !isConnecting) {
                    for (MyLocksResponse.DataBean bean : userLockList) {
                        if (checkDeviceMac(bean.getMacAddress(), sb.toString())) {
                            door_type = DOORTYPE.FRTC_DOOR;
                            stopScanConnect(device, sb.toString(), bean);
                            return;
                        }
                    }
                    return;
                }
                Log.i("qqqq", "else" );
                // In click mode, results are ignored once a connection is under way.
                if (isConnecting) return;
                Log.e(TAG, "device is connecting----");
                if (checkDeviceMac(sb.toString())) {
                    Log.e(TAG, "found the device");
                    door_type = DOORTYPE.FRTC_DOOR;
                    stopScanConnect(device, sb.toString(), null);
                }
            } else if (device.getName().contains("bledoor") && Math.abs(rssi) <= 80) {
                if (isConnecting) return;
                if (openType.equals(DOORTYPE.AOTU_OPEN)) {
                    for (MyLocksResponse.DataBean bean : userLockList) {
                        if (checkDeviceMac(bean.getMacAddress(), device.getAddress())) {
                            // Lock type "4001" selects BSK_DOOR_2, whose floor frame carries a
                            // floor mask. Any other type selects BSK_DOOR_1, whose floor bytes
                            // stay zero.
                            door_type = "4001".equals(bean.getLockType())?DOORTYPE.BSK_DOOR_2:DOORTYPE.BSK_DOOR_1;
                            stopScanConnect(device, device.getAddress(), bean);
                            return;
                        }
                    }
                } else {
                    // Click mode needs deviceMac to equal the address exactly, including case and
                    // colons.
                    if (deviceMac.equals(device.getAddress())) {
                        stopScanConnect(device, device.getAddress(), null);
                    }
                }
            }
        }
    }

    /**
     * 停止扫描并连接设备
     */
    private void stopScanConnect(BluetoothDevice device, String macAddress, MyLocksResponse.DataBean dataBean) {
        //正在连接蓝牙设备，或已连接蓝牙设备
        mBluetoothDevice = device;
        // Set before the scan stops, so results still queued for this scan return early in every
        // branch.
        isConnecting = true;
        closeBleScan();
        if (dataBean != null) {
            // In auto mode deviceMac becomes the scanned text: scan-record characters for FRTC or
            // the colon address for bledoor. initMacByte accepts both forms.
            deviceMac = macAddress;
            // door_type was set by the caller just before this, and initMacByte below depends on
            // it.
            deviceAddressCode = dataBean.getDeviceAddress();
            devicePassword = dataBean.getDevicePassword();
            UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
            deviceHouseName = homeDetailBean.getHouseName() + homeDetailBean.getUnitName();
            mTvBluetoothHouse.setText(deviceHouseName);
            macByte = initMacByte(deviceMac);
        }

        // The connection is made on the main thread through MHandler, not from the scan callback.
        HandlerSendMsg(MSG_CONNECT);
    }

    private void closeBleScan() {
        // Stops the scan only; unlike stopScanForDelayed, it leaves the flags, counter and status
        // text untouched.
        if (mBluetoothAdapter != null && leScanCallback != null) {
            mBluetoothAdapter.stopLeScan(leScanCallback);
        }
    }

    /**
     * Holds the activity through a weak reference, so queued messages do not keep a destroyed
     * screen alive; when the reference is cleared, the message is dropped.
     */
    private static class MHandler extends Handler {
        private DDBluetooth mActivity;
        private WeakReference<Activity> mReference;

        public MHandler(Activity activity) {
            this.mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (DDBluetooth) mReference.get();
            if (mActivity == null) return;
            switch (msg.what) {
                case MSG_STOP_SCAN:
                    // MSG_STOP_SCAN comes from a failed connection. Releasing it leads into the
                    // retry decision in stopScanForDelayed.
                    mActivity.relaseBluetooth();
                    break;
                case MSG_CONNECT:
                    mActivity.connectBluetooth();
                    break;
                case MSG_CONNECT_SUCCESS:
                    mActivity.connectBluetoothSuccess();
                    break;
                case MSG_CONNECT_FAIL:
                    mActivity.startScan();
                    break;
                case MSG_RECINNNECT:
                    mActivity.startScan();
                    break;
            }


        }


    }

    /**
     * 蓝牙Gatt回调
     */
    private class BleGattCallback extends BluetoothGattCallback {

        /**
         * 连接状态改变时，回调该接口；包括连接断开、连接成功等状态
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Pending messages are removed so a message from an earlier step cannot run alongside
            // this result.
            relaseHandler();
            Log.e(TAG, "onConnectionStateChange: newState: " + newState + "   status:  " + status);
            // Status 0 is BluetoothGatt.GATT_SUCCESS. Any other status releases the connection
            // on the main thread, and the outcome and retry are decided in stopScanForDelayed.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                //连接成功，获取扫描设备信息
                gatt.discoverServices();

                Log.e(TAG, "连接成功,正在获取设备信息");
            } else {
                Log.e(TAG, "连接失败");
                HandlerSendMsg(MSG_STOP_SCAN);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log.e(TAG, "onServicesDiscovered: " + status);
            // A failed discovery posts nothing here.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "成功订阅设备");
                // door_type picks the channels. FRTC enables notify on fff0/fff7 and writes its
                // single frame to fff6. BSK enables notify on ffe0/ffe4 and writes the first of
                // its frames to ffe5/ffe9.
                if (door_type.equals(DOORTYPE.FRTC_DOOR)) {
                    setNotication(gatt, "fff0", "fff7");
                    onWriteValue("fff0", "fff6", gatt, macByte);
                } else if (door_type.equals(DOORTYPE.BSK_DOOR_1) || door_type.equals(DOORTYPE.BSK_DOOR_2)) {

                    //订阅servier 的特征值描述服
                    setNotication(gatt, "ffe0", "ffe4");
                    //首次写入
                    SendIndex = 1;
                    onWriteValue("ffe5", "ffe9", gatt, macByte);
                }
            }
        }

        /**
         * 当终端执行 写入数据操作完成时 回调该接口
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log.e(TAG, "onCharacteristicWrite: status:" + status);
            relaseHandler();
            // Only FRTC finishes on write completion: success posts MSG_CONNECT_SUCCESS, and
            // failure restarts through MSG_RECINNNECT. For BSK, the next step waits for
            // onCharacteristicChanged.
            if (door_type.equals(DOORTYPE.FRTC_DOOR)) {
                if (status == BluetoothGatt.GATT_SUCCESS) {// 写入数据成功
                    Log.e(TAG, "onCharacteristicWrite: 成功");
                    HandlerSendMsg(MSG_CONNECT_SUCCESS);
                } else {
                    Log.e(TAG, "写入数据失败");
                    HandlerSendMsg(MSG_RECINNNECT);
                }
            } else {
                Log.e(TAG, "onCharacteristicWrite: status:" + "写入数据失败");
            }

        }

        /**
         * 设备通知特征值变化时 回调该接口，按步骤写入下一条指令
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Every notification clears pending messages before taking the next step.
            relaseHandler();
            if (door_type.equals(DOORTYPE.BSK_DOOR_1) || door_type.equals(DOORTYPE.BSK_DOOR_2)) {
                Log.e(TAG, "博思凯门禁 ：onCharacteristicWrite");
                // Four-step exchange after the first frame: a reply moves 1→2 (auth frame), 2→3
                // (time frame), 3→4 (floor frame), and the fourth reply reports success. The
                // final step and each session's first frame return SendIndex to 1. Each
                // write waits for a reply because Android runs one GATT operation at a time.
                switch (SendIndex) {
                    case 1:
                        SendIndex = 2;
                        onWriteValue("ffe5", "ffe9", gatt, GetOpenDoorAuthBytes());//下一次写入操作
                        break;
                    case 2:
                        SendIndex = 3;
                        onWriteValue("ffe5", "ffe9", gatt, GetOpenDoorTimeBytes());//下一次写入操作
                        break;
                    case 3:
                        SendIndex = 4;
                        onWriteValue("ffe5", "ffe9", gatt, GetOpenDoorFloorBytes());//下一次写入操作
                        break;
                    default:
                        SendIndex = 1;
                        Log.e(TAG, "onCharacteristicWrite:博思凯门禁写入 成功");
                        HandlerSendMsg(MSG_CONNECT_SUCCESS);
                        break;

                }
            } else {
                // FRTC notifications are only logged.
                Log.e(TAG, "onCharacteristicChanged: 福锐泰克门禁");
            }

        }
    }

    /**
     * Splits the MAC text into six two-character hex parts, then builds the first frame for
     * door_type. The input is lower-cased and trimmed and split on ':' or '：'; without separators
     * it must be 12 characters, e.g. "a1b2c3d4e5f6" → a1, b2, c3, d4, e5, f6. Any other length
     * returns null.
     */
    private byte[] initMacByte(String macAddress) {
        String[] split = null;
        macAddress = macAddress.toLowerCase().trim();
        if (macAddress.contains(":")) {
            split = macAddress.split(":");
        } else if (macAddress.contains("：")) {
            split = macAddress.split("：");
        } else {
            if (macAddress.length() != 12) return null;
            split = new String[macAddress.length() / 2];
            int start = 0;
            int end = 2;
            for (int j = 0; j < split.length; j++) {
                split[j] = macAddress.substring(start, end);
                start = end;
                end += 2;
            }
        }
        // FRTC frame: a 12-byte template in which bytes 1 to 6 are replaced by the MAC parts
        // parsed as hex, e.g. part "a1" → mac_tmp[1] = 0xA1. The other bytes keep their template
        // values.
        if (door_type.equals(DOORTYPE.FRTC_DOOR)) {
            byte[] mac_tmp = {(byte) 0XFF, (byte) 0X50, 0X00, 0X00, 0X00, 0X00, (byte) 0X9E, 0X34, 0X02, 0X01, 0X09, (byte) 0XFE};
            int a = 0;
            for (String s : split) {
                mac_tmp[++a] = (byte) Integer.valueOf(s, 16).intValue();
            }
            return mac_tmp;
        } else if (door_type.equals(DOORTYPE.BSK_DOOR_1) || door_type.equals(DOORTYPE.BSK_DOOR_2)) {
            /**
             * 博思凯门禁
             */
            Log.e("qqqqqqqq", door_type);
            // GetBskDoor runs here so that bskByte and the floor label are ready before the floor
            // frame is written later.
            bskByte = GetBskDoor();
            // BSK first frame, 17 bytes: bytes 5–8 come from AppUserWX.wx_rfid, bytes 9–14 from
            // AppUserWX.wx_blepwd, byte 15 stays 0 and byte 16 is the checksum. It takes no bytes
            // from the MAC.
            byte[] bsk_mac = {0X10, (byte) 0XFF, (byte) 0XFF, 0X00, 0X18, 0X00, 0X00, 0X00, 0X00, 0X00, 0X00, 0X00, 0X00, 0X00, 0X00, 0X00, 0X00};
            byte[] user_rfid = BLETools.hexStringToBytes(AppUserWX.wx_rfid);
            byte[] device_blepwd = BLETools.hexStringToBytes(AppUserWX.wx_blepwd);
            bsk_mac[5] = user_rfid[0];
            bsk_mac[6] = user_rfid[1];
            bsk_mac[7] = user_rfid[2];
            bsk_mac[8] = user_rfid[3];

            bsk_mac[9] = device_blepwd[0];
            bsk_mac[10] = device_blepwd[1];
            bsk_mac[11] = device_blepwd[2];
            bsk_mac[12] = device_blepwd[3];
            bsk_mac[13] = device_blepwd[4];
            bsk_mac[14] = device_blepwd[5];

            //校验码：前16字节异或
            int a = bsk_mac[0] ^ bsk_mac[1];
            // The XOR is built in two partial sums, but the result equals XORing bytes 0–15 at
            // once, so the XOR of all 17 bytes comes out zero.
            int b = bsk_mac[2] ^ a ^ bsk_mac[3] ^ bsk_mac[4] ^ bsk_mac[5] ^ bsk_mac[6] ^ bsk_mac[7];
            bsk_mac[16] = (byte) (b ^ bsk_mac[8] ^ bsk_mac[9] ^ bsk_mac[10] ^ bsk_mac[11] ^ bsk_mac[12] ^ bsk_mac[13] ^ bsk_mac[14] ^ bsk_mac[15]);
            return bsk_mac;
        }
        // Any other door_type gets an empty frame.
        return new byte[0];
    }

    /**
     * Messages are sent only while the handler exists, so callbacks arriving after onDestroy are
     * dropped.
     */
    private void HandlerSendMsg(int what) {
        if (mHandler != null) {
            mHandler.sendEmptyMessage(what);
        }
    }

    /**
     * Step counter for the BSK exchange, read and advanced in onCharacteristicChanged.
     */
    private int SendIndex = 1;
    /**
     * Eight-byte floor mask for the floor frame; all zeros until GetBskDoor sets it.
     */
    private byte[] bskByte = new byte[8];

    /**
     * 博思凯门禁开门，TimeBytes
     */

    public byte[] GetOpenDoorTimeBytes() {
        // Third BSK frame, 15 bytes: bytes 5–8 from AppUserWX.startTime, bytes 9–12 from
        // AppUserWX.stopTime, byte 13 zero and byte 14 the XOR of bytes 0–13. The template already
        // holds 0x20 at byte 4.
        byte[] bsk_mac = {0x0e, (byte) 0xff, (byte) 0xff, 0x00, 0x20, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        //控制码(0x20)
        bsk_mac[4] = 0x20;
        //起始时间
        bsk_mac[5] = AppUserWX.startTime[0];
        bsk_mac[6] = AppUserWX.startTime[1];
        bsk_mac[7] = AppUserWX.startTime[2];
        bsk_mac[8] = AppUserWX.startTime[3];
        //结束时间
        bsk_mac[9] = AppUserWX.stopTime[0];
        bsk_mac[10] = AppUserWX.stopTime[1];
        bsk_mac[11] = AppUserWX.stopTime[2];
        bsk_mac[12] = AppUserWX.stopTime[3];
        //校验码
        bsk_mac[14] = (byte) (bsk_mac[0] ^ bsk_mac[1] ^ bsk_mac[2] ^ bsk_mac[3] ^ bsk_mac[4] ^ bsk_mac[5] ^ bsk_mac[6] ^ bsk_mac[7] ^ bsk_mac[8] ^ bsk_mac[9] ^ bsk_mac[10] ^ bsk_mac[11] ^ bsk_mac[12] ^ bsk_mac[13]);
        return bsk_mac;
    }

    /**
     * 梯口机开门
     */
    public byte[] GetOpenDoorFloorBytes() {
        // Fourth and last BSK frame: the eight bytes of bskByte go into bytes 5–12, and byte 14 is
        // the XOR of bytes 0–13. For BSK_DOOR_1 the mask is all zeros.
        byte[] bsk_mac = {0x0e, (byte) 0xff, (byte) 0xff, 0x00, 0x22, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
        //梯口机控制码
        bsk_mac[4] = 0x22;
        bsk_mac[5] = bskByte[0];
        bsk_mac[6] = bskByte[1];
        bsk_mac[7] = bskByte[2];
        bsk_mac[8] = bskByte[3];
        bsk_mac[9] = bskByte[4];
        bsk_mac[10] = bskByte[5];
        bsk_mac[11] = bskByte[6];
        bsk_mac[12] = bskByte[7];
        bsk_mac[13] = (byte) 0x00;
        //校验码
        bsk_mac[14] = (byte) (bsk_mac[0] ^ bsk_mac[1] ^ bsk_mac[2] ^ bsk_mac[3] ^ bsk_mac[4] ^ bsk_mac[5] ^ bsk_mac[6] ^ bsk_mac[7] ^ bsk_mac[8] ^ bsk_mac[9] ^ bsk_mac[10] ^ bsk_mac[11] ^ bsk_mac[12] ^ bsk_mac[13]);
        return bsk_mac;
    }

    public byte[] GetOpenDoorAuthBytes() {
        // Integer.valueOf reads each half in base 10, e.g. "1234" → 12 and 34 (0x22). A code
        // shorter than four characters, or one holding non-digits, throws.
        byte[] mPassword = {Integer.valueOf(deviceAddressCode.substring(0, 2)).byteValue(), Integer.valueOf(deviceAddressCode.substring(2, 4)).byteValue()};
        // Second BSK frame, 11 bytes: AppUserWX.cell01's two bytes at 5–6, the address-code bytes
        // at 7–8, byte 9 zero and byte 10 the XOR of bytes 0–9.
        byte[] mAuthState = {0x0a,
                (byte) 0xff, (byte) 0xff, 0x00,
                0x19,//凭证写入控制码
                AppUserWX.cell01[0], AppUserWX.cell01[1],
                mPassword[0], mPassword[1],
                0x00, 0x00};
        //校验码：前10字节异或
        byte a = (byte) (mAuthState[0] ^ mAuthState[1] ^ mAuthState[2] ^ mAuthState[3] ^ mAuthState[4] ^ mAuthState[5] ^ mAuthState[6] ^ mAuthState[7] ^ mAuthState[8] ^ mAuthState[9]);
        mAuthState[10] = a;
        return mAuthState;
    }

    /**
     * Only BSK_DOOR_2 with a stored home gets a floor mask, taken from the property name. Example:
     * "1203" → floor 12 → byte 6 = 0x08, with the label showing "12 楼". Every other case gets
     * eight zero bytes.
     */
    private byte[] GetBskDoor() {
        UserHomeBean.DataBean homeDetailBean = BaseApplication.getHomeDetailBean();
        if (homeDetailBean != null) {
            if (door_type.equals(DOORTYPE.BSK_DOOR_2)) {
                int floor = checkFloor(homeDetailBean.getPropertyName());
                mTvFloor.setText(floor + " 楼");
                return initFloorByte(floor);
            }
        }
        return new byte[]{0x00, 0x00, 0x00, 0x00, 0, 0, 0, 0};
    }

    /**
     * 0-64层楼.返回 byte[]
     *
     * @param floor 楼
     */
    private static byte[] initFloorByte(int floor) {
        // Floor n sets bit (n-1)%8 in byte 7-(n-1)/8, counting from the last byte. Example: 1 →
        // b[7]=0x01, 8 → b[7]=0x80, 10 → b[6]=0x02, 64 → b[0]=0x80. Floors outside 1 to 64 return
        // all zeros.
        byte[] b = {0, 0, 0, 0, 0, 0, 0, 0};
        if (floor > 64 || floor < 1) return b;
        int i = floor % 8;
        if (i == 0) {
            b[b.length - (floor / 8)] = (byte) getByte(b.length);
        } else if (i != 0) {
            b[b.length - 1 - (floor / 8)] = (byte) getByte(floor % b.length);
        }
        return b;
    }

    /**
     * Bit mask for a 1-based bit number: 1 → 0x01, 4 → 0x08, 8 → 0x80, which the caller's byte
     * cast holds as −128.
     */
    private static int getByte(int index) {
        return 1 << (index - 1);
    }

    /**
     * 检查楼层数
     */
    private static int checkFloor(String name) {
        int floor = 0;
        // Picks the floor by the length of the property name. Four characters use the first two
        // ("1203" → 12), three use the first one ("502" → 5), one or two are parsed whole ("7" →
        // 7), and any other length gives floor 1. Non-digits throw NumberFormatException.
        switch (name.length()) {
            case 4:
                floor = Integer.parseInt(name.substring(0, 2));
                break;
            case 3:
                floor = Integer.parseInt(name.substring(0, 1));
                break;
            case 2:
            case 1:
                floor = Integer.parseInt(name);
                break;
            default:
                floor = 1;
                break;
        }
        return floor;
    }

    /**
     * 注册蓝牙通知事件
     */
    private void setNotication(BluetoothGatt mGatt, String SERVICE_ID, String NOTIFY_CHARACTERISTIC) {
        // Services and characteristics are matched by substring of their UUID text, which
        // UUID.toString gives in lower case, so the short ids passed in must be lower case. In
        // each matching service only the first matching characteristic is enabled.
        List<BluetoothGattService> bluetoothGattServices = mGatt.getServices();
        for (BluetoothGattService service : bluetoothGattServices) {
            Log.e(TAG, "onWriteValue:   serviceUUID: " + service.getUuid().toString());
            if (service.getUuid().toString().contains(SERVICE_ID)) {
                //获取发送数据通道
                List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : bluetoothGattCharacteristics) {
                    Log.e(TAG, "onWriteValue:   characteristicUUID: " + characteristic.getUuid().toString());
                    if (characteristic.getUuid().toString().contains(NOTIFY_CHARACTERISTIC)) {
                        //notify模式
                        mGatt.setCharacteristicNotification(characteristic, true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 写入数据
     * 注意:  SERVICE_ID   蓝牙设备的ServiceUUID（注意区分大小写）
     * characteristicUUID   对应写的特征值（注意区分大小写）
     */
    private void onWriteValue(String SERVICE_ID, String characteristicUUID, BluetoothGatt mGatt, byte[] data) {
        // Uses the same lookup as setNotication but writes the data to every characteristic whose
        // UUID contains the id. Write results arrive in onCharacteristicWrite and device replies
        // in onCharacteristicChanged.
        List<BluetoothGattService> bluetoothGattServices = mGatt.getServices();
        for (BluetoothGattService service : bluetoothGattServices) {
            Log.e(TAG, "onWriteValue:   serviceUUID: " + service.getUuid().toString());
            if (service.getUuid().toString().contains(SERVICE_ID)) {
                //获取发送数据通道
                List<BluetoothGattCharacteristic> bluetoothGattCharacteristics = service.getCharacteristics();
                for (BluetoothGattCharacteristic characteristic : bluetoothGattCharacteristics) {
                    Log.e(TAG, "onWriteValue:   characteristicUUID: " + characteristic.getUuid().toString());
                    if (characteristic.getUuid().toString().contains(characteristicUUID)) {
                        //准备写入字节数据
                        characteristic.setValue(data);
                        //请求写入特征值
                        mGatt.writeCharacteristic(characteristic);
                    }
                }
            }
        }

    }

    /**
     * 根据信号强度估算距离
     */
    public static class RssiUtil {
        private static final double A_Value = 50.0;
        private static final double n_Value = 2.5;

        /**
         * Returns 10 raised to (|rssi| − 50) / 25. Examples: −50 → 1.0, −75 → 10.0, −100 → 100.0.
         */
        public static double getDistance(int rssi) {
            return Math.pow(10.0, (Math.abs(rssi) - A_Value) / (10 * n_Value));
        }
    }

}
