package com.pridania.app.dcontrol.compat;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates with the patterns the method names spell (Y year, M month, D day, H hour, M minute
 * after the hour, S second: formatYMDHM is "yyyy-MM-dd HH:mm"), and parses the server's date
 * strings. A null date formats as ""; a date string that cannot be parsed is shown as it is.
 */
public final class DateFormatCompat {

    private static final String PATTERN_YMDHMS = "yyyy-MM-dd HH:mm:ss";
    private static final String PATTERN_YMDHM = "yyyy-MM-dd HH:mm";
    private static final String PATTERN_YMD = "yyyy-MM-dd";
    private static final String PATTERN_YM = "yyyy-MM";
    private static final String PATTERN_HM = "HH:mm";
    private static final String PATTERN_MM = "MM";
    private static final String PATTERN_DD = "dd";

    /** The forms parse accepts, longest first. */
    private static final String[] PARSE_PATTERNS = {PATTERN_YMDHMS, PATTERN_YMDHM, PATTERN_YMD, PATTERN_YM};

    private DateFormatCompat() {
    }

    public static CharSequence formatYMDHMS(@Nullable Date date) {
        return format(date, PATTERN_YMDHMS);
    }

    public static CharSequence formatYMDHMS(@Nullable String date) {
        return format(date, PATTERN_YMDHMS);
    }

    public static CharSequence formatYMDHM(@Nullable Date date) {
        return format(date, PATTERN_YMDHM);
    }

    public static CharSequence formatYMDHM(@Nullable String date) {
        return format(date, PATTERN_YMDHM);
    }

    public static CharSequence formatYMD(@Nullable Date date) {
        return format(date, PATTERN_YMD);
    }

    public static CharSequence formatYMD(@Nullable String date) {
        return format(date, PATTERN_YMD);
    }

    public static CharSequence formatYM(@Nullable Date date) {
        return format(date, PATTERN_YM);
    }

    public static CharSequence formatHM(@Nullable Date date) {
        return format(date, PATTERN_HM);
    }

    /** The month, two digits. */
    public static CharSequence formatMM(@Nullable Date date) {
        return format(date, PATTERN_MM);
    }

    /** The day of the month, two digits. */
    public static CharSequence formatDD(@Nullable Date date) {
        return format(date, PATTERN_DD);
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd" or "yyyy-MM"; null when the text
     * is empty or none of them fits.
     */
    @Nullable
    public static Date parse(@Nullable String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String text = date.trim();
        for (String pattern : PARSE_PATTERNS) {
            Date result = parse(text, pattern);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Reads the text as "yyyy-MM-dd" (anything after the day is ignored), else as parse does.
     */
    @Nullable
    public static Date parseYMD(@Nullable String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        Date result = parse(date.trim(), PATTERN_YMD);
        return result != null ? result : parse(date);
    }

    private static CharSequence format(@Nullable Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static CharSequence format(@Nullable String date, String pattern) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        Date parsed = parse(date);
        return parsed == null ? date : format(parsed, pattern);
    }

    @Nullable
    private static Date parse(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
