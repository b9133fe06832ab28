/*
 * Binds a RankingViewHolder's rank button, rank image button and staff container to views found in
 * the item view, and nulls them again in unbind.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class RankingViewHolder_ViewBinding implements Unbinder {
  private RankingViewHolder target;

  @UiThread
  public RankingViewHolder_ViewBinding(RankingViewHolder target, View source) {
    // Kept so that unbind can reach the holder. The lookups below throw an exception naming the
    // field if a view id is missing or the view has another type.
    this.target = target;

    target.mBtnRanking = Utils.findRequiredViewAsType(source, R.id.btn_ranking, "field 'mBtnRanking'", AppCompatButton.class);
    target.mIbRanking = Utils.findRequiredViewAsType(source, R.id.ib_ranking, "field 'mIbRanking'", AppCompatImageButton.class);
    target.mLayoutStaff = Utils.findRequiredViewAsType(source, R.id.layout_staff, "field 'mLayoutStaff'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingViewHolder target = this.target;
    // Reached when unbind is called twice, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnRanking = null;
    target.mIbRanking = null;
    target.mLayoutStaff = null;
  }
}
