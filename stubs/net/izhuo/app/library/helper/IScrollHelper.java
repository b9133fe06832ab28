/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * Scrolls a RecyclerView so that a given item sits at the top of the list.
 */
package net.izhuo.app.library.helper;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class IScrollHelper {

    @NonNull
    private final RecyclerView mRecyclerView;

    public IScrollHelper(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    public void moveToPosition(int position) {
        mRecyclerView.stopScroll();
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Offset 0 puts the item's top at the list's top, not just somewhere on screen.
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecyclerView.scrollToPosition(position);
        }
    }
}
