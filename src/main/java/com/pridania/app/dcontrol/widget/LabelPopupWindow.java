/*
 * Shows a text label in a transparent popup that does not take touches and places it so its bottom
 * centre sits at a given point. The label's size is only known after layout, so show registers a
 * one-time global layout listener that caches the width and height and then moves the window. The
 * cached size is reused until setContent changes the text or a stored size is not positive.
 * isContentUpdated starts true, so the first show always measures.
 */
package com.pridania.app.dcontrol.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridania.app.dcontrol.R;

public class LabelPopupWindow extends SupportPopupWindow {
    private TextView mTvContent;
    private int mContentWidth;
    private int mContentHeight;
    private boolean isContentUpdated = true;

    @SuppressLint("InflateParams")
    public LabelPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_window_label, null),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);
        setTouchable(false);
        setOutsideTouchable(false);
        // Allows the window to extend beyond the screen edges.
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mTvContent = ButterKnife.findById(getContentView(), R.id.tv_content);
    }

    public void setContent(CharSequence content) {
        // Text that compares equal is not set again, so it does not force a new measure.
        if (!TextUtils.equals(mTvContent.getText(), content)) {
            isContentUpdated = true;
            mTvContent.setText(content);
        }
    }

    public void setBackground(@DrawableRes int drawableRes) {
        getContentView().setBackgroundResource(drawableRes);
    }

    public void setBackground(Drawable drawable) {
        getContentView().setBackground(drawable);
    }

    public void updateLocation(int x, int y) {
        update(x, y, -1, -1);
    }

    public void show(View parent, final int x, final int y) {
        if (!isShowing()) {
            try {
                // If showing fails, the popup is dismissed and no position update or measurement
                // follows.
                super.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
            } catch (Exception ignore) {
                dismiss();
                return;
            }
        }
        if (isContentUpdated || mContentWidth <= 0 || mContentHeight <= 0) {
            final View contentView = getContentView();
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                    .OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so it measures once per registration.
                    contentView.getViewTreeObserver()
                            .removeGlobalOnLayoutListener(this);
                    mContentWidth = contentView.getWidth();
                    mContentHeight = contentView.getHeight();
                    isContentUpdated = false;
                    // The popup may have been dismissed before layout finished; the size is still
                    // cached but the move is skipped.
                    if (!isShowing()) {
                        return;
                    }
                    updateLocation(x - (mContentWidth >> 1),
                            y - mContentHeight);
                }
            });
            return;
        }
        // Example: anchor (500,300) with a cached 120x40 label moves the window to (440,260),
        // centred above the point.
        updateLocation(x - (mContentWidth >> 1),
                y - mContentHeight);
    }
}
