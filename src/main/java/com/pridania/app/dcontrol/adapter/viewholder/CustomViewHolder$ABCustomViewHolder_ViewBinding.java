/*
 * Binds the three operation buttons of an ABCustomViewHolder and releases them again. The parent
 * binding sets the fields shared by every CustomViewHolder first, and clears them last.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CustomViewHolder$ABCustomViewHolder_ViewBinding extends CustomViewHolder_ViewBinding {
    private CustomViewHolder.ABCustomViewHolder target;

    @UiThread
    public CustomViewHolder$ABCustomViewHolder_ViewBinding(CustomViewHolder.ABCustomViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the row has no view with that id or the view is not a FrameLayout,
        // so the operation layout must already be inflated when this runs.
        target.flAddVisitRecord = Utils.findRequiredViewAsType(source, R.id.fl_add_visit_record, "field 'flAddVisitRecord'", FrameLayout.class);
        target.flConvertCustomType = Utils.findRequiredViewAsType(source, R.id.fl_convert_custom_type, "field 'flConvertCustomType'", FrameLayout.class);
        target.flCallPhone = Utils.findRequiredViewAsType(source, R.id.fl_call_phone, "field 'flCallPhone'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CustomViewHolder.ABCustomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second unbind throws instead of running
        // again.
        this.target = null;

        target.flAddVisitRecord = null;
        target.flConvertCustomType = null;
        target.flCallPhone = null;

        super.unbind();
    }
}
