/*
 * Keeps one MQTT client per process, made on demand by getInstance, and passes its callbacks on to
 * registered listeners. connect, reconnect, publish and release post their work to one
 * HandlerThread, so client setup, publishing and teardown run there one after another. doConnect
 * reads the connection details from SipInfoManager each time it runs. After every completed
 * connect, connectComplete subscribes the user's topic plus SubscriptionManager's topics, all at
 * QoS 1.
 */
package com.jalnelix.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.jalnelix.log.Logger;
import com.jalnelix.sdk.SipInfoManager;
import com.jalnelix.sdk.SubscriptionManager;
import com.jalnelix.sdk.model.SipInfoData;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.ArrayList;
import java.util.List;

/**
 * The push connection of the intercom server: connects with the MQTT host, port and user of the
 * SIP info (from appOpen), subscribes the user's topic and the rooms' topics, and hands every
 * message to the listeners. Network work runs on its own thread.
 */
public class MqttConnection implements MqttCallbackExtended {

    private static final String TAG = "MqttConnection";
    private static final int QOS = 1;
    /**
     * The singleton, read and written under the class lock by getInstance and release.
     */
    private static MqttConnection instance;

    /**
     * Guarded by this object's lock; callbacks iterate a copy taken through listeners().
     */
    private final List<MqttMessageListener> listeners = new ArrayList<>();
    private final HandlerThread thread;
    private final Handler worker;
    private MqttClient client;

    public interface MqttMessageListener {
        void connectionLost(Throwable cause);

        void messageArrived(String topic, MqttMessage message);

        void deliverComplete(IMqttDeliveryToken token);
    }

    private MqttConnection() {
        thread = new HandlerThread("jalnelix-mqtt");
        thread.start();
        worker = new Handler(thread.getLooper());
    }

    /**
     * Every call also registers its listener, so callers after the first still get messages. A
     * null listener, or one already registered, is skipped.
     */
    public static synchronized MqttConnection getInstance(Context context, MqttMessageListener listener) {
        if (instance == null) {
            instance = new MqttConnection();
        }
        instance.addListener(listener);
        return instance;
    }

    public synchronized void addListener(MqttMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeListener(MqttMessageListener listener) {
        listeners.remove(listener);
    }

    private synchronized List<MqttMessageListener> listeners() {
        // A copy, so a listener can add or remove listeners while it is being called without
        // changing the list being iterated.
        return new ArrayList<>(listeners);
    }

    /**
     * The user's own topic and the room topics that SubscriptionManager keeps.
     */
    private String[] topics(SipInfoData info) {
        List<String> topics = new ArrayList<>(SubscriptionManager.getInstance().getTopics());
        if (!TextUtils.isEmpty(info.user_id)) {
            // The user topic goes first: user_id "42" and a kept topic T give {"app/user_id/42",
            // T}. With no user_id only the kept topics remain, which may be none.
            topics.add(0, "app/user_id/" + info.user_id);
        }
        return topics.toArray(new String[0]);
    }

    public void connect() {
        worker.post(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        });
    }

    /**
     * Extra posts do no harm: doConnect returns at once while the client is connected.
     */
    public void reconnect(long delayMillis) {
        worker.postDelayed(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        }, delayMillis);
    }

    private void doConnect() {
        SipInfoData info = SipInfoManager.getInstance().getSipInfo();
        // Without a host or port nothing is tried and nothing is scheduled; connect or reconnect
        // must be called again once the SIP info has them.
        if (info == null || TextUtils.isEmpty(info.mqtt_host) || TextUtils.isEmpty(info.mqtt_port)) {
            Logger.warn(TAG, "no mqtt server in the sip info");
            return;
        }
        if (client != null && client.isConnected()) {
            return;
        }
        // A client that exists but is not connected is forced off and closed before it is
        // replaced. Failures there are only logged, so a new client is still made.
        if (client != null) {
            try {
                client.disconnectForcibly();
            } catch (MqttException e) {
                Logger.warn(TAG, "disconnect of old client failed: " + e);
            }
            try {
                client.close();
            } catch (MqttException e) {
                Logger.warn(TAG, "close of old client failed: " + e);
            }
            client = null;
        }
        try {
            // sip_no "8001" gives "android_8001"; with sip_no empty the user_id is used, so
            // user_id "42" gives "android_42".
            String clientId = "android_" + (TextUtils.isEmpty(info.sip_no) ? info.user_id : info.sip_no);
            client = new MqttClient("tcp://" + info.mqtt_host + ":" + info.mqtt_port, clientId, new MemoryPersistence());
            client.setCallback(this);
            MqttConnectOptions options = new MqttConnectOptions();
            // A clean session keeps no subscriptions on the server, which is why connectComplete
            // subscribes again after each connect.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setKeepAliveInterval(60);
            // MqttClient.connect blocks until it succeeds or fails, which is why it only runs on
            // the worker thread.
            client.connect(options);
        } catch (MqttException e) {
            Logger.error(TAG, "connect failed: " + e);
        }
    }

    @Override
    public void connectComplete(boolean reconnect, String serverURI) {
        Logger.debug(TAG, "connected to " + serverURI);
        SipInfoData info = SipInfoManager.getInstance().getSipInfo();
        if (info != null) {
            String[] topics = topics(info);
            // The reconnect flag is not checked, so first connects and automatic reconnects
            // subscribe alike.
            subscribe(topics, getQos(topics));
        }
    }

    public int[] getQos(String[] topics) {
        // One QoS per topic: three topics give {1, 1, 1}.
        int[] qos = new int[topics.length];
        for (int i = 0; i < qos.length; i++) {
            qos[i] = QOS;
        }
        return qos;
    }

    public boolean subscribe(String[] topics, int[] qos) {
        // Returns false when not connected or when there are no topics, so nothing is sent for an
        // empty list.
        if (client == null || !client.isConnected() || topics.length == 0) {
            return false;
        }
        try {
            client.subscribe(topics, qos);
            return true;
        } catch (MqttException e) {
            Logger.error(TAG, "subscribe failed: " + e);
            return false;
        }
    }

    public void unsubscribe(String topic) {
        if (client != null && client.isConnected()) {
            try {
                client.unsubscribe(topic);
            } catch (MqttException e) {
                Logger.error(TAG, "unsubscribe failed: " + e);
            }
        }
    }

    /**
     * Dropped while not connected.
     */
    public void publish(final String topic, final MqttMessage message) {
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (client == null || !client.isConnected()) {
                    return;
                }
                try {
                    client.publish(topic, message);
                } catch (MqttException e) {
                    Logger.error(TAG, "publish failed: " + e);
                }
            }
        });
    }

    /**
     * Disconnects and forgets this connection; the next getInstance makes a new one.
     */
    public void release() {
        synchronized (MqttConnection.class) {
            // Clears the singleton only if it is still this object, so releasing an older
            // connection does not drop a newer one.
            if (instance == this) {
                instance = null;
            }
        }
        worker.post(new Runnable() {
            @Override
            public void run() {
                if (client != null) {
                    try {
                        if (client.isConnected()) {
                            client.disconnect();
                        }
                        client.close();
                    } catch (MqttException e) {
                        Logger.error(TAG, "release failed: " + e);
                    }
                    client = null;
                }
                // Quit last, after the client is closed; work posted after this never runs.
                thread.quit();
            }
        });
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Each callback goes to every listener, in the order they were added.
        for (MqttMessageListener listener : listeners()) {
            listener.connectionLost(cause);
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        for (MqttMessageListener listener : listeners()) {
            listener.messageArrived(topic, message);
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        for (MqttMessageListener listener : listeners()) {
            listener.deliverComplete(token);
        }
    }
}
