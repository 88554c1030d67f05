package com.priverio.bledoor.sdk;

/**
 * Conversions for the Bluetooth door frames.
 */
public class BLETools {

    /**
     * "0A1b" gives {0x0A, 0x1B}; an odd last digit is dropped, and null or "" gives an empty array.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
