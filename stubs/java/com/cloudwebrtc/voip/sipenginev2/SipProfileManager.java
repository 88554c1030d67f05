// Stand-in for the SIP engine's account store (com.cloudwebrtc.voip.sipenginev2), keyed by user
// name.
package com.cloudwebrtc.voip.sipenginev2;

import java.util.LinkedHashMap;
import java.util.Map;

public class SipProfileManager {
    private final Map<String, SipProfile> profiles = new LinkedHashMap<>();

    SipProfileManager() {
    }

    public synchronized SipProfile selectSipProfile(String username) {
        return profiles.get(username);
    }

    public synchronized SipProfile createSipProfile(String username) {
        SipProfile profile = new SipProfile(username);
        profiles.put(username, profile);
        return profile;
    }

    synchronized void clear() {
        profiles.clear();
    }
}
