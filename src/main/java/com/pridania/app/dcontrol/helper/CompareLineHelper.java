/*
 * Serves as the line chart's renderer and value-select listener, adding a vertical compare line
 * that spans all lines. notifyDataSetChanged groups every point of every line by its x value.
 * Selecting a point animates the compare line view to that x, at full chart height, and shows one
 * LabelPopupWindow per line that has a point there. Each popup is tinted with its line's colour on
 * a background chosen per line index. Deselection, and a chart with no lines, collapse the line to
 * height 0 and hide the popups.
 */
package com.pridania.app.dcontrol.helper;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.annimon.stream.Stream;
import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.util.Utils;
import com.pridania.app.dcontrol.widget.LabelPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.renderer.LineChartRenderer;
import lecho.lib.hellocharts.view.LineChartView;

import net.izhuo.app.library.util.IViewDrawable;

public class CompareLineHelper extends LineChartRenderer implements LineChartOnValueSelectListener {

    private final static long DURTION = 200;

    private Context mContext;
    private LineChartView mChartView;
    private AnimatorSet mAnimatorSet;
    private View mCompareLine;
    /**
     * Maps an exact x value to every point at that x across all lines. It is rebuilt whenever the
     * chart data changes.
     */
    private Map<Float, List<IPointValue>> mPointValues = new HashMap<>();
    /**
     * Keyed by line index. A popup is created lazily the first time that line has a point to
     * label, then reused.
     */
    private SparseArray<LabelPopupWindow> mLabelPopupWindows = new SparseArray<>();
    /**
     * Maps line index to a background drawable resource. Keys follow the order setLabelBackgrounds
     * received the ids.
     */
    private SparseIntArray mLabelPopupBackgrounds = new SparseIntArray();

    public CompareLineHelper(Context context, @NonNull View compareLine, @NonNull LineChartView chartView) {
        super(context, chartView, chartView);
        mContext = context;
        mCompareLine = compareLine;
        mChartView = chartView;
        mChartView.setChartRenderer(this);
        mChartView.setOnValueTouchListener(this);
        // Starts with the compare line collapsed and no popups.
        dismiss();
    }

    @Override
    public void onChartDataChanged() {
        super.onChartDataChanged();
        // Keeps the x index in step with the new data after the base renderer has processed it.
        notifyDataSetChanged();
    }

    @Override
    public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
        onValueSelected(lineIndex, value);
    }

    @Override
    public void onValueDeselected() {
        dismiss();
    }

    /**
     * 平移对位线
     */
    @Nullable
    public List<IPointValue> translation(@NonNull PointValue pointValue, int translationX) {
        // Cancels any running slide so the new animation starts from where the line currently is.
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        // Builds the index lazily if it has not been filled yet.
        if (mPointValues.isEmpty()) {
            notifyDataSetChanged();
        }
        List<IPointValue> pointValues = mPointValues.get(pointValue.getX());

        // Returns null, leaving the line unmoved, when no line has a point at exactly this x.
        if (pointValues == null || pointValues.isEmpty()) {
            return null;
        }

        ViewGroup.LayoutParams layoutParams = mCompareLine.getLayoutParams();
        layoutParams.height = mChartView.getHeight();
        mCompareLine.setLayoutParams(layoutParams);

        mAnimatorSet = new AnimatorSet();
        // The target is shifted by half the view width so the line is centred on the point. For a
        // width of 4 and an x of 100, translationX ends at 98.
        mAnimatorSet.play(ObjectAnimator.ofFloat(mCompareLine, "translationX", mCompareLine.getX(),
                translationX - (mCompareLine.getWidth() >> 1)));
        mAnimatorSet.start();
        return pointValues;
    }

    public void setLabelBackgrounds(@DrawableRes @NonNull Integer... resIds) {
        Stream.of(resIds).forEach(resId -> mLabelPopupBackgrounds.put(mLabelPopupBackgrounds.size(), resId));
    }

    public void dismiss() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        ViewGroup.LayoutParams layoutParams = mCompareLine.getLayoutParams();
        layoutParams.height = 0;
        mCompareLine.setLayoutParams(layoutParams);
        // Iterates by position and reads through keyAt, because keys are line indices and need not
        // be contiguous.
        for (int i = 0; i < mLabelPopupWindows.size(); i++) {
            LabelPopupWindow popupWindow = mLabelPopupWindows.get(mLabelPopupWindows.keyAt(i));
            if (popupWindow == null || !popupWindow.isShowing()) {
                continue;
            }
            popupWindow.dismiss();
        }
    }

    public void onValueSelected(int lineIndex, PointValue pointValue) {
        Point pointValueLocation = ChartHelper.getPointValueLocation(mChartView, lineIndex, pointValue);
        // Only the x of the selected point is used to move the line and to pick the points to
        // label.
        List<IPointValue> pointValues = translation(pointValue, pointValueLocation.x);
        if (pointValues == null) {
            return;
        }

        Stream.of(pointValues).forEach(it -> {
            Point location = ChartHelper.getPointValueLocation(mChartView, it.lineIndex, it.value);
            LabelPopupWindow labelPopupWindow = mLabelPopupWindows.get(it.lineIndex);
            if (labelPopupWindow == null) {
                mLabelPopupWindows.put(it.lineIndex, labelPopupWindow = new LabelPopupWindow(mContext));
                // get returns 0 when no background was registered for this line index, which
                // selects the default yellow background.
                @DrawableRes int resId = mLabelPopupBackgrounds.get(it.lineIndex);
                Drawable drawable = IViewDrawable.getDrawable(mContext,
                        resId == 0 ? R.drawable.ic_label_popupwindow_yellow_bg : resId);
                // The tint uses the line's colour and is applied only when the popup is first
                // created for that line index.
                labelPopupWindow.setBackground(Utils.tintDrawable(drawable,
                        mChartView.getLineChartData().getLines().get(it.lineIndex).getColor()));
            }
            char[] chars = it.value.getLabelAsChars();
            // A point without a label gives the popup null content.
            labelPopupWindow.setContent(chars == null ? null : new String(chars));
            labelPopupWindow.show(mChartView, location.x, location.y);
        });
    }

    public void notifyDataSetChanged() {
        if (mAnimatorSet != null) {
            mAnimatorSet.cancel();
        }
        mPointValues.clear();
        List<Line> lines = mChartView.getLineChartData().getLines();
        // With no lines there is nothing to compare, so the line and popups are hidden.
        if (lines == null || lines.isEmpty()) {
            dismiss();
            return;
        }

        Stream.of(lines).filter(Line::hasPoints).forEach(line -> {
            // The index is taken from the unfiltered list so it matches the positions used by
            // getLines, which the popups rely on.
            int lineIndex = lines.indexOf(line);
            Stream.of(line.getValues()).forEach(pointValue -> {
                // Float keys group points only when their x values are exactly equal.
                float key = pointValue.getX();
                List<IPointValue> values = mPointValues.get(key);
                values = values == null ? new ArrayList<>() : values;
                values.add(new IPointValue(pointValue, lineIndex));
                mPointValues.put(key, values);
            });
        });
    }

    /**
     * Pairs a point with the index of the line it came from. Instances compare by the point's y
     * value.
     */
    private class IPointValue implements Comparable<IPointValue> {

        private final PointValue value;
        private final int lineIndex;

        public IPointValue(PointValue pointValue, int lineIndex) {
            value = pointValue;
            this.lineIndex = lineIndex;
        }

        @Override
        public int compareTo(@NonNull IPointValue o) {
            return Float.compare(value.getY(), o.value.getY());
        }
    }
}
