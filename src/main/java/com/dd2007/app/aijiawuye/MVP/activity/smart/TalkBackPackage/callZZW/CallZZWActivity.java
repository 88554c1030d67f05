/*
 * Runs the screen for an incoming door-intercom video call. It rings and vibrates, shows a still
 * snapshot of the caller, and on accept switches to a live WebRTC call with a running timer, mute
 * and speaker toggles and a door-open button. Call parameters come from intent extras, and the RTC
 * SDK object is built from them; its state listener feeds messages, errors and status changes back
 * into the activity. A background thread fetches room details over HTTP and opens a WebSocket that
 * returns a snapshot URL or a close order. All timed and cross-thread work goes through one
 * Handler keyed by message codes, and isCall decides whether the SDK object survives onPause.
 */
package com.dd2007.app.aijiawuye.MVP.activity.smart.TalkBackPackage.callZZW;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.dd2007.app.aijiawuye.R;
import com.dd2007.app.aijiawuye.base.BaseActivity;
import com.dd2007.app.aijiawuye.tools.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_17;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.zzwtec.SurfaceViewRenderer;

import garleno.interfaces.CallStatus;
import garleno.interfaces.StateListener;
import garleno.webrtc.AppRtcSDK;
import garleno.webrtc.RTCSDK;

public class CallZZWActivity extends BaseActivity<CallZZWContract.View, CallZZWPresenter> implements CallZZWContract.View {
    public static final String TAG = "CallActivity---";
    /**
     * Keys under which the launching intent supplies the room URI, room id, capture key, caller
     * name, serial number and intercom id that onCreate reads.
     */
    public static final String ROOM_URI = "homeUri";
    public static final String ROOM_ID = "homeId";
    public static final String CAPTURE_KEY = "captureKey";
    public static final String CALL_NAME = "callName";
    public static final String SERIAL_NUMBER = "serialNumber";
    public static final String INTERCOM_ID = "intercomId";
    @BindView(R.id.remoteRender)
    SurfaceViewRenderer remoteRender;
    @BindView(R.id.callTimeTv)
    TextView callTimeTv;
    @BindView(R.id.tv_talkback_name)
    TextView tvTalkbackName;
    @BindView(R.id.iv_micmute)
    ImageView ivMicmute;
    @BindView(R.id.tv_micmute)
    TextView tvMicmute;
    @BindView(R.id.ll_micmute)
    LinearLayout llMicmute;
    @BindView(R.id.ll_accept_call)
    LinearLayout llAcceptCall;
    @BindView(R.id.iv_speakerphone)
    ImageView ivSpeakerphone;
    @BindView(R.id.tv_speakerphone)
    TextView tvSpeakerphone;
    @BindView(R.id.ll_speakerphone)
    LinearLayout llSpeakerphone;
    /**
     * Handler message codes: TIME_1S ticks the call timer, TIME_2S repeats the vibration, CLOSE
     * ends the call and IMAGE_SHOW loads the snapshot into ivRemoteRender.
     */
    private static final int TIME_1S = 1001;
    private static final int TIME_2S = 1002;
    private static final int CLOSE = 1004;
    private static final int IMAGE_SHOW = 1010;
    private String roomId = "";
    private String roomUri = "";
    private String captureKey = "";
    private String callName = "";
    private String serialNumber = "";
    private String intercomId = "";
    @BindView(R.id.iv_remoteRender)
    ImageView ivRemoteRender;
    /**
     * Built by initApprtc. Null means it must be rebuilt, which onResume checks, and onPause
     * clears it unless isCall is set.
     */
    RTCSDK apprtc;

    /**
     * Wall-clock start of the accepted call in milliseconds, used as the base for getCallTimeStr.
     */
    long mStartTime;
    /**
     * Snapshot URL last received on the WebSocket, read when IMAGE_SHOW is handled.
     */
    String imgUrl = "";

    /**
     * Taken from the HTTP room response and echoed back in the WebSocket request command.
     */
    private String me;
    private String roomKey;
    /**
     * Set on accept or hang-up. Once true, onPause keeps apprtc, so later disconnects still reach
     * it.
     */
    private boolean isCall = false;
    /**
     * Bound to the thread that constructs the activity, so SDK and WebSocket callbacks from other
     * threads post CLOSE or IMAGE_SHOW here and the UI work runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TIME_1S:
                    callTimeTv.setText(getCallTimeStr(mStartTime));
                    // Reposts itself, so the label updates once a second until onPause clears the
                    // queue.
                    handler.sendEmptyMessageDelayed(TIME_1S, 1000);
                    break;
                case TIME_2S:
                    vibrate();//震动
                    // Each vibration lasts 1000 ms and repeats every 2000 ms, giving one second on
                    // and one second off until accept or onPause removes the message.
                    handler.sendEmptyMessageDelayed(TIME_2S, 2000);
                    break;

                case CLOSE:
                    closeCall();
                    break;
                case IMAGE_SHOW:
                    // After accept the snapshot view is GONE, so a late URL no longer loads over
                    // the live video.
                    if (ivRemoteRender.getVisibility() == View.VISIBLE) {
                        Glide.with(CallZZWActivity.this)
                                .load(imgUrl)
                                .into(ivRemoteRender);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    Ringtone ringtone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        //定义全屏参数
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //设置当前窗体为全屏显示
        getWindow().setFlags(flag, flag);
        //锁屏时显示、点亮屏幕并保持常亮
        window.addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        roomId = getIntent().getStringExtra(ROOM_ID);
        roomUri = getIntent().getStringExtra(ROOM_URI);
         // Replaces every occurrence of the substring android in the URI with ios. The ROOM_URI
         // extra must be present, since replace is called on it directly.
         roomUri = roomUri.replace("android","ios");
        captureKey = getIntent().getStringExtra(CAPTURE_KEY);
        callName = getIntent().getStringExtra(CALL_NAME);
        serialNumber = getIntent().getStringExtra(SERIAL_NUMBER);
        intercomId = getIntent().getStringExtra(INTERCOM_ID);
        LogUtils.i(TAG, "onCreate--roomId:" + roomId + " roomUri:" + roomUri + " captureKey:" + captureKey);
        setView(R.layout.activity_call_zzw);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initEvents must follow initApprtc, because it attaches the listener to the new SDK
        // object. A non-null apprtc is reused as is.
        if (apprtc == null) {
            initApprtc();
            initEvents();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops every pending tick, vibration, snapshot request and delayed runnable, including
        // those posted by initApprtc and onCallHangUp.
        handler.removeCallbacksAndMessages(null);
        if (Util.isOnMainThread()) {
            Glide.with(CallZZWActivity.this).pauseRequests();
        }
        // Before a call is accepted the SDK object is discarded, so the next onResume builds a
        // fresh one and reposts the snapshot and accept-button timers.
        if (!isCall) {
            apprtc = null;
        }
        closeWebSocket();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRingTone();
        ringtone = null;
    }

    @Override
    public void onBackPressed() {
        onCallHangUp();
    }

    @Override
    protected CallZZWPresenter createPresenter() {
        return new CallZZWPresenter(ClassName);
    }

    @Override
    protected void initViews() {
        // Ringing starts here: TIME_2S begins the vibration loop and the default ringtone plays
        // until accept or hang-up stops it.
        hideTopBar(true);
        tvTalkbackName.setText(callName);
        handler.sendEmptyMessage(TIME_2S);
        PlayRingTone(getContext());
        initApprtc();
    }

    /**
     * Builds the SDK object without connecting, since connecting waits for the accept button. The
     * snapshot request fires after one second and the accept button appears after three, both
     * through the handler so onPause can cancel them.
     */
    protected void initApprtc() {
        Uri url = Uri.parse(roomUri);
        apprtc = new AppRtcSDK.Builder()
                .setDefaultIniter(false)
                .setDelaultVideoCallReceiveEnabled(true)
                .setDelaultRemoteRender(remoteRender)
                .setDelaultRoomUri(url)
                .setDelaultRoomId(roomId).build();
        //请求快照，
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getImage(roomId);
            }
        }, 1000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                llAcceptCall.setVisibility(View.VISIBLE);
            }
        }, 3000);

    }

    @Override
    protected void initEvents() {
        // onClose goes through the CLOSE message rather than calling closeCall directly, so the
        // shutdown runs on the handler's thread.
        apprtc.setDelaultStateListener(new StateListener() {
            @Override
            public void onWebSocketOpen() {
                LogUtils.i(TAG, "onWebSocketOpen: ");
            }

            @Override
            public void onMessage(String message) {
                LogUtils.i(TAG, "onMessage: " + message);
                praseMessageReciece(message);

            }

            @Override
            public void onError(int code) {
                LogUtils.i(TAG, "onError: " + code);
                praseError(code);
            }

            @Override
            public void onClose() {
                LogUtils.i(TAG, "onClose: ");
                handler.sendEmptyMessage(CLOSE);
            }

            @Override
            public void onStatusChange(CallStatus callStatus) {
                LogUtils.i(TAG, "onStatusChange: " + callStatus);
                praseStatus(callStatus);
            }

            @Override
            public void logAndToast(String s) {

                LogUtils.i(TAG, "logAndToast: " + s);
            }
        });

    }

    @OnClick({R.id.ll_hangup_call, R.id.ll_open_btn, R.id.ll_accept_call, R.id.ll_micmute, R.id.ll_speakerphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_hangup_call:
                stopRingTone();
                onCallHangUp();
                break;
            case R.id.ll_open_btn:
                mPresenter.openDoor(intercomId, serialNumber);
                break;
            case R.id.ll_accept_call:
                // Accept order: swap the snapshot for live video; set isCall so onPause keeps the
                // SDK object; silence vibration and ringtone; close the snapshot socket and drop
                // any pending image; swap the buttons; then connect and start the timer. Nothing
                // happens while apprtc is null.
                if (apprtc != null) {
                    ivRemoteRender.setVisibility(View.GONE);
                    remoteRender.setVisibility(View.VISIBLE);
                    isCall = true;
                    handler.removeMessages(TIME_2S);
                    stopRingTone();
                    closeWebSocket();
                    handler.removeMessages(IMAGE_SHOW);
                    llAcceptCall.setVisibility(View.GONE);
                    llMicmute.setVisibility(View.VISIBLE);
                    llSpeakerphone.setVisibility(View.VISIBLE);
                    apprtc.startConnect(this);
                    mStartTime = System.currentTimeMillis();
                    // The first tick lands about one second after mStartTime, so the label first
                    // reads 00:01.
                    handler.sendEmptyMessageDelayed(TIME_1S, 1000);
                    mPresenter.connect(serialNumber);

                }
                break;
            case R.id.ll_micmute:
                // micmuteType starts true. The first press labels the button 打开, shows the closed
                // icon and calls closeMicmute, which unmutes, then clears the flag. The next press
                // mutes and sets it again.
                tvMicmute.setText(micmuteType ? "打开" : "关闭");
                ivMicmute.setImageDrawable(getResources().getDrawable(micmuteType ? R.mipmap.talkback_micmute_close : R.mipmap.talkback_micmute_open));
                if (micmuteType) {
                    closeMicmute();
                    micmuteType = false;
                } else {
                    openMicmute();
                    micmuteType = true;
                }
                break;
            case R.id.ll_speakerphone:
                // speakerType starts true. The first press calls closeSpeaker, which turns the
                // speakerphone off only if it is on and restores currVolume. The next press turns
                // it back on at maximum voice-call volume.
                tvSpeakerphone.setText(speakerType ? "打开" : "关闭");
                ivSpeakerphone.setImageDrawable(getResources().getDrawable(speakerType ? R.mipmap.talkback_speakerphone_close : R.mipmap.talkback_speakerphone_open));
                if (speakerType) {
                    closeSpeaker();
                    speakerType = false;
                } else {
                    openSpeaker();
                    speakerType = true;
                }
                break;
        }
    }

    public void praseError(int code) {
        // Only codes 0, 2 and 3 show a message; any other code is only logged by the listener.
        switch (code) {
            case 0: {
                showErrorMsg("websoket连接错误");
                break;
            }
            case 2: {
                showErrorMsg("onChanne连接错误");
                break;
            }
            case 3: {
                showErrorMsg("初始化错误");
                break;
            }
        }
    }

    public void praseMessageReciece(String message) {
        // The JSON bye and the raw string that onCallHangUp sends both contain bye, so either form
        // from the other side closes the call.
        if (TextUtils.equals(message, "malimalibye") || message.contains("bye")) {
            handler.sendEmptyMessage(CLOSE);
        }
    }

    public void praseStatus(CallStatus status) {
        // Only CALL_NOROOM acts, by closing the call; every other listed status is ignored.
        if (status == CallStatus.CALL_WAITING || status == CallStatus.CALL_IS_FULL) {
        } else if (status == CallStatus.CALL_NOROOM) {
            handler.sendEmptyMessage(CLOSE);
        } else if (status == CallStatus.CALL_NOBODY || status == CallStatus.CALL_BEGIN || status == CallStatus.CALL_FINISH) {
        } else if (status == CallStatus.CALL_HANGUP) {
        }


    }

    @Override
    public void onCallHangUp() {
        // The runnable disconnects and finishes three seconds later, giving the bye messages time
        // to go out. If onPause clears the handler first, it never runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (apprtc != null) {
                    apprtc.disconnect();
                }
                finish();
            }
        }, 3000);

        if (apprtc != null) {
            // Keeps apprtc alive through onPause, so the delayed disconnect still has an object to
            // act on.
            isCall = true;
            JSONObject jo = new JSONObject();
            try {
                jo.put("type", "bye");
                apprtc.sendMessageToOther(jo.toString());

                // The bye goes out twice: once as a JSON object and once as a raw string.
                apprtc.sendMessageToOther("malimalibye");
            } catch (JSONException e) {
                e.printStackTrace();
                // If the JSON cannot be built, the screen finishes at once without waiting for the
                // delay.
                finish();
            }
        } else {
            finish();
        }

    }

    public void onOpenDoor() {
        // Nothing is sent while apprtc is null; otherwise a JSON message with this type value goes
        // to the other side.
        if (apprtc != null) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("type", "malimalihome");
                apprtc.sendMessageToOther(jo.toString());
                LogUtils.i(TAG, "onOpenDoor " + jo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeCall() {
        if (apprtc != null) {
            apprtc.disconnect();
        }
        finish();
    }

    /**
     * Splits elapsed time into whole minutes and leftover seconds, each padded to two digits. For
     * example, 754000 ms gives 12:34 and 65000 ms gives 01:05. Minutes are not wrapped into hours,
     * so 3600000 ms reads 60:00.
     */
    public static String getCallTimeStr(long startTime) {
        long timeDifferent = System.currentTimeMillis() - startTime;
        StringBuilder mTimeBuilder = new StringBuilder();
        long min = timeDifferent / (60 * 1000);
        if (min < 10) {
            mTimeBuilder.append("0");
        }
        mTimeBuilder.append(min).append(":");

        long second = (timeDifferent % (60 * 1000)) / 1000;
        if (second < 10) {
            mTimeBuilder.append("0");
        }
        mTimeBuilder.append(second);
        return mTimeBuilder.toString();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(this.VIBRATOR_SERVICE);

        vibrator.vibrate(1000);
    }

    private boolean speakerType = true;
    private boolean micmuteType = true;

    /**
     * Voice-call volume saved by openSpeaker and restored by closeSpeaker; it is 0 until
     * openSpeaker has run.
     */
    private int currVolume = 0;

    public void openSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setMode(AudioManager.MODE_IN_CALL);
            // The volume is saved before the speakerphone goes on and is raised to the stream
            // maximum. If the speakerphone is already on, only the mode and the saved volume
            // change.
            currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            if (!audioManager.isSpeakerphoneOn()) {
                audioManager.setSpeakerphoneOn(true);
                audioManager.setStreamVolume
                        (AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                                AudioManager.STREAM_VOICE_CALL);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeSpeaker() {
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {

                if (audioManager.isSpeakerphoneOn()) {
                    audioManager.setSpeakerphoneOn(false);
                    audioManager.setStreamVolume
                            (AudioManager.STREAM_VOICE_CALL, currVolume,
                                    AudioManager.STREAM_VOICE_CALL);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void openMicmute() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Mutes the microphone device-wide; closeMicmute reverses it.
        audioManager.setMicrophoneMute(true);
    }

    public void closeMicmute() {

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        audioManager.setMicrophoneMute(false);
    }

    /**
     * Guarded by the activity's monitor: getImage creates it and closeWebSocket closes and clears
     * it, possibly on different threads.
     */
    private MyWebSocket myWebSocket = null;

    private void getImage(String roomeaddress) {
        // Runs off the main thread because execute and connectBlocking both block.
        new Thread() {
            @Override
            public void run() {
                okhttp3.Response response = null;
                try {
                    // Through the app's OkHttp client, so the request follows its settings (platform.url).
                    response = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder()
                            .url("http://captureroom.garleno.com/" + "capture-" + roomeaddress + "/1").build()).execute();
                    InputStream inputStream = response.body().byteStream();

                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));
                    StringBuffer buffer = new StringBuffer();
                    String line;

                    // Lines are joined without separators before JSON parsing, which a single JSON
                    // document tolerates.
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                    String result = buffer.toString();
                    LogUtils.i(TAG, "getImage result: " + result);
                    JSONObject jo = new JSONObject(result);
                    String wsUrl = jo.optString("roomLink");
                    me = jo.optString("me");
                    roomKey = jo.optString("roomKey");
                    URI uri = new URI(wsUrl);
                    MyWebSocket socket;
                    boolean isNew;
                    // Creation and the field check share the lock with closeWebSocket, so at most
                    // one socket is stored at a time.
                    synchronized (CallZZWActivity.this) {
                        isNew = null == myWebSocket;
                        if (isNew) {
                            myWebSocket = new MyWebSocket(uri, new Draft_17());
                        }
                        socket = myWebSocket;
                    }
                    // Connects outside the lock, so closeWebSocket is not held up while the
                    // handshake waits.
                    boolean connected = socket.connectBlocking();
                    synchronized (CallZZWActivity.this) {
                        // If closeWebSocket cleared or replaced the field during the handshake,
                        // this socket is closed instead of used. Otherwise the request command
                        // goes out when the socket is new or connected.
                        if (myWebSocket != socket) {
                            socket.close();
                        } else if (isNew || connected) {
                            String commod = "{\"r\":\"" + roomKey + "\",\"u\":\"" + me + "\",\"t\":\"mobile\",\"m\":\"url\"}";
                            webSocketSendMessage(commod);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.i(TAG, "getImage Exception: " + e.toString());
                } finally {
                    // Closing the response releases the connection whether or not parsing
                    // succeeded.
                    if (response != null) {
                        response.close();
                    }
                }
            }
        }.start();
    }

    /**
     * 发送消息
     *
     * @param message
     */
    private void webSocketSendMessage(String message) {
        try {
            // Send failures, such as sending on a socket that is not open, are printed and
            // swallowed.
            if (myWebSocket != null) {
                myWebSocket.send(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭WebSocket连接
     */
    private void closeWebSocket() {
        synchronized (CallZZWActivity.this) {
            // Clearing the field under the lock is what lets a running getImage thread see that
            // its socket is no longer wanted.
            if (myWebSocket != null) {
                myWebSocket.close();
                myWebSocket = null;
            }
        }
    }

    /**
     * Its callbacks run on the WebSocket library's own thread, which is why results are passed on
     * through the handler.
     */
    private class MyWebSocket extends WebSocketClient {
        public MyWebSocket(URI serverUri) {
            super(serverUri);
        }

        public MyWebSocket(URI serverUri, Draft draft) {
            super(serverUri, draft);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            LogUtils.i(TAG, "MyWebSocket onOpen: ");
        }

        @Override
        public void onMessage(String msg) {
            LogUtils.i(TAG, "MyWebSocket onMessage: " + msg);
            // Empty or one-character replies are only logged as a failed snapshot, and ok is
            // ignored.
            if (TextUtils.isEmpty(msg) || msg.length() < 2) {
                LogUtils.i(TAG, "门口机返回信息长度不够，获取快照失败，提示使用其他方式");
            } else {
                if ("ok".equals(msg)) {

                } else {
                    // A message containing http is taken whole as the snapshot URL; this test
                    // comes before the closeRoom check.
                    if (msg.contains("http")) {
                        imgUrl = msg;
                        handler.sendEmptyMessage(IMAGE_SHOW);
                    } else if ("closeRoom".equals(msg)) {
                        handler.sendEmptyMessage(CLOSE);
                    }

                }
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            LogUtils.i(TAG, "MyWebSocket onClose: ");
        }

        @Override
        public void onError(Exception ex) {
            LogUtils.i(TAG, "MyWebSocket onError: " + ex.toString());

        }
    }


    public static Uri getDefaultRingtoneUri(Context context) {
        // Returns the ringtone the user has actually set as default, looked up through the given
        // context.
        return RingtoneManager.getActualDefaultRingtoneUri(context,
                RingtoneManager.TYPE_RINGTONE);
    }

    public void PlayRingTone(Context context) {
        Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // The Ringtone is created once and reused, and play is skipped while it is already
        // sounding, so repeated calls do not restart it.
        if (ringtone == null) {
            ringtone = RingtoneManager.getRingtone(getContext(), ringtoneUri);
        }
        if (!ringtone.isPlaying()) {
            ringtone.play();
        }
    }

    public void stopRingTone() {
        // PlayRingTone must have run first, since ringtone is used directly here.
        ringtone.stop();
    }
}
