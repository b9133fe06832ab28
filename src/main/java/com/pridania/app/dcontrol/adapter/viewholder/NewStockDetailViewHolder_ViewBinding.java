/*
 * Links the eight view fields of NewStockDetailViewHolder to views found by id in the row's root
 * view, and later clears them. The constructor must run on the UI thread with a source that has
 * every id and matching view classes, or a lookup throws. unbind nulls the fields and may succeed
 * only once, because it clears its own target reference first.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewStockDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * This reference is non-null only between construction and unbind, which is how a repeated
   * unbind is detected.
   */
  private NewStockDetailViewHolder target;

  @UiThread
  public NewStockDetailViewHolder_ViewBinding(NewStockDetailViewHolder target, View source) {
    this.target = target;

    target.mIvIndicate = Utils.findRequiredViewAsType(source, R.id.iv_indicate, "field 'mIvIndicate'", AppCompatImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSuit = Utils.findRequiredViewAsType(source, R.id.tv_suit, "field 'mTvSuit'", TextView.class);
    target.mTvTableUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_unit_price, "field 'mTvTableUnitPrice'", TextView.class);
    target.mTvBottomPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_price, "field 'mTvBottomPrice'", TextView.class);
    target.mTvAcreage = Utils.findRequiredViewAsType(source, R.id.tv_acreage, "field 'mTvAcreage'", TextView.class);
    target.mTvTableTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_table_total_price, "field 'mTvTableTotalPrice'", TextView.class);
    target.mTvBottomTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_total_price, "field 'mTvBottomTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStockDetailViewHolder target = this.target;
    // A second call finds the target already null and throws IllegalStateException with the
    // message shown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This clears the same eight fields the constructor assigned, dropping the holder's references
    // to the row's views.
    target.mIvIndicate = null;
    target.mTvName = null;
    target.mTvSuit = null;
    target.mTvTableUnitPrice = null;
    target.mTvBottomPrice = null;
    target.mTvAcreage = null;
    target.mTvTableTotalPrice = null;
    target.mTvBottomTotalPrice = null;
  }
}
