/*
 * Carries the details of a door call as ten fields and implements Parcelable so it can travel in
 * an Android Intent or Bundle. writeToParcel writes the int incomingType and then nine strings in
 * a fixed order, and the Parcel constructor reads them back in that same order. The two must stay
 * in step, since a Parcel holds no field names and a mismatch shifts every later value. Android
 * uses the static CREATOR to rebuild instances and arrays.
 */
package com.jalnelix.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DoorCallInfo implements Parcelable {

    public DoorCallInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: incomingType first, then title through
     * expiredAt. Adding a field means adding it at the same position in both methods.
     */
    protected DoorCallInfo(Parcel in) {
        incomingType = in.readInt();
        title = in.readString();
        jalnelixName = in.readString();
        doorSipNo = in.readString();
        jalnelixGuid = in.readString();
        doorId = in.readString();
        appRoomId = in.readString();
        transactionID = in.readString();
        content = in.readString();
        expiredAt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(incomingType);
        dest.writeString(title);
        dest.writeString(jalnelixName);
        dest.writeString(doorSipNo);
        dest.writeString(jalnelixGuid);
        dest.writeString(doorId);
        dest.writeString(appRoomId);
        dest.writeString(transactionID);
        dest.writeString(content);
        dest.writeString(expiredAt);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class, so the
     * name must stay.
     */
    public static final Creator<DoorCallInfo> CREATOR = new Creator<DoorCallInfo>() {
        @Override
        public DoorCallInfo createFromParcel(Parcel in) {
            return new DoorCallInfo(in);
        }

        @Override
        public DoorCallInfo[] newArray(int size) {
            // Makes an array of nulls of the requested size, as Parcel needs for typed arrays.
            return new DoorCallInfo[size];
        }
    };

    /**
     * Defaults to 0, and no constants for its values are defined here.
     */
    private int incomingType;

    private String title;

    private String jalnelixName;

    private String doorSipNo;

    /**
     * 小区门口机GUID
     */
    private String jalnelixGuid;

    private String doorId;

    private String appRoomId;

    private String transactionID;

    private String content;

    /**
     * Kept as a string; nothing here parses it or checks whether it has passed.
     */
    private String expiredAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }

    public String getJalnelixName() {
        return jalnelixName;
    }

    public void setJalnelixName(String jalnelixName) {
        this.jalnelixName = jalnelixName;
    }

    public String getDoorSipNo() {
        return doorSipNo;
    }

    public void setDoorSipNo(String doorSipNo) {
        this.doorSipNo = doorSipNo;
    }

    public String getJalnelixGuid() {
        return jalnelixGuid;
    }

    public void setJalnelixGuid(String jalnelixGuid) {
        this.jalnelixGuid = jalnelixGuid;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getAppRoomId() {
        return appRoomId;
    }

    public void setAppRoomId(String appRoomId) {
        this.appRoomId = appRoomId;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public void setTransactionID(String transactionID) {
        this.transactionID = transactionID;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExpiredAt() {
        return expiredAt;
    }

    public void setExpiredAt(String expiredAt) {
        this.expiredAt = expiredAt;
    }
}
