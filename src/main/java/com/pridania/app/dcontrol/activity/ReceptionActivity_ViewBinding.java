/*
 * Binds ReceptionActivity's four view fields and routes clicks on layout_todo_reception to
 * onViewClicked through a debouncing listener. The clicked view is kept in a field so that unbind
 * can detach its listener after nulling the activity's fields. unbind may run only once.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;
import com.pridania.app.dcontrol.widget.SwipeRecyclerView;

public class ReceptionActivity_ViewBinding implements Unbinder {
  private ReceptionActivity target;

  /**
   * Holds the layout_todo_reception view so unbind can remove the listener set on it.
   */
  private View view2131296725;

  @UiThread
  public ReceptionActivity_ViewBinding(ReceptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceptionActivity_ViewBinding(final ReceptionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView is used without a type because mRedPoint is declared as a plain View.
    target.mRedPoint = Utils.findRequiredView(source, R.id.red_point, "field 'mRedPoint'");
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mRvCustom = Utils.findRequiredViewAsType(source, R.id.rv_custom, "field 'mRvCustom'", SwipeRecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    view = Utils.findRequiredView(source, R.id.layout_todo_reception, "method 'onViewClicked'");
    view2131296725 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceptionActivity target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedPoint = null;
    target.mTvTime = null;
    target.mRvCustom = null;
    target.mLoadPromptView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
