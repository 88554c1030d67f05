/*
 * Gson maps a response's two string flags into these fields through the SerializedName keys,
 * disturb_status and call_status.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * 设置房间免打扰接口响应实体类
 */
public class RoomDisturbData {
	/**
	 * 免打扰状态，0关闭1开启
	 */
	@SerializedName("disturb_status")
	private String disturbStatus;
	/**
	 * 被叫状态，0不允许被叫1允许被叫
	 */
	@SerializedName("call_status")
	private String callStatus;

	/**
	 * The value comes back as text, per the field comments "0" or "1", and is not converted to an
	 * int or boolean here.
	 */
	public String getDisturbStatus() {
		return disturbStatus;
	}
	public void setDisturbStatus(String disturbStatus) {
		this.disturbStatus = disturbStatus;
	}
	public String getCallStatus() {
		return callStatus;
	}
	public void setCallStatus(String callStatus) {
		this.callStatus = callStatus;
	}


}
