package com.lordara.misc;

/**
 * int <-> byte[]
 * <br>short <-> byte[]
 */
public class ByteIntConvertor {

    /**
     * convert integer to byte array
     */
    public static void int2byte(int val, byte[] arr, int idx) {
        // Big-endian: the most significant byte goes first. For example, 0x01020304 gives 01 02 03
        // 04. idx + 3 must lie within arr.
        arr[idx] = (byte) (val >>> 24);
        arr[idx + 1] = (byte) ((val >>> 16) & 0xff);
        arr[idx + 2] = (byte) ((val >>> 8) & 0xff);
        arr[idx + 3] = (byte) (val & 0xff);
    }

    /**
     * convert byte array to integer
     */
    public static int byte2int(byte[] arr) {
        return byte2int(arr, 0);
    }

    /**
     * convert byte array to integer
     */
    public static int byte2int(byte[] arr, int idx) {
        int ret = 0;
        // Each mask strips the sign extension of a byte. Without it, byte 0x80 at idx + 3 would
        // become 0xFFFFFF80 and overwrite the upper bytes.
        ret = (arr[idx] << 24) & 0xff000000;
        ret = ret | ((arr[idx + 1] << 16) & 0x00ff0000);
        ret = ret | ((arr[idx + 2] << 8) & 0x0000ff00);
        ret = ret | (arr[idx + 3] & 0x000000ff);
        return ret;
    }

    /**
     * convert short number to byte
     */
    public static void short2byte(short val, byte[] arr, int idx) {
        arr[idx] = (byte) ((val >>> 8) & 0xff);
        arr[idx + 1] = (byte) (val & 0xff);
    }

    /**
     * convert byte array to short
     */
    public static short byte2short(byte[] arr) {
        return byte2short(arr, 0);
    }

    /**
     * convert byte array to short
     */
    public static short byte2short(byte[] arr, int idx) {
        short ret = 0;
        // Same masking as byte2int. {0x80, 0x01} gives (short) 0x8001, which is -32767.
        ret = (short) ((arr[idx] << 8) & 0xff00);
        ret = (short) (ret | (arr[idx + 1] & 0x00ff));
        return ret;
    }

}
