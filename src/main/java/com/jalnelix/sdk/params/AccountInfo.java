/*
 * Holds one SIP account's settings, built through Builder. The caller chooses only the username,
 * password, domain, transport and RTCP feedback; the constructor derives or fixes the rest. Every
 * field is final, so an instance cannot change once built.
 */
package com.jalnelix.sdk.params;

/**
 * A SIP account to register (JalneLixPhoneService.registerSipAccount copies it into a SipProfile).
 */
public class AccountInfo {

    public static final int TRANSPORT_UDP = 0;
    public static final int TRANSPORT_TCP = 1;
    public static final int TRANSPORT_TLS = 2;

    public final String username;
    public final String password;
    public final String authName;
    public final String displayName;
    public final String domain;
    public final String proxy;
    public final int transType;
    public final int registerExpire;
    public final boolean sendRegister;
    public final boolean webrtcMode;
    public final boolean rtcpFb;

    private AccountInfo(Builder builder) {
        username = builder.username;
        password = builder.password;
        // Auth name and display name both repeat the username; the builder offers no way to set
        // them apart.
        authName = builder.username;
        displayName = builder.username;
        domain = builder.domain;
        // Without a proxy of its own the account registers through its domain.
        proxy = builder.domain;
        transType = builder.transType;
        // Registration expiry, REGISTER sending and WebRTC mode are fixed here and ignore the
        // builder.
        registerExpire = 1800;
        sendRegister = true;
        webrtcMode = false;
        rtcpFb = builder.rtcpFb;
    }

    public static class Builder {
        private final String username;
        private final String password;
        private String domain;
        private boolean rtcpFb;
        /**
         * UDP unless setTransportType is called.
         */
        private int transType = TRANSPORT_UDP;

        public Builder(String username, String password) {
            this.username = username;
            this.password = password;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setRtcpFb(boolean rtcpFb) {
            this.rtcpFb = rtcpFb;
            return this;
        }

        /**
         * Any int is accepted; nothing checks it against the three TRANSPORT constants.
         */
        public Builder setTransportType(int transType) {
            this.transType = transType;
            return this;
        }

        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }
}
