/*
 * Binds GroupCreditActivity's name, total, introduction and list views by id under a root view
 * into the activity's fields, and nulls those fields on unbind. The first unbind clears the target
 * reference, so a second call throws.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class GroupCreditActivity_ViewBinding implements Unbinder {
  private GroupCreditActivity target;

  @UiThread
  public GroupCreditActivity_ViewBinding(GroupCreditActivity target) {
    // Searches from the window's decor view, so all four ids must be present in the activity's
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupCreditActivity_ViewBinding(GroupCreditActivity target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", AppCompatTextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", AppCompatTextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", AppCompatTextView.class);
    target.mRvCredit = Utils.findRequiredViewAsType(source, R.id.rv_credit, "field 'mRvCredit'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupCreditActivity target = this.target;
    // A null target means the binding was already released; a repeated unbind fails here instead
    // of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTotal = null;
    target.mTvIntroduction = null;
    target.mRvCredit = null;
  }
}
