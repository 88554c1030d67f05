/*
 * Listening end of a one-peer TCP link on port 12345 that carries JSON text. The constructor binds
 * a non-blocking ServerSocketChannel, registers it for accepts on a shared Selector and starts a
 * reader thread. The reader stores the latest accepted connection in the static client, reads
 * incoming text and passes it to the registered EventObservers. Outgoing JSONObjects go into a
 * static queue that is drained on an AsyncTask and written to client. Because this state is
 * static, getInstant builds a new instance only while no server channel exists.
 */
package garleno.p2p;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class ServerSocketClient implements EventSubject {

    private List<EventObserver> list = new ArrayList<>();
    private static ServerSocketChannel serverSocketChannel;
    private static Selector selector;
    public Thread myThread;

    /**
     * Static and shared by all instances; the queue is guarded by synchronizing on the queue
     * object itself.
     */
    private static LinkedList<JSONObject> wsSendQueue = new LinkedList<JSONObject>();
    private static ServerSocketClient mSocketClient;
    static int port = 12345;
    static SocketChannel client;
    static ReadHandlerThread readHandler;
    public static boolean started;
    public static boolean canSendOffer;
    public boolean needResendOffer = true;
    public int count;

    /**
     * Builds a new instance on first use, or when the last bind failed and left the channel null;
     * a failed instance is still returned.
     */
    public static ServerSocketClient getInstant() {
        if (serverSocketChannel == null)
            mSocketClient = new ServerSocketClient();
        return mSocketClient;
    }

    public ServerSocketClient() {
        try {
            serverSocketChannel = ServerSocketChannel.open();
            //切换成非阻塞模式
            serverSocketChannel.configureBlocking(false);
            //绑定一个端口
            serverSocketChannel.socket().bind(new InetSocketAddress(port));

            //为该通道打开一个选择器
            selector = Selector.open();
            //向给定的选择器注册此通道
            serverSocketChannel.register(selector, SelectionKey.OP_ACCEPT);
            beginReadListerner();
            started = true;
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (serverSocketChannel != null)
                    serverSocketChannel.close();
            } catch (IOException ignored) {
            }
            // Leaving the channel null makes the next getInstant attempt a fresh bind.
            serverSocketChannel = null;
        }
    }


    public void beginReadListerner() {
        readHandler = new ReadHandlerThread();
        myThread = new Thread(readHandler);
        myThread.start();
    }

    /**
     * Each call starts its own background drain, and enqueuing under the queue lock keeps it from
     * interleaving with a running drain.
     */
    public synchronized void sendData(JSONObject json) {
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
     * Writes the queued messages to client in order, then clears the queue whether or not anything
     * was written. Messages queued while no peer is connected are therefore discarded.
     */
    private void maybeDrainQueue() {
        synchronized (wsSendQueue) {
            for (JSONObject data : wsSendQueue) {
                if (client != null && client.isConnected()) {
                    try {
                        // No separator is written between messages, and the peer treats the text
                        // of one read as one message; the 100 ms pause separates consecutive
                        // writes in time.
                        ByteBuffer buffer = ByteBuffer.wrap(data.toString().getBytes("UTF-8"));
                        while (buffer.hasRemaining())
                            client.write(buffer);
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            wsSendQueue.clear();
        }
    }

    public void closeClient() {
        try {
            if(client!=null && client.isOpen())
                client.close();
        } catch (IOException e) {
            e.printStackTrace();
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
     * Selector loop serving both accepts and reads. It runs until an exception, then starts a
     * replacement thread on the same selector.
     */
    class ReadHandlerThread implements Runnable {
        ReadHandlerThread instant;

        public ReadHandlerThread() {
        }

        @Override
        public void run() {
            try {
                //开始循环多路复用器
                while (true) {
                    //等待通道事件
                    selector.select();
                    //返回此选择器的已选择键集
                    Set<SelectionKey> keys = selector.selectedKeys();
                    for (SelectionKey key : keys) {
                        if (key.isAcceptable()) {
                            // A new connection replaces client, so later sends reach only the most
                            // recently accepted peer.
                            client = ((ServerSocketChannel) key.channel()).accept();
                            client.configureBlocking(false);//设置成非阻塞IO的客户端通道
                            client.register(selector, SelectionKey.OP_READ);//向多路复用器注册该通道
                        } else if (key.isReadable()) {
                            SocketChannel channel = (SocketChannel) key.channel();
                            // Each readiness event takes one read of at most 5 KB, so a longer
                            // message arrives over several events and each part is forwarded
                            // separately.
                            ByteBuffer buffer = ByteBuffer.allocate(5 * 1024);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            int count;
                            try {
                                count = channel.read(buffer);
                            } catch (IOException e) {
                                count = -1;
                            }
                            // A read of -1, or a read that threw, means the peer is gone; a read
                            // of 0 forwards nothing because the resulting string is empty.
                            if (count >= 0) {
                                bos.write(buffer.array(), 0, count);
                                buffer.flip();
                                String receData = new String(bos.toByteArray(), "UTF-8");
                                if (receData.length() != 0 && !receData.isEmpty() && !receData.equals("") ) {
                                    // Checks run in order. Text not starting with a brace becomes
                                    // the resendoffer message, which ends with a brace and so
                                    // passes the next check; text such as {abc starts with a brace
                                    // but does not end with one, so it becomes the 23333 message.
                                    if(!receData.startsWith("{"))
                                        receData="{\"type\":\"resendoffer\"}";
                                    if(!receData.endsWith("}"))
                                        receData="{\"type\":\"23333\"}";
                                    notifyObserver(receData);
                                }
                                bos.close();
                                buffer.clear();
                            } else {
                                //对端已关闭
                                key.cancel();
                                channel.close();
                            }
                        }else {
                            // Any other ready key closes the current peer and abandons the rest of
                            // this key set.
                            client.close();
                            client = null;
                            break;
                        }
                    }
                    // Keys stay in the selected set during iteration and are cleared here;
                    // otherwise the next select would report them again.
                    keys.clear();
                }
            } catch (Exception e) {
                //出错后重新开始监听
                beginReadListerner();
                e.printStackTrace();
            }
        }
    }

}
