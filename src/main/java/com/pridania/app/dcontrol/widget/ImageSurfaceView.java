/*
 * Draws a bitmap scaled to fit a SurfaceView and overlays marker bitmaps on it, then reports taps
 * on those markers to a listener. The surface callbacks, setBitmap and setMarkers all end in
 * showBitmapMarkers. calcRect runs first whenever the surface or the image size changes, and fills
 * a source rectangle (in image pixels) and a destination rectangle (in surface pixels).
 * showBitmapMarkers draws through those rectangles and records each marker's on-screen position in
 * mRealMarkers, which onTouchEvent hit-tests. Every update holds a lock on the class object, so it
 * is shared by all instances, and the nested calls re-enter it freely.
 */
package com.pridania.app.dcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pridania.app.dcontrol.widget.entity.ImageMarker;

import java.util.ArrayList;
import java.util.List;

public class ImageSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private static final float MIN_ZOOM_SCALE = 1;
    /**
     * Multiplying by this forces float division, so a zero image or surface size yields NaN or
     * infinity rather than an ArithmeticException.
     */
    private static final float FLOAT_TYPE = 1;

    private SurfaceHolder mSurHolder;
    @Nullable
    private OnMarkerClickListener mMarkerClickListener;
    @Nullable
    private Bitmap mBitmap;

    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mCurrentScale = MIN_ZOOM_SCALE;
    private int mSurfaceHeight, mSurfaceWidth;
    /**
     * Centre of the drawn region in image pixels; mRectSrc is laid out around it.
     */
    private int mCenterX, mCenterY;

    private int mImageHeight, mImageWidth;
    private final Rect mRectSrc = new Rect();
    private final Rect mRectDes = new Rect();

    /**
     * Markers as supplied, positioned in image pixels.
     */
    private final List<ImageMarker> mMarkers = new ArrayList<>();
    /**
     * Copies of the drawn markers, repositioned to their top-left corner in surface pixels, used
     * for hit-testing taps.
     */
    private final List<ImageMarker> mRealMarkers = new ArrayList<>();

    public ImageSurfaceView(Context context) {
        super(context);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
        mSurHolder = getHolder();
        // Registering as the holder callback lets surface creation and resizing drive clearing,
        // sizing and redrawing.
        mSurHolder.addCallback(this);
    }

    public ImageSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
        mSurHolder = getHolder();
        mSurHolder.addCallback(this);
    }

    public ImageSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
        mSurHolder = getHolder();
        mSurHolder.addCallback(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ImageSurfaceView(Context context, AttributeSet attrs, int defStyleAttr,
                            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
        mSurHolder = getHolder();
        mSurHolder.addCallback(this);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    /**
     * Each call redraws, so the bitmap is first drawn with the old markers and then redrawn with
     * the new ones.
     */
    public void setBitmapAndMarkers(Bitmap bitmap, List<ImageMarker> markers) {
        setBitmap(bitmap);
        setMarkers(markers);
    }

    public void clearAll() {
        SurfaceHolder surHolder = getHolder();
        if (surHolder == null) {
            return;
        }
        // lockCanvas can return null when no surface exists yet, so nothing is drawn then.
        Canvas canvas = surHolder.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.WHITE);
        surHolder.unlockCanvasAndPost(canvas);
    }

    /**
     * Resets zoom and centres on the image; the image and surface sizes must be set before this
     * because calcRect reads them.
     */
    private void init() {
        mCurrentScale = 1;
        mCenterX = mImageWidth / 2;
        mCenterY = mImageHeight / 2;
        calcRect();
    }

    /**
     * Example: a 400x200 image on a 1000x1000 surface gives rateSrc 2 and rateDes 1, so the else
     * branch sets the destination to 1000x500 at top 250, and the source to the whole image
     * (0,0,400,200) around centre (200,100).
     */
    private void calcRect() {
        // Check with which ratio to fill view
        float rateSrc = mImageWidth * FLOAT_TYPE / mImageHeight;
        float rateDes = mSurfaceWidth * FLOAT_TYPE / mSurfaceHeight;
        int newWidth, newHeight;
        if (rateSrc < rateDes) {
            newHeight = mSurfaceHeight;
            newWidth = (int) (rateSrc * newHeight);
        } else {
            newWidth = mSurfaceWidth;
            newHeight = (int) (newWidth / rateSrc);
        }

        // Then scale again with the current scale of zoom
        if (mCurrentScale > 1) {
            newWidth = Math.min(mSurfaceWidth, (int) (newWidth * mCurrentScale));
            newHeight = Math.min(mSurfaceHeight, (int) (newHeight * mCurrentScale));
        } else {
            // Zoom below 1 is clamped back to 1, so the image never shrinks below fit-to-view.
            mCurrentScale = 1;
        }

        mRectDes.left = (mSurfaceWidth - newWidth) / 2;
        mRectDes.top = (mSurfaceHeight - newHeight) / 2;
        mRectDes.right = mRectDes.left + newWidth;
        mRectDes.bottom = mRectDes.top + newHeight;

        // Get the area of the image to be drawn
        float areaWidth = newWidth * FLOAT_TYPE / newHeight;
        if (areaWidth > rateSrc) {
            newHeight = (int) (mImageHeight / mCurrentScale);
            newWidth = (int) (newHeight * areaWidth);
        } else {
            newWidth = (int) (mImageWidth / mCurrentScale);
            newHeight = (int) (newWidth / areaWidth);
        }

        mRectSrc.left = mCenterX - newWidth / 2;
        mRectSrc.top = mCenterY - newHeight / 2;
        mRectSrc.right = mRectSrc.left + newWidth;
        mRectSrc.bottom = mRectSrc.top + newHeight;
    }

    private void setMarkers(List<ImageMarker> markers) {
        if (markers == null) {
            return;
        }
        synchronized (ImageSurfaceView.class) {
            mRealMarkers.clear();
            mMarkers.clear();
            mMarkers.addAll(markers);
            showBitmapMarkers();
        }
    }

    private void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        synchronized (ImageSurfaceView.class) {
            mBitmap = bitmap;
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            boolean heightChanged = mImageHeight != height;
            boolean widthChanged = mImageWidth != width;
            boolean sizeChanged = heightChanged || widthChanged;
            // Layout resets only when the dimensions differ, so a new frame of the same size keeps
            // the current zoom and centre.
            if (sizeChanged) {
                mImageHeight = height;
                mImageWidth = width;
                init();
            }
            showBitmapMarkers();
        }
    }

    private void showBitmapMarkers() {
        synchronized (ImageSurfaceView.class) {
            // Nothing is drawn unless a bitmap and at least one marker are present.
            if (mBitmap == null || mMarkers.isEmpty()) {
                return;
            }
            SurfaceHolder surHolder = getHolder();
            Canvas canvas = surHolder.lockCanvas();
            if (canvas == null) {
                return;
            }
            // Image pixels per destination pixel on each axis; marker coordinates are divided by
            // these to map them onto the surface.
            float horizontalRateSrc = mImageWidth * FLOAT_TYPE / mRectDes.width();
            float verticalRateSrc = mImageHeight * FLOAT_TYPE / mRectDes.height();

            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(mBitmap, mRectSrc, mRectDes, mBitmapPaint);
            // Cleared only after a canvas is obtained, so a failed lock keeps the previous hit
            // areas.
            mRealMarkers.clear();

            for (ImageMarker marker : mMarkers) {
                Bitmap bitmap = marker.getBitmap();
                if (bitmap == null) {
                    continue;
                }

                // The point to locate the bitmap: centered horizontally, anchored at its bottom
                float left = marker.getLeft() / horizontalRateSrc + mRectDes.left - (bitmap.getWidth() >> 1);
                float top = marker.getTop() / verticalRateSrc + mRectDes.top - bitmap.getHeight();

                canvas.drawBitmap(bitmap, left, top, mBitmapPaint);
                ImageMarker imageMarker = new ImageMarker(marker);
                imageMarker.setLeft(left);
                imageMarker.setTop(top);
                // The copy keeps the source marker untouched, so redraws always start again from
                // the image coordinates.
                mRealMarkers.add(imageMarker);
            }
            surHolder.unlockCanvasAndPost(canvas);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int evtAction = event.getAction();
        if (evtAction == MotionEvent.ACTION_DOWN) {
            float offsetX = event.getX();
            float offsetY = event.getY();
            ImageMarker clickedMarker = null;
            // The first match in drawing order wins when markers overlap.
            for (ImageMarker marker : mRealMarkers) {
                if (marker.getRectF().contains(offsetX, offsetY)) {
                    clickedMarker = marker;
                    break;
                }
            }
            if (mMarkerClickListener != null && clickedMarker != null) {
                mMarkerClickListener.onMarkerClick(clickedMarker);
            }
        }
        // Returning true for every event keeps this view receiving the rest of the gesture,
        // although only ACTION_DOWN is acted on.
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        clearAll();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        synchronized (ImageSurfaceView.class) {
            // Surface size is stored before init because calcRect uses it to recompute both
            // rectangles.
            mRectDes.set(0, 0, width, height);
            mSurfaceHeight = height;
            mSurfaceWidth = width;
            init();
            showBitmapMarkers();
        }
    }

    public interface OnMarkerClickListener {
        void onMarkerClick(ImageMarker marker);
    }
}
