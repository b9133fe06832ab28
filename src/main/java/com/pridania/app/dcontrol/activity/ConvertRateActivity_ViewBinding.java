/*
 * Connects ConvertRateActivity to its layout. The constructor finds the time button, the four
 * count TextViews and the HorizontalColumnChart under the given root, which is the decor view by
 * default, and stores them in the activity's fields. It also routes time-button clicks to
 * onViewClicked. unbind clears every field, detaches the click listener and makes any later unbind
 * throw.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.HorizontalColumnChart;

public class ConvertRateActivity_ViewBinding implements Unbinder {
    private ConvertRateActivity target;

    private View mTimeView;

    @UiThread
    public ConvertRateActivity_ViewBinding(ConvertRateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConvertRateActivity_ViewBinding(final ConvertRateActivity target, View source) {
        this.target = target;

        View view;
        // btn_time is both the mTvTime field and the click source. Its debounced listener calls
        // the no-argument onViewClicked, which opens the date dialog.
        view = Utils.findRequiredView(source, R.id.btn_time, "field 'mTvTime' and method 'onViewClicked'");
        target.mTvTime = Utils.castView(view, R.id.btn_time, "field 'mTvTime'", TextView.class);
        mTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // Each lookup fails if the id is missing under source or the view has the wrong type.
        target.mTvToVisitCount = Utils.findRequiredViewAsType(source, R.id.tv_to_visit_count, "field 'mTvToVisitCount'", TextView.class);
        target.mTvIdentifyCount = Utils.findRequiredViewAsType(source, R.id.tv_identify_count, "field 'mTvIdentifyCount'", TextView.class);
        target.mTvSubscribeCount = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_count, "field 'mTvSubscribeCount'", TextView.class);
        target.mTvSignedCount = Utils.findRequiredViewAsType(source, R.id.tv_signed_count, "field 'mTvSignedCount'", TextView.class);
        target.mColumnChart = Utils.findRequiredViewAsType(source, R.id.layout_column_chart, "field 'mColumnChart'", HorizontalColumnChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and nulled first, so a second unbind throws instead of clearing fields
        // again.
        ConvertRateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTime = null;
        target.mTvToVisitCount = null;
        target.mTvIdentifyCount = null;
        target.mTvSubscribeCount = null;
        target.mTvSignedCount = null;
        target.mColumnChart = null;

        // The listener is detached before the view reference is dropped, so the button no longer
        // calls into the activity.
        mTimeView.setOnClickListener(null);
        mTimeView = null;
    }
}
