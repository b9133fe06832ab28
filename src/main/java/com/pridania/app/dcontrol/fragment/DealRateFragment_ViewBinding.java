/*
 * Butter Knife binding for DealRateFragment. The constructor looks up the RecyclerView and the
 * load prompt view in the inflated layout and stores them in the fragment's fields, and unbind
 * clears them again.
 */
package com.pridania.app.dcontrol.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class DealRateFragment_ViewBinding implements Unbinder {
  private DealRateFragment target;

  @UiThread
  public DealRateFragment_ViewBinding(DealRateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted field name goes into the message.
    target.mRvDealRate = Utils.findRequiredViewAsType(source, R.id.rv_deal_rate, "field 'mRvDealRate'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DealRateFragment target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDealRate = null;
    target.mLoadPromptView = null;
  }
}
