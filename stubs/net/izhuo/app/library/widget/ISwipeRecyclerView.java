/*
 * Replacement for the maker's base library net.izhuo.app.library (written from this app's callers).
 * A RecyclerView that pages: when the last row scrolls into view and the previous load is complete
 * and returned rows, it asks its OnLoadMoreListener for the next page, showing a footer row while
 * that page loads. Pull to refresh is a SwipeRefreshLayout around it in the layouts.
 */
package net.izhuo.app.library.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

public class ISwipeRecyclerView extends RecyclerView {

    public interface OnLoadMoreListener {
        /**
         * @param page the page to load: the current page plus one
         */
        void onLoadMore(int page);
    }

    /**
     * The last page loaded. Subclasses that count from another start set it through reflection
     * under this name.
     */
    private int mCurrentPage;
    /**
     * Rows the last load returned; 0 means there is nothing more, -1 that it failed.
     */
    private int mResultSize = -1;
    /**
     * False from the moment a load starts until the caller reports it complete.
     */
    private boolean mComplete = true;
    @Nullable
    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * True while a page asked for by this view loads; the footer row shows only then.
     */
    private boolean mLoadingMore;
    /**
     * False keeps the footer row hidden even while a page loads.
     */
    private boolean mFooterVisible = true;
    @Nullable
    private FooterAdapter mFooterAdapter;

    public ISwipeRecyclerView(Context context) {
        this(context, null);
    }

    public ISwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ISwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The row shown under the list while a further page loads: a small spinner and a line of text.
     */
    protected View getFooterView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        layout.addView(progressBar);
        TextView textView = new TextView(context);
        textView.setText("正在加载…");
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        return layout;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mFooterAdapter = adapter == null ? null : new FooterAdapter(adapter);
        super.setAdapter(mFooterAdapter);
    }

    public void setOnLoadMoreListener(@Nullable OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    public void setResultSize(int resultSize) {
        mResultSize = resultSize;
    }

    /**
     * Reports whether the current load is over. While it is not, no further page is asked for;
     * the footer shows only while a page asked for by this view is loading.
     */
    public void setComplete(boolean complete) {
        mComplete = complete;
        if (complete) {
            setLoadingMore(false);
        }
    }

    /**
     * Allows (true, the default) or forbids the footer row. Loading further pages goes on either
     * way.
     */
    public void setFooterVisibility(boolean visible) {
        mFooterVisible = visible;
        refreshFooter();
    }

    private void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
        refreshFooter();
    }

    private void refreshFooter() {
        FooterAdapter adapter = mFooterAdapter;
        if (adapter == null) {
            return;
        }
        // The footer row is added or taken away after the current layout or scroll pass, when
        // the adapter may change.
        post(() -> {
            boolean show = mFooterVisible && mLoadingMore;
            if (mFooterAdapter != adapter || adapter.mShowFooter == show) {
                return;
            }
            adapter.mShowFooter = show;
            int position = adapter.mAdapter.getItemCount();
            if (show) {
                adapter.notifyItemInserted(position);
            } else {
                adapter.notifyItemRemoved(position);
            }
        });
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy <= 0 || mOnLoadMoreListener == null || !mComplete || mResultSize == 0) {
            return;
        }
        if (mFooterAdapter == null) {
            return;
        }
        int itemCount = mFooterAdapter.mAdapter.getItemCount();
        if (itemCount == 0) {
            return;
        }
        if (getLastVisiblePosition() >= itemCount - 1) {
            mComplete = false;
            setLoadingMore(true);
            mOnLoadMoreListener.onLoadMore(mCurrentPage + 1);
        }
    }

    private int getLastVisiblePosition() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return NO_POSITION;
    }

    /**
     * Wraps the caller's adapter and adds the footer row after its rows while a page loads. Row
     * positions of the caller's adapter are unchanged, and its change notices pass straight
     * through.
     */
    private class FooterAdapter extends Adapter<ViewHolder> {

        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

        @SuppressWarnings("rawtypes")
        private final Adapter mAdapter;
        private boolean mShowFooter;

        @SuppressWarnings("unchecked")
        FooterAdapter(Adapter<?> adapter) {
            mAdapter = adapter;
            setHasStableIds(adapter.hasStableIds());
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    if (itemCount == 1) {
                        notifyItemMoved(fromPosition, toPosition);
                    } else {
                        notifyDataSetChanged();
                    }
                }
            });
        }

        private boolean isFooter(int position) {
            return mShowFooter && position == mAdapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount() + (mShowFooter ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return isFooter(position) ? TYPE_FOOTER : mAdapter.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return isFooter(position) ? NO_ID : mAdapter.getItemId(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                return new ViewHolder(getFooterView(parent.getContext())) {
                };
            }
            return mAdapter.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (!isFooter(position)) {
                mAdapter.onBindViewHolder(holder, position);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!isFooter(position)) {
                mAdapter.onBindViewHolder(holder, position, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (holder.getItemViewType() != TYPE_FOOTER) {
                mAdapter.onViewRecycled(holder);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            mAdapter.onDetachedFromRecyclerView(recyclerView);
        }
    }
}
