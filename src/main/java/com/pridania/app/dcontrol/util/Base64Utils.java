/*
 * Converts strings and whole files to and from Base64 text using Android's Base64 in DEFAULT mode,
 * with UTF-8 for text.
 */
package com.pridania.app.dcontrol.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;

public class Base64Utils {

    /**
     * BASE64编码
     */
    public static String encodeToString(String string) throws Exception {
        // DEFAULT mode wraps the output into lines, so the result can contain newline characters.
        return Base64.encodeToString(string.getBytes("UTF-8"), Base64.DEFAULT);
    }

    /**
     * BASE64编码
     */
    public static byte[] encode(String string) throws Exception {
        return Base64.encode(string.getBytes("UTF-8"), Base64.DEFAULT);
    }

    /**
     * BASE64解码
     */
    public static String decodeToString(String string) throws Exception {
        // Uses UTF-8, as encodeToString does, so a round trip gives back the original text.
        return new String(decode(string), "UTF-8");
    }

    /**
     * BASE64解码
     */
    public static byte[] decode(String string) {
        // Throws IllegalArgumentException when the input is not valid Base64.
        return Base64.decode(string, Base64.DEFAULT);
    }

    /**
     * BASE64编码文件
     */
    public static String encodeBase64File(String filePath) throws Exception {
        return encodeBase64File(new File(filePath));
    }

    /**
     * BASE64编码文件
     */
    public static String encodeBase64File(File file) throws Exception {
        FileInputStream inputFile = new FileInputStream(file);
        // Holds the whole file in memory, with the buffer sized from file.length().
        byte[] buffer = new byte[(int) file.length()];
        inputFile.read(buffer);
        inputFile.close();
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }

}
