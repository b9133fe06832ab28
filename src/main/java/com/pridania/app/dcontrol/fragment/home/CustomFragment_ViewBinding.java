/*
 * Wires a CustomFragment to its inflated layout by looking up three TextViews and a TabLayout by
 * id and storing them in the fragment's fields. The to-visit count view also forwards clicks to
 * the fragment's onClick. unbind reverses this: it nulls those fields and removes the click
 * listener, and it may run only once per binding.
 */
package com.pridania.app.dcontrol.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class CustomFragment_ViewBinding implements Unbinder {
  private CustomFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached here.
   */
  private View tvToVisitCountView;

  @UiThread
  public CustomFragment_ViewBinding(final CustomFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error ButterKnife raises when the id is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_to_visit_count, "field 'mTvToVisitCount' and method 'onClick'");
    target.mTvToVisitCount = Utils.castView(view, R.id.tv_to_visit_count, "field 'mTvToVisitCount'", TextView.class);
    tvToVisitCountView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvAllCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_all_custom_count, "field 'mTvAllCustomCount'", TextView.class);
    target.mTvAbCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_ab_custom_count, "field 'mTvAbCustomCount'", TextView.class);
    target.mTabCustomLayout = Utils.findRequiredViewAsType(source, R.id.tab_custom_type, "field 'mTabCustomLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToVisitCount = null;
    target.mTvAllCustomCount = null;
    target.mTvAbCustomCount = null;
    target.mTabCustomLayout = null;

    tvToVisitCountView.setOnClickListener(null);
    tvToVisitCountView = null;
  }
}
