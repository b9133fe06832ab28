/*
 * Looks up the visit record list and the load prompt view by id and stores them in the activity's
 * fields. unbind reverses this once by nulling the same fields.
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

public class CounselorCustomVisitRecordActivity_ViewBinding implements Unbinder {
  private CounselorCustomVisitRecordActivity target;

  @UiThread
  public CounselorCustomVisitRecordActivity_ViewBinding(CounselorCustomVisitRecordActivity target) {
    // Resolves views under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CounselorCustomVisitRecordActivity_ViewBinding(CounselorCustomVisitRecordActivity target,
      View source) {
    this.target = target;

    // Throws naming the field if the id is missing or the view is not of the requested class.
    target.mRvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'mRvRecord'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CounselorCustomVisitRecordActivity target = this.target;
    // The null target marks an already-unbound binding; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRecord = null;
    target.mLoadPromptView = null;
  }
}
