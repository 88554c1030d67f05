/*
 * Full-screen talk-back call screen that can show over the lock screen, swapping fragments as the
 * call changes state. The "call_state" extra picks the first view, but only after the phone-state,
 * audio and camera permissions are held; without them the choice waits for onPermissionsGranted or
 * a return from the settings page. SDK callbacks then either finish the screen on ending states or
 * switch to the connected or outgoing fragment. Every fragment change goes through switchView,
 * which posts a 300 ms delayed replace on a main-thread handler and records the shown view in
 * switchPosition. onDestroy unregisters the listener, clears the static instance, hangs up and
 * releases media.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.WindowManager;

import com.cloudwebrtc.voip.mediaengine.StreamType;
import com.cloudwebrtc.voip.sipenginev2.Call;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.fragment.AvatarCallFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.fragment.ConnectedCallFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.fragment.IncomingCallFragment;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.Call.fragment.OutgoingCallFragment;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.tools.LogUtil;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.IJalnelixMediaApi;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CallActivity extends BaseActivity<OrderRefundListPresenter> implements BaseView.DataView, JalneLixPhoneContract.InCallStateListener, EasyPermissions.PermissionCallbacks {

    /**
     * Static, so the URL stays readable by other classes. It is set only on the PushInconnimg
     * path, just before view 2 is shown, and otherwise keeps the value from an earlier call.
     */
    public static String avatarUrl;
    /**
     * Points to the live activity, and isActive reports whether it is set.
     */
    private static CallActivity instance;
    IJalnelixMediaApi mediaApi;
    private CallState callState;
    /**
     * All three must be granted; if any one is missing, the permission request in onCreate is
     * triggered.
     */
    private String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA};
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * -1 means no fragment has been shown yet. Values 1 to 4 select the incoming, avatar,
     * connected and outgoing fragments in switchView.
     */
    int switchPosition = -1;

    @Override
    protected OrderRefundListPresenter createPresenter() {
        return newPresenter();
    }

    public static boolean isActive() {
        return instance != null;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any early exit, so an activity that finishes at once still counts as active
        // until its onDestroy.
        instance = this;
        mediaApi = IJalnelixMediaApi.Factory.create();
        // 表示该Actiivty显示时，是一个全屏的状态
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 如果设备的锁定屏幕处于安全状态，允许在锁定屏幕的最上端显示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON/*打开屏幕*/ |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED/*锁屏状态上*/ |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON/*保持屏幕打开，相当于设置常亮*/ |
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON/*屏幕常亮时仍允许锁屏*/);
        setView(R.layout.activity_call);
        Log.e("devlog", "------CallActivity-------");
        // 监听通话状态
        mediaApi.addCallStateListener(this);

        // A missing extra gives -1 and closes the screen immediately. The state listener is
        // already registered, and onDestroy removes it.
        int call_state = getIntent().getIntExtra("call_state", -1);
        if (call_state == -1) {
            finish();
            return;
        }
        callState = CallState.fromInt(call_state);

        // 检查电话访问权限
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            // The request reuses code 1001, the same code later passed to the settings page. Until
            // a grant arrives, no fragment is shown.
            EasyPermissions.requestPermissions(this
                    , getResources().getString(R.string.talkback_permiss),
                    1001, permissions);
            return;
        }

        switchFromCallState();

    }

    private void switchFromCallState() {
        Log.e("devlog","------CallActivity-------CallState:"+callState.toString());
        // States other than these three leave the container empty until OnCallStateChange picks a
        // view.
        if (callState == CallState.PushNewCall
                || callState == CallState.NewCall) {
            // 呼入通话(来电模式)
            switchView(1);
        } else if (callState == CallState.PushInconnimg) {
            avatarUrl = getIntent().getStringExtra("avatar_url");
            Log.e("CallActivity---", "---------avaterUrl:" + avatarUrl);
            switchView(2);
        }
    }

    protected OrderRefundListPresenter newPresenter() {
        return new OrderRefundListPresenter(tag);
    }

    @Override
    protected void setListeners() {

    }


    @Override
    protected void initView() {
        setTitleBarHidden(true);
    }

    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.demo_call_fragment, fragment);
        // Because the replace runs 300 ms later, the activity may already have saved its state, so
        // committing with state loss avoids an exception at that point.
        transaction.commitAllowingStateLoss();
    }

    // 延迟 300ms 切换通话界面，与当前界面相同时不切换
    void switchView(int callState) {
        // switchPosition changes only when the delayed task runs, so this check compares against
        // the fragment last shown, not one still pending.
        if (switchPosition == callState) return;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switchPosition = callState;
                LogUtil.log("CallActivity---","switchView position:" + switchPosition);
                // A value outside 1 to 4 replaces nothing but is still recorded in switchPosition.
                switch (callState) {
                    case 1:
                        replaceFragment(new IncomingCallFragment());
                        break;
                    case 2:
                        replaceFragment(new AvatarCallFragment());
                        break;
                    case 3:
                        replaceFragment(new ConnectedCallFragment());
                        break;
                    case 4:
                        replaceFragment(new OutgoingCallFragment());
                        break;
                }
            }
        }, 300);

    }

    @Override
    protected void onDestroy() {
        Log.e("CallActivity---", "-----------------onDestroy()-------");
        mediaApi.removeCallStateListener(this);
        // The static field is cleared only if it still points here, so a newer CallActivity
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // Hangup and media release run on every destroy, including the immediate finish caused by
        // a missing call_state.
        mediaApi.hangup();
        mediaApi.destroyMedia();
    }

    @Override
    public void OnPushCallStateChange(Context context, CallState pushCallState) {
        // PushHangUp is the only push state acted on here.
        if (pushCallState == CallState.PushHangUp) {
            finish();
        }
    }

    @Override
    public void OnCallStateChange(Context arg0, long arg1, Call call, CallState callState) {
        // A missing call object is treated like an ended call and closes the screen.
        if (call == null) {
            finish();
            return;
        }
        // finish only schedules destruction, so hangup runs right away, and onDestroy hangs up
        // once more later.
        if (callState == CallState.Failed
                || callState == CallState.Hangup
                || callState == CallState.Unknown
                || callState == CallState.Cancel
                || callState == CallState.Rejected) {
            LogUtil.log("CallActivity---", "OnCallStateChange callState:" + callState);
            finish();
            mediaApi.hangup();
        }
        if (callState == CallState.Answered
                || callState == CallState.Resuming
                || callState == CallState.Resumed
                || callState == CallState.Paused
                || callState == CallState.Pausing
                || callState == CallState.Updated
                || callState == CallState.Updating) {
            // An incoming type of 0 shows the outgoing view (4), and any other value shows the
            // connected view (3). For example, Answered with type 0 leads to switchView(4).
            if (mediaApi.getIncomingType() == 1) {
                switchView(3);
            } else if (mediaApi.getIncomingType() == 0) {
                switchView(4);
            } else {
                switchView(3);
            }
        }
    }

    @Override
    public void OnMediaStreamReady(Call call, StreamType streamType) {

    }

    @Override
    public void OnDtmfMessageLListner(Call call, String s) {

    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        // 权限允许继续通话
        switchFromCallState();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        // 权限被永久拒绝时跳转到应用设置页
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", getPackageName(), null)), 1001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from settings re-runs the state switch once the permissions are granted.
        if (requestCode == 1001 && EasyPermissions.hasPermissions(this, permissions)) {
            switchFromCallState();
        }
    }

}
