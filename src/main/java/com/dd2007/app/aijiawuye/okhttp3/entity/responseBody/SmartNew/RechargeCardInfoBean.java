/*
 * Describes one card as a Serializable set of strings, with money and time values kept as text,
 * plus one int cardState that is 0 when unset; it has getters only.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;

public class RechargeCardInfoBean implements Serializable {

    private String cardno;
    private String deviceName;
    private String stationno;
    /**
     * accmoney and powermoney are strings, so comparing or adding them needs parsing first.
     */
    private String accmoney;
    private String macid;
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

    public String getMacid() {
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
}
