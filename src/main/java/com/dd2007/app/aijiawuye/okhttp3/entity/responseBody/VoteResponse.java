package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class VoteResponse {

    private String endTime;
    private QQ406 num;
    private QQ407 house;
    private QQ408 build;
    private String name;
    private String id;

    public String getEndTime() {
        return endTime;
    }

    public QQ406 getNum() {
        return num;
    }

    public QQ407 getHouse() {
        return house;
    }

    public QQ408 getBuild() {
        return build;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
    public static class QQ406 {}
    public static class QQ407 {}
    public static class QQ408 {}
}
