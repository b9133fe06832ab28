/*
 * Binds SignedTrendFragment's chart, comparison line and legend list to views found by id in its
 * layout, and clears them on unbind. Unbind may be called only once per binding.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

import lecho.lib.hellocharts.view.LineChartView;

public class SignedTrendFragment_ViewBinding implements Unbinder {
    private SignedTrendFragment target;

    @UiThread
    public SignedTrendFragment_ViewBinding(SignedTrendFragment target, View source) {
        this.target = target;

        target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart, "field 'mLineChartView'", LineChartView.class);
        // The comparison line is bound as a plain View with no type check, unlike the other two,
        // but it is still required.
        target.mCompareLine = Utils.findRequiredView(source, R.id.compare_line, "field 'mCompareLine'");
        target.mRvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'mRvLegend'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignedTrendFragment target = this.target;
        // The target is cleared on the first unbind, so a repeated call ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these references lets the views be released while the fragment lives on.
        target.mLineChartView = null;
        target.mCompareLine = null;
        target.mRvLegend = null;
    }
}
