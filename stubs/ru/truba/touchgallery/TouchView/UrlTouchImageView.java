/*
 * Replacement for TouchGallery (ru.truba.touchgallery), which no registry serves: an ImageView
 * that loads its image with Picasso from a URL or a local file path, and, when made zoomable,
 * scales it between 1x and 4x with a pinch.
 */
package ru.truba.touchgallery.TouchView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

public class UrlTouchImageView extends ImageView {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 4f;

    private final boolean mZoomable;
    private final ScaleGestureDetector mScaleDetector;
    private float mScale = MIN_SCALE;

    public UrlTouchImageView(Context context, boolean zoomable) {
        super(context);
        mZoomable = zoomable;
        setScaleType(ScaleType.FIT_CENTER);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                setScaleX(mScale);
                setScaleY(mScale);
                return true;
            }
        });
    }

    /**
     * Loads url into this view; a path starting with "/" is read as a local file. An empty url
     * clears the image.
     */
    public void setUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Picasso.with(getContext()).cancelRequest(this);
            setImageDrawable(null);
            return;
        }
        Picasso picasso = Picasso.with(getContext());
        if (url.startsWith("/")) {
            picasso.load(new File(url)).into(this);
        } else {
            picasso.load(url).into(this);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mZoomable) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        return true;
    }
}
