/*
 * Restricts an EditText to numbers within [min, max] while the user types. Input passes through
 * three stages. The DigitsKeyListener base first rejects characters that are not digits or a
 * permitted sign or point; a sign is permitted only when min is negative. Incomplete forms such as
 * "-" and "." are let through. Finally, an insertion is cut down to its longest prefix that keeps
 * the resulting text in range, and a deletion that would push the text out of range is cancelled.
 */
package com.pridania.app.dcontrol.util;

import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;

import java.math.BigDecimal;
import java.util.Arrays;

public class ValueInputFilter extends DigitsKeyListener {

    private final BigDecimal mMaxValue;
    private final BigDecimal mMinValue;
    private static final String NEGATIVE_SIGN = "-";
    private static final String EMPTY = "";

    public ValueInputFilter(double min, double max) {
        this(min, max, true);
    }

    public ValueInputFilter(double min, double max, boolean enableDecimal) {
        super(min < 0, enableDecimal);
        mMinValue = BigDecimal.valueOf(min);
        mMaxValue = BigDecimal.valueOf(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // A non-null result means the base listener already changed or rejected the input, so that
        // decision stands.
        if (result != null) return result;

        if (TextUtils.isEmpty(source)) {
            StringBuilder sb = new StringBuilder(dest).delete(dstart, dend);
            // On deletion, returns the removed span to undo it when the shortened text would be
            // out of range. Example: max 100, deleting "." from "10.5" would give "105", so the
            // point is kept.
            return isExceed(sb) ? dest.subSequence(dstart, dend) : null;
        }
        // A leading "-", a leading ".", or "." after a lone "-" is accepted before any numeric
        // check, since none of them parses yet.
        if ((dest.length() == 1 && TextUtils.equals(dest, NEGATIVE_SIGN) && TextUtils.equals(source, ".")) || (TextUtils.isEmpty(dest) && (TextUtils.equals(NEGATIVE_SIGN, source) || TextUtils.equals(".", source)))) {
            return null;
        }

        // 从完整输入开始逐个去掉末尾字符，直到结果不超出范围
        char[] inputs = source.toString().toCharArray();
        // With i = 0 nothing is inserted. If even the unchanged text is out of range, the loop
        // ends and the empty string rejects the input. Example: max 100, dest "9", pasting "99"
        // gives "999" (too big), so "9" is kept, giving "99".
        for (int i = inputs.length; i >= 0; i--) {
            char[] chars = Arrays.copyOf(inputs, i);
            if (!isExceed(new StringBuilder(dest).insert(dstart, chars))) {
                return new String(chars);
            }
        }

        return EMPTY;
    }

    private boolean isExceed(CharSequence text) {
        if (TextUtils.isEmpty(text)) return false;
        // Lone "-", lone "." and "-." are incomplete, so they count as within range.
        if (text.length() == 1 && (text.charAt(0) == '-' || text.charAt(0) == '.')) return false;
        if (TextUtils.equals(text, NEGATIVE_SIGN + ".")) return false;

        BigDecimal temp;
        try {
            temp = new BigDecimal(text.toString());
        } catch (Exception e) {
            // Text that BigDecimal cannot parse counts as out of range, so filter rejects it.
            return true;
        }
        // Partial input only grows in magnitude while typing, so a positive value is checked
        // against max and a negative value against min.
        boolean negative = text.charAt(0) == '-';
        return negative ? temp.compareTo(this.mMinValue) == -1 : temp.compareTo(mMaxValue) == 1;
    }

}
