package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The picture with tappable markers that the aerial view screens show: an ImageSurfaceView under
 * the name their layouts and bindings use.
 */
public class ImageMarkerView extends ImageSurfaceView {

    public ImageMarkerView(Context context) {
        super(context);
    }

    public ImageMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
