/*
 * Wraps a list of KeyInfo together with two values from the same response, the Bluetooth display
 * flag and the management phone. Its setters return this so they can be chained.
 */
package com.jalnelix.sdk.model;

import java.util.List;

public class KeyListInfo {
	/**
	 * This field is public and is also reachable through getList and setList. All three share one
	 * reference, and it stays null until it is set.
	 */
	public List<KeyInfo> list;
	private String is_bluetooth;//是否展示蓝牙开门(1是0否)
	private String management_phone;//物业电话

	public String getIs_bluetooth() {
		return is_bluetooth;
	}

	public KeyListInfo setIs_bluetooth(String is_bluetooth) {
		this.is_bluetooth = is_bluetooth;
		return this;
	}

	public String getManagement_phone() {
		return management_phone;
	}

	public KeyListInfo setManagement_phone(String management_phone) {
		this.management_phone = management_phone;
		return this;
	}

	public List<KeyInfo> getList() {
		return list;
	}

    public KeyListInfo setList(List<KeyInfo> list) {
        this.list = list;
		return this;
    }
}
