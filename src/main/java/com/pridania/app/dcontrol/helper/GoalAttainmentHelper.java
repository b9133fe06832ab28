/*
 * Builds a hellocharts column chart of one-bar columns and shows a popup label above the bar the
 * user selects. Each create overload turns its input into columns and X-axis labels: plain
 * category names, a deal unit price, or a year, cumulative and month target. It then passes them
 * to create(columns, ...), which fills the chart data and viewport. Selection callbacks store the
 * chosen column and value, and the private updateLabelLocation places the popup, raised by the
 * label height that the custom renderer records. Viewport changes re-run it so the popup follows
 * scrolling.
 */
package com.pridania.app.dcontrol.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.compat.ChartCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.entity.GoalAttainment.ClinchADealArea;
import com.pridania.app.dcontrol.entity.GoalAttainment.ClinchADealMoney;
import com.pridania.app.dcontrol.entity.GoalAttainment.ClinchADealNum;
import com.pridania.app.dcontrol.entity.GoalAttainment.DealUnitPrice;
import com.pridania.app.dcontrol.entity.GoalAttainment.Target;
import com.pridania.app.dcontrol.internal.ColumnChartRenderer;
import com.pridania.app.dcontrol.widget.LabelPopupWindow;

import java.text.DecimalFormat;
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
import lecho.lib.hellocharts.model.SelectedValue.SelectedValueType;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

import net.izhuo.app.library.helper.IAppHelper;
import net.izhuo.app.library.util.IActivityCompat;

/**
 * 目标达成绘制柱状图帮助类。
 */
public class GoalAttainmentHelper implements ColumnChartOnValueSelectListener, ViewportChangeListener {

    /**
     * 柱状颜色。
     */
    private static final int COLUMN_COLOR = IAppHelper.getColor(R.color.colorThemeYellow);

    /**
     * Width in X units of the window that selectValue scrolls to, before the extra half unit it
     * adds on the left; columns sit at whole-number X positions, so about six fit.
     */
    private static final float VIEWPORT_RIGHT = 6;

    private ColumnChartView mChartView;

    /**
     * 弹出窗口。
     */
    private LabelPopupWindow mLabelPopupWindow;

    /**
     * 当前选中索引。
     */
    private int mSelectedColumnIndex;

    /**
     * 当前选中值。
     */
    private float mSelectedValue;

    /**
     * 标签高度。
     */
    private int mLabelHeight;

    /**
     * Assigned only by create(Target); the other create overloads leave it as it is. While it is
     * non-null, updateLabelLocation replaces the bar's own label with goal and completed amounts.
     */
    @Nullable
    private Target mTarget;//目标
    /**
     * When false, updateLabelLocation returns at once, so selecting a bar never opens the popup.
     */
    private boolean isShowLable=true;//是否展示标签
    /**
     * Installs the renderer, sizes the view and registers this object as the value-touch and
     * viewport listener, which together drive the popup.
     */
    public GoalAttainmentHelper(ColumnChartView columnChartView,boolean showLable) {
        mChartView = columnChartView;
        isShowLable=showLable;
        final Context context = columnChartView.getContext();
        mLabelPopupWindow = new LabelPopupWindow(context);
        // 自定义绘制器，以便得到标签的高度
        mChartView.setChartRenderer(new ColumnChartRenderer(context,
                mChartView, mChartView) {
            /**
             * 在这里获取标签的高度。
             */
            @Override
            protected void drawLabelTextAndBackground(Canvas canvas,
                    char[] labelBuffer, int startChars, int numChars, int color) {
                // Forwards the drawing call but passes Color.WHITE in place of the color it was
                // given.
                super.drawLabelTextAndBackground(canvas, labelBuffer,
                        startChars, numChars, Color.WHITE);
                // Label height is the font ascent plus the margin on both sides plus the offset,
                // using fields inherited from the renderer. It is recomputed on every label draw
                // and stays 0 until a label has been drawn, so a popup shown earlier sits right at
                // the bar's point.
                mLabelHeight = (int) Math.abs(fontMetrics.ascent) + labelMargin * 2
                        + labelOffset;
            }
        });
        ViewGroup.LayoutParams params = mChartView.getLayoutParams();
        // The height is set to whatever IActivityCompat.getWidth returns for this context; the
        // layout params must already exist, since they are read and modified in place.
        params.height = IActivityCompat.getWidth(context);
        mChartView.setLayoutParams(params);
        // Zoom is off, so the horizontal zoom type only matters if zoom is enabled again later.
        mChartView.setZoomEnabled(false);
        mChartView.setZoomType(ZoomType.HORIZONTAL);
        mChartView.setValueSelectionEnabled(true);
        mChartView.setViewportCalculationEnabled(true);
        mChartView.setOnValueTouchListener(this);
        mChartView.setViewportChangeListener(this);
    }

    /**
     * Re-applies the chart's current selection through selectValue, which scrolls the viewport
     * back to it; it does nothing when no value is selected.
     */
    public void updateLabelLocation() {
        SelectedValue selectedValue = mChartView.getSelectedValue();
        if (null == selectedValue || !selectedValue.isSet()) return;
        selectValue(selectedValue.getFirstIndex());
    }

    public void selectValue(int position) {
        // Works on a copy of the current viewport so that top and bottom are kept and only left
        // and right change.
        Viewport viewport = new Viewport(mChartView.getCurrentViewport());
        // For position 2, right is 2.5, which is raised to 6, and left becomes 0, giving a window
        // from -0.5 to 6. For position 9, right is 9.5 and left is 3.5, giving 3.0 to 9.5. The
        // window is always 6.5 units wide, and a selected column beyond the sixth ends up at the
        // right edge.
        float right = position + 0.5f;
        right = right < VIEWPORT_RIGHT ? VIEWPORT_RIGHT : right;
        float left = right <= VIEWPORT_RIGHT ? 0 : right - VIEWPORT_RIGHT;
        viewport.right = right;
        viewport.left = left - 0.5f;
        mChartView.setCurrentViewport(viewport);
        // Subcolumn index 0 is used because every column built here holds a single value.
        mChartView.selectValue(new SelectedValue(position, 0,
                SelectedValueType.COLUMN));
    }

    /**
     * 以X轴的标签创建控件。
     */
    public ColumnChartView create(@NonNull List<String> categories) {
        return create(categories, null);
    }

    /**
     * 以X轴的标签创建控件。
     */
    public ColumnChartView create(@NonNull List<String> categories, String unit) {
        float value;
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        for (int i = 0; i < categories.size(); i++) {
            // Each category gets a bar with a random value from 0 up to, but not including, 50,
            // labelled through createColumn.
            value = (float) Math.random() * 50;
            columns.add(createColumn(value));
            axisValues.add(new AxisValue(i).setLabel(categories.get(i)));
        }
        return create(columns, axisValues, unit, null);
    }

    /**
     * 成交单价。
     */
    public ColumnChartView create(@NonNull DealUnitPrice dealUnitPrice) {
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        // Axis labels come from the string array, while exactly three columns are always added:
        // bottom, deal and top unit price. Column i is paired with label i.
        String[] array = IAppHelper.getStringArray(R.array.array_deal_unit_price);
        for(int i = 0, count = array.length; i < count; i++) {
            axisValues.add(new AxisValue(i).setLabel(array[i]));
        }
        columns.add(createColumn(dealUnitPrice.getBottomUnitPrice()));
        columns.add(createColumn(dealUnitPrice.getDealUnitPrice()));
        columns.add(createColumn(dealUnitPrice.getTopUnitPrice()));
        return create(columns, axisValues, IAppHelper.getString(R.string.label_amoun_yuan), null);
    }

    /**
     * 创建有目标的图表。
     * 全年目标。
     * 累计进度。
     * 本月目标。
     */
    public ColumnChartView create(@NonNull Target target) {
        mTarget = target;
        List<AxisValue> axisValues = new ArrayList<>();
        List<Column> columns = new ArrayList<>();
        String[] array = IAppHelper.getStringArray(R.array.array_target_attainment);
        for(int i = 0, count = array.length; i < count; i++) {
            axisValues.add(new AxisValue(i).setLabel(array[i]));
        }
        // All three recognised subtypes build the same three bars in the order year, cumulative,
        // month, which is the index mapping that updateLabelLocation uses. Ratios are scaled by
        // 100, so 0.85 becomes a bar of 85. Any other Target subtype adds no columns.
        if (target instanceof ClinchADealNum) {
            columns.add(createColumnPercent(mTarget.getFullYearTarget() * 100));
            columns.add(createColumnPercent(mTarget.getCumulativeGoal() * 100));
            columns.add(createColumnPercent(mTarget.getMonthTarget() * 100));
        } else if (target instanceof ClinchADealArea) {
            columns.add(createColumnPercent(mTarget.getFullYearTarget() * 100));
            columns.add(createColumnPercent(mTarget.getCumulativeGoal() * 100));
            columns.add(createColumnPercent(mTarget.getMonthTarget() * 100));
        } else if (target instanceof ClinchADealMoney) {
            columns.add(createColumnPercent(mTarget.getFullYearTarget() * 100));
            columns.add(createColumnPercent(mTarget.getCumulativeGoal() * 100));
            columns.add(createColumnPercent(mTarget.getMonthTarget() * 100));
        }
        return create(columns, axisValues, null, "###,##0.##%");
    }

    /**
     * 创建柱状试图。
     */
    public ColumnChartView create(@NonNull List<Column> columns, List<AxisValue> axisValues, String yUnit, String yFormat) {
        // Shared end point of the create overloads. The yUnit and yFormat parameters are not read
        // here.
        ColumnChartData columnChartData = new ColumnChartData(columns);
        columnChartData.setValueLabelBackgroundEnabled(false);
        columnChartData.setValueLabelsTextColor(COLUMN_COLOR);
        columnChartData.setStacked(false);
        // Each bar takes 30% of its slot width, and non-stacked mode lays any subcolumns side by
        // side.
        columnChartData.setFillRatio(0.3f);
        columnChartData.setValueLabelBackgroundAuto(false);
        // This later call overrides the false set above: value labels get a fixed white background
        // rather than one derived from the bar color.
        columnChartData.setValueLabelBackgroundEnabled(true);
        columnChartData.setValueLabelBackgroundColor(Color.WHITE);
        // Takes the largest value across every subcolumn of every column. For bars of 12, 40 and
        // 7, maxY is 40; with no columns the Optional is empty and maxY stays 0.
        Optional<Float> optional = Stream.of(columns).flatMap(column
                -> Stream.of(column.getValues())).map(SubcolumnValue::getValue).max(Float::compareTo);
        float maxY = 0;
        if (optional.isPresent()) {
            maxY = optional.get();
        }

        columnChartData.setAxisXBottom(new Axis(axisValues));
        mChartView.setColumnChartData(columnChartData);
        // The chart's viewport is set by ChartHelper from the tallest bar and a 1.2 factor.
        ChartHelper.setCurrentViewport(mChartView, maxY, 1.2f);
        return mChartView;
    }

    @Override
    public void onViewportChanged(Viewport newViewport) {
        // When the popup is hidden, the stored selection is left alone so that scrolling does not
        // reopen it.
        if (!mLabelPopupWindow.isShowing()) return;
        updateLabelLocation(mSelectedColumnIndex, mSelectedValue);
    }

    @Override
    public void onValueSelected(int columnIndex, int subcolumnIndex,
            SubcolumnValue value) {
        // Index and value are stored so that onViewportChanged can re-place the popup after the
        // chart scrolls.
        mSelectedColumnIndex = columnIndex;
        mSelectedValue = value.getValue();
        updateLabelLocation(mSelectedColumnIndex, mSelectedValue);
    }

    @Override
    public void onValueDeselected() {
        mLabelPopupWindow.dismiss();
    }

    /**
     * 清除选中数据。
     */
    public void clearSelectValue() {
        // Clears the selection object and hands it back to the chart, then always dismisses the
        // popup, even when nothing was selected.
        SelectedValue selectedValue = mChartView.getSelectedValue();
        if (null != selectedValue && selectedValue.isSet()) {
            selectedValue.clear();
            mChartView.selectValue(selectedValue);
        }
        onValueDeselected();
    }

    /**
     * 更新标签的位置。
     */
    private void updateLabelLocation(int columnIndex, float value) {
        if(!isShowLable)return;
        // Pixel point of the selected value, computed by ChartCompat; the popup is later raised
        // above it by the label height.
        Point position = ChartCompat.getSubcolumnValueLocation(
                mChartView, columnIndex, value);
        // The default popup text is the label of the column's first value. columnIndex must be a
        // valid index into the chart's current columns.
        SubcolumnValue subcolumnValue = mChartView.getChartData().getColumns()
                .get(columnIndex).getValues().get(0);
        mLabelPopupWindow.setContent(new String(
                subcolumnValue.getLabelAsChars()));
        if (mTarget != null) {
            int resId;
            // Column 0 uses the year prompt and column 1 the cumulative prompt; any other index
            // falls to the month prompt.
            if (columnIndex == 0) {
                resId = R.string.label_year_target_prompt;
            } else if (columnIndex == 1) {
                resId = R.string.label_all_target_prompt;
            } else {
                resId = R.string.label_month_target_prompt;
            }
            if (mTarget instanceof ClinchADealNum) {
                double goalNum = ((ClinchADealNum) mTarget).getYearGoalNum();
                double allGoalNum = ((ClinchADealNum) mTarget).getCumulativeGoalNum();
                double monthGoalNum = ((ClinchADealNum) mTarget).getMonthGoalNum();
                double completeYearGoalNum = ((ClinchADealNum) mTarget).getYearCompleteGoalNum();
                double completeAllGoal = ((ClinchADealNum) mTarget).getCompleteCumulativeGoalNum();
                float completeGoal = ((ClinchADealNum) mTarget).getNonthCompleteGoalNum();
                // The goal and completed counts are picked by column in the same year, cumulative,
                // month order, then formatted with formatSuit into the prompt.
                if (columnIndex != 0) {
                    goalNum = columnIndex == 1 ? allGoalNum : monthGoalNum;
                }
                double completeGoalNum;
                if (columnIndex != 0) {
                    completeGoalNum = columnIndex == 1 ? completeAllGoal : completeGoal;
                } else {
                    completeGoalNum = completeYearGoalNum;
                }
                mLabelPopupWindow.setContent(
                        IAppHelper.getString(resId,
                                FormatCompat.formatSuit(goalNum),
                                FormatCompat.formatSuit(completeGoalNum)));

            } else if (mTarget instanceof ClinchADealArea) {
                double areaGoal = ((ClinchADealArea) mTarget)
                        .getYearGoalArea();
                double allAreaGoal = ((ClinchADealArea) mTarget)
                        .getCumulativeGoalArea();
                double monthAreaGoal = ((ClinchADealArea) mTarget)
                        .getMonthGoalArea();
                double yearCompleteAreaGoal = ((ClinchADealArea) mTarget)
                        .getYearCompleteGoalArea();
                double completeCumulativeGoalArea = ((ClinchADealArea) mTarget)
                        .getCompleteCumulativeGoalArea();
                // Completed area starts as the month figure and is replaced only for columns 0 and
                // 1, so every other index shows the month value.
                double completeGoalArea = ((ClinchADealArea) mTarget)
                        .getNonthCompleteGoalArea();
                if (columnIndex != 0) {
                    areaGoal = columnIndex == 1 ? allAreaGoal : monthAreaGoal;
                }
                if (columnIndex == 0) {
                    completeGoalArea = yearCompleteAreaGoal;
                } else if (columnIndex == 1) {
                    completeGoalArea =completeCumulativeGoalArea;
                }
                mLabelPopupWindow
                        .setContent(
                                IAppHelper.getString(resId,
                                        FormatCompat.formatAcreage(areaGoal),
                                        FormatCompat.formatAcreage(completeGoalArea)));
            } else if (mTarget instanceof ClinchADealMoney) {
                double moneyGoal = ((ClinchADealMoney) mTarget)
                        .getYearGoalMoney();
                double allMoneyGoal = ((ClinchADealMoney) mTarget)
                        .getCumulativeGoalMuoney();
                double monthMoneyGoal = ((ClinchADealMoney) mTarget)
                        .getMonthGoalMoney();
                double yearCompleteMoneyGoal = ((ClinchADealMoney) mTarget)
                        .getYearCompleteGoalMoney();
                double completeCumulativeGoalMoney = ((ClinchADealMoney) mTarget)
                        .getCompleteCumulativeGoalMoney();
                double completeMoneyGoal = ((ClinchADealMoney) mTarget)
                        .getNonthCompleteGoalMoney();
                // Same selection as for area, with both amounts formatted with
                // formatTotalPriceYuan.
                if (columnIndex != 0) {
                    moneyGoal = columnIndex == 1 ? allMoneyGoal : monthMoneyGoal;
                }
                if (columnIndex == 0) {
                    completeMoneyGoal = yearCompleteMoneyGoal;
                } else if (columnIndex == 1) {
                    completeMoneyGoal =completeCumulativeGoalMoney;
                }
                mLabelPopupWindow.setContent(
                                IAppHelper.getString(resId,
                                        FormatCompat.formatTotalPriceYuan(moneyGoal),FormatCompat.formatTotalPriceYuan( completeMoneyGoal)));

            }
        }
        // Shifting y up by mLabelHeight places the popup above the bar's own value label.
        mLabelPopupWindow.show(mChartView, position.x, position.y
                - mLabelHeight);
    }

    /**
     * 创建柱状图中的单个柱。
     */
    private Column createColumn(float value) {
        // Builds a one-value column whose label is the value formatted by
        // FormatCompat.formatFloat, with labels turned on.
        return new Column(
                Collections.singletonList(
                        ChartHelper.getSubcolumnValue(
                                value,
                                COLUMN_COLOR,
                                FormatCompat.formatFloat(value))
                )).setHasLabels(true);
    }

    /**
     * Builds a one-value column through ChartHelper, used for target percentages.
     */
    private Column createColumnPercent(float value) {
        return ChartHelper.getColumn(
                Collections.singletonList(ChartHelper.getSubcolumnValue(value, COLUMN_COLOR, true)));
    }

    /**
     * Builds Y-axis ticks from 0 up to ChartHelper.getMax(maxY), 10 apart below 1000 and otherwise
     * one hundredth of the maximum. With a "%" format each value is divided by 100 before
     * formatting, and DecimalFormat multiplies it by 100 again. If the maximum is 50, ticks 0 to
     * 50 step 10 and tick 50 formats 0.5, so "###,##0.##%" gives "50%".
     */
    private Axis getAxisY(String yFormat, float maxY) {
        float max = ChartHelper.getMax(maxY);
        float step = max < 1000 ? 10 : max / 100;
        if (TextUtils.isEmpty(yFormat)) yFormat = "###,##0";
        Axis axis = new Axis();
        List<AxisValue> axisValues = new ArrayList<>();
        float value = 0;
        while (value <= max) {
            float usedValue = value;
            if (yFormat.contains("%")) {
                usedValue = value / 100f;
            }
            AxisValue axisValue = new AxisValue(value);
            axisValue.setLabel(new DecimalFormat(yFormat).format(usedValue));
            axisValues.add(axisValue);
            value += step;
        }
        axis.setHasLines(true);
        axis.setValues(axisValues);
        return axis;
    }
}
