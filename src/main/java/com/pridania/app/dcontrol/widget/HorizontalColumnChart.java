/*
 * Draws a horizontal bar chart from hellocharts ColumnChartData using inflated views instead of
 * canvas drawing. setColumnChartData builds the label row, the ruler spacers and the largest axis
 * value from the bottom axis values. It then builds one row per column once the chart area has a
 * measured width. onLayout rebuilds those rows whenever the bounds change. Bar widths are scaled
 * against the largest axis value, so rows are drawn only while that value is non-zero.
 */
package com.pridania.app.dcontrol.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.Space;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.entity.NameColumn;

import java.text.Format;
import java.text.NumberFormat;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class HorizontalColumnChart extends FrameLayout {
    // views
    private ViewGroup mLayoutRuler;
    /**
     * Holds one label per bottom-axis value, with a half-weight spacer at each end.
     */
    private ViewGroup mLayoutAxisY;
    /**
     * Receives one inflated row per column; its measured width sets the scale of every bar.
     */
    private ViewGroup mColumnChart;

    // data
    @Nullable
    private OnColumnClickListener mColumnClickListener;
    /**
     * Field initializers run after the superclass constructor, so getContext() is already valid
     * here and the inflater is ready for the constructor body.
     */
    private LayoutInflater mInflater = LayoutInflater.from(getContext());

    /**
     * Largest bottom-axis value, used as the denominator for bar widths; zero suppresses all rows.
     */
    private float mMaxValue;
    private Format mFormat;
    /**
     * Kept so that onLayout can rebuild the rows after a size change.
     */
    private List<? extends Column> mColumns;

    public HorizontalColumnChart(Context context) {
        this(context, null);
    }

    public HorizontalColumnChart(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalColumnChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater.inflate(R.layout.layout_column_chart, this, true);

        mColumnChart = ButterKnife.findById(this, R.id.column_chart);
        mLayoutAxisY = ButterKnife.findById(this, R.id.layout_axis_y);
        mLayoutRuler = ButterKnife.findById(this, R.id.layout_ruler);

        // Fills the layout-editor preview with dummy columns and an axis of 1, 2, 3, 4.
        if (isInEditMode()) {
            ColumnChartData data = ColumnChartData.generateDummyData();
            data.setAxisXBottom(Axis.generateAxisFromRange(1, 4, 1));
            setColumnChartData(data);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skips the rebuild when bounds are unchanged, so rows are not re-inflated on every layout
        // pass.
        if (!changed) {
            return;
        }

        refreshColumns(mColumns);
    }

    /**
     * Only affects labels built afterwards, so call it before setColumnChartData.
     */
    public void setFormat(Format format) {
        mFormat = format;
    }

    public void setColumnChartData(@NonNull ColumnChartData data) {
        final Axis axisXBottom = data.getAxisXBottom();
        mColumns = data.getColumns();

        if (axisXBottom != null) {
            refreshAxisX(axisXBottom.getValues());
        }

        // A zero measured width means the view has not been laid out yet, and every bar width
        // would come out as zero.
        boolean layout = mColumnChart.getMeasuredWidth() > 0;

        if (layout) {
            refreshColumns(mColumns);
        } else {
            // force layout to calculate all columns' size
            requestLayout();
            invalidate();
        }
    }

    public void setOnColumnClickListener(OnColumnClickListener listener) {
        mColumnClickListener = listener;
    }

    private void refreshAxisX(List<AxisValue> values) {
        mLayoutAxisY.removeAllViews();

        if (values == null) {
            return;
        }

        Stream.of(values).forEach(value -> {
            TextView textView = (TextView) mInflater.inflate(R.layout.item_axis_y, mLayoutAxisY, false);
            char[] chars = value.getLabelAsChars();
            // Uses the axis value's own label when present, otherwise formats the number.
            String label = chars != null ? new String(chars) : defaultFormat(value.getValue());
            textView.setText(label);
            mLayoutAxisY.addView(textView);
        });

        // One half-weight spacer goes before the first label and one after the last.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 0.5f);
        mLayoutAxisY.addView(new Space(getContext()), 0, params);
        mLayoutAxisY.addView(new Space(getContext()), params);

        // An empty value list leaves the maximum at 0, which later stops refreshColumns from
        // drawing rows.
        mMaxValue = Stream.of(values)
                .map(AxisValue::getValue)
                .max(Float::compareTo)
                .orElse(0f);

        refreshRuler(values.size());
    }

    private void refreshRuler(int count) {
        mLayoutRuler.removeAllViews();

        // rangeClosed includes both ends, so 4 axis values give 5 equal-weight spacers.
        Stream.rangeClosed(0, count).forEach(value -> {
            mLayoutRuler.addView(new Space(getContext()),
                    new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        });
    }

    private <T extends Column> void refreshColumns(List<T> columns) {
        mColumnChart.removeAllViews();

        int rulerCount = mLayoutRuler.getChildCount();
        // Returning when mMaxValue is 0 also avoids dividing by zero in refreshSubcolumn.
        if (columns == null || rulerCount == 0 || mMaxValue == 0) {
            return;
        }

        // The multiply and divide run in int arithmetic before the result becomes a float. For
        // example, a width of 501 with 5 spacers gives 501*4/5 = 400.
        float maxWidth = mColumnChart.getMeasuredWidth() * (rulerCount - 1) / rulerCount;

        for (int i = 0; i < columns.size(); i++) {
            final T column = columns.get(i);
            View columnView = mInflater.inflate(R.layout.item_column_chart, mColumnChart, false);
            mColumnChart.addView(columnView);

            TextView tvName = ButterKnife.findById(columnView, R.id.tv_name);
            // Columns that are not NameColumn fall back to toString() for their label.
            if (column instanceof NameColumn) {
                tvName.setText(((NameColumn) column).getName());
            } else {
                tvName.setText(column.toString());
            }
            refreshSubcolumn((ViewGroup) ButterKnife.findById(columnView, R.id.layout_column), column.getValues(), maxWidth);
            // Copies the loop index into a final local so the click lambda can capture it.
            final int position = i;
            columnView.setOnClickListener(view -> {
                // The listener is looked up at click time, so it can be set or replaced after the
                // rows are built.
                if (mColumnClickListener != null) {
                    mColumnClickListener.onColumnClick(position, column);
                }
            });
        }
    }

    private void refreshSubcolumn(ViewGroup layoutColumn, List<SubcolumnValue> values, float maxWidth) {
        if (layoutColumn == null) {
            return;
        }
        layoutColumn.removeAllViews();

        // A non-positive maxWidth would give zero or negative bar widths, so no subcolumns are
        // built.
        if (values == null || maxWidth <= 0) {
            return;
        }

        Stream.of(values).forEach(value -> {
            View subcolumnView = mInflater.inflate(R.layout.item_subcolumn_chart, layoutColumn, false);
            layoutColumn.addView(subcolumnView);
            TextView textView = ButterKnife.findById(subcolumnView, R.id.tv_label);
            View view = subcolumnView.findViewById(R.id.value);

            float length = value.getValue();
            int color = value.getColor();
            view.setBackgroundColor(color);

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Scales the value to the bar's pixel width. For example, a value of 50 with mMaxValue
            // 100 and maxWidth 400 gives 200 px.
            params.width = (int) (maxWidth * length / mMaxValue);
            view.setLayoutParams(params);

            char[] chars = value.getLabelAsChars();
            String label = chars != null ? new String(chars) : defaultFormat(value.getValue());
            textView.setText(label);
            textView.setTextColor(color);
        });
    }

    /**
     * Creates NumberFormat.getInstance() on first use (default locale) and keeps it for later
     * labels.
     */
    private String defaultFormat(double value) {
        if (mFormat == null) {
            mFormat = NumberFormat.getInstance();
        }
        return mFormat.format(value);
    }

    public interface OnColumnClickListener {
        void onColumnClick(int position, Column value);
    }
}
