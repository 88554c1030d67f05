package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class MonitoringBean {

    private String id;
    private String name;
    private QQ578 domainId;
    private QQ579 appName;
    private QQ580 streamName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public QQ578 getDomainId() {
        return domainId;
    }

    public QQ579 getAppName() {
        return appName;
    }

    public QQ580 getStreamName() {
        return streamName;
    }
    public static class QQ578 {}
    public static class QQ579 {}
    public static class QQ580 {}
}
