/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Input filter for number fields: an edit is refused when the text it would leave is not a number
 * between min and max (inclusive). Empty text and a lone "." or "-" are let through while typing.
 */
package net.izhuo.app.library.text;

import android.text.InputFilter;
import android.text.Spanned;

public class IValueInputFilter implements InputFilter {

    private final double mMin;
    private final double mMax;

    public IValueInputFilter(double min, double max) {
        mMin = min;
        mMax = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || result.equals(".") || result.equals("-") && mMin < 0) {
            return null;
        }
        double value;
        try {
            value = Double.parseDouble(result);
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        if (value < mMin || value > mMax) {
            // Keeps the replaced part of the old text, so nothing changes.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
