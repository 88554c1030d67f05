// Stand-in for the SIP engine's account (com.cloudwebrtc.voip.sipenginev2).
package com.cloudwebrtc.voip.sipenginev2;

public class SipProfile {
    public String username;
    public String auth_name;
    public String displayname;
    public String password;
    public String domain;
    public String proxy;
    public boolean send_register;
    public boolean webrtc_mode;
    public boolean rtcp_fb;
    public int register_expire;
    public int trans_type;
    SipProfile(String username) {
        this.username = username;
    }

    public void Save() {
        // the profile manager holds this very object, so there is nothing to flush
    }

    @Override
    public String toString() {
        return "SipProfile{username=" + username + ", displayname=" + displayname + ", domain=" + domain
                + ", proxy=" + proxy + ", trans_type=" + trans_type + ", register_expire=" + register_expire + "}";
    }
}
