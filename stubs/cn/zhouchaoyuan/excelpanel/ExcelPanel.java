/*
 * Replacement for ExcelPanel (cn.zhouchaoyuan.excelpanel), which no registry serves: a scrolling
 * table. The top-left corner stays put, the top header row scrolls sideways with the cells, the
 * left header column scrolls up and down with them. Built of LinearLayouts inside scroll views;
 * each setAllData of the adapter builds every header and cell anew.
 */
package cn.zhouchaoyuan.excelpanel;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class ExcelPanel extends LinearLayout {

    private final FrameLayout mTopLeftContainer;
    private final LinearLayout mTopHeaders;
    private final LinearLayout mLeftHeaders;
    private final LinearLayout mCells;
    private BaseExcelPanelAdapter<?, ?, ?> mAdapter;

    public ExcelPanel(Context context) {
        this(context, null);
    }

    public ExcelPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout topRow = new LinearLayout(context);
        topRow.setOrientation(HORIZONTAL);
        mTopLeftContainer = new FrameLayout(context);
        topRow.addView(mTopLeftContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        SyncHorizontalScrollView topScroll = new SyncHorizontalScrollView(context);
        mTopHeaders = newLine(context, HORIZONTAL);
        topScroll.addView(mTopHeaders);
        topRow.addView(topScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(topRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        ScrollView bodyScroll = new ScrollView(context);
        LinearLayout body = newLine(context, HORIZONTAL);
        mLeftHeaders = newLine(context, VERTICAL);
        body.addView(mLeftHeaders, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        SyncHorizontalScrollView cellScroll = new SyncHorizontalScrollView(context);
        mCells = newLine(context, VERTICAL);
        cellScroll.addView(mCells);
        body.addView(cellScroll, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bodyScroll.addView(body);
        addView(bodyScroll, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        // The header row and the cells scroll sideways together.
        topScroll.mPartner = cellScroll;
        cellScroll.mPartner = topScroll;
    }

    public void setAdapter(BaseExcelPanelAdapter<?, ?, ?> adapter) {
        if (mAdapter != null) {
            mAdapter.setExcelPanel(null);
        }
        mAdapter = adapter;
        mTopLeftContainer.removeAllViews();
        if (adapter != null) {
            adapter.setExcelPanel(this);
            View topLeft = adapter.onCreateTopLeftView();
            if (topLeft != null) {
                mTopLeftContainer.addView(topLeft);
            }
        }
        rebuild();
    }

    public BaseExcelPanelAdapter<?, ?, ?> getAdapter() {
        return mAdapter;
    }

    /**
     * Every header and cell gets a newly created holder here and none is reused, unlike the
     * library's panel, whose RecyclerViews create holders only for what is shown and bind them
     * again as the table scrolls.
     */
    void rebuild() {
        mTopHeaders.removeAllViews();
        mLeftHeaders.removeAllViews();
        mCells.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int column = 0; column < mAdapter.getTopCount(); column++) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateTopViewHolder(mTopHeaders, 0);
            mAdapter.onBindTopViewHolder(holder, column);
            mTopHeaders.addView(holder.itemView);
        }
        for (int row = 0; row < mAdapter.getLeftCount(); row++) {
            RecyclerView.ViewHolder holder = mAdapter.onCreateLeftViewHolder(mLeftHeaders, 0);
            mAdapter.onBindLeftViewHolder(holder, row);
            mLeftHeaders.addView(holder.itemView);
        }
        int columnCount = mAdapter.getColumnCount();
        for (int row = 0; row < mAdapter.getRowCount(); row++) {
            LinearLayout line = newLine(getContext(), HORIZONTAL);
            for (int column = 0; column < columnCount; column++) {
                RecyclerView.ViewHolder holder = mAdapter.onCreateCellViewHolder(line, 0);
                mAdapter.onBindCellViewHolder(holder, row, column);
                line.addView(holder.itemView);
            }
            mCells.addView(line);
        }
    }

    private static LinearLayout newLine(Context context, int orientation) {
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(orientation);
        return line;
    }

    /**
     * A HorizontalScrollView that scrolls its partner to the same place.
     */
    private static class SyncHorizontalScrollView extends HorizontalScrollView {

        private SyncHorizontalScrollView mPartner;

        SyncHorizontalScrollView(Context context) {
            super(context);
            setHorizontalScrollBarEnabled(false);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            if (mPartner != null && mPartner.getScrollX() != l) {
                mPartner.scrollTo(l, 0);
            }
        }
    }
}
