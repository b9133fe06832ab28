/*
 * Looks up the six TextViews of a LoanUnDoneChildViewHolder row by id and assigns them to the
 * holder's fields, then clears them on unbind. The constructor must run before onBindDatas reads
 * the fields.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class LoanUnDoneChildViewHolder_ViewBinding implements Unbinder {
  private LoanUnDoneChildViewHolder target;

  @UiThread
  public LoanUnDoneChildViewHolder_ViewBinding(LoanUnDoneChildViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the row layout lacks this id or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name, "field 'tvCustomName'", TextView.class);
    target.tvPropertyConsultant = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant, "field 'tvPropertyConsultant'", TextView.class);
    target.tvPropertyConsultan1t = Utils.findRequiredViewAsType(source, R.id.tv_property_consultan1t, "field 'tvPropertyConsultan1t'", TextView.class);
    target.add11 = Utils.findRequiredViewAsType(source, R.id.add11, "field 'add11'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanUnDoneChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws at the null check instead of
    // running again.
    this.target = null;

    target.tvTitle = null;
    target.tvCustomName = null;
    target.tvPropertyConsultant = null;
    target.tvPropertyConsultan1t = null;
    target.add11 = null;
    target.tvTime = null;
  }
}
