/*
 * Pairs a list of Room entries with a list of topic strings. Both setters return this so they can
 * be chained, and both lists stay null until they are set.
 */
package com.jalnelix.sdk.model;

import java.util.List;

/**
 * 一级房间列表Bean实体
 */
public class RoomListInfo {
    /**
     * 一级房间集合
     */
    private List<Room> list;

    /**
     * 话题
     */
    private List<String> topic;

    public List<Room> getList() {
        return list;
    }

    public RoomListInfo setList(List<Room> list) {
        this.list = list;
        return this;
    }

    public List<String> getTopic() {
        return topic;
    }

    public RoomListInfo setTopic(List<String> topic) {
        this.topic = topic;
        return this;
    }
}
