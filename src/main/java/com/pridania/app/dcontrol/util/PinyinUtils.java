/*
 * Returns the first letter of a string's pinyin in upper case, or null when the input is empty or
 * that first character is not a Latin letter.
 */
package com.pridania.app.dcontrol.util;

import android.text.TextUtils;

import com.github.promeg.pinyinhelper.Pinyin;

public class PinyinUtils {

    public static String getFirstPinYin(String inputString) {
        if (TextUtils.isEmpty(inputString)) {
            return null;
        }
        // Converts the text with "," between segments, then keeps only the first segment and that
        // segment's first character.
        String innerString = Pinyin.toPinyin(inputString, ",");
        String innerFirstWord = null;
        if (!TextUtils.isEmpty(innerString)) {
            String[] tempString = innerString.split(",");
            if (tempString.length > 0) {
                innerFirstWord = tempString[0];
            }
        }
        String innerFirstLetter = null;
        if (!TextUtils.isEmpty(innerFirstWord)) {
            char c = innerFirstWord.charAt(0);
            innerFirstLetter = Character.toString(c);
        }
        if (!TextUtils.isEmpty(innerFirstLetter)) {
            // The check applies to a single character, so a letter passes and is upper-cased,
            // while a digit or symbol at the start makes the result null.
            if (innerFirstLetter.matches("^[a-zA-Z]*")) {
                innerFirstLetter = innerFirstLetter.toUpperCase();
            } else {
                innerFirstLetter = null;
            }
        }
        return innerFirstLetter;
    }
}
