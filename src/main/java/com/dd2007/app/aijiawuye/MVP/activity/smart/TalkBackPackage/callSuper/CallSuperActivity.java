/*
 * Shows an incoming video-intercom call from a door screen and lets the user accept it, hang up,
 * toggle the speaker and microphone, and open the door. Intent extras, read in onCreate or
 * onNewIntent, supply the record id, the device and the RTC room credentials. initViews or
 * onNewIntent then checks that the call is less than 30 seconds old; if so, InitRTCRoom starts the
 * ring, the vibration and the room object. Accepting calls DoLogin, and room events are turned
 * into Answer or HangUp messages on the shared handler, which also runs the vibration, the call
 * timer, the 60-second prompt and the timeouts. Door opening and hang-up go through the presenter,
 * whose callbacks close the room and finish after 3 seconds.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callSuper;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.rtc.BaiduRtcRoom;
import com.baidu.rtc.RTCVideoView;
import com.baidu.rtc.RtcParameterSettings;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dd2007.app.aijiawuye.MVP.activity.smart.MyKeysPackage.OpenDoor.OpenDoor;
import com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.authorization.AuthorizationActivity;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.base.BaseApplication;
import com.dd2007.app.aijiawuye.okhttp3.entity.bean.UserBean;
import com.dd2007.app.aijiawuye.tools.LogUtils;
import com.dd2007.app.aijiawuye.view.dialog.OpenDoorHintDialog;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 超级屏
 */
public class CallSuperActivity extends BaseActivity<CallSuperContract.View, CallSuperPresenter>
        implements CallSuperContract.View, BaiduRtcRoom.BaiduRtcRoomDelegate, OpenDoorHintDialog.AnDialogItemClick,
        EasyPermissions.PermissionCallbacks {

    /**
     * Keys for the handler's messages: Answer and HangUp come from room events, and the TIME_
     * codes are timers. The values are only keys, not delays; TIME_10S, for example, is posted
     * with a 5-second delay.
     */
    private static final int Answer = 1001;
    private static final int Alerting = 1002;
    private static final int HangUp = 1003;
    private static final int TIME_1S = 1004;
    private static final int TIME_2S = 1005;
    private static final int TIME_60S = 1006;
    private static final int TIME_10S = 1007;
    private static final int TIME_30S = 1008;

    /**
     * Both render views are handed to the room in InitRTCRoom, as the local and remote displays.
     */
    @BindView(R.id.remote_rtc_video_view)
    RTCVideoView remotelayout;       //远端视频渲染组件
    @BindView(R.id.local_rtc_video_view)
    RTCVideoView locallayout;       //本地视频渲染组件
    @BindView(R.id.tv_talkback_name)
    TextView tvTalkbackName;
    @BindView(R.id.iv_speakerphone)
    ImageView ivSpeakerphone;
    @BindView(R.id.tv_speakerphone)
    TextView tvSpeakerphone;
    @BindView(R.id.ll_speakerphone)
    LinearLayout llSpeakerphone;
    @BindView(R.id.iv_micmute)
    ImageView ivMicmute;
    @BindView(R.id.tv_micmute)
    TextView tvMicmute;
    @BindView(R.id.ll_micmute)
    LinearLayout llMicmute;
    @BindView(R.id.ll_open_btn)
    LinearLayout llOpenBtn;
    @BindView(R.id.ll_accept_call)
    LinearLayout llAcceptCall;
    @BindView(R.id.callTimeTv)
    TextView callTimeTv;
    @BindView(R.id.iv_remoteRender)
    ImageView ivRemoteRender;

    /**
     * Stays null until InitRTCRoom runs, and stays null if initWithAppID returns null. The exit
     * paths call destroy on it but do not set the field back to null.
     */
    protected BaiduRtcRoom mVideoRoom;
    /**
     * Set by PlayRingTone and cleared by stopRingTone. onPermissionsGranted takes a null value as
     * a sign that ringing never started.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Copied into the room's VideoResolution setting in InitRTCRoom.
     */
    String mVideoResolution = "640x480-1000kbps"; //视频分辨率及码率
    private String recordId = "";//对讲ID
    private String deviceName = "";//对讲设备
    private String filePath = "";//访客快照
    private String rtcAppId = "YOUR_RTC_APP_ID";
    private String rtcRoomName = "2222";
    private String rtcToken = "";
    private String deviceId = "";//开门设备id
    private String taskId = "";//清除id
    /**
     * Expected in yyyy-MM-dd HH:mm:ss form. When it is present, a call older than 30 seconds is
     * shown as already hung up instead of ringing; when it is empty, no age check is made.
     */
    private String startTime = "";//创建时间，判断是否存在
    /**
     * Overwritten from the rtcUserId extra whenever an rtcToken extra arrives. A missing or
     * non-numeric value becomes 1000, so the initial 1 remains only when no such intent has been
     * seen.
     */
    private long rtcUserId = 1;
    private static final int REQUEST_CODE = 10001;
    /**
     * Only microphone access is requested. The room may be started late, from
     * onPermissionsGranted.
     */
    private String[] perms = {Manifest.permission.RECORD_AUDIO};

    /**
     * Every branch except the speaker and microphone toggles first clears all notifications
     * through the shared static manager.
     */
    @OnClick({R.id.ll_open_btn,R.id.ll_hangup_call, R.id.ll_accept_call, R.id.ll_speakerphone, R.id.ll_micmute})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_open_btn://开门
                {
                    if (mNotificationManager != null) {
                        mNotificationManager.cancelAll();
                    }
                    // A successful result comes back through openSuperGuardTrue, which ends the
                    // call 3 seconds later.
                    mPresenter.openSuperGuard(deviceId, recordId);
                }
                break;
            case R.id.ll_hangup_call://挂断
                if (mNotificationManager != null) {
                    mNotificationManager.cancelAll();
                }
                // The presenter is told of the hang-up only before the call was accepted; after
                // accepting, only the local room is left.
                if (!isCall)
                    mPresenter.callHangUp(recordId);  //未接通时通知挂断
                stopRingTone();
                if (mVideoRoom != null) {
                    mVideoRoom.logoutRtcRoom();
                    mVideoRoom.destroy();
                }
                finish();
                break;
            case R.id.ll_accept_call://接通电话
            {
                if (mNotificationManager != null) {
                    mNotificationManager.cancelAll();
                }
                LogUtils.i("超级屏------ll_accept_call");
                try {
                    // Setting isCall first makes a later hang-up skip the presenter. Removing
                    // TIME_2S stops the vibration loop and removing TIME_30S cancels the no-answer
                    // timeout. TIME_10S then ends the screen after 5 seconds unless the Answer
                    // message removes it first.
                    isCall = true;
                    handler.removeMessages(TIME_2S);
                    handler.removeMessages(TIME_30S);
                    handler.sendEmptyMessageDelayed(TIME_10S, 5 * 1000);
                    stopRingTone();
                    if (mVideoRoom != null) {
                        // Disabled so a second tap cannot log in again. Room event 100 later
                        // produces the Answer message.
                        llAcceptCall.setEnabled(false);
                        callTimeTv.setText("呼叫中...");
                        DoLogin();//登录房间
                    }
                }catch(Exception e){
                    showMsg("对方已挂断");
                    finish();
                }
            }
            break;
            case R.id.ll_speakerphone://免提
                if (mVideoRoom != null) {
                    // Label and icon are picked from the flag before it flips, and then the room
                    // toggles the loudspeaker. The flag only mirrors these taps; it is never read
                    // back from the room.
                    tvSpeakerphone.setText(speakerType ? "打开" : "关闭");
                    ivSpeakerphone.setImageDrawable(getResources().getDrawable(speakerType ? R.mipmap.talkback_speakerphone_close :
                            R.mipmap.talkback_speakerphone_open));
                    speakerType = !speakerType;
                    mVideoRoom.switchLoundSpeaker();
                }
                break;
            case R.id.ll_micmute://静音
                if (mVideoRoom != null) {
                    tvMicmute.setText(micmuteType ? "打开" : "关闭");
                    ivMicmute.setImageDrawable(getResources().getDrawable(micmuteType ? R.mipmap.talkback_micmute_close :
                            R.mipmap.talkback_micmute_open));
                    // The flag's value before the flip is passed straight in. The first tap (true)
                    // mutes, the next tap (false) unmutes. This matches the unmute done on login,
                    // which leaves the flag true.
                    mVideoRoom.muteMicphone(micmuteType);
                    micmuteType = !micmuteType;
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Extras are read only when rtcToken is present; otherwise the fields keep their defaults.
        // They are read here, before setView.
        if (getIntent().hasExtra("rtcToken")){
            recordId = getIntent().getStringExtra("recordId");
            deviceName = getIntent().getStringExtra("deviceName");
            filePath = getIntent().getStringExtra("filePath");
            rtcToken = getIntent().getStringExtra("rtcToken");
            rtcAppId = getIntent().getStringExtra("rtcAppId");
            rtcRoomName = getIntent().getStringExtra("rtcRoomName");
            deviceId = getIntent().getStringExtra("deviceId");
            taskId = getIntent().getStringExtra("taskId");
            startTime = getIntent().getStringExtra("createTime");
            String rtcUserIdText = getIntent().getStringExtra("rtcUserId");
            try {
                // Long.valueOf throws on null as well as on non-numeric text, and the catch
                // handles both by using 1000.
                rtcUserId = Long.valueOf(rtcUserIdText);
            } catch (Exception e) {
                rtcUserId = 1000;
            }
            LogUtils.i("超级屏------recordId：" + recordId + " deviceName：" + deviceName + " filePath：" + filePath
                    + " rtcAppId：" + rtcAppId + " rtcRoomName：" + rtcRoomName
                    + " deviceId：" + deviceId + " rtcUserId：" + rtcUserId + " taskId：" + taskId + " startTime：" + startTime);
        }
        setView(R.layout.activity_call_super);
    }

    /**
     * Handles a new call intent while this activity already exists. The same extras overwrite the
     * stored fields and notifications are cleared. The ring-or-expired decision is repeated only
     * if no room exists yet; otherwise only the stored ids change.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("rtcToken")){
            recordId = intent.getStringExtra("recordId");
            deviceName = intent.getStringExtra("deviceName");
            filePath = intent.getStringExtra("filePath");
            rtcToken = intent.getStringExtra("rtcToken");
            rtcAppId = intent.getStringExtra("rtcAppId");
            rtcRoomName = intent.getStringExtra("rtcRoomName");
            deviceId = intent.getStringExtra("deviceId");
            taskId = intent.getStringExtra("taskId");
            startTime = intent.getStringExtra("createTime");
            String rtcUserIdText = intent.getStringExtra("rtcUserId");
            try {
                rtcUserId = Long.valueOf(rtcUserIdText);
            } catch (Exception e) {
                rtcUserId = 1000;
            }
            LogUtils.i("超级屏------onNewIntent recordId：" + recordId + " deviceName：" + deviceName + " filePath：" + filePath
                    + " rtcAppId：" + rtcAppId + " rtcRoomName：" + rtcRoomName
                    + " deviceId：" + deviceId + " rtcUserId：" + rtcUserId + " taskId：" + taskId + " startTime：" + startTime);
        }
        // The manager is static, so it may already have been set by an earlier instance; either
        // way all notifications are cleared.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        } else {
            mNotificationManager.cancelAll();
        }
        if (mVideoRoom == null) {
            if (!TextUtils.isEmpty(rtcToken)) {
                tvTalkbackName.setText("" + deviceName);
                RequestOptions options = new RequestOptions().error(R.mipmap.talkback_bg).placeholder(R.mipmap.talkback_bg);
                Glide.with(this).load(filePath).apply(options).into(ivRemoteRender);
            }
            if (!EasyPermissions.hasPermissions(this, perms)) {
                //没有权限
                EasyPermissions.requestPermissions(this, getResources().getString(R.string.guide_perms), REQUEST_CODE, perms);
            }
            if (!TextUtils.isEmpty(startTime)) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // getTimeSpan gives the gap between now and startTime in seconds. For a call
                // created at 12:00:00, a check at 12:00:20 gives 20, which is under 30, so ringing
                // starts. A check at 12:00:45 gives 45, so the call is shown as hung up and the
                // accept and open buttons are hidden.
                if (TimeUtils.getTimeSpan(TimeUtils.getNowString(), startTime, simpleDateFormat, TimeConstants.SEC) < 30) {
                    InitRTCRoom();
                } else {
                    callTimeTv.setText("对方已挂断");
                    llOpenBtn.setVisibility(View.GONE);
                    llAcceptCall.setVisibility(View.GONE);
                }
            } else {
                InitRTCRoom();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * removeCallbacksAndMessages(null) also drops the delayed runnables from openSuperGuardTrue
     * and callHangUp. No timer or delayed finish runs after destruction.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        stopRingTone();
        if (mVideoRoom != null) {
            mVideoRoom.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected CallSuperPresenter createPresenter() {
        return new CallSuperPresenter(ClassName);
    }

    /**
     * First-launch version of the decision in onNewIntent: clear notifications, show the device
     * name and snapshot, request the microphone, then ring or show the call as expired. It also
     * asks the presenter to clear the pending task when taskId is set.
     */
    @Override
    protected void initViews() {
        //隐藏标题栏
        hideTopBar(true);
        if (!TextUtils.isEmpty(taskId))
            mPresenter.clearTask(taskId);//清除界面弹窗
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.cancelAll();
        }
        if (!TextUtils.isEmpty(rtcToken)) {
            tvTalkbackName.setText("" + deviceName);
            RequestOptions options = new RequestOptions().error(R.mipmap.talkback_bg).placeholder(R.mipmap.talkback_bg);
            Glide.with(this).load(filePath).apply(options).into(ivRemoteRender);
        }
        // The permission request is not waited for, and InitRTCRoom may run at once.
        // onPermissionsGranted starts the room only if this path did not.
        if (!EasyPermissions.hasPermissions(this, perms)) {
            //没有权限
            EasyPermissions.requestPermissions(this, getResources().getString(R.string.guide_perms), REQUEST_CODE, perms);
        }
        if (!TextUtils.isEmpty(startTime)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (TimeUtils.getTimeSpan(TimeUtils.getNowString(), startTime, simpleDateFormat, TimeConstants.SEC) < 30) {
                InitRTCRoom();
            } else {
                callTimeTv.setText("对方已挂断");
                llOpenBtn.setVisibility(View.GONE);
                llAcceptCall.setVisibility(View.GONE);
            }
        } else {
            InitRTCRoom();
        }
    }

    @Override
    protected void initEvents() {
    }

    /**
     * Ringing and vibration start before the room is created, so the user is alerted even if
     * initWithAppID returns null. TIME_2S repeats the vibration, and TIME_30S closes the screen if
     * the call is not accepted within 30 seconds. Auto publish and subscribe are enabled so that
     * logging in is enough to send and receive media.
     */
    protected void InitRTCRoom() {
        handler.sendEmptyMessage(TIME_2S); //每2秒震动一次打开振动
        handler.sendEmptyMessageDelayed(TIME_30S, 30 * 1000);//出现未接通之前等待的时间（30秒）
        PlayRingTone(getContext());//拨号铃声

        mVideoRoom = BaiduRtcRoom.initWithAppID(CallSuperActivity.this, rtcAppId, rtcToken);
        if (null != mVideoRoom) {
            mVideoRoom.setBaiduRtcRoomDelegate(this);

            RtcParameterSettings defaultSettings = RtcParameterSettings.getDefaultSettings();
            defaultSettings.VideoResolution = mVideoResolution;
            defaultSettings.VideoFps = 30;
            defaultSettings.AutoPublish = true;
            defaultSettings.AutoSubScribe = true;
            mVideoRoom.setParamSettings(defaultSettings, RtcParameterSettings.RtcParamSettingType.RTC_PARAM_SETTINGS_ALL);//设置视频参数
            mVideoRoom.setMediaServerURL("wss://rtc2.exp.bcelive.com/janus");//媒体服务器地址
            mVideoRoom.setLocalDisplay(locallayout);//本地画面
            mVideoRoom.setRemoteDisplay(remotelayout);//远端画面
        }
    }

    /**
     * Joins the room named by the intent, using the parsed user id and the logged-in user's name
     * as nickname. The result arrives later in onRoomEventUpdate. The caller must make sure
     * mVideoRoom is not null, which the accept click checks.
     */
    protected void DoLogin() {
        LogUtils.i("超级屏------DoLogin");
        UserBean userBean = BaseApplication.getUser_2();
        String userNick = userBean.getUserName();
        mVideoRoom.loginRtcRoomWithRoomName(rtcRoomName, rtcUserId, userNick, false, true);//视频
    }

    /**
     * Starts a looping ring tone that plays until stopRingTone stops and releases it.
     */
    public void PlayRingTone(Context context) {
        // 振铃
        mMediaPlayer = MediaPlayer.create(CallSuperActivity.this, R.raw.call_sound);
        mMediaPlayer.setLooping(true);
        mMediaPlayer.start();
    }

    /**
     * The null check and the reset to null let hang-up, accept and onDestroy all call this without
     * releasing the player twice.
     */
    public void stopRingTone() {
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Vibrates for one second. TIME_2S repeats it every 2 seconds, leaving a 1-second pause
     * between pulses.
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
    }

    /**
     * Formats the time elapsed since time (in ms) as mm:ss, with each part padded to two digits;
     * minutes are not folded into hours. For example, 125000 ms gives 2 minutes and 5 seconds,
     * "02:05", and 3725000 ms gives "62:05".
     */
    public static String getCallTimeStr(long time) {
        long timeDifferent = System.currentTimeMillis() - time;
        StringBuilder sb = new StringBuilder();
        long minutes = timeDifferent / (1000 * 60);
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes);
        sb.append(":");
        long seconds = timeDifferent % (1000 * 60) / 1000;
        if (seconds < 10) {
            sb.append("0");
        }
        sb.append(seconds);
        return sb.toString();
    }

    // 返回通话时长中不足一分钟的秒数
    public static long getCallTimeLong(long time) {
        long timeDifferent = System.currentTimeMillis() - time;
        StringBuilder sb = new StringBuilder();
        long minutes = timeDifferent / (1000 * 60);
        if (minutes < 10) {
            sb.append("0");
        }
        sb.append(minutes).append(":");
        return timeDifferent % (1000 * 60) / 1000;
    }

    /**
     * Set only by the accept click, and read by the hang-up click.
     */
    private boolean isCall = false;               //是否接通
    /**
     * Set when Answer finds more than one publisher; TIME_1S formats the elapsed time from it.
     */
    long mStartTime;
    private boolean speakerType = true;          //免提
    private boolean micmuteType = true;          //静音
    /**
     * Static, so it is shared across instances. It is created lazily in initViews or onNewIntent.
     */
    private static NotificationManager mNotificationManager;

    /**
     * The handling runs on the UI thread, since it touches the room, the handler and the log.
     * Login success (100) unmutes, toggles the speaker and posts Answer. Timeout, failure,
     * disconnect and a peer leaving (101, 102, 103, 105) post HangUp. All other codes are only
     * logged.
     */
    @Override
    public void onRoomEventUpdate(int code, long peerId, String rid) {
        CallSuperActivity.this.runOnUiThread(() -> {
            String info;
            switch (code) {
                case 100:
                    info = "登录房间成功";
                    mVideoRoom.muteMicphone(false);             //取消静音
                    mVideoRoom.switchLoundSpeaker();            //切换扬声器
                    handler.sendEmptyMessage(Answer);
                    break;
                case 101:
                    info = "登录房间超时";
                    handler.sendEmptyMessage(HangUp);
                    break;
                case 102:
                    info = "登录房间失败";
                    handler.sendEmptyMessage(HangUp);
                    break;
                case 103:
                    info = "和房间连接断开";
                    handler.sendEmptyMessage(HangUp);
                    break;
                case 104:
                    info = "房间  来人+";
                    break;
                case 105:
                    info = "房间  走人";
                    handler.sendEmptyMessage(HangUp);
                    break;
                case 106:
                    info = "房间  远程渲染";
                    break;
                case 107:
                    info = "房间  远程消失";
                    break;
                default:
                    info = "房间其他错误信息: " + code;
                    break;
            }
            LogUtils.i("超级屏------房间:onRoomEventUpdate is: " + info);
        });
    }

    /**
     * Created together with the activity, so its messages run on the thread that built it, which
     * lets them change views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Answer:  //接通
                    // Cancels the 5-second accept timeout posted by the accept click.
                    handler.removeMessages(TIME_10S);
                    llAcceptCall.setVisibility(View.GONE);
                    ivRemoteRender.setVisibility(View.GONE);
                    llSpeakerphone.setVisibility(View.VISIBLE);
                    llMicmute.setVisibility(View.VISIBLE);

                    // With AutoPublish on, this client publishes once it is logged in, so more
                    // than one publisher means another party is sending media. In that case the
                    // call counts as connected: the presenter is told, and the 1-second timer and
                    // the 60-second prompt start. With one publisher or none, the other side is
                    // taken to have hung up.
                    long[] userIds = mVideoRoom.queryUserListOfRoom().Publishers;
                    LogUtils.i("超级屏-----publishers:" + userIds.length);
                    if(userIds.length > 1){
                        mPresenter.callAnswer(recordId);//接通信令
                        mStartTime = System.currentTimeMillis();
                        handler.sendEmptyMessageDelayed(TIME_1S, 1000);//计时
                        handler.sendEmptyMessageDelayed(TIME_60S, 60 * 1000);//60秒
                    }else{
                        showMsg("对方已挂断");
                        finish();
                    }
                    break;
                case HangUp://对方挂断
                    showMsg("对方已挂断");
                    if (mVideoRoom != null) {
                        mVideoRoom.logoutRtcRoom();
                        mVideoRoom.destroy();
                    }
                    finish();
                    break;
                case TIME_1S:
                    // Re-posts itself every second; it stops only when onDestroy removes all
                    // messages.
                    callTimeTv.setText(getCallTimeStr(mStartTime));
                    handler.sendEmptyMessageDelayed(TIME_1S, 1000);//计时
                    break;
                case TIME_2S:
                    vibrate();
                    handler.sendEmptyMessageDelayed(TIME_2S, 2000);//计时
                    break;
                case TIME_60S:
                    // After every 60 seconds of talk, a prompt offers to end the call. Its
                    // anDialogComfirm callback logs out and finishes. The message re-posts itself,
                    // so the prompt comes back while the call lasts.
                    new OpenDoorHintDialog.Builder(CallSuperActivity.this)
                            .setHint("即将关闭通话，点击确定继续通话")
                            .setTargetId(OpenDoor.superTargetId)
                            .setItemClickListener(CallSuperActivity.this)
                            .setTvConfirmHint("取消")
                            .setTvCancelHint("确定")
                            .build()
                            .show();
                    handler.sendEmptyMessageDelayed(TIME_60S, 60 * 1000);//计时
                    break;
                // Reached only when Answer has not arrived within 5 seconds of accepting; the room
                // is closed and the screen finishes.
                case TIME_10S://没有收到对方推流或者超时 5秒
                    showMsg("对方已接通");
                    if (mVideoRoom != null) {
                        mVideoRoom.logoutRtcRoom();
                        mVideoRoom.destroy();
                    }
                    finish();
                    break;
                // Posted by InitRTCRoom and removed on accept, so it fires only when the call has
                // rung for 30 seconds unanswered.
                case TIME_30S://未接通 30秒
                    showMsg("通话未接通");
                    if (mVideoRoom != null) {
                        mVideoRoom.logoutRtcRoom();
                        mVideoRoom.destroy();
                    }
                    finish();
                    break;
            }
        }
    };

    /**
     * Only logs the media connection state; it drives no state of its own.
     */
    @Override
    public void onPeerConnectStateUpdate(int state) {
        String info;
        switch (state) {
            case 2000:
                info = "媒体流建立";
                break;
            case 2001:
                info = "媒体发送成功";
                break;
            case 2002:
                info = "媒体发送失败";
                break;
            case 2003:
                info = "媒体断开";
                break;
            default:
                info = "媒体：" + state;
                break;
        }
        LogUtils.i("超级屏------媒体: onPeerConnectStateUpdate is: " + info);
    }

    @Override
    public void onErrorInfoUpdate(int code) {
        LogUtils.i("超级屏------错误: onErrorInfoUpdate is: " + code);
    }

    /**
     * Required by the room delegate; data messages, statistics and stream info are ignored.
     */
    @Override
    public void onRoomDataMessage(ByteBuffer byteBuffer) {

    }

    @Override
    public void onEngineStatisticsInfo(int i) {

    }

    @Override
    public void onStreamInfoUpdate(String[] strings) {

    }

    /**
     * Presenter callback after the door opens. After 3 seconds the room is closed, and
     * AuthorizationActivity opens with the device id and visitor snapshot URL before this screen
     * finishes. The runnable goes through handler, so onDestroy drops it if the activity is
     * already gone.
     */
    @Override
    public void openSuperGuardTrue() {
        showMsg("开门成功，3s后通话结束");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoRoom != null) {
                    mVideoRoom.logoutRtcRoom();
                    mVideoRoom.destroy();
                }
                Bundle b = new Bundle();
                b.putString("deviceId", deviceId);
                b.putString("visitorFaceUrl", filePath);
                startActivity(AuthorizationActivity.class, b);
                finish();
            }
        }, 3000);
    }

    /**
     * Presenter callback: closes the room and finishes after 3 seconds through the same handler,
     * without opening another screen.
     */
    @Override
    public void callHangUp() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mVideoRoom != null) {
                    mVideoRoom.logoutRtcRoom();
                    mVideoRoom.destroy();
                }
                finish();
            }
        }, 3000);
    }

    /**
     * Confirming the 60-second prompt ends the call; the target id is not checked.
     */
    @Override
    public void anDialogComfirm(int targetId) {
        if (mVideoRoom != null) {
            mVideoRoom.logoutRtcRoom();
            mVideoRoom.destroy();
        }
        finish();
    }

    /**
     * Dismissing the prompt leaves the call running; TIME_60S shows it again a minute later.
     */
    @Override
    public void anDialogCancle(int targetId) {

    }

    @Override
    public void anDialogComfirm(int targetId, String text) {

    }

    /**
     * Starts the room only if it was never started: no room object, no ring tone, and the accept
     * button still visible. That button is hidden once the call has expired or been answered.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        if (mVideoRoom == null && mMediaPlayer == null && llAcceptCall.getVisibility() == View.VISIBLE)
            InitRTCRoom();
    }

    /**
     * Nothing is done on denial; the screen stays as it is.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

    }


}
