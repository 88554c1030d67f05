package com.jalnelix.sdk;

import com.jalnelix.mqtt.MqttConnection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The MQTT topics of the rooms the user may take calls for (changed by the server's auth_expires
 * pushes); MqttConnection subscribes them on every connect.
 */
public class SubscriptionManager {

    private static final SubscriptionManager instance = new SubscriptionManager();

    private final Set<String> topics = new LinkedHashSet<>();
    private MqttConnection mqttConnection;

    public static SubscriptionManager getInstance() {
        return instance;
    }

    public synchronized void setMqttConnection(MqttConnection connection) {
        mqttConnection = connection;
    }

    public synchronized List<String> getTopics() {
        return new ArrayList<>(topics);
    }

    public synchronized void subscribe(String topic) {
        if (topics.add(topic) && mqttConnection != null) {
            mqttConnection.subscribe(new String[]{topic}, mqttConnection.getQos(new String[]{topic}));
        }
    }

    public synchronized void unsubscribe(String topic) {
        if (topics.remove(topic) && mqttConnection != null) {
            mqttConnection.unsubscribe(topic);
        }
    }
}
