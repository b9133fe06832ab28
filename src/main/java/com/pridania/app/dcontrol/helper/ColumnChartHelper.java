/*
 * Wraps a hellocharts column chart so that each data entry becomes one single-value column in
 * COLUMN_COLOR. The constructor installs a label renderer, sizes the view and registers this
 * object for touch and viewport events. The create overloads build columns and x-axis labels and
 * funnel into the three-argument create, which sets the data and both viewports. Selecting a
 * column stores its index and value and shows a LabelPopupWindow at it. Viewport changes move the
 * popup while it is showing, and deselection dismisses it. selectValue scrolls the window so the
 * given column is visible before selecting it.
 */
package com.pridania.app.dcontrol.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ChartCompat;
import com.pridania.app.dcontrol.entity.VisitCount;
import com.pridania.app.dcontrol.widget.LabelPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.ColumnChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.renderer.ColumnChartRenderer;
import lecho.lib.hellocharts.view.ColumnChartView;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IActivityCompat;

public class ColumnChartHelper implements ColumnChartOnValueSelectListener, ViewportChangeListener {

    /**
     * Width, in column units, of the part of the x range shown at once. create sets the current
     * right edge to it, and selectValue keeps a window of this width plus half a column.
     */
    private static final float VIEWPORT_RIGHT = 6f;
    public static final int COLUMN_COLOR = IAppHelper.getColor(R.color.colorThemeYellow);

    /**
     * Recomputed on every label draw from the renderer's font metrics, margin and offset.
     */
    private int mLabelHeight;
    private ColumnChartView mChartView;
    private LabelPopupWindow mLabelPopupWindow;
    /**
     * The last selection, kept so onViewportChanged can move the popup back onto the same column
     * after scrolling.
     */
    private int mSelectedColumnIndex;
    private float mSelectedValue;

    public ColumnChartHelper(ColumnChartView columnChartView) {
        mChartView = columnChartView;
        Context context = columnChartView.getContext();
        mLabelPopupWindow = new LabelPopupWindow(context);
        // The renderer subclass ignores the orientation it is given and always passes 0 to the
        // base drawing.
        mChartView.setChartRenderer(new ColumnChartRenderer(context, mChartView, mChartView) {
            @Override
            protected void drawLabelTextAndBackground(Canvas canvas, char[] labelBuffer, int startIndex, int numChars, int orientation) {
                super.drawLabelTextAndBackground(canvas, labelBuffer, startIndex, numChars, 0);
                // Math.abs is needed because Android font ascent is negative, above the baseline.
                mLabelHeight = Math.abs(fontMetrics.ascent) + labelMargin * 2 + labelOffset;
            }
        });

        ViewGroup.LayoutParams layoutParams = mChartView.getLayoutParams();
        // The height is set to the width reported by IActivityCompat.getWidth for this context.
        layoutParams.height = IActivityCompat.getWidth(context);
        mChartView.setLayoutParams(layoutParams);
        mChartView.setZoomEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setViewportCalculationEnabled(true);

        mChartView.setOnValueTouchListener(this);
        mChartView.setViewportChangeListener(this);
    }

    /**
     * The window always spans 6.5 units. For column 2, right is 2.5, which is raised to 6, left is
     * 0 minus 0.5, giving [-0.5, 6]. For column 9, right is 9.5 and left is 9.5 - 6 - 0.5 = 3,
     * giving [3, 9.5].
     */
    public void selectValue(int columnIndex) {

        Viewport viewport = new Viewport(mChartView.getCurrentViewport());

        float left, right;
        right = columnIndex + 0.5f;
        right = right < VIEWPORT_RIGHT ? VIEWPORT_RIGHT : right;
        left = right > VIEWPORT_RIGHT ? right - VIEWPORT_RIGHT : 0f;
        left -= 0.5f;

        viewport.left = left;
        viewport.right = right;
        mChartView.setCurrentViewport(viewport);

        // The viewport still moves for an out-of-range index, but a selection is made only for an
        // existing column.
        if (columnIndex >= mChartView.getColumnChartData().getColumns().size()) {
            return;
        }
        // Subcolumn 0 is the only value each column built by the create overloads holds.
        mChartView.selectValue(new SelectedValue(
                columnIndex, 0, SelectedValue.SelectedValueType.COLUMN));
    }

    /**
     * Builds placeholder columns whose values are all 0, so only the names appear, and there is no
     * y-axis title.
     */
    public ColumnChartView create(@NonNull List<String> lineNames) {
        return create(lineNames, null);
    }

    public ColumnChartView create(@NonNull List<String> lineNames, String axisYName) {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < lineNames.size(); i++) {
            Column column = new Column(Collections.singletonList(
                    new SubcolumnValue(0f, COLUMN_COLOR))).setHasLabelsOnlyForSelected(true);
            columns.add(column);
            // AxisValue i matches the x position of column i, which ties each name to its column.
            axisValues.add(new AxisValue(i).setLabel(lineNames.get(i)));
        }

        return create(columns, axisValues, axisYName);
    }

    /**
     * A visitStatisticsState of 1 formats the week label with getWeekMonth; any other value
     * formats the month label. The y axis takes the deal_percent string.
     */
    public ColumnChartView create(@NonNull List<VisitCount> visitCounts, int visitStatisticsState) {
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        for (int i = 0; i < visitCounts.size(); i++) {
            VisitCount visitCount = visitCounts.get(i);
            int weekMonth = visitCount.getWeekMonth();
            Column column = new Column(Collections.singletonList(
                    new SubcolumnValue(visitCount.getVisitFrequencyNum(), COLUMN_COLOR)))
                    .setHasLabelsOnlyForSelected(true);
            columns.add(column);
            axisValues.add(new AxisValue(i).setLabel(IAppHelper.getString(visitStatisticsState == 1 ?
                    R.string.label_week_ : R.string.label_month_, weekMonth)));
        }

        return create(columns, axisValues, IAppHelper.getString(R.string.deal_percent));
    }

    public ColumnChartView create(@NonNull List<Column> columns, List<AxisValue> axisValues, String axisYName) {

        ColumnChartData chartData = new ColumnChartData(columns);
        chartData.setValueLabelBackgroundEnabled(false);
        // Value labels are drawn with transparent text and no background, so the selected value is
        // shown only through the popup.
        chartData.setValueLabelsTextColor(Color.TRANSPARENT);
        chartData.setStacked(true);
        // Each column fills half of its slot on the x axis.
        chartData.setFillRatio(0.5f);
        Axis axisX = new Axis(axisValues);
        Axis axisY = new Axis().setHasLines(true);
        axisY.setName(axisYName);
        chartData.setAxisXBottom(axisX);
        chartData.setAxisYLeft(axisY);
        // The data is set before the current viewport is read, so the viewport calculation enabled
        // in the constructor already reflects these columns.
        mChartView.setColumnChartData(chartData);

        // Largest sub-value across all columns. It is 0 when columns is empty or has no
        // values.
        float maxValue = Stream.of(columns)
                .flatMap(it -> Stream.of(it.getValues()))
                .map(SubcolumnValue::getValue)
                .max(Float::compareTo)
                .orElse(0f);

        Viewport maximumViewport = new Viewport(mChartView.getCurrentViewport());
        // When every value is 0, both bottom and top become 0. Otherwise the calculated bottom is
        // kept and the top is clamped to the largest value.
        maximumViewport.bottom = maxValue != 0f ? maximumViewport.bottom : 0f;
        maximumViewport.top = maxValue;
        mChartView.setMaximumViewport(maximumViewport);
        // The current viewport is narrowed to the first VIEWPORT_RIGHT units, and any further
        // columns are reached by scrolling.
        maximumViewport.right = VIEWPORT_RIGHT;
        mChartView.setCurrentViewport(maximumViewport);
        return mChartView;
    }

    @Override
    public void onViewportChanged(Viewport newViewport) {
        // Nothing to reposition unless a label is currently shown.
        if (!mLabelPopupWindow.isShowing()) {
            return;
        }
        updateLabelLocation(mSelectedColumnIndex, mSelectedValue);
    }

    @Override
    public void onValueSelected(int columnIndex, int subcolumnIndex, SubcolumnValue value) {
        mSelectedColumnIndex = columnIndex;
        mSelectedValue = value.getValue();
        updateLabelLocation(mSelectedColumnIndex, mSelectedValue);
    }

    @Override
    public void onValueDeselected() {
        mLabelPopupWindow.dismiss();
    }

    private void updateLabelLocation(int columnIndex, float value) {
        Point subcolumnValueLocation = ChartCompat.getSubcolumnValueLocation(mChartView, columnIndex, value);
        mLabelPopupWindow.setContent(String.valueOf(value));
        // The y is reduced by 1 so the popup is anchored one pixel above the column's value point.
        mLabelPopupWindow.show(mChartView, subcolumnValueLocation.x, subcolumnValueLocation.y - 1);
    }
}
