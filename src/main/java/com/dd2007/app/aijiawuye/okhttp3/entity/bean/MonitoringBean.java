/*
 * Keeps five Strings, id, name, domainId, appName and streamName, with getters only; nothing in
 * the class assigns them, so each is null unless filled from outside.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class MonitoringBean {

    private String id;
    private String name;
    private String domainId;
    private String appName;
    private String streamName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDomainId() {
        return domainId;
    }

    public String getAppName() {
        return appName;
    }

    public String getStreamName() {
        return streamName;
    }
}
