package com.pridania.app.dcontrol.compat;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.pridania.app.dcontrol.common.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParsePosition;
import java.util.Locale;

/**
 * Formats numbers the way the screens show them: counts and money with thousands separators,
 * ratios as percents, large amounts in units of ten thousand (万), with the Chinese unit the
 * method name spells (Yuan 元, TenThousandYuan 万元, Suit 套, Peolpe 人, Acreage ㎡, Year 年).
 * "Float" forms keep two decimals; the others drop trailing zeros or all decimals as named.
 */
public final class FormatCompat {

    private static final String PATTERN_NUMBER = "#,##0.##";
    private static final String PATTERN_FLOAT = "#,##0.00";
    private static final String PATTERN_INTEGER = "#,##0";
    private static final String PATTERN_PERCENT = "#,##0.##%";
    private static final String PATTERN_FLOAT_PERCENT = "#,##0.00%";

    private static final String UNIT_YUAN = "元";
    private static final String UNIT_TEN_THOUSAND_YUAN = "万元";
    private static final String UNIT_SUIT = "套";
    private static final String UNIT_PEOPLE = "人";
    private static final String UNIT_ACREAGE = "㎡";
    private static final String UNIT_YEAR = "年";

    private FormatCompat() {
    }

    /** Up to two decimals: 1234.5 gives "1,234.5". */
    public static String format(double value) {
        return format(value, PATTERN_NUMBER);
    }

    /** Two decimals: 1234.5 gives "1,234.50". */
    public static String formatFloat(double value) {
        return format(value, PATTERN_FLOAT);
    }

    /** Rounded to a whole number: 1234.5 gives "1,235". */
    public static String formatInteger(double value) {
        return format(value, PATTERN_INTEGER);
    }

    /** Money, two decimals: 1234.5 gives "1,234.50". */
    public static String formatCurrency(double value) {
        return format(value, PATTERN_FLOAT);
    }

    /** Money in whole yuan: 1234.4 gives "1,234". */
    public static String formatCurrencyInteger(double value) {
        return format(value, PATTERN_INTEGER);
    }

    /** Money with its unit: 1234.5 gives "1,234.50元". */
    public static String formatCurrencyYuan(double value) {
        return formatCurrency(value) + UNIT_YUAN;
    }

    /** Money (a unit price), two decimals. */
    public static String formatFloatCurrency(double value) {
        return format(value, PATTERN_FLOAT);
    }

    public static String formatFloatCurrencyYuan(double value) {
        return formatFloatCurrency(value) + UNIT_YUAN;
    }

    /** Money with up to two decimals and its unit: 50 gives "50元". */
    public static String formatYuan(double value) {
        return format(value) + UNIT_YUAN;
    }

    /**
     * A total price in the unit its callers write after it, up to two decimals: below
     * Constants.Size.SIZE_BILLION in ten thousands (万), 3042050 gives "304.21"; from there in
     * hundred millions (亿).
     */
    public static String formatTotalPrice(double value) {
        return format(shift(value, value < Constants.Size.SIZE_BILLION ? 4 : 8), PATTERN_NUMBER);
    }

    /** A total price in whole yuan: 1500000 gives "1,500,000元". */
    public static String formatTotalPriceYuan(double value) {
        return format(value, PATTERN_INTEGER) + UNIT_YUAN;
    }

    /** In units of ten thousand, up to two decimals: 1234567 gives "123.46". */
    public static String formatTenThousand(double value) {
        return format(shift(value, 4), PATTERN_NUMBER);
    }

    /** In units of ten thousand, two decimals: 1230000 gives "123.00". */
    public static String formatTenThousandFloat(double value) {
        return format(shift(value, 4), PATTERN_FLOAT);
    }

    /** 1234567 gives "123.46万元". */
    public static String formatTenThousandYuan(double value) {
        return formatTenThousand(value) + UNIT_TEN_THOUSAND_YUAN;
    }

    /** 1230000 gives "123.00万元". */
    public static String formatFloatTenThousandYuan(double value) {
        return formatTenThousandFloat(value) + UNIT_TEN_THOUSAND_YUAN;
    }

    /** A ratio as a percent, up to two decimals: 0.0539 gives "5.39%", 0.3 gives "30%". */
    public static String formatPercent(double ratio) {
        return format(ratio, PATTERN_PERCENT);
    }

    /** A ratio as a percent, two decimals: 0.3 gives "30.00%". */
    public static String formatFloatPercent(double ratio) {
        return format(ratio, PATTERN_FLOAT_PERCENT);
    }

    /** A number of houses: 12 gives "12套". */
    public static String formatSuit(double value) {
        return format(value) + UNIT_SUIT;
    }

    /** A number of people: 12 gives "12人". */
    public static String formatPeolpe(int value) {
        return format(value) + UNIT_PEOPLE;
    }

    /** An area: 89.5 gives "89.5㎡". */
    public static String formatAcreage(double value) {
        return format(value) + UNIT_ACREAGE;
    }

    /** A number of years: 30 gives "30年". */
    public static String formatYear(int year) {
        return year + UNIT_YEAR;
    }

    /**
     * Reads a number written with or without thousands separators ("1,234.5"); text after the
     * number (a unit) is ignored. 0 when there is no number.
     */
    public static Number parse(@Nullable String text) {
        Number number = parse(text, PATTERN_NUMBER);
        return number == null ? 0 : number;
    }

    /**
     * Reads an amount as parse does, or gives defaultValue when there is no number.
     */
    @Nullable
    public static Double parseCurrency(@Nullable CharSequence text, @Nullable Double defaultValue) {
        Number number = parse(text == null ? null : text.toString(), PATTERN_NUMBER);
        return number == null ? defaultValue : Double.valueOf(number.doubleValue());
    }

    /**
     * Reads a percent as a ratio: "30%" gives 0.3. Text without the sign is read as a percent
     * number too ("30" gives 0.3). 0 when there is no number.
     */
    public static Number parsePercent(@Nullable String text) {
        Number number = parse(text, PATTERN_PERCENT);
        if (number != null) {
            return number;
        }
        number = parse(text, PATTERN_NUMBER);
        return number == null ? 0 : number.doubleValue() / 100;
    }

    private static String format(Number value, String pattern) {
        return newFormat(pattern).format(value);
    }

    /** value / 10^power, scaled in decimal so that rounding sees the digits as written. */
    private static BigDecimal shift(double value, int power) {
        return BigDecimal.valueOf(value).movePointLeft(power);
    }

    @Nullable
    private static Number parse(@Nullable String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ParsePosition position = new ParsePosition(0);
        Number number = newFormat(pattern).parse(text.trim(), position);
        return position.getIndex() == 0 ? null : number;
    }

    private static DecimalFormat newFormat(String pattern) {
        // Fixed symbols, so the output does not change with the device's language; halves round
        // up, as money is usually rounded.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format;
    }
}
