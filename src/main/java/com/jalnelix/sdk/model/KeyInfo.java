/*
 * Holds the data for one door key as strings: door identity and type, token and TOTP settings,
 * room, online and version state, and Bluetooth details. It has only getters and setters. The
 * setters from setRoomId onward return this so they can be chained, while the earlier setters
 * return void. Flags and numbers are kept as text too, so any parsing or comparing happens in the
 * caller.
 */
package com.jalnelix.sdk.model;

public class KeyInfo {
	private String door_id;
	private String door_name;
	private String door_alias;// 别名
	private String door_guid;// 门禁唯一标识ID
	private String door_sip_no;// 门禁sip号
	private String door_type;// 门禁类型 门,车,大门,梯,单元
	/**
	 * This flag is stored as raw text, and no method in this class parses or checks it.
	 */
	private String is_support_token;
	/**
	 * The PIN length and expiry time stay as strings, and nothing here checks their format or
	 * range.
	 */
	private String totp_pin_length;
	private String totp_expires_time;// 密码过期时间
	private String totp_token;// tokenSeed
	private String roomId;// 房间ID
	/**
	 * Per the field comment, "1" means online and "0" means offline, but this class never compares
	 * the value.
	 */
	private String is_online;//是否在线1是0否
	private String door_version_type;//门禁版本类型 (老V1 新V2具体参考文档)
	private String door_version_describe;

	/**
	 * The three Bluetooth fields are stored and returned unchanged, and nothing here validates
	 * them.
	 */
	private String ssid;//门禁蓝牙信息
	private String ssid_secretkey;
	private String ssid_pwd;

	public String getDoor_id() {
		return door_id;
	}

	public void setDoor_id(String door_id) {
		this.door_id = door_id;
	}

	public String getDoor_name() {
		return door_name;
	}

	public void setDoor_name(String door_name) {
		this.door_name = door_name;
	}

	public String getDoor_alias() {
		return door_alias;
	}

	public void setDoor_alias(String door_alias) {
		this.door_alias = door_alias;
	}

	public String getDoor_guid() {
		return door_guid;
	}

	public void setDoor_guid(String door_guid) {
		this.door_guid = door_guid;
	}

	public String getDoor_sip_no() {
		return door_sip_no;
	}

	public void setDoor_sip_no(String door_sip_no) {
		this.door_sip_no = door_sip_no;
	}

	public String getSsid() {
		return ssid;
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public String getSsid_secretkey() {
		return ssid_secretkey;
	}

	public void setSsid_secretkey(String ssid_secretkey) {
		this.ssid_secretkey = ssid_secretkey;
	}

	public String getSsid_pwd() {
		return ssid_pwd;
	}

	public void setSsid_pwd(String ssid_pwd) {
		this.ssid_pwd = ssid_pwd;
	}

	public String getDoor_type() {
		return door_type;
	}

	public void setDoor_type(String door_type) {
		this.door_type = door_type;
	}

	public String getIs_support_token() {
		return is_support_token;
	}

	public void setIs_support_token(String is_support_token) {
		this.is_support_token = is_support_token;
	}

	public String getTotp_token() {
		return totp_token;
	}

	public void setTotp_token(String totp_token) {
		this.totp_token = totp_token;
	}

	public String getTotp_pin_length() {
		return totp_pin_length;
	}

	public void setTotp_pin_length(String totp_pin_length) {
		this.totp_pin_length = totp_pin_length;
	}

	public String getTotp_expires_time() {
		return totp_expires_time;
	}

	public void setTotp_expires_time(String totp_expires_time) {
		this.totp_expires_time = totp_expires_time;
	}

    public String getRoomId() {
        return roomId;
    }

    /**
     * Returns this so calls can be chained, as in new KeyInfo().setRoomId(id).setIs_online("1"). A
     * chain stops at any setter that returns void.
     */
    public KeyInfo setRoomId(String roomId) {
        this.roomId = roomId;
		return this;
    }

	public String getIs_online() {
		return is_online;
	}

	public KeyInfo setIs_online(String is_online) {
		this.is_online = is_online;
		return this;
	}

	public String getDoor_version_type() {
		return door_version_type;
	}

	public KeyInfo setDoor_version_type(String door_version_type) {
		this.door_version_type = door_version_type;
		return this;
	}

	public String getDoor_version_describe() {
		return door_version_describe;
	}

	public KeyInfo setDoor_version_describe(String door_version_describe) {
		this.door_version_describe = door_version_describe;
		return this;
	}
}
