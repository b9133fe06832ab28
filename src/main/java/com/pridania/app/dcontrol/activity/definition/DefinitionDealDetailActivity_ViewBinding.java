/*
 * Binds DefinitionDealDetailActivity's single RecyclerView field, using the window's decor view as
 * the default search root, and nulls it on unbind. If rv_deal is missing or is not a RecyclerView,
 * the constructor throws. Calling unbind twice throws as well, because the first call clears
 * target.
 */
package com.pridania.app.dcontrol.activity.definition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DefinitionDealDetailActivity_ViewBinding implements Unbinder {
  private DefinitionDealDetailActivity target;

  @UiThread
  public DefinitionDealDetailActivity_ViewBinding(DefinitionDealDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefinitionDealDetailActivity_ViewBinding(DefinitionDealDetailActivity target, View source) {
    this.target = target;

    target.mRvDeal = Utils.findRequiredViewAsType(source, R.id.rv_deal, "field 'mRvDeal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DefinitionDealDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDeal = null;
  }
}
