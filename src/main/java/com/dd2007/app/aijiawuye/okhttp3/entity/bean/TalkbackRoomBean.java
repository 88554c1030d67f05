/*
 * Pairs an int roomType, 0 until set, with a UserHomeBean.DataBean entry in zzwRoom. This class
 * gives no meaning to roomType values.
 */
package com.dd2007.app.aijiawuye.okhttp3.entity.bean;

public class TalkbackRoomBean {

    private int roomType;
    private UserHomeBean.DataBean zzwRoom;

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public UserHomeBean.DataBean getZzwRoom() {
        return zzwRoom;
    }

    public void setZzwRoom(UserHomeBean.DataBean zzwRoom) {
        this.zzwRoom = zzwRoom;
    }
}
