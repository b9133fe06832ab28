/*
 * Binds the single convert-to-private button of a SharePoolCustomViewHolder after the parent has
 * bound the shared row fields. unbind nulls it before the parent releases its own fields.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CustomViewHolder$SharePoolCustomViewHolder_ViewBinding extends CustomViewHolder_ViewBinding {
    private CustomViewHolder.SharePoolCustomViewHolder target;

    @UiThread
    public CustomViewHolder$SharePoolCustomViewHolder_ViewBinding(CustomViewHolder.SharePoolCustomViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // Throws if the share-pool operation layout did not supply this FrameLayout.
        target.flConvertPrivate = Utils.findRequiredViewAsType(source, R.id.fl_convert_private, "field 'flConvertPrivate'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CustomViewHolder.SharePoolCustomViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flConvertPrivate = null;

        super.unbind();
    }
}
