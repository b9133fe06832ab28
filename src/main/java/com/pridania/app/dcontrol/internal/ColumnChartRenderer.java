package com.pridania.app.dcontrol.internal;

import android.content.Context;
import android.graphics.Canvas;

import lecho.lib.hellocharts.provider.ColumnChartDataProvider;
import lecho.lib.hellocharts.view.Chart;

/**
 * Column renderer whose value labels take the background colour passed to
 * drawLabelTextAndBackground whenever label backgrounds are on, not only when they are automatic.
 */
public class ColumnChartRenderer extends lecho.lib.hellocharts.renderer.ColumnChartRenderer {

    public ColumnChartRenderer(Context context, Chart chart, ColumnChartDataProvider dataProvider) {
        super(context, chart, dataProvider);
    }

    @Override
    protected void drawLabelTextAndBackground(Canvas canvas, char[] labelBuffer, int startIndex,
                                              int numChars, int backgroundColor) {
        if (isValueLabelBackgroundEnabled) {
            labelBackgroundPaint.setColor(backgroundColor);
        }
        super.drawLabelTextAndBackground(canvas, labelBuffer, startIndex, numChars, backgroundColor);
    }
}
