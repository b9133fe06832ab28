/*
 * Binds the staff list and load prompt of a ChoosePropertyConsultantActivity into its fields, and
 * clears them again in unbind. There are no click bindings here, so unbind has no listener to
 * detach.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class ChoosePropertyConsultantActivity_ViewBinding implements Unbinder {
  private ChoosePropertyConsultantActivity target;

  @UiThread
  public ChoosePropertyConsultantActivity_ViewBinding(ChoosePropertyConsultantActivity target) {
    // With no root view given, the lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePropertyConsultantActivity_ViewBinding(ChoosePropertyConsultantActivity target,
      View source) {
    this.target = target;

    // Both lookups are required and throw if the view is missing or has a different type.
    target.mRvStaff = Utils.findRequiredViewAsType(source, R.id.rv_staff, "field 'mRvStaff'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoosePropertyConsultantActivity target = this.target;
    // A null target means unbind already ran, and the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvStaff = null;
    target.mLoadPromptView = null;
  }
}
