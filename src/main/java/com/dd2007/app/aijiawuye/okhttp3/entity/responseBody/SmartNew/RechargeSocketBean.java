/*
 * Serializable record of a station number, a macid string and an int stateX that stays 0 when
 * unset.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody.SmartNew;

import java.io.Serializable;

public class RechargeSocketBean implements Serializable {

    private String stationno;
    private String macid;
    private int stateX;

    public String getStationno() {
        return stationno;
    }

    public String getMacid() {
        return macid;
    }

    public int getStateX() {
        return stateX;
    }
}
