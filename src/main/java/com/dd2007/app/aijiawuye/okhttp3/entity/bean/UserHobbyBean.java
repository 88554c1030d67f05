package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class UserHobbyBean {

    private boolean have;
    private QQ546 id;
    private String hobbyName;

    public boolean isHave() {
        return have;
    }

    public void setHave(boolean have) {
        this.have = have;
    }

    public QQ546 getId() {
        return id;
    }

    public String getHobbyName() {
        return hobbyName;
    }

    public void setHobbyName(String hobbyName) {
        this.hobbyName = hobbyName;
    }
    public static class QQ546 {}
}
