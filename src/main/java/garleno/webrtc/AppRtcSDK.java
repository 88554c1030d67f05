/*
 * Runs one intercom call in steps. startConnect (or startPreviewOnly followed by exeConnectOnly)
 * shows the remote renderer, then starts and binds WebSocketService. Once the service is bound, it
 * asks the service to join the room. A successful join opens a WebSocketChannelClient on the
 * returned link, whose open, message, close and error events come back through
 * WebSocketChannelEvents. The fields service, serviceConnection and channel hold the call's state
 * between these steps, and disconnect drops them. Every report to the StateListener is posted to
 * mainHandler, so reports arrive in the order they were made.
 */
package garleno.webrtc;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.zzwtec.SurfaceViewRenderer;

import garleno.apprtc.AppRTCClient;
import garleno.apprtc.RoomParametersFetcher;
import garleno.interfaces.CallStatus;
import garleno.interfaces.StateListener;
import garleno.services.WebSocketService;
import garleno.utils.LogUtil;
import garleno.websocket.WebSocketChannelClient;
import garleno.websocket.WebSocketChannelEvents;

/**
 * An intercom call with a door: joins the door's room on the room server (roomUri/join/roomId),
 * opens the room's channel through WebSocketService and relays its frames and the call's status to
 * the StateListener on the main thread. The door's video is shown in the remote renderer.
 */
public class AppRtcSDK extends RTCSDK implements AppRTCClient, WebSocketChannelEvents {

    private static final String TAG = "AppRtcSDK";
    /**
     * Sent by WebSocketService when the channel cannot be opened.
     */
    private static final String ACTION_SOCKET_TIMEOUT = "com.garleno.sockettimeout";

    private final boolean initer;
    private final boolean videoCallReceiveEnabled;
    private final SurfaceViewRenderer remoteRender;
    private final Uri roomUri;
    private final String roomId;
    /**
     * Every listener call goes through this one main-thread queue, which keeps status and error
     * reports in posting order even when they are raised off the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Read when a report is delivered: a listener set after a report was posted still gets it, and
     * while it is null reports are dropped.
     */
    private StateListener listener;
    /**
     * Application context, taken from the renderer or from the activity in startConnect;
     * exeConnectOnly uses it to register the receiver and bind the service, so it must be set by
     * then.
     */
    private Context context;
    /**
     * Non-null only while the service is bound; the join callback treats null as the call having
     * ended.
     */
    private WebSocketService service;
    private ServiceConnection serviceConnection;
    /**
     * Set once the join succeeds and cleared by disconnectFromRoom; sendMessageToOther drops
     * frames while it is null.
     */
    private WebSocketChannelClient channel;

    /**
     * Registered from exeConnectOnly until disconnectFromRoom; a timeout is reported as error 0,
     * the same code as a channel error.
     */
    private final BroadcastReceiver timeoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reportError(0);
        }
    };

    private AppRtcSDK(Builder builder) {
        initer = builder.initer;
        videoCallReceiveEnabled = builder.videoCallReceiveEnabled;
        remoteRender = builder.remoteRender;
        roomUri = builder.roomUri;
        roomId = builder.roomId;
        // Without a renderer, the context stays null until startConnect supplies one.
        if (remoteRender != null) {
            context = remoteRender.getContext().getApplicationContext();
        }
    }

    public static class Builder {
        private boolean initer;
        private boolean videoCallReceiveEnabled;
        private SurfaceViewRenderer remoteRender;
        private Uri roomUri;
        private String roomId;

        /**
         * Whether this side starts the call (false: the door called).
         */
        public Builder setDefaultIniter(boolean initer) {
            this.initer = initer;
            return this;
        }

        public Builder setDelaultVideoCallReceiveEnabled(boolean enabled) {
            this.videoCallReceiveEnabled = enabled;
            return this;
        }

        public Builder setDelaultRemoteRender(SurfaceViewRenderer remoteRender) {
            this.remoteRender = remoteRender;
            return this;
        }

        public Builder setDelaultRoomUri(Uri roomUri) {
            this.roomUri = roomUri;
            return this;
        }

        public Builder setDelaultRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public AppRtcSDK build() {
            return new AppRtcSDK(this);
        }
    }

    @Override
    public void setDelaultStateListener(StateListener listener) {
        this.listener = listener;
    }

    @Override
    public void startConnect(Activity activity) {
        context = activity.getApplicationContext();
        startPreviewOnly(activity);
        exeConnectOnly();
    }

    /**
     * Shows the door's video view; nothing is joined yet.
     */
    @Override
    public void startPreviewOnly(Activity activity) {
        // Left unchanged when no renderer was given or receiving video is off.
        if (remoteRender != null && videoCallReceiveEnabled) {
            remoteRender.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts and binds the channel service, then joins the room.
     */
    @Override
    public void exeConnectOnly() {
        // Already bound: the room is joined again at once with the same parameters.
        if (service != null) {
            connectToRoom(parameters());
            return;
        }
        // A bind is already under way and its onServiceConnected will join, so the service is not
        // bound twice.
        if (serviceConnection != null) {
            return;
        }
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                service = ((WebSocketService.MyBinder) binder).getService();
                connectToRoom(parameters());
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only service is cleared; serviceConnection stays, so exeConnectOnly neither
                // rebinds nor joins until disconnect.
                service = null;
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_SOCKET_TIMEOUT);
        // On API 33 and up, the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(timeoutReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(timeoutReceiver, filter);
        }
        Intent intent = new Intent(context, WebSocketService.class);
        // The service sets up its thread in onStartCommand, so it is started as well as bound.
        context.startService(intent);
        // onServiceConnected fires later on the main thread, so the join starts asynchronously.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private RoomConnectionParameters parameters() {
        return new RoomConnectionParameters(String.valueOf(roomUri), roomId, false, initer);
    }

    @Override
    public void connectToRoom(RoomConnectionParameters connectionParameters) {
        // A roomUrl "u" and a roomId "42" give the join URL "u/join/42".
        String joinUrl = connectionParameters.roomUrl + "/join/" + connectionParameters.roomId;
        service.requestRoom(connectionParameters, joinUrl, new RoomParametersFetcher.RoomParametersFetcherEvents() {
            @Override
            public void onSignalingParametersReady(final SignalingParameters params) {
                // Moved to the main thread, so that service and channel are only touched there.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // disconnect may have run while the join was in flight; in that case no
                        // channel is opened.
                        if (service == null) {
                            return;
                        }
                        // CALL_WAITING is reported before the channel is created; CALL_BEGIN
                        // follows from onWebSocketOpen.
                        reportStatus(CallStatus.CALL_WAITING);
                        channel = new WebSocketChannelClient(AppRtcSDK.this);
                        channel.connect(params.tcpLink, roomId, params.clientId, service);
                    }
                });
            }

            @Override
            public void onSignalingParametersError(String description) {
                LogUtil.e(TAG, "join failed: " + description);
                if ("FULL".equals(description)) {
                    reportStatus(CallStatus.CALL_IS_FULL);
                } else if ("NO_ROOM".equals(description)) {
                    reportStatus(CallStatus.CALL_NOROOM);
                } else if ("NOBODY".equals(description)) {
                    reportStatus(CallStatus.CALL_NOBODY);
                } else {
                    reportError(3);
                }
            }
        });
    }

    /**
     * Says bye on the channel, closes it (off the main thread, as closing waits for the service)
     * and lets the service go.
     */
    @Override
    public void disconnect() {
        disconnectFromRoom();
    }

    @Override
    public void disconnectFromRoom() {
        // The field is cleared before the close is queued, so later sends are dropped and a second
        // disconnect does not close the same channel again.
        final WebSocketChannelClient closing = channel;
        channel = null;
        if (closing != null) {
            // The close runs on SingleThread's single worker, after any closes queued earlier.
            SingleThread.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    closing.disconnect(true);
                }
            });
        }
        // Only a call that bound the service has a receiver and a binding to undo; otherwise no
        // CALL_FINISH is reported.
        if (serviceConnection != null) {
            context.unregisterReceiver(timeoutReceiver);
            context.unbindService(serviceConnection);
            serviceConnection = null;
            service = null;
            reportStatus(CallStatus.CALL_FINISH);
        }
    }

    private AudioManager audioManager() {
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void raiseAudio() {
        // Flag 0 changes the voice-call volume by one step without showing the volume UI.
        audioManager().adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, 0);
    }

    @Override
    public void lowAudio() {
        audioManager().adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, 0);
    }

    @Override
    public void setAudioEnable(boolean enable) {
        // Mute is the inverse of enable, and it applies to the microphone for the whole device.
        audioManager().setMicrophoneMute(!enable);
    }

    /**
     * Frames that are not JSON are sent as {"text": message}. Dropped before the channel exists.
     */
    @Override
    public void sendMessageToOther(String message) {
        if (channel == null) {
            return;
        }
        // "hi" is not JSON and is sent as {"text":"hi"}, while {"a":1} is sent as that object.
        JSONObject json;
        try {
            json = new JSONObject(message);
        } catch (JSONException notJson) {
            json = new JSONObject();
            try {
                json.put("text", message);
            } catch (JSONException e) {
                return;
            }
        }
        channel.send(json);
    }

    /**
     * The calls only receive the door's video: no local camera is open to switch.
     */
    @Override
    public void switchCamera() {
    }

    @Override
    public void onWebSocketOpen() {
        // The listener hears the open first, then CALL_BEGIN, which is posted behind it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onWebSocketOpen();
                }
                reportStatus(CallStatus.CALL_BEGIN);
            }
        });
    }

    /**
     * Every frame, a bye included, goes to onMessage. Because reportStatus posts again, onMessage
     * for a bye frame reaches the listener before CALL_HANGUP.
     */
    @Override
    public void onWebSocketMessage(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                JSONObject body = null;
                try {
                    body = new JSONObject(message).optJSONObject("message");
                } catch (JSONException e) {
                    // a frame that is not JSON is only passed on
                }
                if (body != null && "bye".equals(body.optString("type"))) {
                    reportStatus(CallStatus.CALL_HANGUP);
                }
                if (listener != null) {
                    listener.onMessage(message);
                }
            }
        });
    }

    @Override
    public void onWebSocketClose() {
        // No status is reported on close; CALL_FINISH comes only from disconnectFromRoom.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
    }

    @Override
    public void onWebSocketError(String description) {
        LogUtil.e(TAG, "channel error: " + description);
        reportError(0);
    }

    /**
     * Posts even when already on the main thread, so a status always arrives after whatever the
     * current runnable delivers.
     */
    private void reportStatus(final CallStatus status) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStatusChange(status);
                }
            }
        });
    }

    /**
     * Code 0 is for channel failures and timeouts, and code 3 is for join failures that are not a
     * room status.
     */
    private void reportError(final int code) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(code);
                }
            }
        });
    }
}
