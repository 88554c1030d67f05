package com.priverio.bledoor.sdk;

/**
 * The credential the app writes to BSK Bluetooth doors (OpenDoor and DDBluetooth build their
 * frames from it): the user's card number, the doors' Bluetooth password, the cell code and the
 * validity window. These are the doors' factory values; a door set up with others refuses them.
 */
public class AppUserWX {

    /**
     * Card number, 4 bytes in hex.
     */
    public static String wx_rfid = "00000001";

    /**
     * Bluetooth password of the doors, 6 bytes in hex ("123456" in ASCII).
     */
    public static String wx_blepwd = "313233343536";

    public static byte[] cell01 = {0x00, 0x01};

    /**
     * Start and stop of the credential's validity; all zero to all 0xFF means no limit.
     */
    public static byte[] startTime = {0x00, 0x00, 0x00, 0x00};

    public static byte[] stopTime = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
}
