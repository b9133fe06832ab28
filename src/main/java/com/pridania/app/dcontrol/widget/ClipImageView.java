/*
 * Keeps one matrix that maps the picture onto the view and changes it in three ways: layout fits
 * it to the square, pinches zoom around the focus, and finger moves pan by the change of the
 * fingers' centre point. After every zoom or pan, keepCovered pushes the picture back over the
 * square.
 */
package com.pridania.app.dcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * The picture under a ClipView: dragged with one finger and zoomed with two, it always covers the
 * clip square (the square around the ClipView's circle, ClipView.BORDERDISTANCE in from the left
 * and right edges and centred vertically). clip() gives what the square shows.
 */
public class ClipImageView extends AppCompatImageView {

    /** How far the picture can be zoomed in beyond the size that just covers the square. */
    private static final float MAX_ZOOM = 4f;

    /**
     * The only transform applied to the picture; it holds only uniform scales and translations,
     * which getCurrentScale relies on.
     */
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private float mLastX;
    private float mLastY;
    /**
     * Finger count at the previous event; it is 0 after a gesture ends, so the next touch always
     * restarts the pan origin.
     */
    private int mLastPointerCount;
    /**
     * Whether the matrix has been fitted to the current picture; a new picture clears it so that
     * the next layout refits.
     */
    private boolean mInitialized;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClipImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                float current = getCurrentScale();
                float min = getMinScale();
                // Keeps the zoom between just covering the square and MAX_ZOOM times that.
                if (current * scale < min) {
                    // Example: with min 0.5, current 1.8 and a pinch factor of 1.2, 2.16 would
                    // pass the cap of 2.0, so the factor becomes 2.0 / 1.8, about 1.11.
                    scale = min / current;
                } else if (current * scale > min * MAX_ZOOM) {
                    scale = min * MAX_ZOOM / current;
                }
                // Zooming around the pinch focus keeps the spot under the fingers still, though
                // keepCovered may then shift it to close a gap.
                mMatrix.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                keepCovered();
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        mInitialized = false;
        requestLayout();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        mInitialized = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A resize also refits, which drops the user's zoom and pan; a fit that could not run yet
        // leaves mInitialized false, so it is retried.
        if (changed || !mInitialized) {
            fitToClipSquare();
        }
    }

    /**
     * Scales the picture to just cover the clip square and centres it on the square.
     */
    private void fitToClipSquare() {
        Drawable drawable = getDrawable();
        RectF square = getClipSquare();
        if (drawable == null || square.isEmpty()
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // The larger ratio makes both sides cover the square: a 1200×800 picture on a 600-pixel
        // square gets 0.75, so 900×600, centred with 150 pixels over each side.
        float scale = Math.max(square.width() / width, square.height() / height);
        mMatrix.reset();
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(square.centerX() - width * scale / 2f, square.centerY() - height * scale / 2f);
        setImageMatrix(mMatrix);
        mInitialized = true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the scale detector first, so a two-finger gesture both zooms there
        // and pans below.
        mScaleDetector.onTouchEvent(event);
        int pointerCount = event.getPointerCount();
        float x = 0;
        float y = 0;
        // The pan follows the average position of all fingers, so adding or lifting a finger would
        // make it jump without the reset that follows.
        for (int i = 0; i < pointerCount; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= pointerCount;
        y /= pointerCount;
        // A change in the number of fingers restarts the drag from the new centre point.
        if (pointerCount != mLastPointerCount) {
            mLastX = x;
            mLastY = y;
            mLastPointerCount = pointerCount;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mMatrix.postTranslate(x - mLastX, y - mLastY);
                keepCovered();
                setImageMatrix(mMatrix);
                mLastX = x;
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastPointerCount = 0;
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * The picture as the clip square shows it, at the view's pixel size.
     */
    public Bitmap clip() {
        // Bitmap.createBitmap rejects a zero size, so a view that has not been laid out still gets
        // a 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        Rect square = new Rect();
        getClipSquare().round(square);
        // When the square lies wholly outside the view, the full drawing is returned uncropped.
        if (!square.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return bitmap;
        }
        Bitmap clipped = Bitmap.createBitmap(bitmap, square.left, square.top, square.width(), square.height());
        // createBitmap can return the source itself when the crop is the whole bitmap, and
        // recycling it then would break the result.
        if (clipped != bitmap) {
            bitmap.recycle();
        }
        return clipped;
    }

    private RectF getClipSquare() {
        // A view narrower than twice the border gives an empty square, which makes fitToClipSquare
        // skip the fit.
        float side = getWidth() - ClipView.BORDERDISTANCE * 2;
        if (side <= 0) {
            return new RectF();
        }
        float left = ClipView.BORDERDISTANCE;
        float top = (getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private float getMinScale() {
        Drawable drawable = getDrawable();
        RectF square = getClipSquare();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return 1f;
        }
        return Math.max(square.width() / drawable.getIntrinsicWidth(), square.height() / drawable.getIntrinsicHeight());
    }

    /**
     * Moves the picture back so it leaves no gap inside the clip square.
     */
    private void keepCovered() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mMatrix.mapRect(bounds);
        RectF square = getClipSquare();
        float dx = 0;
        float dy = 0;
        // One edge per axis is enough because zoom never drops below covering size: if the left
        // edge sits at 80 and the square starts at 60, dx = -20 moves it back.
        if (bounds.left > square.left) {
            dx = square.left - bounds.left;
        } else if (bounds.right < square.right) {
            dx = square.right - bounds.right;
        }
        if (bounds.top > square.top) {
            dy = square.top - bounds.top;
        } else if (bounds.bottom < square.bottom) {
            dy = square.bottom - bounds.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }
}
