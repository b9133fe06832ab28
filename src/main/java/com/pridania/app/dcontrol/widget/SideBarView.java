/*
 * Draws a column of index entries, an optional header followed by A to Z and "#", and maps a
 * finger's height on the view to one of them. onDraw and onTouchEvent both rebuild the entry list
 * from mHasHeader and split the padded height into equal cells, so a drawn row and its touch row
 * always line up. mChoose, the selected cell index, is shared by both: touch sets it and draws it
 * highlighted, and lifting or cancelling the touch resets it to -1 and hides the text view.
 */
package com.pridania.app.dcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical index bar: an optional header entry on top, then A to Z and "#". Touching or sliding
 * over it reports the letter under the finger and shows it in the given text view until the
 * finger lifts.
 */
public class SideBarView extends View {

    /** The header entry: it stands for the top of the list. */
    private static final String HEADER = "↑";
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private static final int COLOR_TEXT = 0xFF666666;
    private static final int COLOR_TEXT_SELECTED = 0xFF3399FF;
    private static final int COLOR_BACKGROUND_TOUCHED = 0x22000000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mHasHeader = true;
    /**
     * Index into getEntries() of the highlighted entry; -1 means none, which no loop index in
     * onDraw can equal.
     */
    private int mChoose = -1;
    @Nullable
    private TextView mTextView;
    @Nullable
    private OnTouchingLetterChangedListener mListener;

    public SideBarView(Context context) {
        this(context, null);
    }

    public SideBarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * The view that shows the touched letter while the finger is down (hidden otherwise).
     */
    public void setTextView(@Nullable TextView textView) {
        mTextView = textView;
    }

    public void setHasHeader(boolean hasHeader) {
        if (mHasHeader != hasHeader) {
            mHasHeader = hasHeader;
            // Indices shift by one when the header comes or goes, so the old selection would point
            // at the wrong entry.
            mChoose = -1;
            invalidate();
        }
    }

    /**
     * Whether the reported text is the header entry.
     */
    public boolean isHeader(String text) {
        return HEADER.equals(text);
    }

    public void setOnTouchingLetterChangedListener(@Nullable OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * With the header, this builds a new 28-entry array on every draw and touch event; without it,
     * the 27 shared letters come back unchanged.
     */
    private String[] getEntries() {
        if (!mHasHeader) {
            return LETTERS;
        }
        String[] entries = new String[LETTERS.length + 1];
        entries[0] = HEADER;
        System.arraycopy(LETTERS, 0, entries, 1, LETTERS.length);
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String[] entries = getEntries();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, 280 px of content and 28 entries give cells 10 px tall.
        float itemHeight = height * 1f / entries.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs
        // vertically in each cell rather than sitting them on its top.
        float baselineOffset = itemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < entries.length; i++) {
            mPaint.setColor(i == mChoose ? COLOR_TEXT_SELECTED : COLOR_TEXT);
            canvas.drawText(entries[i], x, getPaddingTop() + itemHeight * i + baselineOffset, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String[] entries = getEntries();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, with 280 px of content and 28 entries, a touch 25 px below the top padding
        // gives 25 / 280 * 28 = 2.5, truncated to 2, which is "B" since the header takes index 0.
        // The cast truncates toward zero, so a touch less than one cell above the padding still
        // gives 0, while higher or lower touches fall outside 0 to length-1 and are ignored below.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * entries.length);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mChoose = -1;
                if (mTextView != null) {
                    mTextView.setVisibility(View.GONE);
                }
                invalidate();
                break;
            default:
                setBackgroundColor(COLOR_BACKGROUND_TOUCHED);
                // Down, move and every other action land here; the listener and text view hear
                // only about a change of entry, so sliding within one cell reports it once.
                if (index != mChoose && index >= 0 && index < entries.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(entries[index]);
                    }
                    if (mTextView != null) {
                        mTextView.setText(entries[index]);
                        mTextView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Claiming every event keeps the move and up events of the gesture coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {

        void onTouchingLetterChanged(String s);
    }
}
