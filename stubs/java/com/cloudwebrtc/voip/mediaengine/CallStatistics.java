// Stand-in for the SIP engine's call statistics (com.cloudwebrtc.voip.mediaengine). No media
// flows here, so there is nothing to count.
package com.cloudwebrtc.voip.mediaengine;

public class CallStatistics {
}
