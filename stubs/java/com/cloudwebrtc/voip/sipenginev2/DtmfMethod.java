// Stand-in for the SIP engine's DTMF transport (com.cloudwebrtc.voip.sipenginev2): in the RTP
// stream or as SIP INFO.
package com.cloudwebrtc.voip.sipenginev2;

public enum DtmfMethod {
    RFC2833, INFO
}
