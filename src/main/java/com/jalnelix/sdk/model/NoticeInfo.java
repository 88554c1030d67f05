/*
 * Holds one notice as strings: id, title, content, publisher, flags for urgent, top and system,
 * add time, department name and a remark. Only setContent_remark returns this; the other setters
 * return void.
 */
package com.jalnelix.sdk.model;

public class NoticeInfo {
	private String notice_id;
	private String title;
	private String content;
	private String publisher;
	/**
	 * The urgent and top flags are text, and this class never parses or compares them.
	 */
	private String is_urgent;
	private String is_top;
	/**
	 * The add time is kept as the raw string, with no date parsing done here.
	 */
	private String add_time;
	private String is_system;//原通知类型 1列别 0单条
	private String dep_name;//原通知发布部门名称
	private String content_remark;

	public String getNotice_id() {
		return notice_id;
	}

	public void setNotice_id(String notice_id) {
		this.notice_id = notice_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public String getIs_urgent() {
		return is_urgent;
	}

	public void setIs_urgent(String is_urgent) {
		this.is_urgent = is_urgent;
	}

	public String getIs_top() {
		return is_top;
	}

	public void setIs_top(String is_top) {
		this.is_top = is_top;
	}

	public String getAdd_time() {
		return add_time;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public String getIs_system() {
		return is_system;
	}

	public void setIs_system(String is_system) {
		this.is_system = is_system;
	}

	public String getDep_name() {
		return dep_name;
	}

	public void setDep_name(String dep_name) {
		this.dep_name = dep_name;
	}

	public String getContent_remark() {
		return content_remark;
	}

    /**
     * Returns this, so new NoticeInfo().setContent_remark(r).setTitle(t) compiles. The chain ends
     * at setTitle because it returns void.
     */
    public NoticeInfo setContent_remark(String content_remark) {
        this.content_remark = content_remark;
		return this;
    }
}
