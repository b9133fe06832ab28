/*
 * A ViewPager whose swipe paging can be turned off. While the flag is false the pager neither
 * intercepts touches nor acts on them, so child views still receive events but the page does not
 * move.
 */
package com.pridania.app.dcontrol.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so swiping stays off until setScroll(true) is called.
     */
    private boolean isScroll;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {

        super(context);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScroll) {

            return super.onInterceptTouchEvent(ev);

        } else {

            return false;

        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScroll) {

            return super.onTouchEvent(ev);

        } else {

            // Returning true consumes the touch so it does not pass up to the parent, yet no
            // paging happens.
            return true;

        }

    }


    public void setScroll(boolean isScroll) {
        this.isScroll = isScroll;
    }

}
