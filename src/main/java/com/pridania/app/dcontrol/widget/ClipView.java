/*
 * Draws a circular viewport overlay: a white ring centered in the view, with translucent black
 * filling everything outside it.
 */
package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ClipView extends View {

    /**
     * Gap in raw pixels between each side edge and the circle.
     */
    public static final int BORDERDISTANCE = 50;

    private Paint mPaint;

    public ClipView(Context context) {
        this(context, null);
    }

    public ClipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = 0;
        int top = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // Example: a width of 1080 gives r = (1080 - 100) / 2 = 490.
        int r = (viewWidth - BORDERDISTANCE * 2) / 2;
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(dip2px(getContext(), 4));
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(left + viewWidth / 2, top + viewHeight / 2, r, mPaint);

        mPaint.setColor(0xAA000000); // 灰色
        // A stroke as wide as the view, centered on radius r+1+h/2, spans r+1 to r+1+h, which
        // shades the area outside the circle.
        mPaint.setStrokeWidth(viewHeight);
        canvas.drawCircle(left + viewWidth / 2, top + viewHeight / 2, r + 1 + viewHeight / 2, mPaint);
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
