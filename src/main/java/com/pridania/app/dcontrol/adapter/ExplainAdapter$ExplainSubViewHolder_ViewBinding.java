/*
 * Looks up the explanation TextView of an ExplainSubViewHolder by its id in the item view and
 * stores it in the holder's field, then nulls that field again in unbind.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class ExplainAdapter$ExplainSubViewHolder_ViewBinding implements Unbinder {
  private ExplainAdapter.ExplainSubViewHolder target;

  @UiThread
  public ExplainAdapter$ExplainSubViewHolder_ViewBinding(
      ExplainAdapter.ExplainSubViewHolder target, View source) {
    this.target = target;

    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainAdapter.ExplainSubViewHolder target = this.target;
    // unbind works once: the first call clears the target reference, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvExplain = null;
  }
}
