/*
 * Looks up the deal form's list view by id into the activity's field and nulls it again on unbind.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CreateDealActivity_ViewBinding implements Unbinder {
  private CreateDealActivity target;

  @UiThread
  public CreateDealActivity_ViewBinding(CreateDealActivity target) {
    // Searches from the window's decor view, so the activity's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateDealActivity_ViewBinding(CreateDealActivity target, View source) {
    this.target = target;

    // Throws naming the field if the id is absent or the view is not of the requested class.
    target.mRvDeal = Utils.findRequiredViewAsType(source, R.id.rv_deal, "field 'mRvDeal'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDealActivity target = this.target;
    // A cleared target marks the binding as spent; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDeal = null;
  }
}
