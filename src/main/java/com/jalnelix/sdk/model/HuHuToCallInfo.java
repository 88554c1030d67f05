/*
 * Holds the details of one call as plain fields with getters and setters, and implements
 * Parcelable so an instance can be written to and rebuilt from an Android Parcel. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order with the same types:
 * ten strings and ints, then the calling-party flag as a single byte. Android uses the static
 * CREATOR to rebuild single instances and arrays from a Parcel. toString lists every field in one
 * line for logging.
 */
package com.jalnelix.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean----呼呼亭Call对象实体
 */
public class HuHuToCallInfo implements Parcelable {
    /**
     * app租户号
     */
    private String appSipNO;
    /**
     * 呼叫类型。 0：普通小区设备&仅供参考； 1：人脸设备&仅供参考； 2：室内机请求进入房间&仅供参考
     */
    private int callType;
    /**
     * 请求方用户号（来电方id，来电时有效）
     */
    private String fromUserID;
    /**
     * 呼入请求类型（请求方号码类型:1:租户;9：git;仅供参考）
     */
    private int incomingType;
    /**
     * 被请求的免费公共房间号。
     */
    private String remoteRoomID;
    /**
     * app设备id
     */
    private String roomID;
    /**
     * 房间号码
     */
    private String roomNO;
    /**
     * 房间别名
     */
    private String roomName;
    /**
     * 业务流水号（会话ID）
     */
    private String transactionID;
    /**
     * 呼叫标题
     */
    private String title;

    /**
     * Starts as false for an instance built with the no-argument constructor, and is carried as
     * the last value in the Parcel.
     */
    private boolean isCallingParty = false;

    public HuHuToCallInfo() {
    }

    public boolean isCallingParty() {
        return isCallingParty;
    }

    public void setCallingParty(boolean callingParty) {
        isCallingParty = callingParty;
    }

    public String getAppSipNO() {
        return appSipNO;
    }

    public void setAppSipNO(String appSipNO) {
        this.appSipNO = appSipNO;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getFromUserID() {
        return fromUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public int getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }

    public String getRemoteRoomID() {
        return remoteRoomID;
    }

    public void setRemoteRoomID(String remoteRoomID) {
        this.remoteRoomID = remoteRoomID;
    }

    public String getRoomID() {
        return roomID;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomNO() {
        return roomNO;
    }

    public void setRoomNO(String roomNO) {
        this.roomNO = roomNO;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. If a field is added, removed or
     * moved on one side only, every later read shifts, so values land in the wrong fields or the
     * read fails.
     */
    protected HuHuToCallInfo(Parcel in) {
        appSipNO = in.readString();
        callType = in.readInt();
        fromUserID = in.readString();
        incomingType = in.readInt();
        remoteRoomID = in.readString();
        roomID = in.readString();
        roomNO = in.readString();
        roomName = in.readString();
        transactionID = in.readString();
        title = in.readString();
        // Any non-zero byte gives true, so the 1 written by writeToParcel reads back as true and
        // the 0 reads back as false.
        isCallingParty = in.readByte() != 0;
    }

    /**
     * Android looks up this public static field by name to rebuild objects. createFromParcel hands
     * the Parcel to the protected constructor, which reads all the fields.
     */
    public static final Creator<HuHuToCallInfo> CREATOR = new Creator<HuHuToCallInfo>() {
        @Override
        public HuHuToCallInfo createFromParcel(Parcel in) {
            return new HuHuToCallInfo(in);
        }

        @Override
        public HuHuToCallInfo[] newArray(int size) {
            // Only allocates an array of the requested size, with every slot null.
            return new HuHuToCallInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appSipNO);
        dest.writeInt(callType);
        dest.writeString(fromUserID);
        dest.writeInt(incomingType);
        dest.writeString(remoteRoomID);
        dest.writeString(roomID);
        dest.writeString(roomNO);
        dest.writeString(roomName);
        dest.writeString(transactionID);
        dest.writeString(title);
        // The flag is stored as one byte, 1 for true and 0 for false, to match readByte in the
        // Parcel constructor.
        dest.writeByte((byte) (isCallingParty ? 1 : 0));
    }

    @Override
    public String toString() {
        // A null string field prints inside its quotes as the text null, for example title='null'.
        return "HuHuToCallInfo{" +
                "appSipNO='" + appSipNO + '\'' +
                ", callType=" + callType +
                ", fromUserID='" + fromUserID + '\'' +
                ", incomingType=" + incomingType +
                ", remoteRoomID='" + remoteRoomID + '\'' +
                ", roomID='" + roomID + '\'' +
                ", roomNO='" + roomNO + '\'' +
                ", roomName='" + roomName + '\'' +
                ", transactionID='" + transactionID + '\'' +
                ", title='" + title + '\'' +
                ", isCallingParty=" + isCallingParty +
                '}';
    }
}
