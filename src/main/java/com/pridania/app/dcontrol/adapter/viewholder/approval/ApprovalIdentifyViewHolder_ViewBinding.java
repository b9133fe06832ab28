/*
 * Binds the five view fields of ApprovalIdentifyViewHolder on top of the base class binding. The
 * constructor lets the parent binding resolve the inherited fields before this class looks up its
 * own views in source. unbind clears this class's fields first and then passes control to the
 * parent unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder.approval;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ApprovalIdentifyViewHolder_ViewBinding extends BaseHouseOrderDetailViewHolder_ViewBinding {
    private ApprovalIdentifyViewHolder target;

    @UiThread
    public ApprovalIdentifyViewHolder_ViewBinding(ApprovalIdentifyViewHolder target, View source) {
        // The parent constructor must run first so that the inherited fields are bound before this
        // class fills its own.
        super(target, source);
        this.target = target;

        target.mTvHouseType = Utils.findRequiredViewAsType(source, R.id.tv_house_type, "field 'mTvHouseType'", TextView.class);
        target.mTvHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_house_number, "field 'mTvHouseNumber'", TextView.class);
        target.mTvSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_time, "field 'mTvSubscribeTime'", TextView.class);
        target.mTvIdentifyNo = Utils.findRequiredViewAsType(source, R.id.tv_identify_no, "field 'mTvIdentifyNo'", TextView.class);
        target.mLayoutAmount = Utils.findRequiredViewAsType(source, R.id.layout_amount, "field 'mLayoutAmount'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        ApprovalIdentifyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw at the check above instead of clearing
        // the fields twice.
        this.target = null;

        target.mTvHouseType = null;
        target.mTvHouseNumber = null;
        target.mTvSubscribeTime = null;
        target.mTvIdentifyNo = null;
        target.mLayoutAmount = null;

        // The parent unbind clears the inherited fields and its own reference, which completes the
        // teardown.
        super.unbind();
    }
}
