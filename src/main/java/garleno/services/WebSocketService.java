/*
 * Keeps one newline-delimited TCP text channel to a host and runs its connect, send and close
 * requests one at a time on a background HandlerThread, so socket work stays off the caller's
 * thread. Callers bind through MyBinder, set a WebsocketInterf listener, then call startConnect,
 * sendMessage and close; the listener receives onOpen, onMessage, onClose and onError. After
 * connecting, a separate reader thread reads lines and passes them on. Any sent or received JSON
 * message whose "message.type" is "bye" closes the channel. onStartCommand must run before
 * startConnect, because the handler is created there. A CHECK_ACTION broadcast schedules a check
 * that closes the channel if the listener is gone while the state is not CLOSED.
 */
package garleno.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

import org.json.JSONException;
import org.json.JSONObject;

import garleno.apprtc.AppRTCClient;
import garleno.apprtc.RoomParametersFetcher;
import garleno.interfaces.WebsocketInterf;
import garleno.utils.LogUtil;

public class WebSocketService extends Service {
    private static final String TAG = "WebSocketService";
    /**
     * Broadcast whenever the connect attempt throws, whether from a timeout, a refused connection
     * or a bad port number.
     */
    private static final String ACTION_SOCKET_TIMEOUT="com.garleno.sockettimeout";
    private WebsocketInterf websocketInterf;
    /**
     * Action of the broadcast this service listens for; each one schedules a listener check 2 s
     * later on the handler thread.
     */
    public static final String CHECK_ACTION = "com.pointercn.check_websockect_state";
    public static enum WebSocketConnectionState{
        NEW,CONNECTED,CLOSED,ERROR,CLOSEING
    }
    /**
     * Socket and stream fields are replaced on each connect and nulled by disconnectSocketChannel;
     * the handler thread writes them and the reader thread reads bReader.
     */
    private Socket socketClient = null;
    private Handler myHandler;
    private HandlerThread handlerThread;
    private OutputStream outputStream;
    private BufferedReader bReader;
    /**
     * Flag tested by the reader loop and by sendTcpChannelMessage; disconnectSocketChannel clears
     * it before closing anything, so the reader treats the resulting read failure as a normal
     * stop.
     */
    private boolean socketConnected=false;
    private final int TIMEOUT_15 = 15000;
    private final int DEFAULT_TRY_TIME = 0;
    private int INIT_TRY_TIME = 2;
    private int tryConnectTime = 0;
    /**
     * Starts as CLOSED, so sendMessage drops everything until startConnect moves the state to NEW.
     */
    private WebSocketConnectionState state = WebSocketConnectionState.CLOSED;
    private final int CHECK = 1;
    private final int CONNECT = 2;
    private final int SEND_MESSAGE = 3;
    private final int CLOSE = 4;
    private final int CHECK_TIME = 2*1000;
    private CheckBrooadCast checkBrooadCast;

    public void setWebsocketInterf(WebsocketInterf websocketInterf) {
        this.websocketInterf = websocketInterf;
    }

    /**
     * Creates the thread and handler once and reuses them afterwards. Because all requests run in
     * order on this one looper, a CONNECT finishes, including its wait of up to 15 s, before any
     * SEND_MESSAGE queued behind it runs.
     */
    private void initCheckThread(){
        if(handlerThread == null){
            handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            myHandler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what){
                        case CHECK:
                            // Reschedules only when checkState has just asked to close, so one
                            // more check follows 2 s later and finds the state CLOSED.
                            if(checkState()) operationChcekState();
                            break;
                        case CONNECT:
                            startConnectSockect(msg.obj.toString());
                            break;
                        case SEND_MESSAGE:
                            sendTcpChannelMessage(msg.obj.toString());
                            break;
                        case CLOSE:
                            disconnectSocketChannel(true);
                            break;
                    }
                }
            };
        }
    }
    //建立连接
    public void startConnect(String link){
        // The state becomes NEW before the connect runs, so sendMessage calls made now are queued
        // behind CONNECT instead of dropped.
        tryConnectTime = INIT_TRY_TIME;
        state = WebSocketConnectionState.NEW;
        // If onStartCommand has not run, myHandler is null and nothing is queued, although the
        // state is already NEW.
        if(myHandler != null){
            myHandler.sendMessage(myHandler.obtainMessage(CONNECT,link));
        }
    }
    //发送消息
    public void sendMessage(String message){
        // Outside CLOSED and CLOSEING, messages are queued, but each is written only if
        // socketConnected is true when it runs.
        if(state == WebSocketConnectionState.CLOSED || state == WebSocketConnectionState.CLOSEING) return;
        if(myHandler != null){
            myHandler.sendMessage(myHandler.obtainMessage(SEND_MESSAGE,message));
        }
    }
    //关闭连接
    public void close(){
        tryConnectTime = 0;
        // Only a CONNECTED or ERROR channel is closed; in NEW or CLOSED the call only resets
        // tryConnectTime.
        if(state == WebSocketConnectionState.CONNECTED || state == WebSocketConnectionState.ERROR){
            state = WebSocketConnectionState.CLOSEING;
            if(myHandler != null){
                myHandler.sendMessage(myHandler.obtainMessage(CLOSE));
            }
        }
    }
    //获取自己的状态
    public WebSocketConnectionState getState() {
        return state;
    }
    //////////////////service

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered for the whole life of the service and unregistered in onDestroy.
        checkBrooadCast = new CheckBrooadCast();
        registerReceiver(checkBrooadCast,new IntentFilter(CHECK_ACTION));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The handler exists only after a start command, so a service that is only bound has none.
        initCheckThread();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(checkBrooadCast!=null) unregisterReceiver(checkBrooadCast);
        // Passing false closes the socket without calling onClose, so the listener receives no
        // callback during teardown.
        disconnectSocketChannel(false);
        // quit() discards pending messages, so any queued sends or checks do not run.
        if(handlerThread != null) handlerThread.quit();
    }

    private class CheckBrooadCast extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only schedules the check; checkState itself runs 2 s later on the handler thread.
            operationChcekState();
        }
    }

    private void operationChcekState(){
        if(myHandler != null) myHandler.sendEmptyMessageDelayed(CHECK,CHECK_TIME);
    }

    //检查状态是否正常，如果websocket没有关闭，但是websocketInterf因为异常死亡,发起监测程序，进行关闭
    private boolean checkState(){
        // Example: with the state CONNECTED and websocketInterf null, close() queues CLOSE and
        // true is returned, so the caller schedules one more check.
        if(state != WebSocketConnectionState.CLOSED){
            if(websocketInterf == null){
                Log.e(TAG, "need clear websocket");
                close();
                return true;
            }
        }
        return false;
    }

    /**=================================================Socket通信部分========================================**/
    private void startConnectSockect(String tcpLink) {
        LogUtil.i(TAG,"tcpLink:"+tcpLink.toString());
        String[] parts = tcpLink.split("/");
        String host_ip = parts[0];
        String host_port = parts[1];
        String room_id = parts[2];
        String user_id = parts[3];
        LogUtil.i(TAG,"ip:"+host_ip);
        LogUtil.i(TAG,"port:"+host_port);
        // An empty host or port returns without connecting or notifying anyone, which leaves the
        // state NEW.
        if(TextUtils.isEmpty(host_ip)||TextUtils.isEmpty(host_port)){
            return;
        }
        try {
            socketClient = new Socket();
            SocketAddress socketAddress = new InetSocketAddress(host_ip,Integer.parseInt(host_port));
            socketClient.connect(socketAddress, TIMEOUT_15);
            socketConnected = true;
            outputStream = socketClient.getOutputStream();
            bReader = new BufferedReader(new InputStreamReader(socketClient.getInputStream()));
            // The first line sent is an open record that carries the room under "r", the user
            // under "u" and "open" under "t".
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("r",room_id);
            jsonObject.put("u",user_id);
            jsonObject.put("t","open");
            sendTcpChannelMessage(jsonObject.toString());
            onOpenSocketChannel();
        }catch (Exception e){
            Log.e(TAG, "连接出现异常"+e);
            // The listener is cleared before disconnecting, so onClose only sets CLOSED, and the
            // failure is reported only through this broadcast.
            Intent intent=new Intent(ACTION_SOCKET_TIMEOUT);
            sendBroadcast(intent);
            websocketInterf = null;//连接出现异常，清理websocketInterf
            disconnectSocketChannel(true);
        }
    }
    /**
     * Synchronized with disconnectSocketChannel, so a write and a close cannot overlap. Each
     * message goes out as UTF-8 followed by "\n", which matches the reader's readLine framing.
     */
    private synchronized void sendTcpChannelMessage(String message) {
        if(!socketConnected){
            return;
        }
        try {
            if(outputStream!=null){
                outputStream.write((message + "\n").getBytes("UTF-8"));
                outputStream.flush();
            }
            // A sent "bye" closes the channel once the message has been flushed.
            checkIsNeedCloseSocket(message);
        } catch (Exception e) {
            // A failed write sets the state to ERROR and tells the listener, but the socket stays
            // open until close() runs.
            onError(e);
            e.printStackTrace();
        }
    }
    /**
     * Without a listener, the socket that was just opened is closed again, and onClose finds no
     * one to notify.
     */
    private void onOpenSocketChannel(){
        Log.i(TAG, "onOpen");
        if(websocketInterf != null){
            state = WebSocketConnectionState.CONNECTED;
            websocketInterf.onOpen();
            // A new reader thread is started for each successful connect.
            new RecviveThread().start();
        }else{
            disconnectSocketChannel(true);
        }
    }
    private class RecviveThread extends Thread{
        @Override
        public void run() {
            try {
                // Closing bReader from another thread makes a blocked readLine throw; the catch
                // ignores this because the flag is already false by then.
                while (socketConnected){
                    String message = bReader.readLine();
                    // A null line means the peer closed the stream; the channel is then closed and
                    // the listener is told.
                    if(message==null){
                        if(socketConnected) disconnectSocketChannel(true);
                        break;
                    }
                    onMessage(message);
                    // A received "bye" closes the channel only after the listener has been given
                    // the message.
                    checkIsNeedCloseSocket(message);
                }
            }catch (Exception e){
                // Only a failure that happens while still connected is reported, and the socket is
                // left open here.
                if(socketConnected){
                    onError(e);
                    e.printStackTrace();
                    socketConnected=false;
                }
            }
        }
    }

    private void onMessage(final String message){
        LogUtil.i(TAG,"receive:"+message);
        if(websocketInterf != null) websocketInterf.onMessage(message);
    }

    /**
     * The listener is dropped after it is told, so later events reach no one until
     * setWebsocketInterf is called again.
     */
    private void onClose(){
        state = WebSocketConnectionState.CLOSED;
        Log.i(TAG, "onClose");
        if(websocketInterf != null) websocketInterf.onClose();
        websocketInterf = null;
    }

    private void onError(Exception e){
        Log.e(TAG, "websocket异常",e);
        Log.e(TAG, "websocket异常后断开websocket");
        // ERROR keeps close() usable, because close accepts the CONNECTED and ERROR states.
        state = WebSocketConnectionState.ERROR;
        if(websocketInterf != null) websocketInterf.onError(e);
    }
    /**
     * Can be called more than once: each resource is closed only if it is non-null and is then
     * nulled, and with notifyListener set, every call sets the state to CLOSED.
     */
    public synchronized void disconnectSocketChannel(boolean notifyListener) {
        socketConnected = false;
        try {
            if(outputStream!=null){
                outputStream.close();
                outputStream = null;
            }
            if(bReader!=null){
                bReader.close();
                bReader = null;
            }
            if(socketClient!=null){
                socketClient.close();
                socketClient = null;
            }
            if(notifyListener){
                onClose();
            }
        }catch (Exception e){
            // If any close throws, the resources after it stay open, and the listener receives
            // onError instead of onClose.
            if(notifyListener){
                onError(e);
            }
            e.printStackTrace();
        }

    }
    /**
     * Example: {"message":{"type":"bye"}} closes the channel. Text that is not JSON, or whose
     * "message" is not an object or has no "type", throws JSONException, which is caught, so the
     * text is ignored.
     */
    private void checkIsNeedCloseSocket(String message){
        try {
            JSONObject jsonObject = new JSONObject(message);
            if(!jsonObject.has("message")) return;
            JSONObject jsonMsgObject = jsonObject.getJSONObject("message");
            if("bye".equals(jsonMsgObject.getString("type"))){
                disconnectSocketChannel(true);
            }
        } catch (JSONException e) {
        }
    }
    /**
     * Builds a RoomParametersFetcher from the initer and loopback fields and joinUrl, then starts
     * its request; results go to parametersFetcherEvents rather than to the socket listener.
     */
    public void requestRoom(AppRTCClient.RoomConnectionParameters connectionParameters,String joinUrl, RoomParametersFetcher.RoomParametersFetcherEvents parametersFetcherEvents) {
        RoomParametersFetcher roomParametersFetcher = new RoomParametersFetcher(
                connectionParameters.initer, connectionParameters.loopback,joinUrl, null, parametersFetcherEvents);
        roomParametersFetcher.makeRequest();
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder whose getService hands callers this instance, so they can
        // set the listener and call the public methods.
        return new MyBinder();
    }
    public class MyBinder extends Binder {
        public WebSocketService getService(){
            return WebSocketService.this;
        }
    }
}
