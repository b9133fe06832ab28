/*
 * Binds the single shared ItemButton of StockViewHolder and later releases it. The houses and
 * parking bindings extend this class and call into it on both bind and unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.ItemButton;

public class StockViewHolder_ViewBinding implements Unbinder {
  /**
   * Private to this class, so subclasses keep their own typed copy.
   */
  private StockViewHolder target;

  @UiThread
  public StockViewHolder_ViewBinding(StockViewHolder target, View source) {
    this.target = target;

    target.mIbName = Utils.findRequiredViewAsType(source, R.id.ib_name, "field 'mIbName'", ItemButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockViewHolder target = this.target;
    // Throws on a second unbind, including one reached through a subclass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbName = null;
  }
}
