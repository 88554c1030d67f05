// Stand-in for the BluetoothKit library's adapter state listener
// (com.inuker.bluetooth.library.connect.listener): told when Bluetooth is switched on or off.
package com.inuker.bluetooth.library.connect.listener;

public abstract class BluetoothStateListener {
    public abstract void onBluetoothStateChanged(boolean openOrClosed);
}
