// Stand-in for the SIP engine's call direction (com.cloudwebrtc.voip.sipenginev2).
package com.cloudwebrtc.voip.sipenginev2;

public enum Direction {
    Incoming(0), Outgoing(1);

    private final int value;

    Direction(int value) {
        this.value = value;
    }

    public int IntgerValue() {
        return value;
    }
}
