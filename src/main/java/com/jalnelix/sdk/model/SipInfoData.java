/*
 * Holds SIP connection settings plus MQTT, user and app details, and implements Serializable. The
 * constructor sets the SIP number, password and domain. The transport and media fields are set
 * through chained setters that return this, and the remaining fields through plain setters.
 * isNoReStart and isNoReRegister each compare a different group of fields between two instances,
 * so a caller can decide which steps a settings change needs. toString prints every field.
 */
package com.jalnelix.sdk.model;

import java.io.Serializable;

public class SipInfoData implements Serializable {
    public String udp_port;
    public String tls_port;
    public String tcp_port;
    public String rtcp_fb;
    public String ice;
    private String id_card_api_key;
    private String id_card_api_secret;
    private String app_name;// APP唯一标识
    private String open_id;//用户Id
    public String user_id;//用户号
    public String mqtt_host;
    public String mqtt_port;
    public String sip_password;
    public String sip_no;
    public String sip_domain;


	/**
	 * Only the three SIP identity fields are set here, and every other field starts as null.
	 */
	public SipInfoData(String sip_no, String sip_password, String sip_domain) {
		this.sip_password = sip_password;
		this.sip_no = sip_no;
		this.sip_domain = sip_domain;
	}

	/**
	 * Returns this so the transport fields can be set in one chain, as in new SipInfoData(no, pwd,
	 * domain).setUdpPort(u).setTlsPort(t).
	 */
	public SipInfoData setUdpPort(String udp_port) {
        this.udp_port = udp_port;
        return this;
    }

    public SipInfoData setTlsPort(String tls_port) {
        this.tls_port = tls_port;
        return this;
    }

    public SipInfoData setTcpPort(String tcp_port) {
        this.tcp_port = tcp_port;
        return this;
    }

    public SipInfoData setRtcpFb(String rtcp_fb) {
        this.rtcp_fb = rtcp_fb;
        return this;
    }

    public SipInfoData setIce(String ice) {
        this.ice = ice;
        return this;
    }

    public String getMqtt_host() {
        return mqtt_host;
    }

    public void setMqtt_host(String mqtt_host) {
        this.mqtt_host = mqtt_host;
    }

    public String getMqtt_port() {
        return mqtt_port;
    }

    public void setMqtt_port(String mqtt_port) {
        this.mqtt_port = mqtt_port;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getId_card_api_key() {
        return id_card_api_key;
    }

    public void setId_card_api_key(String id_card_api_key) {
        this.id_card_api_key = id_card_api_key;
    }

    public String getId_card_api_secret() {
        return id_card_api_secret;
    }

    public void setId_card_api_secret(String id_card_api_secret) {
        this.id_card_api_secret = id_card_api_secret;
    }

    /**
     * 不需要重启SIP服务
     */
    public boolean isNoReStart(SipInfoData o) {
        // Returns true when ice and all three port strings match, with null equal only to null.
        // rtcp_fb and the SIP identity fields are not compared here. The same instance returns
        // true at once, and null or an object of another runtime class returns false.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (ice != null ? !ice.equals(o.ice) : o.ice != null) return false;
        if (tls_port != null ? !tls_port.equals(o.tls_port) : o.tls_port != null)
            return false;
        if (tcp_port != null ? !tcp_port.equals(o.tcp_port) : o.tcp_port != null)
            return false;
        // Runs the same null-safe check on udp_port. For example, "x" against "x" gives true, and
        // "x" against null gives false.
        return (udp_port != null ? !udp_port.equals(o.udp_port) : o.udp_port != null) ?
                false : true;
    }

    /**
     * 不需要重新注册到服务器
     */
    public boolean isNoReRegister(SipInfoData o) {
        // Returns true only when number, password, domain and rtcp_fb all match null-safely. The
        // ports and ice are not compared here; isNoReStart covers them.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // If any one of the three identity fields differs, including when one side is null and the
        // other is not, the method returns false before rtcp_fb is checked.
        if ((sip_no != null ? !sip_no.equals(o.sip_no) : o.sip_no != null) ||
                (sip_password != null ? !sip_password.equals(o.sip_password) : o.sip_password != null) ||
                (sip_domain != null ? !sip_domain.equals(o.sip_domain) : o.sip_domain != null)) {
            return false;
        }
        // The last null-safe test: two nulls count as equal, but a null against a value does not.
        return rtcp_fb != null ? rtcp_fb.equals(o.rtcp_fb) : o.rtcp_fb == null;
    }

    @Override
    public String toString() {
        // Each null field prints inside its quotes as the text null, for example ice='null'.
        return "SipInfoData{" +
                ", sip_no='" + sip_no + '\'' +
                ", sip_password='" + sip_password + '\'' +
                ", sip_domain='" + sip_domain + '\'' +
                ", ice='" + ice + '\'' +
                ", rtcp_fb='" + rtcp_fb + '\'' +
                ", tls_port='" + tls_port + '\'' +
                ", tcp_port='" + tcp_port + '\'' +
                ", udp_port='" + udp_port + '\'' +
                ", mqtt_host='" + mqtt_host + '\'' +
                ", mqtt_port='" + mqtt_port + '\'' +
                ", user_id='" + user_id + '\'' +
                ", app_name='" + app_name + '\'' +
                ", open_id='" + open_id + '\'' +
                ", id_card_api_key='" + id_card_api_key + '\'' +
                ", id_card_api_secret='" + id_card_api_secret + '\'' +
                '}';
    }
}
