/*
 * Connects the expandable row holder's view fields to child views of a source view when it is
 * constructed. unbind later sets those fields to null, so the holder no longer refers to the
 * views. Each lookup is by id and uses the field name in its failure message. The binding can be
 * cleared only once.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class PurchaseUseAdapter$ExpandableViewHolder_ViewBinding implements Unbinder {
  private PurchaseUseAdapter.ExpandableViewHolder target;

  @UiThread
  public PurchaseUseAdapter$ExpandableViewHolder_ViewBinding(PurchaseUseAdapter.ExpandableViewHolder target,
      View source) {
    this.target = target;

    target.mIvDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'mIvDropdown'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mRvSubitem = Utils.findRequiredViewAsType(source, R.id.rv_subitem, "field 'mRvSubitem'", RecyclerView.class);
    // The divider is looked up as a plain View, so no type check is applied to it.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseUseAdapter.ExpandableViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDropdown = null;
    target.mTvTitle = null;
    target.mRvSubitem = null;
    target.mDivider = null;
  }
}
