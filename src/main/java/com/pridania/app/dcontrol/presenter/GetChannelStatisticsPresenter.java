/*
 * Sets up a column chart of channel statistics and fills it with sample data. The constructor
 * sizes and configures the chart view. setStatisticsDatas builds five channel columns, each with
 * one bar per legend in that legend's color, draws them and narrows the visible range by the
 * legend count. The returned legends let the caller show a matching key.
 */
package com.pridania.app.dcontrol.presenter;

import android.graphics.Color;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.GetChannelStatisticsActivity;
import com.pridania.app.dcontrol.entity.Legend;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IActivityCompat;

public class GetChannelStatisticsPresenter extends BasePresenter<GetChannelStatisticsActivity> {

    /**
     * This is the numerator for the visible right edge, divided by the legend count: 4 legends
     * give a right edge of 5.
     */
    private static final float VIEWPORT_RIGHT = 20;

    private ColumnChartView mChartView;

    public GetChannelStatisticsPresenter(@NonNull GetChannelStatisticsActivity activity, ColumnChartView chartView) {
        super(activity);
        mChartView = chartView;
        // 设置ChartView的大小
        ViewGroup.LayoutParams params = mChartView.getLayoutParams();
        // The height is set from the width IActivityCompat reports, so the chart is as tall as
        // that width.
        params.height = IActivityCompat.getWidth(getActivity());
        mChartView.setLayoutParams(params);
        // 设置不能缩放
        mChartView.setZoomEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        // Zoom stays off while scrolling stays on, so the narrowed viewport is moved by scrolling.
        // The VERTICAL container setting tells the chart that its parent scrolls vertically.
        mChartView.setScrollEnabled(true);
        mChartView.setInteractive(true);
        mChartView.setMaxZoom(Float.MAX_VALUE);
        mChartView.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
    }

    @CheckResult
    public List<Legend> setStatisticsDatas() {
        List<Legend> legends = new ArrayList<>();
        legends.add(Legend.create(Color.RED, "齐鲁晚报 22"));
        legends.add(Legend.create(Color.BLUE, "青岛晚报 22"));
        legends.add(Legend.create(Color.BLACK, "山东商报 22"));
        legends.add(Legend.create(Color.GREEN, "济南时报 22"));

        List<String> channels = new ArrayList<>();
        channels.add("报纸");
        channels.add("推广");
        channels.add("广播");
        channels.add("网络");
        channels.add("其他");

        // 各渠道的数值为随机生成
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        // Seeded with the current time, so each call draws new values from 0 to 999; 5 channels
        // times 4 legends give 20 bars.
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < channels.size(); i++) {
            List<SubcolumnValue> values = new ArrayList<>();
            for (int j = 0; j < legends.size(); j++) {
                Legend legend = legends.get(j);
                values.add(new SubcolumnValue(random.nextInt(1000), legend.getColor()));
            }
            Column column = new Column(values);
            column.setHasLabels(true);
            columns.add(column);
            // Axis value i lines up with column i, labelling each column with its channel name.
            axisValues.add(new AxisValue(i).setLabel(channels.get(i)));
        }
        ColumnChartData data = new ColumnChartData(columns);
        data.setValueLabelBackgroundEnabled(false);
        data.setValueLabelsTextColor(IAppHelper.getColor(R.color.colorTextNormal));
        data.setStacked(false);
        data.setFillRatio(0.9f);
        data.setAxisXBottom(new Axis(axisValues));
        mChartView.setColumnChartData(data);
        // 根据图例数量进行左右的定位
        setCurrentViewport(legends.size());
        return legends;
    }

    /**
     * Keeps the current viewport but moves its right edge to 20 divided by the ratio, e.g. 20 / 4
     * = 5. Fewer x units then fit on screen, and the rest is reached by scrolling.
     */
    private void setCurrentViewport(int viewRatio) {
        Viewport v = new Viewport(mChartView.getCurrentViewport());
        v.right = VIEWPORT_RIGHT / viewRatio;
        mChartView.setCurrentViewport(v);
    }

}
