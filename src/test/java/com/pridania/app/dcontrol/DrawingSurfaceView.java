package com.pridania.app.dcontrol;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A SurfaceView whose surface can be drawn on, as a device's can (Robolectric's own surface gives
 * no canvas): a test uses it with @Config(shadows = DrawingSurfaceView.class) and calls show() to
 * report the surface's size to the view, as the system does once the surface exists.
 */
@Implements(SurfaceView.class)
public class DrawingSurfaceView extends ShadowSurfaceView {

    private final Holder mHolder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return mHolder;
    }

    @Override
    public FakeSurfaceHolder getFakeSurfaceHolder() {
        return mHolder;
    }

    /** Creates the surface at the given size and tells the view's callbacks. */
    public static void show(SurfaceView view, int width, int height) {
        Holder holder = (Holder) view.getHolder();
        holder.mWidth = width;
        holder.mHeight = height;
        holder.emitSurfaceChanged(0, width, height);
    }

    private static class Holder extends FakeSurfaceHolder {
        private int mWidth, mHeight;

        @Override
        public Canvas lockCanvas() {
            return mWidth == 0 ? null : new Canvas(Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888));
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            return lockCanvas();
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }
    }
}
