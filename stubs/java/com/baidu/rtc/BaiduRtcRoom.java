// Stand-in for the Baidu RTC SDK's room (com.baidu.rtc). The media server is kept in this process:
// rooms by name, each with the rooms (clients) logged in to it. Logging in succeeds locally (event
// 100) and tells the others in the room that a peer came (104); this device publishes its own
// stream when auto publish is set, and the room lists the publishers of all its clients. Logging
// out tells the others that the peer left (105) and reports this side's peer connection as closed
// (2003); destroying a room still logged in tells the others only. Renderers draw nothing.
package com.baidu.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    private static final int PEER_JOINED = 104;
    private static final int PEER_LEFT = 105;
    private static final int MEDIA_STREAM_UP = 2000;
    private static final int MEDIA_CLOSED = 2003;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaiduRtcRoomDelegate delegate;
    private RtcParameterSettings settings = RtcParameterSettings.getDefaultSettings();
    private String mediaServerUrl;
    private RTCVideoView localDisplay;
    private RTCVideoView remoteDisplay;
    /** The media server's rooms: the clients logged in to each, by room name. */
    private static final Map<String, List<BaiduRtcRoom>> ROOMS = new HashMap<>();
    private String roomName;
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
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(token)) {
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
        leave(false);
        this.userId = userId;
        this.roomName = roomName;
        inRoom = true;
        List<BaiduRtcRoom> clients;
        synchronized (ROOMS) {
            clients = ROOMS.get(roomName);
            if (clients == null) {
                clients = new ArrayList<>();
                ROOMS.put(roomName, clients);
            }
            for (BaiduRtcRoom other : clients) {
                other.post(PEER_JOINED, userId, roomName, 0);
            }
            clients.add(this);
        }
        post(ROOM_LOGIN_OK, userId, roomName, settings.AutoPublish ? MEDIA_STREAM_UP : 0);
        return true;
    }

    public RtcRoomUserInfo queryUserListOfRoom() {
        List<Long> publishers = new ArrayList<>();
        synchronized (ROOMS) {
            if (inRoom) {
                for (BaiduRtcRoom client : ROOMS.get(roomName)) {
                    if (client.settings.AutoPublish) {
                        publishers.add(client.userId);
                    }
                }
            }
        }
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
        leave(true);
    }

    /** Leaves the room, telling the others that this peer left, and this side when asked. */
    private void leave(boolean report) {
        if (!inRoom) {
            return;
        }
        inRoom = false;
        synchronized (ROOMS) {
            List<BaiduRtcRoom> clients = ROOMS.get(roomName);
            clients.remove(this);
            for (BaiduRtcRoom other : clients) {
                other.post(PEER_LEFT, userId, roomName, 0);
            }
            if (clients.isEmpty()) {
                ROOMS.remove(roomName);
            }
        }
        final BaiduRtcRoomDelegate target = delegate;
        if (report && target != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    target.onPeerConnectStateUpdate(MEDIA_CLOSED);
                }
            });
        }
    }

    public void destroy() {
        leave(false);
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
