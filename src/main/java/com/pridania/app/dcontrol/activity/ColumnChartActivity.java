/*
 * Shows a demo column chart of 58 random single-value columns with numbered labels along the
 * x-axis. initViews sets chart behaviour (zoom off, value selection on, automatic viewport), and
 * initDatas builds the columns and axes and installs the data. It then reshapes the viewports: the
 * maximum one reaches the tallest value, and the current one is cut at x = 6.5 so only the
 * leftmost columns start in view.
 */
package com.pridania.app.dcontrol.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ColumnChartActivity extends BaseActivity {

    @BindView(R.id.column_chart)
    ColumnChartView mColumnChart;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mColumnChart.setZoomEnabled(false);
        mColumnChart.setZoomType(ZoomType.HORIZONTAL);
        mColumnChart.setValueSelectionEnabled(true);
        mColumnChart.setViewportCalculationEnabled(true);
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        int numColumns = 58;
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();

        // Each pass builds one column holding a single sub-column of height in [0, 50) with a
        // random color, and its value label shows only while the column is selected. The axis
        // value i matches the column's x position, and its label uses i + 1, so column 0 is
        // labelled 1.
        for (int i = 0; i < numColumns; i++) {
            float random = (float) Math.random() * 50f;
            SubcolumnValue subcolumnValue = new SubcolumnValue(random, ChartUtils.pickColor());
            columns.add(new Column(Collections.singletonList(subcolumnValue))
                    .setHasLabelsOnlyForSelected(true));
            axisValues.add(new AxisValue(i).setLabel(String.format("第%1$s周", i + 1)));
        }

        ColumnChartData data = new ColumnChartData(columns);
        data.setValueLabelBackgroundEnabled(false);
        data.setStacked(true);
        data.setFillRatio(0.5f);

        Axis axisX = new Axis(axisValues);
        Axis axisY = new Axis().setHasLines(true);

        data.setAxisXBottom(axisX);
        data.setAxisYLeft(axisY);

        mColumnChart.setColumnChartData(data);

        // Finds the tallest sub-column value. get() cannot fail here because the loop always adds
        // 58 values.
        float maxValue = Stream.of(columns)
                .flatMap(item -> Stream.of(item.getValues()))
                .map(SubcolumnValue::getValue)
                .max(Float::compareTo)
                .get();

        // Starts from the viewport the chart computed. The bottom is kept unless the tallest value
        // is 0, in which case it is forced to 0, and the top is set to the tallest value. The
        // maximum viewport is set at full width before right is cut to 6.5 for the visible window.
        final Viewport v = new Viewport(mColumnChart.getCurrentViewport());
        v.bottom = maxValue != 0 ? v.bottom : 0;
        v.top = maxValue;
        mColumnChart.setMaximumViewport(v);
        v.right = 6.5f;
        mColumnChart.setCurrentViewport(v);
    }

    @Override
    public void initListeners(Bundle savedInstanceState) {

    }

    @Override
    public Object getContainerLayout() {
        return R.layout.activity_column_chart;
    }

}
