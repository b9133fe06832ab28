/*
 * Binds the five views a NewVisitFragment needs from its inflated layout into the fragment's
 * fields, and clears them again on unbind. The constructor must run after the layout is inflated.
 * unbind may be called only once, because it drops the target it holds.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.DefinedColumnChartView;
import com.pridania.app.dcontrol.widget.LoadPromptView;

import lecho.lib.hellocharts.view.ColumnChartView;

public class NewVisitFragment_ViewBinding implements Unbinder {
    private NewVisitFragment target;

    @UiThread
    public NewVisitFragment_ViewBinding(NewVisitFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the ID is missing from the layout or
        // the view has another type, so layout and field types must stay in step.
        target.mCcvNewRepeatVisit = Utils.findRequiredViewAsType(source, R.id.ccv_new_repeat_visit, "field 'mCcvNewRepeatVisit'", ColumnChartView.class);
        target.mTvToVisitsDate = Utils.findRequiredViewAsType(source, R.id.tv_to_visits_date, "field 'mTvToVisitsDate'", TextView.class);
        target.mRvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'mRvLegend'", RecyclerView.class);
        target.mDcvChannelVisit = Utils.findRequiredViewAsType(source, R.id.dcv_channel, "field 'mDcvChannelVisit'", DefinedColumnChartView.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVisitFragment target = this.target;
        // A second unbind throws here, because the first one set the stored target to null before
        // clearing the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCcvNewRepeatVisit = null;
        target.mTvToVisitsDate = null;
        target.mRvLegend = null;
        target.mDcvChannelVisit = null;
        target.mLoadPromptView = null;
    }
}
