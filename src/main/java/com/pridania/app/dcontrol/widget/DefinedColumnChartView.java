/*
 * A vertical list with nested scrolling turned off, where each row shows a named column split into
 * sub-column bars with a label for each. setDefinedColumns and addDefinedColumns track the largest
 * sub-column value across the data. Rows with one or two sub-columns scale their bars against that
 * maximum, while rows with more become a stacked bar with slices in proportion to each row's own
 * sum. Bar widths are computed only once the value area has a measured width, which the adapter
 * caches and shares with every row. Styled attributes supply the row divider and content padding,
 * and edit mode shows random sample rows.
 */
package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.IViewCompat;
import com.pridania.app.dcontrol.compat.MathCompat;
import com.pridania.app.dcontrol.impl.OnItemClickListener;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.entity.DefinedColumn;
import com.pridania.app.dcontrol.widget.entity.DefinedSubColumn;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;

import net.izhuo.app.library.adapter.IArrayAdapter;

public class DefinedColumnChartView extends RecyclerView {

    /**
     * Seeded from the clock so each layout preview gets different sample values.
     */
    private static final Random RANDOM = new Random(System.currentTimeMillis());

    private DefinedColumnAdapter mColumnAdapter;

    private Drawable mDivider;
    /**
     * Shared scale for rows with at most two sub-columns.
     */
    private float mMaxValue;

    public DefinedColumnChartView(Context context) {
        this(context, null);
    }

    public DefinedColumnChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.definedColumnChartViewStyle);
    }

    public DefinedColumnChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before anything else so the adapter exists when edit mode calls setDefinedColumns
        // below.
        initialization(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DefinedColumnChartView, defStyleAttr, R.style.AppTheme_DefinedColumnChartView);
        setDividerDrawable(typedArray.getDrawable(5));
        mContentPaddingStart = typedArray.getDimensionPixelSize(3, 0);
        mContentPaddingTop = typedArray.getDimensionPixelSize(4, 0);
        mContentPaddingEnd = typedArray.getDimensionPixelSize(2, 0);
        mContentPaddingBottom = typedArray.getDimensionPixelSize(1, 0);
        // When index 0 is set, its single size replaces all four paddings read above.
        if (typedArray.hasValue(0)) {
            mContentPaddingStart = mContentPaddingTop = mContentPaddingEnd = mContentPaddingBottom = typedArray.getDimensionPixelSize(0, 0);
        }
        typedArray.recycle();
        // Layout preview only: ten rows of two random values from 0 to 99 each, so both bars of
        // the two-sub-column layout show.
        if (isInEditMode()) {
            List<DefinedColumn> definedColumns = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                int min = RANDOM.nextInt(100);
                int max = RANDOM.nextInt(100);
                DefinedSubColumn start = new DefinedSubColumn(min, 0xFFFF9204).setLabel("SUBITEM" + min);
                DefinedSubColumn end = new DefinedSubColumn(max, 0xFF6D72D0).setLabel("SUBITEM" + max);
                definedColumns.add(new DefinedColumn("ITEM" + i, start, end));
            }
            setDefinedColumns(definedColumns);
        }
    }

    private int mContentPaddingStart;
    private int mContentPaddingTop;
    private int mContentPaddingEnd;
    private int mContentPaddingBottom;

    public void setDividerDrawable(Drawable drawable) {
        this.mDivider = drawable;
    }

    public void setDefinedColumns(Collection<DefinedColumn> definedColumns) {
        // Takes the largest value over all non-null sub-columns of all non-null columns.
        Optional<Float> optional = Stream.of(definedColumns)
                .filter(Utils::nonNull)
                .flatMap(value -> Stream.of(value.getSubColumns())
                        .filter(Utils::nonNull)
                        .map(DefinedSubColumn::getValue))
                .max(Float::compare);
        // If the input is empty or holds only nulls, the previous maximum is kept.
        if (optional.isPresent()) {
            mMaxValue = optional.get();
        }
        mColumnAdapter.set(definedColumns);
    }

    public void addDefinedColumns(Collection<DefinedColumn> definedColumns) {
        Optional<Float> optional = Stream.of(definedColumns)
                .filter(Utils::nonNull)
                .flatMap(value -> Stream.of(value.getSubColumns())
                        .filter(Utils::nonNull)
                        .map(DefinedSubColumn::getValue))
                .max(Float::compare);
        // Here the maximum can only grow. Example: with 80 stored, adding values 30 and 50 leaves
        // 80, and an empty batch counts as 0.
        float max = optional.isPresent() ? optional.get() : 0;
        if (max > mMaxValue) mMaxValue = max;
        mColumnAdapter.addAll(definedColumns);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mColumnAdapter.setOnItemClickListener(listener);
    }

    public DefinedColumn getDefinedColumn(int position) {
        return mColumnAdapter.getItem(position);
    }

    /**
     * Inflates the layout with parent's layout params and returns it, not attached: the caller
     * adds it (a stacked bar leaves zero-value slices out).
     */
    private View inflate(int layoutId, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    private void initialization(Context context) {
        // With nested scrolling off, the list does not take scroll gestures from an enclosing
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(this, false);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(mColumnAdapter = new DefinedColumnAdapter());
    }

    private class DefinedColumnAdapter extends IArrayAdapter<DefinedColumn, DefinedColumnAdapter.DefinedColumnViewHolder> {

        /**
         * Set from the first non-zero width the value area reports, then reused by every row and
         * never reset.
         */
        private int mParentWidth;
        /**
         * The same rule as mParentWidth, but used for stacked rows.
         */
        private int mValueGroupWidth;

        @NonNull
        @Override
        public DefinedColumnViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DefinedColumnViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull DefinedColumnViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            // The holder reads its item back from this adapter by position.
            holder.onBindDatas(this, position);
        }

        class DefinedColumnViewHolder extends ViewHolder {

            private LengthTextView mTvColumnName;
            private ViewGroup mLayoutValue;
            private ViewGroup mLayoutLabel;
            private View mLayoutContent;
            /**
             * Read by the two-bar width calculation as the number of equal shares in the value
             * area.
             */
            private int mSubColumnCount;

            DefinedColumnViewHolder(@NonNull ViewGroup parent) {
                super(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_item_defined_column_chart_view, parent, false));
                this.mTvColumnName = itemView.findViewById(R.id.tv_column_name);
                this.mLayoutValue = itemView.findViewById(R.id.layout_value);
                this.mLayoutLabel = itemView.findViewById(R.id.layout_label);
                this.mLayoutContent = itemView.findViewById(R.id.layout_content);
            }

            public void onBindDatas(@NonNull IArrayAdapter adapter, int position) {
                // Padding and the end divider are applied on every bind, so a recycled row always
                // matches the current fields.
                mLayoutContent.setPadding(mContentPaddingStart, mContentPaddingTop, mContentPaddingEnd, mContentPaddingBottom);
                // The row layout's root must be a LinearLayout for this cast to succeed.
                LinearLayout linearLayout = (LinearLayout) itemView;
                linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_END);
                linearLayout.setDividerDrawable(mDivider);
                DefinedColumn definedColumn = (DefinedColumn) adapter.getItem(position);
                mTvColumnName.setText(definedColumn.getName());
                List<DefinedSubColumn> subColumns = definedColumn.getSubColumns();
                int size = subColumns.size();
                mSubColumnCount = size;
                float sum = MathCompat.sum(subColumns, DefinedSubColumn::getValue).floatValue();
                // Recycled holders still hold the previous item's bars and labels, so both
                // containers are cleared first.
                mLayoutValue.removeAllViews();
                mLayoutLabel.removeAllViews();
                for (int i = 0; i < subColumns.size(); i++) {
                    View valueView = inflate(R.layout.item_defined_column_chart_view_value, mLayoutValue);
                    View labelView = inflate(R.layout.item_defined_column_chart_view_label, mLayoutLabel);
                    DefinedSubColumn subColumn = subColumns.get(i);
                    View subColumnView = valueView.findViewById(R.id.view_subcolumn);
                    TextView tvLabelSubColumn = labelView.findViewById(R.id.tv_label_subcolumn);
                    // A null sub-column becomes a transparent bar of value 0, labeled with the
                    // formatted 0.
                    float value = subColumn == null ? 0 : subColumn.getValue();
                    String label = subColumn == null ? null : subColumn.getLabel();
                    if (TextUtils.isEmpty(label)) label = FormatCompat.formatInteger(value);
                    tvLabelSubColumn.setText(label);
                    subColumnView.setBackgroundColor(subColumn == null ? Color.TRANSPARENT : subColumn.getColor());
                    // Two-bar mode: the first bar hugs the end of its half and the second hugs the
                    // start, so the bars grow outward from the shared middle.
                    if (size <= 2) {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) subColumnView.getLayoutParams();
                        params.gravity = Gravity.CENTER_VERTICAL | (i == 0 ? Gravity.END : Gravity.START);
                        subColumnView.setLayoutParams(params);
                        setWidthByPercent(subColumnView, value, mMaxValue);
                    } else {
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        params.gravity = Gravity.CENTER_VERTICAL;
                        subColumnView.setLayoutParams(params);
                        setWidthByPercent(mLayoutValue, subColumnView, value, sum);
                    }
                    // Zero slices are left out of a stacked bar, but in two-bar mode they stay so
                    // each bar keeps its half; every label is always added.
                    if (value > 0 || size <= 2) mLayoutValue.addView(valueView);
                    mLayoutLabel.addView(labelView);
                }
            }

            private void setWidthByPercent(@NonNull View child, float value, float sum) {
                ViewGroup.LayoutParams childLayoutParams = child.getLayoutParams();
                View parent = (View) child.getParent();
                // Gives the bar's container an equal weighted share of the value area.
                parent.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                int count = mSubColumnCount;
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
                    if (mParentWidth == 0) mParentWidth = mLayoutValue.getWidth();
                    // Example: a 600 px value area, 2 sub-columns, a max of 80 and a value of 40
                    // give 600/2*40/80 = 150 px inside a 300 px half. A sum of 0 yields width 0
                    // and avoids dividing by zero.
                    childLayoutParams.width = sum == 0 ? 0 : (int) (mParentWidth / (float) count * value / sum);
                    child.setLayoutParams(childLayoutParams);
                };
                // Once a width is cached, widths are set at once; otherwise they wait until the
                // container has been laid out.
                if (mParentWidth > 0) {
                    onGlobalLayoutListener.onGlobalLayout();
                } else {
                    IViewCompat.setOnceOnGlobalLayoutListener(parent, onGlobalLayoutListener);
                }
            }

            private void setWidthByPercent(@NonNull ViewGroup parentView, @NonNull View child, float value, float sum) {
                View parent = (View) child.getParent();
                // No weight is set here, so the slices' fixed widths together fill the value area.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = () -> {
                    if (mValueGroupWidth == 0) mValueGroupWidth = parentView.getWidth();
                    // Example: a 600 px area with values 10, 20 and 30 (sum 60) gives slices of
                    // 100, 200 and 300 px.
                    layoutParams.width = sum == 0 ? 0 : (int) (mValueGroupWidth * value / sum);
                    parent.setLayoutParams(layoutParams);
                };
                if (mValueGroupWidth > 0) {
                    onGlobalLayoutListener.onGlobalLayout();
                } else {
                    IViewCompat.setOnceOnGlobalLayoutListener(parentView, onGlobalLayoutListener);
                }
            }

        }

    }

}
