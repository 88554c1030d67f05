/*
 * Connecting end of the JSON text link, talking to a server at a configurable address on port
 * 12345. connectServer connects a static non-blocking SocketChannel on a worker thread and reports
 * the outcome to the given OnConnectListerner. It then starts a Selector-driven reader and flushes
 * messages that were queued before the connection existed. The reader forwards received text to
 * EventObservers and turns marker substrings into onConnectToCall events. closeSocketChannel nulls
 * the static channel, selector and instance, so the next getInstant builds a fresh client.
 */
package garleno.p2p;

import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class SocketClient implements EventSubject {

    private List<EventObserver> list = new ArrayList<>();
    private static SocketChannel socketChannel;
    public List<OnConnectListerner> connectListerners = new ArrayList<>();
    private static LinkedList<JSONObject> wsSendQueue = new LinkedList<>();
    static String address = "192.168.2.102";
    static int port = 12345;
    static Selector selector = null;
    ReadHandlerThread readHandler;
    Thread myThread;
    private static SocketClient mSocketClient;
    private boolean isListering = false;

    /**
     * Only affects connections started afterwards, because the address is read when the connect
     * thread runs.
     */
    public static void initIpAddress(String ipaddres) {
        address = ipaddres;
    }

    public SocketClient() {
        try {
            socketChannel = SocketChannel.open();
            socketChannel.configureBlocking(false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void beginReadListerner() {
        isListering = true;
        readHandler = new ReadHandlerThread();
        myThread = new Thread(readHandler);
        myThread.start();
    }

    /**
     * Builds a new instance, with a new channel, on first use and after closeSocketChannel has
     * nulled the channel.
     */
    public static SocketClient getInstant() {
        if (socketChannel == null)
            mSocketClient = new SocketClient();
        return mSocketClient;
    }

    /**
     * Listeners accumulate across calls and this class does not remove them, so later marker
     * events reach every one of them.
     */
    public void connectServer(OnConnectListerner onListerner) {
        connectListerners.add(onListerner);
        new Thread(new Runnable() {
            @Override
            public void run() {
                InetSocketAddress socketAddress = new InetSocketAddress(address, port);
                try {
                    // A channel that is already connected is reported to this caller as a failure,
                    // without reconnecting.
                    if (socketChannel.isConnected()) {
                        onConnectListerner(onListerner, onListerner, false);
                        return;
                    }
                    // A non-blocking connect returns false while pending, so the thread spins on
                    // finishConnect until it succeeds or throws, for example on a refused
                    // connection.
                    if (!socketChannel.connect(socketAddress)) {
                        while (!socketChannel.finishConnect()) {
                        }
                    }
                    selector = Selector.open();
                    socketChannel.register(selector, SelectionKey.OP_READ);
                    onConnectListerner(onListerner, onListerner, true);
                    beginReadListerner();
                    // Sends anything sendMsg queued before the connection was up.
                    maybeDrainQueue();
                } catch (Exception e) {
                    e.printStackTrace();
                    onConnectListerner(onListerner, onListerner, false);
                }

            }
        }).start();
    }

    /**
     * Calls onRusultCallBack on the passed listener once per equal entry in the list. If the same
     * listener was passed to connectServer twice, later results reach it twice.
     */
    private void onConnectListerner(OnConnectListerner onListerner, OnConnectListerner listerner, boolean result) {
        if (!connectListerners.isEmpty())
            for (OnConnectListerner onConnectListerner : connectListerners) {
                if (onConnectListerner != null && onConnectListerner.equals(listerner))
                    onListerner.onRusultCallBack(result);
            }
    }

    public synchronized void sendMsg(JSONObject json) {
        synchronized (wsSendQueue) {
            wsSendQueue.add(json);
        }
        requestQueueDrainInBackground();
    }

    private void requestQueueDrainInBackground() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... none) {
                maybeDrainQueue();
                return null;
            }
        }.execute();

    }

    /**
     * While not connected, this returns before touching the queue, so messages wait for the drain
     * at the end of connectServer. Once connected, every entry is attempted and the queue is
     * cleared even if a write throws.
     */
    private void maybeDrainQueue() {
        synchronized (wsSendQueue) {
            if (socketChannel == null || !socketChannel.isConnected())
                return;
            for (JSONObject json : wsSendQueue) {
                try {
                    ByteBuffer buffer = ByteBuffer.wrap(json.toString().getBytes("UTF-8"));
                    // The write loop stops as soon as isConnected turns false, which leaves the
                    // rest of that message unsent.
                    while (buffer.hasRemaining() && socketChannel.isConnected())
                        socketChannel.write(buffer);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            wsSendQueue.clear();
        }
    }

    /**
     * Closing the selector also ends the reader's select loop, and the reader itself calls this
     * when the peer closes.
     */
    public void closeSocketChannel() {
        try {
            if (socketChannel != null)
                socketChannel.close();
            if (selector != null)
                selector.close();
            selector = null;
            socketChannel = null;
            // With the instance and channel nulled, getInstant creates a new client; listeners and
            // observers registered on the old instance are not carried over.
            mSocketClient = null;
            isListering = false;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Goes to every registered connect listener, not only the one from the latest connectServer
     * call.
     */
    private void onConnectToCall(boolean result) {
        for (OnConnectListerner onConnectListerner : connectListerners) {
            if (onConnectListerner != null) {
                onConnectListerner.onConnectToCall(result);
            }
        }
    }

    @Override
    public void registerObserver(EventObserver observer) {
        list.add(observer);
    }

    @Override
    public void removeObserver(EventObserver observer) {
        list.remove(observer);
    }

    @Override
    public void notifyObserver(String msg) {
        for (EventObserver obs : list) {
            obs.handleMessage(msg);
        }
    }

    /**
     * Decodes from a read-only view, so the position of the caller's buffer is unchanged;
     * malformed input returns an empty string.
     */
    public static String getString(ByteBuffer buffer) {
        try {
            return Charset.forName("UTF-8").newDecoder().decode(buffer.asReadOnlyBuffer()).toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    class ReadHandlerThread implements Runnable {
        int count_zore = 0;

        public ReadHandlerThread() {

        }

        @Override
        public void run() {
            try {
                // The loop also ends if select returns zero, for example after a wakeup.
                while (selector.select() > 0) {
                    Set<SelectionKey> selectedKeys = selector.selectedKeys();
                    Iterator<SelectionKey> it = selectedKeys.iterator();
                    while (it.hasNext()) {
                        SelectionKey key = it.next();
                        it.remove();
                        if (key.isReadable()) {
                            SocketChannel sc = (SocketChannel) key.channel();
                            ByteBuffer buffer = ByteBuffer.allocate(4 * 1024);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            int count = 0;
                            // Reads until nothing is available. The flip after each chunk moves
                            // the position back to 0, so the next read lands at the array start,
                            // but it also caps the limit at the previous count. For example, a
                            // first read of 100 bytes limits the next read to 100 bytes.
                            while ((count = sc.read(buffer)) > 0) {
                                bos.write(buffer.array(), 0, count);
                                buffer.flip();
                            }
                            String receData = new String(bos.toByteArray(), "UTF-8");
                            if (receData.length() != 0 && !receData.isEmpty() && !receData.equals("")) {
                                // Marker substrings anywhere in the text fire onConnectToCall, and
                                // both can fire for one message; the full text is still forwarded
                                // to observers.
                                if (receData.contains("comeonbaby"))
                                    onConnectToCall(true);
                                if (receData.contains("ohnobaby"))
                                    onConnectToCall(false);
                                notifyObserver(receData);
                            }
                            // A count of -1 means the peer closed. Data read in the same pass is
                            // delivered first, then the channel is closed and the thread ends.
                            if (count < 0) {
                                closeSocketChannel();
                                return;
                            }
                        }
                        try {
                            selector.selectedKeys().remove(key);
                        } catch (ConcurrentModificationException e) {
                        }
                    }
                }
            } catch (Exception e) {
                Log.d("SCLIENT", "连接出错");
                e.printStackTrace();
            }
        }


    }
}
