/*
 * Links each view field of NewNotifyViewHolder to the view with the matching id inside the row's
 * root view, and clears those fields again. The constructor must run on the UI thread with a
 * source view that contains every id, because each lookup is required. unbind releases the fields
 * and may be called only once per binding instance.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;

public class NewNotifyViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is held until unbind. Setting it to null then also marks the binding as already
   * cleared.
   */
  private NewNotifyViewHolder target;

  @UiThread
  public NewNotifyViewHolder_ViewBinding(NewNotifyViewHolder target, View source) {
    this.target = target;

    target.tvTitleDone = Utils.findRequiredViewAsType(source, R.id.tv_title_done, "field 'tvTitleDone'", TextView.class);
    target.tvCustomNameDone = Utils.findRequiredViewAsType(source, R.id.tv_custom_name_done, "field 'tvCustomNameDone'", TextView.class);
    target.tvPropertyConsultantDone = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant_done, "field 'tvPropertyConsultantDone'", TextView.class);
    target.tvPropertyConsultan1tDone = Utils.findRequiredViewAsType(source, R.id.tv_property_consultan1t_done, "field 'tvPropertyConsultan1tDone'", TextView.class);
    target.tvExceptionExplainDone = Utils.findRequiredViewAsType(source, R.id.tv_exception_explain_done, "field 'tvExceptionExplainDone'", TextView.class);
    target.add1Done = Utils.findRequiredViewAsType(source, R.id.add1_done, "field 'add1Done'", TextView.class);
    target.add2Done = Utils.findRequiredViewAsType(source, R.id.add2_done, "field 'add2Done'", TextView.class);
    target.tvTimeDone = Utils.findRequiredViewAsType(source, R.id.tv_time_done, "field 'tvTimeDone'", TextView.class);
    // Both containers are bound as LinearLayout, so the layout must declare them with that class
    // or a subclass.
    target.loanDoneContainer = Utils.findRequiredViewAsType(source, R.id.loan_done_container, "field 'loanDoneContainer'", LinearLayout.class);
    target.tvTitleUndone = Utils.findRequiredViewAsType(source, R.id.tv_title_undone, "field 'tvTitleUndone'", TextView.class);
    target.tvCustomNameUndone = Utils.findRequiredViewAsType(source, R.id.tv_custom_name_undone, "field 'tvCustomNameUndone'", TextView.class);
    target.tvPropertyConsultantUndone = Utils.findRequiredViewAsType(source, R.id.tv_property_consultant_undone, "field 'tvPropertyConsultantUndone'", TextView.class);
    target.tvPropertyConsultan1tUndone = Utils.findRequiredViewAsType(source, R.id.tv_property_consultan1t_undone, "field 'tvPropertyConsultan1tUndone'", TextView.class);
    target.add11Undone = Utils.findRequiredViewAsType(source, R.id.add11_undone, "field 'add11Undone'", TextView.class);
    target.tvTimeUndone = Utils.findRequiredViewAsType(source, R.id.tv_time_undone, "field 'tvTimeUndone'", TextView.class);
    target.loanUndoneContainer = Utils.findRequiredViewAsType(source, R.id.loan_undone_container, "field 'loanUndoneContainer'", LinearLayout.class);
    // dividerLarge is a plain View, so findRequiredView checks that it is present but not its
    // class.
    target.dividerLarge = Utils.findRequiredView(source, R.id.divider_large, "field 'dividerLarge'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared. A
    // second unbind then finds null and throws IllegalStateException instead of clearing twice.
    NewNotifyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the row's views. It covers the same
    // seventeen fields the constructor assigned.
    target.tvTitleDone = null;
    target.tvCustomNameDone = null;
    target.tvPropertyConsultantDone = null;
    target.tvPropertyConsultan1tDone = null;
    target.tvExceptionExplainDone = null;
    target.add1Done = null;
    target.add2Done = null;
    target.tvTimeDone = null;
    target.loanDoneContainer = null;
    target.tvTitleUndone = null;
    target.tvCustomNameUndone = null;
    target.tvPropertyConsultantUndone = null;
    target.tvPropertyConsultan1tUndone = null;
    target.add11Undone = null;
    target.tvTimeUndone = null;
    target.loanUndoneContainer = null;
    target.dividerLarge = null;
  }
}
