/*
 * Carries signaling JSON over a WebSocketService for one room and user, and passes incoming text
 * to WebSocketChannelEvents. connect stores the ids, registers callbacks on the service and starts
 * it. send queues a message, wraps it with the room and user ids, and posts it to a dedicated
 * HandlerThread that writes it to the service. A frame whose message type is "bye" triggers
 * disconnect on SingleThread. disconnect and the service's close callback coordinate through
 * closeEvent under closeEventLock, and both tear down the send thread, which is never recreated
 * afterwards.
 */
package garleno.websocket;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import garleno.interfaces.WebsocketInterf;
import garleno.services.WebSocketService;
import garleno.utils.LogUtil;
import garleno.webrtc.SingleThread;

/**
 * WebSocket client implementation.
 */
public class WebSocketChannelClient {
    private static final String TAG = "WSChannelRTCClient";
    /**
     * Milliseconds passed to closeEventLock.wait in disconnect.
     */
    private static final int CLOSE_TIMEOUT = 1000;
    private final WebSocketChannelEvents events;
    private final Object closeEventLock = new Object();
    /**
     * Reset to false by connect, set true by onClose under closeEventLock, read by disconnect
     * while waiting.
     */
    private boolean closeEvent;
    /**
     * Null until connect runs, so send and the other senders do nothing before then.
     */
    private WebSocketService webSocketService;
    private String roomID;
    private String userName;
    private String wsServerUrl;

    /**
     * Guarded by its own monitor; every drain empties it, so it only holds messages between add
     * and drain.
     */
    private LinkedList<JSONObject> wsSendQueue;
    private Handler myHandler;
    private HandlerThread handlerThread;
    private final int SEND = 1;
    private final int SEND_CLOSED = 2;
    /**
     * One-way flag: once true, cleardSendThread does nothing and myHandler stays null for the life
     * of this object.
     */
    private boolean isClearSendThread = false;


    /**
     * The send thread starts here, not in connect, so it exists before any connection and is only
     * stopped by disconnect or onClose.
     */
    public WebSocketChannelClient(WebSocketChannelEvents events) {
        this.events = events;
        wsSendQueue = new LinkedList<>();
        initSendThread();
    }

    /**
     * Callbacks registered here replace any previously set on the service; roomID and userName are
     * read later at drain time, so calling connect again changes the ids on messages still to be
     * drained.
     */
    public void connect(final String wsUrl, String roomID, String userName, WebSocketService webSocketService) {
        this.wsServerUrl = wsUrl;
        this.roomID = roomID;
        this.userName = userName;
        closeEvent = false;
        this.webSocketService = webSocketService;
        LogUtil.i(TAG, "connect websocket");
        webSocketService.setWebsocketInterf(new WebsocketInterf() {
            @Override
            public void onOpen() {
                LogUtil.i(TAG, "onOpen");
                events.onWebSocketOpen();
            }

            @Override
            public void onMessage(String message) {
                // The literal text "close" is swallowed and never reaches events.
                if (!message.equals("close")) {
                    onMessageBack(message);
                }
            }

            @Override
            public void onError(Exception e) {
                // disconnect(true) can block for up to CLOSE_TIMEOUT, so it runs on SingleThread
                // instead of inside this callback.
                SingleThread.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        disconnect(true);
                    }
                });
            }

            @Override
            public void onClose() {
                LogUtil.i(TAG, "onClose");
                // Callbacks are detached first so nothing further from the service reaches this
                // client after close.
                clearLintenerInterface();
                synchronized (closeEventLock) {
                    closeEvent = true;
                    // Wakes a disconnect(true) caller blocked in closeEventLock.wait.
                    closeEventLock.notify();
                }
                cleardSendThread();
                events.onWebSocketClose();
            }
        });
        webSocketService.startConnect(wsUrl);// 连接
    }

    private void onMessageBack(final String text) {
        // Text arriving while the service is not CONNECTED is dropped rather than forwarded.
        if (webSocketService == null
                || webSocketService.getState() != WebSocketService.WebSocketConnectionState.CONNECTED) {
            return;
        }
        events.onWebSocketMessage(text);
    }

    private void clearLintenerInterface() {
        if (webSocketService != null)
            webSocketService.setWebsocketInterf(null);
    }

    private void initSendThread() {
        if (handlerThread == null) {
            handlerThread = new HandlerThread("WebSocketChannelClient");
            handlerThread.start();
            myHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Runs on handlerThread, so socket writes happen off the caller's thread;
                    // msg.obj is the already wrapped JSON string.
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case SEND:
                            LogUtil.i(TAG, "发送消息" + msg.obj.toString());
                            sendWebSocketMessage(msg.obj.toString());
                            break;
                        case SEND_CLOSED:
                            sendClosedBye();// websocket断开发送bye
                            break;
                    }
                }
            };
        }
    }

    /**
     * Reached from both disconnect and onClose; synchronized plus the flag make the body run once,
     * and removeCallbacksAndMessages(null) discards SEND frames not yet written.
     */
    private synchronized void cleardSendThread() {
        if (isClearSendThread)
            return;
        isClearSendThread = true;
        LogUtil.i(TAG, "清除发送消息线程");
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
            myHandler = null;
        }
        if (handlerThread != null) {
            handlerThread.quit();
            handlerThread = null;
        }
    }

    /**
     * In ERROR or CLOSED state the message is only logged and the service closed on SingleThread,
     * so it is lost; a state value not listed in the switch is ignored.
     */
    public synchronized void send(final JSONObject message) {
        if (webSocketService == null) {
            return;
        }
        LogUtil.i(TAG, "webSocketService状态:" + webSocketService.getState());
        switch (webSocketService.getState()) {
            case NEW:
            case CONNECTED:
                // Queue the message and hand it to the send thread.
                synchronized (wsSendQueue) {
                    wsSendQueue.add(message);
                }
                requestQueueDrainInBackground();
                break;
            case ERROR:
            case CLOSED:
                SingleThread.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.e(TAG, "WebSocket send() in error or closed state : " + message);
                        if (webSocketService != null)
                            webSocketService.close();
                    }
                });
                break;
        }
    }

    /**
     * The drain runs on the calling thread; only the socket writes move to handlerThread.
     */
    private void requestQueueDrainInBackground() {
        maybeDrainQueue();
    }

    /**
     * For example, with roomID "r1" and userName "u1", send of {"type":"offer"} posts
     * {"r":"r1","u":"u1","message":{"type":"offer"}}. The queue is cleared even when myHandler is
     * null, so messages sent after teardown are dropped. A JSONException leaves the loop before
     * clear, keeping the queue's entries.
     */
    private void maybeDrainQueue() {
        synchronized (wsSendQueue) {
            try {
                for (JSONObject json : wsSendQueue) {
                    // Each message is wrapped as {"r": roomID, "u": userName, "message": json},
                    // using the ids current at drain time.
                    JSONObject jsonChild = new JSONObject();
                    jsonChild.put("r", roomID);
                    jsonChild.put("u", userName);
                    jsonChild.put("message", json);
                    if (webSocketService != null && null != myHandler)
                        myHandler.sendMessage(myHandler.obtainMessage(SEND, jsonChild.toString()));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }

            wsSendQueue.clear();
        }
    }

    public void post(String message) {
        checkIfCalledOnValidThread();

    }

    /**
     * The bye is written directly on the caller's thread instead of through the send thread, which
     * is torn down right after. With waitForComplete the break ends the loop after one wait, so
     * the call returns once notified or after CLOSE_TIMEOUT.
     */
    public void disconnect(boolean waitForComplete) {
        checkIfCalledOnValidThread();
        if (webSocketService != null)
            Log.d(TAG, "Disonnect WebSocket. State: " + webSocketService.getState());
        sendClosedBye();// websocket断开发送bye
        cleardSendThread();
        if (webSocketService != null) {
            Log.d(TAG, "Disonnect WebSocket");
            webSocketService.close();
        }
        // Wait for the websocket close event.
        if (waitForComplete) {
            synchronized (closeEventLock) {
                while (!closeEvent) {
                    try {
                        closeEventLock.wait(CLOSE_TIMEOUT);
                        break;
                    } catch (InterruptedException e) {
                        // On interrupt the callbacks are detached and the service reference
                        // dropped before the loop checks closeEvent again.
                        webSocketService.setWebsocketInterf(null);
                        webSocketService = null;
                        Log.e(TAG, "Wait error: " + e.toString());
                    }
                }
            }
        }
        Log.d(TAG, "Disonnecting WebSocket done.");
    }

    /**
     * 通道断开时，发送bye
     */
    private void sendClosedBye() {
        // Sends {"r":roomID,"u":userName,"message":{"type":"bye"}} synchronously; any exception,
        // including one thrown by the service, is only printed.
        try {
            JSONObject json = new JSONObject();
            json.put("r", roomID);
            json.put("u", userName);
            JSONObject jsonChild = new JSONObject();
            jsonChild.put("type", "bye");
            json.put("message", jsonChild);
            if (webSocketService != null) {
                webSocketService.sendMessage(json.toString());
                LogUtil.d(TAG, "closed send bye " + json.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkIfCalledOnValidThread() {
    }

    /**
     * 在发送线程中发送消息，消息含bye时断开连接
     */
    private void sendWebSocketMessage(String message) {
        if (webSocketService != null)
            webSocketService.sendMessage(message);
        // A frame whose message type is "bye" triggers a blocking disconnect on
        // SingleThread, which sends one more bye.
        boolean isBye = false;
        try {
            // optJSONObject yields null when "message" is missing or not an object, which counts
            // as not bye; a frame that fails to parse is also treated as not bye.
            JSONObject inner = new JSONObject(message).optJSONObject("message");
            isBye = inner != null && "bye".equals(inner.optString("type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (isBye) {
            Log.i(TAG, "bye字段");
            SingleThread.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    disconnect(true);
                }
            });
        }
    }

    /**
     * Only closes the service; callbacks and the send thread are left for the service's onClose to
     * clear.
     */
    public void close() {
        Log.e(TAG, "websocket close");
        if (webSocketService != null) {
            webSocketService.close();
        }
    }
}
