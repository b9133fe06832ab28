/*
 * Binds the dropdown icon, the title, the nested subitem RecyclerView and the divider of an
 * expandable search row to SearchExpandableViewHolder's fields, and nulls them all on unbind. Each
 * lookup throws if its id is missing or the view has another class. A repeated unbind also throws.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class SearchExpandableViewHolder_ViewBinding implements Unbinder {
  private SearchExpandableViewHolder target;

  @UiThread
  public SearchExpandableViewHolder_ViewBinding(SearchExpandableViewHolder target, View source) {
    this.target = target;

    target.mIvDropdown = Utils.findRequiredViewAsType(source, R.id.iv_dropdown, "field 'mIvDropdown'", ImageView.class);
    // The title must be an AppCompatTextView in the layout; a plain TextView at this id fails the
    // type check.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    target.mRvSubitem = Utils.findRequiredViewAsType(source, R.id.rv_subitem, "field 'mRvSubitem'", RecyclerView.class);
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchExpandableViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDropdown = null;
    target.mTvTitle = null;
    target.mRvSubitem = null;
    target.mDivider = null;
  }
}
