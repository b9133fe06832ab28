/*
 * Dims the window of the Activity that owns the popup's context to half alpha when the popup
 * shows, and puts it back to full alpha when the popup is dismissed. The constructor finds that
 * Activity by unwrapping base contexts and gives the parent class its own dismiss listener. A
 * listener set later through setOnDismissListener is kept in a field and called after the alpha
 * reset.
 */
package com.pridania.app.dcontrol.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * A popup that dims the screen behind it while it shows.
 */
public class HasBackgroundPopupWindow extends SupportPopupWindow {

    /** Alpha of the screen behind the popup while it shows. */
    private static final float BACKGROUND_ALPHA = 0.5f;

    @Nullable
    private final Activity mActivity;
    @Nullable
    private OnDismissListener mDismissListener;

    public HasBackgroundPopupWindow(Context context) {
        super(context);
        mActivity = findActivity(context);
        // Given to the parent class only here, so the reset to 1 runs on each dismissal before the
        // caller's listener does.
        super.setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener listener) {
        // Stored instead of passed to super, which would replace the reset listener set in the
        // constructor.
        mDismissListener = listener;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setBackgroundAlpha(BACKGROUND_ALPHA);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(BACKGROUND_ALPHA);
    }

    private void setBackgroundAlpha(float alpha) {
        Window window = mActivity == null ? null : mActivity.getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    @Nullable
    private static Activity findActivity(Context context) {
        // Returns the first Activity along the chain of base contexts. A context that is no
        // ContextWrapper ends the walk with null, and then showing and dismissing leave the window
        // alone.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
