/*
 * Extends the SearchExpandableViewHolder binding with the role text view. The parent constructor
 * binds the inherited views first, then this class adds mTvRole.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ChannelGroupViewHolder_ViewBinding extends SearchExpandableViewHolder_ViewBinding {
  private ChannelGroupViewHolder target;

  @UiThread
  public ChannelGroupViewHolder_ViewBinding(ChannelGroupViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.mTvRole = Utils.findRequiredViewAsType(source, R.id.tv_role, "field 'mTvRole'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelGroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This class's own target and field are cleared first. The call to the parent's unbind then
    // still finds its own target set and clears the inherited fields.
    this.target = null;

    target.mTvRole = null;

    super.unbind();
  }
}
