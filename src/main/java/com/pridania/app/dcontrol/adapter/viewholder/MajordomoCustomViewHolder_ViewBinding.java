/*
 * Binds the role TextView for MajordomoCustomViewHolder on top of the bindings made by its parent
 * binding class. unbind clears them in reverse order.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class MajordomoCustomViewHolder_ViewBinding extends SearchExpandableViewHolder_ViewBinding {
  private MajordomoCustomViewHolder target;

  @UiThread
  public MajordomoCustomViewHolder_ViewBinding(MajordomoCustomViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no tv_role view or if that view is not a TextView.
    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
  }

  @Override
  public void unbind() {
    MajordomoCustomViewHolder target = this.target;
    // A second unbind fails here, because the reference was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRole = null;

    // Called last, so the parent's fields are released only after this class's own field.
    super.unbind();
  }
}
