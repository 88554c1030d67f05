// Stand-in for the SIP engine's call audio routing (com.cloudwebrtc.util): puts the device's
// AudioManager into communication mode with the chosen output, and restores it on close().
package com.cloudwebrtc.util;

import android.content.Context;
import android.media.AudioManager;

public class RTCAudioManager {
    public enum AudioDevice {
        SPEAKER_PHONE, EARPIECE
    }

    /** The output that init() selects. */
    public static AudioDevice defaultAudioDevice = AudioDevice.SPEAKER_PHONE;

    private final AudioManager audioManager;
    private final Runnable onStateChange;
    private boolean initialized;
    private int savedMode;
    private boolean savedSpeakerphone;

    private RTCAudioManager(Context context, Runnable onStateChange) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.onStateChange = onStateChange;
    }

    public static RTCAudioManager create(Context context, Runnable onStateChange) {
        return new RTCAudioManager(context, onStateChange);
    }

    public void init() {
        if (initialized || audioManager == null) {
            return;
        }
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        initialized = true;
        setAudioDevice(defaultAudioDevice);
    }

    public void setAudioDevice(AudioDevice device) {
        if (audioManager == null) {
            return;
        }
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        if (onStateChange != null) {
            onStateChange.run();
        }
    }

    public void close() {
        if (!initialized) {
            return;
        }
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        initialized = false;
    }
}
