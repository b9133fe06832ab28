/*
 * Builds data for the horizontal column chart. createColumn makes a named column whose subcolumns
 * take palette colours by position. addColumnChart finds the largest subcolumn value, raised to at
 * least defaultMax, and splits it into five steps. It then rounds the top up to a whole step and
 * sets an x axis running from xValueStart to one step past that top.
 */
package com.pridania.app.dcontrol.compat;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.entity.NameColumn;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;

public class ColumnChartCompat {

    private static MathContext mc = new MathContext(6, RoundingMode.HALF_UP);

    // 添加柱状图
    @SuppressWarnings("unchecked")
    public static void addColumnChart(HorizontalColumnChart chartView, List<? extends Column> columns,
                                      float xValueStart, float yGridAdj, float defaultMax) {
        Optional<Float> max = Stream.of(columns)
            .flatMap(column -> Stream.of(column.getValues()))
            .map(SubcolumnValue::getValue)
            .max(Float::compareTo);
        float max_ = 0;
        if (max.isPresent()) {
            max_ = max.get();
        }
        // Example: values up to 37 with defaultMax 50 give max_ 50 and step 10. With no columns,
        // max_ falls back to defaultMax.
        max_ = max_ < defaultMax ? defaultMax : max_;
        // 坐标轴分为 5 段
        float mim = max_ / 5;
        // 通过传入自定单列创建图表数据
        ColumnChartData cData = new ColumnChartData((List) columns);

        // With max_ 50 and step 10, getMax returns 50 and the axis labels run 0, 10, …, 50, 60
        // when xValueStart is 0.
        Axis axisX = generateAxisFromRange(xValueStart, getMax(max_, mim), mim);
        cData.setAxisXBottom(axisX);
        chartView.setColumnChartData(cData);
    }

    public static NameColumn createColumn(String name, Float... data) {
        List<SubcolumnValue> subcolumnValues = new ArrayList<>();
        for (int z = 0; z < data.length; z++) {
            // Subcolumn z takes palette colour z, so each series position has the same colour in
            // every column.
            subcolumnValues.add(new SubcolumnValue(data[z], ColorsCompt.getColor(z)));
        }
        NameColumn column = new NameColumn(subcolumnValues, name);
        // Value labels show only on the selected column.
        column.setHasLabelsOnlyForSelected(true);
        return column;
    }

    private static Axis generateAxisFromRange(float start, float end, float step) {
        List<AxisValue> mAxisValues = new ArrayList<>();
        BigDecimal start_ = BigDecimal.valueOf(start);
        BigDecimal end_ = BigDecimal.valueOf(end);
        BigDecimal step_ = BigDecimal.valueOf(step);
        mAxisValues.add(new AxisValue(start_.floatValue()));
        // The loop keeps going while start_ ≤ end_ and adds each label after stepping, so the last
        // label lies one step beyond end.
        while (start_.compareTo(end_) == -1 || start_.compareTo(end_) == 0) {
            // Each sum is rounded to six significant digits, HALF_UP, which trims the binary tail
            // of a float step such as 0.1f before it builds up in the labels.
            start_ = start_.add(step_, mc);
            mAxisValues.add(new AxisValue(start_.floatValue()));
        }
        return new Axis(mAxisValues);
    }

    private static float getMax(float max, float mim) {
        // Rounds max up to the next multiple of mim: max 47 with mim 10 leaves remainder 7, giving
        // 47 + 10 − 7 = 50. A max of 0 becomes one step.
        float v = max % mim;
        if (max == 0) {
            max = mim;
        } else if (v != 0) {
            max = max + mim - v;
        }
        return max;
    }


}
