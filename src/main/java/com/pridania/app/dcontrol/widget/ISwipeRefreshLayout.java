/*
 * Wraps the Phoenix PullToRefreshView and exposes setOnRefreshListener through a listener type
 * nested in this class.
 */
package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.phoenix.PullToRefreshView;

public class ISwipeRefreshLayout extends PullToRefreshView {
    public ISwipeRefreshLayout(Context context) {
        super(context);
    }

    public ISwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Accepts this class's own listener interface, which callers can use without importing the
     * library type.
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
    }

    /**
     * Adds no methods; it only extends the library listener so that either type can be passed.
     */
    public interface OnRefreshListener extends com.yalantis.phoenix.PullToRefreshView.OnRefreshListener {}
}
