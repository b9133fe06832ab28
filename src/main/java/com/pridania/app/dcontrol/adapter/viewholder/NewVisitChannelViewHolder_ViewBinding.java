/*
 * Attaches the channel row's name and three count text views to the holder by id. On unbind it
 * marks the binding cleared and then nulls them.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewVisitChannelViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on the first unbind, so a later call sees null and throws.
   */
  private NewVisitChannelViewHolder target;

  @UiThread
  public NewVisitChannelViewHolder_ViewBinding(NewVisitChannelViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view is not a
    // TextView.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvC = Utils.findRequiredViewAsType(source, R.id.tv_c, "field 'mTvC'", TextView.class);
    target.mTvD = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'mTvD'", TextView.class);
    target.mTvUndefined = Utils.findRequiredViewAsType(source, R.id.tv_undefined, "field 'mTvUndefined'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be nulled while the old holder stays reachable for
    // clearing its views.
    NewVisitChannelViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvC = null;
    target.mTvD = null;
    target.mTvUndefined = null;
  }
}
