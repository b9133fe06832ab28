/*
 * Turns a column index and a subcolumn value into a screen-pixel Point on a hellocharts
 * ColumnChartView. It adds the view's on-screen origin to the computator's raw x for the column
 * and raw y for the value, so the result is only meaningful once the view is laid out.
 */
package com.pridania.app.dcontrol.compat;

import android.graphics.Point;

import lecho.lib.hellocharts.computator.ChartComputator;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.view.ColumnChartView;

public class ChartCompat {

    public static Point getSubcolumnValueLocation(ColumnChartView columnChartView, int columnIndex,
                                                  float subcolumnValue) {
        ColumnChartData chartData = columnChartView.getColumnChartData();
        ChartComputator chartComputator = columnChartView.getChartComputator();

        int[] positionInWindow = new int[2];
        columnChartView.getLocationOnScreen(positionInWindow);

        // 计算出具体子柱在图表中的 x 坐标
        int valueLocationX = (int) chartComputator.computeRawX(columnIndex) + positionInWindow[0];

        // 获取基值
        float baseValue = chartData.getBaseValue();
        // 计算出具体子柱在图表中的 y 坐标
        int valueLocationY = (int) chartComputator.computeRawY(baseValue + subcolumnValue)
            + positionInWindow[1];

        return new Point(valueLocationX, valueLocationY);
    }

}
