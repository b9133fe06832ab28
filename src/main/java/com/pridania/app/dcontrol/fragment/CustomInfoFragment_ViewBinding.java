/*
 * Connects CustomInfoFragment's annotated view fields to views in its inflated layout and
 * disconnects them again. The constructor looks up each id under source and casts the view to the
 * field's type, and unbind nulls the same fields. The fragment's code can therefore use those
 * fields only between these two calls.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CustomInfoFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private CustomInfoFragment target;

    @UiThread
    public CustomInfoFragment_ViewBinding(CustomInfoFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing from source or the
        // view has the wrong class; the quoted field name goes into that error message.
        target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
        target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
        target.mLayoutCustomPhone = Utils.findRequiredViewAsType(source, R.id.layout_custom_phone, "field 'mLayoutCustomPhone'", LinearLayout.class);
        target.mTvFirstVisitTime = Utils.findRequiredViewAsType(source, R.id.tv_first_visit_time, "field 'mTvFirstVisitTime'", TextView.class);
        target.mTvCustomEffectiveness = Utils.findRequiredViewAsType(source, R.id.tv_custom_effectiveness, "field 'mTvCustomEffectiveness'", TextView.class);
        target.mTvCustomIntent = Utils.findRequiredViewAsType(source, R.id.tv_custom_intent, "field 'mTvCustomIntent'", TextView.class);
        target.mTvWorkArea = Utils.findRequiredViewAsType(source, R.id.tv_work_area, "field 'mTvWorkArea'", TextView.class);
        target.mTvDemandHousehold = Utils.findRequiredViewAsType(source, R.id.tv_demand_household, "field 'mTvDemandHousehold'", TextView.class);
        target.mTvDemandArea = Utils.findRequiredViewAsType(source, R.id.tv_demand_area, "field 'mTvDemandArea'", TextView.class);
        target.mTvPurchaseUse = Utils.findRequiredViewAsType(source, R.id.tv_purchase_use, "field 'mTvPurchaseUse'", TextView.class);
        target.mTvUnivalentReaction = Utils.findRequiredViewAsType(source, R.id.tv_univalent_reaction, "field 'mTvUnivalentReaction'", TextView.class);
        target.mTvGetChannel = Utils.findRequiredViewAsType(source, R.id.tv_get_channel, "field 'mTvGetChannel'", TextView.class);
        target.mTvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'mTvRemarks'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomInfoFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be released when the fragment's view is
        // destroyed while the fragment object itself lives on.
        target.mTvGender = null;
        target.mTvAge = null;
        target.mLayoutCustomPhone = null;
        target.mTvFirstVisitTime = null;
        target.mTvCustomEffectiveness = null;
        target.mTvCustomIntent = null;
        target.mTvWorkArea = null;
        target.mTvDemandHousehold = null;
        target.mTvDemandArea = null;
        target.mTvPurchaseUse = null;
        target.mTvUnivalentReaction = null;
        target.mTvGetChannel = null;
        target.mTvRemarks = null;
    }
}
