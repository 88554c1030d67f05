// Stand-in for the Baidu RTC SDK's room (com.baidu.rtc). The media server and the door unit on
// the other side can't be had: logging in to a room succeeds locally (event 100), this device then
// publishes its own stream when auto publish is set, and no remote publisher ever joins, so the
// room lists only this device. Logging out reports the peer connection as closed (2003). Renderers
// draw nothing.
package com.baidu.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BaiduRtcRoom {
    public interface BaiduRtcRoomDelegate {
        void onRoomEventUpdate(int code, long peerId, String rid);

        void onPeerConnectStateUpdate(int state);

        void onErrorInfoUpdate(int code);

        void onRoomDataMessage(ByteBuffer byteBuffer);

        void onEngineStatisticsInfo(int statistics);

        void onStreamInfoUpdate(String[] streams);
    }

    public static class RtcRoomUserInfo {
        public long[] Publishers = new long[0];
    }

    private static final int ROOM_LOGIN_OK = 100;
    private static final int ROOM_LOGIN_FAILED = 102;
    private static final int MEDIA_STREAM_UP = 2000;
    private static final int MEDIA_CLOSED = 2003;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaiduRtcRoomDelegate delegate;
    private RtcParameterSettings settings = RtcParameterSettings.getDefaultSettings();
    private String mediaServerUrl;
    private RTCVideoView localDisplay;
    private RTCVideoView remoteDisplay;
    private final List<Long> publishers = new ArrayList<>();
    private long userId;
    private boolean inRoom;
    private boolean micMuted;
    private boolean loudSpeaker;

    private BaiduRtcRoom() {
    }

    /**
     * Null without an app id or token, as a room can't be opened without them.
     */
    public static BaiduRtcRoom initWithAppID(Context context, String appId, String token) {
        if (context == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(token)) {
            return null;
        }
        return new BaiduRtcRoom();
    }

    public void setBaiduRtcRoomDelegate(BaiduRtcRoomDelegate delegate) {
        this.delegate = delegate;
    }

    public void setParamSettings(RtcParameterSettings settings, RtcParameterSettings.RtcParamSettingType type) {
        this.settings = settings;
    }

    public void setMediaServerURL(String url) {
        mediaServerUrl = url;
    }

    public void setLocalDisplay(RTCVideoView view) {
        localDisplay = view;
    }

    public void setRemoteDisplay(RTCVideoView view) {
        remoteDisplay = view;
    }

    public boolean loginRtcRoomWithRoomName(String roomName, long userId, String displayName, boolean audioOnly, boolean video) {
        if (TextUtils.isEmpty(roomName) || TextUtils.isEmpty(mediaServerUrl)) {
            post(ROOM_LOGIN_FAILED, userId, roomName, 0);
            return false;
        }
        this.userId = userId;
        inRoom = true;
        publishers.clear();
        if (settings.AutoPublish) {
            publishers.add(userId);
        }
        post(ROOM_LOGIN_OK, userId, roomName, settings.AutoPublish ? MEDIA_STREAM_UP : 0);
        return true;
    }

    public RtcRoomUserInfo queryUserListOfRoom() {
        RtcRoomUserInfo info = new RtcRoomUserInfo();
        info.Publishers = new long[publishers.size()];
        for (int i = 0; i < publishers.size(); i++) {
            info.Publishers[i] = publishers.get(i);
        }
        return info;
    }

    public void muteMicphone(boolean mute) {
        micMuted = mute;
    }

    public void switchLoundSpeaker() {
        loudSpeaker = !loudSpeaker;
    }

    public void logoutRtcRoom() {
        if (inRoom) {
            inRoom = false;
            publishers.clear();
            final BaiduRtcRoomDelegate target = delegate;
            if (target != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onPeerConnectStateUpdate(MEDIA_CLOSED);
                    }
                });
            }
        }
    }

    public void destroy() {
        inRoom = false;
        publishers.clear();
        delegate = null;
        localDisplay = null;
        remoteDisplay = null;
    }

    private void post(final int roomEvent, final long peerId, final String roomName, final int mediaState) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                BaiduRtcRoomDelegate target = delegate;
                if (target == null) {
                    return;
                }
                target.onRoomEventUpdate(roomEvent, peerId, roomName);
                if (mediaState != 0 && delegate != null) {
                    delegate.onPeerConnectStateUpdate(mediaState);
                }
            }
        });
    }
}
