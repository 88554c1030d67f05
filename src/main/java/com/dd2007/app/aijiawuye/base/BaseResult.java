package com.dd2007.app.aijiawuye.base;

/**
 * The common answer of the servers: whether the call succeeded and its message.
 * Subclasses add their data; parseToT comes from BaseEntity.
 */
public class BaseResult extends BaseEntity {

    private boolean state;
    private String msg;

    public boolean isState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
