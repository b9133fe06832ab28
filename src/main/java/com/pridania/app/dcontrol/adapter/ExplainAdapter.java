/*
 * Shows StatisticsItem rows, each with a color swatch, a name, an optional two-column grid of
 * explanation strings and an optional see button with divider. Binding reads the row's item from
 * the adapter, hides the nested list when there are no explanations, and otherwise gives it a grid
 * layout manager and a nested string adapter whose holders show each string. The hasSee flag and
 * the click listener are fixed at construction and apply to every row.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.entity.StatisticsItem;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class ExplainAdapter extends ArrayAdapter<StatisticsItem, ExplainAdapter.ViewHolder> {
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_color)
        ImageView ivColor;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_explain)
        RecyclerView mRvExplain;
        @BindView(R.id.btn_see)
        Button mBtnSee;
        @BindView(R.id.divider)
        View mDivider;

        ViewHolder(@NonNull final ViewGroup parent) {
            super(R.layout.item_data_statistics_explain, parent);
        }

        @Override
        public void onBindDatas(@NonNull final IArrayAdapter adapter, final int position) {
            // onBindDatas expects to be called by an ExplainAdapter; any other adapter makes this
            // cast throw.
            final ExplainAdapter ad = (ExplainAdapter) adapter;
            final StatisticsItem item = ad.getItem(position);
            ivColor.setBackgroundColor(item.getColor());
            tvName.setText(item.getName());
            final String[] mExplains = item.getExplains();
            // Null and empty arrays are handled alike: the nested list is hidden and no
            // sub-adapter is built.
            if (mExplains == null || mExplains.length == 0) {
                mRvExplain.setVisibility(View.GONE);
            } else {
                mRvExplain.setVisibility(View.VISIBLE);
                // A new layout manager and sub-adapter are set on every bind, so a recycled holder
                // shows this row's explanations and not the previous row's.
                mRvExplain.setLayoutManager(new GridLayoutManager(getContext(), 2));
                mRvExplain.setAdapter(new ExpalinSubAdapter(mExplains));
            }
            // Button and divider show or hide together, driven only by the constructor flag.
            mBtnSee.setVisibility(hasSee ? View.VISIBLE : View.GONE);
            mDivider.setVisibility(hasSee ? View.VISIBLE : View.GONE);
            // The listener never changes after construction, so with none given the button gets no
            // click handler at all; otherwise each bind captures this row's item and position.
            if (mSeeClickListener != null) {
                mBtnSee.setOnClickListener(v -> mSeeClickListener.onSeeClick(item, position));
            }
        }
    }

    private boolean hasSee;

    @Nullable
    private OnSeeClickListener mSeeClickListener;

    /**
     * Default form: no see button and no listener.
     */
    public ExplainAdapter() {
        this(false, null);
    }

    public ExplainAdapter(final boolean hasSee,
                          @Nullable final OnSeeClickListener seeClickListener) {
        this.hasSee = hasSee;
        mSeeClickListener = seeClickListener;
    }

    @NonNull
    @Override
    public ExplainAdapter.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ViewHolder(parent);
    }

    /**
     * Nested adapter over one row's explanation strings; each string gets an ExplainSubViewHolder.
     */
    private class ExpalinSubAdapter extends ArrayAdapter<String, ExplainSubViewHolder> {

        private ExpalinSubAdapter(@Nullable final String[] datas) {
            super(datas);
        }

        @NonNull
        @Override
        public ExplainSubViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
            return new ExplainSubViewHolder(parent);
        }

    }

    class ExplainSubViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_explain)
        TextView mTvExplain;

        ExplainSubViewHolder(@NonNull final ViewGroup parent) {
            super(R.layout.item_explain_subitem, parent);
        }

        @Override
        public void onBindDatas(@NonNull final IArrayAdapter adapter, final int position) {
            super.onBindDatas(adapter, position);
            // The item is shown through toString, which for this adapter's String items is the
            // text itself.
            mTvExplain.setText(adapter.getItem(position).toString());
        }
    }

    /**
     * Receives the tapped row's item and the position it had when the row was bound.
     */
    public interface OnSeeClickListener {
        void onSeeClick(StatisticsItem statisticsItem, int position);
    }

}
