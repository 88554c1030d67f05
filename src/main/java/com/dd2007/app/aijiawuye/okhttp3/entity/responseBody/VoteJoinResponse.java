package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

public class VoteJoinResponse {

    private QQ416 state;

    public QQ416 getState() {
        return state;
    }
    public static class QQ416 {}
}
