/*
 * Holds a password-open response: the password, its validity time and a list of DoorStatus
 * entries, each reached through a plain getter and setter.
 */
package com.jalnelix.sdk.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PasswordOpenData {
	private String password;
	/**
	 * 有效时间
	 */
	@SerializedName("expired_time")
	private String destroy_time;
	
	private List<DoorStatus> list;


	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDestroy_time() {
		return destroy_time;
	}

	public void setDestroy_time(String destroy_time) {
		this.destroy_time = destroy_time;
	}

	public List<DoorStatus> getList() {
		return list;
	}

	public void setList(List<DoorStatus> list) {
		this.list = list;
	}

}
