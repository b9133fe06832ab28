/*
 * Connects ColumnChartActivity to its layout. The constructor finds the view with id column_chart
 * under the given root, which is the window's decor view by default, and stores it as a
 * ColumnChartView in mColumnChart. unbind clears that field. A second unbind throws
 * IllegalStateException, because the first call nulls target.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.ColumnChartView;

public class ColumnChartActivity_ViewBinding implements Unbinder {
    private ColumnChartActivity target;

    @UiThread
    public ColumnChartActivity_ViewBinding(ColumnChartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ColumnChartActivity_ViewBinding(ColumnChartActivity target, View source) {
        this.target = target;

        target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.column_chart, "field 'mColumnChart'", ColumnChartView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ColumnChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mColumnChart = null;
    }
}
