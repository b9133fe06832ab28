/*
 * Fills the four view fields of a WorkViewHolder from the source view by id and clears them on
 * unbind. A second unbind throws IllegalStateException.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class WorkAdapter$WorkViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.WorkViewHolder target;

  @UiThread
  public WorkAdapter$WorkViewHolder_ViewBinding(WorkAdapter.WorkViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The field and id names differ: tvName takes the view with id tv_text. Renaming either one
    // means updating this mapping too.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvName'", TextView.class);
    // content is bound as a plain View, so only its presence is checked, not its class.
    target.content = Utils.findRequiredView(source, R.id.fl_content, "field 'content'");
    target.mTvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'mTvBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.WorkViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.content = null;
    target.mTvBadge = null;
  }
}
