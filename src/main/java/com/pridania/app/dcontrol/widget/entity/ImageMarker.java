package com.pridania.app.dcontrol.widget.entity;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A marker drawn on a picture: its bitmap, its position (left, top) and the object it stands for.
 */
public class ImageMarker {

    private float mLeft;
    private float mTop;
    @Nullable
    private final Bitmap mBitmap;
    @Nullable
    private final Object mTag;

    public ImageMarker(float left, float top, @Nullable Bitmap bitmap, @Nullable Object tag) {
        mLeft = left;
        mTop = top;
        mBitmap = bitmap;
        mTag = tag;
    }

    /**
     * A copy sharing the bitmap and the tag.
     */
    public ImageMarker(@NonNull ImageMarker marker) {
        this(marker.mLeft, marker.mTop, marker.mBitmap, marker.mTag);
    }

    public float getLeft() {
        return mLeft;
    }

    public void setLeft(float left) {
        mLeft = left;
    }

    public float getTop() {
        return mTop;
    }

    public void setTop(float top) {
        mTop = top;
    }

    @Nullable
    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Nullable
    public Object getTag() {
        return mTag;
    }

    /**
     * The area the bitmap covers with its top left corner at (left, top); empty without a bitmap.
     */
    public RectF getRectF() {
        float width = mBitmap == null ? 0 : mBitmap.getWidth();
        float height = mBitmap == null ? 0 : mBitmap.getHeight();
        return new RectF(mLeft, mTop, mLeft + width, mTop + height);
    }
}
