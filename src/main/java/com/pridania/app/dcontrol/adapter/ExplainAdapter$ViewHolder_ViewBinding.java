/*
 * Fills the five view fields of an ExplainAdapter.ViewHolder (color swatch, name, nested
 * explanation list, see button and divider) by id from the item view, and nulls them all in
 * unbind.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ExplainAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExplainAdapter.ViewHolder target;

  @UiThread
  public ExplainAdapter$ViewHolder_ViewBinding(ExplainAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the item view must
    // hold all five views.
    target.ivColor = Utils.findRequiredViewAsType(source, R.id.iv_color, "field 'ivColor'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.mRvExplain = Utils.findRequiredViewAsType(source, R.id.rv_explain, "field 'mRvExplain'", RecyclerView.class);
    target.mBtnSee = Utils.findRequiredViewAsType(source, R.id.btn_see, "field 'mBtnSee'", Button.class);
    // The divider is taken as a plain View, so its type is never checked.
    target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColor = null;
    target.tvName = null;
    target.mRvExplain = null;
    target.mBtnSee = null;
    target.mDivider = null;
  }
}
