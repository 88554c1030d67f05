/*
 * Runs a two-dimensional code scanner and takes decoded text either from the camera or from one
 * gallery picture. It routes that text to one of several flows: an 'AddMember:' code, chair,
 * parking, card-binding, fee and charging codes. Camera and storage permissions gate startScan,
 * where a guide dialog asks for them and a permanent denial opens app settings. Gallery pictures
 * are decoded on a worker thread, and the text returns through a static weak-reference Handler to
 * onScanQRCodeSuccess on the main thread. Presenter results come back through the ScanContact.View
 * callbacks, several of which end by finishing the activity.
 */
package com.dd2007.app.aijiawuye.MVP.activity.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dd2007.app.aijiawuye.MVP.activity.WebWYH5.WebWYActivity;
import com.dd2007.app.aijiawuye.MVP.activity.housingCertification.affirm_member.AffirmMemberActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.car.tempPayNew.TempPayNewActivity;
import com.dd2007.app.aijiawuye.MVP.activity.smart.smartRechargeNew.recharge_home.RechargeHomeNewActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.RechargeSocketInfo;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartChairResponseBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeCardInfoBean;
import com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew.RechargeSocketBean;
import com.dd2007.app.aijiawuye.tools.DDSP;
import com.dd2007.app.aijiawuye.tools.PlayerRaw;
import com.dd2007.app.aijiawuye.view.dialog.GuidePermsDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ScanActivity extends BaseActivity<ScanContact.View, ScanPresenter> implements QRCodeView.Delegate, ScanContact.View, EasyPermissions.PermissionCallbacks, GuidePermsDialog.Onclick {
    @BindView(R.id.zxingview)
    ZXingView mQRCodeView;
    @BindView(R.id.img_light)
    ImageView mImgLight;
    public static final String RECHARGE = "recharge";//电动车充电
    public static final String CHAIR = "chair";//按摩椅
    public static final String SCAN_TYPE = "scan_type";
    public static final String TYPE_YKT = "ykt";
    public static final String TEMP_PAY = "temp_pay";
    /**
     * Expected code kind, taken from the SCAN_TYPE extra; when null or empty every kind is
     * accepted, otherwise chair, parking, card and charging codes of another kind are rejected
     * with a message.
     */
    public String scanType = "";

    /**
     * Set to MASSAGE when a chair code is accepted.
     */
    private int ErCodeType;    //二维码区分类型到时候拿去判段  1003为按摩二维码
    public static final int MASSAGE = 1003;
    private String codeId;
    /**
     * Holds the id delivered by setClubId; it is passed as CLUB_ID when the charging screen is
     * opened.
     */
    private String cardId; //会所ID
    /**
     * Flashlight state flipped by the light button: 0 means off, 1 means on.
     */
    private int light_state = 0;
    /**
     * Returned to the caller as the card_bind extra by onBackPressed; it becomes true only after a
     * successful binding.
     */
    private boolean bindCardStatus = false;//绑卡成功标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setView(R.layout.activity_scan);
        // mHandler is static and shared by every instance, so it is replaced only when it is
        // missing or points at another activity.
        if (mHandler == null || mHandler.mReference.get() != this) {
            mHandler = new MHandler(this);
        }
        // May be null when the extra is absent; every check on it uses TextUtils, which treats
        // null as empty.
        scanType = getIntent().getStringExtra(SCAN_TYPE);
        startScan();
    }

    @NonNull
    @Override
    protected ScanPresenter createPresenter() {
        return new ScanPresenter(ClassName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgressBar();
        mQRCodeView.onDestroy();
        // Interrupting only requests a stop, and the decode may still finish; MRunnable therefore
        // checks mHandler before posting.
        if (mThread != null) {
            mThread.interrupt();
        }
        mThread = null;
        // The shared handler is cleared only when it still belongs to this instance, so destroying
        // an older activity leaves a newer one's handler in place; once it is null, a running
        // decode drops its result.
        if (mHandler!=null && mHandler.mReference.get() == this){
            mHandler.removeMessages(THREAD_ON_UI);
            mHandler = null;
        }
    }

    @Override
    protected void initViews() {
        hideTopBar(true);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts detection each time the activity returns to the front, including after a result
        // handler called stopSpot.
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Detection is stopped before any handling so the same code is not reported again while it
        // is processed; the progress bar hidden here is the one shown for gallery decoding.
        PlayerRaw.getInstance(this, R.raw.qrcode_completed).playerRaw();
        mQRCodeView.stopSpot();//关闭二维码扫描
        vibrate();
        hideProgressBar();
        //扫一扫钱在此解析
        if (!TextUtils.isEmpty(result)) {
            // Member codes are 'AddMember:' followed by comma-separated fields, the second being a
            // creation time in epoch milliseconds.
            if (result.startsWith("AddMember:")) {
                // 10 is the length of 'AddMember:', so 'AddMember:abc,123' leaves ewm as
                // 'abc,123'.
                String ewm = result.substring(10, result.length());
                String[] split = ewm.split(",");
                long time;
                try {
                    time = Long.valueOf(split[1]);
                } catch (RuntimeException e) {
                    mQRCodeView.startSpot();
                    ToastUtils.showShort("请选择正确的二维码");
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                // Age in whole minutes: a code made 40 minutes ago gives 2,400,000 / 1000 / 60 =
                // 40, which is over 30 and rejected, while exactly 30 still passes.
                int s = (int) ((currentTimeMillis - time) / 1000 / 60);
                if (s > 30) {
                    showMsg("二维码已失效");
                    return;
                } else {
                    Bundle bundle = new Bundle();
                    // The whole text after the prefix, time field included, goes to
                    // AffirmMemberActivity as ewm_data.
                    bundle.putString("ewm_data", ewm);
                    startActivity(AffirmMemberActivity.class, bundle);
                    finish();
                }
            } else {
                // Any other text is read as a URI: a type parameter picks the flow, codeId alone
                // means a charging code, and neither means the code is rejected.
                Uri uri = Uri.parse(result);
                codeId = uri.getQueryParameter("codeId");
                String type = uri.getQueryParameter("type");

                //1. 无type  只有codeId,默认为充电二维码
                //2. 有codeId 无type,为充电二维码
                //3. 有type codeId, 停车二维码和按摩二维码

                if (!TextUtils.isEmpty(type)) {
                    // Trimmed so spaces around the parameter value still match the constants.
                    type = type.trim();
                    if (CHAIR.equals(type)) {//按摩椅--区域二维码
                        // Each typed branch except fee runs only when scanType is empty or names
                        // the same kind; a mismatch shows an error instead.
                        if (TextUtils.isEmpty(scanType) || TextUtils.equals(CHAIR, scanType)) {
                            ErCodeType = MASSAGE;
                            mPresenter.getSmartChairScanInfo(codeId);
                        } else {
                            showErrorMsg("请选择按摩椅二维码");
                        }

                    } else if ("prepay".equals(type) || "outpark".equals(type)) {
                        // prepay and outpark both open the parking payment screen, with the type
                        // passed on as payType.
                        if (TextUtils.isEmpty(scanType) || TextUtils.equals(TEMP_PAY, scanType)) {
                            startTempPayActivity(codeId, type);
                        } else {
                            showErrorMsg("请选择停车二维码");
                        }
                    } else if (TYPE_YKT.equals(type)) {
                        if (TextUtils.isEmpty(scanType) || TextUtils.equals(TYPE_YKT, scanType)) {
                            // The binding outcome comes back in showBindingCardResult.
                            mPresenter.bindingCard(codeId);
                        } else {
                            showErrorMsg("请选择一卡通二维码");
                        }
                    } else if ("fee".equals(type)) {
                        // fee codes ignore scanType and open the full scanned URL in the web view.
                        startWebFee(result);
                    } else {
                        // Unknown type: detection restarts so another code can be scanned.
                        mQRCodeView.startSpot();
                        ToastUtils.showShort("请选择正确的二维码");
                    }

                } else if (!TextUtils.isEmpty(codeId)) {
                    //扫码成功之后去获取houseId和clubID
                    if (TextUtils.isEmpty(scanType) || TextUtils.equals(RECHARGE, scanType)) {
                        mPresenter.queryHouseIdByCodeId(codeId);
                    } else {
                        showErrorMsg("请选择充电二维码");
                    }
                } else {
                    mQRCodeView.startSpot();
                    ToastUtils.showShort("请选择正确的二维码");
                }
            }
        } else {
            // Null or empty text, as from a gallery picture that decodes to nothing, restarts
            // detection.
            mQRCodeView.startSpot();
            ToastUtils.showShort("该图片未包含二维码");
        }
    }

    @SuppressLint("MissingPermission")
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 100 ms; the annotation above silences the lint warning about a missing
        // permission check.
        vibrator.vibrate(100);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        showMsg(R.string.error_open_camera_error);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera runs from onStart to onStop, so it is released whenever the activity is not
        // visible.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @OnClick({R.id.ll_light, R.id.ll_photo_select, R.id.ll_finish})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_finish:
                // 关闭扫描界面
                finish();
                break;
            case R.id.ll_photo_select:  //相册
                // Opens the gallery for exactly one image, with minimum and maximum both 1, no
                // camera entry and no preview; the choice returns to onActivityResult under
                // CHOOSE_REQUEST.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCamera(false)
                        .maxSelectNum(1)//设置最大选择图片数目
                        .minSelectNum(1)//设置最小选择图片数目
                        .imageSpanCount(4)//每行显示个数
                        .previewImage(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.ll_light:
                if (mQRCodeView == null) {
                    break;
                }
                // light_state decides whether to open or close the flashlight, and the icon is
                // switched to match.
                if (light_state == 0) {
                    mQRCodeView.openFlashlight();
                    light_state = 1;
                    mImgLight.setImageResource(R.mipmap.light_on);
                } else {
                    mQRCodeView.closeFlashlight();
                    light_state = 0;
                    mImgLight.setImageResource(R.mipmap.light_off);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://相册选中
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A null or empty selection leaves the scanner as it was.
                    if (selectList == null) {
                        return;
                    }
                    if (!selectList.isEmpty()) {
                        // Only the first picture is used; it is decoded on a new thread to keep
                        // the main thread free, and the progress bar stays up until
                        // onScanQRCodeSuccess hides it.
                        String photoPath = selectList.get(0).getPath();
                        showProgressBar();
                        mThread = new Thread(new MRunnable(photoPath));
                        mThread.start();
                    }
                    break;
            }
        } else if (requestCode == 2000) {
            // Request code 2000 with a non-OK result is the return from the app settings screen
            // opened in onPermissionsDenied; startScan checks the permissions again.
            startScan();
        }
    }

    /**
     * Static so it holds no implicit reference to the activity; it reaches the activity through a
     * weak reference and drops messages once that is gone. It is built in onCreate on the main
     * thread, so its messages are handled there.
     */
    private static class MHandler extends Handler {
        public WeakReference<Activity> mReference;
        private ScanActivity mActivity;

        public MHandler(Activity reference) {
            mReference = new WeakReference<>(reference);
        }

        @Override
        public void handleMessage(Message msg) {
            mActivity = (ScanActivity) mReference.get();
            if (mActivity == null) {
                return;
            }
            // The SCAN_PATH entry carries decoded text, not a file path, and goes through the same
            // handling as a camera result.
            if (msg.what == THREAD_ON_UI) {
                Bundle data = msg.getData();
                String pathResult = data.getString("SCAN_PATH");
                mActivity.getThreadUIQRCODE(pathResult);

            }
        }
    }

    private Thread mThread;

    /**
     * Static worker that decodes one image file synchronously off the main thread and posts the
     * text, which may be null, as a THREAD_ON_UI message.
     */
    private static class MRunnable implements Runnable {
        private String path;

        public MRunnable(String photoPath) {
            path = photoPath;
        }

        @Override
        public void run() {
            String result = QRCodeDecoder.syncDecodeQRCode(path);
            Message msg = new Message();
            msg.what = THREAD_ON_UI;
            Bundle bundle = new Bundle();
            bundle.putString("SCAN_PATH", result);
            msg.setData(bundle);
            // 界面可能已销毁
            MHandler handler = mHandler;
            if (handler != null) {
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * Shared by all instances: onCreate sets it, onDestroy clears it, and worker threads read it
     * to deliver results.
     */
    private static MHandler mHandler;
    /**
     * Message id that marks a decoded-image result.
     */
    private static final int THREAD_ON_UI = 3002;

    //非瞬时
    private void getThreadUIQRCODE(String result) {
        // A picture decodes to the same kinds of code as the camera, handled the same way.
        onScanQRCodeSuccess(result);
    }

    @Override
    public void getScanResultFailed(String errorMsg) {
        // Whatever the message, the scanner closes after it is shown.
        hideProgressBar();
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtils.showShort(errorMsg);
        }
        finish();
    }

    @Override
    public void getSmartChairSuccess(SmartChairResponseBean.DataBean data) {
        // Only clears the progress bar; the activity stays open.
        hideProgressBar();
    }

    //判断是否可以去充电
    @Override
    public void getScanResultSuccess(RechargeSocketInfo.DataBean data) {
        // Routing by card state: 0 opens the charging screen unless the socket state is 2, 1 only
        // shows a message, and any other value does nothing before the activity closes.
        RechargeCardInfoBean cardInfo = data.getCardInfo();
        RechargeSocketBean socket = data.getSocket();
        Bundle bundle = new Bundle();
        if (cardInfo.getCardState() == 0) {//未充电
            if (socket.getStateX() == 2) {//插座忙碌
                showErrorMsg("该插座已被占用");
            } else {
                // cardId is the value last stored by setClubId, and is null if that was never
                // called.
                bundle.putString(RechargeHomeNewActivity.CLUB_ID, cardId);
                bundle.putString(RechargeHomeNewActivity.SOCKET_ID, data.getSocketId());
                bundle.putString(RechargeHomeNewActivity.STAKE_ID, data.getStakeId());
                bundle.putSerializable(RechargeHomeNewActivity.SOCKET_BEAN, socket);
                bundle.putSerializable(RechargeHomeNewActivity.CARDINFO_BEAN, cardInfo);
                startActivity(RechargeHomeNewActivity.class, bundle, "bundle_data");
            }
        } else if (cardInfo.getCardState() == 1) {//充电
            showMsg("您已使用插座充电，请去充电界面结束充电后再使用扫码");
        }

        finish();

    }

    @Override
    public void setClubId(String id) {

        cardId = id;

    }

    @Override
    public void setOperatorInfo(String operatorId, String houseId) {
        // Both ids are saved through DDSP rather than kept in fields of this activity.
        DDSP.saveSmartOperatorId(operatorId);
        DDSP.saveSmartHouseId(houseId);
    }

    @Override
    public void showBindingCardResult(boolean bindSucceed, String message) {
        // The message shows either way. On success the flag is set before onBackPressed so the
        // returned card_bind is true, and on failure the activity stays open.
        ToastUtils.showShort(message);
        if (bindSucceed) {
            bindCardStatus = true;
            onBackPressed();
        } else {
            bindCardStatus = false;
        }
    }

    @Override
    public void onBackPressed() {
        // Every back exit returns RESULT_OK with card_bind, which stays false unless a binding
        // succeeded.
        Intent intent = new Intent();
        intent.putExtra("card_bind", bindCardStatus);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    private void initGuidePermsDialog() {
        // The dialog is looked up by tag first, so one already present is reused instead of a
        // second being stacked.
        GuidePermsDialog dialogFragment = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (dialogFragment == null) {
            dialogFragment = GuidePermsDialog.getInstance("perms_camera", "perms_store");
            dialogFragment.setListener(this);
            // Not cancelable, so back presses and outside taps do not dismiss it.
            dialogFragment.setCancelable(false);
        }
        // The isAdded check keeps show from being called on a dialog that is already attached.
        if (!dialogFragment.isAdded()) {
            dialogFragment.show(getSupportFragmentManager(), "guide_prems");
        }
    }

    private void dismissPermisDialog() {
        GuidePermsDialog dialogFragment = (GuidePermsDialog) getSupportFragmentManager().findFragmentByTag("guide_prems");
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    private void startScan() {
        // Both camera and storage are required; if either is missing, the guide dialog appears and
        // the camera is not started.
        boolean hasPermisstion = EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermisstion) {
            initGuidePermsDialog();
            return;
        } else {
            dismissPermisDialog();
        }
        // Decoding is limited to two-dimensional code types, and this activity registers for
        // results before the camera and detection start.
        mQRCodeView.setType(BarcodeType.TWO_DIMENSION, null);
        mQRCodeView.setDelegate(this);
        mQRCodeView.startCamera();
        mQRCodeView.startSpot();
    }

    private void startTempPayActivity(String qrCodeId, String qrCodeType) {
        Bundle data = new Bundle();
        // Passes the code id and its type, prepay or outpark, as payType, then closes the scanner.
        data.putString("codeId", qrCodeId);
        data.putString("payType", qrCodeType);
        startActivity(TempPayNewActivity.class, data, "bundle_data");
        finish();
    }

    //跳转H5速进入 fee
    private void startWebFee(String qrCode) {
        // The extras are joined with & because this path is reached only when the URL already has
        // a query string containing type=fee.
        UserBean user = BaseApplication.getUser_2();
        qrCode += "&appType=AJWY"
                + "&appVersionName=" + AppUtils.getAppVersionName()
                + "&userId=" + user.getUserId()
                + "&token=" + user.getMobileToken()
                + "&phone=" + user.getPhone();
        Intent intent = new Intent(this, WebWYActivity.class);
        intent.putExtra("wy_url", qrCode);
        // SINGLE_TOP reuses a WebWYActivity already on top of the task instead of starting
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Granting reruns startScan, which also dismisses the guide dialog.
        startScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        initGuidePermsDialog();
        // Once a permission is permanently denied the system stops asking, so app settings opens
        // with request code 2000, and its return reruns startScan from onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 2000);
        }
        ToastUtils.showLong(getResources().getString(R.string.camera_permiss));
    }

    //用户首次进入 弹框提示 perms_camera  perms_store
    @Override
    public void onCLickNext() {
        // Requests both permissions with code 2000; the outcome arrives through
        // onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, getResources().getString(R.string.camera_permiss), 2000,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
