/*
 * Binds the seven views of StaffCustomActivity from the layout into its fields and nulls them on
 * unbind. Field names and ids do not pair by wording: mTvAllCustomCount reads tv_to_visit_count
 * and mTvToVisitCustom reads tv_all_custom_count. The text shown under each id follows the field
 * it is bound to.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class StaffCustomActivity_ViewBinding implements Unbinder {
  private StaffCustomActivity target;

  @UiThread
  public StaffCustomActivity_ViewBinding(StaffCustomActivity target) {
    // Uses the window's decor view as the search root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffCustomActivity_ViewBinding(StaffCustomActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a TextView.
    target.mTvAllCustomCount = Utils.findRequiredViewAsType(source, R.id.tv_to_visit_count, "field 'mTvAllCustomCount'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvToVisitCustom = Utils.findRequiredViewAsType(source, R.id.tv_all_custom_count, "field 'mTvToVisitCustom'", TextView.class);
    target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mTvType1'", TextView.class);
    target.mTvToPerfectDataCustom = Utils.findRequiredViewAsType(source, R.id.tv_ab_custom_count, "field 'mTvToPerfectDataCustom'", TextView.class);
    target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
    target.mTabCustomLayout = Utils.findRequiredViewAsType(source, R.id.tab_custom_type, "field 'mTabCustomLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCustomActivity target = this.target;
    // Only one unbind is allowed; target is nulled before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAllCustomCount = null;
    target.mTvType = null;
    target.mTvToVisitCustom = null;
    target.mTvType1 = null;
    target.mTvToPerfectDataCustom = null;
    target.mTvType2 = null;
    target.mTabCustomLayout = null;
  }
}
