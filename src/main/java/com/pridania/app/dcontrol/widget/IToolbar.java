package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * The screens' toolbar. It can show a custom view (such as a tab strip) in place of its title, and
 * takes its title style from a style resource alone.
 */
public class IToolbar extends Toolbar {

    @Nullable
    private View mCustomTitleView;

    public IToolbar(Context context) {
        super(context);
    }

    public IToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the view, placed by the given Gravity, instead of the title; a former custom view is
     * removed. Null brings the title back (set it again with setTitle).
     */
    public void setCustomTitleView(@Nullable View view, int gravity) {
        if (mCustomTitleView != null) {
            removeView(mCustomTitleView);
        }
        mCustomTitleView = view;
        if (view == null) {
            return;
        }
        super.setTitle(null);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        LayoutParams layoutParams = params == null
                ? new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                : generateLayoutParams(params);
        layoutParams.gravity = gravity;
        addView(view, layoutParams);
    }

    /**
     * While a custom title view is shown the title stays hidden.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(mCustomTitleView == null ? title : null);
    }

    public void setTitleTextAppearance(@StyleRes int resId) {
        setTitleTextAppearance(getContext(), resId);
    }
}
