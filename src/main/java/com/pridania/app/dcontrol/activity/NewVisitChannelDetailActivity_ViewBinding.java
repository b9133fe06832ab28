/*
 * Binds NewVisitChannelDetailActivity's list, prompt view and time button from a root view and
 * wires taps on the button to onViewClicked. unbind reverses every assignment. The single-argument
 * constructor uses the activity window's decor view as that root.
 */
package com.pridania.app.dcontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.widget.LoadPromptView;

public class NewVisitChannelDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses it to detect a second call.
   */
  private NewVisitChannelDetailActivity target;

  /**
   * Keeps the time button so unbind can detach its click listener.
   */
  private View view2131296425;

  @UiThread
  public NewVisitChannelDetailActivity_ViewBinding(NewVisitChannelDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVisitChannelDetailActivity_ViewBinding(final NewVisitChannelDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The description strings name the field, and for the button also the method, in the lookup
    // failure message when an id is absent or of the wrong type.
    target.mRvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'mRvChannel'", RecyclerView.class);
    target.mLoadPromptView = Utils.findRequiredViewAsType(source, R.id.load_prompt_view, "field 'mLoadPromptView'", LoadPromptView.class);
    // The button is looked up once as a plain View, then cast for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'mBtnTime' and method 'onViewClicked'");
    target.mBtnTime = Utils.castView(view, R.id.btn_time, "field 'mBtnTime'", AppCompatButton.class);
    view2131296425 = view;
    // The debouncing listener drops rapid repeat taps so the calendar dialog is not shown twice
    // from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVisitChannelDetailActivity target = this.target;
    // A second unbind fails fast instead of silently nulling already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvChannel = null;
    target.mLoadPromptView = null;
    target.mBtnTime = null;

    // Removing the listener drops the anonymous class's reference to the activity held by the
    // button.
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
