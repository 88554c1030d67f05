package com.jalnelix.sdk.core;

/**
 * The 20 bytes a phone advertises to open a door (OpenDoorBluetoothService sends bytes 2 to 19 as
 * manufacturer data): the prefix, the nation code, the phone number in BCD, the department id and a
 * checksum the door verifies.
 */
public class OpenDoorPayload {

    static final int LENGTH = 20;

    private final String phone;
    private final String nationCode;
    private final int departmentId;

    public OpenDoorPayload(String phone, String nationCode, int departmentId) {
        this.phone = phone == null ? "" : phone;
        this.nationCode = nationCode;
        this.departmentId = departmentId;
    }

    /**
     * [0-1] prefix, [2-3] nation code, [4-11] phone digits in BCD padded with 0xF, [12-15]
     * department id, [16-18] zero, [19] XOR of bytes 2 to 18.
     */
    public byte[] toBytes() {
        byte[] bytes = new byte[LENGTH];
        bytes[0] = OpenDoorBluetoothService.PREFIX_BYTES[0];
        bytes[1] = OpenDoorBluetoothService.PREFIX_BYTES[1];
        int nation = 86;
        if (nationCode != null && nationCode.matches("\\+?\\d{1,4}")) {
            nation = Integer.parseInt(nationCode.replace("+", ""));
        }
        bytes[2] = (byte) (nation >> 8);
        bytes[3] = (byte) nation;
        String digits = phone.replaceAll("\\D", "");
        for (int i = 0; i < 16; i++) {
            int nibble = i < digits.length() ? digits.charAt(i) - '0' : 0x0F;
            int index = 4 + i / 2;
            bytes[index] = (byte) (i % 2 == 0 ? nibble << 4 : (bytes[index] & 0xF0) | nibble);
        }
        bytes[12] = (byte) (departmentId >> 24);
        bytes[13] = (byte) (departmentId >> 16);
        bytes[14] = (byte) (departmentId >> 8);
        bytes[15] = (byte) departmentId;
        byte check = 0;
        for (int i = 2; i < LENGTH - 1; i++) {
            check ^= bytes[i];
        }
        bytes[LENGTH - 1] = check;
        return bytes;
    }
}
