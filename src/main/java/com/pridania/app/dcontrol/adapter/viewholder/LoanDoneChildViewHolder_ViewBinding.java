/*
 * Looks up the eight TextViews of a LoanDoneChildViewHolder row by resource id and assigns them to
 * the holder's fields, then sets them back to null on unbind. The constructor has to run before
 * onBindDatas reads any field, and unbind can succeed only once.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class LoanDoneChildViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between construction and unbind; null means the bindings were already
   * cleared.
   */
  private LoanDoneChildViewHolder target;

  @UiThread
  public LoanDoneChildViewHolder_ViewBinding(LoanDoneChildViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the row layout has no view with this id or it is not a TextView,
    // so the layout and these fields must stay in step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
    target.tvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'tvPropertyConsultant'", TextView.class);
    target.tvPropertyConsultan1t = Utils.findRequiredViewAsType(source, R.id.tv_property_consultan1t, "field 'tvPropertyConsultan1t'", TextView.class);
    target.tvExceptionExplain = Utils.findRequiredViewAsType(source, R.id.tv_exception_explain, "field 'tvExceptionExplain'", TextView.class);
    target.add1 = Utils.findRequiredViewAsType(source, R.id.add1, "field 'add1'", TextView.class);
    target.add2 = Utils.findRequiredViewAsType(source, R.id.add2, "field 'add2'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanDoneChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call stops at the null check and
    // throws.
    this.target = null;

    target.tvTitle = null;
    target.tvCustomName = null;
    target.tvPropertyConsultant = null;
    target.tvPropertyConsultan1t = null;
    target.tvExceptionExplain = null;
    target.add1 = null;
    target.add2 = null;
    target.tvTime = null;
  }
}
