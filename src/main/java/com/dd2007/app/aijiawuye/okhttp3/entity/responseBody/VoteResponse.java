/*
 * One vote in a list: its id, name, place, end time and a number, all kept as strings.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.io.Serializable;

/**
 * Serializable, so a whole entry can be passed to another screen in an Intent or Bundle.
 */
public class VoteResponse implements Serializable {

    private String endTime;
    private String num;
    private String house;
    private String build;
    private String name;
    private String id;

    public String getEndTime() {
        return endTime;
    }

    public String getNum() {
        return num;
    }

    public String getHouse() {
        return house;
    }

    public String getBuild() {
        return build;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
