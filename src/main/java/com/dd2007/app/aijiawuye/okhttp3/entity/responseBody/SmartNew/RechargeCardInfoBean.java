package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

public class RechargeCardInfoBean {

    private String cardno;
    private String deviceName;
    private String stationno;
    private String accmoney;
    private QQ213 macid;
    private String powermoney;
    private int cardState;
    private String powertime;

    public String getCardno() {
        return cardno;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getStationno() {
        return stationno;
    }

    public String getAccmoney() {
        return accmoney;
    }

    public QQ213 getMacid() {
        return macid;
    }

    public String getPowermoney() {
        return powermoney;
    }

    public int getCardState() {
        return cardState;
    }

    public String getPowertime() {
        return powertime;
    }
    public static class QQ213 {}
}
