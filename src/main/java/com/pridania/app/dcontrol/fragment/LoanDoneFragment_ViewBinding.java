/*
 * Binds LoanDoneFragment's tab layout and prompt view by id when its view is created. unbind
 * clears both fields, drops the fragment and throws if it is called a second time.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class LoanDoneFragment_ViewBinding implements Unbinder {
  private LoanDoneFragment target;

  @UiThread
  public LoanDoneFragment_ViewBinding(LoanDoneFragment target, View source) {
    this.target = target;

    // Throws at bind time if the tab id is missing from the layout or the view there is not a
    // TabLayout.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabLayout'", TabLayout.class);
    target.loadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'loadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.loadPromptView = null;
  }
}
