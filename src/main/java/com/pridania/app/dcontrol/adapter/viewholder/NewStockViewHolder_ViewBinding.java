/*
 * Binds the indicator image and name text shared by every stock row and clears them on unbind.
 * Each row type's binding calls this constructor first and this unbind last.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewStockViewHolder_ViewBinding implements Unbinder {
  private NewStockViewHolder target;

  @UiThread
  public NewStockViewHolder_ViewBinding(NewStockViewHolder target, View source) {
    // Kept only so unbind can reach the holder, and reset to null on the first unbind.
    this.target = target;

    target.mIvIndicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'mIvIndicate'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStockViewHolder target = this.target;
    // A second unbind throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIndicate = null;
    target.mTvName = null;
  }
}
