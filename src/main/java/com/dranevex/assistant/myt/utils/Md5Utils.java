/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or "" if
 * the MD5 algorithm is unavailable.
 */
package com.dranevex.assistant.myt.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static String md5(String source) {
        MessageDigest md5;
        String s = "";
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform's default charset, so non-ASCII input hashes
            // differently where that charset differs.
            md5.update(source.getBytes());
            byte[] tmp = md5.digest();
            char[] str = new char[32];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                int byte0 = tmp[i];
                int i2 = k + 1;
                // Writes the high nibble, then the low nibble, of each byte. The & 15 masks off
                // sign extension from negative bytes, so byte -1 gives "ff".
                str[k] = hexDigits[(byte0 >>> 4) & 15];
                k = i2 + 1;
                str[i2] = hexDigits[byte0 & 15];
            }
            s = new String(str);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        }
        return s;
    }
}
