/*
 * Hosts a SIP engine and an MQTT push connection as an Android Service for door-access calls and
 * resident-to-resident calls. onCreate connects MQTT and registers a connectivity receiver.
 * onStartCommand builds the SIP engine from the stored SIP info, and a 100 ms timer then posts to
 * a main-looper handler that pumps the engine's event loop. Engine callbacks for call state,
 * registration and video rates update the shared JalneLixPhoneCallInfo singleton and are forwarded
 * to a main listener, which can be rebuilt from a class name kept in preferences. MQTT "makeCall"
 * and "hangUpCall" messages drive push call states under a 40 s timeout, and answering a push
 * places the actual SIP call.
 */
package com.jalnelix.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.cloudwebrtc.util.RTCAudioManager;
import com.cloudwebrtc.util.UIUtils;
import com.cloudwebrtc.voip.mediaengine.CallStatistics;
import com.cloudwebrtc.voip.mediaengine.MediaDirection;
import com.cloudwebrtc.voip.mediaengine.RTCVoiceEngine;
import com.cloudwebrtc.voip.mediaengine.StreamType;
import com.cloudwebrtc.voip.mediaengine.VideoFrameInfo;
import com.cloudwebrtc.voip.mediaengine.VideoStreamObserver;
import com.cloudwebrtc.voip.sipenginev2.Call;
import com.cloudwebrtc.voip.sipenginev2.CallState;
import com.cloudwebrtc.voip.sipenginev2.CallStateEventListener;
import com.cloudwebrtc.voip.sipenginev2.Config;
import com.cloudwebrtc.voip.sipenginev2.Direction;
import com.cloudwebrtc.voip.sipenginev2.DtmfMethod;
import com.cloudwebrtc.voip.sipenginev2.RegistrationEventListener;
import com.cloudwebrtc.voip.sipenginev2.SipEngine;
import com.cloudwebrtc.voip.sipenginev2.SipEngineFactory;
import com.cloudwebrtc.voip.sipenginev2.SipProfile;
import com.cloudwebrtc.voip.sipenginev2.SipProfileManager;
import com.cloudwebrtc.voip.sipenginev2.impl.CallImpl;
import com.jalnelix.log.ErrorLogger;
import com.jalnelix.log.Logger;
import com.jalnelix.mqtt.MqttConnection;
import com.jalnelix.util.BroadcastHelper;
import com.jalnelix.util.NetworkUtils;
import com.jalnelix.util.VideoSize;
import com.jalnelix.sdk.contract.JalneLixPhoneContract;
import com.jalnelix.sdk.core.CoreHelper;
import com.jalnelix.sdk.core.JalnelixAPICallBack;
import com.jalnelix.sdk.core.JalnelixSDKManager;
import com.jalnelix.sdk.core.exception.CustomerThrowable;
import com.jalnelix.sdk.model.DoorCallInfo;
import com.jalnelix.sdk.model.HuHuToCallInfo;
import com.jalnelix.sdk.model.PushInfoData;
import com.jalnelix.sdk.model.SipInfoData;
import com.jalnelix.sdk.params.AccountInfo;
import com.jalnelix.sdk.params.CallParams;
import com.jalnelix.sdk.params.DeviceType;
import com.jalnelix.sdk.params.SipConfig;
import com.jalnelix.sdk.params.VideoConfig;
import com.jalnelix.sdk.sip.SipRegisterReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoRendererGui;
import org.webrtc.videoengine.VideoCaptureAndroid;

/**
 * Implements four callback interfaces so that the SIP engine, its video stream and the MQTT client
 * all call back into this one object. Most call methods act on the call stored in
 * JalneLixPhoneCallInfo, not on a field of this class.
 */
public class JalneLixPhoneService extends Service implements VideoStreamObserver, CallStateEventListener, RegistrationEventListener, MqttConnection.MqttMessageListener {
    private final String TAG = JalneLixPhoneService.class.getSimpleName();
    /**
     * Set at the end of onCreate's MQTT setup and cleared in onDestroy; isReady and instance()
     * read it, so static callers only reach a service that is currently alive.
     */
    private static JalneLixPhoneService instance = null;
    /**
     * Static, so it outlives a single service object; onStartCommand only builds a new engine
     * while this is null, and onDestroy and terminateSipEngine null it after Terminate.
     */
    private static SipEngine sipEngine;
    private SharedPreferences preferences;
    private AudioManager audioManager;
    private NetworkReceiver networkReceiver;
    private MqttConnection mqttConnection;//mqtt 推送管理者
    private SipInfoData sipInfo;//注册的账号实体
    private SipProfile sipProfile;//sip账号
    /**
     * Filled from the voice-call stream maximum in startSipEngine; stays 0 until then.
     */
    private int maxVolume = 0;
    private int volume = 200;

    /**
     * Moves to registering in registerSipAccount and OnRegistrationProgress, to success or failer
     * in the matching callbacks, and back to none on engine start, deregistration, clearing and
     * onDestroy.
     */
    private RegisterState registerState = RegisterState.none;//默认注册状态未注册

    /**
     * Timer
     */
    private Timer timer = new Timer("SipEngine scheduler");

    /**
     * Chosen by UIUtils in initCamera and flipped by swapCamera; selects the front or back camera
     * facing constant wherever the camera is set up.
     */
    private boolean useFrontCamera = true;
    /**
     * Created in startSipEngine on the main looper and null before that; both the engine tick and
     * parsed MQTT messages run through it, so they never overlap.
     */
    private Handler handler;
    // 长时间未接听退出监听
    Runnable pushTimeoutTask = new Runnable() {
        @Override
        public void run() {
            // Posted 40 s after a makeCall push and removed by answerCall, OnCallStateChange,
            // onDestroy or the next push, so it only fires when nobody acted; a call already
            // connected by then makes it do nothing.
            if (InCalling()) {
                return;
            }

            CallState callState = CallState.PushHangUp;

            JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
            if (!InCalling()) {
                // Only the calling party of a resident call tells the other side over MQTT that it
                // gave up; a door call or the called resident just gets the local push hang-up
                // below.
                HuHuToCallInfo huHuToCallInfo = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
                if (huHuToCallInfo != null && huHuToCallInfo.isCallingParty()) {
                    sendHangUpMessage(huHuToCallInfo.getRoomID(), huHuToCallInfo.getAppSipNO(), huHuToCallInfo.getTransactionID());
                }

            }

            // The listener sees PushHangUp before reset, so it can still read the door or resident
            // info of the call that timed out.
            if (listener != null) {
                listener.OnPushCallStateChange(JalneLixPhoneService.this, callState);
            }

            JalneLixPhoneCallInfo.getInstance().reset();
        }
    };

    /**
     * Plain started service; onStartCommand does the engine setup once onCreate has read the SIP
     * info.
     */
    public static void startService(Context context) {
        context.startService(new Intent(context, JalneLixPhoneService.class));
    }

    /**
     * CoreHelper is stopped before the service, matching the stop/start pair in onCreate.
     */
    public static void stopService(Context context) {
        CoreHelper.stop(context);

        context.stopService(new Intent(context, JalneLixPhoneService.class));
    }

    /**
     * True only between onCreate and onDestroy, because those are the only places that write the
     * static instance.
     */
    public static boolean isReady() {
        return instance != null;
    }

    /**
     * Throws rather than returning null, so callers that cannot be sure the service is running
     * should check isReady first.
     */
    public static JalneLixPhoneService instance() {
        if (JalneLixPhoneService.instance == null)
            throw new RuntimeException("the_service_instance_ not instanciated yet");
        return JalneLixPhoneService.instance;
    }


    /**
     * Returning null means the service cannot be bound; clients start it and then use the static
     * instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Read once here; when no SIP info is saved yet, onStartCommand skips engine creation and
        // the service runs with MQTT only.
        sipInfo = SipInfoManager.getInstance().getSipInfo();

        // The service is passed both as context and as listener, and it is also added explicitly;
        // removeListener in onDestroy undoes the add.
        mqttConnection = MqttConnection.getInstance(this, this);
        mqttConnection.addListener(this);

        // SubscriptionManager publishes subscribe and unsubscribe requests through this
        // connection, which handlePushMessage relies on when room rights change.
        SubscriptionManager.getInstance().setMqttConnection(mqttConnection);
        if (mqttConnection != null) {//如果Mqtt 没连接上就去连接
            mqttConnection.connect();
        }


        JalneLixPhoneService.instance = this;
        // Below API 18 the service goes foreground with an empty Notification; on newer versions
        // it stays a background service.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            startForeground(-1213, new Notification());
        }

        // Listens for connectivity changes to toggle SIP reachability and reconnect MQTT;
        // unregistered in onDestroy.
        networkReceiver = new NetworkReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(networkReceiver, intentFilter);

        // Calling stop before start means a second onCreate in the same process restarts
        // CoreHelper from a stopped state.
        CoreHelper.stop(getApplicationContext());
        CoreHelper.start(getApplicationContext());
        Logger.debug(TAG, "onCreate->start");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without SIP info nothing more happens; the default return value of Service is kept in
        // both paths.
        if (sipInfo == null) {
            Logger.debug(TAG, "onStartCommand->start-----sipInfo is null");
            return super.onStartCommand(intent, flags, startId);
        }
        // The engine is built only once while the static field is set, using a SipConfig built
        // with every builder default.
        if (JalneLixPhoneService.sipEngine == null) {
            startSipEngine(new SipConfig.SipConfigBuilder().build(), sipInfo);
        }
        Logger.debug(TAG, "onStartCommand->start");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Tears the engine down as onDestroy does, but then always builds a new one, even when no
     * engine existed before the call.
     */
    public void terminateSipEngine() {
        if (JalneLixPhoneService.sipEngine != null) {
            sipEngine.GetCallManager().DeRegisterCallStateObserver();
            sipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            sipEngine.Terminate();

        }
        JalneLixPhoneService.sipEngine = null;

        // Reads the SIP info fresh from SipInfoManager instead of using the sipInfo field cached
        // in onCreate, so account data saved since then is used.
        SipInfoData info = SipInfoManager.getInstance().getSipInfo();

        startSipEngine(new SipConfig.SipConfigBuilder().build(), info);
    }


    @Override
    public void onDestroy() {
        Logger.debug(TAG, "start onDestroy");
        // SubscriptionManager loses the connection before it is released, so later subscribe calls
        // cannot reach a released client.
        SubscriptionManager.getInstance().setMqttConnection(null);
        if (mqttConnection != null) {
            mqttConnection.removeListener(this);
            mqttConnection.release();
        }

        registerState = RegisterState.none;

        if (networkReceiver != null) {
            this.unregisterReceiver(networkReceiver);
        }

        releaseAudioManager();

         /* Stop the thread */
        if (timer != null) {
            // A cancelled Timer cannot schedule new tasks, so this service object must not start
            // the engine again after onDestroy.
            timer.cancel();
        }
        // Message 0 is the engine tick posted by the timer; removing it and the push timeout stops
        // any queued work from running after teardown.
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeCallbacks(pushTimeoutTask);
        }

        // Observers are removed before Terminate so that no call or registration callback reaches
        // the service while it is being destroyed.
        if (sipEngine != null) {
            sipEngine.GetCallManager().DeRegisterCallStateObserver();
            sipEngine.GetRegistrationManager().DeRegisterRegistrationObserver();
            sipEngine.Terminate();

        }

        sipEngine = null;
        JalneLixPhoneService.instance = null;
        sipProfile = null;

        super.onDestroy();

        Logger.debug(TAG, "-----Service----onDestroy---------end");
    }

    /**
     * Capture size settings for the current call: built in initCamera from stored preferences and
     * advanced step by step by refreshVideo while no video arrives.
     */
    private VideoConfig videoConfig;

    /**
     * Created lazily when the audio stream becomes ready, and closed when a call ends or the
     * service is destroyed.
     */
    private RTCAudioManager rtcAudioManager;

    private VideoRendererGui.ScalingType scalingType;//指定渲染类型
    private VideoRenderer.Callbacks videoCallbacks;//WebRtc中的视频渲染的回调类

    /**
     * Default shared preferences, assigned in initCamera; getVideoSizeMode reads them, so it needs
     * initCamera to have run first.
     */
    private SharedPreferences videoPrefs;

    private VideoSize getVideoSizeMode() {

        // Holds the value of the size that last produced incoming video, written by refreshVideo.
        String videoSizeModeStr = videoPrefs.getString("VideoSizeMode", "");

        if (TextUtils.isEmpty(videoSizeModeStr)) {
            // No stored size falls back to QVGA; any stored value goes through
            // VideoSize.fromValue.
            return VideoSize.QVGA;
        } else {
            return VideoSize.fromValue(videoSizeModeStr);
        }
    }

    public void initCamera(Activity activity, GLSurfaceView glSurfaceView, SurfaceView surfaceView) {
        // initCamera must run before refreshVideo, startVideoChannel(Activity) or a
        // setupVideoStream call with a null config, because it sets the renderer, the preferences
        // and videoConfig.
        useFrontCamera = UIUtils.checkCameraAndChoiceBetter();
        scalingType = VideoRendererGui.ScalingType.SCALE_ASPECT_FILL;//这种方式对图像的切割交界比较平滑

        videoPrefs = PreferenceManager.getDefaultSharedPreferences(this);


        // init video
        VideoRendererGui.setView(glSurfaceView, new Runnable() {
            @Override
            public void run() {
                Logger.debug(TAG, "VideoRendererGui loading...");
            }
        });

        // VideoRendererGui.create takes position and size as percentages, so 0, 0, 100, 100 covers
        // the whole GL view.
        videoCallbacks = VideoRendererGui.create(0, 0, 100, 100, scalingType, false);//渲染视频对象。

        //dispose
        if (videoRenderer != null) {
            // A repeated initCamera disposes the previous renderer before creating a new one
            // around the fresh callbacks.
            videoRenderer.dispose();
            videoRenderer = null;
        }

        videoRenderer = new VideoRenderer(videoCallbacks);

        //localPreview一定要设置
        VideoCaptureAndroid.setLocalPreview(surfaceView);

        // Starts from the last size stored by refreshVideo, or QVGA when none is stored.
        VideoSize videoSizeMode = getVideoSizeMode();

        videoConfig = new VideoConfig.VideoConfigBuilder().videoSize(videoSizeMode).build();

        Logger.info(TAG, "init video size : " + videoConfig);



            /* if instance is ready */
        if (JalneLixPhoneService.instance != null) {
            // Compares the direction field, initialised to Incoming, by its integer value; only
            // then is the video channel started right away for the activity.
            if ((direction.IntgerValue() == Direction.Incoming.IntgerValue())) {
                startVideoChannel(activity);//默认开启视频通话通道设定渲染
            }
        }

    }

    /**
     * Set by refreshVideo as soon as incoming video has a non-zero bitrate; from then on the size
     * stops cycling.
     */
    boolean videoSizeLocked = false;

    /**
     * Steps through a fixed ring QCIF, QVGA, CIF, VGA, HD and back to QCIF. A null config, a null
     * size or any other size gives QVGA; for example QVGA gives CIF and HD gives QCIF.
     */
    protected VideoConfig nextVideoConfig(VideoConfig currentConfig) {
        VideoSize videoSizeMode = VideoSize.QVGA;

        if (currentConfig == null || currentConfig.videoSize == null) {
            videoSizeMode = VideoSize.QVGA;//默认值
        } else {
            if (VideoSize.QCIF == currentConfig.videoSize) {
                videoSizeMode = VideoSize.QVGA;
            } else if (VideoSize.QVGA == currentConfig.videoSize) {
                videoSizeMode = VideoSize.CIF;
            } else if (VideoSize.CIF == currentConfig.videoSize) {
                videoSizeMode = VideoSize.VGA;
            } else if (VideoSize.VGA == currentConfig.videoSize) {
                videoSizeMode = VideoSize.HD;
            } else if (VideoSize.HD == currentConfig.videoSize) {
                videoSizeMode = VideoSize.QCIF;
            } else {
                videoSizeMode = VideoSize.QVGA;//默认值
            }
        }

        return new VideoConfig.VideoConfigBuilder().videoSize(videoSizeMode).build();
    }

    /**
     * Meant to be called repeatedly during a call: while no video bitrate has been received it
     * moves to the next size and restarts the channel; once video arrives it locks the size and
     * stores it.
     */
    public void refreshVideo(Activity activity) {

        if(isReady()) {
            // Returns the shared object whose rates are written by OnIncomingRate, so rx_bitrate
            // reflects the latest engine report.
            VideoFrameInfo frameInfo = getVideoFrameInfo();

            if(frameInfo.rx_bitrate == 0) {
                Logger.info("sipengine", "start refresh video");

                if(!videoSizeLocked) {
                    // Once the size is locked, a later zero bitrate restarts the channel with the
                    // same size instead of moving on.
                    videoConfig = nextVideoConfig(videoConfig);
                }

                Logger.debug(TAG, "refreshVideo: " + videoConfig.videoSize);

                startVideoChannel(activity);

            } else {
                videoSizeLocked = true;

                VideoSize videoSize = getVideoSizeMode();

                // Stores the working size only when it differs from the stored one. For example,
                // stored QVGA, advanced to CIF, and CIF then receives video: the CIF value is
                // written, and the next initCamera starts at CIF.
                if(videoConfig.videoSize != videoSize && videoConfig != null) {
                    videoPrefs.edit().putString("VideoSizeMode", videoConfig.videoSize.getValue()).apply();
                }
            }
        }
    }

    /**
     * Needs initCamera first, because it uses the native handle of videoRenderer and the current
     * videoConfig. The capture rotation is derived from the camera mounting angle and the display
     * rotation of the activity.
     */
    public void startVideoChannel(Activity activity) {
        if (instance != null) {
            int cameraOrientation = getCameraOrientation(useFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            int rotation = getCameraOrientation(activity, cameraOrientation);
            // The frame queue argument is 0 here, and the renderer handle decides where remote
            // video is drawn.
            setupVideoStream(useFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK, rotation, 0, videoRenderer.nativeVideoRenderer, videoConfig);

            // After the new setup the video direction is switched to Inactive and back to
            // SendRecv; both calls only act while InCalling is true.
            stopVideoChannel();
            startVideoChannel();

            // Recomputes the same rotation as above and applies it to the capture side of the
            // stream.
            setCameraOutputRotation(getCameraOrientation(activity, cameraOrientation));
        }
    }

    /**
     * 通过MQTT发送挂机消息
     *
     * @param roomID
     * @param appSipNo
     * @param transactionID
     */
    private void sendHangUpMessage(String roomID, String appSipNo, String transactionID) {
//        {"cmd":"hangUpCall","transactionID":"ajskjlahsiaskflkjsgf","data":{"toSipNO":" 222"}}
        JSONObject hangUpJson = new JSONObject();
        // Builds {"cmd":"hangUpCall","transactionID":...,"data":{"toSipNO":...}}, the same shape
        // that messageArrived reads when a hang-up arrives on a room topic.
        BroadcastHelper.putString(hangUpJson, "cmd", "hangUpCall");
        BroadcastHelper.putString(hangUpJson, "transactionID", transactionID);

        JSONObject dataJson = new JSONObject();
        // A null SIP number is sent as an empty string, so the data object always has the key.
        BroadcastHelper.putString(dataJson, "toSipNO", appSipNo == null ? "" : appSipNo);
        try {
            hangUpJson.put("data", dataJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (Logger.isDebug) Logger.warn(TAG, "mqttHangUp()-------json=" + hangUpJson.toString());

        // The payload uses the platform default charset, and messageArrived decodes it the same
        // way with new String.
        MqttMessage mqttMessage = new MqttMessage(hangUpJson.toString().getBytes());
        // QoS 0 is MQTT at-most-once delivery: the broker sends no acknowledgement, and a lost
        // message is not resent.
        mqttMessage.setQos(0);


        if (mqttConnection != null) {
            // Published to the room topic; for room ID "12" the topic is "app/room_id/12", the
            // same pattern handlePushMessage subscribes to. Nothing is sent while there is no
            // connection.
            mqttConnection.publish("app/room_id/" + roomID, mqttMessage);
        }
    }

    /**
     * 发送MQTT消息
     *
     * @param topic       需要推送的主题
     * @param mqttMessage 需要推送的消息实体
     */
    public void publish(String topic, MqttMessage mqttMessage) {
        // A null topic, message or connection drops the message silently; the caller gets no
        // result.
        if (mqttConnection != null && topic != null && mqttMessage != null) {
            mqttConnection.publish(topic, mqttMessage);
        }
    }


    /**
     * Created in initCamera and disposed by destroySurface or by the next initCamera.
     */
    private VideoRenderer videoRenderer = null;

    private void startSipEngine(SipConfig sipConfig, SipInfoData sipInfoData) {
        // Order matters here: the config is saved before Initialize, observers are registered
        // before the tick timer runs, and loadConfig at the end writes a second config on the
        // initialised engine.
        Logger.debug(TAG, "start create sip engine");
        registerState = RegisterState.none;
        // Preferences are only assigned here, so the listener getters and setters below need the
        // engine to have been started once.
        preferences = getSharedPreferences("jalnelix_phone_manager_config", Context.MODE_PRIVATE);

        JalneLixPhoneService.sipEngine = SipEngineFactory.instance().CreateSipEngine(this);

        // Adds two fixed DNS servers to the engine's resolver list before the engine is
        // initialised.
        JalneLixPhoneService.sipEngine.AddDnsServer("114.114.114.114");
        JalneLixPhoneService.sipEngine.AddDnsServer("8.8.8.8");

        // Fields written to the default config take effect only through the Save that follows.
        Config config = JalneLixPhoneService.sipEngine.GetDefaultConfig();

        // All three transport ports are set to 0 before the config is saved.
        try {
            //注册账号的时候传输方式
            config.tcp_port = 0;
            config.tls_port = 0;
            config.udp_port = 0;
        } catch (NumberFormatException nfe) {
        }
        // Logging is on here only when both the SipConfig flag and the debug logger allow it, but
        // loadConfig later sets log_on from sipConfig.logOn alone, and that value is the one saved
        // last.
        config.log_on = sipConfig.logOn && Logger.isDebug;

        config.use_turn_for_callee = true;

        config.rtp_packet_timeout_ms = sipConfig.rtpPacketTimeoutMs;//配置RTP包超时时间

        config.log_level = sipConfig.logLevel;//SIPSTACK LOG等级

        //保存配置
        config.Save();

        // Initialize runs after Save, so the engine starts with the port, logging and timeout
        // values set above.
        JalneLixPhoneService.sipEngine.Initialize();

        Logger.debug("*SipEngine*", "Start CoreEventProgress timer");

        // Seeds reachability from the current network state; NetworkReceiver keeps it updated
        // afterwards.
        setNetworkReachable(NetworkUtils.isNetworkAvailable(this));
        // Limits the engine to a single concurrent call; OnCallStateChange also rejects a second
        // NewCall with 486 while one is tracked.
        JalneLixPhoneService.sipEngine.GetCallManager().SetMaxConcurrentCall(1);
        //注册通话通知Callback
        JalneLixPhoneService.sipEngine.GetCallManager().RegisterCallStateObserver(this);

        //注册登录通知Callback
        JalneLixPhoneService.sipEngine.GetRegistrationManager().RegisterRegistrationObserver(this);

        // Runs on the timer thread and only posts a message, so the event loop itself runs on the
        // main thread. The handler is created further down, and ticks that come before that are
        // skipped by the null check.
        TimerTask timerTask = new TimerTask() {
            public void run() {
                if (JalneLixPhoneService.this.handler != null) {
                    JalneLixPhoneService.this.handler.sendEmptyMessage(0);
                }

            }
        };
        // No initial delay and a 100 ms period: about ten event-loop passes per second, at fixed
        // rate.
        timer.scheduleAtFixedRate(timerTask, 0L, (long) 100);


        //音频操作对象
        audioManager = ((AudioManager) this.getSystemService(AUDIO_SERVICE));//音频控制管理器
        // A max of 0 or less leaves the volume untouched.
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);

        // A maximum of 0 or less leaves both the volume field and the stream volume unchanged.
        if (maxVolume <= 0) {
            Logger.debug(TAG, "Could not get max volume!");
        } else {
            // Integer arithmetic quantises the field: with maxVolume 7, 200 * 7 / 255 = 5 and 5 *
            // 255 / 7 = 182. The call stream itself is set to maxVolume.
            volume = volume * maxVolume / 255 * 255 / maxVolume;
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, maxVolume, 0);
        }
        Logger.debug(TAG, "cfg=" + config.toString());
        Logger.info(TAG, "sipInfo=" + sipInfoData.toString());
        // Message 0 drives runEventLoop; messageArrived also posts here, so engine events and MQTT
        // handling are serialised on the main thread.
        handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(Message msg) {
                if (msg.what == 0) {
                    JalneLixPhoneService.this.runEventLoop();//从SipEngine中获取事件
                }

            }
        };
        this.loadConfig(sipConfig);


        Intent intent = new Intent();
        // From API 26, implicit broadcasts no longer reach most manifest-declared receivers, so
        // the intent names SipRegisterReceiver directly there; older versions use the action
        // string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            intent.setClass(this, SipRegisterReceiver.class);
        } else {
            intent.setAction("com.jalnelix.sip.register");
        }
        BroadcastHelper.sendBroadcast(this, intent);
    }

    /**
     * Skips the pump once either the engine or the instance is cleared, so a tick still queued
     * after onDestroy does nothing.
     */
    void runEventLoop() {
        if (JalneLixPhoneService.sipEngine == null || JalneLixPhoneService.instance == null) {
            return;
        }

        JalneLixPhoneService.sipEngine.RunEventLoop();//从SipEngine中获取
    }

    /**
     * Asks the engine about the profile held in sipProfile; false when no profile has been
     * registered here or no engine exists.
     */
    public boolean ProfileIsRegistered() {
        if (this.sipProfile != null && JalneLixPhoneService.sipEngine != null) {
            return JalneLixPhoneService.sipEngine.GetRegistrationManager().ProfileIsRegistered(this.sipProfile);
        }

        return false;
    }

    /**
     * Returns without a profile; otherwise it asks the engine to refresh the registration of the
     * current profile.
     */
    public void RefreshRegistration() {
        if (sipProfile == null) {
            return;
        }
        Logger.debug(TAG, "刷新注册");
        sipEngine.GetRegistrationManager().RefreshRegistration(sipProfile);
    }

    public RegisterState getRegisterState() {
        return registerState;
    }

    public void setRegisterState(RegisterState registerState) {
        this.registerState = registerState;
    }

    /**
     * 读取配置
     *
     * @param sipConfig 配置项
     */

    public void loadConfig(SipConfig sipConfig) {
        // Needs a built engine. These fields are written into the same default config and saved
        // again, after the values set in startSipEngine.
        Config config = JalneLixPhoneService.sipEngine.GetDefaultConfig();

        config.user_agent = sipConfig.userAgent;
        config.log_on = sipConfig.logOn;
        config.log_level = sipConfig.logLevel;

        config.stun_server = sipConfig.stunServer;//stun
        config.stun_server_port = sipConfig.stunServerPort;//stun port

        config.turn_server = sipConfig.turnServer;
        config.turn_server_port = sipConfig.turnServerPort;
        config.turn_username = sipConfig.turnUsername;
        config.turn_password = sipConfig.turnPassword;
        config.rtp_port_start = sipConfig.rtpPortStart;
        config.rtp_port_end = sipConfig.rtpPortEnd;
        config.audio_codecs = sipConfig.audioCodecs;
        config.video_codecs = sipConfig.videoCodecs;
        config.rtp_packet_timeout_ms = sipConfig.rtpPacketTimeoutMs;//配置RTP包超时时间

        config.Save();

        RTCVoiceEngine voiceEngine = JalneLixPhoneService.sipEngine.GetMediaEngine().GetVoiceEngine();
        // Echo cancellation is on if either flag is set; the second argument is 3 when aecm is
        // enabled, otherwise 4. For example aec on and aecm off gives (1, 4), and both off gives
        // (0, 4).
        voiceEngine.SetAECMode((sipConfig.aecEnabled || sipConfig.aecmEnabled) ? 1 : 0, sipConfig.aecmEnabled ? 3 : 4);//回音消除
        // AGC and NS are switched on or off by their flags, each with a fixed second argument.
        voiceEngine.SetAGCMode(sipConfig.agcEnabled ? 1 : 0, 3);//自动增益控制
        voiceEngine.SetNSMode(sipConfig.nsEnabled ? 1 : 0, 5);//噪声抑制

        Logger.warn(TAG, config.toString());
    }

    /**
     * Empty or null names are ignored. The profile is looked up by name, and the current
     * sipProfile field is cleared whenever that lookup finds a profile.
     */
    public void makeDeRegister(String username) {
        if (username == null || "".equals(username)) {
            return;
        }

        SipProfile sipProfile = sipEngine.GetSipProfileManager().selectSipProfile(username);
        if (sipProfile != null) {
            registerState = RegisterState.none;
            sipEngine.GetRegistrationManager().MakeDeRegister(sipProfile);
            this.sipProfile = null;
        }
    }

    /**
     * Reports whether the profile manager holds a profile for this name, not whether it is
     * currently registered.
     */
    public boolean isRegisterSipProfile(String userName) {
        SipProfileManager sipProfileManager = sipEngine.GetSipProfileManager();
        if (sipProfileManager == null) {
            return false;
        }
        return sipProfileManager.selectSipProfile(userName) != null;
    }

    /**
     * Returns the cached listener; otherwise it rebuilds one from the class name stored in
     * preferences through its no-argument constructor. After a process restart this gives a new
     * instance of that class, and any failure gives null.
     */
    public JalneLixPhoneContract.CallStateListener getCallStateMainListener() {
        if (callStateListener != null) {
            return callStateListener;
        }

        String callStateListenerClassName = preferences.getString("call_state_main_listener", null);
        if (callStateListenerClassName == null) {
            return null;
        } else {
            try {
                callStateListener = (JalneLixPhoneContract.CallStateListener) Class.forName(callStateListenerClassName).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return callStateListener;
    }

    public void destroySurface() {
        videoCallbacks = null;
        if (videoRenderer != null) {
            videoRenderer.dispose();
            videoRenderer = null;
        }
    }

    private JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener = null;

    private JalneLixPhoneContract.CallStateListener callStateListener = null;//通话通知Callback

    private List<JalneLixPhoneContract.CallStateListener> callStateListeners = new ArrayList<>();

    /**
     * A null listener clears the cached listener and deletes the stored class name. Otherwise the
     * listener is cached, and its class name is saved for getCallStateMainListener to use later.
     */
    @SuppressLint("NewApi")
    public void setCallStateMainListener(JalneLixPhoneContract.CallStateListener listener) {
        if (listener == null) {
            callStateListeners = null;
            callStateListener = null;
            preferences.edit().remove("call_state_main_listener").apply();//从sharepreference中移除;
        } else {
            callStateListener = listener;
            String listenerClassName = callStateListener.getClass().getName();
            if (preferences != null) {
                preferences.edit().putString("call_state_main_listener", listenerClassName).apply();//保存回调Callback
            }

        }
    }

    /**
     * Same caching and reflection scheme as getCallStateMainListener, stored under its own
     * preference key.
     */
    public JalneLixPhoneContract.RetryRegistrationListener getRegisterMainListener() {
        if (retryRegistrationListener != null) {
            return retryRegistrationListener;
        }

        String registrationClassName = preferences.getString("sip_register_main_listener", null);
        if (registrationClassName == null) {
            return null;
        } else {
            try {
                retryRegistrationListener = (JalneLixPhoneContract.RetryRegistrationListener) Class.forName(registrationClassName).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return retryRegistrationListener;

    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void setRegisterMainListener(JalneLixPhoneContract.RetryRegistrationListener registrationListener) {
        // Clearing also sets the list field callStateListeners to null, in addition to the
        // registration listener and its stored class name.
        if (registrationListener == null) {
            callStateListeners = null;
            retryRegistrationListener = null;
            preferences.edit().remove("sip_register_main_listener").apply();//从sharepreference中移除
        } else {
            retryRegistrationListener = registrationListener;
            String name = registrationListener.getClass().getName();
            preferences.edit().putString("sip_register_main_listener", name).apply();//保存回调Callback
        }


    }

    /**
     * 注册SIP账号
     *
     * @param accountInfo
     */
    public void registerSipAccount(AccountInfo accountInfo) {

        Logger.debug(TAG, "registerSipAccount()");
        // The state is set before validation, so an empty username, password or domain returns
        // with registerState left at registering and nothing sent.
        registerState = RegisterState.registering;

        if (TextUtils.isEmpty(accountInfo.username)
                || TextUtils.isEmpty(accountInfo.password)
                || TextUtils.isEmpty(accountInfo.domain)
                ) {

            return;
        }

        // When the held profile differs from the new account in any credential, proxy, transport,
        // expiry or webrtc field and is still registered, it is deregistered first.
        if (this.sipProfile != null
                && (!this.sipProfile.username.equals(accountInfo.username)
                || !this.sipProfile.password.equals(accountInfo.password)
                || !this.sipProfile.proxy.equals(accountInfo.proxy)
                || !this.sipProfile.domain.equals(accountInfo.domain)
                || !this.sipProfile.auth_name.equals(accountInfo.authName)
                || this.sipProfile.trans_type != accountInfo.transType
                || this.sipProfile.register_expire != accountInfo.registerExpire
                || this.sipProfile.webrtc_mode != accountInfo.webrtcMode)
                ) {
            if (sipEngine.GetRegistrationManager().ProfileIsRegistered(this.sipProfile)) {
                sipEngine.GetRegistrationManager().MakeDeRegister(this.sipProfile);
                this.sipProfile = null;
            }

        }

        // Reuses the engine's profile for this username or creates one, then overwrites every
        // field from the account info.
        this.sipProfile = sipEngine.GetSipProfileManager().selectSipProfile(accountInfo.username);
        if (this.sipProfile == null) {
            this.sipProfile = sipEngine.GetSipProfileManager().createSipProfile(accountInfo.username);
        }

        this.sipProfile.username = accountInfo.username;
        // auth_name is filled from the username, not from accountInfo.authName.
        this.sipProfile.auth_name = accountInfo.username;

        this.sipProfile.displayname = accountInfo.displayName;
        this.sipProfile.password = accountInfo.password;
        this.sipProfile.domain = accountInfo.domain;
        this.sipProfile.proxy = accountInfo.proxy;
        this.sipProfile.send_register = accountInfo.sendRegister;

        this.sipProfile.webrtc_mode = accountInfo.webrtcMode;
        this.sipProfile.rtcp_fb = accountInfo.rtcpFb;
        this.sipProfile.register_expire = accountInfo.registerExpire;
        this.sipProfile.trans_type = accountInfo.transType;


        // The profile is saved before MakeRegister; the result arrives later through the
        // OnRegistration callbacks, which update registerState.
        this.sipProfile.Save();//保存
        sipEngine.GetRegistrationManager().MakeRegister(this.sipProfile);
        Logger.info(TAG, "成功=" + this.sipProfile.toString());
    }


    /**
     * Answers a pushed call by placing an outgoing SIP call, not by accepting an incoming one.
     * Type 1 calls the door, and any other type calls the resident; when the matching info is
     * missing, hang-ups are published and false is returned.
     */
    public boolean answerCall() {

        // Cancels the 40 s push timeout first, so it cannot report PushHangUp for a call being
        // answered.
        handler.removeCallbacks(pushTimeoutTask);

        int incommingType = JalneLixPhoneCallInfo.getInstance().getIncommingType();
        if (incommingType == 1) {

            DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
            if (doorCallInfo != null) {
                Logger.debug(TAG, "------------answerCall()------makeCall----------");

                // Publishes hangUpCall with this device's own SIP number; in messageArrived, the
                // device whose number matches ignores it as its own echo, and other devices on the
                // room topic with the same transaction treat it as a push hang-up.
                sendHangUpMessage(doorCallInfo.getAppRoomId(), sipInfo.sip_no, doorCallInfo.getTransactionID());

                String transactionID = doorCallInfo.getTransactionID();
                if (!TextUtils.isEmpty(transactionID)) {
                    if (JalnelixSDKManager.getJalnelixAPIManager() != null) {
                        // Records the answer for the transaction with value "1"; the call is
                        // placed whatever the result, which is only logged.
                        JalnelixSDKManager.getJalnelixAPIManager().setAnswer(
                                transactionID,
                                "1",
                                new JalnelixAPICallBack() {
                                    @Override
                                    public void onResponse(Object o) {
                                        logAnswerSuccess((String) o);
                                    }

                                    @Override
                                    public void onFailure(CustomerThrowable resultMsg) {
                                        Log.e(TAG, "通话记录失败 " + resultMsg.getMessage());
                                    }

                                    public void logAnswerSuccess(String response) {
                                        Logger.debug(TAG, "通话记录成功");
                                    }
                                }
                        );
                    }
                }


                // The door's name is passed as doorUUID, which makeCall requires to be non-empty.
                return makeCall(JalneLixPhoneService.this,
                        doorCallInfo.getDoorSipNo(),
                        doorCallInfo.getAppRoomId(),
                        doorCallInfo.getDoorId(),
                        doorCallInfo.getJalnelixName()
                );
            }
        } else {//住户对住户
            HuHuToCallInfo huHuToCallInfo = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
            if (huHuToCallInfo != null) {

                Logger.debug(TAG, "------------answerCall()------getHuHuToCallInfo----------");

                // The callee is "*" plus the other resident's SIP number; for example "222" gives
                // "*222". Video is requested only for callType 1.
                CallParams callParams = new CallParams.CallParamsBuilder("*" + huHuToCallInfo.getAppSipNO())
                        .addHeader("X-room-no", huHuToCallInfo.getRoomID())//指定的房间ID
                        .supportVideo(huHuToCallInfo.getCallType() == 1)//1表示视屏电话
                        .build();

                sendHangUpMessage(huHuToCallInfo.getRoomID(), sipInfo.sip_no, huHuToCallInfo.getTransactionID());

                return placeCall(callParams);


            }
        }

        // Reached only when the info for the incoming type is missing. It publishes hang-ups for
        // whatever door or resident info is stored and answers false.
        HuHuToCallInfo huHuToCallInfo = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
        if (huHuToCallInfo != null) {
            sendHangUpMessage(huHuToCallInfo.getRoomID(), huHuToCallInfo.getAppSipNO(), huHuToCallInfo.getTransactionID());
        }

        DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
        if (doorCallInfo != null) {
            sendHangUpMessage(doorCallInfo.getAppRoomId(), sipInfo.sip_no, doorCallInfo.getTransactionID());
        }


        Logger.debug(TAG, "answerCall--End---");

        return false;
    }

    public boolean makeCall(Context context, String sipNo, String appRoomID, String doorID, String doorUUID) {
        // Fails before building anything if the service is not alive; the error is written to the
        // log.
        if (!isReady()) {
            Log.e("JalnelixSipEngine", "The sip engine is not initialized!");
            return false;
        }

        // sipNo, appRoomID and doorUUID must be non-empty; doorID may be empty or null.
        if (context == null || TextUtils.isEmpty(sipNo) || TextUtils.isEmpty(appRoomID) || TextUtils.isEmpty(doorUUID)) {
            Log.e("JalnelixSipEngine", "There is a parameter is empty");
            ErrorLogger.log(TAG, "There is a parameter is empty");
            return false;
        }

        // Door calls are audio-only, carry the room ID as the X-room-id header, and ask the engine
        // to send call info.
        CallParams callParams = new CallParams.CallParamsBuilder(sipNo).addHeader("X-room-id", appRoomID).build();
        callParams.setSendCallInfo(true);
        callParams.setSupportVideo(false);
        callParams.setDoorName(doorUUID);

        callParams.setDirection("outgoing");
        callParams.setCallerType(DeviceType.ANDROID_TERMINAL);
        callParams.setCalleeType(DeviceType.ACCESS_CONTROL);
        callParams.setRoomId(appRoomID);

        callParams.setDoorId(doorID);
        callParams.setDescription("呼叫门禁机");

        return placeCall(callParams);
    }


    private boolean placeCall(CallParams callParams) {

        // A profile object and an engine are needed; a profile exists once registerSipAccount has
        // run, whatever the registration result.
        if (sipProfile == null || sipEngine == null) {
            Logger.warn(TAG, "没有注册");
            ErrorLogger.log(TAG, "not register");
            return false;
        }

        Logger.debug(TAG, "开始拨打电话");
        Logger.warn(TAG, callParams.toString());

        String callNo = callParams.getCallee();
        HashMap<String, String> extensionHeaders = callParams.getExtensionHeaders();

        boolean isSendCallInfo = callParams.isSendCallInfo();
        boolean isSendAlertInfo = callParams.isSendAlertInfo();

        boolean isSupportVideo = callParams.isSupportVideo();


        // The params are stored in the shared call info before dialing, so callbacks for the new
        // call can read them.
        JalneLixPhoneCallInfo.getInstance().setCallParam(callParams);

        // Extension headers are handed to the call manager right before MakeCall, which places the
        // call with the held profile.
        sipEngine.GetCallManager().PutExtensionHeaderMap(extensionHeaders);

        Call call = sipEngine.GetCallManager().MakeCall(sipProfile, callNo, "android", isSupportVideo, isSendAlertInfo, isSendCallInfo);

        // True only means the engine returned a Call object; ringing and answering come later
        // through OnCallStateChange.
        return call != null;
    }

    /**
     * 获取相机的方向
     *
     * @param requestCameraFacing
     * @return
     */
    public int getCameraOrientation(int requestCameraFacing) {
        // Asks the engine's video engine for the mounting angle of that camera facing; needs a
        // built engine.
        return JalneLixPhoneService.sipEngine.GetMediaEngine().GetVideoEngine().GetCameraOrientation(requestCameraFacing);
    }

    public int getCameraOrientation(Activity activity, int cameraOrientation) {
        // Converts the display rotation constant to degrees; an unknown value leaves degrees at 0.
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        // Maps the display rotation onto the camera's mounting angle. The sum is used above 180
        // and the difference otherwise. Example: cameraOrientation 270 at ROTATION_90 gives (270 + 90) % 360
        // = 0, and cameraOrientation 90 at ROTATION_90 gives (90 − 90 + 360) % 360 = 0.
        if (cameraOrientation > 180) {
            result = (cameraOrientation + degrees) % 360;
        } else {
            result = (cameraOrientation - degrees + 360) % 360;
        }
        return result;
    }

    /*
     * call API
     */
    public void hangUp() {

        // Before a call connects, the calling party of a resident call notifies the other side
        // over MQTT. Then each engine call is ended according to its state, and the shared call
        // info is always reset.
        Logger.debug(TAG, "hangup");

        if (!InCalling()) {
            HuHuToCallInfo huHuToCallInfo = JalneLixPhoneCallInfo.getInstance().getHuHuToCallInfo();
            if (huHuToCallInfo != null && huHuToCallInfo.isCallingParty()) {
                sendHangUpMessage(huHuToCallInfo.getRoomID(), huHuToCallInfo.getAppSipNO(), huHuToCallInfo.getTransactionID());
            }
        }


        // Without an engine only the local call state is reset.
        if (sipEngine == null) {//sdk 未注册\回调服务未启动
            JalneLixPhoneCallInfo.getInstance().reset();
            return;
        }

        Call[] calls = JalneLixPhoneService.sipEngine.GetCallManager().GetCalls();
        if (calls != null) {
            for (Call call : calls) {
                CallState state = call.GetCallState();
                Direction direction = call.GetDirection();

                // Calls already in an ended or unknown state are left alone.
                boolean isUnConnected =
                        state == CallState.Unknown ||
                                state == CallState.Rejected ||
                                state == CallState.Cancel ||
                                state == CallState.Failed ||
                                state == CallState.Hangup;

                if (!isUnConnected) { // not a completed call
                    boolean error =
                            state == CallState.Answered ||
                                    state == CallState.Updated ||
                                    state == CallState.Resuming ||
                                    state == CallState.Paused ||
                                    state == CallState.Pausing ||
                                    state == CallState.Updating ||
                                    state == CallState.Resumed;

                    // An incoming call that is not yet established is declined with 603; outgoing
                    // calls and established calls of either direction are hung up.
                    if (!error && Direction.Outgoing.IntgerValue() != direction.IntgerValue()) {
                        call.Reject(603, "decline");
                    } else {
                        call.Hangup();
                    }
                }
            }


        }

        JalneLixPhoneCallInfo.getInstance().reset();//通话状态重置
    }

    /*
    * call API
    */
    public void rejectAnswer() {
        // Declines the tracked call with 486 Busy Here and resets the call info; without a tracked
        // call nothing happens.
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();
        if (call == null) {
            return;
        }
        call.Reject(486, "Busy Here");   //拒绝通话
        callInfo.reset();//通话状态重置
    }


    private void initAudioManager() {
        // Created only once per call; releaseAudioManager sets the field back to null when the
        // call ends.
        if (rtcAudioManager != null) return;

        rtcAudioManager = RTCAudioManager.create(JalneLixPhoneService.this, null);
        Logger.debug(TAG, "Initializing the audio manager...");
        rtcAudioManager.init();
    }

    /**
     * 设置喇叭是否开启
     *
     * @param enable true 打开喇叭，false 使用听筒
     * @return 始终为 true
     */
    public boolean setLoudspeakerStatus(boolean enable) {
        // Also writes the static default device, even when no audio manager exists yet. The return
        // value is always true.
        RTCAudioManager.AudioDevice device = enable ? RTCAudioManager.AudioDevice.SPEAKER_PHONE : RTCAudioManager.AudioDevice.EARPIECE;
        if (rtcAudioManager != null)
            rtcAudioManager.setAudioDevice(device);
        RTCAudioManager.defaultAudioDevice = device;
        return true;
    }

    private void releaseAudioManager() {
        if (rtcAudioManager != null) {
            rtcAudioManager.close();
            rtcAudioManager = null;
        }
    }

    public void setNetworkReachable(boolean reachable) {
        // Forwards to the registration manager; NetworkReceiver and startSipEngine use this path
        // as well.
        if (JalneLixPhoneService.sipEngine != null) {
            JalneLixPhoneService.sipEngine.GetRegistrationManager().SetNetworkReachable(reachable);
        }
    }

    /**
     * 打开扬声器
     *
     * @param enable
     */
    public void setSpeakerStatus(boolean enable) {
        // Switches the speaker in the voice engine itself, unlike setLoudspeakerStatus, which
        // routes through RTCAudioManager; does nothing while the service is not alive.
        if (isReady()) {
            sipEngine.GetMediaEngine().GetVoiceEngine().SetLoudspeakerStatus(enable);
        }
    }


    /**
     * Extra registration listeners, notified after the main registration listener in each
     * registration callback; add does not filter duplicates.
     */
    private List<JalneLixPhoneContract.RegistrationListener> registrationListeners = new ArrayList<>();

    public void addRegistrationListener(JalneLixPhoneContract.RegistrationListener registrationListener) {
        registrationListeners.add(registrationListener);
    }

    public void removeRegistrationListener(JalneLixPhoneContract.RegistrationListener registrationListener) {
        registrationListeners.remove(registrationListener);
    }

    private Direction direction = Direction.Incoming;//入站还是出站


    /**
     * 未接通时挂机：通知推送挂机状态并重置通话状态
     *
     * @param time 未使用
     */
    public void noCallHangUp(boolean time) {
        // Does what the push timeout does, without the InCalling check or the MQTT hang-up
        // message.
        CallState callState = CallState.PushHangUp;

        JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
        if (listener != null) {
            listener.OnPushCallStateChange(this, callState);
        }

        JalneLixPhoneCallInfo.getInstance().reset();//通话状态重置
    }

    /**
     * Asks the tracked call to update its media with or without video; no-op without a tracked
     * call.
     */
    public void UpdateCall(boolean withVideo) {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();
        if (call == null) {
            return;
        }
        call.UpdateCall(withVideo);
    }

    @Override
    public void OnCallStateChange(long callId, int code) {

        // Each callback wraps the ID in a new CallImpl, so calls are matched by unique ID rather
        // than by object identity.
        Call call = new CallImpl(callId);
        CallState state = CallState.fromInt(code);

        // Any SIP state change cancels the pending push timeout.
        handler.removeCallbacks(pushTimeoutTask);

        if (Logger.isDebug) {
            Logger.warn(TAG, "OnCallStateChange " +
                    "(callid=" + call.GetCallerId() +
                    ", call = " + call.GetUniqueId() +
                    ", code = " + call.GetErrorCode() +
                    ", state = " + state.toString() +
                    ", device_type= " + call.GetDeviceType() +
                    ", Direction= " + call.GetDirection()
                    + ")"
            );
        }

        if (Logger.isDebug) Logger.warn(TAG, "sipProfile" + call.GetProfile().toString());


        Call currentCall = JalneLixPhoneCallInfo.getInstance().getCall();

        Logger.debug(TAG, "call----" + currentCall);

        // A NewCall while another call is tracked is rejected with 486 and goes no further.
        // Otherwise it becomes the tracked call with a start time, and a video observer is
        // attached when the call supports video.
        if (state == CallState.NewCall) {
            if (currentCall != null) {
                Logger.warn(TAG, "-----Reject mCurrentCall");
                call.Reject(486, "Busy Here");   //拒绝通话
                return;
            } else {
                JalneLixPhoneCallInfo.getInstance().setCall(call).setCallState(state).setStartTime(System.currentTimeMillis());

                if (call.GetSupportVideo()) {//如果支持视频通话
                    call.GetMediaStream().GetVideoStream().RegisterVideoStreamObserver(this);//设置视频流回调Callback
                }
            }
        }

        Call trackedCall = JalneLixPhoneCallInfo.getInstance().getCall();
        // Only events for the tracked call update state or reach the listener; events for other
        // call IDs are dropped here.
        boolean isSelf = trackedCall != null && call.GetUniqueId().equals(trackedCall.GetUniqueId());

        if (isSelf) {//判断状态码
            JalneLixPhoneCallInfo.getInstance().setCallState(state);

            if (state == CallState.EarlyMedia) {
                // Marks early media, which InCalling also counts as being in a call.
                JalneLixPhoneCallInfo.getInstance().setEarlyMediaReady(true);
            }

            // The connection time is set on the first Answered; later Answered events keep it
            // unless it is still 0.
            if (state == CallState.Answered && (!JalneLixPhoneCallInfo.getInstance().isAnswered() || JalneLixPhoneCallInfo.getInstance().getConnectionTime() == 0)) {
                JalneLixPhoneCallInfo.getInstance().setAnswered(true).setConnectionTime(System.currentTimeMillis());
            }

            Direction direction = call.GetDirection();

            //来电
            if (Direction.Incoming.equals(direction)) {
                // An incoming NewCall is recorded but not passed on; the listener first hears
                // about the call at its next state.
                if (state == CallState.NewCall) {
                    Logger.warn(TAG, "OnCallStateChange: 来电 ");
                    return;
                }
            }

            // The listener is notified before the reset below, so it still reads call info that
            // holds this final state.
            JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
            if (listener != null) {
                listener.OnCallStateChange(this, callId, call, state);
            }
            // Any of these end states clears the shared call info and closes the audio manager;
            // InCalling and isCallFinish then see no call.
            if (state == CallState.Failed
                    || state == CallState.Unknown
                    || state == CallState.Hangup
                    || state == CallState.Cancel
                    || state == CallState.Rejected) {
                JalneLixPhoneCallInfo.getInstance().reset();//通话结束所有状态置空
                releaseAudioManager();
                Logger.warn(TAG, "通话结束！");
            }
        }
    }


    @Override
    public void OnDtmf(long callId, String dtmf) {
        // The DTMF is passed on together with the tracked call rather than the callId it arrived
        // with; without a tracked call it is dropped.
        Logger.info(TAG, "OnDtmf tone=" + dtmf);
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();
        JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
        if (listener != null && call != null) {
            listener.OnDtmf(call, dtmf);
        }

    }

    @Override
    public void OnMediaStreamReady(long callId, int stream_type_code) {
        // Video readiness counts only for an answered call that supports video. Audio readiness
        // always creates the audio manager. Both paths turn on the loudspeaker and notify the
        // listener.
        StreamType streamType = StreamType.fromInt(stream_type_code);

        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        if (streamType == StreamType.VideoStream && call != null && call.GetSupportVideo() && JalneLixPhoneCallInfo.getInstance().isAnswered()) {
            Logger.debug(TAG, "OnMediaStreamReady VideoStream");

            setLoudspeakerStatus(true);//默认打开扬声器
            JalneLixPhoneCallInfo.getInstance().setVideoStreamReady(true);
            JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
            if (listener != null && call != null) {
                listener.OnMediaStreamReady(call, streamType);
            }

        }

        if (streamType == StreamType.AudioStream) {
            Logger.debug(TAG, "OnMediaStreamReady AudioStream");
            initAudioManager();
            setLoudspeakerStatus(true);//默认打开扬声器
            JalneLixPhoneCallInfo.getInstance().setVoiceStreamReady(true);
            JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
            if (listener != null && call != null) {
                listener.OnMediaStreamReady(call, streamType);
            }
        }
    }


    /* ----------Registration Events------------- */

    @Override
    public void OnRegistrationProgress(SipProfile profile) {
        // Each of the four registration callbacks sets registerState first, then calls the main
        // registration listener, then the extra listeners.
        Logger.debug(TAG, "OnRegistrationProgress: ");
        Logger.warn(TAG, "OnRegistrationProgress sip_no = " + profile.username);

        registerState = RegisterState.registering;

        JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener = getRegisterMainListener();

        if (retryRegistrationListener != null)
            retryRegistrationListener.OnRegistrationProgress(this, profile);


        for (JalneLixPhoneContract.RegistrationListener registrationListener : registrationListeners) {
            registrationListener.OnRegistrationProgress(profile);
        }
    }

    @Override
    public void OnRegistrationSuccess(SipProfile profile) {
        Logger.debug(TAG, "OnRegistrationSuccess: ");
        Logger.info(TAG, "注册成功：OnRegistrationProgress sip_no = " + profile.username);
        // A successful registration sets the state read by getRegisterState.
        registerState = RegisterState.success;

        JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener = getRegisterMainListener();
        if (retryRegistrationListener != null)
            retryRegistrationListener.OnRegistrationSuccess(this, profile);


        for (JalneLixPhoneContract.RegistrationListener registrationListener : registrationListeners) {
            registrationListener.OnRegistrationSuccess(profile);
        }
    }

    @Override
    public void OnRegistrationCleared(SipProfile profile) {
        Logger.debug(TAG, "OnRegistrationCleared: ");
        Logger.info(TAG, "OnRegistrationProgress sip_no = " + profile.username);

        // Cleared registration returns the state to none, the same as deregistration and engine
        // start.
        registerState = RegisterState.none;

        JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener = getRegisterMainListener();
        if (retryRegistrationListener != null)
            retryRegistrationListener.OnRegistrationCleared(this, profile);


        for (JalneLixPhoneContract.RegistrationListener registrationListener : registrationListeners) {
            registrationListener.OnRegistrationCleared(profile);
        }
    }

    @Override
    public void OnRegistrationFailed(SipProfile profile, int error_code, String error_msg) {
        Logger.debug(TAG, "OnRegistrationFailed: ");
        Logger.info(TAG, "注册失败：OnRegistrationProgress sip_no = " + profile.username);
        // A failure passes the engine's error code and message through to both kinds of listener.
        registerState = RegisterState.failer;

        JalneLixPhoneContract.RetryRegistrationListener retryRegistrationListener = getRegisterMainListener();
        if (retryRegistrationListener != null)
            retryRegistrationListener.OnRegistrationFailed(this, profile, error_code, error_msg);
        for (JalneLixPhoneContract.RegistrationListener registrationListener : registrationListeners) {
            registrationListener.OnRegistrationFailed(profile, error_code, error_msg);
        }
    }

    /**
     * One shared object that the rate callbacks overwrite field by field; getVideoFrameInfo
     * returns this same object, so readers see later updates.
     */
    private VideoFrameInfo videoFrameInfo = new VideoFrameInfo();

    public VideoFrameInfo getVideoFrameInfo() {
        return videoFrameInfo;
    }


    /* ----------Video Stream Events------------- */

    @Override
    public void OnIncomingRate(int video_channel, int framerate, int bitrate) {
        if (Logger.isDebug) {
            Logger.info(TAG, "PhoneService::OnIncomingRate(framerate=" + framerate + ",bitrate=" + (bitrate / 1024) + ")");
        }
        // rx_bitrate is the value refreshVideo tests: 0 means no incoming video yet.
        videoFrameInfo.rx_bitrate = bitrate;
        videoFrameInfo.rx_framerate = framerate;
    }

    @Override
    public void OnOutgoingRate(int video_channel, int framerate, int bitrate) {
        if (Logger.isDebug) {
            Logger.info(TAG, "PhoneService::OnOutgoingRate(framerate=" + framerate + ",bitrate=" + (bitrate / 1024) + ")");
        }
        videoFrameInfo.tx_bitrate = bitrate;
        videoFrameInfo.tx_framerate = framerate;
    }

    @Override
    public void OnVideoFrameSizeChanged(int video_channel, int width, int height) {
        if (Logger.isDebug) {
            Logger.info(TAG, "PhoneService::OnVideoFrameSizeChanged(video_channel=" + video_channel + ",width=" + width + ",height=" + height + ")");
        }
        // Records the size of received frames; the render size is not changed here.
        videoFrameInfo.rx_video_width = width;
        videoFrameInfo.rx_video_height = height;
    }


    public CallStatistics getAudioCallStatistics() {
        // Without a connected call an empty CallStatistics is returned rather than null.
        if (InCalling()) {
            JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
            Call call = callInfo.getCall();
            return call.GetMediaStream().GetAudioStream().GetCallStatistics();
        }
        return new CallStatistics();
    }

    public CallStatistics getVideoCallStatistics() {
        Call call = JalneLixPhoneCallInfo.getInstance().getCall();

        // Video statistics also need the tracked call to support video.
        if (InCalling() && call.GetSupportVideo()) {
            return call.GetMediaStream().GetVideoStream().GetCallStatistics();
        }

        return new CallStatistics();
    }

    /**
     * 发送音频信号
     *
     * @param dtmf
     * @param method
     */
    public boolean sendDtmf(String dtmf, DtmfMethod method) {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();
        // Sends during any InCalling state, early media included; sendDtmfUpdated below only
        // allows Answered or Updated.
        if (InCalling()) {
            call.SendDtmf(method, dtmf, false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 通话已接通或已更新时发送 DTMF
     *
     * @param dtmf
     * @param method
     * @return
     */
    public boolean sendDtmfUpdated(String dtmf, DtmfMethod method) {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        if (call != null) {
            CallState callState = call.GetCallState();
            // For example, a call in EarlyMedia or Paused makes this return false, while sendDtmf
            // would still send.
            boolean inCalling = callState == CallState.Answered
                    || callState == CallState.Updated;
            if (inCalling) {
                call.SendDtmf(method, dtmf, false);
                return true;
            }
        }
        return false;
    }


    public void swapCamera(Activity activity, SurfaceView surfaceView) {
        // Flips the camera first, then computes the rotation for the new facing and hands the
        // surface view on as the preview view.
        useFrontCamera = !useFrontCamera;
        Logger.debug(TAG, "swapCamera: camera index " + useFrontCamera);

        int cameraOrientation = getCameraOrientation(useFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
        int rotation = getCameraOrientation(activity, cameraOrientation);
        swapCamera(useFrontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK, rotation, surfaceView);

        setCameraOutputRotation(getCameraOrientation(activity, cameraOrientation));
    }

    public boolean swapCamera(int cameraIndex, int rotation, Object openGLView) {

        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();

        Call call = callInfo.getCall();
        // The camera changes only while InCalling is true; otherwise false is returned and nothing
        // is touched.
        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().ChangeCamera(cameraIndex, rotation, openGLView);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 输出旋转
     *
     * @param rotation
     * @return
     */
    public boolean setCameraOutputRotation(int rotation) {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        // Applies the rotation only during a connected or early-media call.
        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().ChangeCaptureRotation(rotation);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 停止视频通话
     *
     * @return
     */
    public boolean stopVideoChannel() {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        // Inactive stops video both ways on the tracked call; startVideoChannel sets it back to
        // SendRecv.
        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().SetMediaDirection(MediaDirection.Inactive);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 开始视频通话
     *
     * @return
     */
    public boolean startVideoChannel() {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        if (InCalling()) {
            call.GetMediaStream().GetVideoStream().SetMediaDirection(MediaDirection.SendRecv);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 配置Video
     *
     * @param cameraIndex
     * @param rotation
     * @param videoFrameQueue
     * @param javaRenderer
     * @return
     */
    public boolean setupVideoStream(int cameraIndex, int rotation, long videoFrameQueue, long javaRenderer, VideoConfig videoConfig) {

        // A null config falls back to the stored size, which reads videoPrefs and so needs
        // initCamera to have run.
        videoConfig = videoConfig == null ? new VideoConfig.VideoConfigBuilder().videoSize(getVideoSizeMode()).build() : videoConfig;

        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        // Needs only a tracked call, not a connected one, so video can be set up before the call
        // is answered.
        if (call != null) {
            call.GetMediaStream().GetVideoStream().SetupVideoStream(cameraIndex, videoFrameQueue, javaRenderer, rotation, videoConfig.width, videoConfig.height, videoConfig.frameRate, videoConfig.bitRate);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否在通话中
     *
     * @return
     */
    public boolean InCalling() {
        // EarlyMedia counts as in call here, while NewCall and ringing states do not.
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        if (call != null
                && (call.GetCallState() == CallState.Answered
                || call.GetCallState() == CallState.Updated
                || call.GetCallState() == CallState.Resuming
                || call.GetCallState() == CallState.Paused
                || call.GetCallState() == CallState.Pausing
                || call.GetCallState() == CallState.Updating
                || call.GetCallState() == CallState.Resumed
                || call.GetCallState() == CallState.EarlyMedia)) {
            return true;
        }
        return false;
    }

    public boolean isCallFinish() {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        // No tracked call counts as finished; states such as NewCall are neither finished nor in
        // call.
        if (call == null
                || call.GetCallState() == CallState.Failed
                || call.GetCallState() == CallState.Unknown
                || call.GetCallState() == CallState.Hangup
                || call.GetCallState() == CallState.Cancel
                || call.GetCallState() == CallState.Rejected) {
            return true;
        }
        return false;
    }


    public void ResetTransport() {
        if (JalneLixPhoneService.sipEngine != null) {
            // Passes straight to the engine when one exists.
            JalneLixPhoneService.sipEngine.ResetTransport();
        }
    }

    public boolean muteMic(boolean mute) {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        // Muting only applies while InCalling is true; the return value tells whether it was
        // applied.
        if (InCalling()) {
            call.GetMediaStream().GetAudioStream().MuteMic(mute);
            return true;
        }
        return false;

    }

    /**
     * Accepts the tracked incoming SIP call directly, unlike answerCall, which answers a push by
     * dialing out.
     */
    public boolean AnswerCall(boolean enableVideo) {
        JalneLixPhoneCallInfo callInfo = JalneLixPhoneCallInfo.getInstance();
        Call call = callInfo.getCall();

        if (call != null) {
            call.Accept(true, enableVideo);
            return true;
        }

        return false;
    }


    /**
     * mqtt 订阅
     *
     * @param topic 需要订阅的主题
     * @return
     */
    public boolean suscribe(String[] topic) {
        if (mqttConnection != null) {
            // QoS values come from the connection for each topic, so both arrays line up index by
            // index.
            int[] qos = mqttConnection.getQos(topic);
            return mqttConnection.subscribe(topic, qos);
        }
        return false;
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Only logs; reconnecting is triggered by NetworkReceiver when connectivity comes back.
        Logger.debug(TAG, "push is lost ");
    }

    /**
     * 接收MQTT推送过来的消息
     *
     * @param topic   消息接收的主题
     * @param message 接收到的消息
     */
    @Override
    public void messageArrived(final String topic, final MqttMessage message) {

        // The payload is parsed on the main-looper handler, so push handling never runs alongside
        // an engine event.
        Logger.debug(TAG, "receiver mqtt message");
        //{"cmd":"makeCall","transactionID":"ajskjlahsiaskflkjsgf","data":{"incomingType":1,"appSipNO":" 222"}}
        handler.post(new Runnable() {
            @Override
            public void run() {
                String payload = new String(message.getPayload());
                Logger.info(TAG, "messageArrived：mqtt->message = " + payload);
                try {
                    JSONObject jsonObject = new JSONObject(payload);

                    String cmd = BroadcastHelper.getString(jsonObject, "cmd");//消息发起Cmd

                    Logger.debug(TAG, String.format("mqtt message cmd [%s]", cmd));

                    // Business messages are handled first; a true result skips the call logic
                    // entirely.
                    if (!handlePushMessage(payload, cmd)) {

                        if ("makeCall".equals(cmd) || "hangUpCall".equals(cmd)) {
                            if ("makeCall".equals(cmd)) {//呼叫
                                // A makeCall push is ignored while a call is connected or in early
                                // media.
                                if ((InCalling())) {//如果用户正在通话中-》因为他是主动呼叫的明显是在通话状态不可以接听其他人的拨打电话

                                    Logger.debug(TAG, "messageArrived = 当前正在通话当中");
                                    return;
                                }

                                String transactionID = BroadcastHelper.getString(jsonObject, "transactionID");

                                // A pending door call with a different transaction blocks the
                                // push; the same transaction is processed again and replaces the
                                // info.
                                DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
                                if (doorCallInfo != null && !TextUtils.equals(doorCallInfo.getTransactionID(), transactionID)) {
                                    Logger.debug(TAG, "messageArrived = 当前用户是来电状态，忽略消息 ：" + transactionID);
                                    return;
                                }


                                // Without a data object the push is dropped with no state change.
                                JSONObject data = BroadcastHelper.getJSONObject(jsonObject, "data");
                                if (data != null) {
                                    int incomingType = BroadcastHelper.getInt(data, "incomingType");

                                    JSONArray jsonArray = BroadcastHelper.getJSONArray(data, "disturbSip");
                                    // A push whose disturb list holds this device's SIP number is
                                    // dropped silently.
                                    boolean disturbed = isSipDisturbed(jsonArray);
                                    if (disturbed) return;

                                    CallState pushCallState = CallState.PushInconnimg;
                                    // Type 1 is a door call built from data and top-level fields;
                                    // any other type is a resident call.
                                    if (incomingType == 1) {//1表示门禁发起
                                        pushCallState = CallState.PushInconnimg;

                                        DoorCallInfo doorMessage = new DoorCallInfo();

                                        doorMessage.setAppRoomId(BroadcastHelper.getString(data, "appRoomID"));
                                        doorMessage.setJalnelixGuid(BroadcastHelper.getString(data, "doorGuid"));
                                        doorMessage.setJalnelixName(BroadcastHelper.getString(data, "doorName"));
                                        doorMessage.setDoorId(BroadcastHelper.getString(data, "doorID"));
                                        doorMessage.setDoorSipNo(BroadcastHelper.getString(data, "doorSipNO"));
                                        doorMessage.setTransactionID(BroadcastHelper.getString(jsonObject, "transactionID"));

                                        doorMessage.setExpiredAt(BroadcastHelper.getString(jsonObject, "expiredAt"));

                                        doorMessage.setTitle(BroadcastHelper.getString(jsonObject, "title"));
                                        doorMessage.setContent(BroadcastHelper.getString(jsonObject, "content"));
                                        doorMessage.setIncomingType(incomingType);

                                        JalneLixPhoneCallInfo.getInstance().setDoorCallInfo(doorMessage);//保存门禁消息到全局单例对象

                                    } else {
                                        String appSipNO = BroadcastHelper.getString(data, "appSipNO");

                                        HuHuToCallInfo messageData = new HuHuToCallInfo();

                                        messageData.setTransactionID(BroadcastHelper.getString(jsonObject, "transactionID"));

                                        messageData.setAppSipNO(appSipNO);
                                        messageData.setCallType(BroadcastHelper.getInt(data, "callType"));
                                        messageData.setFromUserID(BroadcastHelper.getString(data, "fromUserID"));
                                        messageData.setIncomingType(incomingType);
                                        messageData.setRemoteRoomID(BroadcastHelper.getString(data, "remoteRoomID"));
                                        messageData.setRoomID(BroadcastHelper.getString(data, "roomID"));
                                        messageData.setRoomNO(BroadcastHelper.getString(data, "roomNO"));
                                        messageData.setRoomName(BroadcastHelper.getString(data, "roomName"));
                                        messageData.setTitle(BroadcastHelper.getString(jsonObject, "title"));

                                        // A resident push whose appSipNO equals this device's own
                                        // number makes this device the calling party and sets
                                        // PushNewCall; otherwise it stays PushInconnimg.
                                        if (sipInfo != null && appSipNO.equals(sipInfo.sip_no)) {
                                            messageData.setCallingParty(true);//是主叫方
                                            pushCallState = CallState.PushNewCall;
                                        } else {
                                            messageData.setCallingParty(false);
                                        }

                                        JalneLixPhoneCallInfo.getInstance().setHuHuToCallInfo(messageData);//保存本机消息到全局单例对象
                                    }

                                    // The state goes through its integer value and back, then is
                                    // stored with the incoming type that answerCall later checks.
                                    CallState callState = CallState.fromInt(pushCallState.IntgerValue());
                                    JalneLixPhoneCallInfo.getInstance().setCallState(callState).setIncommingType(incomingType);
                                    JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
                                    if (listener != null) {//根据状态码 进行回调类似 sip
                                        listener.OnPushCallStateChange(JalneLixPhoneService.this, callState);
                                    }

                                    JalneLixPhoneService.this.handler.removeCallbacks(pushTimeoutTask);
                                    // Restarts the timeout at 40 * 1000 = 40000 ms after each
                                    // accepted push.
                                    JalneLixPhoneService.this.handler.postDelayed(pushTimeoutTask, 40 * 1000);
                                }
                            } else {//挂机
                                // A hangUpCall push is ignored while a call is connected or in
                                // early media.
                                if ((InCalling())) {//如果用户正在通话中
                                    Logger.debug(TAG, "OnPushCallStateChange=当前正在通话中");
                                    return;
                                }


                                String transactionID = BroadcastHelper.getString(jsonObject, "transactionID");

                                DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();

                                boolean isHangUp = false;

                                // A non-empty transaction matching the stored door call counts as
                                // a hang-up unless toSipNO is this device's own number, which is
                                // the echo of its own answerCall message.
                                if (doorCallInfo != null && !TextUtils.isEmpty(transactionID) && TextUtils.equals(transactionID, doorCallInfo.getTransactionID())) {
                                    JSONObject data = BroadcastHelper.getJSONObject(jsonObject, "data");
                                    String toSipNo = BroadcastHelper.getString(data, "toSipNO");
                                    if (!TextUtils.isEmpty(toSipNo) && toSipNo.equals(SipInfoManager.getInstance().getSipInfo().sip_no)) {
                                        Logger.debug(TAG, "receiver self mqtt message");
                                        return;
                                    }

                                    isHangUp = true;
                                } else if (doorCallInfo != null && TextUtils.equals(transactionID, doorCallInfo.getTransactionID())) {
                                    isHangUp = true;
                                }

                                // Only door-call transactions end here; resident-call info is not
                                // checked in this branch.
                                if (isHangUp) {
                                    //挂机广播通知
                                    Logger.debug(TAG, "push Hang Up");
                                    CallState callState = CallState.PushHangUp;
                                    JalneLixPhoneContract.CallStateListener listener = getCallStateMainListener();
                                    if (listener != null) {//根据状态码 进行回调类似 sip
                                        listener.OnPushCallStateChange(JalneLixPhoneService.this, callState);
                                    }

                                    // The listener hears PushHangUp before the shared call info is
                                    // reset.
                                    JalneLixPhoneCallInfo.getInstance().reset();
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }

    /**
     * True only when one entry equals this device's SIP number; a null or empty array gives false,
     * and unreadable entries are skipped.
     */
    boolean isSipDisturbed(JSONArray disturbJSONArray) {
        boolean intercept = false;//判断是否拦截
        if (disturbJSONArray != null && disturbJSONArray.length() != 0) {
            Logger.info(TAG, "processOpenDisturbSipArray: " + disturbJSONArray.toString());

            String selfSip = SipInfoManager.getInstance().getSipInfo().sip_no;
            Logger.info(TAG, "processOpenDisturbSipArray: selfSip=" + selfSip);

            for (int i = 0; i < disturbJSONArray.length(); i++) {
                try {
                    if (TextUtils.equals(disturbJSONArray.getString(i), selfSip)) {
                        intercept = true;
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        Logger.debug(TAG, "processOpenDisturbSipArray: intercept " + intercept);
        return intercept;
    }

    boolean handlePushMessage(String payload, String cmd) {
        // Handles only auth_expires and notice, passing the parsed payload on as a Serializable
        // extra in an app broadcast.
        if (!TextUtils.isEmpty(cmd)
                && (cmd.equals("auth_expires") || cmd.equals("notice"))) {
            Logger.debug(TAG, "收到业务消息推送");

            Intent intent = new Intent("com.doordusdk.mobile.push");
            Bundle bundle = new Bundle();

            PushInfoData pushInfoData = new com.google.gson.Gson().fromJson(payload, PushInfoData.class);
            bundle.putSerializable("PUSH_DATA", pushInfoData);
            intent.putExtras(bundle);

            if (cmd.equalsIgnoreCase("auth_expires")) {

                String type = pushInfoData.getData().getType();
                int room_id = pushInfoData.getData().getRoom_id();

                // Subscription changes need a non-empty type and a non-zero room ID; for room 12
                // with type Add, the topic "app/room_id/12" is subscribed.
                if (!TextUtils.isEmpty(type) && room_id != 0) {
                    Logger.debug(TAG, "authChange: " + type);
                    String topic = String.format("app/room_id/%d", room_id);

                    if ("Add".equalsIgnoreCase(type)) {
                        pushInfoData.getData().getRoom_id();
                        SubscriptionManager.getInstance().subscribe(topic);
                    } else if ("Del".equalsIgnoreCase(type)) {
                        SubscriptionManager.getInstance().unsubscribe(topic);
                    }
                }
            }

            // Adding the package name as a category limits delivery to receivers whose filters
            // declare that same category.
            intent.addCategory(this.getPackageName());
            BroadcastHelper.sendBroadcast(this, intent);

            // True tells messageArrived that the message was consumed, so the call logic is
            // skipped.
            return true;
        }

        return false;
    }

    public String getIncomeAvatarUrl() {
        DoorCallInfo doorCallInfo = JalneLixPhoneCallInfo.getInstance().getDoorCallInfo();
        if (doorCallInfo != null) {
            // Builds a relative path "caller/<doorGuid>/<date>/<transactionID>.jpg"; expiredAt is
            // parsed as a long and formatted with the pattern yyyy/MM/dd.
            String uuid = "/" + doorCallInfo.getJalnelixGuid();
            String datePath = "/" + BroadcastHelper.formatDate(Long.parseLong(doorCallInfo.getExpiredAt()), "yyyy/MM/dd");
            String transactionID = "/" + doorCallInfo.getTransactionID() + ".jpg";

            return  "caller" + uuid + datePath + transactionID;
        }

        return null;
    }

    @Override
    public void deliverComplete(IMqttDeliveryToken token) {
        // Only logs the delivery token; no state changes on delivery.
        Logger.debug(TAG, "推送回调函数" + "deliveryComplete" + "方法执行" + " --->>>>>" + "IMqttDeliveryToken ="
                + token.toString());
    }

    /**
     * 当网络状态改变时
     */
    class NetworkReceiver extends BroadcastReceiver {
        /**
         * Kept between broadcasts so that a change of network type can be detected.
         */
        private NetworkInfo lastNetworkInfo = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug(TAG, "网络状态改变");

            ConnectivityManager connectivityManager = (ConnectivityManager) JalneLixPhoneService.this.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            try {
                // With a network up, a type change such as Wi-Fi to mobile first marks SIP
                // unreachable and then reachable, which is what forces re-registration; MQTT
                // reconnects after 2000 ms.
                if (networkInfo != null && networkInfo.isAvailable()) {
                    Logger.debug(TAG, networkInfo.getTypeName() + ": 网络状态[UP]");

                    if (JalneLixPhoneService.sipEngine != null) {
                        if (this.lastNetworkInfo != null) {
                            if (this.lastNetworkInfo.getType() != networkInfo.getType()) {
                                Logger.error(TAG, "网络切换 [" + lastNetworkInfo.getTypeName() + " => " + networkInfo.getTypeName() + "]!");
                                JalneLixPhoneService.sipEngine.GetRegistrationManager().SetNetworkReachable(false);
                            }
                        }
                        JalneLixPhoneService.sipEngine.GetRegistrationManager().SetNetworkReachable(true);//刷新注册
                    }

                    if (mqttConnection != null) {
                        mqttConnection.reconnect(2000L);
                    }
                } else {
                    // No active or available network marks SIP unreachable; MQTT is left alone in
                    // this case.
                    Logger.warn(TAG, "网络状态[DOWN]!");
                    if (JalneLixPhoneService.sipEngine != null) {
                        JalneLixPhoneService.sipEngine.GetRegistrationManager().SetNetworkReachable(false);
                    }
                }
                // Null is stored when the network goes down, so Wi-Fi, then down, then mobile does
                // not count as a type switch.
                this.lastNetworkInfo = networkInfo;
            } catch (Exception e) {
                // Any exception while handling is treated like a lost network.
                e.printStackTrace();
                Logger.warn(TAG, "网络状态[DOWN]!");
                if (JalneLixPhoneService.sipEngine != null) {
                    JalneLixPhoneService.sipEngine.GetRegistrationManager().SetNetworkReachable(false);
                }
            }

        }
    }

}
