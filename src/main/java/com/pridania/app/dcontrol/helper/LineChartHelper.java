/*
 * Configures a hellocharts LineChartView for horizontally scrollable trend charts and keeps a
 * comparison label popup in step with point selection. The constructor sizes the chart, enables
 * value selection and registers this helper as the value and viewport listener. Each create
 * overload turns entity lists into one Line per series plus shared X-axis labels. All of them end
 * in create(lines, axisXValues, name), which installs the data and sets the maximum and initial
 * viewports. selectValue pans the visible window to a chosen index and selects that index on the
 * lines, and any viewport change or deselection dismisses the popup.
 */
package com.pridania.app.dcontrol.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.adapter.viewholder.BaseViewHolder;
import com.pridania.app.dcontrol.compat.ColorsCompt;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.ChannelNewOldVisitTrend;
import com.pridania.app.dcontrol.entity.ChannelVisitTrend;
import com.pridania.app.dcontrol.entity.DealRateTrend;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.listener.ViewportChangeListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SelectedValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IActivityCompat;

public class LineChartHelper implements LineChartOnValueSelectListener, ViewportChangeListener {

    /**
     * Width of the initially visible X window in axis units, so roughly six points (indexes 0..5)
     * show before the user pans.
     */
    private static final float VIEWPORT_RIGHT = 6;

    @NonNull
    private LineChartView mChartView;

    /**
     * Shows the popup labels for selected points and is built from the chart and the extra view
     * given to the constructor.
     */
    private CompareLineHelper mCompareLineHelper;

    public LineChartHelper(@NonNull LineChartView chartView, View view) {
        mChartView = chartView;
        Context context = chartView.getContext();

        mCompareLineHelper = new CompareLineHelper(context, view, chartView);
        // All four label backgrounds use the same yellow drawable.
        mCompareLineHelper.setLabelBackgrounds(
                R.drawable.ic_label_popupwindow_yellow_bg,
                R.drawable.ic_label_popupwindow_yellow_bg,
                R.drawable.ic_label_popupwindow_yellow_bg,
                R.drawable.ic_label_popupwindow_yellow_bg
        );

        // The height is set to the value from IActivityCompat.getWidth. The view must already have
        // layout params here, because they are read and changed in place.
        ViewGroup.LayoutParams layoutParams = mChartView.getLayoutParams();
        layoutParams.height = IActivityCompat.getWidth(context);
        mChartView.setLayoutParams(layoutParams);

        // Marks the chart as sitting in a vertically scrolling container. Zoom is off, so the
        // horizontal zoom type only matters if zoom is enabled again later.
        mChartView.setContainerScrollEnabled(true, ContainerScrollType.VERTICAL);
        mChartView.setZoomEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setOnValueTouchListener(this);
        mChartView.setViewportChangeListener(this);
    }

    /**
     * Re-applies the current selection through selectValue, which pans the viewport and reselects
     * the same point index. Does nothing when no point is selected.
     */
    public void updateLabelLocation() {
        SelectedValue selectedValue = mChartView.getSelectedValue();
        if (selectedValue == null || !selectedValue.isSet()) {
            return;
        }

        selectValue(selectedValue.getFirstIndex());
    }

    /**
     * The cleared SelectedValue is passed back to the chart so it redraws with nothing selected.
     */
    public void clearSelectValue() {
        SelectedValue selectedValue = mChartView.getSelectedValue();
        if (selectedValue != null && selectedValue.isSet()){
            selectedValue.clear();
            mChartView.selectValue(selectedValue);
        }
    }

    public void selectValue(int position) {
        Viewport viewport = new Viewport(mChartView.getCurrentViewport());
        // Points sit at whole X values, so the window edges are offset by half a unit. For
        // position 2, decimal is 2.5 < 6, so right = 6 and left = -0.5. For position 8, decimal is
        // 8.5, so right = 8.5 and left = 8.5 - 6 - 0.5 = 2. Both windows are 6.5 wide.
        float decimal = position + 0.5f;
        viewport.right = decimal < VIEWPORT_RIGHT ? VIEWPORT_RIGHT : decimal;
        viewport.left = (decimal > VIEWPORT_RIGHT ? viewport.right - VIEWPORT_RIGHT : 0) - 0.5f;
        mChartView.setCurrentViewport(viewport);

        List<Line> lines = mChartView.getLineChartData().getLines();
        // One SelectedValue is issued per line index, all at the same point index.
        for (int i = 0; i < lines.size(); i++) {
            mChartView.selectValue(new SelectedValue(i, position, SelectedValue.SelectedValueType.LINE));
        }
    }

    /**
     * Builds a demo chart with four randomly coloured lines of random values in [0, 50), one point
     * per axis label.
     */
    public LineChartView createTest(@NonNull List<String> axisValues) {
        List<Line> lines = new ArrayList<>();
        int lineCount = 4;

        for (int i = 0; i < lineCount; i++) {
            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < axisValues.size(); j++) {
                float value = (float) Math.random() * 50;
                values.add(new PointValue(j, value).setLabel(FormatCompat.format(value)));
            }

            Line line = new Line(values).setColor(ChartUtils.pickColor()).setHasLabelsOnlyForSelected(true);
            lines.add(line);
        }

        // indexOf returns the first match, so duplicate labels share an X position. For example,
        // ["A","B","A"] maps to 0, 1, 0.
        List<AxisValue> axisXValues = Stream.of(axisValues)
                .map(value -> new AxisValue(axisValues.indexOf(value)).setLabel(value))
                .collect(Collectors.toList());

        return create(lines, axisXValues, BaseViewHolder.getString(R.string.deal_percent));
    }

    /**
     * Builds a chart with X labels only, for example ["Mon","Tue"] gives AxisValue 0 "Mon" and 1
     * "Tue". With no lines the computed top is 0.
     */
    public LineChartView create(@NonNull List<String> axisValues) {
        return create(new ArrayList<>(),
                Stream.range(0, axisValues.size())
                .map(i -> new AxisValue(i).setLabel(axisValues.get(i)))
                .collect(Collectors.toList()), BaseViewHolder.getString(R.string.deal_percent)
        );
    }

    /**
     * Builds one line per inner list from getMakeABargainNum. axisXName is a string resource id
     * that becomes the Y axis name.
     */
    public LineChartView create(@NonNull List<List<DealRateTrend>> dealRateTrends, int type, int axisXName) {
        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        for (List<DealRateTrend> trends : dealRateTrends) {
            // The labels are rebuilt for every series, so the X labels come from the last list
            // only. If that list is empty, the chart has no X labels.
            axisValues.clear();
            List<PointValue> values = new ArrayList<>();
            for (int i = 0; i < trends.size(); i++) {
                DealRateTrend trend = trends.get(i);
                values.add(createValue(i, trend.getMakeABargainNum()));
                axisValues.add(createTrendAxisValue(i, type, trend.getWeekMonth()));
            }

            // The series index picks the colour. indexOf compares lists element by element, so
            // equal inner lists get the same colour.
            lines.add(createLine(dealRateTrends.indexOf(trends), values));
        }

        return create(lines, axisValues, BaseViewHolder.getString(axisXName));
    }

    /**
     * Follows the same pattern as the deal-rate builder, using each channel's visit frequency.
     */
    public LineChartView createChannelVisitTrend(@NonNull List<ChannelVisitTrend> trends, int type) {
        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        for (ChannelVisitTrend channelVisitTrend : trends) {
            List<ChannelVisitTrend.Trend> trendList = channelVisitTrend.getTrends();
            axisValues.clear();
            List<PointValue> values = new ArrayList<>();
            for (int i = 0; i < trendList.size(); i++) {
                ChannelVisitTrend.Trend trend = trendList.get(i);
                values.add(createValue(i, trend.getVisitFrequencyNum()));
                axisValues.add(createTrendAxisValue(i, type, trend.getWeekMonth()));
            }

            lines.add(createLine(trends.indexOf(channelVisitTrend), values));
        }

        return create(lines, axisValues, BaseViewHolder.getString(R.string.deal_percent));
    }

    /**
     * isNew selects new-visitor or returning-visitor counts for every point.
     */
    public LineChartView createNewOldChannelVisitTrend(List<ChannelNewOldVisitTrend> trends,
                                                       int type, boolean isNew) {
        List<Line> lines = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        for (ChannelNewOldVisitTrend channelVisitTrend : trends) {
            List<ChannelNewOldVisitTrend.Trend> trendList = channelVisitTrend.getTrends();
            axisValues.clear();
            List<PointValue> values = new ArrayList<>();
            for (int i = 0; i < trendList.size(); i++) {
                ChannelNewOldVisitTrend.Trend trend = trendList.get(i);
                values.add(createValue(i, isNew ? trend.getVisitNewNum() : trend.getVisitOldNum()));
                axisValues.add(createTrendAxisValue(i, type, trend.getWeekMonth()));
            }

            lines.add(createLine(trends.indexOf(channelVisitTrend), values));
        }

        return create(lines, axisValues, BaseViewHolder.getString(R.string.label_to_visit_people_axisyname));
    }

    /**
     * Central builder that every other create overload funnels into.
     */
    public LineChartView create(@NonNull List<Line> lines, List<AxisValue> axisXValues, String axisXName) {
        LineChartData chartData = new LineChartData(lines);
        chartData.setValueLabelBackgroundEnabled(false);
        // Text colour 0 is fully transparent as an ARGB int, and together with the disabled
        // background it hides the value labels.
        chartData.setValueLabelsTextColor(0);
        Axis axisX = new Axis(axisXValues);
        // The argument named axisXName is set as the name of the left Y axis.
        Axis axisY = new Axis().setHasLines(true).setName(axisXName);
        chartData.setAxisXBottom(axisX);
        chartData.setAxisYLeft(axisY);

        // Data is installed before the viewport is read because viewport calculation is enabled,
        // so the chart's current viewport reflects the new data.
        mChartView.setLineChartData(chartData);

        //设置显示视图时，Y轴坐标最大取值
        Optional<Float> max = Stream.of(lines)
                .flatMap(value -> Stream.of(value.getValues()))
                .map(PointValue::getY)
                .max(Float::compareTo);
        // The top is the largest Y across all lines, for example 12 for the values 3, 12, 7. It is
        // 0 when no points exist.
        float topValue = max.isPresent() ? max.get() : 0;
        Viewport viewport = new Viewport(mChartView.getCurrentViewport());
        // When the top is 0, bottom is also forced to 0. Otherwise the computed bottom is kept.
        viewport.bottom = topValue != 0 ? viewport.bottom : 0;
        viewport.top = topValue;
        // The maximum viewport keeps the computed left and right. The current viewport is then
        // narrowed to right = 6, and the user can pan out to the maximum.
        mChartView.setMaximumViewport(viewport);

        //设置默认显示View，X轴坐标初始偏移量
        viewport.right = VIEWPORT_RIGHT;
        mChartView.setCurrentViewport(viewport);
        return mChartView;
    }

    @Override
    public void onViewportChanged(Viewport viewport) {
        // Any pan or viewport update closes the popup.
        mCompareLineHelper.dismiss();
    }

    @Override
    public void onValueDeselected() {
        mCompareLineHelper.dismiss();
    }

    @Override
    public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        // Forwards the line index, point index and value to the popup helper.
        mCompareLineHelper.onValueSelected(lineIndex, pointIndex, value);
    }

    /**
     * Type 1 selects the week label format and any other value selects the month format. number is
     * substituted into the chosen string.
     */
    private AxisValue createTrendAxisValue(float x, int type, int number) {
        String format = IAppHelper.getString(type == 1 ? R.string.label_week_ : R.string.label_month_, number);
        return new AxisValue(x).setLabel(format);
    }

    /**
     * position picks the colour from ColorsCompt, and labels draw only for the selected point.
     */
    private Line createLine(int position, List<PointValue> values) {
        return new Line(values).setColor(ColorsCompt.getColor(position)).setHasLabelsOnlyForSelected(true);
    }

    private PointValue createValue(int x, float y) {
        return new PointValue(x, y).setLabel(FormatCompat.format(y));
    }

}
