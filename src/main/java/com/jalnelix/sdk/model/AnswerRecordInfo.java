/*
 * Gson model of one answer record. Each @SerializedName maps a snake_case key of the server's JSON
 * to a field, and the class has only getters, so values come solely from deserialisation. All
 * fields, the times included, stay strings exactly as sent, and nothing here parses them.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * One intercom call of a user's rooms: the room's address parts and whether it was answered.
 */
public class AnswerRecordInfo {
    @SerializedName("dep_name")
    private String depName;
    @SerializedName("building_name")
    private String buildingName;
    @SerializedName("unit_name")
    private String unitName;
    @SerializedName("room_number")
    private String roomNumber;
    /**
     * "0" 未接听, "1" 接听
     */
    @SerializedName("answer_type")
    private String answerType;
    @SerializedName("call_time")
    private String callTime;
    @SerializedName("answer_time")
    private String answerTime;

    public String getDepName() {
        return depName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    /**
     * Compare against the string values, not numbers, since the field is a String.
     */
    public String getAnswerType() {
        return answerType;
    }

    public String getCallTime() {
        return callTime;
    }

    public String getAnswerTime() {
        return answerTime;
    }
}
