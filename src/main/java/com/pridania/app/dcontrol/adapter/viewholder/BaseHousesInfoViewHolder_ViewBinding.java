/*
 * Puts the three text views of a BaseHousesInfoViewHolder into its fields from the item view when
 * constructed, and sets them back to null in unbind. The name and identify-count views must exist;
 * the house-type label may be missing.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class BaseHousesInfoViewHolder_ViewBinding implements Unbinder {
    private BaseHousesInfoViewHolder target;

    @UiThread
    public BaseHousesInfoViewHolder_ViewBinding(BaseHousesInfoViewHolder target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing or the view is not a TextView, and names
        // the field in the message.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // This lookup is optional, so mTvHouseTypeName stays null when the layout has no label
        // view, and code that reads it must allow for that.
        target.mTvHouseTypeName = Utils.findOptionalViewAsType(source, R.id.label, "field 'mTvHouseTypeName'", TextView.class);
        target.mTvIdentifyCount = Utils.findRequiredViewAsType(source, R.id.tv_identify_count, "field 'mTvIdentifyCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseHousesInfoViewHolder target = this.target;
        // target also marks whether the bindings are live, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvHouseTypeName = null;
        target.mTvIdentifyCount = null;
    }
}
