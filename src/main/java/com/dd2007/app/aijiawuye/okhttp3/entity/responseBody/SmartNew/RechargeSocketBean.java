package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

public class RechargeSocketBean {

    private String stationno;
    private QQ210 macid;
    private int stateX;

    public String getStationno() {
        return stationno;
    }

    public QQ210 getMacid() {
        return macid;
    }

    public int getStateX() {
        return stateX;
    }
    public static class QQ210 {}
}
