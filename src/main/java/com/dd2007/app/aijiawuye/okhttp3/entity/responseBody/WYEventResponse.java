/*
 * One event entry: its title, content, image name, times, gathering details, contact phone, house,
 * a yes/no string and a people count. It is Serializable, so an entry can travel in an Intent or
 * Bundle.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.responseBody;

import java.io.Serializable;

public class WYEventResponse implements Serializable {

    private String house;
    private String QJtime;
    private String titil;
    private String imgname;
    private String time;
    /**
     * The only numeric field; it reads 0 when the body leaves it out.
     */
    private int peopleNumber;
    /**
     * Kept as a string as it arrives; no parsing is done here.
     */
    private String isornot;
    private String gathersj;
    private String gatherdd;
    private String phone;
    private String content;
    private String id;

    public String getHouse() {
        return house;
    }

    public String getQJtime() {
        return QJtime;
    }

    public String getTitil() {
        return titil;
    }

    public String getImgname() {
        return imgname;
    }

    public String getTime() {
        return time;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    public String getIsornot() {
        return isornot;
    }

    public String getGathersj() {
        return gathersj;
    }

    public String getGatherdd() {
        return gatherdd;
    }

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }
}
