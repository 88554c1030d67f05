/*
 * Callback contract for call controls: hanging up, audio toggling, camera switching and opening a
 * door.
 */
package garleno.interfaces;

public interface OnControlListerner {

    void handUp();

    void setAudioEnable(boolean enable);

    void switchScamera();

    void openDoor();
}
