/*
 * Fills the four widget fields of a SystemNotifyListViewHolder with views found by id under the
 * source view, and clears them on unbind. After construction the holder's fields are usable;
 * unbind may run only once, and it leaves those fields null.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SystemNotifyListAdapter$SystemNotifyListViewHolder_ViewBinding implements Unbinder {
  private SystemNotifyListAdapter.SystemNotifyListViewHolder target;

  @UiThread
  public SystemNotifyListAdapter$SystemNotifyListViewHolder_ViewBinding(SystemNotifyListAdapter.SystemNotifyListViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name appears in its error message.
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", AppCompatImageView.class);
    target.mTvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'mTvBadge'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemNotifyListAdapter.SystemNotifyListViewHolder target = this.target;
    // A second unbind throws instead of passing silently. Nulling target first is what marks this
    // binding as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvBadge = null;
    target.mTvName = null;
    target.mTvTime = null;
  }
}
