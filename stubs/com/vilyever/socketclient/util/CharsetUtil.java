/*
 * Replacement for com.vilyever.socketclient (no registry serves it): a real TCP client written
 * from this app's callers. Turns strings into bytes and back in a named charset.
 */
package com.vilyever.socketclient.util;

import java.io.UnsupportedEncodingException;

public final class CharsetUtil {

    private CharsetUtil() {
    }

    public static byte[] stringToData(String string, String charsetName) {
        if (string == null) {
            return null;
        }
        try {
            return string.getBytes(charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String dataToString(byte[] data, String charsetName) {
        if (data == null) {
            return null;
        }
        try {
            return new String(data, charsetName);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
