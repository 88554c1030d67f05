package com.jalnelix.sdk.model;

/**
 * One door opening of a room's visitors, with the door camera's snapshot.
 */
public class VisitorsInfo {
    private String door_name;
    private String open_type_info;// 开门方式
    private String date;
    private String time;
    private String img_url;// 抓拍图片

    public String getDoor_name() {
        return door_name;
    }

    public String getOpen_type_info() {
        return open_type_info;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getImg_url() {
        return img_url;
    }
}
