package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.ArrayAdapter;
import com.pridania.app.dcontrol.impl.Expandable;

import net.izhuo.app.library.adapter.IArrayAdapter;

/**
 * Row with a title that expands into a list of sub-items. The expanded state comes from the
 * adapter when it is Expandable; a tap on the title row switches it.
 */
public abstract class SearchExpandableViewHolder extends SearchViewHolder {

    @BindView(R.id.iv_dropdown)
    ImageView mIvDropdown;
    @BindView(R.id.tv_title)
    AppCompatTextView mTvTitle;
    @BindView(R.id.rv_subitem)
    RecyclerView mRvSubitem;
    @BindView(R.id.divider)
    View mDivider;

    public SearchExpandableViewHolder(@NonNull ViewGroup parent) {
        this(R.layout.item_expandable, parent);
    }

    public SearchExpandableViewHolder(@LayoutRes int layoutId, @NonNull ViewGroup parent) {
        super(layoutId, parent);
        mRvSubitem.setLayoutManager(new LinearLayoutManager(getContext()));
        // The inner list scrolls together with the outer list.
        mRvSubitem.setNestedScrollingEnabled(false);
    }

    @Override
    public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
        super.onBindDatas(adapter, position);
        mTvTitle.setText(getTitle(adapter, position));
        boolean isExpanded = adapter instanceof Expandable && ((Expandable) adapter).isExpanded(position);
        mIvDropdown.setSelected(isExpanded);
        mDivider.setVisibility(isExpanded ? View.GONE : View.VISIBLE);
        // The sub-items are built only for an expanded row.
        mRvSubitem.setAdapter(isExpanded ? getAdapter(adapter, position) : null);
        mRvSubitem.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(createClickListener(adapter, position));
    }

    /**
     * The row's click: switches the expanded state of an Expandable adapter and redraws the row.
     */
    protected View.OnClickListener createClickListener(@NonNull IArrayAdapter adapter, int position) {
        return v -> {
            if (adapter instanceof Expandable) {
                ((Expandable) adapter).switchExpandedStatus(position);
                adapter.notifyItemChanged(position);
            }
        };
    }

    /**
     * The adapter's item at the position, as the type the caller expects.
     */
    @SuppressWarnings("unchecked")
    protected <T> T getItem(IArrayAdapter adapter, int position) {
        return (T) adapter.getItem(position);
    }

    protected abstract String getTitle(IArrayAdapter adapter, int position);

    protected abstract ArrayAdapter<?, ?> getAdapter(IArrayAdapter adapter, int position);
}
