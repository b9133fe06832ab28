/*
 * Binds the three views of a region list row to the fields of RegionAdapter.RegionViewHolder,
 * finding each one by id inside the row view. unbind clears them again. The constructor fills the
 * holder's fields at once. unbind can run only once, because it nulls the stored target and a
 * second call throws.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class RegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private RegionAdapter.RegionViewHolder target;

  @UiThread
  public RegionAdapter$RegionViewHolder_ViewBinding(RegionAdapter.RegionViewHolder target,
      View source) {
    this.target = target;

    // Butterknife throws if an id is absent or the view has the wrong type; the quoted field name
    // only appears in that error message.
    target.ibName = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'ibName'", ItemButton.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvIndex'", TextView.class);
    target.dividerBottom = Utils.findRequiredView(source, R.id.divider_bottom, "field 'dividerBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionAdapter.RegionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibName = null;
    target.tvIndex = null;
    target.dividerBottom = null;
  }
}
