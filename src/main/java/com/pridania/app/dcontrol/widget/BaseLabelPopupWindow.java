/*
 * A transparent popup that cannot be touched and whose bottom center is pinned to a given point.
 * It wraps an inflated layout, and ButterKnife binds subclass fields to views in that layout.
 * show() first places the popup's top-left at the point. Once layout has run, it reads the content
 * size and moves the popup left by half the width and up by the full height.
 */
package com.pridania.app.dcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pridania.app.dcontrol.compat.IViewCompat;

public abstract class BaseLabelPopupWindow extends SupportPopupWindow {

    private int mContentWidth;
    private int mContentHeight;

    @SuppressLint("InflateParams")
    BaseLabelPopupWindow(Context context, @LayoutRes int layoutId) {
        // The layout is inflated with no parent, so its root layout params are dropped and the
        // popup wraps its content; the final false keeps it unfocusable.
        super(LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Touches pass through to the window below, and disabling clipping lets the popup sit
        // partly off the screen edges.
        setTouchable(false);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, getContentView());
    }

    public void setBackground(@DrawableRes int resid) {
        getContentView().setBackgroundResource(resid);
    }

    public void setBackground(Drawable background) {
        getContentView().setBackground(background);
    }

    public void updateLocation(int x, int y) {
        // Passing -1 for width and height keeps the popup's current size and moves it only.
        update(x, y, -1, -1);
    }

    public void show(View anchor, final int x, final int y) {
        if (!isShowing()) {
            try {
                super.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
            } catch (Exception e) {
                // If showing fails, for example when the anchor's window is gone, the popup is
                // dismissed and no layout listener is set.
                dismiss();
                return;
            }
        }
        final View contentView = getContentView();
        final BaseLabelPopupWindow window = this;
        IViewCompat.setOnceOnGlobalLayoutListener(contentView, () -> {
            window.mContentWidth = contentView.getWidth();
            window.mContentHeight = contentView.getHeight();
            // The popup may have been dismissed before layout ran, so moving it then is skipped.
            if (!window.isShowing()) return;
            // Example: content 200x80 with x=500 and y=300 gives updateLocation(400, 220), which
            // puts the bottom center on (500, 300).
            window.updateLocation(x - (window.mContentWidth >> 1), y - window.mContentHeight);
        });
    }

}
