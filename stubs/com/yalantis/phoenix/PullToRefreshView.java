/*
 * Replacement for Phoenix pull-to-refresh (com.yalantis.phoenix), which no registry serves: a
 * ViewGroup around one child. Pulling down while the child is scrolled to its top drags the child
 * down; let go past the refresh distance, it stays there and the listener's onRefresh is called
 * until setRefreshing(false). No drawing of its own.
 */
package com.yalantis.phoenix;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Phoenix draws its sun-and-city refresh animation in the space the pulled child leaves, but this
 * stub draws nothing there: it only shifts the first child down with a translation animation and
 * calls the listener when released far enough.
 */
public class PullToRefreshView extends ViewGroup {

    private static final float DRAG_RATE = 0.5f;
    private static final int REFRESH_DISTANCE_DP = 120;
    private static final long ANIMATION_DURATION = 300;

    private final int mTouchSlop;
    private final int mRefreshDistance;
    private View mTarget;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mBeingDragged;
    private float mInitialMotionY;
    private int mActivePointerId = -1;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRefreshDistance = Math.round(REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Shows or ends the refreshing state without calling the listener.
     */
    public void setRefreshing(boolean refreshing) {
        if (mRefreshing == refreshing) {
            return;
        }
        mRefreshing = refreshing;
        moveTargetTo(refreshing ? mRefreshDistance : 0);
    }

    private View getTarget() {
        if (mTarget == null && getChildCount() > 0) {
            mTarget = getChildAt(0);
        }
        return mTarget;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View target = getTarget();
        if (target == null) {
            return;
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        target.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View target = getTarget();
        if (target == null) {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop();
        target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View target = getTarget();
        if (!isEnabled() || mRefreshing || target == null || target.canScrollVertically(-1)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mActivePointerId = event.getPointerId(0);
                mInitialMotionY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int index = event.findPointerIndex(mActivePointerId);
                if (index < 0) {
                    return false;
                }
                if (event.getY(index) - mInitialMotionY > mTouchSlop) {
                    mBeingDragged = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                mActivePointerId = -1;
                break;
            default:
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mBeingDragged) {
            return super.onTouchEvent(event);
        }
        View target = getTarget();
        int index = event.findPointerIndex(mActivePointerId);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (index < 0) {
                    return false;
                }
                float offset = (event.getY(index) - mInitialMotionY) * DRAG_RATE;
                target.setTranslationY(Math.max(0, Math.min(offset, mRefreshDistance * 2)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                mActivePointerId = -1;
                if (event.getActionMasked() == MotionEvent.ACTION_UP && target.getTranslationY() >= mRefreshDistance) {
                    mRefreshing = true;
                    moveTargetTo(mRefreshDistance);
                    if (mListener != null) {
                        mListener.onRefresh();
                    }
                } else {
                    moveTargetTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void moveTargetTo(float translationY) {
        View target = getTarget();
        if (target != null) {
            target.animate().translationY(translationY).setDuration(ANIMATION_DURATION).start();
        }
    }

    public interface OnRefreshListener {

        void onRefresh();
    }
}
