// Stand-in for the SIP engine's registration observer (com.cloudwebrtc.voip.sipenginev2).
package com.cloudwebrtc.voip.sipenginev2;

public interface RegistrationEventListener {
    void OnRegistrationProgress(SipProfile profile);

    void OnRegistrationSuccess(SipProfile profile);

    void OnRegistrationCleared(SipProfile profile);

    void OnRegistrationFailed(SipProfile profile, int error_code, String error_msg);
}
