package com.pridania.app.dcontrol.widget.itemdecoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts space between the items of a list or grid: horizontalSpace between columns,
 * verticalSpace between rows, and the same space around the outside too when includeEdge is set.
 * A horizontal list takes horizontalSpace between its items.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpace;
    private final int mVerticalSpace;
    private final boolean mIncludeEdge;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace, boolean includeEdge) {
        mHorizontalSpace = horizontalSpace;
        mVerticalSpace = verticalSpace;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (!(manager instanceof GridLayoutManager) && manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // One row: the horizontal space goes wholly between the items.
            outRect.left = position == 0 ? (mIncludeEdge ? mHorizontalSpace : 0) : mHorizontalSpace;
            outRect.right = mIncludeEdge && position == count - 1 ? mHorizontalSpace : 0;
            outRect.top = mIncludeEdge ? mVerticalSpace : 0;
            outRect.bottom = mIncludeEdge ? mVerticalSpace : 0;
            return;
        }
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        int column = position % spanCount;
        int row = position / spanCount;
        // Each column gives away the same share of the horizontal spaces, so all columns keep one
        // width.
        if (mIncludeEdge) {
            outRect.left = mHorizontalSpace - column * mHorizontalSpace / spanCount;
            outRect.right = (column + 1) * mHorizontalSpace / spanCount;
            outRect.top = row == 0 ? mVerticalSpace : 0;
            outRect.bottom = mVerticalSpace;
        } else {
            outRect.left = column * mHorizontalSpace / spanCount;
            outRect.right = mHorizontalSpace - (column + 1) * mHorizontalSpace / spanCount;
            outRect.top = row == 0 ? 0 : mVerticalSpace;
            outRect.bottom = 0;
        }
    }
}
