// Stand-in for the SIP engine's media direction (com.cloudwebrtc.voip.mediaengine).
package com.cloudwebrtc.voip.mediaengine;

public enum MediaDirection {
    SendRecv, SendOnly, RecvOnly, Inactive
}
