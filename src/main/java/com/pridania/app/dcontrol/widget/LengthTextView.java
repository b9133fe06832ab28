/*
 * Text view sized for a fixed number of wide characters. The constructor caps input at the sample
 * string's length, and onMeasure forces the width to that string's rendered width.
 */
package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;

public class LengthTextView extends AppCompatTextView {
    /**
     * Five full-width spaces: the character count sets the length cap, and the measured width sets
     * the view's width.
     */
    private static final String TEST_WIDTH_TEXT = "　　　　　";

    public LengthTextView(Context context) {
        this(context, null);
    }

    public LengthTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LengthTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(TEST_WIDTH_TEXT.length())
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        TextPaint paint = getPaint();
        int textWidth = (int) paint.measureText(TEST_WIDTH_TEXT);

        // EXACTLY overrides whatever width the parent offered. The measurement runs in onMeasure,
        // so it uses the current text size.
        int measureWidth = MeasureSpec.makeMeasureSpec(textWidth, MeasureSpec.EXACTLY);
        super.onMeasure(measureWidth, heightMeasureSpec);
    }
}
