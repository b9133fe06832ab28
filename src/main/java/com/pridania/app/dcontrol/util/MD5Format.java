package com.pridania.app.dcontrol.util;

import android.support.annotation.Nullable;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lower-case hex digits, as the server expects passwords.
 */
public final class MD5Format {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private MD5Format() {
    }

    /**
     * The MD5 of the text's UTF-8 bytes; a null text is digested as "".
     */
    public static String format(@Nullable String text) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] bytes = digest.digest((text == null ? "" : text).getBytes(Charset.forName("UTF-8")));
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
            chars[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
