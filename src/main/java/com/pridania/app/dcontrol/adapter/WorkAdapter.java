/*
 * Lays out WorkName items in a grid where items spanning the full row act as section titles and
 * the rest as tiles. The constructor connects a caller-supplied WorkSpanSizeLookup to this adapter
 * and to a new GridLayoutManager. getItemViewType then asks that lookup for a span size to choose
 * a holder. Because the lookup reads items back from the adapter, the two reference each other.
 */
package com.pridania.app.dcontrol.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.Work;
import com.pridania.app.dcontrol.entity.WorkName;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class WorkAdapter extends ArrayAdapter<WorkName, BaseViewHolder> {

    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * onAttachedToRecyclerView replaces this with the RecyclerView's own grid manager, so view
     * types use whichever manager is current.
     */
    private GridLayoutManager mLayoutManager;

    public WorkAdapter(Context context, WorkSpanSizeLookup lookup) {
        mLayoutManager = new GridLayoutManager(context, lookup.spanSize);
        // The link must exist before any span query, because the lookup's getSpanSize reads items
        // through this adapter.
        lookup.setWorkAdapter(this);
        mLayoutManager.setSpanSizeLookup(lookup);
    }

    public GridLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    /**
     * Example: with a span count of 4, a position whose lookup returns 4 gets TYPE_TITLE, and one
     * returning 1 or 2 gets TYPE_ITEM.
     */
    @Override
    public int getItemViewType(int position) {
        // Items spanning the full row are titles
        return mLayoutManager.getSpanSizeLookup().getSpanSize(position) == mLayoutManager.getSpanCount() ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A manager that is not a grid is ignored, and the constructor's manager is kept.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            mLayoutManager = (GridLayoutManager) layoutManager;
        }
    }

    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_TITLE) {
            return new TitleViewHolder(parent);
        }
        return new WorkViewHolder(parent);
    }

    class WorkViewHolder extends BaseViewHolder {

        @BindView(R.id.fl_content)
        View content;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_badge)
        TextView mTvBadge;
        @BindView(R.id.tv_text)
        TextView tvName;

        WorkViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_work, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            WorkName workName = WorkAdapter.this.getItem(position);
            // Only Work entries carry an icon and an unread count. A plain WorkName gets count 0
            // and image resource 0.
            int unreadCount = (workName instanceof Work) ? ((Work) workName).getUnreadCount() : 0;
            ivIcon.setImageResource(workName instanceof Work ? ((Work) workName).getIcon() : 0);
            tvName.setText(workName.getText());
            mTvBadge.setText(String.valueOf(unreadCount));
            // Example: 3 unread shows a badge reading "3". A count of 0 or less hides the badge,
            // although its text is still set.
            mTvBadge.setVisibility(unreadCount <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    class TitleViewHolder extends BaseViewHolder {

        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        TitleViewHolder(@NonNull ViewGroup parent) {
            super(R.layout.item_work_title, parent);
        }

        @Override
        public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
            super.onBindDatas(adapter, position);
            // The divider is hidden only when the title sits at position 0.
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            tvTitle.setText(WorkAdapter.this.getItem(position).getText());
            // This runs after super.onBindDatas, so any listeners set there are removed and title
            // rows stay unclickable.
            itemView.setOnClickListener(null);
            itemView.setOnLongClickListener(null);
            itemView.setClickable(false);
        }
    }

    /**
     * Callers subclass this to give each item its width in columns. spanSize is the grid's total
     * column count and is used to build the GridLayoutManager.
     */
    public static abstract class WorkSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        public final int spanSize;
        private WorkAdapter mWorkAdapter;

        public WorkSpanSizeLookup(int spanSize) {
            this.spanSize = spanSize;
        }

        @Override
        public int getSpanSize(int position) {
            // Throws NullPointerException if called before a WorkAdapter constructor has taken
            // this lookup, since only that constructor sets mWorkAdapter.
            return getSpanSize(mWorkAdapter.getItem(position), position);
        }

        public abstract int getSpanSize(WorkName workName, int position);

        /**
         * Because this is private, only WorkAdapter's constructor links a lookup to an adapter.
         * Passing one lookup to a second adapter redirects it to that adapter's items.
         */
        private void setWorkAdapter(WorkAdapter workAdapter) {
            mWorkAdapter = workAdapter;
        }
    }
}
