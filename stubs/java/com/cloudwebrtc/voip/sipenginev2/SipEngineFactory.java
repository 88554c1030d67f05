// Stand-in for the SIP engine's factory (com.cloudwebrtc.voip.sipenginev2).
package com.cloudwebrtc.voip.sipenginev2;

import android.content.Context;

public class SipEngineFactory {
    private static final SipEngineFactory INSTANCE = new SipEngineFactory();

    public static SipEngineFactory instance() {
        return INSTANCE;
    }

    public SipEngine CreateSipEngine(Context context) {
        return new SipEngine(context.getApplicationContext());
    }
}
