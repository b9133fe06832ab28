/*
 * Finds the three text views of a BlackPointEventViewHolder in its item view and assigns them to
 * the holder's fields; unbind clears them. All three ids are required, so a layout missing any of
 * them fails as soon as the holder binds.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BlackPointEventViewHolder_ViewBinding implements Unbinder {
    private BlackPointEventViewHolder target;

    @UiThread
    public BlackPointEventViewHolder_ViewBinding(BlackPointEventViewHolder target, View source) {
        this.target = target;

        target.mTvEstate = Utils.findRequiredViewAsType(source, R.id.tv_estate, "field 'mTvEstate'", TextView.class);
        target.mTvExceptionExplain = Utils.findRequiredViewAsType(source, R.id.tv_exception_explain, "field 'mTvExceptionExplain'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlackPointEventViewHolder target = this.target;
        // Clearing target here marks the bindings as gone, so calling unbind twice throws instead
        // of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvEstate = null;
        target.mTvExceptionExplain = null;
        target.mTvTime = null;
    }
}
