/*
 * Wires the views of a DealPercentChildFragment layout into that fragment's fields and clears them
 * again. The constructor looks up ten views in the given root by id and casts each one to its
 * field's type. unbind later drops the fragment and sets those same fields to null. It may run
 * only once for each binding.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class DealPercentChildFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  private DealPercentChildFragment target;

  @UiThread
  public DealPercentChildFragment_ViewBinding(DealPercentChildFragment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is not in source or the view has a different
    // type, so binding fails at once rather than leaving a null field. The quoted field name goes
    // into that error message.
    target.dealavg = Utils.findRequiredViewAsType(source, R.id.dealavg, "field 'dealavg'", TextView.class);
    target.crowfunding = Utils.findRequiredViewAsType(source, R.id.crowfunding, "field 'crowfunding'", TextView.class);
    target.receiptr = Utils.findRequiredViewAsType(source, R.id.receiptr, "field 'receiptr'", TextView.class);
    target.shopsNum = Utils.findRequiredViewAsType(source, R.id.shops_num, "field 'shopsNum'", TextView.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTab'", TabLayout.class);
    target.fragmentContainerDealChild = Utils.findRequiredViewAsType(source, R.id.fragment_container_deal_child, "field 'fragmentContainerDealChild'", FrameLayout.class);
    target.signNumber = Utils.findRequiredViewAsType(source, R.id.sign_number, "field 'signNumber'", TextView.class);
    target.dealL = Utils.findRequiredViewAsType(source, R.id.dealL, "field 'dealL'", LinearLayout.class);
    target.dealCrowdL = Utils.findRequiredViewAsType(source, R.id.deal_crowd_L, "field 'dealCrowdL'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealPercentChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later unbind fails the check above.
    this.target = null;

    target.dealavg = null;
    target.crowfunding = null;
    target.receiptr = null;
    target.shopsNum = null;
    target.sign = null;
    target.mTab = null;
    target.fragmentContainerDealChild = null;
    target.signNumber = null;
    target.dealL = null;
    target.dealCrowdL = null;
  }
}
