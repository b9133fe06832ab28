/*
 * Binds three views of a SystemNotifyViewHolder and clears them on unbind. The label container is
 * optional, so a layout without container_label still binds and leaves mContainerLabel null, while
 * the time text and the large divider must be present.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyViewHolder_ViewBinding implements Unbinder {
  private SystemNotifyViewHolder target;

  @UiThread
  public SystemNotifyViewHolder_ViewBinding(SystemNotifyViewHolder target, View source) {
    this.target = target;

    // An optional lookup returns null instead of throwing when the id is absent, so holder code
    // must null-check mContainerLabel.
    target.mContainerLabel = Utils.findOptionalViewAsType(source, R.id.container_label, "field 'mContainerLabel'", LinearLayout.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // Bound as a plain View with no type check.
    target.mDividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'mDividerLarge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyViewHolder target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainerLabel = null;
    target.mTvTime = null;
    target.mDividerLarge = null;
  }
}
