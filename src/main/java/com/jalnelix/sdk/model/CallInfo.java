/*
 * Describes one call between this app and another device and is Serializable. The two
 * four-argument constructors build a topic from a room id and take the call direction either as a
 * Direction value or as a string; other fields are filled by setters. Some setters return this so
 * calls can be chained. A new call defaults to video, MQTT-carried, with both device types
 * UNKNOWN. toString prints only the action, display name, direction, video flag and device types.
 */
package com.jalnelix.sdk.model;

import com.cloudwebrtc.voip.sipenginev2.Direction;
import com.jalnelix.sdk.params.DeviceType;

import java.io.Serializable;

public class CallInfo implements Serializable {

    //比如接听
    private String mAction;
    /**
     * Both constructors set this to the prefix app/room_id/ plus the room id, so room 1203 gives
     * app/room_id/1203. setTopicRoomID stores its argument without adding the prefix.
     */
    private String mTopicRoomID;
    private String doorId;// 门口机ID

    //通话的方向设置
    private Direction mDirection;

    /**
     * Set only by the String-direction constructor or its setter. mDirection is set only by the
     * other constructor or setDirection, so a constructor fills at most one of the two.
     */
    private String strDirection;
    private String doorGuid;
    private String roomId;
    private String sipNum;
    /**
     * A plain int with no constants defined here; it stays 0 until setIncomingType is called.
     */
    private int    incomingType;

    //通话展示的名称
    private String mCallDisplayName;
    private boolean isVideo = true;//有音视频为true，无视频为false
    private boolean isMqttCall = true;

    public enum CallType {
        VIDEO, VOICE;
    }


    /**
     * Both device types start as UNKNOWN, so they are never null unless a setter passes null.
     */
    private DeviceType mSelfDeviceType = DeviceType.UNKNOWN;

    private DeviceType mOtherDeviceType = DeviceType.UNKNOWN;

    /**
     * Leaves the topic, action and direction null until their setters are called.
     */
    public CallInfo() {

    }


    /**
     * roomID must be non-null, since String.concat throws NullPointerException on a null argument.
     */
    public CallInfo(String action, String roomID, Direction direction, String callDisplayName) {
        mAction = action;
        mTopicRoomID = "app/room_id/".concat(roomID);
        mDirection = direction;
        mCallDisplayName = callDisplayName;
    }

    /**
     * Same as the constructor above, but keeps the direction as text in strDirection and leaves
     * mDirection null.
     */
    public CallInfo(String action, String roomID, String strDirectionParm, String callDisplayName) {
        mAction = action;
        mTopicRoomID = "app/room_id/".concat(roomID);
        strDirection = strDirectionParm;
        mCallDisplayName = callDisplayName;
    }

    public String getDoorId() {
        return doorId;
    }

    public void setDoorId(String doorId) {
        this.doorId = doorId;
    }

    public String getDoorGuid() {
        return doorGuid;
    }

    public void setDoorGuid(String doorGuid) {
        this.doorGuid = doorGuid;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getSipNum() {
        return sipNum;
    }

    public void setSipNum(String sipNum) {
        this.sipNum = sipNum;
    }

    public int getIncomingType() {
        return incomingType;
    }

    public void setIncomingType(int incomingType) {
        this.incomingType = incomingType;
    }

    public String getStrDirection() {
        return strDirection;
    }

    public void setStrDirection(String strDirection) {
        this.strDirection = strDirection;
    }

    public String getmAction() {
        return mAction;
    }

    public void setmAction(String mAction) {
        this.mAction = mAction;
    }

    public String getTopicRoomID() {
        return mTopicRoomID;
    }

    public void setTopicRoomID(String mTopicRoomID) {
        this.mTopicRoomID = mTopicRoomID;
    }

    public Direction getDirection() {
        return mDirection;
    }

    public void setDirection(Direction direction) {
        this.mDirection = direction;
    }

    public DeviceType getSelfDeviceType() {
        return mSelfDeviceType;
    }

    /**
     * Returns this, as do setMqttCall, setOtherDeviceType, setCallDisplayName and setVideo, so new
     * CallInfo().setVideo(false).setMqttCall(false) works. The other setters return void and
     * cannot be chained.
     */
    public CallInfo setSelfDeviceType(DeviceType selfDeviceType) {
        this.mSelfDeviceType = selfDeviceType;
        return this;
    }

    public boolean isMqttCall() {
        return isMqttCall;
    }

    public CallInfo setMqttCall(boolean mqttCall) {
        isMqttCall = mqttCall;
        return this;
    }

    public DeviceType getOtherDeviceType() {
        return mOtherDeviceType;
    }

    public CallInfo setOtherDeviceType(DeviceType otherDeviceType) {
        this.mOtherDeviceType = otherDeviceType;
        return this;
    }

    public String getCallDisplayName() {
        return mCallDisplayName;
    }

    public CallInfo setCallDisplayName(String callDisplayName) {
        this.mCallDisplayName = callDisplayName;
        return this;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public CallInfo setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    /**
     * Leaves out the topic, door id, door GUID, room id, SIP number, incoming type, string
     * direction and MQTT flag.
     */
    @Override
    public String toString() {
        return "CallInfo{" +
                "action='" + mAction + '\'' +
                ", mCallDisplayName='" + mCallDisplayName + '\'' +
                ", mDirection=" + mDirection +
                ", isVideo=" + isVideo +
                ", mSelfDeviceType=" + mSelfDeviceType +
                ", mOtherDeviceType=" + mOtherDeviceType +
                '}';
    }
}
