/*
 * Holds one room entry that Gson fills. The room id, room number and a flag for whether calling
 * can be opened are each mapped from a snake_case JSON key to a camelCase field through
 * SerializedName.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 开通过呼叫
 * Bean对象
 */
public class RoomInfo {
	/**
	 * 房间ID
	 */
	@SerializedName("room_number_id")
	private String roomNumberId;
	/**
	 * 房间号码
	 */
	@SerializedName("room_number")
	private String roomNumber;
	/**
	 * 是否可以开通呼叫 0不可以  1可以
	 */
	@SerializedName("is_open_card")
	private String isOpenCard;

	public String getRoomNumberId() {
		return roomNumberId;
	}

	public void setRoomNumberId(String roomNumberId) {
		this.roomNumberId = roomNumberId;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	/**
	 * Returns the flag as text, and this class never checks it against "0" or "1".
	 */
	public String getIsOpenCard() {
		return isOpenCard;
	}

	public void setIsOpenCard(String isOpenCard) {
		this.isOpenCard = isOpenCard;
	}

}
