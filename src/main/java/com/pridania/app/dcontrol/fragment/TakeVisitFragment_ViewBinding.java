/*
 * Points TakeVisitFragment's three view fields at their views by id when constructed, and clears
 * them again on unbind.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.DefinedColumnChartView;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class TakeVisitFragment_ViewBinding implements Unbinder {
    private TakeVisitFragment target;

    @UiThread
    public TakeVisitFragment_ViewBinding(TakeVisitFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type fails here, naming the
        // field in the message.
        target.mTvToVisitsDate = Utils.findRequiredViewAsType(source, R.id.tv_to_visits_date, "field 'mTvToVisitsDate'", TextView.class);
        target.mDcvChannelVisit = Utils.findRequiredViewAsType(source, R.id.dcv_channel_visit, "field 'mDcvChannelVisit'", DefinedColumnChartView.class);
        target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeVisitFragment target = this.target;
        // Unbinding twice is an error; the target reference is dropped first so any later call
        // hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToVisitsDate = null;
        target.mDcvChannelVisit = null;
        target.mLoadPromptView = null;
    }
}
