/*
 * Looks up the name text and colour view of an identify-step row by id in the source view and
 * stores them on the holder. unbind then nulls both fields again, so it can run only once per
 * binding.
 */
package com.pridania.app.dcontrol.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class IdentifyStepAdapter$StepViewHolder_ViewBinding implements Unbinder {
  private IdentifyStepAdapter.StepViewHolder target;

  @UiThread
  public IdentifyStepAdapter$StepViewHolder_ViewBinding(IdentifyStepAdapter.StepViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mColorView = Utils.findRequiredView(source, R.id.color_view, "field 'mColorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyStepAdapter.StepViewHolder target = this.target;
    // A second unbind finds target already null and throws here, so a double unbind fails loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mColorView = null;
  }
}
