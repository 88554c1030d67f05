// Stand-in for the SIP engine's settings (com.cloudwebrtc.voip.sipenginev2): transport ports,
// logging, STUN/TURN, RTP ports and codecs. The stand-in engine opens no sockets, so it only keeps
// them.
package com.cloudwebrtc.voip.sipenginev2;

public class Config {
    public int tcp_port;
    public int tls_port;
    public int udp_port;
    public boolean log_on;
    public int log_level;
    public boolean use_turn_for_callee;
    public int rtp_packet_timeout_ms;
    public String user_agent;
    public String stun_server;
    public int stun_server_port;
    public String turn_server;
    public int turn_server_port;
    public String turn_username;
    public String turn_password;
    public int rtp_port_start;
    public int rtp_port_end;
    public String audio_codecs;
    public String video_codecs;
    public void Save() {
        // the stand-in engine reads these fields directly, so there is nothing to flush
    }

    @Override
    public String toString() {
        return "Config{user_agent=" + user_agent + ", udp_port=" + udp_port + ", tcp_port=" + tcp_port
                + ", tls_port=" + tls_port + ", log_on=" + log_on + ", log_level=" + log_level
                + ", stun=" + stun_server + ":" + stun_server_port + ", turn=" + turn_server + ":" + turn_server_port
                + ", rtp_ports=" + rtp_port_start + "-" + rtp_port_end + ", audio_codecs=" + audio_codecs
                + ", video_codecs=" + video_codecs + ", rtp_packet_timeout_ms=" + rtp_packet_timeout_ms + "}";
    }
}
